/*
 * Finds the row's flag and name views once, when the holder is created, so rebinding a recycled
 * row reuses them without searching the view tree.
 */
package app.language

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrinex.batterymotion.R
import views.ViewLookup

/** A row of item_language; binding holds the row's views (container is the row's root). */
class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = Binding(view)

    class Binding(view: View) {
        val container: View = view
        val flagImage: View = ViewLookup.required(R.id.flagImage, view)
        val nameText: TextView = ViewLookup.required(R.id.nameText, view)
    }
}
