// Stand-in for the JieLi classic-Bluetooth library bundled in the Veepoo SDK (vendor, not served) as bluetooth.DeviceManager and app.bluetooth3.BtConnectionManager use it; no watch is connected.
package app.bluetooth3

import listeners.DiscoveryCallback

/** The classic link's state machine: the discovery callbacks registered with it. */
class BluetoothStateMachine {
    class CallbackManager {
        @JvmField val callbacks: MutableList<DiscoveryCallback> = java.util.concurrent.CopyOnWriteArrayList()
    }

    @JvmField val callbackManager = CallbackManager()
}
