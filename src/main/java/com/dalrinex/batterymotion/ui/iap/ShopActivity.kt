/*
 * Shows the same gem shop layout but buys through an iap connector, set up with the three gem ids
 * as consumable keys. selectedProductId drives the pack highlight and decides which sku the buy
 * button requests, and the clicks on the three packs are handled by ShopGemClickListener instances
 * with indexes 0 to 2. The connector gets a ConnectorListener and a GemProductItem right after it
 * is built. subscriptionState switches all three pack layouts on or off together.
 */
package com.dalrinex.batterymotion.ui.iap

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import com.limurse.iap.b_2
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.ads.IdAdsEnum
import com.dalrinex.batterymotion.ads.loadShowNativeView
import com.dalrinex.batterymotion.ads.showVideoRewards
import com.dalrinex.batterymotion.base.BaseActivity
import app.iap.listeners.ConnectorListener
import app.iap.listeners.GemProductItem
import app.iap.listeners.ShopGemClickListener
import clicks.clicks
import app.iap.g_2
import app.ui.binding.ActivityShopBinding

class ShopActivity : BaseActivity<ActivityShopBinding>() {
    /**
     * The buy button reads this with !!, so it must never be set to null.
     */
    val selectedProductId = MutableLiveData("gem_30")
    /**
     * Has no starting value, so the observer at the end of onCreate stays quiet and the layouts
     * keep their default enabled state until a value is set.
     */
    val subscriptionState = MutableLiveData<Boolean>()
    private lateinit var iapConnector: g_2

    override fun createBinding(): ViewBinding {
        return ActivityShopBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (binding.toolbarBinding.coinCountText as TextView).setText(getSharePreference().getGemCount().toString())
        binding.activeNowText.clicks {
            SubActivity.start(this@ShopActivity)
        }
        binding.toolbarBinding.backButton.clicks {
            finish()
        }
        binding.rewardLayout.clicks {
            this@ShopActivity.showVideoRewards(IdAdsEnum.REWARD_GIF)
        }

        binding.gem30Layout.setOnClickListener(ShopGemClickListener(this@ShopActivity, 0))
        binding.gem124Layout.setOnClickListener(ShopGemClickListener(this@ShopActivity, 1))
        binding.gem500Layout.setOnClickListener(ShopGemClickListener(this@ShopActivity, 2))

        with(binding) {
            buyButton.clicks {
                // iapConnector is lateinit and only assigned further down, but this lambda runs on
                // a click, after onCreate has finished, so it is set by then.
                val connector = iapConnector.a() as b_2
                val sku = selectedProductId.value!!
                // When f is false for the sku, no purchase starts and h gets the message.
                // Otherwise g gets the activity, the sku and "inapp", with the last two arguments
                // null.
                if (!connector.f(sku)) {
                    connector.h("buy. Google billing service is not ready yet. (SKU is not ready yet -1)")
                } else {
                    connector.g(this@ShopActivity, sku, "inapp", null, null)
                }
            }
        }
        selectedProductId.observe(this@ShopActivity) {
            with(binding) {
                // Each known id highlights its own layout and clears the other two. Any other
                // value leaves the backgrounds as they are.
                when (it) {
                    "gem_30" -> {
                        gem30Layout.setBackgroundResource(R.drawable.bg_stroke_gradient)
                        gem124Layout.setBackgroundResource(R.drawable.bg_stroke_item_shop)
                        gem500Layout.setBackgroundResource(R.drawable.bg_stroke_item_shop)
                    }

                    "gem_124" -> {
                        gem30Layout.setBackgroundResource(R.drawable.bg_stroke_item_shop)
                        gem124Layout.setBackgroundResource(R.drawable.bg_stroke_gradient)
                        gem500Layout.setBackgroundResource(R.drawable.bg_stroke_item_shop)
                    }

                    "gem_500" -> {
                        gem30Layout.setBackgroundResource(R.drawable.bg_stroke_item_shop)
                        gem124Layout.setBackgroundResource(R.drawable.bg_stroke_item_shop)
                        gem500Layout.setBackgroundResource(R.drawable.bg_stroke_gradient)
                    }

                    else -> {}
                }
            }
        }
        // Must stay in onCreate so the buy button and the listener registration below find it set.
        iapConnector =
            g_2(
                this@ShopActivity,
                nonConsumableKeys = listOf(""),
                consumableKeys = listOf("gem_30", "gem_124", "gem_500"),
                subscriptionKeys = listOf("")
            )
        iapConnector.a().d.add(ConnectorListener(this@ShopActivity, 0))
        iapConnector.a().b.add(GemProductItem(this@ShopActivity))
        // Applies one flag to all three pack layouts, so they are always enabled or disabled
        // together.
        subscriptionState.observe(this@ShopActivity) {
            binding.gem30Layout.isEnabled = it
            binding.gem124Layout.isEnabled = it
            binding.gem500Layout.isEnabled = it
        }

        binding.nativeSmallView.loadShowNativeView(onSuccess = {

        }, onError = {

        }, IdAdsEnum.NATIVE_SHOP)
    }
}
