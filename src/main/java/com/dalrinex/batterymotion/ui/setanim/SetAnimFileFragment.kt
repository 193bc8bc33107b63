/*
 * Previews a chosen animation and, once the user confirms, stores it in preferences as the active
 * animation file. The path argument picks the flow: image files are drawn with Glide, and anything
 * else plays in a looping ExoPlayer, with remote URLs read through the auth data source factory. A
 * download of the path starts when the view is created, and its result lands in savedPath; if the
 * user has already confirmed a URL by then, the download callback finishes the set. Setting needs
 * overlay permission, so the set button routes through the permission dialog and the settings
 * launcher when it is missing.
 */
package com.dalrinex.batterymotion.ui.setanim

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.webkit.URLUtil
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import views.hide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.dalrinex.batterymotion.App
import com.dalrinex.batterymotion.base.BaseFragment
import com.dalrinex.batterymotion.ui.dialog.PermissionDialog
import com.dalrinex.batterymotion.ui.dialog.SetAnimDialog
import com.dalrinex.batterymotion.ui.dialog.SetSuccessfullyDialog
import com.dalrinex.batterymotion.ui.splash.TutorialActivity
import com.dalrinex.batterymotion.utils.FileDownloader
import com.dalrinex.batterymotion.ui.MainActivity
import databinding.FragmentSetAnimFileBinding
import extensions.FlowCollectors
import app.battery.FileTypes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ads.LoadingDialog
import app.animation.AuthDataSourceFactory
import media.PlayerListener
import m3.s
import java.io.File

class SetAnimFileFragment : BaseFragment<FragmentSetAnimFileBinding>() {

    /**
     * Read lazily from the "arg" argument; the !! throws on first access, in onViewCreated, if the
     * fragment was created without it.
     */
    private val path: String by lazy { arguments?.getString("arg")!! }

    private var player: ExoPlayer? = null
    private var progressDialog: LoadingDialog? = null
    /**
     * Stays null until the download callback runs, and the set dialog checks it to choose between
     * finishing at once and showing the loading dialog.
     */
    private var savedPath: String? = null
    /**
     * Marks that the user confirmed a URL before its download finished, so the download callback
     * knows to complete the set itself.
     */
    private var fromUrl: Boolean = false
    val mediaOptions = s().apply {
        e = true
    }
    private val mediaSourceFactory = AuthDataSourceFactory(this)

    private val downloadManager by lazy {
        FileDownloader(App.instance, {}, {})
    }

    private var overlayDialog: PermissionDialog? = null

