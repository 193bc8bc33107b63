// Stand-in for the Firebase components' registrar processor: gives a registrar's components.
package registrars

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar

interface RegistrarProcessor {
    fun components(registrar: ComponentRegistrar): List<Component<*>>
}
