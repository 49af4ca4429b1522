// Stand-in for HMS Location kit router internals that MultiCallbackHandler (its location-router kind) implements; no served package has them under this name.
package routing

import com.huawei.location.router.RouterResponse

/** Hears the outcome of a location-updates request. */
interface RouterCallback {
    fun notifyLocationComplete()
    fun executeLocationTask(response: RouterResponse)
}
