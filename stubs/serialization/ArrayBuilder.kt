// Stand-in for kotlinx-serialization's primitive-array builder: a growable array that build()
// copies out at its size.
package serialization

internal abstract class ArrayBuilder {
    abstract fun build(): Any

    abstract fun ensureCapacity(requiredCapacity: Int = builderSize() + 1)

    abstract fun builderSize(): Int
}
