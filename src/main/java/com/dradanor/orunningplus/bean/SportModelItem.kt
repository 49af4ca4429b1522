package com.dradanor.orunningplus.bean

/**
 * One sport type in the sport-type picker grids: whether it is selected, its selected and
 * unselected icons, its name and its sport type number. Two items are equal when all of these
 * are equal, so a set of them holds each type once.
 */
class SportModelItem(
    isSelected: Boolean,
    dresSelectedIcon: Int,
    dresIcon: Int,
    name: String,
    sportType: Int
) {
    var isSelect: Boolean = isSelected
    var selectRecuseId: Int = dresSelectedIcon
    var recuseId: Int = dresIcon
    var modelTypeStr: String = name
    var modelType: Int = sportType
    var isNetImg: Boolean = false

    override fun equals(other: Any?): Boolean =
        other is SportModelItem && isSelect == other.isSelect && selectRecuseId == other.selectRecuseId &&
            recuseId == other.recuseId && modelTypeStr == other.modelTypeStr && modelType == other.modelType &&
            isNetImg == other.isNetImg

    override fun hashCode(): Int =
        listOf(isSelect, selectRecuseId, recuseId, modelTypeStr, modelType, isNetImg).hashCode()
}
