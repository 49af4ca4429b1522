package com.dradanor.oplayerlibrary.bean

/** The watch's alarm list as its SDK reports it, saved by HealthRecordQuery.saveAlarms: [bean.DbAlarm]. */
typealias RemindBean = bean.DbAlarm
