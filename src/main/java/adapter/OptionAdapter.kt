/*
 * Keeps the option list in memory and rebinds every row whenever setOptions replaces it. Rows are
 * plain TextViews made in code; the title and icon are set at bind time, and each row's click
 * lambda captures that row's option.
 */
package adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import model.OptionItem

/** The home screen's options: each row shows its icon over its title, and a tap hands it to [onClick]. */
class OptionAdapter(private val onClick: (OptionItem) -> Unit) : RecyclerView.Adapter<OptionAdapter.OptionHolder>() {
    private var options: List<OptionItem> = emptyList()

    fun setOptions(options: List<OptionItem>) {
        this.options = options
        // The whole list is replaced with no item-level diff, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionHolder {
        val view = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            setPadding(16, 24, 16, 24)
        }
        return OptionHolder(view)
    }

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val option = options[position]
        holder.title.setText(option.titleRes)
        holder.title.setCompoundDrawablesWithIntrinsicBounds(0, option.iconRes, 0, 0)
        // The listener is set again on each bind, so a recycled row reports the option it now
        // shows, not the one it was created for.
        holder.itemView.setOnClickListener { onClick(option) }
    }

    override fun getItemCount() = options.size

    class OptionHolder(val title: TextView) : RecyclerView.ViewHolder(title)
}
