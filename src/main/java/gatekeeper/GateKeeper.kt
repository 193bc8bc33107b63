/*
 * Holds a named boolean flag compared by value: instances with the same name and value are equal
 * and give the same hash.
 */
package gatekeeper

class GateKeeper(val name: String, val value: Boolean) {
    override fun equals(other: Any?): Boolean {
        return this === other ||
                (other is GateKeeper
                        && name == other.name
                        && value == other.value)
    }

    override fun hashCode(): Int = (31 * name.hashCode()) + (if (value) 1 else 0)

    override fun toString(): String = "GateKeeper(name=$name, value=$value)"
}
