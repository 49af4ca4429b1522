/*
 * Returns a new, empty mutable map on each call.
 */
package http.client.request

class EmptyMapFactory : () -> MutableMap<*, *> {

    override fun invoke(): MutableMap<*, *> {
        return mutableMapOf<Any, Any>()
    }
}
