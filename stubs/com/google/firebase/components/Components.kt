// Stand-in for Firebase components: a component type and a registrar's list of them.
package com.google.firebase.components

class Component<T>

interface ComponentRegistrar {
    val components: List<Component<*>>
}
