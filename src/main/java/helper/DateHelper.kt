package helper

import com.dradanor.orunningplus.utils.AppLogger
import java.util.Calendar
import java.util.Date

/** Calendar fields set in one call, and two dates logged with their labels. */
object DateHelper {
    /** Sets [field1] to [value1] and [field2] to [value2] on [calendar] and returns its time. */
    @JvmStatic
    fun setFieldsAndGetTime(calendar: Calendar, field1: Int, value1: Int, field2: Int, value2: Int): Date {
        calendar.set(field1, value1)
        calendar.set(field2, value2)
        return calendar.time
    }

    @JvmStatic
    fun buildDate(calendar: Calendar, field1: Int, value1: Int, field2: Int, value2: Int): Date =
        setFieldsAndGetTime(calendar, field1, value1, field2, value2)

    @JvmStatic
    fun setS(calendar: Calendar, field1: Int, value1: Int, field2: Int, value2: Int): Date =
        setFieldsAndGetTime(calendar, field1, value1, field2, value2)

    @JvmStatic
    fun logDates(label1: String?, date1: Date?, label2: String?, date2: Date?) =
        AppLogger.log("$label1$date1$label2$date2")

    @JvmStatic
    fun logDateRange(label1: String?, date1: Date?, label2: String?, date2: Date?) = logDates(label1, date1, label2, date2)
}

