// Stand-in for the Facebook SDK's click history: the text last logged for each view path; a
// click is processed once its path has been logged with the same text.
package clickhistory

import java.util.concurrent.ConcurrentHashMap

class ClickHistory {
    companion object {
        private val logged = ConcurrentHashMap<String, String>()

        fun isProcessed(pathId: String, text: String): Boolean = logged[pathId] == text

        fun add(pathId: String, text: String) {
            logged[pathId] = text
        }
    }
}
