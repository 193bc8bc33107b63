/*
 * Logs the outcome of Vungle SDK initialization at debug level under the literal tag "TAG".
 * Neither callback changes any state.
 */
package app.ads

import android.util.Log
import com.vungle.ads.InitializationListener
import com.vungle.ads.VungleError

class VungleInitLogger: InitializationListener {
    override fun onSuccess() {
        Log.d("TAG", "Vungle SDK init onSuccess()")
    }

    override fun onError(vungleError: VungleError) {
        Log.d("TAG", "onError(): " + vungleError.localizedMessage)
    }
}
