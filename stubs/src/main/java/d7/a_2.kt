// Stand-in for Play services location internals (the location API features, under this minified name) that Dispatcher checks; no served package has it under this name.
package d7

/** A location API feature; [a] the last-location call with a listener, [b] the one with a callback request. */
open class a_2(@JvmField val name: String, @JvmField val version: Long) {
    companion object {
        @JvmField val a = a_2("get_last_location_with_request", 1L)
        @JvmField val b = a_2("get_last_location_with_request_and_callback", 1L)
    }
}
