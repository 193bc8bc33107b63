/*
 * Shows one tab of charging animations as two lists. The first third of the tab's content goes to
 * a free list and the rest to a recommended list, both taken from the parent AnimFragment's
 * animList. Item clicks go through navigateToAnimFile, sometimes after an interstitial decided by
 * the shared clickCount. Locked recommended items are unlocked through VipDialog, either with gems
 * or with two rewarded ads, and the result is stored in AnimPreferences.
 */
package com.dalrinex.batterymotion.ui.anim

import android.os.Bundle
import android.view.View
import app.ui.binding.FragmentAnimInnerBinding
import app.battery.AnimPreferences
import com.google.gson.Gson
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.ads.loadAndShowInterstitial
import com.dalrinex.batterymotion.ads.IdAdsEnum
import com.dalrinex.batterymotion.base.BaseFragment
import com.dalrinex.batterymotion.extentions.loadAndShowRewardForFragment
import com.dalrinex.batterymotion.ui.dialog.VipDialog
import utils.clickWithDebounce

class AnimInnerFragment : BaseFragment<FragmentAnimInnerBinding>() {
    /**
     * Index into the parent's animList; the `!!` throws if the fragment has no arguments, and a
     * missing key reads as 0.
     */
    val argPositionTab: Int by lazy {
        arguments?.getInt("currentTab")!!
    }
    private val sharePrf: AnimPreferences by lazy {
        AnimPreferences(requireContext())
    }
    /**
     * For free-zone items, clickCount is raised before this callback runs (see
     * ChargingAnimBindLambda), so the first click sees 1 and opens at once, while the third sees 3
     * and waits for the interstitial to finish.
     */
    val freeZoneAdapter: FreeZoneAdapter by lazy {
        FreeZoneAdapter(
            requireContext(),
            isGem = false,
            maxCount = 6,
            onItemClick = { animPath ->
                // Every third click goes through an interstitial before opening
                val reminder = clickCount % 3
                if (reminder == 0)
                    requireActivity().loadAndShowInterstitial(
                        IdAdsEnum.INTER_FREE_ZONE,
                        whenLoadAdFinished = {
                            navigateToAnimFile(animPath)
                        }
                    )
                else navigateToAnimFile(animPath)
            },

            )
    }
    private val recommendAdapter: RecommendAdapter by lazy {
        RecommendAdapter(
            requireActivity(),
            maxCount = 12,
            onItemClick = { animPath ->
                val reminder = clickCount % 3
                if (reminder == 0)
                    requireActivity().loadAndShowInterstitial(
                        IdAdsEnum.INTER_FREE_ZONE,
                        whenLoadAdFinished = {
                            navigateToAnimFile(animPath)
                        }
                    )
                else navigateToAnimFile(animPath)
            },
            onBuy = { data, thumbnail ->
                val dialog =
                    VipDialog(requireContext(), thumbnail,
                        data, onUnlock = {
                            sharePrf.apply {
                                // Unlocking with gems takes two from the stored gem count, records
                                // the path as bought, then opens it.
                                saveGemCount(getGemCount() - 2)
                                addToListBought(data)
                            }
                            navigateToAnimFile(data)
                        })
                dialog.onClose = {
                    // Two rewarded views unlock the animation
                    loadAndShowRewardForFragment(IdAdsEnum.REWARD_UNLOCK, onAdRewarded = {
                       val currentCount =   sharePrf.getVideoUnlock(data)+1
                        sharePrf.setVideoUnlock(currentCount, data)
                        dialog.updateCount()
                        if(sharePrf.getVideoUnlock(data) == 2) {
                           // The per-animation reward count goes from 0 to 1 on the first reward
                           // and from 1 to 2 on the second; only at 2 is the dialog closed and the
                           // path stored as bought.
                           dialog.dismiss()
                            sharePrf.addToListBought(data)
                            navigateToAnimFile(data)
                        }
                    }, {})
                }
                dialog.show()
            }
        )
    }

    private fun navigateToAnimFile(path: String) {

        // Paths ending in .mp4 open the video setup screen, and every other path opens the JSON
        // setup screen; both casts need this fragment to sit inside an AnimFragment.
        if (path.endsWith(".mp4")) {
            (parentFragment as AnimFragment).navigate(
                R.id.action_animFragment_to_setAnimFileFragment,
                path
            )
        } else {
            (parentFragment as AnimFragment).navigate(
                R.id.action_animFragment_to_setAnimJsonFragment,
                path
            )
        }
    }

    override fun createBinding() = FragmentAnimInnerBinding.inflate(layoutInflater)
    private val parentFr: AnimFragment by lazy { requireParentFragment() as AnimFragment }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rcvFreeZone.setHasFixedSize(true)
        binding.rcvRecommend.setHasFixedSize(true)
        binding.rcvRecommend.adapter = recommendAdapter
        binding.rcvFreeZone.adapter = freeZoneAdapter
        val animationList = parentFr.animList
        val contentList = animationList[argPositionTab].content
        // Integer division: 10 items give 3 free and 7 recommended, and with fewer than 3 items
        // the free list is empty and everything goes to recommended.
        val numItemsToShow = contentList.size / 3
        freeZoneAdapter.submitList(contentList.slice(0 until numItemsToShow))
        recommendAdapter.submitList(contentList.slice(numItemsToShow..<contentList.size))
        binding.tvFreeZone.clickWithDebounce {
            // The adapter's current list is sent as JSON; the flag is false for the free list and
            // true for the recommended list.
            navigateToListAnim(Gson().toJson(freeZoneAdapter.differ.currentList), false)
        }
        binding.tvRecommend.clickWithDebounce {
            navigateToListAnim(Gson().toJson(recommendAdapter.differ.currentList),true)
        }
        (requireParentFragment() as AnimFragment).nativeAd.observe(viewLifecycleOwner) {
            binding.nativeSmallView.run {
                if (it != null) {
                    destroy()
                    setNativeAd(it as com.google.android.gms.ads.nativead.NativeAd)
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }
    }


    companion object {

        /**
         * Because it lives in the companion object, the count is shared by every instance and
         * lasts as long as the process, not the fragment.
         */
        var clickCount = 0
    }
}
