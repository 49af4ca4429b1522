package ecg

/** The watch's answers and live readings, [callback.AuthCallback] and [callback.HealthDataCallback]. */
typealias DataResponseCallback = callback.AuthCallback
typealias HealthDataCallback = callback.HealthDataCallback
