/*
 * Loads and shows one app-open ad, keeping it with the time it loaded. loadAd refuses to start
 * while a load is running or a fresh ad is cached, arms a ten-second timeout on the main thread,
 * then requests a portrait ad whose result goes to a listener given this manager and both
 * callbacks. showAdIfAvailable shows the cached ad only when nothing is flagged as showing and the
 * ad is fresh. The showing flag lives in the companion object, so all instances share it.
 */
package com.library.libads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.appopen.AppOpenAd
import listeners.AppOpenLoadListener
import listeners.FullScreenListener
import codec.BundleCreator
import results.ShowResult

class AppOpenAdManager(private val context: Context, private val idOpenAds01: String) {

    var appOpenAd: AppOpenAd? = null
    var isLoading = false
    companion object {
        var isShowingAd = false
        fun isAdShowing() = isShowingAd
    }

    var loadTime: Long = 0L
    var timeoutHandler: Handler? = null
    var timeoutRunnable: AdLoadTimeout? = null


    fun isAdAvailable(): Boolean {
        // 4 * 3600 * 1000 is 14,400,000 ms, so an ad loaded at time T counts as available until T
        // + 14,400,000, after which it is treated as absent even though the reference stays set.
        return appOpenAd != null && (System.currentTimeMillis() - loadTime) < 4 * 3600 * 1000 // Valid for 4 hours
    }

    fun loadAd(onLoadSuccess: () -> Unit, onLoadFailure: () -> Unit) {
        if (isLoading || isAdAvailable()) {
            // A refused request still calls onLoadFailure, so callers get the same signal for a
            // refusal as for a real load failure.
            onLoadFailure()
            return
        }
        // Khởi tạo Handler với MainLooper
        timeoutHandler = Handler(Looper.getMainLooper())
        timeoutRunnable = AdLoadTimeout(26, this@AppOpenAdManager, onLoadFailure)
        timeoutHandler?.postDelayed(timeoutRunnable!!, 10000)
        isLoading = true
        val onLoadSuccessCallback = { onLoadSuccess() }
        // The failure path removes the pending timeout runnable and drops the handler before
        // calling onLoadFailure.
        val onLoadFailureCallback = {
            timeoutRunnable?.let { timeoutHandler?.removeCallbacks(it) }
            timeoutHandler = null
            onLoadFailure()
        }

        val devices = listOf(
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
        )
        // setRequestConfiguration is global to MobileAds, so this test-device list applies to
        // every later request in the process, not just this one.
        val configuration = RequestConfiguration.Builder().setTestDeviceIds(devices)
            .build()
        MobileAds.setRequestConfiguration(configuration)
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            context,
            idOpenAds01,
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            AppOpenLoadListener(this, onLoadSuccessCallback, onLoadFailureCallback)
        )
    }

    fun showAdIfAvailable(activity: Activity) {
        val completion = ShowResult()
        // This check comes before the availability check, so no second ad is shown while the
        // shared flag is set.
        if (isShowingAd) return

        if (!isAdAvailable()) {
            isShowingAd = false
            return
        }

        // Both listeners are attached before show(), so they are in place when the show's events
        // fire.
        appOpenAd?.fullScreenContentCallback = FullScreenListener(0, this, completion)
        appOpenAd?.setOnPaidEventListener(BundleCreator( 29))
        appOpenAd?.show(activity)
    }

}
