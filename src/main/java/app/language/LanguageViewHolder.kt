package app.language

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrinex.batterymotion.R

/** A row of item_language; binding holds the row's views. */
class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = Binding(view)

    class Binding(view: View) {
        val container: View = view.findViewById(R.id.container)
        val flagImage: View = view.findViewById(R.id.flagImage)
        val nameText: TextView = view.findViewById(R.id.nameText)
    }
}
