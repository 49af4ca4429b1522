/*
 * Subclass of the SDK's Bluetooth data transport; the int constructor argument is ignored.
 */
package bt.connect;

import com.alibaba.aliagentsdk.api.IJustDataTransportAliBt;

public final class BtDataTransport extends IJustDataTransportAliBt {
    public BtDataTransport() {
    }

    public BtDataTransport(int ignored) {
        this();
    }
}
