/*
 * Extension helpers that request reward, banner and native ads for activities and fragments
 * through the ads library. All but the fragment reward helper check the ads-disabled gate first.
 * The reward helpers keep a loading dialog up while the ad is requested and pass the library's
 * callbacks on to the caller's lambdas. The banner helper also requires an active connection and
 * otherwise hides its container. The native helpers report through a single callback, passing null
 * when ads are disabled or loading fails.
 */
package com.dalrinex.batterymotion.extentions

import adsgate.AdsGate
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import views.hide
import com.google.android.gms.ads.nativead.NativeAd
import com.library.libads.AdaptiveBannerAdManager
import com.library.libads.BannerAdHolder
import com.library.libads.RewardAdManager
import com.dalrinex.batterymotion.ads.IdAdsEnum
import fragmentgate.FragmentAdsGate
import app.ads.LoadingDialog

fun Activity.loadAndShowReward(
    id: String,
    onAdRewarded: () -> Unit,
    onAdDismissed: () -> Unit
) {

    // With ads disabled, no reward is granted and only onAdDismissed runs, the same outcome the
    // caller sees when a user closes the ad.
    if (AdsGate.isAdsDisabled(this)) {
        onAdDismissed.invoke()
        return
    }

    val rewardAdManager = RewardAdManager(this, id)
    val loadingDialog = LoadingDialog(this, 0)
    // The loading dialog is shown before the ad request and hidden when the reward is granted, the
    // ad is closed or the ad is not ready.
    loadingDialog.show()
    // On failure only the dialog is hidden; neither caller lambda runs.
    rewardAdManager.showAd(
        activity = this@loadAndShowReward,
        rewardDismissCallback = {
            loadingDialog.hide()
            onAdDismissed.invoke()
        },
        onUserEarndReward = {
            loadingDialog.hide()
            onAdRewarded.invoke()
        },
        showAdCallback = {},
        onFailureCallback = {
            loadingDialog.hide()
        }
    )
}

fun Fragment.loadAndShowRewardForFragment(
    enum: IdAdsEnum,
    onAdRewarded: () -> Unit,
    onAdDismissed: (() -> Unit)?
) {
    // requireActivity() throws if the fragment is detached, so call this only while it is
    // attached; a null onAdDismissed means dismissal is simply ignored.
    val rewardAdManager = RewardAdManager(requireActivity(), enum.adUnitId)
    val loadingDialog = LoadingDialog(requireActivity(), 0)
    loadingDialog.show()
    rewardAdManager.showAd(
        activity = requireActivity(),
        rewardDismissCallback = {
            loadingDialog.hide()
            onAdDismissed?.invoke()
        },
        onUserEarndReward = {
            loadingDialog.hide()
            onAdRewarded.invoke()
        },
        showAdCallback = {},
        onFailureCallback = {
            loadingDialog.hide()
        }
    )
}

fun FragmentActivity.loadBanner80(
    container: FrameLayout,
    enum: IdAdsEnum
) {
    // Starting at false means a NullPointerException from the connectivity lookup leaves the
    // banner unrequested and the container hidden.
    var isNetworkAvailable = false
    try {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        isNetworkAvailable = activeNetworkInfo != null && activeNetworkInfo.isConnected
    } catch (e: NullPointerException) {
        e.printStackTrace()
    }

    // Without a connection or with ads disabled, the container is hidden, the same as on
    // banner load failure.
    if (isNetworkAvailable && !AdsGate.isAdsDisabled(this)) {
        val adaptiveBannerAdManager = AdaptiveBannerAdManager(
            activity = this@loadBanner80,
            mIdBanner01 = enum.adUnitId,
        )
        // setupL does nothing; the container is hidden only from onComplete.
        adaptiveBannerAdManager.loadAdaptiveBanner(
            adContainer = container,
            setupL = {

            },
            onComplete = {
                container.hide()

            }
        )

    } else {
        container.hide()
    }
}


fun Activity.loadNative(
    enum: IdAdsEnum,
    onAdLoaded: ((NativeAd?) -> Unit),
) {
    // Disabled ads give onAdLoaded(null), the same signal as a failed load, so callers can treat
    // null as "no ad to show".
    if (AdsGate.isAdsDisabled(this)) {
        onAdLoaded.invoke(null)
        return
    }

    val bannerAdHolder =
        BannerAdHolder(context = this@loadNative, adUnitId = enum.adUnitId)
    bannerAdHolder.loadNative(
        onAdLoaded = { ad ->
            onAdLoaded.invoke(ad)
        },
        onAdFailed = {
            onAdLoaded.invoke(null)
        },
    )

}


fun Fragment.loadNativeForFragment(
    enum: IdAdsEnum,
    onAdLoaded: ((NativeAd?) -> Unit) ,
) {
    // Uses the fragment-level gate rather than AdsGate; requireContext() below throws if the
    // fragment is not attached.
    if (FragmentAdsGate.isAdsDisabled(this@loadNativeForFragment)) {
        onAdLoaded.invoke(null)
        return
    }

    val bannerAdHolder =
        BannerAdHolder(context = this@loadNativeForFragment.requireContext(), adUnitId = enum.adUnitId)
    bannerAdHolder.loadNative(
        onAdLoaded = { ad ->
            onAdLoaded.invoke(ad)
        },
        onAdFailed = {
            onAdLoaded.invoke(null)
        },
    )

}
