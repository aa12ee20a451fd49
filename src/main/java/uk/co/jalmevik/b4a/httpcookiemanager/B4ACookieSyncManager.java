/*
 * Wraps Android's CookieSyncManager as static B4A methods. CreateInstance must run first, using
 * the BA's context, because every other method goes through CookieSyncManager.getInstance(), which
 * needs the instance to exist.
 */
package uk.co.jalmevik.b4a.httpcookiemanager;

import android.webkit.CookieSyncManager;

import anywheresoftware.b4a.BA;

@BA.ShortName("CookieSyncManager")
public class B4ACookieSyncManager {
    
    public static synchronized void CreateInstance(BA pBA) {
        CookieSyncManager.createInstance(pBA.context);
    }

    public static synchronized void ResetSync(){
        CookieSyncManager.getInstance().resetSync();
    }

    public static synchronized void StartSync(){
        CookieSyncManager.getInstance().startSync();
    }

    public static synchronized void StopSync(){
        CookieSyncManager.getInstance().stopSync();
    }

    public static synchronized void Sync(){
        CookieSyncManager.getInstance().sync();
    }

}
