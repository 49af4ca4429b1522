package schema

/**
 * BleService's callback, left in app.dispatch3.BleCallbackHolder when the service starts. kind is
 * the selector the service passes (17); target is the service.
 */
class BleServiceCallback(@JvmField val target: Any, @JvmField val kind: Int)
