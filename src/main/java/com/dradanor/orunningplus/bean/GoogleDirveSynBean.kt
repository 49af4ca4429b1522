package com.dradanor.orunningplus.bean

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class GoogleDirveSynBean : RealmObject() {
    @PrimaryKey
    var id: Long = 0
    var date: Date? = null
    var google_id: String? = null
    var step_num: Int = 0
    var sleep_num: Int = 0
    var heartRate_num: Int = 0
    var bodyTemp_num: Int = 0
    var bloodPressure_num: Int = 0
    var bloodOxygen_num: Int = 0
    var activity_num: Int = 0
    var db_version: String? = null
    var json_version: String? = null
    var backup_state: Int = 0
    var backup_result: Int = 0
    var errorMessage: String? = null
    var sync_day_type: Int = 0
    var sync_enable: Boolean = false
}
