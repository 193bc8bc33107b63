/*
 * Shows eight battery readings as rows built from matching positions in the icon and label lists,
 * with a small native ad placed between the second and third rows. Each time the app's battery
 * level LiveData emits, stored preference values are packed into an ordered list by setBatteryInfo
 * and formatted by BatteryInfoFormatter. The results are then written into the rows, skipping the
 * ad's slot, and the charge status and percentage header are refreshed in the same pass.
 */
package com.dalrinex.batterymotion.ui.info

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.library.libads.NativeAdSmallView
import com.dalrinex.batterymotion.App
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.ads.loadShowNativeView
import com.dalrinex.batterymotion.ads.IdAdsEnum
import com.dalrinex.batterymotion.base.BaseFragment
import app.ui.binding.FragmentBatteryInfoBinding
import com.dalrinex.batterymotion.databinding.ItemBatteryInfoBinding
import extensions.setOnClick
import app.battery.BatteryInfoFormatter

class BatteryInfoFragment : BaseFragment<FragmentBatteryInfoBinding>() {
    /**
     * Lazy because it needs the host activity; its first use is inside the observer, after the
     * view exists.
     */
    private val batteryUtils by lazy {
        BatteryInfoFormatter(requireActivity())
    }

    /**
     * Row i uses position i here and in labelResIds and shows formatBatteryInfo(result)[i], so
     * these lists and setBatteryInfo's order must stay aligned.
     */
    private val iconResIds = listOf(
        R.drawable.ic_tempature,
        R.drawable.ic_capacity,
        R.drawable.ic_healthy,
        R.drawable.ic_level,
        R.drawable.ic_power_source,
        R.drawable.ic_status,
        R.drawable.ic_technology,
        R.drawable.ic_voltage
    )

    private val labelResIds = listOf(
        R.string.temperature,
        R.string.capacity,
        R.string.health,
        R.string.level,
        R.string.power_source,
        R.string.status,
        R.string.technology,
        R.string.voltage
    )

    override fun createBinding(): FragmentBatteryInfoBinding =
        FragmentBatteryInfoBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inflate battery info item views into llInfo container.
        binding.llInfo.removeAllViews()
        // This count must match the size of both resource lists, or indexing them throws.
        repeat(8) { index ->
            val itemBinding = ItemBatteryInfoBinding.inflate(layoutInflater, null, false)
            itemBinding.icon.setImageResource(iconResIds[index])
            itemBinding.tvCategory.text = getString(labelResIds[index])
            binding.llInfo.addView(itemBinding.root)
        }
        // Insert the native ad at index 2.
        val adView = NativeAdSmallView(requireContext(), null)
        adView.loadShowNativeView({}, {}, IdAdsEnum.NATIVE_BATTERY)
        // Inserting at position 2 pushes the rows built for indices 2 to 7 into child positions 3
        // to 8, which the update loop compensates for.
        binding.llInfo.addView(adView, 2)

        binding.toolbar.image.setOnClick { popBackStack() }
        (requireActivity().application as App).batteryLevel.observe(viewLifecycleOwner) { _ ->
            val result = setBatteryInfo(
                temperature = preference.temperature,
                capicity = preference.capicity,
                health = preference.health,
                level = preference.level,
                plugged = preference.plugged,
                status = preference.status,
                technology = preference.technology,
                extraVoltage = preference.extraVoltage
            )
            try {
                // With eight rows plus the ad this is 9, so positions 0 through 8 are visited.
                val lastIndex = binding.llInfo.childCount
                with(batteryUtils) {
                    // Child 2 is the ad view, so later items are shifted by one.
                    for (index in 0 until lastIndex) {
                        if (index == 2) continue
                        if (index < 2) {
                            val itemView = binding.llInfo.getChildAt(index)
                            itemView.findViewById<TextView>(R.id.tvResult).text = formatBatteryInfo(result)[index]
                        } else {
                            val itemView = binding.llInfo.getChildAt(index)
                            // For example, position 3 holds the health row and reads entry 2, and
                            // position 8 reads entry 7, the voltage.
                            itemView.findViewById<TextView>(R.id.tvResult).text = formatBatteryInfo(result)[index - 1]
                        }
                    }
                    binding.tvCharge.text = describeChargingStatus(preference.status)
                    binding.tvPercent.text = BatteryInfoFormatter.formatPercent(preference.level)
                }
            } catch (e: NullPointerException) {
                // The binding may already be released.
            }
        }
    }

    /**
     * Positions follow the row order: temperature, capacity, health, level, power source
     * (plugged), status, technology, voltage.
     */
    private fun setBatteryInfo(
        temperature: Float,
        capicity: Long,
        health: Int,
        level: Int,
        plugged: Int,
        status: Int,
        technology: String,
        extraVoltage: Int
    ) = listOf(
        temperature,
        capicity,
        health,
        level,
        plugged,
        status,
        technology,
        extraVoltage
    )

    companion object {
        const val ZERO_INDEX = 0
    }
}
