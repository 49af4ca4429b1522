// Stand-in for HMS Location kit router internals that TaggedHandler (its location-router kind) implements; no served package has them under this name.
package router

import com.huawei.location.router.RouterResponse

/** Hears the outcome of a location-router request. */
interface RouterCallback {
    fun onSuccess()
    fun onRouterResponse(routerResponse: RouterResponse)
}
