// Stand-in for the class-key type of kotlinx-serialization's module: a Kotlin class.
package we

typealias ClassKey = kotlin.reflect.KClass<*>
