/*
 * Wraps a view's existing click listener, so a click first runs that listener and then records the
 * click. logEvent resolves the host and target views from weak references and builds a path id
 * from the target and its text. It skips clicks that ClickHistory reports as already processed.
 * Otherwise it posts a JSON payload with the view data and the normalized screen name to a
 * ClickHistoryRunnable on the SDK executor.
 */
package app.analytics

import android.view.View
import clickhistory.ClickHistory
import com.facebook.FacebookSdk
import com.facebook.appevents.codeless.internal.ViewHierarchy
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.lang.ref.WeakReference
import java.util.Locale
import org.json.JSONObject

class ViewClickLogger(targetView: View, hostView: View, screenName: String) :
    View.OnClickListener {
    /**
     * The listener is captured once at construction, so later listener changes on the target view
     * are not seen here.
     */
    val delegate: View.OnClickListener? = ViewHierarchy.getExistingOnClickListener(targetView)
    /**
     * Holding the views weakly lets them be collected; logEvent then returns without logging.
     */
    val hostView: WeakReference<View>
    val targetView: WeakReference<View>
    val screenName: String
    override fun onClick(view: View) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            if (delegate != null) {
                // The delegate runs before logging. If it throws, logEvent is skipped and the
                // throwable goes to CrashShieldHandler.
                delegate.onClick(view)
            }
            logEvent()
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, this)
        }
    }

    fun logEvent() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            val host = hostView.get() ?: return
            val target = targetView.get() ?: return
            // This inner catch swallows Exceptions from text, path-id or JSON work. Only
            // throwables that are not Exceptions reach the outer handler.
            try {
                val viewText: String = ViewHierarchy.getTextOfView(target)
                // A target with no path id is never logged.
                val pathId: String = ViewPathIds.getPathId(target, viewText) ?: return
                if (ClickHistory.isProcessed(
                        pathId,
                        viewText
                    )
                ) {
                    return
                }
                val viewData = JSONObject()
                viewData.put("view", ViewDataExtractor.getViewData(host, target))
                viewData.put("screenname", screenName)
                if (CrashShieldHandler.isObjectCrashing(this)) {
                    return
                }
                // The runnable receives the payload, the text, this logger and the path id, and
                // runs off the click thread.
                FacebookSdk.getExecutor().execute(ClickHistoryRunnable(viewData, viewText, this, pathId, 7))
            } catch (e: Exception) {
            }
        } catch (th: Throwable) {
            CrashShieldHandler.handleThrowable(th, this)
        }
    }

    companion object {
        val loggedViews: MutableSet<Any?> = HashSet<Any?>()

        init {
            ClickHistory()
        }
    }

    init {
        this.hostView = WeakReference<View>(hostView)
        this.targetView = WeakReference<View>(targetView)
        // For example, "MainActivity" becomes "mainactivity" and then "main", and every occurrence
        // is removed: "ActivityListActivity" becomes "list". Lowercasing uses the default locale,
        // so under a Turkish locale "ACTIVITY" lowercases with dotless i's and is not stripped.
        val lowerCase: String = screenName.lowercase(Locale.getDefault())
        this.screenName =
            lowerCase.replace(
                "activity",
                ""
            )
    }
}
