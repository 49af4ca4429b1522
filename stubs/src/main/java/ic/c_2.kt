// Stand-in for realm-kotlin internals that KeyUtil (createQuery) calls, plus the Topstep SDK log helpers that TaggedAdapter calls under the same name; no served package has them under this name.
package ic

/** A native memory allocator of a given size and fill byte; N() frees it. */
class c_2(@JvmField val size: Int, @JvmField val fill: Byte) {
    fun N() {}

    companion object {
        /** Logs a connect to an address (Topstep "Fc" SDK log helper, as TaggedAdapter calls it). */
        @JvmStatic
        @JvmOverloads
        fun c0(address: String?, flag: Boolean = false) {
            android.util.Log.i("Fc#Connector", "connect " + address + " " + flag)
        }

        /** Logs a sync failure. */
        @JvmStatic
        fun d0() {
            android.util.Log.i("Fc#Sync", "sync failed")
        }

        /** Logs the given values on one line (the SDK's debug log; ChainedFunction logs a retry count). */
        @JvmStatic
        fun d0(vararg args: Any?) {
            android.util.Log.d("Fc", args.joinToString(" "))
        }

        /** Logs the given values on one line (the SDK's debug log; ConnectorAction and MelriTecDeviceManager call it). */
        @JvmStatic
        fun P(vararg args: Any?) {
            android.util.Log.d("Fc", args.joinToString(" "))
        }
    }
}
