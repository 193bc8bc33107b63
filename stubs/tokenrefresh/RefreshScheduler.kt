// Stand-in for Firebase Auth's token refresher: the refresh task, the handler it is posted on,
// the current delay and the next refresh time (RefreshScheduler), and the runner that holds it.
package tokenrefresh

import android.os.Handler
import com.google.android.gms.common.logging.Logger

class RefreshScheduler(val handler: Handler, val refreshTask: Runnable) {
    var delaySeconds = 30L
    var nextRefreshMillis = 0L

    companion object {
        val logger = Logger("TokenRefresher", "FirebaseAuth:")
    }
}

class RefreshRunner(val scheduler: RefreshScheduler)
