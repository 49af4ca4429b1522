// Stand-in for Glide internals (its connectivity monitor state) that app.support3.SharedResource (kind 0) uses; no served package has them under this name.
package schema

/**
 * A connectivity monitor: [d] supplies the ConnectivityManager, [b] is the last known connectivity,
 * [e_2] the network callback to register (none until one is set), [listener] the owner to tell.
 */
class s_2(@JvmField val d: Any?, @JvmField val listener: Any?) {
    @JvmField var b: Boolean = false
    @JvmField var e_2: Any? = null
}
