/*
 * Reads a list of animations from a raw JSON resource and shows one pager page per entry. It also
 * previews the animation saved in preferences, shows the gem balance and wires buttons to the
 * purchase, rewarded-video and add-animation flows. A native ad result is published through a
 * LiveData. The two result launchers are registered when the fragment is constructed, and the
 * parsing, paging and preview setup all run in onViewCreated. onResume keeps the gem labels
 * current.
 */
package com.dalrinex.batterymotion.ui.anim

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.MutableLiveData
import anim.AnimClickListener
import anim.AnimFragmentCallback
import anim.AnimPagerAdapter
import anim.TabSelectedListener
import views.hide
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.ads.IdAdsEnum
import com.dalrinex.batterymotion.ads.showVideoRewardsFragment
import com.dalrinex.batterymotion.base.BaseFragment
import com.dalrinex.batterymotion.extentions.loadNativeForFragment
import com.dalrinex.batterymotion.model.Anim
import com.dalrinex.batterymotion.model.AnimTypeAdapterFactory
import com.dalrinex.batterymotion.ui.dialog.AddAnimDialog
import com.dalrinex.batterymotion.ui.iap.BuyCoinActivity
import contract.RequestPermissionsContract
import contract.StartActivityContract
import databinding.FragmentAnimBinding
import extensions.onClick
import permission.checkAndRequestPermission
import imageloader.loadImage
import common.FileUtils
import premium.isPremium
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader

class AnimFragment : BaseFragment<FragmentAnimBinding>() {

    /**
     * Assigned in onViewCreated, so reading it before then throws, as with any unset lateinit
     * property; animNames holds the same entries' names in the same order.
     */
    lateinit var animList: List<Anim>
    lateinit var animNames: ArrayList<String>
    /**
     * Starts as null and receives whatever loadNativeForFragment hands back, so anything observing
     * it sees the ad once it loads.
     */
    val nativeAd = MutableLiveData<Any?>()
    /**
     * Both launchers are created as property initializers because registerForActivityResult must
     * be called before the fragment is started; they are later passed together to
     * checkAndRequestPermission.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(RequestPermissionsContract(), AnimFragmentCallback(this, 0))

    private val pickImageLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        StartActivityContract(), AnimFragmentCallback(this, 1)
    )

    override fun createBinding(): FragmentAnimBinding {
        return FragmentAnimBinding.inflate(layoutInflater)
    }

    /**
     * The dialog gets two callbacks, and both go to the same album destination: the first through
     * navigateTo, the second through navigate with a true flag.
     */
    fun showAddAnimDialog() {
        AddAnimDialog(requireContext(),
            {
                navigateTo(R.id.action_animFragment_to_albumFragment)
            },
            {
                navigate(
                    R.id.action_animFragment_to_albumFragment,
                    true
                )
            }).show()
    }

    /**
     * Rereads the count on every resume, so returning from BuyCoinActivity shows the current
     * balance in both labels.
     */
    override fun onResume() {
        super.onResume()
        binding.current.tvGem.text = preference.getGemCount().toString()
        binding.tvGem.text = preference.getGemCount().toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Load animation data from JSON
        val inputStream: InputStream = resources.openRawResource(R.raw.anim_file_json)
        val reader = InputStreamReader(inputStream)
        // The anonymous TypeToken subclass keeps the generic List<Anim> type, which erasure would
        // otherwise drop, and the registered factory takes part in building each Anim.
        val gson = GsonBuilder().registerTypeAdapterFactory(AnimTypeAdapterFactory()).create()
        val type = object : TypeToken<List<Anim>>() {}.type
        // use closes the reader, and so the raw resource stream, even if parsing throws.
        animList = reader.use { gson.fromJson(it, type) }
        animNames = ArrayList(animList.map { it.name })

        // Setup ViewPager2 and TabLayout
        binding.viewPager.adapter = AnimPagerAdapter(childFragmentManager, lifecycle, animList.size)
        TabLayoutMediator(binding.tabLayout, binding.viewPager, AnimFragmentCallback(this, 2)).attach()
        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener(0))

        // Load animation from shared preferences
        val sourceAnim = preference.sharedPreferences.getString("source_anim", null)
        val sourceAnimFile = preference.sharedPreferences.getString("source_anim_file", null)
        binding.current.tvGem.onClick {
            showVideoRewardsFragment(IdAdsEnum.REWARD_GIF)
        }
        // Show the saved animation, or hide the preview when there is none
        if (sourceAnim.isNullOrEmpty()) {
            if (sourceAnimFile.isNullOrEmpty()) {
                binding.current.root.hide()
            } else {
                binding.current.lottie.loadImage(sourceAnimFile)
                binding.current.tvGem.text
                // An existing local file is cropped to fill the view, while any other path is
                // fitted inside it.
                if (File(sourceAnimFile).exists()) {
                    binding.current.lottie.scaleType = ImageView.ScaleType.CENTER_CROP
                } else {
                    binding.current.lottie.scaleType = ImageView.ScaleType.FIT_CENTER
                }

            }
        } else {
            // Paths ending in .json are opened as a stream and played as an animation, and if no
            // stream is returned the view is left unchanged; every other path is loaded as an
            // image.
            if (sourceAnim.endsWith(".json")) {
                val animationData = FileUtils.openStream(sourceAnim)
                if (animationData != null) binding.current.lottie.run { setAnimation(animationData, null); playAnimation() }
            } else {
                binding.current.lottie.loadImage(sourceAnim)
            }
        }
        // Set after the preview branches, so premium users never see the gem badge, whichever
        // source was shown.
        binding.current.tvGem.visibility =
            if (isPremium()) View.GONE else View.VISIBLE
        // Set click listener on current animation
        binding.current.root.setOnClickListener(
            AnimClickListener(
                0, sourceAnim, sourceAnimFile, this@AnimFragment
            )
        )

        // Load gem balance
        binding.tvGem.text = preference.getGemCount().toString()

        // Navigate to BuyCoinActivity on gem button click
        binding.tvGem.onClick {
            val intent = Intent(requireContext(), BuyCoinActivity::class.java)
            startActivity(intent)
        }

        // Show add animation dialog on add button click
        binding.btnAdd.onClick {
            // showAddAnimDialog is passed only as the trailing lambda, together with the
            // permission and image-pick launchers.
            requireActivity().checkAndRequestPermission(
                requestPermissionLauncher, pickImageLauncher
            ) {
                showAddAnimDialog()
            }
        }

        // Load native ad
        loadNativeForFragment(IdAdsEnum.NATIVE_ANIM_INNER) {
            nativeAd.value = it
        }
    }

    companion object {
        private const val initialPosition = 0
    }
}
