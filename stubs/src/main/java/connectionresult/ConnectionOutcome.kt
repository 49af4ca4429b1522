// Stand-in for Play services location status internals that MultiCallbackHandler (its status kind) receives; no served package has them under this name.
package connectionresult

/** The status a settings call finished with. */
class ConnectionOutcome(@JvmField val statusCode: Int)
