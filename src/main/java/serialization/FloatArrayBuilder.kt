/*
 * Growable float buffer: data holds the elements, size counts the filled ones, and build() copies
 * just those.
 */
package serialization

internal class FloatArrayBuilder(
    bufferWithData: FloatArray
) : ArrayBuilder() {
    var data: FloatArray = bufferWithData
    var size: Int = bufferWithData.size

    init {
        ensureCapacity(10)
    }

    override fun build(): Any = data.copyOf(size)

    override fun ensureCapacity(requiredCapacity: Int) {
        if (data.size < requiredCapacity) {
            // The buffer doubles unless more is required; for example, size 10 needing 12 grows to
            // 20, and needing 25 grows to 25.
            val doubleGrown = data.size * 2
            data = data.copyOf(if (requiredCapacity > doubleGrown) requiredCapacity else doubleGrown)
        }
    }

    override fun builderSize(): Int = size
}
