// Stand-in for kotlinx-serialization's primitive-array serializer: an array is written as a
// collection of its elements (writeContent) and read element by element into a builder. The app has
// one such serializer, for float arrays, so the array type is FloatArray.
package serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeCollection

@OptIn(ExperimentalSerializationApi::class)
internal abstract class PrimitiveArraySerializer<Element, Builder : ArrayBuilder>(
    primitiveSerializer: KSerializer<Element>
) : ArraySerializer() {

    /**
     * Unlike kotlinx-serialization, whose primitive-array descriptor takes its serial name from
     * the element type, this list descriptor carries the list's serial name.
     */
    override val descriptor: SerialDescriptor = listSerialDescriptor(primitiveSerializer.descriptor)

    abstract fun FloatArray.collectionSize(): Int

    abstract fun FloatArray.toBuilder(): Builder

    abstract fun empty(): FloatArray

    abstract fun CompositeDecoder.readElement(index: Int, builder: Builder, checkIndex: Boolean)

    abstract fun writeContent(encoder: CompositeEncoder, content: FloatArray, size: Int)

    override fun iteratorOf(collection: Any): Iterator<*> = (collection as FloatArray).iterator()

    override fun collectionSize(collection: Any): Int = (collection as FloatArray).collectionSize()

    override fun toBuilder(collection: Any): Any = (collection as FloatArray).toBuilder()

    override fun createBuilder(): Any = empty().toBuilder()

    // Elements read go after those already in the builder.
    override fun checkCapacity(builder: Any): Int = (builder as ArrayBuilder).builderSize()

    override fun toResult(builder: Any): Any = (builder as ArrayBuilder).build()

    @Suppress("UNCHECKED_CAST")
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: Any, checkIndex: Boolean) {
        decoder.readElement(index, builder as Builder, checkIndex)
    }

    override fun serialize(encoder: Encoder, value: Any) {
        val array = value as FloatArray
        val size = array.collectionSize()
        encoder.encodeCollection(descriptor, size) { writeContent(this, array, size) }
    }
}
