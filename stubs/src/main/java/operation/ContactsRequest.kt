// Stand-in for the Topstep Fc SDK (the "melritec" watch SDK decompiled into the app; vendor, not served): the request that reads the watch's contacts.
package operation

import frame.FcPacket

/** Reads the contacts; the request itself carries no packets of data. */
class ContactsRequest : Operation {
    override val packets: List<FcPacket>
        get() = emptyList()
}
