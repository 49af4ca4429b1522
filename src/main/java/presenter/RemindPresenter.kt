package presenter

/**
 * The add-reminder screen's choices: the repeat icon (the reminder type), the time as "HH:mm" and
 * the repeat days (1 on, 0 off). The screen's own listeners save them.
 */
class RemindPresenter(val kind: Int) {
    var view: Any? = null

    var selectedRepeatIcon: Int = 0

    var selectedTiem: String = "00:00"

    var sunSelected: Int = 0
    var monSelected: Int = 0
    var tueSelected: Int = 0
    var wedSelected: Int = 0
    var thuSelected: Int = 0
    var friSelected: Int = 0
    var satSelected: Int = 0

    /** Sets the time from its hour and minute as text: ("7", "5") gives "07:05". */
    fun setTime(hour: String, minute: String) {
        val h = hour.trim().toIntOrNull() ?: 0
        val m = minute.trim().toIntOrNull() ?: 0
        selectedTiem = String.format("%02d:%02d", h, m)
    }
}
