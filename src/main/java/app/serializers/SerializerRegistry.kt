package app.serializers

import common.TypeChecks
import we.ClassKey

class SerializerRegistry(
    val serializers: Map<ClassKey, Any?>,
    val contextualSerializers: Map<*, *>,
    val polymorphicSerializers: Map<*, *>,
    val polymorphicDefaults: Map<*, *>,
    val polymorphicDefaultDeserializers: Map<*, *>,
)  {
    fun lookupSerializer(
        kClass: ClassKey,
        typeArgumentsSerializers: List<Any?>,
    ) {
        TypeChecks.check(serializers[kClass])
    }
}
