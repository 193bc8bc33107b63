// Stand-in for the permission check of androidx.core: AndroidX's ContextCompat answers it.
package compat

import android.content.Context
import androidx.core.content.ContextCompat

object PermissionCompat {
    fun checkSelfPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)
}
