// Stand-in for a watch-settings record that SdkHelper (its settings-parser kind) fills; no served package has it under this name.
package parse

/** Settings read from the watch; [code] is the value of record type 27. */
class ParsedSettings(@JvmField val kind: Int) {
    @JvmField var code: Int = 0
}
