// Stand-in for the Topstep Fc SDK internals that MelriTecDeviceManager (bindBle: the connect mode and a failed connect) calls; no served package has them under this name.
package rs

/** Why a connect failed: [a] the error. */
class h(@JvmField val a: Throwable) {
    override fun toString(): String = "ConnectFailed($a)"
}

/** The event of a failed connect. */
class d {
    override fun toString(): String = "ConnectFailedEvent"
}

/** The connect modes. */
enum class a_2 { AUTO, MANUAL }
