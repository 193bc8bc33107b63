/*
 * Shows the device's photos or videos as one list that can be filtered by album with a spinner,
 * and passes the chosen item to the next screen. The "arg" argument decides between photos and
 * videos. The view model's loadFile runs a repository query and posts the album groups to albums.
 * The observer then rebuilds the flat list with an empty camera entry at index 0, and the spinner
 * with an "all" entry at index 0, so spinner position p maps to sortedList[p - 1]. Tapping the
 * empty entry starts the camera flow; tapping any other item records selectedPath, which the next
 * button forwards.
 */
package com.dalrinex.batterymotion.ui.custom

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.album.AlbumAdapter
import app.album.AlbumRepository
import model.AlbumGroup
import model.AlbumItem
import app.ui.binding.AlbumBinding
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.base.BaseFragment
import permissions.checkCameraPermission
import messages.showToast
import views.click
import views.hide
import kotlinx.coroutines.launch
import java.io.File

class AlbumFragment : BaseFragment<AlbumBinding>() {

    val viewModel: AlbumViewModel by viewModels()
    val repository by lazy { AlbumRepository(requireContext()) }
    /**
     * Falls back to false when there are no arguments, so the fragment shows photos by default.
     */
    val isVideo by lazy { arguments?.getBoolean("arg") ?: false }
    /**
     * Kept on the fragment rather than the view, so it outlives view recreation; the alpha check
     * at the end of onViewCreated restores the next button's state from it.
     */
    private var selectedPath: String? = null
    private var captureUri: Uri? = null
    var captureFile: File? = null
    override fun createBinding() = AlbumBinding.inflate(layoutInflater)

