/*
 * Shows the subscription plans and starts a subscription for the chosen one. onCreate builds an
 * IapConnector with four subscription keys and registers its connection and subscription
 * listeners. It also adds a SubscriptionCallback to subscriptionItems. Two LiveData values drive
 * the screen. enabledState follows the billing connection, turning the plan rows on or off and
 * attaching their click listeners. selectedProduct picks the checked box, and it also picks the
 * key pair that purchase passes to subscribe.
 */
package com.dalrinex.batterymotion.ui.iap

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.CompoundButton

import androidx.lifecycle.MutableLiveData

import iap.BillingClientConnectionListener
import app.iap.IapConnector
import app.iap.listeners.SubscribeClickListener
import app.iap.listeners.SubscriptionCallback
import iap.SubscriptionServiceListener

import databinding.ActivitySubsciptionBinding

import com.dalrinex.batterymotion.base.BaseActivity

import utils.clickWithDebounce

class SubActivity :
    BaseActivity<ActivitySubsciptionBinding>() {
    lateinit var iapConnector: IapConnector
    /**
     * Set by postValue from the connection callback, which may run off the main thread, and read
     * by the observer in onCreate.
     */
    val enabledState = MutableLiveData<Boolean>()
    /**
     * Starts at premium_1, so Continue subscribes to the monthly pair even if nothing was chosen.
     */
    val selectedProduct = MutableLiveData<String>("premium_1")

    override fun createBinding() = ActivitySubsciptionBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.imgClose.clickWithDebounce {
            finish()
        }
        // Keeps the plan rows disabled until the connection reports success.
        enabledState.value = false

        binding.tvContinue.setOnClickListener { purchase(null) }

        val consumableList = listOf<String>("")
        val nonConsumableList = listOf<String>("")
        val subscriptionList =
            listOf<String>("premium_1", "premium_year", "premium_year_total","premium_month1")
        // Any value other than these two leaves the checkboxes as they are. cbWeek is cleared in
        // both branches.
        selectedProduct.observe(this) {
            if (it == "premium_1") {
                binding.cbMonth.isChecked = true
                binding.cbWeek.isChecked = false
                binding.cbYear.isChecked = false
            } else if (it == "premium_year") {
                binding.cbMonth.isChecked = false
                binding.cbWeek.isChecked = false
                binding.cbYear.isChecked = true
            }
        }



        // Must be assigned before the listener calls below and before purchase, because reading a
        // lateinit property too early throws.
        iapConnector =
            IapConnector(
                this,
                nonConsumableKeys = nonConsumableList,
                consumableKeys = consumableList,
                subscriptionKeys = subscriptionList,
            )

        iapConnector.connector.addBillingClientConnectionListener(object :
            BillingClientConnectionListener {
            override fun onConnected(status: Boolean, billingResponseCode: Int) {
                Log.e("KSA", "onConnected :billingClient $status billingResponse $billingResponseCode")
                // A false status disables the rows again, even after an earlier success.
                if (status) {
                    enabledState.postValue(true)
                } else {
                    enabledState.postValue(false)
                }
            }

        })
        iapConnector.connector.addSubscriptionListener(object : SubscriptionServiceListener {
            // Both bodies are empty, so these events change nothing on this screen.
            override fun onSubscriptionRestored(purchase: com.android.billingclient.api.Purchase) {
            }

            override fun onSubscriptionPurchased(purchase: com.android.billingclient.api.Purchase) {
            }
        })
        // The plans' prices (DeferredTask kind 3) and a bought plan (PurchaseUpdater) come to it.
        iapConnector.a().subscriptionItems.add(SubscriptionCallback(this))


        enabledState.observe(this) {
            Log.d("KSA", "limurse $it")

            // The month row gets index 0 and the year row index 1. Disabled rows keep their
            // listeners but receive no clicks.
            if (it == true) {
                binding.ll1Month.isEnabled = true
                binding.ll3Month.isEnabled = true
                binding.llYear.isEnabled = true
                binding.ll1Month.setOnClickListener(SubscribeClickListener(this, 0))
                binding.llYear.setOnClickListener(SubscribeClickListener(this, 1))
            } else {
                binding.ll1Month.isEnabled = false
                binding.ll3Month.isEnabled = false
                binding.llYear.isEnabled = false
            }
        }

        binding.tvPriceYearFake.text = "($2.04/ Month )"
    }

    private fun purchase(radioGroup: CompoundButton?) {
        // Continue passes null, so no button is checked.
        radioGroup?.isChecked = true

        // For example, premium_year becomes subscribe("premium_year_total", "premium_year", this).
        // A value outside both branches starts nothing.
        when (selectedProduct.value) {
            "premium_1" -> iapConnector.subscribe("premium_1", "premium_month1", this)
            "premium_year" -> iapConnector.subscribe("premium_year_total", "premium_year", this)
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SubActivity::class.java))
        }

        /** The name the VIP dialog calls it by. */
        fun show(context: Context) = start(context)
    }
}
