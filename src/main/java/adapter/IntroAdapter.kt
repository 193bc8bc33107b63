/*
 * Builds each intro page in code as one centred TextView, so no layout is inflated. The page count
 * comes from the fixed string list, and binding only swaps the text; the icon is set once, when
 * the view is created.
 */
package adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrinex.batterymotion.R

/** The intro's two pages: the app icon over a line of text. */
class IntroAdapter : RecyclerView.Adapter<IntroAdapter.PageHolder>() {
    /**
     * Order here is page order, and adding a string resource adds a page, because getItemCount
     * reads this list's size.
     */
    private val pages = listOf(R.string.intro_page_1, R.string.intro_page_2)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val view = TextView(parent.context).apply {
            // ViewPager2 needs pages that fill it
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            gravity = Gravity.CENTER
            textSize = 20f
            setPadding(32, 32, 32, 32)
            // Resource 0 leaves the left, right and bottom slots empty, so only the top icon
            // shows.
            setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_launcher, 0, 0)
        }
        return PageHolder(view)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.text.setText(pages[position])
    }

    override fun getItemCount() = pages.size

    class PageHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
