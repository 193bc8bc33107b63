/*
 * Single-method callback that hands the implementer the WebView passed to onPageFinished.
 */
package app.web;

import android.webkit.WebView;

public interface PageFinishedListener {
    void onPageFinished(WebView view);
}
