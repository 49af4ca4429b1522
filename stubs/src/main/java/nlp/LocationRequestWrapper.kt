// Stand-in for HMS Location kit network-location internals that CompositeHandler (its network-provider kind) reads; no served package has them under this name.
package nlp

import android.location.LocationListener
import com.huawei.hms.location.LocationRequest

/** A location request as the network provider gets it: the request and the listener to tell. */
class LocationRequestWrapper(@JvmField val request: RequestHolder?, @JvmField val listener: LocationListener?)

/** Holds the HMS location request. */
class RequestHolder(@JvmField val locationRequest: LocationRequest?)
