// Stand-in for the Topstep (Fc) watch SDK's incoming message that rx.internal.util.SharedModeCallbacks and battery.* read; the vendor SDK is not served.
package message

/** One message from the watch: its function [type] and the decoded [data]. */
data class Message2(@JvmField val type: Int, @JvmField val data: Any? = null)
