package mvp

/** The state of the add-reminder screen of the limit-design watch face: the reminder's type and times. */
class LimitRemindPresenter(val kind: Int) {
    var view: AddLimitRemindView? = null

    var remindType: Int = 0

    /** The reminder time as "HH:mm". */
    var timeText: String = "00:00"

    var startTime: String? = null
    var endTime: String? = null

    /** Sets the reminder's period, each end as text such as "08:00". */
    fun setTimeRange(start: String?, end: String?) {
        startTime = start
        endTime = end
    }
}
