// Stand-in for the Topstep Fc SDK (the "melritec" watch SDK decompiled into the app; vendor, not served): its connection states under the name some callers import.
package connection

/** The same connection states as state.ConnectionState. */
typealias ConnectionState = state.ConnectionState
