/*
 * Serializes FloatArray values by writing each float as an indexed element and reading them back
 * into a growable FloatArrayBuilder.
 */
package serialization

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder

internal object FloatArraySerializer : PrimitiveArraySerializer<Float, FloatArrayBuilder>(
    FloatSerializer
) {
    override fun FloatArray.collectionSize(): Int = size

    override fun FloatArray.toBuilder(): FloatArrayBuilder = FloatArrayBuilder(this)

    override fun empty(): FloatArray = FloatArray(0)

    override fun CompositeDecoder.readElement(index: Int, builder: FloatArrayBuilder, checkIndex: Boolean) {
        // The index is used only for decoding; the value is appended at builder.size, so elements
        // are stored in the order they arrive.
        val value = decodeFloatElement(descriptor, index)
        // make room for one more element, then append it
        builder.ensureCapacity()
        builder.data[builder.size++] = value
    }

    override fun writeContent(encoder: CompositeEncoder, content: FloatArray, size: Int) {
        // Only the first size entries are written, so size must not exceed content.size.
        for (i in 0 until size) {
            encoder.encodeFloatElement(descriptor, i, content[i])
        }
    }
}
