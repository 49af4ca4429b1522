// Stand-in for Huawei location SDK internals that MultiModeHandler (mode 6) calls; no served package has them under this name.
package locationlistener

import android.location.Location

/** Receives the locations the proxy hands on. */
interface ProxyLocationListener {
    fun onProxyLocationChanged(location: Location)
}
