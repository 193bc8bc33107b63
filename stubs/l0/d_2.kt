// Stand-in for a part of the factory in androidx.appcompat.widget.b4_2: a type only.
package l0

class d_2
