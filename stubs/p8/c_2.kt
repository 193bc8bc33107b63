// Stand-in for a listener handler: b is its listener, c marks it released.
package p8

class c_2(@JvmField val b: e7.a_2) {
    @JvmField
    var c = false
}
