/*
 * Lists the wallpapers of one category. The category index comes from the currentTab argument. The
 * fragment builds (thumbnail path, data path) pairs for that category and submits them to a
 * WallPaperAdapter. Both paths in a pair come from buildPath with the same directory name and the
 * same 1-based number, so they always match each other. A tap first requests the INTER_WALLPAPER
 * interstitial. Its callback then asks the parent WallpaperFragment to navigate to the
 * set-wallpaper destination, passing the item's data path.
 */
package com.dalrinex.batterymotion.ui.wallpaper

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.ads.IdAdsEnum
import com.dalrinex.batterymotion.ads.loadAndShowInterstitial
import com.dalrinex.batterymotion.base.BaseFragment
import app.ui.binding.DualRecyclerBinding
import kotlin.Pair
import paths.buildPath

class WallpaperInnerFragment : BaseFragment<DualRecyclerBinding>() {
    /**
     * If arguments is null, !! throws NullPointerException. If a bundle exists without the key,
     * getInt returns 0, which selects the Abstract list.
     */
    private val tabPosition by lazy { arguments?.getInt("currentTab")!! }

    /**
     * The adapter is created once per fragment instance, so it outlives view recreation. Inside
     * the click lambda, it is the tapped item's data path.
     */
    private val adapter by lazy {
        WallPaperAdapter(onItemClick = {
            requireActivity().loadAndShowInterstitial(IdAdsEnum.INTER_WALLPAPER) {
                (parentFragment as? WallpaperFragment)?.navigate(
                    R.id.action_wallpaperFragment_to_setWallPaperFragment, it
                )
            }
        })
    }

    /**
     * For example, thumbnailPath(3, "Sea") calls buildPath("thumbnail", "Sea", 3), and dataPath(3,
     * "Sea") differs only in its first argument.
     */
    fun thumbnailPath(i: Int, dir: String) = buildPath("thumbnail", dir, i)
    fun dataPath(i: Int, dir: String) = buildPath("data", dir, i)

    /**
     * The layout is inflated with no parent, so its root must be the RecyclerView. The same view
     * fills both binding fields, so recyclerSecondary is the root view itself.
     */
    override fun createBinding() = run {
        val rv = layoutInflater
            .inflate(R.layout.fragment_charging_anim_inner, null, false) as RecyclerView
        DualRecyclerBinding(rv, rv)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerSecondary.setHasFixedSize(true)
        binding.recyclerSecondary.adapter = adapter
        // A new list is built each time the view is created, then handed to the adapter.
        val data = mutableListOf<Pair<String, String>>()
        // Each branch numbers its items from 1 up to a fixed count for that category. Tab 13
        // (Neon) adds 22 pairs, and tab 8 (Dark) adds 12. An index outside 0 to 18 matches no
        // branch, so an empty list is submitted.
        when (tabPosition) {
            0 -> {
                for (i in 1..16) {
                    data.add(
                        Pair(thumbnailPath(i, "Abstract"), dataPath(i, "Abstract"))
                    )
                }
            }

            1 -> {
                for (i in 1..18) {
                    data.add(
                        Pair(thumbnailPath(i, "Android"), dataPath(i, "Android"))
                    )
                }
            }

            2 -> {
                for (i in 1..18) {
                    data.add(
                        Pair(thumbnailPath(i, "Animals"), dataPath(i, "Animals"))
                    )
                }
            }

            3 -> {
                for (i in 1..18) {
                    data.add(
                        Pair(thumbnailPath(i, "Anime"), dataPath(i, "Anime"))
                    )
                }
            }

            4 -> {
                for (i in 1..14) {
                    data.add(
                        Pair(thumbnailPath(i, "Autumn"), dataPath(i, "Autumn"))
                    )
                }
            }

            5 -> {
                for (i in 1..16) {
                    data.add(
                        Pair(thumbnailPath(i, "Car"), dataPath(i, "Car"))
                    )
                }
            }

            6 -> {
                for (i in 1..16) {
                    data.add(
                        Pair(thumbnailPath(i, "City"), dataPath(i, "City"))
                    )
                }
            }

            7 -> {
                for (i in 1..16) {
                    data.add(
                        Pair(thumbnailPath(i, "Clock"), dataPath(i, "Clock"))
                    )
                }
            }

            8 -> {
                for (i in 1..12) {
                    data.add(
                        Pair(thumbnailPath(i, "Dark"), dataPath(i, "Dark"))
                    )
                }
            }

            9 -> {
                for (i in 1..14) {
                    data.add(
                        Pair(thumbnailPath(i, "Flower"), dataPath(i, "Flower"))
                    )
                }
            }

            10 -> {
                for (i in 1..14) {
                    data.add(
                        Pair(thumbnailPath(i, "Love"), dataPath(i, "Love"))
                    )
                }
            }

            // The directory string Motocycle is passed to buildPath as written.
            11 -> {
                for (i in 1..14) {
                    data.add(
                        Pair(thumbnailPath(i, "Motocycle"), dataPath(i, "Motocycle"))
                    )
                }
            }

            12 -> {
                for (i in 1..15) {
                    data.add(
                        Pair(thumbnailPath(i, "Music"), dataPath(i, "Music"))
                    )
                }
            }

            13 -> {
                for (i in 1..22) {
                    data.add(
                        Pair(thumbnailPath(i, "Neon"), dataPath(i, "Neon"))
                    )
                }
            }

            14 -> {
                for (i in 1..18) {
                    data.add(
                        Pair(thumbnailPath(i, "Sea"), dataPath(i, "Sea"))
                    )
                }
            }

            15 -> {
                for (i in 1..14) {
                    data.add(
                        Pair(thumbnailPath(i, "Space"), dataPath(i, "Space"))
                    )
                }
            }

            16 -> {
                for (i in 1..12) {
                    data.add(
                        Pair(thumbnailPath(i, "Technology"), dataPath(i, "Technology"))
                    )
                }
            }

            17 -> {
                for (i in 1..14) {
                    data.add(
                        Pair(thumbnailPath(i, "Waterfall"), dataPath(i, "Waterfall"))
                    )
                }
            }

            18 -> {
                for (i in 1..14) {
                    data.add(
                        Pair(thumbnailPath(i, "Winter"), dataPath(i, "Winter"))
                    )
                }
            }
        }
        // The list goes to the lazily created adapter, so a recreated view gets the same adapter
        // and a freshly built list.
        adapter.submitList(data)
    }
}
