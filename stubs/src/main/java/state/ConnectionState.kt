// Stand-in for the Topstep Fc SDK (the "melritec" watch SDK decompiled into the app; vendor, not served): the connector's connection states, in the order the SDK compares them.
package state

enum class ConnectionState { DISCONNECTED, CONNECTING, PRE_CONNECTED, CONNECTED }
