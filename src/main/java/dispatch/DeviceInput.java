package dispatch;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.impl.RcspAuth;

import bt.connect.BtDeviceManager;

/**
 * What goes to the watch from the JieLi side: kind 25 is the authentication's data path (RcspAuth sends
 * through the watch operator BtDeviceManager); kind 24 is the Alibaba agent's input (its owner is the
 * AgentManager), which sends nothing itself.
 */
public final class DeviceInput implements RcspAuth.IRcspAuthOp {
    public final Object owner;
    public final int kind;

    public DeviceInput(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean sendAuthDataToDevice(BluetoothDevice device, byte[] data) {
        if (kind == 25) {
            return ((BtDeviceManager) owner).sendDataToDevice(device, data);
        }
        return false;
    }
}
