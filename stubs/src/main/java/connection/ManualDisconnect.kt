// Stand-in for the Topstep Fc SDK (the "melritec" watch SDK decompiled into the app; vendor, not served): the connection mode CompositeHandler (kinds 10, 12) sets and checks when the user disconnects.
package connection

/** The user asked to disconnect: no automatic reconnect follows. */
class ManualDisconnect {
    override fun toString(): String = "ManualDisconnect"
}
