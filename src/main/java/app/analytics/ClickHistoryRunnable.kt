/*
 * Running it records the pair pathId and viewText in ClickHistory, on whichever thread runs it.
 */
package app.analytics

import clickhistory.ClickHistory
import org.json.JSONObject

/**
 * Kind 7: a logged click of ViewClickLogger (its view data would go to the analytics service, which
 * sends nothing here) is kept in the click history, so the same click on the same text is logged once.
 */
class ClickHistoryRunnable(
    val viewData: JSONObject, val viewText: String, val logger: ViewClickLogger, val pathId: String, val kind: Int,
) : Runnable {
    override fun run() {
        ClickHistory.add(pathId, viewText)
    }
}
