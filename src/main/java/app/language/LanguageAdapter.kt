/*
 * RecyclerView adapter that shows a list of languages with one highlighted row. Tapping a row
 * calls selectionListener with the tapped item and the previously selected index. It then moves
 * the highlight to the tapped position and rebinds every row.
 */
package app.language

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalrinex.batterymotion.R
import com.dalrinex.batterymotion.ui.CustomImageViewRounded
import model.LanguageItem

class LanguageAdapter(
    val languages: ArrayList<LanguageItem>,
    var selectedIndex: Int,
    val selectionListener: (LanguageItem, Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_language, parent, false)
        return LanguageViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds only because onCreateViewHolder always returns a LanguageViewHolder; any
        // other holder type would throw ClassCastException.
        val languageHolder = holder as LanguageViewHolder
        val item = languages[position]
        val binding = languageHolder.binding
        // Both branches set a background because rows are recycled. Without the else, a reused row
        // would keep the selected border.
        if (position == selectedIndex) {
            (binding.container as ConstraintLayout).setBackgroundResource(R.drawable.bg_border_item_language_selected)
        } else {
            (binding.container as ConstraintLayout).setBackgroundResource(R.drawable.bg_radius_8)
        }
        (binding.flagImage as CustomImageViewRounded).setImageResource(item.flagResId)
        val nameText = binding.nameText
        nameText.text = item.languageName
        nameText.isSelected = true
        languageHolder.itemView.setOnClickListener {
            // The listener gets the old index, because the assignment comes after the call. With
            // row 2 selected, tapping row 5 calls the listener with item 5 and 2, then sets
            // selectedIndex to 5.
            selectionListener.invoke(
                item,
                selectedIndex
            )
            selectedIndex = position
            // A full rebind redraws both the old and new highlighted rows and refreshes each click
            // lambda's captured position.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return languages.size
    }

}
