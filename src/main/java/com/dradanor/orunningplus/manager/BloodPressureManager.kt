package com.dradanor.orunningplus.manager

/** The blood-pressure queries of the health records (week and month), under the name the limit charts call them by: [HealthRecordQuery]. */
typealias BloodPressureManager = HealthRecordQuery
