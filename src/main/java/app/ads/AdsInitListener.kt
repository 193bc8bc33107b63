/*
 * Runs once the Mobile Ads SDK reports that initialization has finished. It applies a request
 * configuration that lists test device IDs, then logs the state of each mediation adapter. The
 * configuration is applied inside this callback, so it takes effect only after the listener has
 * been invoked.
 */
package app.ads

import android.util.Log
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdsInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        // Builds a configuration holding a fixed list of device IDs that the SDK treats as test
        // devices.
        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(
                listOf(
                "DE84AB3B057C90AF8FBD9446091BD425",
                "B989BCAD52A558D37AFC3C508D411920",
                "0B9F875B3EBF0F07D8943433B82D7CF5",
                "D1001C40D12FB59956A18DF8A1503981",
                "5A8167409A32C7D3AB959286717678D3",
                "CC09F07C28216F699FDED6BA5B5D1DC5",
                "29657BA4F8C7933429901148C62F5C0A",
                "708460235ADAAE8E83F4A80732AA04FC",
                "DE84AB3B057C90AF8FBD9446091BD425",
                "7AC3EF4B7EC73FFFC746DC27BF61F5D8",
                "83C16FCE974F2F25D58D5EF8AC2B4CB5"
                )).build()
        // Sets the configuration globally through MobileAds, so it applies to ad requests made
        // from this point on.
        MobileAds.setRequestConfiguration(configuration)
        val adapterStatusMap: Map<String, AdapterStatus> = initializationStatus.adapterStatusMap
        for (adapterClass in adapterStatusMap.keys) {
            // The key comes from the map's own key set, so the lookup finds a value and the !!
            // does not throw here.
            val status: AdapterStatus = adapterStatusMap[adapterClass]!!
            // Writes one error-level line per adapter under the AdsLoader tag, giving its class
            // name, description, latency and initialization state.
            Log.e(
                TAG, String.format(
                    " AdsLoader Mediation Adapter name: %s, Description: %s, Latency: %d, initializationState: %s", adapterClass, status.description, status.latency, status.initializationState
                )
            )
        }
        // Logged after the loop whatever states the adapters reported, including when the map is
        // empty.
        Log.e(TAG, "initialize success")
    }

    companion object {
        private val TAG = "AdsLoader"
    }
}
