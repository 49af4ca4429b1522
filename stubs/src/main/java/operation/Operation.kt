// Stand-in for the Topstep Fc SDK (the "melritec" watch SDK decompiled into the app; vendor, not served): an operation sent to the watch.
package operation

import frame.FcPacket

/** An operation is the packets it writes to the watch, in order. */
interface Operation {
    val packets: List<FcPacket>
}
