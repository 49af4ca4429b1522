/*
 * Every function here is a one-line static forwarder to HealthRecordQuery, and the object holds no
 * state or cache of its own. The span functions take a watch address with a start and end date,
 * while the day functions take one date, and steps, temperatures, weights, sleep and sport take no
 * address at all. @JvmStatic lets Java callers write DbQueryManager.getStepList(...) without going
 * through INSTANCE. Results come back as HealthRecordQuery builds them, so ordering and bounds are
 * decided there.
 */
package com.dradanor.orunningplus.manager

import app.reminder.ViewHelper
import com.dradanor.db.model.AiAnalyticsModel
import com.dradanor.db.model.BOModel
import com.dradanor.db.model.BPModel
import com.dradanor.db.model.EmoBreathModel
import com.dradanor.db.model.FatigueModel
import com.dradanor.db.model.HeartRateModel
import com.dradanor.db.model.HrvModel
import com.dradanor.db.model.PAIModel
import com.dradanor.db.model.PressureModel
import com.dradanor.db.model.SleepModel
import com.dradanor.db.model.SportModel
import com.dradanor.db.model.StepModel
import com.dradanor.db.model.TempModel
import com.dradanor.db.model.WeightModel
import java.util.Date

/**
 * The health records of a watch in a time span or on one day, for the AI analytics charts and the
 * weekly report, through [HealthRecordQuery]. A day query's isHistory flag asks for the synced
 * history rows only (it counts for OPLAYER watches, as in HealthRecordQuery).
 */
object DbQueryManager {
    /**
     * The start and end dates are passed on unchanged, and the same holds for every span query
     * below; whether each bound is inclusive is left to HealthRecordQuery.
     */
    @JvmStatic
    fun getStepList(mac: String, start: Date, end: Date): List<StepModel> =
        HealthRecordQuery.getStepModelsInRange(mac, start, end)

    @JvmStatic
    fun getHeartRateList(mac: String, start: Date, end: Date): List<HeartRateModel> =
        HealthRecordQuery.getHeartRateHistoryInRange(mac, start, end)

    @JvmStatic
    fun getHrvList(mac: String, start: Date, end: Date): List<HrvModel> =
        HealthRecordQuery.getHrvHistoryInRange(mac, start, end)

    /**
     * The span goes to the week-named blood oxygen query as given, so a caller passing a month
     * still gets the whole span it asked for.
     */
    @JvmStatic
    fun getBOList(mac: String, start: Date, end: Date): List<BOModel> =
        HealthRecordQuery.queryBloodOxygenByWeek(mac, start, end)

    @JvmStatic
    fun getPressureList(mac: String, start: Date, end: Date): List<PressureModel> =
        HealthRecordQuery.getPressureInRange(mac, start, end)

    @JvmStatic
    fun getTempList(mac: String, start: Date, end: Date): List<TempModel> =
        HealthRecordQuery.getTempModels(mac, start, end)

    @JvmStatic
    fun getSleepList(mac: String, start: Date, end: Date): List<SleepModel> =
        HealthRecordQuery.querySleepInRange(mac, start, end)

    @JvmStatic
    fun getEmoBreathList(mac: String, start: Date, end: Date): List<EmoBreathModel> =
        HealthRecordQuery.getEmoBreathHistory(mac, start, end)

    @JvmStatic
    fun getFatigueList(mac: String, start: Date, end: Date): List<FatigueModel> =
        HealthRecordQuery.getFatigueHistoryBetween(mac, start, end)

    @JvmStatic
    fun getPAIList(mac: String, start: Date, end: Date): List<PAIModel> =
        HealthRecordQuery.getPaiHistory(mac, start, end)

    /** The weights of the week [date] falls in. */
    @JvmStatic
    fun getWeightList(date: Date): List<WeightModel> = HealthRecordQuery.queryWeightOfWeek(date)

    @JvmStatic
    fun getDayWeightList(date: Date): List<WeightModel> = HealthRecordQuery.queryWeightOfDay(date)

    /**
     * No address is passed, so the day's steps are not narrowed to one watch here.
     */
    @JvmStatic
    fun getDayStepList(date: Date, isHistory: Boolean): List<StepModel> =
        HealthRecordQuery.getStepsOfDay(date, isHistory)

    @JvmStatic
    fun getDayHeartRateList(mac: String, date: Date, isHistory: Boolean): List<HeartRateModel> =
        HealthRecordQuery.getHeartRatesForDay(mac, date, isHistory)

    @JvmStatic
    fun getDayHrvList(mac: String, date: Date, isHistory: Boolean): List<HrvModel> =
        HealthRecordQuery.getHrvsForDay(mac, date, isHistory)

    /**
     * The history flag only survives for an OPLAYER user. For example, isHistory true with another
     * watch becomes false, while true with DEVICE_OPLAYER stays true.
     */
    @JvmStatic
    fun getDayBOList(mac: String, date: Date, isHistory: Boolean): List<BOModel> =
        HealthRecordQuery.queryOxygenByDay(mac, date, ViewHelper.isCurrentUserId("DEVICE_OPLAYER") && isHistory)

    /**
     * Unlike the other day queries, blood pressure and pressure take no history flag.
     */
    @JvmStatic
    fun getDayBPList(mac: String, date: Date): List<BPModel> =
        HealthRecordQuery.queryDistinctBloodPressureByDay(mac, date)

    @JvmStatic
    fun getDayPressureList(mac: String, date: Date): List<PressureModel> =
        HealthRecordQuery.getPressureModels(mac, date)

    @JvmStatic
    fun getDayTempList(date: Date, isHistory: Boolean): List<TempModel> =
        HealthRecordQuery.queryTempsByDay(date, isHistory)

    @JvmStatic
    fun getDayEmoBreathList(mac: String, date: Date, isHistory: Boolean): List<EmoBreathModel> =
        HealthRecordQuery.queryEmoBreathByDate(mac, date, isHistory)

    @JvmStatic
    fun getDayFatigueList(mac: String, date: Date, isHistory: Boolean): List<FatigueModel> =
        HealthRecordQuery.getFatigueByDate(mac, date, isHistory)

    /**
     * The third argument means today rather than history, and it is forwarded as it is.
     */
    @JvmStatic
    fun getDayPAIList(mac: String, date: Date, today: Boolean): List<PAIModel> =
        HealthRecordQuery.getPaiModels(mac, date, today)

    /** The day's main sleep. */
    @JvmStatic
    fun getDaySleep(date: Date): SleepModel? = HealthRecordQuery.getMainSleepByDate(date)

    @JvmStatic
    fun getDaySportList(date: Date): List<SportModel> = HealthRecordQuery.getSportModelsByDate(date)

    /**
     * lastResults is passed straight through, and a null result means no analytics row was found
     * for that watch and date.
     */
    @JvmStatic
    fun getAiAnalytics(mac: String, date: Date, lastResults: Boolean): AiAnalyticsModel? =
        HealthRecordQuery.getAiAnalyticsModel(mac, date, lastResults)
}
