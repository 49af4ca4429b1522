package com.dradanor.orunningplus.function.details.sleepDetails.month

import com.dradanor.orunningplus.AppContextHolder
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import res.StringRes

/**
 * The pre-sleep states of a month as the sleep month page reads them: the month's start
 * ([curDate], ms), the watch ([deviceId]) and the account ([owner]), with one sample per day.
 * Nothing in this build writes it yet, so the page shows its "unrecorded" row.
 */
open class SleepsdayEntity : RealmObject {
    var curDate: Long = 0
    var deviceId: String = ""
    var owner: String = ""
    var sleepData: RealmList<SleepsdayData> = realmListOf()
}

/** One day's sample: the watch's raw pre-sleep data and the day of the month. */
open class SleepsdayData : RealmObject {
    var data: String = ""
    var time: Int = 0
}

/** Reads the pre-sleep state code out of a sample's raw data. */
object ProtocolsOSL {
    /**
     * The watch's layout of the raw data is not known from the callers; the plainest reading is
     * taken: a raw text that is a number is the state code, anything else is "0" (no state).
     */
    @JvmStatic
    fun parseSleepStageData(raw: String): String = raw.trim().toIntOrNull()?.toString() ?: "0"
}

/** Names a pre-sleep state code. */
object oPlayerUtil {
    /**
     * The watch's codes are not known from the callers. This mapping is only what the string
     * resources imply: codes 1 to 18 are the presleep_state_* texts in the resources' order; 0 and
     * any other code are "unrecorded".
     */
    private val STATE_NAMES = intArrayOf(
        StringRes.presleep_state_alcohol, StringRes.presleep_state_anxiety, StringRes.presleep_state_bath,
        StringRes.presleep_state_coffee, StringRes.presleep_state_eatlate, StringRes.presleep_state_games,
        StringRes.presleep_state_lateScreerplay, StringRes.presleep_state_latewater, StringRes.presleep_state_music,
        StringRes.presleep_state_noise, StringRes.presleep_state_other, StringRes.presleep_state_read,
        StringRes.presleep_state_sick, StringRes.presleep_state_stress, StringRes.presleep_state_tidyroom,
        StringRes.presleep_state_tiredness, StringRes.presleep_state_work, StringRes.presleep_state_workout,
    )

    @JvmStatic
    fun changeBeforeSleepState(code: Int): String {
        val res = if (code in 1..STATE_NAMES.size) STATE_NAMES[code - 1] else StringRes.sleep_state_unrecorded
        return AppContextHolder.getAppContext().getString(res)
    }
}
