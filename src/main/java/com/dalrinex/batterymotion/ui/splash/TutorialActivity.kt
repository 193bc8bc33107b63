/*
 * Drives a setup screen that shows how far the user has got in granting overlay permission and
 * battery-optimization exemption. onCreate sets the title, computes the starting progress and
 * wires the clicks. Overlay rows open the overlay settings screen, and battery rows open the
 * system exemption request for this package. Each launcher's result only calls updateProgress,
 * which reads both permission states again from the system and rewrites the progress bar, summary
 * text, strikethroughs and switches.
 */
package com.dalrinex.batterymotion.ui.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan

import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding

import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.ads.loadShowNativeView
import com.dalrinex.batterymotion.ads.IdAdsEnum
import com.dalrinex.batterymotion.base.BaseActivity
import com.dalrinex.batterymotion.ui.MainActivity

import app.ui.binding.NativeAdSmallBinding

import extensions.onClick

class TutorialActivity : BaseActivity<NativeAdSmallBinding>() {
    /**
     * Setup progress in percent. Only updateProgress changes it, rebuilding it from scratch on
     * each call.
     */
    private var percent = INITIAL_VALUE

    /**
     * Launchers are created at construction because registerForActivityResult must run before the
     * activity is started. The returned result is ignored.
     */
    private val overlayLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            updateProgress()
        }

    private val batteryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            updateProgress()
        }

    override fun createBinding(): ViewBinding {
        val binding =
            NativeAdSmallBinding
                .inflate(
                    layoutInflater,
                    null,
                    false,
                )

        return binding
    }

    // Each granted permission adds its share to the setup progress and strikes through its step.
    private fun updateProgress() {
        // Resetting first stops repeated calls from adding up. Both permissions granted gives 40 +
        // 20 = 60, overlay alone gives 40, and neither gives 0.
        percent = INITIAL_VALUE

        if (Settings.canDrawOverlays(this)) {
            percent += 40
            // Rebuilding from the plain string drops any earlier span, so repeated calls do not
            // stack strikethroughs.
            val original = binding.titleCta.text.toString()
            val spannable = SpannableString(original)
            spannable.setSpan(
                StrikethroughSpan(),
                0,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            binding.titleCta.text = spannable
            binding.headerBinding.switchButton.isChecked = true
        }

        val powerManager = getSystemService(POWER_SERVICE) as PowerManager
        // If this package is exempt from battery optimizations, 20 is added and the price row and
        // footer switch are marked.
        if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
            percent += 20
            val original = binding.priceCta.text.toString()
            val spannable = SpannableString(original)
            spannable.setSpan(
                StrikethroughSpan(),
                0,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            binding.priceCta.text = spannable
            binding.footerBinding.switchButton.isChecked = true
        }

        // Fills the resource's format placeholder with the percent plus a literal sign, e.g.
        // "40%".
        val text =
            getString(R.string.charging_animation_setting_complete_s)
                .format("$percent%")
        binding.actionCta.text = text
        binding.progressBar.progress = percent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbarBinding.tvGem.text = getString(R.string.setup_tutorial)
        updateProgress()

        binding.toolbarBinding.frame.onClick { finish() }

        binding.titleCta.setOnClickListener {
            overlayLauncher.launch(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION))
        }

        binding.subtitleCta.setOnClickListener {
            // The package: URI names this app as the one asking to be exempted.
            batteryLauncher.launch(Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:$packageName")))
        }

        // Opens MainActivity with the isWallpaper extra set to true. This screen is not finished,
        // so it stays on the back stack.
        binding.wallpaperBinding.wallpaperLayout.onClick {
            Intent(this, MainActivity::class.java).apply {
                putExtra("isWallpaper", true)
                startActivity(this)
            }
        }
        binding.priceCta.setOnClickListener {
            batteryLauncher.launch(Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:$packageName")))
        }
        binding.headerBinding.frame.setOnClickListener {
            overlayLauncher.launch(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION))
        }
        binding.footerBinding.frame.setOnClickListener {
            batteryLauncher.launch(Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:$packageName")))
        }
        // Loads the NATIVE_TUTORIAL native ad into the small native view. Both callbacks passed
        // here are empty.
        binding.nativeSmallView.loadShowNativeView(
            {
            },
            {
            },
            IdAdsEnum.NATIVE_TUTORIAL,
        )
    }

    companion object {
        private const val INITIAL_VALUE = 0
    }
}
