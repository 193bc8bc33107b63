/*
 * Previews the animation named by the "arg" argument and lets the user apply it as the saved
 * animation source. Playback picks a path by suffix and by whether a local file exists: a Lottie
 * JSON stream, an OkHttp download, or the loadFile/loadUrl helpers. Separately, FileDownloader
 * fetches the same source and stores the result in animFilePath. The set dialog and the download
 * callback share animFilePath and applyAfterDownload, and whichever of the two finishes second
 * writes the preferences.
 */
package com.dalrinex.batterymotion.ui.setanim

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.dalrinex.batterymotion.App
import com.dalrinex.batterymotion.ads.IdAdsEnum
import com.dalrinex.batterymotion.base.BaseFragment
import com.dalrinex.batterymotion.extentions.loadBanner80
import com.dalrinex.batterymotion.ui.MainActivity
import com.dalrinex.batterymotion.ui.dialog.PermissionDialog
import com.dalrinex.batterymotion.ui.dialog.SetAnimDialog
import com.dalrinex.batterymotion.ui.dialog.SetSuccessfullyDialog
import com.dalrinex.batterymotion.ui.splash.TutorialActivity
import com.dalrinex.batterymotion.utils.FileDownloader
import common.FileUtils
import common.register
import common.unregister
import databinding.FragmentSetAnimJsonBinding
import app.ads.LoadingDialog
import app.animation.AnimDownloadCallback
import download.AnimDownloadInterceptor
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import lottieext.loadFile
import lottieext.loadUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import extensions.onClick

class SetAnimJsonFragment : BaseFragment<FragmentSetAnimJsonBinding>() {
    /**
     * The !! throws if the fragment was created without an "arg" string; being lazy, it is first
     * read in onViewCreated.
     */
    private val dataImage by lazy { arguments?.getString("arg")!! }
    private val downloadManager by lazy {
        FileDownloader(App.instance, { }) {

        }
    }
    private var loadingDialog: LoadingDialog? = null
    /**
     * Stays null until the download callback runs, which decides whether confirming the dialog
     * saves at once or waits.
     */
    private var animFilePath: String? = null
    override fun createBinding(): FragmentSetAnimJsonBinding {
        return FragmentSetAnimJsonBinding.inflate(layoutInflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregister(this)
    }

    private val setAnimDialog by lazy {
        SetAnimDialog(requireContext()) {
            // Set before the null check so that a download that finishes later still applies the
            // animation.
            applyAfterDownload = true
            if (animFilePath != null) {
                // The file key is cleared and the downloaded path is stored under "source_anim",
                // the same pair the download callback writes.
                preference.putString("source_anim_file", null)
                preference.putString("source_anim", animFilePath)
                SetSuccessfullyDialog(requireActivity()) { MainActivity.start(requireActivity()) }.show()
            } else {
                // the file is still downloading; it is applied once the download finishes
                loadingDialog?.show()
            }
        }
    }
    /**
     * Nothing here resets it to false, so once the dialog is confirmed every later download
     * completion applies the animation.
     */
    private var applyAfterDownload = false
    private var overlayPermissionDialog: PermissionDialog? = null
    /**
     * Created as a field initializer because the Activity Result API requires registration before
     * the fragment is started.
     */
    private val overlayPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only dismisses the prompt when permission was granted; the user must tap set again
            // to reach the dialog.
            if (Settings.canDrawOverlays(context)) {
                overlayPermissionDialog?.dismiss()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().loadBanner80(binding.frameBanner, IdAdsEnum.BANNER_PREVIEW)
        binding.toolbar.imgOption.isVisible = true
        binding.toolbar.tvTitle.isInvisible = true

        binding.toolbar.image.onClick {
            popBackStack()
        }
        binding.tvSet.onClick {
            if (!Settings.canDrawOverlays(context)) {
                overlayPermissionDialog = PermissionDialog(requireContext()) {
                    val intent = Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:${requireContext().packageName}")
                    )
                    overlayPermissionLauncher.launch(intent)
                }.apply { show() }
            } else {
                setAnimDialog.show()
            }
        }
        // Tapping anywhere on the root toggles the grView group between shown and hidden.
        binding.root.setOnClickListener { binding.grView.isVisible = !binding.grView.isVisible }
        binding.toolbar.imgOption.onClick {
            startActivity(Intent(context, TutorialActivity::class.java))
        }
        // For a local .json file, the stream is passed with a null cache key; for a remote one,
        // the request goes through AnimDownloadInterceptor and is handled by AnimDownloadCallback,
        // which receives this fragment.
        if (dataImage.endsWith(".json")) {
            if (File(dataImage).exists()) {
                FileUtils.openStream(dataImage)?.let {
                    binding.lottie.setAnimation(it, null)
                }
            } else {
                val client = OkHttpClient.Builder()
                    .addInterceptor(AnimDownloadInterceptor())
                    .build()
                client.newCall(
                    Request.Builder().url(dataImage).build()
                ).enqueue(AnimDownloadCallback(this))
            }
        } else {
            if (File(dataImage).exists()) {
                binding.lottie.loadFile(dataImage)
            } else {
                binding.lottie.loadUrl(dataImage)
            }
        }

        (requireActivity().application as App).batteryLevel.observe(viewLifecycleOwner) {
            // The emitted value is not used; each emission only triggers a fresh read of the level
            // from preference.
            val level = preference.getInt(100, "EXTRA_LEVEL")
            binding.tvPercent.text = "$level%"
        }
        // Paired with unregister in onDestroyView.
        register(this)
        loadingDialog = LoadingDialog(requireActivity())
        lifecycleScope.launch {
            // Runs for local and remote sources alike, and its result only feeds animFilePath.
            downloadManager.download(dataImage) { file ->
                MainScope().launch {
                    loadingDialog?.dismiss()
                    animFilePath = file
                    // For example, if the user confirms while the download is still running, the
                    // loading dialog is shown; when the file arrives, this branch saves it and
                    // shows the success dialog.
                    if (applyAfterDownload) {
                        preference.putString("source_anim_file", null)
                        preference.putString("source_anim", animFilePath)
                        SetSuccessfullyDialog(requireActivity()) { MainActivity.start(requireActivity()) }.show()
                    }
                }
            }
        }
    }

    companion object
}
