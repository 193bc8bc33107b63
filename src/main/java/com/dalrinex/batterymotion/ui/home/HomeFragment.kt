/*
 * Builds the home screen: it inflates the home layout into a binding by hand, fills a RecyclerView
 * with option tiles and keeps two text views showing battery charge status and percentage. Tile
 * clicks are sent through one adapter callback that, based on each tile's title resource,
 * navigates, starts an activity or opens a share chooser. Battery text is refreshed whenever the
 * application's batteryLevel LiveData emits, but the numbers shown are read from preferences, so
 * the emission only acts as a trigger. A one-time guide label is shown on the first open and
 * hidden on any tap of the root.
 */
package com.dalrinex.batterymotion.ui.home

import adapter.OptionAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.battery.BatteryInfoFormatter
import app.ui.binding.HomeBinding
import com.airbnb.lottie.LottieAnimationView
import com.dalrinex.batterymotion.App
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.ads.showVideoRewardsFragment
import com.dalrinex.batterymotion.ads.IdAdsEnum
import com.dalrinex.batterymotion.base.BaseFragment
import com.dalrinex.batterymotion.ui.iap.BuyCoinActivity
import com.dalrinex.batterymotion.ui.splash.TutorialActivity
import extensions.onClick
import model.OptionItem
import premium.isPremium

class HomeFragment : BaseFragment<HomeBinding>() {

    /**
     * Lazy because requireActivity() only works once the fragment is attached; its first use is
     * inside the battery observer.
     */
    private val batteryUtils by lazy {
        BatteryInfoFormatter(requireActivity())
    }

