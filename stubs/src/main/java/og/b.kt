// Stand-in for Huawei location-lite SDK internals (report events, under these minified names) that Dispatcher reports; no served package has it under this name.
package og

/** A report event. */
open class b

/** A report event with its data [b]. */
class a_2(@JvmField val b: Any?) : og.b()
