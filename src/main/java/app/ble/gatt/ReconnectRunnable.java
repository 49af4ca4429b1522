/*
 * Runs one of three steps for the BluetoothLeService held as host.owner, chosen by action: 1
 * starts service discovery on b_3, 0 calls enable() on a, and any other value calls u(true).
 */
package app.ble.gatt;

import com.sxr.sdk.ble.keepfit.service.BluetoothLeService;

public final class ReconnectRunnable implements Runnable {
  public final int action;
  
  public final GattEventHandler host;
  
  public ReconnectRunnable(GattEventHandler host, int action) {
    this.action = action;
    this.host = host;
  }
  
  @Override
  public final void run() {
    switch (this.action) {
      default: {
        int k1 = BluetoothLeService.k1;
        ((BluetoothLeService)this.host.owner).u(true);
        return;
      }
      case 1:
        // S is cleared and priority 1 is requested before discoverServices; the boolean that
        // discoverServices returns only goes into the message passed to D, and any exception is
        // caught.
        try {
          // Without b_3 there is nothing to run discovery on, so the step ends after passing a
          // message to E.
          if (((BluetoothLeService)this.host.owner).b_3 == null) {
            ((BluetoothLeService)this.host.owner).E("mGattCallback discoveryServiceHandler mBluetoothGatt is null.");
            return;
          } 
          ((BluetoothLeService)this.host.owner).S = false;
          ((BluetoothLeService)this.host.owner).b_3.requestConnectionPriority(1);
          ((BluetoothLeService)this.host.owner).D("call discoverServices result : " + ((BluetoothLeService)this.host.owner).b_3.discoverServices());
          return;
        } catch (Exception exception) {
          ((BluetoothLeService)this.host.owner).C("mGattCallback discoveryServiceHandler exception occured.");
          return;
        } 
      case 0:
        break;
    } 
    // Action 0 reaches here. When a is null, nothing is done, and a NullPointerException is caught
    // separately from the general handler.
    if (((BluetoothLeService)this.host.owner).a != null) {
      try {
        ((BluetoothLeService)this.host.owner).a.enable();
        ((BluetoothLeService)this.host.owner).D("delay 2000ms for enable ble.");
        return;
      } catch (NullPointerException nullPointerException) {
        ((BluetoothLeService)this.host.owner).D("mGattCallback reconnectDeviceHandler NullPointerException occured.");
        return;
      } catch (Exception exception) {
        ((BluetoothLeService)this.host.owner).D("mGattCallback reconnectDeviceHandler exception occured.");
        return;
      } 
    } 
    return;
  }
}
