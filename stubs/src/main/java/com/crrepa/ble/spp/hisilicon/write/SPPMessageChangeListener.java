// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): told when the serial (SPP) writer
// has sent a packet.
package com.crrepa.ble.spp.hisilicon.write;

public interface SPPMessageChangeListener {
    void onSendComplete();
}
