/*
 * Shows one wallpaper image, given as the "arg" string argument, and lets the user save it to the
 * public Downloads folder or open it. When the argument is a valid URL, the image is loaded
 * remotely and a background download starts in onViewCreated. Taps that arrive before the download
 * finishes set openAfterDownload or saveAfterDownload and show the loading dialog, and the
 * download callback then carries out that pending action. A local path is used directly with no
 * download. The register call in onViewCreated is paired with unregister in onDestroyView.
 */
package com.dalrinex.batterymotion.ui.wallpaper

import android.os.Bundle
import android.os.Environment
import android.view.View
import android.webkit.URLUtil
import androidx.lifecycle.lifecycleScope
import binding.FragmentSetWallPaperBinding
import com.dalrinex.batterymotion.App
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.ads.IdAdsEnum
import com.dalrinex.batterymotion.base.BaseFragment
import com.dalrinex.batterymotion.extentions.loadBanner80
import com.dalrinex.batterymotion.utils.FileDownloader
import app.ads.LoadingDialog
import common.register
import common.unregister
import extensions.clickWithAnimation
import imageloader.loadImage
import imageloader.loadLocalImage
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import messages.showToast
import views.hide
import views.visible

class SetWallPaperFragment : BaseFragment<FragmentSetWallPaperBinding>() {

    /**
     * Throws if the fragment was created without an "arg" string, and it is first read in
     * onViewCreated.
     */
    private val dataImage: String by lazy {
        arguments?.getString("arg")!!
    }

    private val downloadManager by lazy {
        FileDownloader(
            context = App.instance,
            onProgress = { },
            onCompleted = { }
        )
    }

    private var loadingDialog: LoadingDialog? = null
    /**
     * Stays null until the download callback stores the local file path; the button handlers check
     * it to decide whether to act now or wait.
     */
    private var downloadedPath: String? = null
    private var openAfterDownload = false
    private var saveAfterDownload = false
    override fun createBinding(): FragmentSetWallPaperBinding {
        return FragmentSetWallPaperBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().loadBanner80(binding.frameBanner, IdAdsEnum.BANNER_WALLPAPER)
        binding.toolbar.tvTitle.visibility = View.INVISIBLE

        binding.toolbar.image.clickWithAnimation {
            popBackStack()
        }

        binding.image.setOnClickListener {
        }

        binding.imgDownload.clickWithAnimation {
            if (URLUtil.isValidUrl(dataImage)) {
                saveAfterDownload = true
                // If the file is already downloaded, it is copied at once; otherwise the dialog is
                // shown and the copy is left to the download callback.
                downloadedPath?.apply { copyToDownload(this) } ?: loadingDialog?.show()
            } else {
                copyToDownload(dataImage)
            }
        }

        binding.tvSet.clickWithAnimation {
            if (URLUtil.isValidUrl(dataImage)) {
                openAfterDownload = true
                downloadedPath?.apply { requireContext().openFile(File(this)) } ?: loadingDialog?.show()
            } else {
                requireContext().openFile(File(dataImage))
            }
        }

        if (URLUtil.isValidUrl(dataImage)) {
            binding.image.loadImage(dataImage)
            binding.imgDownload.visible()
        } else {
            binding.image.loadLocalImage(dataImage)
            binding.imgDownload.hide()
        }
        register(this)
        loadingDialog = LoadingDialog(requireActivity())

        // Remote images are fetched first; a pending open or save runs once the file is ready.
        if (URLUtil.isValidUrl(dataImage))
            lifecycleScope.launch {
                downloadManager.download(dataImage) {
                    MainScope().launch {
                        loadingDialog?.dismiss()
                        downloadedPath = it
                        // Open takes priority: if both flags were set before the download ended,
                        // the file is only opened and is not saved.
                        if (openAfterDownload) {
                            requireContext().openFile(File(downloadedPath!!))
                        } else if (saveAfterDownload) {
                            copyToDownload(it)
                        }
                    }
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated.
        unregister(this)
    }

    private fun copyToDownload(path: String) {
        val downloadDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // The destination keeps the source's last path segment, so /data/x/cat.png becomes
        // Downloads/cat.png; the overwrite flag on copyTo replaces an existing file with that
        // name.
        val filename = path.substringAfterLast("/")
        val destinationFile = File("$downloadDir/$filename")
        try {
            val sourceFile = File(path)
            sourceFile.copyTo(destinationFile, true)
            // The success toast appears one second after the copy; any exception from the copy
            // shows the error toast instead.
            lifecycleScope.launch {
                delay(1000)
                showToast(R.string.downloaded)
            }
        } catch (th: Exception) {
            showToast(R.string.error)
        }
    }
}
