/*
 * Lists the ringtone choices that exist as MP3 files in internal storage and plays one when it is
 * picked. The adapter callbacks share a single MediaPlayer. Play releases the previous player,
 * creates a new one for the chosen path and saves that path under URI_RINGTONE, while pause only
 * pauses the current player. On view creation, the two switches are restored from preferences, and
 * the saved path is matched against the listed files to preselect a row. The player is released in
 * onDestroy.
 */
package com.dalrinex.batterymotion.ui.sound

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.dalrinex.batterymotion.base.BaseFragment
import app.sound.SoundAdapter
import app.sound.SoundCheckListener
import app.ui.binding.FragmentSoundBinding
import contract.RequestPermissionsContract
import contract.StartActivityContract
import permission.checkPermission
import java.io.File

class SoundFragment : BaseFragment<FragmentSoundBinding>() {

    private var mediaPlayer: MediaPlayer? = null

    private val adapter by lazy {
        // The old player is released before a new one is created, so repeated picks keep at most
        // one player alive.
        SoundAdapter(onPause = {
            mediaPlayer?.pause()
        }, onPlay = { p ->
            mediaPlayer?.release()
            mediaPlayer = null
            mediaPlayer = MediaPlayer.create(
                requireContext(), Uri.parse(p)
            )
            if (mediaPlayer == null) {
                // MediaPlayer.create returns null when the path cannot be opened. In that case
                // checkPermission is called with both launchers instead of starting playback
                // directly.
                requireActivity().checkPermission(ringtoneLauncher,permissionLauncher) {
                    mediaPlayer?.run {
                        start()
                        preference.putString("URI_RINGTONE", p)
                    }
                }
            } else {
                mediaPlayer?.start()
                preference.putString("URI_RINGTONE", p)
            }
        })
    }

    override fun createBinding(): ViewBinding {
        return FragmentSoundBinding.inflate(layoutInflater)
    }

    private val ringtoneLauncher = registerForActivityResult(
        RequestPermissionsContract()
    ) {

    }
    private val permissionLauncher = registerForActivityResult(
        StartActivityContract()
    ) {

    }


    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val checkFullCharge =
            preference.sharedPreferences.getBoolean("RINGTONE_FULL_CHARGE", false)
        binding.swFullCharge.isChecked = checkFullCharge
        val checkPluggedIn =
            preference.sharedPreferences.getBoolean("RINGTONE_PLUGGED_IN", false)
        binding.swPluggedIn.isChecked = checkPluggedIn
        val uri =
            preference.sharedPreferences.getString("URI_RINGTONE", "")

        val nameResource = listOf(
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
        // Each name maps to an absolute path of the form filesDir/name.mp3. This is the same
        // string form that is saved under URI_RINGTONE, which lets indexOf below match it.
        val paths = nameResource.map {
            "${requireContext().filesDir.path}/$it.mp3"
        }
        // Only sounds whose files exist in internal storage are listed
        val uriList = paths.filter {
            val file = File(it)
            file.exists()
        }
        // indexOf returns -1 when nothing is saved, since the default is an empty string, or when
        // the saved file is no longer in the filtered list. In either case selectedPosition
        // receives -1.
        val index = uriList.indexOf(uri)

        adapter.selectedPosition = index

        adapter.updateItems(uriList)

        binding.rcvSound.setHasFixedSize(true)

        binding.rcvSound.adapter = adapter

        // Both switches use SoundCheckListener and differ only in the second argument: 0 for full
        // charge and 1 for plugged in.
        binding.swFullCharge.setOnCheckedChangeListener(
            SoundCheckListener(this, 0)
        )
        binding.swPluggedIn.setOnCheckedChangeListener(
            SoundCheckListener(this, 1)
        )

    }

    companion object {
        const val defaultIndex = 0
    }
}
