/*
 * Keeps the adapter's items in an AsyncListDiffer and reads the count and the items from its
 * current list. Both diff callbacks use equals, so an item whose contents change counts as a
 * removal plus an insertion, not an update. submitList diffs off the main thread, so currentList
 * keeps the old list until the result is applied.
 */
package common

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * The lists' adapter base: the items of type [T] live in [differ], which works out the changes
 * between one submitted list and the next. adapter.ContentAdapter (catalogue items) and
 * recycler.ContentAdapter (any items) are this class under other names.
 */
abstract class ContentAdapter<T : Any, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    })

    val currentList: List<T> get() = differ.currentList

    fun getItem(position: Int): T = differ.currentList[position]

    override fun getItemCount() = differ.currentList.size

    fun submitList(items: List<T>) = differ.submitList(items)

    /** The sound list's name for [submitList]. */
    fun updateItems(items: List<T>) = submitList(items)
}
