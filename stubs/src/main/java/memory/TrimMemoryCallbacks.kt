// Stand-in for the Topstep wearkit SDK (vendor, not served): the memory callbacks SdkHelper (kind 10) registers with the application.
package memory

import android.content.ComponentCallbacks2
import android.content.res.Configuration

/** Told of memory pressure for [owner]; there is nothing of the SDK's to trim in this build. */
class TrimMemoryCallbacks(@JvmField val owner: Any?) : ComponentCallbacks2 {
    override fun onTrimMemory(level: Int) {}

    override fun onConfigurationChanged(newConfig: Configuration) {}

    @Deprecated("Deprecated in Android")
    override fun onLowMemory() {}
}
