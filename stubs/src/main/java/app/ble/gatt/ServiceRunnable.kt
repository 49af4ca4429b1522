// Stand-in for SXR watch SDK internals (vendor, not served) that TaskRunnable (kinds 0, 1, 11) uses.
package app.ble.gatt

/** The delayed service discovery of a BLE service (target). */
class ServiceRunnable(@JvmField val target: Any?)
