// Stand-in for the Facebook SDK's view tools: a view's click listener, read by the served
// ViewHierarchy.
package viewtools

import android.view.View
import com.facebook.appevents.codeless.internal.ViewHierarchy

object ViewListeners {
    fun getExistingOnClickListener(view: View): View.OnClickListener? = ViewHierarchy.getExistingOnClickListener(view)
}
