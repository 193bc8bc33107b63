/*
 * Each task holds an integer taskType plus an untyped target and argument, and run() picks a
 * branch by taskType and casts both values to the types that branch expects. Whoever builds the
 * task must pair the code with matching objects, because a mismatch throws ClassCastException only
 * when run() executes. Case 0 reads and clears the same timeoutHandler that
 * RewardedAdLoadListener.onAdLoaded clears. After a successful load that case does nothing, and
 * once it has run, the listener drops the loaded ad.
 */
package app.ads.listeners

import android.content.Context
import android.webkit.WebView
import android.widget.ImageView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieListener
import com.library.libads.RewardAdManager
import com.library.max.MaxInterstitialManager
import com.library.max.MaxRewardManager
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.model.Content
import com.dalrinex.batterymotion.ui.setanim.SetAnimJsonFragment
import app.iap.ProductDetails
import app.iap.ProductPriceBinder
import app.ui.binding.ActivityShopBinding
import app.ui.binding.SettingsBinding
import images.ImageUtils
import serialization.SerializableCallbackUtils
import common.Dependency
import results.ResultCallback
import com.vungle.ads.VungleError
import com.vungle.ads.a0_2
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.VungleInternal
import com.vungle.ads.internal.downloader.m_2
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.util.q_2
import callbacks.ActionBlock
import callbacks.BooleanCallback
import callbacks.ErrorCallback
import java.io.Serializable

