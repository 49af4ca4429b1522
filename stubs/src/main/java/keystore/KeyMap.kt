// Stand-in for Firebase/measurement internals (a key-value map and the file store it is written to) that DispatchRunnable (kind 25) calls; no served package has them under these names.
package keystore

/** The key-value pairs waiting to be written. */
class KeyMap {
    val entries: HashMap<String, String> = HashMap()
}

/** Keeps the last map written under each name, with the flag it was written with. */
class KeyFileStore {
    val written: HashMap<String, Map<String, String>> = HashMap()
    val flags: HashMap<String, Any?> = HashMap()

    @Synchronized
    fun write(name: String, data: Map<String, String>, flag: Any?) {
        written[name] = data
        flags[name] = flag
    }
}
