package com.dradanor.orunningplus.manager

/** The settings manager that keeps the stored user row, under the name some screens call it by: [HealthDataManager]. */
typealias UserInfoManager = HealthDataManager
