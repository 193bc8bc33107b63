// Stand-in for a part of the factory in androidx.appcompat.widget.b4_2: a type only.
package p3

class e_2
