package app.model

/**
 * One five-minute record of the watch's wear history: its date and time, whether the watch was
 * worn (inOut), the hand-raise count and the gesture value of that slot.
 */
data class HistoryRecord(
    val year: Int,
    val month: Int,
    val date: Int,
    val hours: Int,
    val minutes: Int,
    val inOut: Int,
    val handUp: Int,
    val gesture: Int
)
