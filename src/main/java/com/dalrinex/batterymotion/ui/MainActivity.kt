/*
 * Hosts the main screen: a navigation host driven by a bottom bar, a home banner ad and a battery
 * receiver. onCreate links bar taps to NavigationUI, sends destination changes to MainNavListener
 * and BottomBarListener, and registers the receiver that onDestroy unregisters.
 */
package com.dalrinex.batterymotion.ui

import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.ads.loadBanner
import com.dalrinex.batterymotion.ads.IdAdsEnum
import com.dalrinex.batterymotion.base.BaseActivity
import com.dalrinex.batterymotion.receiver.BatteryReceiver
import app.battery.BatteryInfoFormatter
import app.ui.binding.BottomNavBinding
import callback.BackPressCallback
import ui.BottomBarListener
import ui.MainNavListener
import java.lang.ref.WeakReference

class MainActivity : BaseActivity<BottomNavBinding>() {

    companion object {
        /**
         * Process-wide flag shared by all instances; it resets only when the process restarts.
         */
        var isFirstLaunch = true

        /** Opens the main screen on its home destination, closing any screens above it. */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
    }

    var mediaPlayer: MediaPlayer? = null

    private val batteryUtils: BatteryInfoFormatter by lazy {
        BatteryInfoFormatter(this)
    }
    private val alarmManager: AlarmManager by lazy {
        ContextCompat.getSystemService(this, AlarmManager::class.java)!!
    }

    override fun createBinding(): BottomNavBinding {
        return BottomNavBinding.bind(layoutInflater.inflate(R.layout.activity_main, null, false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if nav_host_fragment is missing or is not a NavHostFragment.
        val finalHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = finalHost.navController

        loadBanner(binding.frameBanner, IdAdsEnum.BANNER_HOME)


        navController.addOnDestinationChangedListener(MainNavListener(this))
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            NavigationUI.onNavDestinationSelected(item, navController)
        }
        // The bar goes through a WeakReference so the listener held by the NavController does not
        // keep the view alive.
        WeakReference<NavigationBarView>(binding.bottomNavigationView).let {
            navController.addOnDestinationChangedListener(BottomBarListener(it, navController))
        }
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_CHANGED)
        }
        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery state at
        // once.
        registerReceiver(batteryReceiver, filter)

        // Runs on every creation, so the settings screen reopens on each launch until exact alarms
        // are allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:$packageName")))
        }
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 3))
    }

    override fun onDestroy() {
        unregisterReceiver(batteryReceiver)
        super.onDestroy()
    }

    /**
     * Property initializers run at construction, so this exists before onCreate registers it, even
     * though it is declared last.
     */
    private val batteryReceiver = BatteryReceiver(this, 9)
}
