/*
 * Shows a list of sound file paths in a RecyclerView, with one radio-button row per path.
 * onCreateViewHolder inflates a row and binds its three child views, and onBindViewHolder fills
 * each row and sets its click handler. selectedPosition is shared with the holders through
 * holder.adapter and marks the one checked row.
 */
package app.sound

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dalrinex.batterymotion.R
import java.io.File
import app.ui.binding.ChargingAnimBinding
import common.ContentAdapter
import listeners.ItemClickListener
import views.ViewLookup

class SoundAdapter(
    val onPause: () -> Unit,
    val onPlay: (String) -> Unit
) : ContentAdapter<String, SoundViewHolder>() {
    /**
     * Starts at NO_POSITION, which matches no bound row, so no radio button is checked at first.
     */
    var selectedPosition = RecyclerView.NO_POSITION
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sound, parent, false)
        // missingId tracks the view being looked up, so the exception below names the first ID
        // that was not found.
        var missingId = R.id.imageView8
        val imageView = ViewLookup.findChildViewById(R.id.imageView8, view) as ImageView?
        if (imageView != null) {
            missingId = R.id.radioBtn
            val radioButton = ViewLookup.findChildViewById(R.id.radioBtn, view) as AppCompatRadioButton?
            if (radioButton != null) {
                missingId = R.id.tvName
                val nameView = ViewLookup.findChildViewById(R.id.tvName, view) as TextView?
                if (nameView != null) {
                    val layout = view as ConstraintLayout
                    return SoundViewHolder(
                        this,
                        ChargingAnimBinding(layout, imageView, radioButton, nameView, 5)
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: SoundViewHolder, position: Int) {
        holder.itemView.setOnClickListener(ItemClickListener(holder.adapter, holder, currentList[position]))
        val binding = holder.binding
        // Shows the file name without its extension; for example, a path ending in /alarm.mp3
        // shows as alarm.
        binding.tvGem.text = File(currentList[position]).nameWithoutExtension
        (binding.loading as AppCompatRadioButton).isChecked = (holder.adapterPosition == holder.adapter.selectedPosition)
    }
}
