/*
 * Pairs a day string with a mutable list of icon resource ids.
 */
package app.sleep

data class PreSleepState(
    val day: String,
    val iconResIds: MutableList<Int> // 存储所有对应的图标ID（可能有多个）
)
