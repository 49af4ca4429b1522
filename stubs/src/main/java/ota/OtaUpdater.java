// Stand-in for SXR watch SDK internals (vendor, not served) that TaskRunnable (kinds 0, 1, 11) uses.
package ota;

/** The OTA updater of a connection. */
public class OtaUpdater {
}
