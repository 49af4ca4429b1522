// Stand-in for the Topstep (Fc) watch SDK's media session holder that rx.internal.util.SharedModeCallbacks (music control messages) reads; the vendor SDK is not served.
package session

/** Holds the media controller in use and the last metadata and playback state handed to it. */
open class LocationCallbackHolder {
    @JvmField var mediaController: Any? = null
    @JvmField var metadata: Any? = null
    @JvmField var playbackState: Any? = null

    open fun updateMetadata(metadata: Any?, force: Boolean) {
        this.metadata = metadata
    }

    open fun updatePlaybackState(state: Any?) {
        playbackState = state
    }
}