    private val pickLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // Navigates only when the result is successful and carries data. It forwards a content
            // URI string to the same destination that the next button sends a file path to.
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                val uri: Uri? = data.data
                uri?.let { navigate(R.id.action_albumFragment_to_setAnimFileFragment, it.toString()) }
            }
        }

    private val adapter: AlbumAdapter by lazy {
        AlbumAdapter(::onCheckEvent, isVideo)
    }

    /**
     * The camera result is handled by AlbumFragmentListener with code 1, which receives this
     * fragment.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AlbumFragmentListener(this, 1)::onActivityResult)

    /**
     * The permission request result leads to the camera only when permission is granted; a denial
     * does nothing here.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) launchCamera()
    }

    private fun onCheckEvent(albumItem: AlbumItem) {
        albumItem.run {
            // the empty entry at the top of the list opens the camera
            if(path.isEmpty()){
                requireActivity().checkCameraPermission(permissionLauncher, pickLauncher) {
                    launchCamera()
                }
            }else{
                // Full alpha marks the next button as usable once a real item is picked.
                binding.nextText.alpha = 1F
                selectedPath = path
            }
        }
    }

    private var folderNames: MutableList<String> = mutableListOf()
    private lateinit var sortedList: List<AlbumGroup>

    private fun applySelection(position: Int) {
        // Position 0 is the "all" entry, and -1 means the spinner has no selection yet.
        if (position <= 0) {
            adapter.selectedPosition = folderNames.indexOf(selectedPath)
            adapter.setItems(folderNames.map { AlbumItem(it) })
        } else {
            // The empty camera entry is prepended so that indices match list rows. For example,
            // with paths [a, b] and selectedPath b, the list is ["", a, b] and selectedPosition is
            // 2. The result is -1 when the selection lies in another album.
            adapter.selectedPosition = sortedList[position - 1].paths.toMutableList().apply {
                add(0, "")
            }.indexOf(selectedPath)
            adapter.setItems(sortedList[position - 1].paths.toMutableList().apply { add(0, "") }
                .map { AlbumItem(it) })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.spinner.post {
            binding.spinner.scaleY = 1.25F
        }

        viewModel.loadFile {
            val groups = if (isVideo) {
                repository.groupVideo()
            } else {
                repository.getAlbums()
            }
            // postValue delivers the groups to the main-thread observer below, even if loadFile
            // runs this block off the main thread.
            viewModel.albums?.postValue(groups)
        }

        binding.list.run {
            adapter = this@AlbumFragment.adapter
            setHasFixedSize(true)
        }

        viewModel.albums?.observe(viewLifecycleOwner) { albums ->
            binding.refresh.isRefreshing = false
            // Only the first five characters are compared, so albums whose names share them
            // compare equal. sortedWith is stable, so those keep the repository's order.
            sortedList = albums.sortedWith(Comparator { o1, o2 ->
                String.CASE_INSENSITIVE_ORDER.compare(o1.name.take(5), o2.name.take(5))
            })
            binding.progressBar.hide()
            // Newest first across all albums. Files that no longer exist report lastModified 0 and
            // sort last.
            folderNames = sortedList.flatMap { album ->
                album.paths
            }.sortedByDescending { path ->
                File(path).lastModified()
            }.toMutableList()

            folderNames.add(0, "")

            // Set to -1 when nothing is selected or the selected path is gone after a refresh.
            adapter.selectedPosition = folderNames.indexOf(selectedPath)

            // Before the spinner has an adapter, selectedItemPosition is -1, so the first load
            // shows everything.
            if (binding.spinner.selectedItemPosition <= 0) {
                adapter.setItems(folderNames.map { AlbumItem(it) })
            } else {
                applySelection(binding.spinner.selectedItemPosition)
            }
            // Names longer than 12 characters are cut to their first 12 plus "...", so a
            // 15-character name shows as 12 characters followed by the ellipsis.
            arraySpinner = sortedList.map {
                it.name.run {
                    if (length > 12) {
                        "${this.substring(0, 12)}..."
                    } else this
                }
            }.toMutableList().apply { add(0, getString(R.string.all)) }
                .toTypedArray()

            val spinnerAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, arraySpinner)
            // The position is read before the adapter is replaced, because setting a new adapter
            // resets the selection. It is restored only for a specific album.
            val position = binding.spinner.selectedItemPosition
            binding.spinner.adapter = spinnerAdapter
            if (position > 0) binding.spinner.setSelection(position)
        }

        binding.refresh.setOnRefreshListener(AlbumFragmentListener(this, 3))

        binding.backImage.click {
            popBackStack()
        }

        binding.nextText.click {
            selectedPath?.also {
                navigate(R.id.action_albumFragment_to_setAnimFileFragment, it)
            } ?: run {
                showToast(R.string.please_choose_1_photo)
            }
        }

        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // applySelection runs on the main thread within the fragment's lifecycleScope.
                lifecycleScope.launch {
                    applySelection(position)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        if (selectedPath == null) {
            // Dimmed until an item is picked; tapping it then shows a toast instead of navigating.
            binding.nextText.alpha = 0.2F
        } else {
            binding.nextText.alpha = 1F
        }
    }

    fun launchCamera() {
        val values = ContentValues()
        if(isVideo){
            values.put(MediaStore.Video.Media.TITLE, "captured_video")
            values.put(MediaStore.Video.Media.DESCRIPTION, "Video captured by Camera")
        }else{
            values.put(MediaStore.Images.Media.TITLE, "captured_image")
            values.put(MediaStore.Images.Media.DESCRIPTION, "Image captured by Camera")
        }
        // 2. 创建存储目录
        val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        // The capture goes to the public DCIM/Camera directory, which is created on first use.
        val cameraDir = File(storageDir, "Camera")
        if (!cameraDir.exists()) {
            cameraDir.mkdirs()
        }

        // 3. 创建文件
        if(isVideo){
            // The millisecond timestamp in the name gives each capture a new file.
            captureFile = File(
                cameraDir,
                "captured_video_${System.currentTimeMillis()}.mp4"
            )
        }else{
            captureFile = File(
                cameraDir,
                "captured_image_${System.currentTimeMillis()}.jpg"
            )
        }
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws.
        captureUri = FileProvider.getUriForFile(
            /* context = */ requireContext(),
            /* authority = */ "${requireContext().packageName}.provider",
            /* file = */ captureFile!!
        )

        val intent = if(isVideo){
            Intent(android.provider.MediaStore.ACTION_VIDEO_CAPTURE)
        }else{
            Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
        }
        // EXTRA_OUTPUT tells the camera app to write into captureFile through captureUri instead
        // of returning a thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
        cameraLauncher.launch(intent)
    }

    private lateinit var arraySpinner: Array<String>

    companion object {
        const val ZERO_CODE = 0
    }
}
