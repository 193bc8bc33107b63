/*
 * Base for serializers that decode a collection into a mutable builder and then convert that
 * builder to the final value. deserialize delegates to decodeElements, which creates the builder
 * and takes a starting index from checkCapacity. It then reads elements until DECODE_DONE.
 */
package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder

internal abstract class ArraySerializer : KSerializer<Any> {
    abstract fun iteratorOf(collection: Any): Iterator<*>

    abstract fun collectionSize(collection: Any): Int

    abstract fun toBuilder(collection: Any): Any

    override fun deserialize(decoder: Decoder): Any {
        return decodeElements(decoder)
    }

    fun decodeElements(decoder: Decoder): Any {
        val builder = createBuilder()
        val startIndex = checkCapacity(builder)
        val compositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.decodeSequentially()
        while (true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            // Each decoded index is shifted by checkCapacity's result; for example, a start of 3
            // and a decoded index of 0 place the element at 3.
            readElement(compositeDecoder, startIndex + index, builder, true)
        }
        compositeDecoder.endStructure(descriptor)
        return toResult(builder)
    }

    abstract fun createBuilder(): Any

    abstract fun checkCapacity(builder: Any): Int

    abstract fun toResult(builder: Any): Any

    abstract fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: Any,
        checkIndex: Boolean
    )
}
