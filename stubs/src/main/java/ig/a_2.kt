// Stand-in for a library phone-number helper interface (under this minified name) that Dispatcher implements; no served package has it under this name.
package ig

/** The example number of [countryCode] with at least [minimum]; null when none is known. */
interface a_2 {
    fun l0(countryCode: String, minimum: String): String?
}
