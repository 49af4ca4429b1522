// Stand-in for the Topstep Fc SDK (the "melritec" watch SDK decompiled into the app; vendor, not served): a session's configuration.
package config

import feature.DeviceState
import protocol.FeatureSet

class FcConfig(private val state: DeviceState) {
    /** The features of the connected watch (its version info). */
    val features: FeatureSet
        get() = state.versionInfo
}
