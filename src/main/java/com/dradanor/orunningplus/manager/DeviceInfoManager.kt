package com.dradanor.orunningplus.manager

/** The settings manager that keeps the stored device row, under the name some files call it by: [HealthDataManager]. */
typealias DeviceInfoManager = HealthDataManager
