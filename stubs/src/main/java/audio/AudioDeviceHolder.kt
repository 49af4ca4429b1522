// Stand-in for the Topstep Fc SDK (the "melritec" watch SDK decompiled into the app; vendor, not served): the audio-device binder whose fields CompositeHandler (kind 18) reads on each connection state.
package audio

/** The watch's Bluetooth audio pairing: its connector, device service, adapter, SDK helper, stored addresses, switch and pending work. */
class AudioDeviceHolder(
    @JvmField val connector: Any?,
    @JvmField val deviceService: Any?,
    @JvmField val adapter: Any?,
    @JvmField val sdkHelper: Any?,
    @JvmField val prefs: Any?,
) {
    @JvmField var enabled: Boolean = false
    @JvmField var disposable: Any? = null
}
