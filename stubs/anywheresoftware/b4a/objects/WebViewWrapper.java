// Stand-in for the B4A runtime's WebViewWrapper: a WebView wrapper (the app only declares one).
package anywheresoftware.b4a.objects;

import android.webkit.WebView;

/**
 * Adds no members, unlike B4A's WebView, which offers LoadUrl and LoadHtml.
 */
public class WebViewWrapper extends ViewWrapper<WebView> {
}
