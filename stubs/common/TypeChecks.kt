// Stand-in for a type-check helper of kotlinx-serialization: check passes a serializer or
// null on, and fails with ClassCastException on anything else.
package common

import kotlinx.serialization.KSerializer

object TypeChecks {
    fun check(value: Any?): KSerializer<*>? = value as KSerializer<*>?
}
