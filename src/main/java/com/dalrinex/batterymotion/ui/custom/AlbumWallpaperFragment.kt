/*
 * Lists image paths from the device's albums, lets the user pick one, and passes the chosen path
 * to the wallpaper-setting screen. Albums are loaded by a view-model callback that asks the
 * repository and posts the result to a LiveData. The observer sorts the groups, flattens them into
 * an "all" list, rebuilds the album spinner and refills the grid adapter. An empty path at index 0
 * of every shown list acts as a camera entry that checks permission and then starts a capture.
 * selectedPath is shared by the grid click, the observer, the spinner handler and the next button.
 */
package com.dalrinex.batterymotion.ui.custom

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.album.AlbumAdapter
import app.album.AlbumRepository
import app.album.FirstLetterComparator
import app.runnables.ActionRunnable
import app.ui.binding.AlbumBinding
import views.hide
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.base.BaseFragment
import contract.GalleryContract
import contract.StartActivityContract
import java.io.File
import messages.showToast
import model.AlbumGroup
import model.AlbumItem
import permissions.checkCameraPermission
import sorting.ItemComparator
import extensions.onClick

class AlbumWallpaperFragment : BaseFragment<AlbumBinding>() {

    val viewModel: AlbumViewModel by viewModels()

    /** user choose path */
    private var selectedPath: String? = null

    /**
     * Lazy, so requireContext is only called on first use, once the fragment is attached.
     */
    val repository: AlbumRepository by lazy {
        AlbumRepository(requireContext())
    }

    private val storagePermissionLauncher = registerForActivityResult(
        StartActivityContract(),
        AlbumWallpaperFragmentListener(this, 0)::onActivityResult
    )

    private val adapter: AlbumAdapter by lazy {
        AlbumAdapter({ item ->
            val path = item.path
            // The empty path is the placeholder that the observer and onAlbumSelected put at index
            // 0, so tapping it opens the camera instead of selecting a photo.
            if (path == "") {
                requireActivity().checkCameraPermission(
                    galleryLauncher,
                    storagePermissionLauncher
                ) {
                    openCamera()
                }

            } else {
                // Full opacity shows the next button as usable, the opposite of the 0.2 alpha set
                // in onViewCreated while nothing is chosen.
                binding.nextText.alpha = 1f
                selectedPath = path
            }
        }, false)
    }
    /**
     * Set by openCamera and kept in fields so the capture target still exists after that method
     * returns.
     */
    private var captureUri: Uri? = null
    var photoFile: File? = null

    private val cameraLauncher = registerForActivityResult(
        StartActivityContract(),
        AlbumWallpaperFragmentListener(this, 1)::onActivityResult
    )

    private val galleryLauncher = registerForActivityResult(
        GalleryContract(0),
        AlbumWallpaperFragmentListener(this, 2)::onActivityResult
    )

    /**
     * Paths of every group, sorted, with the empty camera entry at index 0; shown when the spinner
     * is on the "all" item.
     */
    private var albumNames: MutableList<String> = mutableListOf()
    private lateinit var arraySpinner: Array<String>
    override fun createBinding(): ViewBinding {
        return AlbumBinding.inflate(layoutInflater)
    }

