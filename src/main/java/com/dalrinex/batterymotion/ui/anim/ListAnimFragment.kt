package com.dalrinex.batterymotion.ui.anim

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.ads.loadAndShowInterstitial
import com.dalrinex.batterymotion.ads.IdAdsEnum
import com.dalrinex.batterymotion.base.BaseFragment
import com.dalrinex.batterymotion.extentions.loadAndShowRewardForFragment
import com.dalrinex.batterymotion.model.Content
import com.dalrinex.batterymotion.ui.dialog.VipDialog
import extensions.onClick
import app.ui.binding.RecyclerPanelBinding

class ListAnimFragment : BaseFragment<RecyclerPanelBinding>() {
    /**
     * Parsed once, on first use, from the "arg" JSON string. The `!!` throws if the fragment was
     * created without it.
     */
    private val jsonList by lazy {
        Gson().fromJson<List<Content>>(
            arguments?.getString("arg")!!,
            object : TypeToken<List<Content>>() {}.type
        )
    }
    /**
     * Falls back to false when the fragment has no arguments, which selects the free-zone list.
     */
    private val isGem by lazy {
        arguments?.getBoolean("arg2") ?: false
    }

    // Every third opened animation is preceded by an interstitial ad.
    private val animAdapter by lazy {
        if (isGem) {
            RecommendAdapter(requireActivity(), jsonList.size, {
                // RecommendAdapter increments clickCount before calling back here, so the 3rd,
                // 6th, 9th… open on that list shows the interstitial.
                if (AnimInnerFragment.clickCount % 3 == 0) {
                    requireActivity().loadAndShowInterstitial(IdAdsEnum.INTER_FREE_ZONE) {
                        openAnim(it)
                    }
                } else {
                    openAnim(it)
                }
            }, { content, thumbnail ->
                val vipDialog = VipDialog(requireContext(), thumbnail, content) {
                    // Gem purchase costs 2 and records the content as bought before opening it.
                    preference.saveGemCount(preference.getGemCount() - 2)
                    preference.addToListBought(content)
                    openAnim(content)
                }
                // Two watched reward videos unlock the animation.
                vipDialog.onClose = {
                    loadAndShowRewardForFragment(IdAdsEnum.REWARD_UNLOCK, {
                        // The counter is kept per content. The item unlocks when a watched reward
                        // brings it to exactly 2.
                        preference.setVideoUnlock(preference.getVideoUnlock(content) + 1, content)
                        vipDialog.updateCount()
                        if (preference.getVideoUnlock(content) == 2) {
                            vipDialog.dismiss()
                            preference.addToListBought(content)
                            openAnim(content)
                        }
                    }, null)
                }
                vipDialog.show()
            })
        } else {
            // This adapter is built only when isGem is false.
            FreeZoneAdapter(
                requireContext(),
                isGem,
                jsonList.size
            ) {
                if (AnimInnerFragment.clickCount % 3 == 0) {
                    requireActivity().loadAndShowInterstitial(IdAdsEnum.INTER_FREE_ZONE) {
                        openAnim(it)
                    }
                } else {
                    openAnim(it)
                }
            }
        }
    }

    /**
     * Only a lowercase ".mp4" suffix goes to the file screen; every other path goes to the JSON
     * screen.
     */
    private fun openAnim(it: String) {
        if (it.endsWith(".mp4")) {
            navigate(R.id.action_listAnimFragment_to_setAnimFileFragment, it)
        } else {
            navigate(R.id.action_listAnimFragment_to_setAnimJsonFragment, it)
        }
    }

    override fun createBinding(): RecyclerPanelBinding = RecyclerPanelBinding.inflate(layoutInflater)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.apply {
            if (isGem) {
                tvGem.text = getString(R.string.recommend)
            } else {
                tvGem.text = getString(R.string.free_zone)
            }

            image.onClick {
                popBackStack()
            }
        }

        binding.list.apply {
            setHasFixedSize(true)
            adapter = animAdapter
        }
        // Items are submitted after the adapter is attached, so the list fills through its differ.
        animAdapter.setItems(jsonList)
    }
}
