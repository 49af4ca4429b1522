package entity

/**
 * The state of the custom dial being designed: which dial it is, its colours (whiteColor is the
 * pointer colour, scaleColor the scale's) and the elements placed on it. selectIndex is the
 * selected element, -1 none.
 */
class DialDesignEntity(
    var dialId: Long,
    var screenDialId: Long,
    var screenDial: Boolean,
    var fileData: ByteArray?,
    var isW307A: Boolean,
    var filePath: String,
    var dialTheme: Int,
    var showHourWithLetter: Int,
    var showMinWithLetter: Int,
    var showHour24WithLetter: Int,
    var whiteColor: Int,
    var showMonthDayWeekWithHeight: Int,
    var showMonthDayWeekWithLetter: Int,
    var backgroundThemeColor: Int,
    var operationElements: ArrayList<Any>
) {
    var scaleColor: Int = 0
    var selectIndex: Int = -1
}
