// Stand-in for the Facebook SDK's crash shield: hands on to the served CrashShieldHandler (an
// object that has thrown is left alone from then on; a throwable is handled when the shield is on).
package crashshield

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object CrashShield {
    fun isDisabled(o: Any): Boolean = CrashShieldHandler.isObjectCrashing(o)

    fun handleThrowable(o: Any, th: Throwable) = CrashShieldHandler.handleThrowable(th, o)
}
