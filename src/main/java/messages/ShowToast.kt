package messages

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows the string [res] as a short toast. */
fun Fragment.showToast(res: Int) = Toasts.show(requireContext(), res, Toast.LENGTH_SHORT)
