// Stand-in for the Topstep (Fc) watch SDK's status event that rx.internal.util.SharedModeCallbacks (test) reads; the vendor SDK is not served.
package events

data class StatusEvent(@JvmField val code: Int, @JvmField val value: Boolean?)
