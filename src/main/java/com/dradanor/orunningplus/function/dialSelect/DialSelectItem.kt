/*
 * Holds one entry of the dial grid plus a mutable selected flag. It overrides equality, hashing
 * and printing by hand so that the flag is included.
 */
package com.dradanor.orunningplus.function.dialSelect

/**
 * 表盘Item数据类
 *
 * 数据模型：
 * - dialType: 类型
 * - dialIconRes: 图标资源
 * - dialId: 表盘ID
 * - dialPreviewPath: 预览图路径
 */
data class DialSelectItem(
    var dialId: Long,
    var dialPreviewPath: String?,
    val dialType: Int,// 表盘类型
    val serial: Int,
    val dialIconRes: Int
) {
    /**
     * Declared in the body, so the generated data class members would skip it; the hand-written
     * overrides include it.
     */
    var selected: Boolean = false

    /**
     * Because selected takes part, toggling selection makes an item unequal to its former copy.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DialSelectItem) {
            return false
        }
        return selected == other.selected &&
                dialType == other.dialType &&
                serial == other.serial &&
                dialIconRes == other.dialIconRes &&
                dialId == other.dialId &&
                dialPreviewPath == other.dialPreviewPath
    }

    override fun hashCode(): Int {
        var result = selected.hashCode()
        // For example, with selected false (Boolean hash 1237) and dialType 1 the running value
        // becomes 1237 × 31 + 1 = 38348.
        result = result * 31 + dialType
        // 空的表盘名称哈希值为0
        result = result * 31 * 31 + serial
        result = result * 31 + dialIconRes
        result = result * 31 + dialId.hashCode()
        // A null preview path contributes 0.
        return result * 31 + (dialPreviewPath?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // The printed dialName is always empty.
        return "ItemDialSelect(selected=" + selected + ", dialType=" + dialType +
                ", dialName=, serial=" + serial + ", dialIconRes=" + dialIconRes +
                ", dialId=" + dialId + ", dialPreviewPath=" + dialPreviewPath + ")"
    }
}
