/*
 * Sets up process-wide services when the app starts and tries to show a full-screen ad each time
 * the process comes back to the foreground. onCreate registers a power connect/disconnect
 * receiver, downloads any missing sound files in the background, registers a data listener with
 * the registration tracker and schedules it on its repo, and creates both ad managers. It also
 * tracks the resumed activity, starts the attribution and ad network SDKs, and on first open
 * preloads animation thumbnails from a bundled JSON file. onMoveToForeground runs on the process
 * ON_START event and relies on currentActivity, activeDialog, timeoutTimer and the ad managers
 * that onCreate prepares. The companion instance exposes this object once onCreate has assigned
 * it.
 */
package com.dalrinex.batterymotion

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.widget.j_2
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.ump.UserMessagingPlatform
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.ironsource.mediationsdk.IronSource
import com.library.libads.AdDisplayState
import com.library.libads.AppOpenAdManager
import com.library.libads.InterstitialAdManager
import com.library.libads.RewardAdManager
import com.library.libads.utils.NekoAdsLoader
import com.library.max.MaxInterstitialManager
import com.dalrinex.batterymotion.ads.CheckIsPurchased
import com.dalrinex.batterymotion.ads.IdAdsEnum
import com.dalrinex.batterymotion.model.Anim
import com.dalrinex.batterymotion.model.AnimTypeAdapterFactory
import com.dalrinex.batterymotion.model.Content
import com.dalrinex.batterymotion.ui.preview.PreviewAnimActivity
import com.dalrinex.batterymotion.ui.splash.SplashActivity
import com.dalrinex.batterymotion.utils.DownloadManager
import com.vungle.ads.VungleAds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.File
import java.io.InputStreamReader

import callback.AdShowListener

import preconditions.Asserts

import app.receiver.PowerConnectReceiver

import registration.ListenerRegistration
import registration.RegistrationTracker

import remote.DataListener
import remote.RemoteDataSource

import spec.ListenSpec

import app.ads.ConsentManager
import app.ads.LoadingDialog
import app.ads.VungleInitLogger

import timer.AutoAdvanceTimer

class App : Application(), LifecycleObserver {
    val batteryLevel = MutableLiveData<Any?>()

    lateinit var nekoAdsLoader: NekoAdsLoader


    override fun onCreate() {
        super.onCreate()
        // Assigned first so that code run later in onCreate, or by any component afterwards, can
        // read App.instance; reading it before this point throws, because it is lateinit.
        instance = this

        val filter = android.content.IntentFilter().apply {
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        }
        // Registered on the application context, so the receiver gets connect and disconnect
        // broadcasts for as long as the process runs, not just while one activity is alive.
        registerReceiver(PowerConnectReceiver(), filter)
        CheckIsPurchased(this)

        // Devices with these IDs are given test ads by the Mobile Ads SDK instead of live ads.
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder().setTestDeviceIds(
                listOf(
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
                    "326CCA32E1DBC119089A4C82E0705A86"
                )
            ).build()
        )

