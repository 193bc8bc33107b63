/*
 * Shows a full-screen charging preview over the lock screen, using a user-chosen file stored under
 * "source_anim_file". If FileTypes accepts the path as an image, Glide draws it; otherwise it
 * plays in the VideoView, looped and muted. It closes on unplug, after a stored timeout, or on
 * touch, and can loop a ringtone. onCreate builds everything and onDestroy frees the player and
 * receiver.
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
import com.bumptech.glide.Glide
import views.hide
import com.dalrinex.batterymotion.App
import com.dalrinex.batterymotion.base.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.battery.FileTypes
import app.ui.binding.ActivityPreviewAnimFileBinding

class PreviewAnimFileActivity : BaseActivity<ActivityPreviewAnimFileBinding>() {
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Closes the preview on ACTION_POWER_DISCONNECTED. It must be unregistered in onDestroy, which
     * happens even when onCreate returned early, because registration comes before that return.
     */
    private val disconnectReceiver = object: BroadcastReceiver() {
            override fun onReceive (context: Context?, intent: Intent? ) {
                finish()
            }
        }

    override fun createBinding(): ActivityPreviewAnimFileBinding {
        return ActivityPreviewAnimFileBinding.inflate(layoutInflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        // Only API 27 and later get the lock-screen and screen-on behaviour.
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


        // With no stored path, onCreate stops here. No media, percent text, timer, touch handling
        // or ringtone is set up, but the receiver is already active.
        val source = getSharePreference().sharedPreferences.getString("source_anim_file", null)
            ?: return
        if (FileTypes.isReadableImageFile(source))
        {   // hnh anh

            binding.imageView.isVisible = true
            binding.videoView.hide()

            // Glide ties the load to this activity's lifecycle and cancels it when the activity is
            // destroyed.
            Glide.with(this)
                .load(source)
                .into(binding.imageView)

        }
        else  {
            // video
            binding.imageView.hide()
            binding.videoView.isVisible = true
            binding.videoView.setVideoURI(Uri.parse(source))
            // Looping and zero volume are applied once the video is prepared, so the clip repeats
            // silently and any ringtone is the only sound.
            binding.videoView.setOnPreparedListener{
                it.isLooping =true
                it.setVolume(
                    0f,
                    0f
                )
            }
            binding.videoView.start()
        }

        binding.tvPercent.isVisible = getSharePreference().sharedPreferences.getBoolean("SHOW_BATTERY_PERCENT", true)

        //lấy % pin bây h để hiển thị
        (application as App).batteryLevel.observe(this) {
            // The emitted value is ignored, and the stored "EXTRA_LEVEL" is shown instead, reading
            // "-1%" while unset.
            val level = getSharePreference().getInt(-1, "EXTRA_LEVEL")
            binding.tvPercent.text  = "$level%"

        }


        //set thoi gian tắt sau a giây
        val durationSeconds = getSharePreference().getInt(10, "value_spinner_1")
        // -1 keeps the preview open. The default of 10 closes it after 10000 ms, unless
        // lifecycleScope cancels the wait on destroy.
        if (durationSeconds != -1)
        {

            lifecycleScope.launch {
                delay(durationSeconds *1000L)
                finish()
            }
        }
        val gestureDetector = GestureDetector(this, PreviewGestureListener(this@PreviewAnimFileActivity,1))
        // A value_spinner_2 of 0 (the default) makes any tap close the preview. Other values route
        // touches through the gesture detector built with mode 1.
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
        // Only the flag is checked here. The URI is read with "" as the default, and
        // MediaPlayer.create returns null if it can't be prepared, which the safe calls absorb.
        if (getSharePreference().sharedPreferences.getBoolean("RINGTONE_PLUGGED_IN", false))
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
     * Each resume replaces the text with the current capacity percentage read from BatteryManager.
     */
    override fun onResume() {
        super.onResume()
        val bm: BatteryManager = getSystemService(BATTERY_SERVICE) as BatteryManager
        val level: Int = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        binding.tvPercent.text = "$level%"
    }

    companion object {
        private const val INITIAL_STATE = 0
    }
}
