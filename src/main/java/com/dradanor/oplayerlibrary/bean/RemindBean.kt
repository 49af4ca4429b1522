package com.dradanor.oplayerlibrary.bean

/** The watch's alarm list as its SDK reports it, saved by HealthRecordQuery.saveAlarms: [bean.AlarmRecord]. */
typealias RemindBean = bean.AlarmRecord
