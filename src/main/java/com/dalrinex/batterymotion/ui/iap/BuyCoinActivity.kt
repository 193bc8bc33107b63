/*
 * Shows a gem shop where one of three packs can be picked, highlights the picked pack, and builds
 * a Play Billing client for one-time purchases. selectedProductId holds the picked product id, and
 * the listeners built with indexes 0 to 2 line up with productIds and coinAmounts. The client is
 * created in onCreate with a PurchaseUpdateListener bound to this activity. Each onResume
 * refreshes the coin count and hands "inapp" params and a BuyCoinListener to the client.
 * acknowledgePurchase turns a purchase token into params and reports through a PurchaseCallback.
 */
package com.dalrinex.batterymotion.ui.iap

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import androidx.work.p_2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.b_2
import com.android.billingclient.api.f_2
import com.android.billingclient.api.t_2
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.ads.IdAdsEnum
import com.dalrinex.batterymotion.ads.loadShowNativeView
import com.dalrinex.batterymotion.ads.showVideoRewards
import com.dalrinex.batterymotion.base.BaseActivity
import app.iap.listeners.BillingSetupListener
import app.iap.listeners.CoinCountUpdater
import app.iap.listeners.GemButtonClickListener
import app.iap.listeners.PurchaseUpdateListener
import l1.PurchaseCallback
import clicks.clicks
import app.ui.binding.ActivityShopBinding

class BuyCoinActivity : BaseActivity<ActivityShopBinding>() {

    /**
     * Null until onCreate builds it, and every use goes through ?. so calls made while it is null
     * are skipped.
     */
    var billingClient: f_2? = null
    /**
     * ShowProductsListener searches this list for the entry whose c equals selectedProductId;
     * while it is empty, a buy tap starts nothing.
     */
    val products = ArrayList<t_2>()
    /**
     * Paired with productIds by index, so index 1 means 124 coins for "gem_124".
     */
    val coinAmounts =
        arrayListOf(30, 124, 500)
    val productIds =
        arrayListOf("gem_30", "gem_124", "gem_500")

    /**
     * Starts at "gem_30" so the first pack is highlighted, and ShowProductsListener's !! read has
     * a value.
     */
    val selectedProductId = MutableLiveData(productIds[0])

    override fun createBinding(): ViewBinding {
        return ActivityShopBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.activeNowText.clicks {
            SubActivity.start(this@BuyCoinActivity)
        }
        binding.toolbarBinding.backButton.clicks {
            finish()
        }
        binding.rewardLayout.clicks {
            this@BuyCoinActivity.showVideoRewards(IdAdsEnum.REWARD_GIF)
        }

        // The indexes 0, 1 and 2 must keep the same order as productIds and coinAmounts.
        binding.gem30Layout.setOnClickListener(GemButtonClickListener(this@BuyCoinActivity, 0))
        binding.gem124Layout.setOnClickListener(GemButtonClickListener(this@BuyCoinActivity, 1))
        binding.gem500Layout.setOnClickListener(GemButtonClickListener(this@BuyCoinActivity, 2))

        // Every change repaints all three layouts, so exactly one gets the gradient stroke when
        // the value is a known id, and none gets it for any other value.
        selectedProductId.observe(this) {
            with(binding) {
                if (it == "gem_30") {
                    gem30Layout.setBackgroundResource(R.drawable.bg_stroke_gradient)
                } else gem30Layout.setBackgroundResource(R.drawable.bg_stroke_item_shop)
                if (it == "gem_124") {
                    gem124Layout.setBackgroundResource(R.drawable.bg_stroke_gradient)
                } else gem124Layout.setBackgroundResource(R.drawable.bg_stroke_item_shop)
                if (it == "gem_500") {
                    gem500Layout.setBackgroundResource(R.drawable.bg_stroke_gradient)
                } else gem500Layout.setBackgroundResource(R.drawable.bg_stroke_item_shop)
            }
        }
        // The client is built here, before onResume runs, so the let block in onResume finds it
        // non-null on the first resume.
        billingClient = BillingClient.newBuilder(this@BuyCoinActivity).setListener(
            PurchaseUpdateListener(this@BuyCoinActivity)
        ).enablePendingPurchases(
            p_2()
        ).build()
        billingClient?.d(BillingSetupListener(this@BuyCoinActivity))

        binding.nativeSmallView.loadShowNativeView(
            onSuccess = {

            }, onError = {

            }, IdAdsEnum.NATIVE_SHOP
        )
    }

    override fun onResume() {
        super.onResume()
        // Posted again on every resume, so the coin count is refreshed each time the screen comes
        // back to the front.
        runOnUiThread(CoinCountUpdater(this, 0))
        billingClient?.let { billingClient ->
            val paramsBuilder = b_2.a()
            // "inapp" selects one-time products, not subscriptions.
            paramsBuilder.b = "inapp"
            billingClient.c(paramsBuilder.b(), BuyCoinListener(this))
        }
    }

    fun acknowledgePurchase(purchase: Purchase) {
        // A null token stops the call here with IllegalArgumentException, before any params are
        // built or the client is called.
        val purchaseToken =
            purchase.c() ?: throw IllegalArgumentException("Purchase token must be set")
        val acknowledgePurchaseParams = b_2(0)
        acknowledgePurchaseParams.a = purchaseToken
        // Passes nothing if billingClient is null, so no callback runs in that case.
        billingClient?.e(acknowledgePurchaseParams, PurchaseCallback(27, this, purchase))
    }
}
