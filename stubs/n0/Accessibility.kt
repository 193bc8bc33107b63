// Stand-in for AndroidX core's accessibility pieces: node info (h_2), a view command (u_2, j
// runs it on a view) and the node-provider bridges by platform level (j_2, k_2): types only.
package n0

import android.view.View

class h_2

interface u_2 {
    fun j(view: View): Boolean
}

class j_2(owner: Any)

class k_2(owner: Any)