        // Runs on the IO dispatcher so the file checks and download calls stay off the main
        // thread; the scope is not tied to any lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            val soundNameList = listOf(
                "Down",
                "ES_Bubble Blip 1",
                "ES_Evil",
                "funy",
                "Game on",
                "Game1",
                "Holding on",
                "Hope full",
                "huhu",
                "Lmode",
                "Magic",
                "Tend",
                "The firts"
            )

            // Each name maps to filesDir/<name>.mp3, and only missing files are requested. For
            // example, if Magic.mp3 already exists it is skipped and the others are fetched. Names
            // with spaces are used as-is in both the file path and the URL.
            for (i in soundNameList) {
                val dir = filesDir.path
                val file = File("$dir/$i.mp3")
                if (!file.exists()) {
                    // The first call here creates the lazy downloadManager on this IO thread.
                    downloadManager.Down("${paths.contentAddress}sound/data/$i.mp3")
                }
            }
        }

        // Register the data listener and schedule it on its repo
        val remoteDataSource = RemoteDataSource(0)
        val reference = remoteDataSource.database.reference()
        val dataListener = DataListener(remoteDataSource, this)
        // The tracker's map is keyed by this registration, which combines the repo, the listener
        // and a spec built from the reference's path and params.
        val registration = ListenerRegistration(
            reference.repo,
            dataListener,
            ListenSpec(reference.path, reference.params)
        )
        val tracker = RegistrationTracker.instance
        // Locking the map makes the get-or-create of each list and the binding below one atomic
        // step against other threads that register at the same time.
        synchronized(tracker.registrations) {
            var registered = tracker.registrations[registration]
            if (registered == null) {
                registered = ArrayList()
                tracker.registrations[registration] = registered
            }
            registered.add(registration)
            // A non-default spec is also tracked under the default spec of its path
            if (!registration.spec.isDefault()) {
                // Same repo and listener, but keyed by the default spec for the path. The original
                // registration is added to this list, so a lookup by path alone also finds it.
                val defaultRegistration = ListenerRegistration(
                    registration.repo,
                    registration.listener,
                    ListenSpec.defaultAt(registration.spec.path)
                )
                var defaultRegistered = tracker.registrations[defaultRegistration]
                if (defaultRegistered == null) {
                    defaultRegistered = ArrayList()
                    tracker.registrations[defaultRegistration] = defaultRegistered
                }
                defaultRegistered.add(registration)
            }
            registration.userInitiated = true
            // Inside the lock, these checks require that the registration has not been removed and
            // is not bound to a tracker, before it is bound to this one.
            Asserts.check(!registration.removed.get())
            Asserts.check(registration.tracker == null)
            registration.tracker = tracker
        }
        // Scheduled only after the lock is released, when the registration is already stored and
        // bound.
        reference.repo.schedule(j_2(21, reference, registration))

        // Both ad managers are created before the observer is added, so onMoveToForeground finds
        // them set when ON_START is delivered.
        openAdManager = AppOpenAdManager(this, IdAdsEnum.OPEN_RESUME.getId())
        maxAdManager = MaxInterstitialManager(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                // currentActivity keeps the most recently resumed activity until that activity is
                // destroyed.
                this@App.currentActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {
                // The identity check keeps a newer activity in place. For example, if A resumes,
                // then B resumes, then A is destroyed, currentActivity stays B.
                if (this@App.currentActivity === activity) this@App.currentActivity = null
            }
        })

        // The SDK setup below takes its application context from this loader.
        nekoAdsLoader = NekoAdsLoader(this)
        val adsLoader = nekoAdsLoader

        //adjust
        val adjustConfig = AdjustConfig(
            adsLoader.application,
            adsLoader.application.getString(com.dalrinex.batterymotion.R.string.adjust_token_key),
            AdjustConfig.ENVIRONMENT_PRODUCTION
        )

        // Only warnings and more severe messages are logged by the attribution SDK.
        adjustConfig.setLogLevel(LogLevel.WARN)
        Adjust.onCreate(adjustConfig)
        adsLoader.application.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })

        //Vungle
        VungleAds.init(
            adsLoader.application,
            adsLoader.application.getString(com.dalrinex.batterymotion.R.string.vungle_app_id),
            VungleInitLogger()
        )

        //Ironsource
        IronSource.init(
            adsLoader.application,
            adsLoader.application.getString(com.dalrinex.batterymotion.R.string.iron_source_app_key)
        ) { }

        val consentInformation = UserMessagingPlatform.getConsentInformation(adsLoader.application)

        // Attaches the shared consent manager to the loader.
        adsLoader.consentManager = ConsentManager.getInstance(adsLoader.application)

        //Anim
        val isFirstOpen = getSharedPreferences(
            "com.example.phonecharginganimation",
            Context.MODE_PRIVATE
        ).getBoolean("IS_FIRST_OPEN_2", true)
        if (isFirstOpen) {

            val myInputStream =
                resources.openRawResource(com.dalrinex.batterymotion.R.raw.anim_file_json)
            val reader = InputStreamReader(myInputStream)
            // The factory is registered so Gson builds each Anim through it. reader.use closes the
            // raw resource stream once parsing is done.
            val gson = GsonBuilder()
                .registerTypeAdapterFactory(AnimTypeAdapterFactory()).create()
            val myListAnim: List<Anim> =
                reader.use { gson.fromJson(it, object : TypeToken<List<Anim>>() {}.type) }

            val content = mutableListOf<Content>()

            // Flattens the content of every animation into one list, so each thumbnail is
            // requested once per Content item.
            for (anim in myListAnim) {
                content.addAll(anim.content)
            }
            for (item in content) {
                val view = ImageView(applicationContext)
                // post defers each Glide load to the view's message queue rather than running it
                // inside onCreate.
                view.post {
                    com.bumptech.glide.Glide.with(view).load(item.thumbnail).into(view)
                }
            }
        }
    }

    /**
     * Fired for ProcessLifecycleOwner's ON_START, which comes when the process moves to the
     * foreground, not on each activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // Hides the dialog left over from the previous foreground entry before a new one is built.
        activeDialog?.hide()
        // Null when no activity is resumed; each early return below still stores it, so a later
        // hide targets it.
        val dialog = currentActivity?.let { LoadingDialog(it, 1) }
        // No ad is tried over the splash or preview screens, or while an interstitial is showing.
        if (currentActivity is SplashActivity || currentActivity is PreviewAnimActivity || InterstitialAdManager.isShowing) {
            activeDialog = dialog
            return
        }
        if (AppOpenAdManager.isAdShowing()) {
            activeDialog = dialog
            return
        }


        // If looking up the connectivity service throws a NullPointerException, the ad is skipped.
        val activeNetwork: NetworkInfo? =
            try {
                (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            } catch (e: NullPointerException) {
                activeDialog = dialog
                e.printStackTrace()
                return
            }
        // The ad is skipped when offline, when another full-screen or rewarded ad is showing, or
        // when there is no current activity to show it on.
        if (activeNetwork == null || !activeNetwork.isConnected || AdDisplayState.isFullScreenShowing || currentActivity == null || RewardAdManager.isShowing) {
            activeDialog = dialog
            return
        }
        // def_network picks the ad source and defaults to 1 when unset. 1 uses the app-open
        // manager and 2 uses the Max manager. Any other value loads nothing and only stores the
        // dialog.
        if (getSharedPreferences("AdsConfigUtils", MODE_PRIVATE).getInt(
                "def_network",
                1
            ) == 1
        ) {
            // The timer starts before loading, and only the success callback cancels it.
            timeoutTimer.start()
            dialog?.show()
            // The first lambda runs when the ad has loaded and the second when loading fails. Both
            // read activeDialog at the moment they run.
            openAdManager?.loadAd({
                // Show the ad.
                val curActiveActivity = currentActivity
                if (curActiveActivity is FragmentActivity) {
                    val lifecycleScope = curActiveActivity.lifecycleScope

                    // withResumed waits until the activity is resumed before showing the ad, so it
                    // is not shown over a paused screen.
                    lifecycleScope.launch {
                        (currentActivity as FragmentActivity).lifecycle.withResumed {
                            timeoutTimer.cancel()
                            openAdManager?.showAdIfAvailable(currentActivity!!)
                            activeDialog?.hide()
                        }
                    }

                } else {
                    // Activities that are not FragmentActivity have no lifecycleScope, so the ad
                    // is shown at once.
                    timeoutTimer.cancel()
                    openAdManager?.showAdIfAvailable(currentActivity!!)
                    activeDialog?.hide()
                }

            }, {
                // Hide the loading dialog.
                activeDialog?.hide()
            })

        } else if (getSharedPreferences("AdsConfigUtils", MODE_PRIVATE).getInt(
                "def_network",
                1
            ) == 2
        ) {
            timeoutTimer.start()
            dialog?.show()
            // Same flow as the app-open branch, except that showAd takes a new AdShowListener and
            // no activity.
            maxAdManager?.loadAd({
                // Show the ad.
                val curActiveActivity = currentActivity
                if (curActiveActivity is FragmentActivity) {
                    val lifecycleScope = curActiveActivity.lifecycleScope

                    lifecycleScope.launch {
                        (currentActivity as FragmentActivity).lifecycle.withResumed {
                            timeoutTimer.cancel()
                            maxAdManager?.showAd(AdShowListener())
                            activeDialog?.hide()
                        }
                    }
                } else {
                    timeoutTimer.cancel()
                    maxAdManager?.showAd(AdShowListener())
                    activeDialog?.hide()
                }
            }, {
                // Hide the loading dialog.
                activeDialog?.hide()
            })
        }
        // Stored after loadAd returns, so the next foreground entry or a load callback hides this
        // dialog.
        activeDialog = dialog
    }

    private var openAdManager: AppOpenAdManager? = null
    private var maxAdManager: MaxInterstitialManager? = null

    var activeDialog: LoadingDialog? = null
    val timeoutTimer = AutoAdvanceTimer(this)
    /**
     * Written only by the activity lifecycle callbacks registered in onCreate.
     */
    private var currentActivity: Activity? = null

    /**
     * Created on first use; its progress and completion callbacks do nothing, so callers see only
     * the files that appear in filesDir.
     */
    val downloadManager by lazy {
        DownloadManager(this,
            obtainProgress = { currentProgress ->
            },
            obtainDownloadComplete = { filePath ->
            }
        )
    }


    companion object {
        /**
         * The private setter means only App assigns it, which it does at the start of onCreate.
         */
        lateinit var instance: App
            private set
    }

}
