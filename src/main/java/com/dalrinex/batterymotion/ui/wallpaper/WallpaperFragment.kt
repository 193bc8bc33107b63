/*
 * Runs a tabbed wallpaper screen. A ViewPager2 adapter built on the child fragment manager gets
 * one page per entry of the wallpaper_categories array, and TabLayoutMediator labels each tab from
 * that same array. The toolbar's image button and the system back press both call
 * finishOrNavigateBack. The add button opens the album picker with two activity-result launchers.
 * The result of either launcher, and the picker's own callback, all navigate to the album
 * wallpaper destination.
 */
package com.dalrinex.batterymotion.ui.wallpaper

import album.showAlbum
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import clicks.onSingleClick
import com.google.android.material.tabs.TabLayoutMediator
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.base.BaseFragment
import contract.RequestPermissionsContract
import contract.StartActivityContract
import databinding.FragmentWallpaperBinding
import pager.TabSelectListener
import pager.WallpaperPagerAdapter

class WallpaperFragment : BaseFragment<FragmentWallpaperBinding>() {

    /**
     * This is lazy because resources need an attached fragment. It is first read in onViewCreated.
     */
    private val titles by lazy { resources.getStringArray(R.array.wallpaper_categories) }

    /**
     * Both launchers are registered as property initializers, during construction.
     * registerForActivityResult requires this to happen before the fragment is created.
     */
    private val pickImageLauncher =
        registerForActivityResult(RequestPermissionsContract()) {
            // The returned result is not inspected. Any result leads to the same navigation.
            navigateTo(R.id.action_wallpaperFragment_to_albumWallpaperFragment)
        }
    private val pickVideoLauncher =
        registerForActivityResult(StartActivityContract()) {
            navigateTo(R.id.action_wallpaperFragment_to_albumWallpaperFragment)
        }

    override fun createBinding() = FragmentWallpaperBinding.inflate(layoutInflater)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pagerAdapter = WallpaperPagerAdapter(childFragmentManager, lifecycle)
        binding.viewPager.adapter = pagerAdapter
        // The page count equals the title count, so tab positions are 0 to size minus 1. With 19
        // titles, position 18 gives 18 % 19 = 18, so the modulo below never changes a valid index.
        pagerAdapter.pages = titles.size
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titles[position % titles.size]
        }.attach()
        binding.tabLayout.addOnTabSelectedListener(TabSelectListener(1))
        binding.toolbar.apply {
            tvGem.text = getString(R.string.wallpaper)
            image.onSingleClick {
                finishOrNavigateBack()
            }
        }
        // Binding the callback to viewLifecycleOwner removes it when the view is destroyed. A
        // recreated view therefore adds one new callback instead of stacking several.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finishOrNavigateBack()
                }
            }
        )
        binding.btnAdd.onSingleClick {
            requireActivity().showAlbum(pickImageLauncher, pickVideoLauncher) {
                navigateTo(R.id.action_wallpaperFragment_to_albumWallpaperFragment)
            }
        }
    }

    companion object {
        /**
         * DEFAULT_TAB names the index of the first tab.
         */
        const val DEFAULT_TAB = 0

        // Closes the host activity when it was opened for the wallpaper screen, otherwise goes back.
        private fun WallpaperFragment.finishOrNavigateBack() =
            if (requireActivity().intent.getBooleanExtra("isWallpaper", false)) {
                requireActivity().finish()
            } else {
                popBackStack()
            }
    }
}
