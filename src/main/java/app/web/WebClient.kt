/*
 * Stores the WebView of the last finished page; runTask passes it to the listener, and does
 * nothing while no page has finished.
 */
package app.web

import android.webkit.WebView
import android.webkit.WebViewClient
import app.runnables.ActionRunnable

/** A web view's client that tells [listener] of each finished page, once the page's frame is drawn. */
class WebClient(private val listener: PageFinishedListener) : WebViewClient() {
    private var view: WebView? = null

    override fun onPageFinished(view: WebView, url: String?) {
        this.view = view
        // Posting moves the call to a later turn of the view's message queue.
        view.post(ActionRunnable(this, 7))
    }

    companion object {
        @JvmStatic
        fun runTask(client: WebClient) {
            client.view?.let { client.listener.onPageFinished(it) }
        }
    }
}
