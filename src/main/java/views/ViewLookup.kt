package views

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * The view lookups that the bindings use: a view by id among the children of a root, searched
 * depth-first in child order, the root itself left out.
 */
object ViewLookup {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? =
        ViewBindings.findChildViewById(rootView, id)

    /**
     * Like findChildViewById, but a missing view throws NullPointerException naming its id, as the
     * bindings report it.
     */
    @JvmStatic
    fun <T : View> required(id: Int, rootView: View): T {
        @Suppress("UNCHECKED_CAST")
        return findChildViewById(id, rootView) as T?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
