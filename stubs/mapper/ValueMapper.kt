// Stand-in for the remote database's object mapper: objects to plain values and back, via Gson.
package mapper

import com.google.gson.Gson

object ValueMapper {
    private val gson = Gson()

    @JvmStatic
    fun <T> convert(type: Class<T>, value: Any?): T? = if (value == null) null else gson.fromJson(gson.toJsonTree(value), type)

    /** Whole numbers are kept as Long, so a value read back compares equal to the one written. */
    fun toPlain(value: Any?): Any? = normalize(gson.fromJson(gson.toJsonTree(value), Any::class.java))

    private fun normalize(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.entries.associate { it.key.toString() to normalize(it.value) }
        is List<*> -> value.map { normalize(it) }
        is Double -> if (value % 1.0 == 0.0) value.toLong() else value
        else -> value
    }
}
