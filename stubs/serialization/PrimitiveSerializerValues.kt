// Stand-in for kotlinx-serialization's built-in serializers that PrimitiveSerializers maps:
// each is the library's own public built-in.
@file:OptIn(ExperimentalSerializationApi::class, ExperimentalUnsignedTypes::class)

package serialization

import kotlin.time.Duration
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

internal val StringSerializer: KSerializer<String> = String.serializer()
internal val CharSerializer: KSerializer<Char> = Char.serializer()
internal val CharArraySerializer = kotlinx.serialization.builtins.CharArraySerializer()
internal val DoubleSerializer: KSerializer<Double> = Double.serializer()
internal val DoubleArraySerializer = kotlinx.serialization.builtins.DoubleArraySerializer()
internal val FloatSerializer: KSerializer<Float> = Float.serializer()
internal val LongSerializer: KSerializer<Long> = Long.serializer()
internal val LongArraySerializer = kotlinx.serialization.builtins.LongArraySerializer()
internal val UIntSerializer: KSerializer<UInt> = UInt.serializer()
internal val UIntArraySerializer = kotlinx.serialization.builtins.UIntArraySerializer()
internal val IntSerializer: KSerializer<Int> = Int.serializer()
internal val IntArraySerializer = kotlinx.serialization.builtins.IntArraySerializer()
internal val UByteSerializer: KSerializer<UByte> = UByte.serializer()
internal val UByteArraySerializer = kotlinx.serialization.builtins.UByteArraySerializer()
internal val ShortSerializer: KSerializer<Short> = Short.serializer()
internal val ShortArraySerializer = kotlinx.serialization.builtins.ShortArraySerializer()
internal val UShortSerializer: KSerializer<UShort> = UShort.serializer()
internal val UShortArraySerializer = kotlinx.serialization.builtins.UShortArraySerializer()
internal val ByteSerializer: KSerializer<Byte> = Byte.serializer()
internal val ByteArraySerializer = kotlinx.serialization.builtins.ByteArraySerializer()
internal val ULongSerializer: KSerializer<ULong> = ULong.serializer()
internal val ULongArraySerializer = kotlinx.serialization.builtins.ULongArraySerializer()
internal val BooleanSerializer: KSerializer<Boolean> = Boolean.serializer()
internal val BooleanArraySerializer = kotlinx.serialization.builtins.BooleanArraySerializer()
internal val UnitSerializer: KSerializer<Unit> = Unit.serializer()
internal val DurationSerializer: KSerializer<Duration> = Duration.serializer()
