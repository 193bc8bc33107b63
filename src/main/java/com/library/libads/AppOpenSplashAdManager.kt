/*
 * Loads one app-open ad for the splash screen and shows it later, guarding the load with a
 * main-thread timeout. loadAd posts the AdLoadTimeout first, marks isLoading, then hands
 * SplashLoadListener a success callback and a failure callback that cancels the timeout. show
 * cancels the timeout before anything else, so the timeout can't fire once show has been called,
 * then either shows the ad or ends through onDismiss.
 */
package com.library.libads

import android.content.Context
import android.os.Handler
import android.os.Looper
import listeners.SplashLoadListener
import listeners.SplashDismissListener
import listeners.FullScreenListener
import com.applovin.impl.adview.p_2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.dalrinex.batterymotion.ui.splash.SplashActivity
import utils.NetworkState

/**
 * Splash variant with a 15-second timeout. This class sets no test device IDs, so its request uses
 * whatever MobileAds configuration is already global.
 */
class AppOpenSplashAdManager(private val context: Context, private val idOpenAds01: String) {

    var appOpenAd: AppOpenAd? = null
    var isLoading = false

    var loadTime: Long = 0L
    var timeoutHandler: Handler? = null
    var timeoutRunnable: AdLoadTimeout? = null

    companion object {
        var isShowingAd = false
    }

    fun isAdAvailable(): Boolean {
        // 4 * 3600 * 1000 is 14,400,000 ms, which fits in Int before the comparison with the Long
        // difference. An ad loaded 3 hours ago (10,800,000 ms) still counts; one loaded 5 hours
        // ago does not.
        return appOpenAd != null && (System.currentTimeMillis() - loadTime) < 4 * 3600 * 1000 // Valid for 4 hours
    }

    fun loadAd(onLoadSuccess: () -> Unit, onLoadFailure: () -> Unit) {
        // Besides a load in progress or a valid cached ad, a missing connection also ends here
        // through onLoadFailure.
        if (isLoading || isAdAvailable() || !NetworkState.isConnected(context)) {
            onLoadFailure()
            return
        }

        // Khởi tạo Handler với MainLooper
        timeoutHandler = Handler(Looper.getMainLooper())
        timeoutRunnable = AdLoadTimeout(27, this@AppOpenSplashAdManager, onLoadFailure)
        timeoutHandler?.postDelayed(timeoutRunnable!!, 15000L) // Thời gian chờ: 15 giây

        isLoading = true
        // Success leaves the timeout posted; only show or the failure callback below removes it.
        val onLoadSuccessCallback = { onLoadSuccess() }
        val onLoadFailureCallback = {
            timeoutRunnable?.let { timeoutHandler?.removeCallbacks(it) }
            timeoutHandler = null
            onLoadFailure()
        }

        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            context,
            idOpenAds01,
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            SplashLoadListener(this, onLoadSuccessCallback, onLoadFailureCallback)
        )
    }

    fun show(activity: SplashActivity, onDismiss: () -> Unit) {
        // Hủy timeout runnable khi gọi
        timeoutRunnable?.let { timeoutHandler?.removeCallbacks(it) }
        timeoutHandler = null

        val onDismissCallback = SplashDismissListener(onDismiss)
        // Unlike the unavailable branch below, an ad that is already showing makes this return
        // without calling onDismiss.
        if (isShowingAd) return

        if (!isAdAvailable()) {
            isShowingAd = false
            onDismiss()
            return
        }

        // The dismiss callback reaches FullScreenListener wrapped in the SplashDismissListener
        // built above, before the isShowingAd check.
        appOpenAd?.fullScreenContentCallback = FullScreenListener(1, this, onDismissCallback)
        appOpenAd?.setOnPaidEventListener(p_2(0))

        appOpenAd?.show(activity)
    }
}
