/*
 * Extension helpers that decide whether each ad format may run and then start it from activities,
 * fragments and native ad views. Interstitial and banner requests first check the active network
 * and the ad-free flag. Native requests check the purchased flag. Only after these checks is a
 * loader from the ad libraries created for the given IdAdsEnum id. Results go to small action and
 * callback objects, each built with the view or dialog it acts on and the caller's lambda.
 * Rewarded video is offered through VideoRewardsDialog, whose watch action carries the host and
 * the ad id.
 */
package com.dalrinex.batterymotion.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.widget.FrameLayout
import app.ads.LoadingDialog
import adviews.BaseNativeAdView
import app.ads.views.BaseMaxNativeAdView
import app.purchase.isAdFree
import app.purchase.isPurchased
import com.applovin.mediation.nativeAds.MaxNativeAdView
import views.hide
import com.library.libads.BannerAdHolder
import com.library.libads.BannerAdLoader
import com.library.libads.InterstitialAdManager
import com.library.libads.NativeAdsLargeView
import com.library.max.MaxRewardManager
import com.dalrinex.batterymotion.base.BaseActivity
import com.dalrinex.batterymotion.base.BaseFragment
import com.dalrinex.batterymotion.ui.dialog.VideoRewardsDialog

fun Activity.loadAndShowInterstitial(enumAdID: IdAdsEnum, whenLoadAdFinished: () -> Unit) {
    // A NullPointerException while reading the network state counts as offline, so the call falls
    // through to the skip branch instead of crashing.
    val isInternetConnected = try {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        activeNetworkInfo != null && activeNetworkInfo.isConnected
    } catch (e: NullPointerException) {
        e.printStackTrace()
        false
    }
    // When ads are skipped, the caller's continuation runs at once, so code chained behind the
    // interstitial goes on without an ad.
    if (isInternetConnected.not() || this.isAdFree()) {
        whenLoadAdFinished()
        return
    }
    val loadingDialog = LoadingDialog(this, 0)
    val adManager = InterstitialAdManager(this, enumAdID.id)
    // The loading dialog is shown before the request and passed to both the show action and the
    // skip handler, and each of them also receives whenLoadAdFinished.
    loadingDialog.show()
    adManager.loadAd(
        LoadAndShowInterAction(
            onBeforeShow = null,
            interstitialManager = adManager,
            hostActivity = this,
            adLoader = loadingDialog,
            onFinished = whenLoadAdFinished
        ),
        LoadAndShowInterSkip(
            adLoader = loadingDialog,
            onClosed = whenLoadAdFinished
        )
    )
}

fun Activity.loadBanner(container: FrameLayout, enumAdID: IdAdsEnum) {
    val isInternetConnected = try {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        activeNetworkInfo != null && activeNetworkInfo.isConnected
    } catch (e: NullPointerException) {
        e.printStackTrace()
        false
    }
    // Offline or ad-free: the container is hidden and no banner is requested.
    if (isInternetConnected.not() || this.isAdFree()) {
        container.hide()
        return
    }
    val bannerAdLoader = BannerAdLoader(this, enumAdID.id)

    // setupListenerAds does nothing; only onComplete reacts to the result.
    bannerAdLoader.loadBanner(
        container,
        setupListenerAds = { },
        onComplete = BannerHideAction(
            bannerContainer = container
        )
    )
}

fun NativeAdsLargeView.loadShowNative(
    onLoadSuccess: () -> Unit,
    onLoadFail: () -> Unit,
    enumAdID: IdAdsEnum,
) {
    // Unlike loadShowNativeView, a purchased user gets no callback here, because neither
    // onLoadSuccess nor onLoadFail is invoked.
    if (this.context.isPurchased()) {
        return
    }
    // A new BannerAdHolder is built on every call, and both callbacks receive this view along with
    // the caller's lambda.
    BannerAdHolder(
        this.context,
        enumAdID.id,
    ).loadNative(
        NativeLargeShownCallback(
            nativeView = this,
            onShown = onLoadSuccess
        ),
        NativeLargeFailedCallback(
            nativeView = this,
            onFailed = onLoadFail
        )
    )
}

fun BaseNativeAdView.loadShowNativeView(
    onSuccess: () -> Unit,
    onError: () -> Unit,
    enumAdID: IdAdsEnum,
) {
    // Purchased users go straight to onError, so callers can treat that as "no ad shown".
    if (this.context.isPurchased()) {
        onError()
        return
    }
    BannerAdHolder(
        this.context,
        enumAdID.id,
    ).loadNative(
        NativeShownCallback(
            nativeView = this,
            onShown = onSuccess
        ),
        NativeFailedCallback(
            nativeView = this,
            onFailed = onError
        )
    )
}

fun BaseMaxNativeAdView.loadShowMaxNative(
    onLoadSuccess: () -> Unit,
    onLoadFail: () -> Unit,
) {
    if (this.context.isPurchased()) {
        onLoadFail()
        return
    }
    // The loaded object is cast to MaxNativeAdView. A null result leaves the view as it was but
    // still reports onLoadSuccess.
    MaxRewardManager(this.context).loadNative(
        maxLoadSuccess = {
            val maxNativeAdView = it as MaxNativeAdView?
            if (maxNativeAdView != null) {
                this.stopLoading()
                // Existing children are removed first, so repeated loads into the same view do not
                // stack ads.
                this.removeAllViews()
                this.addView(maxNativeAdView)
            }
            onLoadSuccess()
        },
        maxLoadFailed = {
            this.stopLoading()
            this.hide()
            onLoadFail()
        })
}

/**
 * Only the dialog is shown here; the rewarded ad is handled by ShowVideoRewardsAction, which
 * carries this activity and the ad id.
 */
fun BaseActivity<*>.showVideoRewards(enumAdID: IdAdsEnum) {
    VideoRewardsDialog(
        context = this,
        onWatch = ShowVideoRewardsAction(
            activity = this,
            adType = enumAdID
        )
    ).show()
}

fun BaseFragment<*>.showVideoRewardsFragment(enumAdID: IdAdsEnum) {
    // requireContext throws if the fragment is not attached, so this must be called while the
    // fragment has a host.
    VideoRewardsDialog(
        context = this.requireContext(),
        onWatch = ShowVideoRewardsFragmentAction(
            fragment = this,
            adType = enumAdID
        )
    ).show()
}
