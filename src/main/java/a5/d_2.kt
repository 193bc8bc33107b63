package a5

import android.view.View
import views.ViewLookup

/** The view lookup under the name that ActivityShopBinding and the list adapters use. */
object d_2 {
    @JvmStatic
    fun m(id: Int, rootView: View): View? = ViewLookup.findChildViewById(id, rootView)
}
