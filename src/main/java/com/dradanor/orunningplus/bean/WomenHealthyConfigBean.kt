/*
 * Holds mutable menstruation and pregnancy settings with defaults, and toString prints every
 * field, including the mode constants, under the label FitWomenHealthyConfig.
 */
package com.dradanor.orunningplus.bean

import java.util.Date

class WomenHealthyConfigBean {
    var PACKET_LENGTH = 10

    var MODE_NONE = 0
    var MODE_MENSTRUATION = 1
    var MODE_PREGNANCY_PREPARE = 2
    var MODE_PREGNANCY = 3

    var PREGNANCY_REMIND_TYPE_PREGNANCY_DAYS = 0

    var menstruationCycle = 28
    var menstruationAdvance = 0
    var menstruationDuration = 5

    var menstruationEndDay = 30
    /**
     * Stays null until assigned, so toString prints the text null for it.
     */
    var menstruationLatest: Date? = null

    /**
     * Copies the value of MODE_MENSTRUATION (1) when the object is built, so reassigning the mode
     * constants afterwards does not change it.
     */
    var mode = MODE_MENSTRUATION

    var pregnancyRemindType = 1
    var remindTime = 0

    override fun toString(): String {
        return "FitWomenHealthyConfig(PACKET_LENGTH=$PACKET_LENGTH, MODE_NONE=$MODE_NONE, MODE_MENSTRUATION=$MODE_MENSTRUATION, MODE_PREGNANCY_PREPARE=$MODE_PREGNANCY_PREPARE, MODE_PREGNANCY=$MODE_PREGNANCY, PREGNANCY_REMIND_TYPE_PREGNANCY_DAYS=$PREGNANCY_REMIND_TYPE_PREGNANCY_DAYS, menstruationCycle=$menstruationCycle, menstruationAdvance=$menstruationAdvance, menstruationDuration=$menstruationDuration, menstruationEndDay=$menstruationEndDay, menstruationLatest=$menstruationLatest, mode=$mode, pregnancyRemindType=$pregnancyRemindType, remindTime=$remindTime)"
    }
}