    /**
     * All nine views must exist, though only six go into HomeBinding; guideline,
     * lottieDisCharging, tv1 and tv2 are only checked for presence.
     */
    override fun createBinding(): HomeBinding {
        val view = layoutInflater.inflate(R.layout.fragment_home, null, false)
        val guideline = view.findViewById<Guideline>(R.id.guideline)
        val imgGift = view.findViewById<ImageView>(R.id.imgGift)
        val lottieDisCharging = view.findViewById<LottieAnimationView>(R.id.lottieDisCharging)
        val rcvOption = view.findViewById<RecyclerView>(R.id.rcvOption)
        val tv1 = view.findViewById<TextView>(R.id.tv1)
        val tv2 = view.findViewById<TextView>(R.id.tv2)
        val tvCharge = view.findViewById<TextView>(R.id.tvCharge)
        val tvGuide = view.findViewById<TextView>(R.id.tvGuide)
        val tvPercent = view.findViewById<TextView>(R.id.tvPercent)
        // If any lookup fails, the when below names the first missing ID in this order, so with
        // both tv1 and tvPercent absent the message names tv1.
        if (guideline != null && imgGift != null && lottieDisCharging != null && rcvOption != null &&
            tv1 != null && tv2 != null && tvCharge != null && tvGuide != null && tvPercent != null
        ) {
            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return HomeBinding(
                view as ConstraintLayout,
                imgGift,
                rcvOption,
                tvCharge,
                tvGuide,
                tvPercent,
            )
        }
        // report the first required view that is missing from the layout
        val missingId = when {
            guideline == null -> R.id.guideline
            imgGift == null -> R.id.imgGift
            lottieDisCharging == null -> R.id.lottieDisCharging
            rcvOption == null -> R.id.rcvOption
            tv1 == null -> R.id.tv1
            tv2 == null -> R.id.tv2
            tvCharge == null -> R.id.tvCharge
            tvGuide == null -> R.id.tvGuide
            else -> R.id.tvPercent
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Dispatch is keyed on titleRes, so every title added to the list in onViewCreated needs a
     * branch here; any other title throws from the else branch.
     */
    private val adapter by lazy {
        OptionAdapter { option ->
            when (option.titleRes) {
                R.string.charging_animation_home -> {
                    navigateTo(R.id.action_homeFragment_to_animFragment)
                }

                R.string.wallpaper -> {
                    navigateTo(R.id.action_homeFragment_to_wallpaperFragment)
                }

                R.string.battery_information_home -> {
                    navigateTo(R.id.action_homeFragment_to_batteryInfoFragment)
                }

                R.string.shop -> {
                    startActivity(Intent(requireContext(), BuyCoinActivity::class.java))
                }

                R.string.setup_tutorial_home -> {
                    startActivity(Intent(requireContext(), TutorialActivity::class.java))
                }

                // Shares a plain-text store link built from this package's name, with a chooser
                // titled by choose_one; any exception, such as no app handling the intent, is
                // swallowed.
                R.string.invite_friends_home -> {
                    val context = requireContext()
                    try {
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "text/plain"
                        intent.putExtra(
                            Intent.EXTRA_TEXT,
                            "https://play.google.com/store/apps/details?id=" + context.packageName + " "
                        )
                        context.startActivity(Intent.createChooser(intent, context.getString(R.string.choose_one)))
                    } catch (e: Exception) {
                        // sharing is best-effort
                    }
                }

                else -> throw Exception("OptionHomeAdapter Click Crash")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag comes from the hosting activity's intent, not from fragment arguments; after
        // navigating, the rest of the setup still runs.
        val isWallpaper = requireActivity().intent.getBooleanExtra("isWallpaper", false)
        if (isWallpaper) {
            navigateTo(R.id.action_homeFragment_to_wallpaperFragment)
        }

        // The default true makes the guide visible on the first run; the flag is read before it is
        // set to false below, so the guide shows only once.
        if (preference.sharedPreferences.getBoolean("IS_FIRST_OPEN_2", true)) {
            binding.tvGuide.visibility = View.VISIBLE
        } else {
            binding.tvGuide.visibility = View.GONE
        }
        preference.sharedPreferences.edit().putBoolean("IS_FIRST_OPEN_2", false).apply()
        binding.tvGuide.isSelected = true

        // A tap anywhere on the root hides the guide.
        binding.root.onClick {
            binding.tvGuide.visibility = View.GONE
        }

        binding.imgGift.onClick {
            showVideoRewardsFragment(IdAdsEnum.REWARD_GIF)
        }
        // Premium users see neither the gift button nor, below, the shop tile.
        binding.imgGift.visibility = if (isPremium()) View.GONE else View.VISIBLE
        binding.rcvOption.setHasFixedSize(true)
        binding.rcvOption.adapter = adapter
        // List order is display order: wallpaper, charging animation, shop only for non-premium
        // users, battery information, tutorial, invite, so five or six tiles.
        val data = mutableListOf<OptionItem>().apply {
            add(
                OptionItem(R.drawable.ic_image_fill, R.string.wallpaper)
            )
            add(
                OptionItem(R.drawable.ic_light_fill, R.string.charging_animation_home)
            )
            if (!isPremium()) {
                add(
                    OptionItem(R.drawable.ic_cart_fill, R.string.shop)
                )
            }
            add(
                OptionItem(R.drawable.ic_pin_fill, R.string.battery_information_home)
            )
            add(
                OptionItem(R.drawable.ic_twinkle_fill, R.string.setup_tutorial_home)
            )
            add(
                OptionItem(R.drawable.ic_group_fill, R.string.invite_friends_home)
            )
        }
        adapter.setOptions(data)
        (requireActivity().application as App).batteryLevel.observe(viewLifecycleOwner) {
            // Arguments are default first, then key; when a key has never been stored, -1 reaches
            // the formatters.
            val level = preference.getInt(DEFAULT_VALUE, "EXTRA_LEVEL")
            val statusBattery = preference.getInt(DEFAULT_VALUE, "EXTRA_STATUS")
            binding.tvCharge.text = batteryUtils.describeChargingStatus(statusBattery)
            binding.tvPercent.text = BatteryInfoFormatter.formatPercent(level)
        }
    }

    companion object {
        /**
         * Sentinel returned for battery level and status that are not yet stored in preferences.
         */
        const val DEFAULT_VALUE = -1
    }
}
