// Stand-in for a wrapper of a TextView: a type only.
package y0

import android.widget.TextView

class i_2(textView: TextView)
