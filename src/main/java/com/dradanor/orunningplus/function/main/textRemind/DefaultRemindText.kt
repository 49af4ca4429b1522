package com.dradanor.orunningplus.function.main.textRemind

import com.dradanor.orunningplus.utils.ShareUtils
import res.StringRes

/**
 * The text a new text reminder starts with for its type: the type's name (wake-up, meeting, eat,
 * medicine, sleep). The type numbers are the ones the add screen gives the presenter.
 */
object DefaultRemindText {
    const val TYPE_WAKE_UP = 1
    const val TYPE_MEETING = 2
    const val TYPE_EAT = 4
    const val TYPE_MEDICINE = 5
    const val TYPE_SLEEP = 6

    @JvmStatic
    fun getDefRemindText(type: Int): String = when (type) {
        TYPE_WAKE_UP -> ShareUtils.getAppString(StringRes.reminders_wake)
        TYPE_MEETING -> ShareUtils.getAppString(StringRes.reminders_meeting)
        TYPE_EAT -> ShareUtils.getAppString(StringRes.reminders_eat)
        TYPE_MEDICINE -> ShareUtils.getAppString(StringRes.reminders_medicine)
        TYPE_SLEEP -> ShareUtils.getAppString(StringRes.manage_sleep)
        else -> ""
    }
}
