// Stand-in for HMS Location kit request-registry internals that CompositeHandler (its network-provider kind) calls; no served package has them under this name.
package requests

import java.util.Collections

/** The location requests now active. */
class RequestManager private constructor() {
    private val requests: MutableSet<Any> = Collections.synchronizedSet(LinkedHashSet())

    fun add(request: Any) {
        requests.add(request)
    }

    fun remove(request: Any): Boolean = requests.remove(request)

    companion object {
        private val INSTANCE = RequestManager()

        @JvmStatic
        fun getInstance(): RequestManager = INSTANCE
    }
}
