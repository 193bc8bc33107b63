// Stand-in for the Pangle mediation adapter's error helper: k makes an AdError of the adapter.
package e5

import com.google.android.gms.ads.AdError

object l_2 {
    @JvmStatic
    fun k(code: Int, message: String): AdError = AdError(code, message, "com.google.ads.mediation.pangle")
}
