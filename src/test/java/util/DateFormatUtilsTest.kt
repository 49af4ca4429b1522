package util

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.TimeZone

/**
 * The rule the sport parsers rest on: the watch counts seconds from 2000-01-01 00:00 local time, so a watch time
 * plus DateFormatUtils.getBaseTime() is the same instant BleCommandSender works out for incident times.
 */
class DateFormatUtilsTest {

    @Test
    fun watchTimePlusBaseTimeIsTheIncidentTimeInstant() {
        val saved = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"))
            val watchSeconds = 86_400L + 3_600L
            // BleCommandSender: (seconds + 946684800) * 1000 - the local offset
            val incident = (watchSeconds + 946684800L) * 1000L - TimeZone.getDefault().getOffset(System.currentTimeMillis())
            assertEquals(incident, (watchSeconds + DateFormatUtils.getBaseTime()) * 1000L)
        } finally {
            TimeZone.setDefault(saved)
        }
    }
}
