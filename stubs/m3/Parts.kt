// Stand-in for parts of the factory in androidx.appcompat.widget.b4_2 (u_2; its s is the
// app's m3.s) and the object it builds (r_2): types only.
package m3

import p3.e_2

class u_2

class r_2(a: e_2, b: e_2, c: e_2, d: e_2, e: s, f: u_2, g: l0.d_2)
