/*
 * Wraps a function as a LiveData Observer that passes each new value straight to that function.
 * Through FunctionAdapter, equals compares wrapped functions, so two wrappers around the same
 * function are equal. This lets a second wrapper be used to find and remove a registered observer.
 * The kind value does not change the behaviour of any branch.
 */
package app.album

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    val kind: Int,
    function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    val function: (Any?) -> Unit

    init {
        when (kind) {
            1 -> {
                this.function = function
            }

            else -> {
                this.function = function
            }
        }
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                function.invoke(value)
            }

            else -> {
                function.invoke(value)
            }
        }
    }

    /**
     * Exposes the wrapped function so that another FunctionAdapter's equals can compare against
     * it.
     */
    override fun getFunctionDelegate(): (Any?) -> Unit {
        return function
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter whose delegate equals this function.
     * Its class and kind are not checked.
     */
    override fun equals(other: Any?): Boolean {

        return when (kind) {
            0 -> {
                other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            }

            else -> {
                other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            }
        }

    }


    /**
     * The hash comes from the function alone, matching equals, which also compares only the
     * function.
     */
    override fun hashCode(): Int {
        return when (kind) {
            0 -> {
                function.hashCode()
            }

            else -> {
                function.hashCode()
            }
        }

    }
}
