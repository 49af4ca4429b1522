package com.dradanor.orunningplus.bean

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * A labelled route point built by the add-point screen (name, reminder switch, time, photo) keeps
 * its reminder time, and the planner stores that time as minutes after midnight.
 */
class AutomaticExitTimePointTest {

    @Test
    fun reminderTimeBecomesMinutesAfterMidnight() {
        val point = AutomaticExitTimePointBean("Lake", true, "7:30", "/photo.jpg")
        assertEquals("/photo.jpg", point.getPath())
        assertEquals(true, point.isOpen())
        assertEquals(450, point.getClosingTime())
        // The screen's default "0:0" is midnight; no time at all gives no closing time.
        assertEquals(0, AutomaticExitTimePointBean("Start", "", "0:0", false).getClosingTime())
        assertNull(AutomaticExitTimePointBean(null, "", "", false).getClosingTime())
    }
}
