package health

/** Live readings of the watch, [callback.HealthDataCallback] and [callback.AuxCallback]. */
typealias HealthDataCallback = callback.HealthDataCallback
typealias AuxCallback = callback.AuxCallback
