// Stand-in for the Topstep (Fc) watch SDK's media feature state that rx.internal.util.SharedModeCallbacks (music control messages) reads; the vendor SDK is not served.
package media

/** The media feature: its key controller and its media session holder, both unset until the feature starts. */
open class EcgSamplesAlt {
    @JvmField var keyController: Any? = null
    @JvmField var callbackHolder: Any? = null
}