    /**
     * Assigned only in the observer; onAlbumSelected reads it for positions above 0, which exist
     * only after the observer has filled the spinner.
     */
    private lateinit var sortedList: List<AlbumGroup>
    fun openCamera() {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, "captured_image")
            put(MediaStore.Images.Media.DESCRIPTION, "Image captured by Camera")
        }
        // The photo goes to the public DCIM/Camera folder, which is created if missing; the
        // timestamp keeps each file name unique.
        val dirDCIM = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        val cameraFolder = File(dirDCIM, "Camera")
        if (!cameraFolder.exists()) {
            cameraFolder.mkdirs()
        }

        // Tạo file để lưu ảnh
        photoFile = File(cameraFolder, "captured_image_${System.currentTimeMillis()}.jpg")

        // Tạo Uri từ FileProvider
        captureUri = FileProvider.getUriForFile(
            requireContext(),
            "${requireContext().packageName}.provider",
            photoFile!!
        )

        // The camera app writes the full image to captureUri.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
        }

        // Khởi động Activity nhận callback
        cameraLauncher.launch(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.spinner.post(ActionRunnable(this, 3))
        // postValue hands the list to observers on the main thread, whatever thread runs this
        // block.
        viewModel.loadFile {
            val list = repository.getAlbums()
            viewModel.albums?.postValue(list)
        }

        binding.list.adapter = adapter
        binding.list.setHasFixedSize(true)
        viewModel.albums?.observe(viewLifecycleOwner, Observer { albums ->
            binding.refresh.isRefreshing = false

            sortedList = albums!!.sortedWith(FirstLetterComparator(ItemComparator(7), 1))
            val sorted = sortedList
            binding.progressBar.hide()
            val newList = mutableListOf<String>()
            sorted.forEach { group ->
                newList.addAll(group.paths)
            }
            albumNames = newList.sortedWith(ItemComparator(8))
                .toMutableList()
            // Index 0 becomes the camera entry, so photo paths start at index 1.
            albumNames.add(0, "")
            // indexOf gives -1 when selectedPath is null or not in the list, so no item is marked.
            adapter.selectedPosition = albumNames.indexOf(selectedPath)
            // Spinner index 0 is "all", so spinner position p maps to sortedList[p - 1]; for
            // example, position 2 shows the second sorted group.
            if (binding.spinner.selectedItemPosition > 0) {
                val first =
                    ArrayList<String>(sorted[binding.spinner.selectedItemPosition - 1].paths)
                first.add(0, "")
                adapter.selectedPosition = first.indexOf(selectedPath)
                adapter.setItems(first.map { s -> AlbumItem(s) })
            } else {
                adapter.setItems(albumNames.map { s -> AlbumItem(s) })
            }
            arraySpinner = sorted.map {
                // Long names are cut to 12 characters: a 15-character name shows its first 12
                // characters followed by "...".
                if (it.name.length > 12) {
                    it.name.substring(0, 12) + "..."
                } else {
                    it.name
                }
            }.toMutableList().apply { add(0, getString(R.string.all)) }.toTypedArray()
            val spinnerAdapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                arraySpinner
            )
            // Read before the adapter is replaced so the album the user chose can be selected
            // again afterwards.
            val position = binding.spinner.selectedItemPosition
            binding.spinner.adapter = spinnerAdapter
            if (position > 0) binding.spinner.setSelection(position)
        })

        binding.refresh.setOnRefreshListener(AlbumWallpaperFragmentListener(this, 3))

        binding.backImage.onClick {
            popBackStack()
        }
        binding.nextText.onClick {
            // Stays blocked with a toast until a photo has been picked; the path is then passed as
            // the navigation argument.
            if (selectedPath == null) {
                showToast(R.string.please_choose_1_photo)
            } else {
                selectedPath?.let {
                    navigate(
                        R.id.action_albumWallpaperFragment_to_setWallPaperFragment,
                        it
                    )
                }
            }
        }

        binding.spinner.onItemSelectedListener = SpinnerItemSelectedListener(this, 1)

        binding.nextText.alpha = if (selectedPath == null) 0.2f else 1f
    }

    /**
     * Same list logic as the observer, run when the spinner changes. Position 0 or below shows all
     * paths; any higher position shows that group's paths behind a fresh camera entry, and the
     * highlight follows selectedPath's index in the new list.
     */
    fun onAlbumSelected(position: Int) {
        if (position <= 0) {
            adapter.selectedPosition = albumNames.indexOf(selectedPath)
            adapter.setItems(albumNames.map { AlbumItem(it) })
        } else {
            val absolutePath = sortedList[position - 1].paths
            val list = ArrayList(absolutePath)
            list.add(0, "")
            adapter.selectedPosition = list.indexOf(selectedPath)
            adapter.setItems(list.map { AlbumItem(it) })
        }
    }
}