    /**
     * Lazy so requireContext is only called after the fragment is attached. On confirm, a URL uses
     * the downloaded path if it is ready, or else shows the progress dialog and leaves the rest to
     * the download callback; a local path is first copied into app storage.
     */
    private val setAnimDialog by lazy {
        SetAnimDialog(requireContext()) {
            lifecycleScope.launch {
                if (URLUtil.isValidUrl(path)) {
                    fromUrl = true
                    savedPath?.let {
                        // Writing source_anim_file while clearing source_anim selects this file as
                        // the animation, and setMuteAnim gets the current value that the music
                        // button toggles.
                        preference.putString("source_anim_file", it)
                        preference.putString("source_anim", null)
                        preference.setMuteAnim(loopEnabled)
                        val activity = requireActivity()

                        SetSuccessfullyDialog(activity) {
                            MainActivity.start(requireActivity())
                        }.show()
                    } ?: progressDialog?.show()
                } else {
                    // A null result, meaning the source file does not exist, stores nothing and
                    // shows no dialog.
                    val filePath = saveFile()

                    filePath?.let {
                        // Moves back to the main thread for the preference writes and the dialog
                        // after the IO copy.
                        withContext(Dispatchers.Main) {
                            preference.putString("source_anim_file", filePath)
                            preference.putString("source_anim", null)
                            preference.setMuteAnim(loopEnabled)
                            val activity = requireActivity()

                            SetSuccessfullyDialog(activity) {
                                MainActivity.start(requireActivity())
                            }.show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts. When
     * the user returns from settings without granting the permission, the dialog is shown again
     * and can relaunch the same intent.
     */
    private val overlayPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (!Settings.canDrawOverlays(context)) {
                PermissionDialog(requireContext()) {
                    overlayPermissionLauncher.launch(
                        Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:${requireContext().packageName}")
                        )
                    )
                }.also {
                    overlayDialog = it
                    it.show()
                }
            }
        }

    override fun createBinding() = FragmentSetAnimFileBinding.inflate(layoutInflater)

    // Copies a local animation into the app's files directory and returns its new path.
    private suspend fun saveFile(): String? = withContext(Dispatchers.IO) {
        // For example, a path of /sdcard/a.mp4 maps to a.mp4 inside filesDir, keeping only the
        // file name.
        val file = File(path)
        val destination = File("${requireContext().filesDir}/${file.name}")
        // A file that already sits at its destination is returned as is, so a file is never copied
        // onto itself.
        if (path == destination.path) {
            path
        } else if (file.exists()) {
            // Overwrite is true, so an earlier copy with the same name is replaced.
            file.copyTo(destination, true)
            destination.path
        } else {
            null
        }
    }

    private fun releasePlayer() {
        player?.release()
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
        player = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the common.register call made in onViewCreated.
        common.unregister(this)
        releasePlayer()
        player = null
    }

    companion object {
        const val requestCode = 0
    }

    /**
     * Starts true and flips on each tap of imgMusic; the value at set time is what gets passed to
     * setMuteAnim.
     */
    private var loopEnabled: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            with(toolbar) {
                imgOption.visibility = View.VISIBLE
                tvTitle.visibility = View.INVISIBLE
                FlowCollectors.setOnSafeClickListener(imgBack) { popBackStack() }
            }

            FlowCollectors.setOnSafeClickListener(tvSet) {
                // With permission granted the confirm dialog opens directly; otherwise the user is
                // first sent to the overlay settings screen.
                if (Settings.canDrawOverlays(context)) {
                    setAnimDialog.show()
                } else {
                    PermissionDialog(requireContext()) {
                        overlayPermissionLauncher.launch(
                            Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:${requireContext().packageName}")
                            )
                        )
                    }.also {
                        overlayDialog = it
                        it.show()
                    }
                }
            }
            root.setOnClickListener {
                // Tapping anywhere on the root toggles grView between visible and gone.
                grView.visibility = if (grView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }

            FlowCollectors.setOnSafeClickListener(toolbar.imgOption) {
                startActivity(Intent(context, TutorialActivity::class.java))
            }

            imgMusic.setOnClickListener {
                loopEnabled = !loopEnabled
            }
        }

        // Images hide the player and music button; every other path is treated as video and shows
        // them.
        if (FileTypes.isReadableImageFile(path)) {
            with(binding) {
                with(imgMusic) {
                    this.hide()
                }
                with(imageView) {
                    visibility = View.VISIBLE
                }
                with(playerView) {
                    this.hide()
                }
            }
            Glide.with(requireContext()).load(path).into(binding.imageView)
        } else {
            with(binding) {
                with(imgMusic) {
                    visibility = View.VISIBLE
                }
                with(imageView) {
                    this.hide()
                }
                with(playerView) {
                    visibility = View.VISIBLE
                }
            }

            val factories = ArrayList<MediaSource>()
            // Remote URLs use the field factory and local paths use the default one; the local
            // name shadows the field, which is why this is used.
            val mediaSourceFactory: DataSource.Factory =
                if (URLUtil.isValidUrl(path)) this.mediaSourceFactory
                else DefaultDataSource.Factory(requireContext())

            factories.add(
                ProgressiveMediaSource.Factory(mediaSourceFactory)
                    .createMediaSource(MediaItem.fromUri(Uri.parse(path)))
            )
            // Releases any existing player before a new one is built and assigned.
            releasePlayer()
            MainScope().launch {
                val exoPlayer = ExoPlayer.Builder(requireContext()).build()
                player = exoPlayer
                exoPlayer.setMediaSources(factories)

                player?.prepare()
                // REPEAT_MODE_ONE loops the single source, and playWhenReady starts playback as
                // soon as preparation ends.
                player?.repeatMode = Player.REPEAT_MODE_ONE
                player?.playWhenReady = true
                player?.play()

                with(binding) {
                    // Attaching the player to playerView makes the video visible in the preview.
                    playerView.player = player
                    playerView.requestFocus()
                }
                player?.addListener(PlayerListener())
            }
        }

        requireActivity().application.let {
            it as App
        }.batteryLevel.observe(viewLifecycleOwner) {
            // Each battery level change refreshes the label from the EXTRA_LEVEL preference, not
            // from the emitted value.
            binding.tvPercent.text = "${preference.getInt(100, "EXTRA_LEVEL")}%"
        }

        common.register(this)

        // Created before the download starts so the set dialog can show it while it waits for
        // savedPath.
        progressDialog = requireActivity().let { activity -> LoadingDialog(activity) }
        lifecycleScope.launch {
            // The download is started for every path, local or remote, and its callback receives
            // the saved file path.
            downloadManager.download(path) {
                MainScope().launch {
                    progressDialog?.dismiss()
                    savedPath = it
                    // Only a confirm that arrived before the download finished is completed here;
                    // otherwise savedPath waits for the set dialog.
                    if (fromUrl) {
                        preference.putString("source_anim_file", it)
                        preference.putString("source_anim", null)
                        preference.setMuteAnim(loopEnabled)
                        val activity = requireActivity()

                        SetSuccessfullyDialog(activity) {
                            MainActivity.start(requireActivity())
                        }.show()
                    }
                }
            }
        }
    }
}
