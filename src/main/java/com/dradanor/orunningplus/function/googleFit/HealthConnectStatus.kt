package com.dradanor.orunningplus.function.googleFit

/** Whether Health Connect can be used on this phone, as HealthConnectHelper finds it at start. */
enum class HealthConnectStatus {
    INSTALLED,
    NOT_INSTALLED,
    NOT_SUPPORTED
}
