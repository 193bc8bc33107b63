/*
 * Takes the FloatArray serializer from PrimitiveSerializers and checks that it writes a plain JSON
 * number array. It also checks that 25 halves, from 0 to 12, survive a round trip unchanged.
 */
package serialization

import kotlinx.serialization.json.Json
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class FloatArraySerializerTest {

    @Test
    fun encodesAndDecodesFloatArrays() {
        val serializer = PrimitiveSerializers.serializersByClass.getValue(FloatArray::class) as ArraySerializer

        assertEquals("[1.0,2.5,-3.0]", Json.encodeToString(serializer, floatArrayOf(1f, 2.5f, -3f)))

        // More elements than the builder's first ten slots.
        val many = FloatArray(25) { it / 2f }
        val decoded = Json.decodeFromString(serializer, Json.encodeToString(serializer, many)) as FloatArray
        assertArrayEquals(many, decoded, 0f)
    }
}
