package com.dradanor.orunningplus.function.dialNewDesign

/**
 * Kind of one record in a custom dial file. The builder writes the ordinal as the record's type
 * code, so the order of the entries is part of the file format the watch reads.
 */
enum class DialItemType {
    ITEM_TYPE_NONE,
    ITEM_TYPE_HOUR_H,
    ITEM_TYPE_HOUR_L,
    ITEM_TYPE_MIN_H,
    ITEM_TYPE_MIN_L,
    ITEM_TYPE_DATE_DAY,
    ITEM_TYPE_WEEK,
    ITEM_TYPE_STEP_VALUE,
    ITEM_TYPE_HRS_VALUE,
    ITEM_TYPE_KM_VALUE,
    ITEM_TYPE_KCAL_VALUE,
    ITEM_TYPE_BAR,
    ITEM_TYPE_BAR_VALUE,
    ITEM_TYPE_WEATHER_ICON,
    ITEM_TYPE_TEMP_VALUE,
    ITEM_TYPE_TEMP_UNIT,
    ITEM_TYPE_ROT_HOUR,
    ITEM_TYPE_ROT_MIN,
    ITEM_TYPE_ROT_SEC;

    /** The type code written into a record: the ordinal. */
    fun typeCode(): Int = ordinal
}
