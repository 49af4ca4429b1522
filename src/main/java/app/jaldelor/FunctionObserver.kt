/*
 * Adapts a DbTaskFunction into a LiveData Observer that passes each new value to it; equality and
 * hashing follow the wrapped function, so wrappers of one function match.
 */
package app.jaldelor

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val function: DbTaskFunction) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean = (other as? Observer<*>)?.let {
        other is FunctionAdapter && function == other.getFunctionDelegate()
    } ?: false

    override fun hashCode() = function.hashCode()
}
