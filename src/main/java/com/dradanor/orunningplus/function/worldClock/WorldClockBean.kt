/*
 * Realm-stored world clock entry holding the zone name, GMT text, localized name and abbreviation.
 * It also carries flags for the on/off switch, selection and editability.
 */
package com.dradanor.orunningplus.function.worldClock

import io.realm.RealmObject

open class WorldClockBean : RealmObject() {
    /**
     * Defaults to -1 until a value is assigned.
     */
    var id: Int = -1
    var isOpen = false//表示开关时候开启关闭
    var isPitchOn=false//表示是否选中
    var name: String? = null
    var gmt: String? = null
    var localizedName: String? = null
    var abbreviation: String? = null
    var isCompile: Boolean = false//表示是否可编辑
    var migrated:Int = 0

    /**
     * The text lists every field except migrated.
     */
    override fun toString(): String {
        return "WorldClockBean(id=$id, isOpen=$isOpen, isPitchOn=$isPitchOn, name=$name, gmt=$gmt, localizedName=$localizedName, abbreviation=$abbreviation, isCompile=$isCompile)"
    }
}
