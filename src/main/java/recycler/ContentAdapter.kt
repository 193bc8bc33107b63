package recycler

import androidx.recyclerview.widget.RecyclerView

/** common.ContentAdapter of any items, with any holder (the wallpaper list: pairs of paths). */
typealias ContentAdapter = common.ContentAdapter<Any, RecyclerView.ViewHolder>
