/*
 * Acts as an album screen's swipe-to-refresh listener and its activity-result callback, with mode
 * choosing how results are read: 0 re-checks camera permission after returning from another
 * activity, 1 handles a finished capture, and any other value handles a permission answer. A
 * capture is scanned, copied into app-private storage, swapped into the fragment's captureFile and
 * sent by path to the next screen, so captureFile must be set before the camera returns.
 */
package com.dalrinex.batterymotion.ui.custom

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.base.BaseFragment.Companion.navigate
import app.album.MediaScanListener
import java.io.File

/**
 * [mode] 0: activity result after which the camera permission is checked again,
 * 1: result of the camera capture, any other value: result of the permission request.
 */
class AlbumFragmentListener(
    private val fragment: AlbumFragment,
    private val mode: Int
) : ActivityResultCallback<Any?>, SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.viewModel.loadFile(AlbumFragmentLoadFileCallback(fragment))
    }

    override fun onActivityResult(o: Any?) {
        when (mode) {
            0 -> {
                o as ActivityResult
                // The ActivityResult content is ignored, and the grant state is queried directly.
                val result = ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                if (result) {
                    fragment.launchCamera()
                }
            }
            1 -> {
                o as ActivityResult
                try {
                    // A cancelled capture leaves a missing or empty file with length 0, so nothing
                    // happens.
                    if (fragment.captureFile!!.length() > 0) {
                        MediaScannerConnection.scanFile(
                            fragment.requireContext(),
                            arrayOf(fragment.captureFile!!.path),
                            null,
                            MediaScanListener(0)
                        )
                        val pathNeedToCrop =
                            "${fragment.requireContext().filesDir}/${fragment.captureFile!!.name}"
                        val fileCropCopy = File(pathNeedToCrop)
                        // copyTo doesn't overwrite, so an existing file with this name throws, the
                        // catch swallows it and no navigation happens.
                        fragment.captureFile!!.copyTo(fileCropCopy)
                        fragment.captureFile = fileCropCopy

                        fragment.navigate(
                            R.id.action_albumFragment_to_setAnimFileFragment,
                            fileCropCopy.path
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // Expects a Boolean grant flag.
                o as Boolean
                if (o) {
                    fragment.launchCamera()
                }
            }
        }
    }

}
