/*
 * Holds serializer lookup maps, keyed by class or otherwise. lookupSerializer fetches the entry
 * for kClass, which may be null, and passes it to TypeChecks.check without returning anything.
 */
package app.serializers

import common.TypeChecks
import kotlin.reflect.KClass

class SerializerRegistry(
    val serializers: Map<KClass<*>, Any?>,
    val contextualSerializers: Map<*, *>,
    val polymorphicSerializers: Map<*, *>,
    val polymorphicDefaults: Map<*, *>,
    val polymorphicDefaultDeserializers: Map<*, *>,
)  {
    fun lookupSerializer(
        kClass: KClass<*>,
        typeArgumentsSerializers: List<Any?>,
    ) {
        TypeChecks.check(serializers[kClass])
    }
}
