/*
 * Runs an onboarding pager with one native ad slot, where the default network value picks which of
 * two ad views is used. The Next button starts hidden behind a loading animation. showControls
 * reveals it when the ad load calls back, and it is also shown at once when offline or when the
 * intro ad is switched off. Next moves through the pages, and on page index 1 it leaves for
 * MainActivity. Ad-free users go straight there; other users first see an interstitial behind a
 * loading dialog.
 */
package com.dalrinex.batterymotion.ui.intro

import adapter.IntroAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import callback.IntroBackCallback
import views.hide
import views.visible
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalrinex.batterymotion.App
import com.dalrinex.batterymotion.ads.loadShowMaxNative
import com.dalrinex.batterymotion.ads.loadShowNativeView
import com.dalrinex.batterymotion.ads.IdAdsEnum
import com.dalrinex.batterymotion.base.BaseActivity
import com.dalrinex.batterymotion.ui.MainActivity
import app.ads.AdsLoader
import app.ui.binding.IntroBinding
import utils.NetworkState
import pager.PageChangeCallback
import timer.AutoAdvanceTimer
import com.library.max.MaxInterstitialManager

class IntroActivity : BaseActivity<IntroBinding>() {
    private val isFromSplash by lazy {
        intent.getBooleanExtra("fromSplash", false)
    }

    val autoAdvanceTimer = AutoAdvanceTimer(this, 1)

    override fun createBinding(): IntroBinding {
        return IntroBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 1 shows the custom native view, 2 the MAX native view
        binding!!.nativeMedium.visibility =
            if (getDefaultNetwork() == 1) View.VISIBLE else View.GONE
        binding!!.maxNativeMedium.visibility =
            if (getDefaultNetwork() == 2) View.VISIBLE else View.GONE

        // Offline, Next is revealed at once so the user is not stuck on the animation; the ad load
        // below still runs afterwards.
        if (!NetworkState.isConnected(this)) {
            binding!!.tvNext.visibility = View.VISIBLE
            binding!!.lottieLoad.hide()
            binding!!.nativeMedium.hide()
            binding!!.maxNativeMedium.hide()
        }

        if (getDefaultNetwork() == 1) {
            val sharedPreferences =
                getSharedPreferences("AdsConfigUtils", MODE_PRIVATE)
            // 999 turns the intro native ad off
            if (sharedPreferences.getInt("native_intro_status", 1) != 999) {
                // Both callbacks call showControls, so Next appears whichever way the load
                // returns.
                binding!!.nativeMedium.loadShowNativeView(
                    { showControls() },
                    { showControls() },
                    IdAdsEnum.NATIVE_INTRO
                )
            } else {
                binding!!.nativeMedium.hide()
                binding!!.tvNext.visibility = View.VISIBLE
                binding!!.lottieLoad.hide()
            }
        } else if (getDefaultNetwork() == 2) {
            // Unlike network 1, no preference can switch this path off.
            binding!!.maxNativeMedium.loadShowMaxNative(
                { showControls() },
                { showControls() }
            )
        }

        binding!!.tvNext.setOnClickListener {
            onNextClick()
        }
        FirebaseAnalytics.getInstance(this).logEvent("view_intro", null)
        binding!!.viewPager.adapter = IntroAdapter()
        binding!!.viewPager.registerOnPageChangeCallback(PageChangeCallback(this, 2))
        onBackPressedDispatcher.addCallback(this, IntroBackCallback())
    }

    private fun onNextClick() {
        // Index 1 is treated as the final page; any other index just advances by one, e.g. 0 to 1.
        if (binding!!.viewPager.currentItem == 1) {
            if (AdsLoader(this).isAdFree()) {
                openMainActivity()
            } else {
                // The timer starts before the interstitial and is only cancelled in onDestroy.
                autoAdvanceTimer.start()
                loadingDialog?.show()
                App.instance.let {
                    // The second callback is empty, so only the first one hides the dialog and
                    // opens MainActivity.
                    MaxInterstitialManager.instance.show(this, {
                        loadingDialog?.hide()
                        openMainActivity()
                    }, {})
                }
            }
        } else {
            binding!!.viewPager.setCurrentItem(binding!!.viewPager.currentItem + 1)
        }
    }

    private fun showControls() {
        binding!!.tvNext.visible()
        binding!!.lottieLoad.hide()
    }

    fun openMainActivity() {
        startActivity(Intent(this, MainActivity::class.java).apply {
            putExtra("isFromIntro", true)
        })
        // Finishing removes the intro from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        autoAdvanceTimer.cancel()
    }
}
