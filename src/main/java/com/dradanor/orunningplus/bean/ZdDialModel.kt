package com.dradanor.orunningplus.bean

import io.realm.RealmObject

/**
 * Realm Java bean of the old database (its fields are those of its generated proxy in io/realm).
 */
open class ZdDialModel : RealmObject() {
    var backgroundImgPath: String? = null
    var dialHourPointerImgPath: String? = null
    var dialId: Long = 0
    var dialPointerSecondColor: Int = 0
    var dialPointerSerial: Int = 0
    var dialScaleColor: Int = 0
    var dialScaleImgPath: String? = null
    var dialSecondPointerImgPath: String? = null
    var macAddress: String? = null
    var previewImgPath: String? = null
}
