package com.dradanor.orunningplus.bean

/**
 * One sport type in the sport-type picker grids: whether it is selected, its selected and
 * unselected icons, its name and its sport type number; a custom (remote) sport type shows the
 * remote image (isNetImg), and url holds an image address when one is given. Two items are equal when all of these
 * are equal, so a set of them holds each type once.
 */
class SportModelItem(
    isSelected: Boolean,
    dresSelectedIcon: Int,
    dresIcon: Int,
    name: String,
    sportType: Int,
    url: String = "",
    isCustomSportType: Boolean = false
) {
    var isSelect: Boolean = isSelected
    var selectRecuseId: Int = dresSelectedIcon
    var recuseId: Int = dresIcon
    var modelTypeStr: String = name
    var modelType: Int = sportType
    var url: String = url
    var isNetImg: Boolean = isCustomSportType

    override fun equals(other: Any?): Boolean =
        other is SportModelItem && isSelect == other.isSelect && selectRecuseId == other.selectRecuseId &&
            recuseId == other.recuseId && modelTypeStr == other.modelTypeStr && modelType == other.modelType &&
            url == other.url && isNetImg == other.isNetImg

    override fun hashCode(): Int =
        listOf(isSelect, selectRecuseId, recuseId, modelTypeStr, modelType, url, isNetImg).hashCode()
}
