/*
 * Exposes Android's WebView CookieManager to B4A as static methods. Each method forwards either to
 * the process-wide CookieManager instance or, for the file-scheme settings, to CookieManager's
 * static methods. Some methods are synchronized on this class and others are not, so only the
 * synchronized ones exclude each other.
 */
package uk.co.jalmevik.b4a.httpcookiemanager;

import android.webkit.CookieManager;

import anywheresoftware.b4a.BA;

@BA.ShortName("CookieManager")
@BA.Version(1.16f)
@BA.Author("Example Developer")
public class B4ACookieManager {
    
    public static synchronized boolean GetAcceptCookies(){
        return CookieManager.getInstance().acceptCookie();
    }
    
    public static boolean GetAllowFileSchemeCookies() {
        return CookieManager.allowFileSchemeCookies();
    }
    
    public static synchronized String GetCookie(String Url){
        return CookieManager.getInstance().getCookie(Url);
    }
    
    public static synchronized boolean HasCookies(){
        return CookieManager.getInstance().hasCookies();
    }
    
    /**
     * Does nothing and returns immediately.
     */
    public static void LIBRARY_DOC(){
        return;
    }
    
    public static synchronized void RemoveAllCookies(){
        CookieManager.getInstance().removeAllCookie();
    }
    
    public static synchronized void RemoveExpiredCookies(){
        CookieManager.getInstance().removeExpiredCookie();
    }
    
    public static void RemoveSessionCookies(){
        CookieManager.getInstance().removeSessionCookie();
    }
    
    public static synchronized void SetAcceptCookies(boolean Accept){
        CookieManager.getInstance().setAcceptCookie(Accept);
    }

	/**
	 * Goes to the class-level setting rather than to getInstance(), matching
	 * GetAllowFileSchemeCookies.
	 */
	public static void SetAcceptFileSchemeCookies(boolean Accept) {
		CookieManager.setAcceptFileSchemeCookies(Accept);
	}
    
    /**
     * Stores Value for Url through the shared instance without synchronizing on this class.
     */
    public static void SetCookie(String Url, String Value){
        CookieManager.getInstance().setCookie(Url, Value);
    }
    
}
