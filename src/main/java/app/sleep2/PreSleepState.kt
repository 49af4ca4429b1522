/*
 * Pairs a day string with a list of integer resource ids as an immutable value.
 */
package app.sleep2

data class PreSleepState(
    val day: String,
    val iconResIds: List<Int>
)
