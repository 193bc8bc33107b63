/*
 * Shows a full-screen charging preview over the lock screen. It plays either a Lottie JSON file or
 * an image loaded from the stored "source_anim" value, along with the battery percentage. The
 * preview closes when the charger is unplugged, after a stored timeout, or on touch. It can also
 * loop a stored ringtone. onCreate sets everything up, and onDestroy releases the player and
 * unregisters the receiver.
 */
package com.dalrinex.batterymotion.ui.preview

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.view.GestureDetector
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.dalrinex.batterymotion.App
import com.dalrinex.batterymotion.base.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import common.FileUtils
import app.ui.binding.LottieTextBinding
import imageloader.loadImage
import java.io.FileInputStream

class PreviewAnimActivity : BaseActivity<LottieTextBinding>() {
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Finishes the preview when power is disconnected. It is registered in onCreate and
     * unregistered in onDestroy, so the two calls must stay paired.
     */
    private val disconnectReceiver = object: BroadcastReceiver() {
            override fun onReceive (context: Context?, intent: Intent? ) {
                finish()
            }
        }

    override fun createBinding(): LottieTextBinding {
        return LottieTextBinding.inflate(layoutInflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        // These setters exist only from API 27, so older devices skip the lock-screen and wake-up
        // behaviour here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )



        val filter  = IntentFilter().apply {
            addAction(Intent.ACTION_POWER_DISCONNECTED)
        }

        registerReceiver(disconnectReceiver, filter)


        // A path ending in ".json" is opened as a file stream. Any other value goes to
        // loadImage.
        val source = getSharePreference().sharedPreferences.getString("source_anim", null)!!
        if (source.endsWith(".json")) {
            // If openStream yields null, the animation view stays empty and nothing plays.
            val filterFile = FileUtils.openStream(source) as FileInputStream?
            if (filterFile != null) {
                binding.animationView.run { setAnimation(filterFile, null); playAnimation() }
            }
        } else {
           binding.animationView.loadImage(source)
        }
        binding.messageText.isVisible = getSharePreference().sharedPreferences.getBoolean("SHOW_BATTERY_PERCENT", true)

        //lấy % pin bây h để hiển thị
        (application as App).batteryLevel.observe(this) {
            // The emitted value itself is not read. Each emission reloads the stored
            // "EXTRA_LEVEL", so the text reads "-1%" until that key is written.
            val level = getSharePreference().getInt(-1, "EXTRA_LEVEL")
            binding.messageText.text  = "$level%"

        }


        //set thoi gian tắt sau a giây
        val durationSeconds = getSharePreference().getInt(10, "value_spinner_1")
        // -1 disables auto-close. Otherwise the default 10 waits 10 * 1000 = 10000 ms.
        // lifecycleScope cancels the wait if the activity is destroyed first.
        if (durationSeconds != -1)
        {

            lifecycleScope.launch {
                delay(durationSeconds *1000L)
                finish()
            }
        }
        val gestureDetector = GestureDetector(this, PreviewGestureListener(this@PreviewAnimActivity,0))
        // With value_spinner_2 at its default 0, any tap closes the preview. Any other value hands
        // raw touches to the gesture detector, whose result decides whether the event is consumed.
        if (getSharePreference().getInt(INITIAL_STATE, "value_spinner_2") == INITIAL_STATE)
        {
            binding.root.setOnClickListener {
                finish()
            }
        }
        else  {
            binding.root.setOnTouchListener { view , motionEvent ->
                gestureDetector.onTouchEvent(motionEvent)
            }
        }
        // MediaPlayer.create returns null when the URI can't be prepared, and the safe calls below
        // tolerate that. Looping keeps the sound going until onDestroy releases it.
        if (getSharePreference().sharedPreferences.getBoolean("RINGTONE_PLUGGED_IN", false) && getSharePreference().sharedPreferences.getString("URI_RINGTONE", "").orEmpty().isNotEmpty())
        {
            // Khởi tạo MediaPlayer và phát nhạc chuông
            mediaPlayer = MediaPlayer.create(this, Uri.parse(getSharePreference().sharedPreferences.getString("URI_RINGTONE", "")))
            mediaPlayer?.isLooping = true
            mediaPlayer?.start()

        }



    }



    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
        unregisterReceiver(disconnectReceiver)
    }

    /**
     * Runs after onCreate and on each return to the foreground. It replaces the text with the live
     * 0–100 capacity from BatteryManager, regardless of "EXTRA_LEVEL".
     */
    override fun onResume() {
        super.onResume()
        val bm: BatteryManager = getSystemService(BATTERY_SERVICE) as BatteryManager
        val level: Int = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        binding.messageText.text = "$level%"
    }

    companion object {
        private const val INITIAL_STATE = 0
    }
}
