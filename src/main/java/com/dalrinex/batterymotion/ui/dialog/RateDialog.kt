/*
 * Star-rating dialog: tapping a star redraws the row and records the chosen rating, and tapping
 * tvRate marks the app as rated in shared preferences and closes.
 */
package com.dalrinex.batterymotion.ui.dialog

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import base.BaseDialog
import com.dalrinex.batterymotion.R
import databinding.DialogRateBinding

class RateDialog(
    activity: androidx.fragment.app.FragmentActivity,
    navigate: () -> Unit,
): BaseDialog<DialogRateBinding>(activity) {

    /**
     * Rating from 1 to 5, starting at 4 before any star is tapped; it is held only in this field.
     */
    private var defaultRating = 4

    private val sharedPreference by lazy {
        activity.getSharedPreferences("com.example.phonecharginganimation", Context.MODE_PRIVATE)
    }

    override fun createBinding(): DialogRateBinding = DialogRateBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.setBackgroundDrawableResource(R.color.transparent)

        binding.tvRate.setOnClickListener {
            sharedPreference.edit().putBoolean("IS_RATED", true).apply()
            dismiss()
        }

        val stars: List<ImageView> = arrayListOf(binding.star1, binding.star2, binding.star3, binding.star4, binding.star5)

        // Tapping the star at index 2 sets the rating to 3, gives stars 0 to 2 star_3_1 and gives
        // stars 3 and 4 star_3, so the row always shows a run of filled stars matching the chosen
        // length.
        stars.forEachIndexed { index, imageView ->
            imageView.setOnClickListener {
                defaultRating = index + 1
                stars.forEachIndexed { starIndex, star ->
                    star.setImageResource(
                        if (starIndex <= index) R.drawable.star_3_1 else R.drawable.star_3
                    )
                }
            }
        }
    }

}
