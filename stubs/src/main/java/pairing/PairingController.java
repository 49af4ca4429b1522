// Stand-in for watch SDK pairing internals that app.message.MessageHandler (kind 8) calls; no served package has them under this name.
package pairing;

import android.bluetooth.BluetoothDevice;

import bluetooth.DeviceEvent;

import java.util.ArrayList;
import java.util.List;

/** Runs pairing: its listener hears of found devices; the events it dispatched are kept in order. */
public class PairingController {
    public PairingListener listener;
    public final List<DeviceEvent> events = new ArrayList<>();

    public void dispatch(BluetoothDevice device, DeviceEvent event) {
        events.add(event);
    }
}
