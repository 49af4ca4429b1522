// Stand-in for YC watch SDK internals (vendor, not served) that BleCommandSender and ScanCallbackDispatcher use.
package ota;

/** The device a firmware update reconnects to: its address after the update (none until one is set). */
public class DeviceInfo2 {
    public String reconnectMac = "";
}
