// Stand-in for the Topstep Fc SDK (the "melritec" watch SDK decompiled into the app; vendor, not served): the connector's connection states, in the order the SDK compares them.
package state

/**
 * The link is up from PRE_CONNECTED on; AUTHENTICATING is the step between the link and a usable
 * watch. CONNECTED is the fifth state (ordinal 4), as TaggedHandler (kind 14) reads it.
 */
enum class ConnectionState { DISCONNECTED, CONNECTING, PRE_CONNECTED, AUTHENTICATING, CONNECTED }