// Runs the action selected by taskType on the given target and argument.
class DeferredTask(val taskType: Int, val target: Any?, val argument: Any?) :
    Runnable {
    override fun run() {
        // Any value outside 0 to 16, negatives included, falls through to the else branch.
        when (taskType) {
            0 -> {
                val rewardAdManager = target as RewardAdManager
                val callback = argument as ActionBlock?
                if (rewardAdManager.timeoutHandler != null) {
                    // The callback fires only while the handler is still set, then the field is
                    // nulled, so a second run for the same manager does nothing.
                    callback?.invoke()
                    rewardAdManager.timeoutHandler = null
                }
            }

            1 -> {
                val maxInterstitialManager = target as MaxInterstitialManager
                val callback = argument as ActionBlock?
                if (maxInterstitialManager.timeoutHandler != null) {
                    // Same guard as case 0: at most one invocation per non-null handler, then the
                    // field is cleared.
                    callback?.invoke()
                    maxInterstitialManager.timeoutHandler = null
                }
            }

            2 -> {
                val maxRewardManager = target as MaxRewardManager
                val callback = argument as BooleanCallback?
                if (maxRewardManager.rewardedAd != null) {
                    // A present ad triggers the callback with true; when rewardedAd is null the
                    // callback is not called at all, not even with false.
                    callback?.invoke(true)
                }
            }

            3 -> {
                val productPriceBinder = target as ProductPriceBinder
                // The cast checks only that argument is a Map, because key and list element types
                // are erased, so wrong contents fail later inside the loops.
                val prodocuts = argument as Map<String, List<ProductDetails>>
                val gemItems = productPriceBinder.gemItems
                val subscriptionItems = productPriceBinder.subscriptionItems

                // Every gem item scans the whole map, and keys other than the three below are
                // ignored. When a list has several entries, each overwrites the same text and the
                // last wins: {"gem_30": [a, b]} leaves price30Text showing b's price.
                for (gemProductItem in gemItems) {
                    for ((productType, productDetailsList) in prodocuts) {
                        for (productDetails in productDetailsList) {
                            when (productType) {
                                "gem_30" -> (gemProductItem.activity.binding as ActivityShopBinding).price30Text.text =
                                    productDetails.price.toString()

                                "gem_124" -> (gemProductItem.activity.binding as ActivityShopBinding).price124Text.text =
                                    productDetails.price.toString()

                                "gem_500" -> (gemProductItem.activity.binding as ActivityShopBinding).price500Text.text =
                                    productDetails.price.toString()
                            }
                        }
                    }
                }

                for (subscriptionItem in subscriptionItems) {
                    for ((productType, productDetailsList) in prodocuts) {
                        for (productDetails in productDetailsList) {
                            // With a price of 4.99 and R.string.month resolving to "month",
                            // premium_1 gives "4.99/ month" and premium_month1 gives "(4.99/
                            // month)"; premium_year uses R.string.year instead.
                            when (productType) {
                                "premium_1" -> (subscriptionItem.activity.binding as SettingsBinding).textFirst.text =
                                    "${productDetails.price}/ ${subscriptionItem.activity.getString(R.string.month)}"

                                "premium_year" -> (subscriptionItem.activity.binding as SettingsBinding).textSecond.text =
                                    "${productDetails.price}/ ${subscriptionItem.activity.getString(R.string.year)}"

                                "premium_month1" -> (subscriptionItem.activity.binding as SettingsBinding).textThird.text =
                                    "(${productDetails.price}/ ${subscriptionItem.activity.getString(R.string.month)})"
                            }
                        }
                    }
                }

            }

            4 -> {
                val imageView = target as ImageView
                val content = argument as Content
                // Only the content's thumbnail is used.
                ImageUtils.loadImage(imageView, content.thumbnail)
            }

            5 -> {
                val setAnimJsonFragment = target as SetAnimJsonFragment
                val lottieComposition = argument as LottieComposition
                // The listener ignores the Throwable it receives, so failures reported through it
                // are discarded.
                setAnimJsonFragment.binding.lottie.setFailureListener(
                    LottieListener<Throwable> { })
                setAnimJsonFragment.binding.lottie.setComposition(
                    lottieComposition)
                setAnimJsonFragment.binding.lottie.playAnimation()
            }

            6 -> {
                // Cases 6 to 10, 12 to 16 and else only cast target and argument and pass both to
                // a static helper; run() adds no logic of its own to them.
                val vungleBanner = target as com.vungle.ads.internal.g_2
                val vungleError = argument as VungleError
                com.vungle.ads.internal.f_2.e(vungleBanner, vungleError)
            }

            7 -> {
                val vungleInitializer = target as VungleInitializer
                val vungleError = argument as VungleError
                VungleInitializer.c(vungleInitializer, vungleError)
            }

            8 -> {
                val banner = target as a0_2
                val placement = argument as Dependency
                VungleInternal.a(banner, placement)
            }

            9 -> {
                val baseAdLoader = target as BaseAdLoader
                val placement = argument as m_2
                com.vungle.ads.internal.load.d_2.b(baseAdLoader, placement)
            }

            10 ->{
                val filePersister = target as com.vungle.ads.internal.network.l_2
                val value = argument as String
                com.vungle.ads.internal.network.l_2.b(filePersister,value)
            }

            11 -> {
                val serializableCallbackUtils = target as SerializableCallbackUtils
                val callback = argument as Serializable
                // The callback is checked only against Serializable before being handed to
                // deliverError with the utils instance.
                SerializableCallbackUtils.deliverError(serializableCallbackUtils,callback)
            }

            12 -> {
                val bidderTokenCallbackWrapper = target as com.vungle.ads.internal.platform.b_2
                val callback = argument as ResultCallback
                com.vungle.ads.internal.platform.b_2.b(bidderTokenCallbackWrapper,callback)
            }

            13 -> {
                val bidTokenEncoder = target as com.vungle.ads.internal.session.a_2
                val value = argument as String
                com.vungle.ads.internal.session.a_2.b(bidTokenEncoder,value)
            }

            14 -> {
                val webBridge = target as com.vungle.ads.internal.ui.i_2
                // The argument may be null and is passed on unchanged.
                val webView = argument as WebView?
                com.vungle.ads.internal.ui.i_2.b(webBridge,webView)
            }

            15 -> {
                val context = target as Context
                // The argument is cast to h_2, the same type whose helper is called.
                com.vungle.ads.internal.util.h_2.a(context,argument as com.vungle.ads.internal.util.h_2)
            }

            16 -> {
                // Case 16 and the else branch both take a String target and call q_2; they differ
                // only in the callback type, BooleanCallback versus ErrorCallback.
                val emitter = target as String
                val callback = argument as BooleanCallback
                q_2.a(emitter,callback)
            }

            else -> {
                // Every unlisted taskType lands here, so its target must be a String and its
                // argument an ErrorCallback, or the casts throw.
                val emitter = target as String
                val callback = argument as ErrorCallback
                q_2.b(emitter,callback)
            }
        }
    }
}
