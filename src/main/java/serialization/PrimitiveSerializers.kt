/*
 * Maps the classes of primitives, their array types, the unsigned types, Unit and Duration to
 * their built-in serializers for lookup by KClass. It also has a helper that capitalizes a
 * string's first character.
 */
package serialization

import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlinx.serialization.KSerializer

internal object PrimitiveSerializers {
    /**
     * Each listed class maps to exactly one serializer; looking up a class that is not listed
     * returns null.
     */
    val serializersByClass: Map<KClass<*>, KSerializer<*>> = mapOf(
        String::class to StringSerializer,
        Char::class to CharSerializer,
        CharArray::class to CharArraySerializer,
        Double::class to DoubleSerializer,
        DoubleArray::class to DoubleArraySerializer,
        Float::class to FloatSerializer,
        FloatArray::class to FloatArraySerializer,
        Long::class to LongSerializer,
        LongArray::class to LongArraySerializer,
        UInt::class to UIntSerializer,
        UIntArray::class to UIntArraySerializer,
        Int::class to IntSerializer,
        IntArray::class to IntArraySerializer,
        UByte::class to UByteSerializer,
        UByteArray::class to UByteArraySerializer,
        Short::class to ShortSerializer,
        ShortArray::class to ShortArraySerializer,
        UShort::class to UShortSerializer,
        UShortArray::class to UShortArraySerializer,
        Byte::class to ByteSerializer,
        ByteArray::class to ByteArraySerializer,
        ULong::class to ULongSerializer,
        ULongArray::class to ULongArraySerializer,
        Boolean::class to BooleanSerializer,
        BooleanArray::class to BooleanArraySerializer,
        Unit::class to UnitSerializer,
        Duration::class to DurationSerializer,
    )

    /**
     * An empty string is returned unchanged. Otherwise the first char is titlecased only if it is
     * lowercase; for example, "float" becomes "Float" and "Float" stays as it is. Titlecasing can
     * yield more than one char.
     */
    fun capitalizeFirstChar(s: String) = if (s.isEmpty()) s else StringBuilder().append(
        if (s[0].isLowerCase()) "${s[0].titlecase()}" else "${s[0]}").append(s.substring(1)).toString()
}
