// Stand-in for Topstep Fc SDK internals that ChainedFunction (its packet-parse kind) calls; no served package has them under this name.
package app.bluetooth4

object Utils {
    @JvmStatic
    fun parse(config: Any?, packet: Any?): Any =
        throw UnsupportedOperationException("Topstep Fc SDK internals are not part of this build")
}
