// Stand-in for the Topstep Fc SDK (the "melritec" watch SDK decompiled into the app; vendor, not served): several packets sent as one operation.
package packet

import frame.FcPacket
import operation.Operation

class FcGroupPacket(packets: List<FcPacket>) : Operation {
    override val packets: List<FcPacket> = ArrayList(packets)
}
