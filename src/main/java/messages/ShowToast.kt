package messages

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.facebook.internal.i_2

/** Shows the string [res] as a short toast. */
fun Fragment.showToast(res: Int) = i_2.l(requireContext(), res, Toast.LENGTH_SHORT)
