/*
 * Runs the splash screen. On create it starts AnimService if the activity manager does not list it
 * as running, starts the timer, and fetches remote config, either directly or after consent
 * gathering. When the fetch settles, initAds picks an ad path from getDefaultNetwork. A loaded ad
 * shows the loading dialog and, one second later, startLanguage displays it. Every path ends in
 * openLanguage, which waits for the resumed state and moves to LanguageActivity only while no ad
 * is on screen.
 */
package com.dalrinex.batterymotion.ui.splash

import android.app.ActivityManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.library.libads.AppOpenSplashAdManager
import com.library.max.MaxInterstitialManager
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.ads.IdAdsEnum
import com.dalrinex.batterymotion.base.BaseActivity
import com.dalrinex.batterymotion.service.AnimService
import com.dalrinex.batterymotion.ui.language.LanguageActivity
import app.ads.AdsLoader
import com.dalrinex.batterymotion.App
import app.ui.binding.ChargingAnimBinding
import compat.ServiceStarter
import timer.AutoAdvanceTimer
import androidx.viewbinding.ViewBinding
import utils.NetworkState
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity<ChargingAnimBinding>() {
    override fun createBinding(): ViewBinding = ChargingAnimBinding.inflate(layoutInflater)
    private var openAd: AppOpenSplashAdManager? = null
    private var interstitialAd: MaxInterstitialManager? = null
    /**
     * Set on the first initAds call so later calls return at once; the fetch listeners can both
     * invoke initAds for the same task.
     */
    private var initStarted = false
    private val timer = AutoAdvanceTimer(this, 2)

    private fun fetchRemoteConfig() {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600L)
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // A Task's complete listener fires on success and on failure, so a failed fetch reaches
        // initAds twice and relies on initStarted.
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(this) {
                initAds()
            }.addOnFailureListener {
                initAds()
            }
    }

    fun initAds() {
        if (initStarted) {
            return
        }
        initStarted = true
        // With no connection, ads are skipped and the language screen opens after 2000 ms.
        if (!NetworkState.isConnected(this)) {
            Handler(Looper.getMainLooper()).postDelayed({
                openLanguage()
            }, 2000L)
            return
        }
        val network = getDefaultNetwork()
        // A value of 1 loads an app-open ad and 2 loads a MAX interstitial. Any other value goes
        // straight to the language screen without an ad.
        when (network) {
            1 -> {
                openAd = AppOpenSplashAdManager(this, IdAdsEnum.OPEN_SPLASH.id())
                // The first lambda runs when the ad loads and the second when loading fails.
                openAd?.loadAd({
                    loadingDialog?.show()
                    Handler(Looper.getMainLooper()).postDelayed({
                        startLanguage()
                    }, 1000L)
                }, {
                    openLanguage()
                })
            }
            2 -> {
                interstitialAd = MaxInterstitialManager(this).apply {
                    load({
                        loadingDialog?.show()
                        Handler(Looper.getMainLooper()).postDelayed({
                            startLanguage()
                        }, 1000L)
                    }, {
                        openLanguage()
                    })
                }
            }
            else -> {
                openLanguage()
            }
        }
    }


    fun openLanguage() {
        lifecycleScope.launch {
            // withResumed holds the block until the activity is resumed. The ad checks keep the
            // screen from leaving while an ad is showing. The show callbacks call openLanguage
            // again once the ad closes.
            lifecycle.withResumed {
                if (AppOpenSplashAdManager.isShowingAd == false
                    && MaxInterstitialManager.instance.isAdShowing() == false
                    && !this@SplashActivity.isDestroyed
                ) {
                    loadingDialog?.hide()
                    val intent: Intent
                    val isFirstOpen = getSharePreference().getBooleanPref("IS_FIRST_OPEN_2", true)
                    if (isFirstOpen) {
                        intent = Intent(this@SplashActivity, LanguageActivity::class.java)
                        intent.putExtra("fromSplash", true)
                    } else {
                        intent = Intent(this@SplashActivity, LanguageActivity::class.java)
                        intent.putExtra("fromSplash", true)
                    }
                    startActivity(intent)
                    // finish drops the splash from the back stack.
                    finish()
                }
            }
        }
    }

    fun startLanguage() {
        lifecycleScope.launch {
            lifecycle.withResumed {
                // The network value is read again at show time. Because the calls use ?., a
                // manager that was never created shows nothing.
                val network = getDefaultNetwork()
                when (network) {
                    2 -> {
                        interstitialAd?.show {
                            openLanguage()
                        }
                    }
                    else -> {
                        openAd?.show(this@SplashActivity) {
                            openLanguage()
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        var isRunning = false
        // Int.MAX_VALUE asks for every running service, and each one is matched by AnimService's
        // class name.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (AnimService::class.java.name == service.service.className) {
                isRunning = true
                break
            }
        }
        if (!isRunning) {
            val serviceIntent = Intent(this, AnimService::class.java)
            // On API 26 and above the start goes through ServiceStarter; on older versions plain
            // startService is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ServiceStarter.start(this, serviceIntent)
            } else startService(serviceIntent)
        }
        timer.start()
        val adsLoader = AdsLoader(this@SplashActivity)
        // Without consent, the config is fetched only from the first gather callback. The second
        // callback is empty, so the splash does not advance from there.
        if (adsLoader.canLoad()) {
            fetchRemoteConfig()
        } else {
            App.instance.nekoAdsLoader.consentManager.gather(this,{
                fetchRemoteConfig()
            },{}
            )
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled here so it stops with the activity.
        timer.cancel()
    }
}
