/*
 * Builds the home "today" screen for one date from stored health records, device capability bits
 * and the user's card switches. loadHomeCards queries every data source for the date, works out
 * which metrics the device or the stored data supports, and then follows the branch chosen by
 * DateUtils.getHomeMode(). That branch pushes card visibility and data into the attached
 * TodayDataView and, in most modes, saves a bit mask of the available cards. Every branch except
 * mode 1 calls loadEnableState first, because it refills the show* and *Flag fields and rebuilds
 * enableMask from scratch. The update* methods refresh a single card for a date, and the companion
 * helpers return fixed-shape lists that callers unpack by index.
 */
package app.today

import android.annotation.SuppressLint
import app.database.RealmDatabase
import app.dispatch3.DateRangeUtils
import app.debug.BleLogHelper
import app.view.animation.buildFlagString
import logtext.FlagAppender
import app.mvp.Presenter
import io.realm.kotlin.query.Sort
import app.jaldelor.DbTaskFunction
import app.jaldelor.JaldeLorManager
import app.user.UserInfoStore
import com.dradanor.db.model.AiAnalyticsModel
import com.dradanor.db.model.BOModel
import com.dradanor.db.model.BPModel
import com.dradanor.db.model.ECGModel
import com.dradanor.db.model.PAIModel
import com.dradanor.db.model.PressureModel
import com.dradanor.db.model.SportModel
import com.dradanor.db.model.StepModel
import com.dradanor.db.model.JaldeLorTextModel
import com.dradanor.db.model.WeightModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.manager.SettingsManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import java.util.Date

/**
 * Holds mutable per-screen state: card switches, sleep totals, cycle dates, enableMask and
 * todayCards. loadHomeCards, loadEnableState, getSleepMap and getMenstrualCycleList overwrite
 * these fields on each call without any synchronization, so values left over from a previous call
 * stay in place until the next call replaces them.
 */
class TodayHomePresenter : Presenter {

    /**
     * Card availability mask: bit n matches card type n+1, so bit 0 is heart rate (1), bit 13 is
     * the quote card (14) and bit 19 is AI analysis (20). loadEnableState rebuilds it from 0. For
     * example, device flags 46 (bits 5, 3, 2 and 1 set), no bit 13, no weight support and a
     * health-data type of 0 give bits 0, 1, 2, 3, 4 and 11, so the mask is 1+2+4+8+16+2048 = 2079.
     */
    var enableMask: Int = 0x00

    /**
     * Every output goes through view?., so once detachView has nulled this field the queries and
     * mask persistence still run but nothing is displayed.
     */
    var view: TodayDataView? = null

    /**
     * getSleepMap fills these fields as a side effect, and loadHomeCards passes them to showSleep
     * in modes 1, 0, 3 and 4. sleepTotal is core sleep plus awake minutes.
     */
    var sleepTotal = 0
    var sleepAwake = 0
    var sleepCore = 0

    /**
     * Set by getMenstrualCycleList to the next cycle start that DateUtils computes from
     * lastCycleDate and cycleLength. It stays null until that method runs with a positive start
     * time.
     */
    var cycleStartDate: Date? = null

    /**
     * Property initializers and init blocks run in declaration order, so DateUtils is refreshed
     * and its theme settings are set up with the application context before the later properties
     * read account and cycle settings.
     */
    init {
        DateUtils.getInstance().refresh()
        DateUtils.themeSettings.setup(AppContextHolder.getContext())
        SharedPrefsUtils.getInt("MENSTRUAL_CYCLE_SETTING", 0)
    }

    /**
     * The stored cycle start time is in seconds and Date expects milliseconds, hence the factor of
     * 1000 (86,400 s becomes 86,400,000 ms). getMenstrualCycleList re-reads the value on each
     * call.
     */
    var lastCycleDate: Date = Date(AccountManager.getSettingsManager().getCycleInfo().startTime * 1000)

    init {
        AccountManager.getSettingsManager()
    }

    /**
     * Read once when the presenter is created. It is only used in the mode 5 debug log.
     */
    val menstrualCycleSetting: Int = SettingsManager.getCycleConfig().getMode()

    /**
     * Both switches are re-read at the start of loadHomeCards. Their only reader is the mode 5 log
     * line.
     */
    var zennoViaEnabled = SharedPrefsUtils.getBoolean("first_womens_health_setting", false)
    var pregnancyEnabled = SharedPrefsUtils.getBoolean("first_pregnancy_setting", false)

    init {
        AccountManager.getSettingsManager().getDevice().deviceType
    }

    /**
     * Evaluated once at construction, so a token that appears later is not seen by this presenter.
     * It gates the AI card (type 20) in loadHomeCards and the tail-append in getSortedCards.
     */
    val aiAnalyticsAllowed = DateUtils.getAiAnalyticsToken() != ""

    /**
     * Mode 1 clears and refills this same list instance before passing it to the view. The other
     * modes assign a fresh ArrayList, so a list handed to the view earlier is not mutated by them.
     */
    var todayCards: ArrayList<TodayData> = ArrayList()

    /**
     * Read once at construction. getMenstrualCycleList uses both values for its day ranges: the
     * period covers days 0..cyclePeriodLength, and one state uses the range 19..(cycleLength -
     * cyclePeriodLength).
     */
    val cycleLength = AccountManager.getSettingsManager().getCycleInfo().cycleLength
    val cyclePeriodLength = AccountManager.getSettingsManager().getCycleInfo().periodLength

    /**
     * Refreshed in loadEnableState. When the device function flags are 0 and this is true, only
     * the sleep and sport gate flags are set.
     */
    var heartRateSupported = SharedPrefsUtils.getBoolean("device_support_hr", false)

    // 用户首页卡片开关（按位读取）
    var showHeartRate = false
    /**
     * User card switches. loadEnableState reads them from bits 0–19 of a stored int in this
     * declaration order, except that bit 13 is showQuoteCard and bits 14–19 are emotion,
     * breathing, fatigue, HRV, PAI and AI. With no first-entry record, every switch defaults to
     * true. sleepEnabledFlag9 comes from bit 9 and gates the blood-glucose card (10).
     */
    var showSleep = false
    var showTemperature = false
    var showBloodOxygen = false
    var showBloodPressure = false
    var showMenstrual = false
    var showPressure = false
    var showWeight = false
    var showEcg = false
    var sleepEnabledFlag9 = false
    var showBodyComposition = false
    var showSportRecord = false
    var showHealthCheck = false
    var showQuoteCard = false
    var showEmotion = false
    var showEmoBreath = false
    var showFatigue = false
    var showHrv = false
    var showPai = false
    var showAiAnalytics = false

    // 来自 is_support_health_data_type 的支持位
    var showBloodPressureCardFlag = false
    /**
     * Bits of is_support_health_data_type, with the field above from bit 3. Each flag gates a
     * different card: showBloodPressureCardFlag (bit 3) gates card 16, this one (bit 4) gates card
     * 17, showFatigueFlag (bit 2) gates card 18, showHrvFlag (bit 5) gates PAI (19) and
     * showQuoteFlag (bit 0) gates emotion (15). Each one also feeds enableMask bits 15, 16, 17, 18
     * and 14 in that order.
     */
    var showEmoBreathFlag = false
    var showFatigueFlag = false
    var showHrvFlag = false
    var showQuoteFlag = false

    // 来自设备功能位
    var showStepCardFlag = false
    /**
     * Gates taken from device function flags. Each one decides a different card than its name
     * suggests: this one (flag bit 3) decides temperature; showSleepCardFlag (bit 2) decides blood
     * oxygen; showPressureCardFlag (bit 1) decides blood pressure; showFatigueCardFlag (bit 13)
     * decides pressure (7); showSportCardFlag (bit 5) decides heart rate; showWeightCardFlag
     * decides weight.
     */
    var showSleepCardFlag = false
    /**
     * loadEnableState sets this flag and showBoCardFlag to true in both of its branches. In modes
     * 5 and 0/3/4 they gate the sleep card (2) and the sport card (12) respectively.
     */
    var showTempCardFlag = false
    var showBoCardFlag = false
    var showPressureCardFlag = false
    var showFatigueCardFlag = false
    var showWeightCardFlag = false
    var showSportCardFlag = false

    /**
     * 构建首页卡片。卡片类型：1 心率, 2 睡眠, 3 体温, 4 血氧, 5 血压, 6 生理期, 7 压力, 8 体重, 9 ECG,
     * 10 血糖, 11 身体成分, 12 运动, 13 健康检测, 14 每日一句, 15 HRV, 16 情绪呼吸, 17 疲劳, 19 PAI,
     * 20 AI 分析, 70 步数, 80/81 组合卡片。
     */
    fun loadHomeCards(currDate: Date) {

        DateUtils.getUserSex()
        // Refreshes the construction-time values of these switches, which only the mode 5 log line
        // reads.
        zennoViaEnabled = SharedPrefsUtils.getBoolean("first_womens_health_setting", false)
        pregnancyEnabled = SharedPrefsUtils.getBoolean("first_pregnancy_setting", false)
        AppLogger.logDebug("初始化首页数据   currDate $currDate ")

        // Every data source for the day is queried up front, whatever the mode. getSleepMap must
        // run here because it also sets sleepTotal, sleepAwake and sleepCore, which are read later
        // by showSleep.
        val todayData = getStepModel(currDate)
        val heartRateList = HealthRecordQuery.getHeartRatesForDay(AccountManager.getSettingsManager().getDevice().mac, currDate, false)
        val listTempo = getSleepMap(currDate)

        val todaySportData = HealthRecordQuery.getSportModelsByDate(currDate)
        // Takes the first sport record of the day, or null when there are none. Modes 2, 5 and
        // 0/3/4 still add a sport card with null data if the switch is on.
        val sportModel: SportModel? = if (todaySportData.isEmpty()) null else todaySportData.first()

        val tempList = HealthRecordQuery.queryTempsByDay(currDate, false)

        val bloodOxygenList = getBloodOxygenList(currDate)

        val bloodPressureList = getBloodPressureList(currDate)
        val ecgModel = getEcgModel(currDate)
        // Takes the first element of the list returned for the day, or null when it is empty. The
        // same pattern gives the body composition value on the next statement.
        val bodyBloodGlucose = HealthRecordQuery.queryBloodGlucoseDescByDay(currDate).run {
            if (this.isNotEmpty()) this.first() else null }
        val bodyComposition = HealthRecordQuery.queryBodyCompositionByDate(currDate).run {
            if (this.isNotEmpty()) this.first() else null }
        val menstrualList = getMenstrualCycleList(currDate)
        val pressureList = getPressureList(currDate)
        val weightList = getWeightList(currDate)

        val hrvList = HealthRecordQuery.getHrvsForDay(AccountManager.getSettingsManager().getDevice().mac, currDate, false)
        val emoBreathList = HealthRecordQuery.queryEmoBreathByDate(AccountManager.getSettingsManager().getDevice().mac, currDate, false)
        val fatigueList = HealthRecordQuery.getFatigueByDate(AccountManager.getSettingsManager().getDevice().mac, currDate, false)
        val paiModels = getPaiModel(currDate)
        val healthCheck = DateUtils.isHealthCheckEnabled()
        val jaldeLor = getJaldeLor()

        //首页是否展示权限
        val deviceFunctionFlags = SharedPrefsUtils.getLong("oplayer_device_function_long", 0L)
        // Infix shr and and bind tighter than !=, so each test reads ((flags shr n) and 1) != 0.
        // For example, flags 10 (binary 1010) give supportHR true, support_show 0 and supportBp
        // true. Here supportHR only drives the temperature card; the heart-rate card uses
        // DateUtils.isDeviceSupportHr().
        var supportHR = (deviceFunctionFlags shr 3 and 1L != 0L)
        var support_show = if (deviceFunctionFlags shr 2 and 1L != 0L) 1 else 0
        var supportBp = (deviceFunctionFlags shr 1 and 1L != 0L)

        SharedPrefsUtils.getInt("is_support_health_data_type", 0)
        AppLogger.logDebug("supportBpsupportBp=${supportBp}")
        val deviceSupport = AccountManager.getSettingsManager().getDevice().deviceType

        // For this device type, when the device is not marked as heart-rate capable but heart-rate
        // history exists for the current day (Date(), not currDate), device_support_hr is
        // persisted as true. Later reads of that preference then see the support.
        if (deviceSupport == "DEVICE_FUNDO" && !DateUtils.isDeviceSupportHr()
            && HealthRecordQuery.getHeartRateHistoryForDay(com.jieli.component.utils.ComponentUtilsAliases.h(), Date()).isNotEmpty()) {
            SharedPrefsUtils.putValue(true, "device_support_hr")
        }
        // Device-type overrides run after the bit decoding, so they replace what the flags said:
        // one type always gets supportHR, and another takes it from DateUtils.isYcTempSupported().
        if (deviceSupport == "DEVICE_MRD") {
            supportHR = true
        }
        if (deviceSupport == "DEVICE_YC") {
            supportHR = DateUtils.isYcTempSupported()
        }
        // Pressure support comes from flag bit 13. The device-type switch below and the override
        // after it may still replace it.
        var pressureSupport = (deviceFunctionFlags shr 13 and 1L != 0L)

        //--------------------血压检查展示UI----------------------------------------------
        if (!deviceSupport.isNullOrEmpty()) {
            // Three device types keep the flag-derived values. One type forces blood pressure off
            // and blood oxygen on. Another reads blood pressure support from the support_fit_bp
            // preference and pressure support from DateUtils. Any other non-empty type reads
            // support_fit_bp and forces blood oxygen on. A null or empty type keeps the bit
            // values.
            when (deviceSupport) {
                "DEVICE_FUNDO", "DEVICE_JRING", "DEVICE_OPLAYER" -> {
                }

                "DEVICE_ZH" -> {
                    supportBp = false
                    support_show = 1
                }

                "DEVICE_MELRITEC" -> {
                    supportBp = SharedPrefsUtils.getBoolean("support_fit_bp", false)
                    pressureSupport = DateUtils.isMelriTecPressureSupported()
                    support_show = 1
                }

                else -> {
                    supportBp = SharedPrefsUtils.getBoolean("support_fit_bp", false)
                    support_show = 1
                }
            }
        }

        // Placed after the when so this device type ends with pressure support whatever the
        // earlier steps decided.
        if (deviceSupport == "DEVICE_MRD") {
            pressureSupport = true
        }

        // This value comes from DateUtils.isWeightSupported() and, in every mode, gates the weight
        // card (8) and its details, despite its name.
        val supportHrv = DateUtils.isWeightSupported()

        // Mode 1 builds a fixed, unsorted card list and saves no mask. Modes 2 and 0/3/4 sort
        // through getSortedCards and save the mask once at the end. Mode 5 leaves the list
        // unsorted and saves after each bit it clears. Any other mode shows nothing, but the Realm
        // writes after the when still run.
        when (DateUtils.getHomeMode()) {
            1 -> {
                // Mode 1 reuses the existing list instance instead of replacing it.
                todayCards.clear()
                // In this mode the health-check card (13) carries null data. Modes 2 and 0/3/4
                // carry the healthCheck Boolean instead.
                if (healthCheck && DateUtils.isHealthCheckSupported()) {
                    view?.showItemVisibility(13, true)
                    todayCards.add(TodayData(13, null))
                } else {
                    view?.showItemVisibility(13, false)
                }

                // The temperature card shows when supportHR is set or when the day already has
                // readings. It is hidden only when both are missing.
                if (supportHR) {
                    view?.showItemVisibility(3, true)
                    BleLogHelper.addSegmentWithList(3, todayCards, tempList)
                } else if (tempList.isNotEmpty()) {
                    view?.showItemVisibility(3, true)
                    BleLogHelper.addSegmentWithList(3, todayCards, tempList)
                } else {
                    view?.showItemVisibility(3, false)
                }

                // The sleep card is added unconditionally in mode 1, even when getSleepMap
                // returned null because no main sleep record exists.
                todayCards.add(TodayData(2, listTempo))
                val deviceSupportHr = DateUtils.isDeviceSupportHr()
                if (!deviceSupportHr) {
                    view?.showItemVisibility(1, false)
                } else {
                    view?.showItemVisibility(1, true)
                    BleLogHelper.addSegmentWithList(1, todayCards, heartRateList)
                }

                // Blood oxygen follows the same rule as temperature: the device flag or existing
                // data is enough to show the card.
                if (support_show != 0) {
                    view?.showItemVisibility(4, true)
                    BleLogHelper.addSegmentToList(4, bloodOxygenList, todayCards)
                } else if (bloodOxygenList.isNotEmpty()) {
                    view?.showItemVisibility(4, true)
                    BleLogHelper.addSegmentToList(4, bloodOxygenList, todayCards)
                } else {
                    view?.showItemVisibility(4, false)
                }

                if (supportBp) {
                    view?.showItemVisibility(5, true)
                    BleLogHelper.addSegmentToList(5, bloodPressureList, todayCards)
                } else if (bloodPressureList.isNotEmpty()) {
                    view?.showItemVisibility(5, true)
                    BleLogHelper.addSegmentToList(5, bloodPressureList, todayCards)
                } else {
                    view?.showItemVisibility(5, false)
                }

                // The menstrual card requires both DateUtils.isZennoViaEnabled() and getUserSex()
                // equal to 1.
                if (DateUtils.isZennoViaEnabled() && DateUtils.getUserSex() == 1) {
                    view?.showItemVisibility(6, true)
                    BleLogHelper.addSegmentToList(6, menstrualList, todayCards)
                } else {
                    view?.showItemVisibility(6, false)
                }

                if (pressureSupport) {
                    view?.showItemVisibility(7, true)
                    BleLogHelper.addSegmentToList(7, pressureList, todayCards)
                } else if (pressureList.isNotEmpty()) {
                    view?.showItemVisibility(7, true)
                    BleLogHelper.addSegmentToList(7, pressureList, todayCards)
                } else {
                    view?.showItemVisibility(7, false)
                }

                if (supportHrv) {
                    BleLogHelper.addSegmentToList(8, weightList, todayCards)
                    view?.showItemVisibility(8, true)
                } else {
                    view?.showItemVisibility(8, false)
                }

                // Only this one device type gets the ECG (9), blood glucose (10) and body
                // composition (11) cards in mode 1. They are added even when their values are
                // null.
                if (deviceSupport == "DEVICE_VEEPOO") {
                    todayCards.add(TodayData(9, ecgModel))
                    view?.showItemVisibility(9, true)
                    todayCards.add(TodayData(10, bodyBloodGlucose))
                    view?.showItemVisibility(10, true)
                    todayCards.add(TodayData(11, bodyComposition))
                    view?.showItemVisibility(11, true)
                }

                if (SharedPrefsUtils.getBoolean("today_quote_home_open", false)) {
                    view?.showItemVisibility(14, true)
                    todayCards.add(TodayData(14, jaldeLor))
                } else {
                    view?.showItemVisibility(14, false)
                }

                // The card list is pushed first, then the per-metric detail values. Each detail
                // call below only runs when its data exists.
                view?.showTodayCards(todayCards)
                view?.showStep(todayData)
                view?.showSport(sportModel)

                view?.showSleep(sleepTotal, sleepAwake, sleepCore)
                if (tempList.isNotEmpty()) {
                    // maxBy and minBy throw on an empty list, which is why the isNotEmpty guard is
                    // needed. For readings 36.2, 36.8 and 36.5, max is 36.8, min is 36.2, and the
                    // last element (36.5) is shown as the current reading.
                    val maxTemp = tempList.maxBy { it.temperature }.temperature
                    val minTemp = tempList.minBy { it.temperature }.temperature

                    view?.showTemp(tempList.last(), maxTemp, minTemp)
                }

                if (deviceSupportHr && heartRateList.isNotEmpty()) {
                    val maxHeart = heartRateList.maxBy { it.heartRate }.heartRate
                    val minHeart = heartRateList.minBy { it.heartRate }.heartRate

                    view?.showHeartRate(heartRateList.first(), maxHeart, minHeart)
                }

                // Unpacks the fixed shape from getBloodOxygenList: [record, max value, min value].
                // The casts depend on that order, and an empty list means there was no data.
                if (bloodOxygenList.isNotEmpty()) {
                    val model: BOModel = bloodOxygenList[0] as BOModel
                    val max = bloodOxygenList[1] as Int
                    val min = bloodOxygenList[2] as Int
                    view?.showBO(model, max, min)
                }

                if (bloodPressureList.isNotEmpty()) {
                    val model: BPModel = bloodPressureList[0] as BPModel
                    val max = bloodPressureList[1] as Int
                    val min = bloodPressureList[2] as Int
                    view?.showBloodPressure(model, max, min)
                }

                // The detail view depends on two stored settings, which is a different condition
                // from the card visibility check above.
                if (SharedPrefsUtils.getBoolean("first_womens_health_button_open", false) &&
                    SharedPrefsUtils.getInt("MENSTRUAL_CYCLE_SETTING", 0) == 1) {
                    view?.showMenstrual(menstrualList)
                }

                // The list is queried again here rather than reusing pressureList. The first
                // record's pressure is passed both as the model and as the max value.
                val pressure = getPressureList(currDate)
                if (pressure.isNotEmpty()) {
                    val model: PressureModel = pressure[0] as PressureModel
                    val max = model.pressure
                    view?.showPressure(model, max)
                }

                if (supportHrv) {
                    val weigths = getWeightList(currDate)
                    if (weigths.isNotEmpty()) {
                        val model: WeightModel = weigths[0] as WeightModel
                        // BMI is computed by ShareUtils.calcBmi from the account user's height and
                        // the first weight record of the day.
                        val bmi = ShareUtils.calcBmi(AccountManager.getSettingsManager().getUserInfo().height, model.weight)
                        view?.showWeight(model, bmi)
                    }
                }

                if (deviceSupport == "DEVICE_VEEPOO") {
                    view?.showEcg(ecgModel)
                    view?.showBloodGlucose(bodyBloodGlucose)
                    view?.showBodyComposition(bodyComposition)
                }
            }
            2 -> {
                // Each block below follows one pattern: availability decides the enableMask bit,
                // and availability plus the user switch decides whether the card is added. This
                // way the mask records what the card editor may offer even for cards the user
                // turned off.
                todayCards = ArrayList()
                loadEnableState()
                if (SharedPrefsUtils.getBoolean("today_quote_home_open", false)) {
                    // In this mode the quote is handed to showQuote instead of being added as card
                    // 14. Bit 13 follows the preference alone.
                    if (showQuoteCard) {
                        view?.showQuote(jaldeLor)
                    }
                    enableMask = setBit(13, enableMask, true)
                } else {
                    view?.showQuote(null)
                    view?.showItemVisibility(14, false)
                    enableMask = setBit(13, enableMask, false)
                }

                val isAiOpen = SharedPrefsUtils.getBoolean("is_ai_analytics", false)
                AppLogger.logDebug("getAiAnalytics(currDate)=$currDate $isAiOpen $aiAnalyticsAllowed")
                // The AI card needs the preference, a token and the user switch. Its data may be
                // null when getAiAnalytics2 finds no record for the day.
                if (SharedPrefsUtils.getBoolean("is_ai_analytics", false) && aiAnalyticsAllowed && showAiAnalytics) {
                    todayCards.add(TodayData(20, getAiAnalytics2(currDate)))
                    enableMask = setBit(19, enableMask, true)
                } else enableMask = setBit(19, enableMask, false)

                view?.showStep(todayData)
                // PAI (card 19) is gated by showHrvFlag, which is health-data bit 5, and it sets
                // mask bit 18.
                if (showHrvFlag) {
                    if (showPai) {
                        view?.showItemVisibility(19, true)
                        todayCards.add(TodayData(19, paiModels))
                    }
                    enableMask = setBit(18, enableMask, true)
                } else {
                    view?.showItemVisibility(19, false)
                    enableMask = setBit(18, enableMask, false)
                }

                // The sport card is added with null data when there is no record. In this mode bit
                // 11 follows the user switch, whereas loadEnableState derives it from
                // showBoCardFlag.
                if (showSportRecord) {
                    view?.showItemVisibility(12, true)
                    if (sportModel != null) {
                        todayCards.add(TodayData(12, sportModel))
                    } else {
                        todayCards.add(TodayData(12, null))
                    }
                    enableMask = setBit(11, enableMask, true)
                } else {
                    enableMask = setBit(11, enableMask, false)
                }

                // The card carries the healthCheck Boolean read from
                // DateUtils.isHealthCheckEnabled().
                if (showHealthCheck) {
                    todayCards.add(TodayData(13, healthCheck))
                    view?.showItemVisibility(13, true)
                    enableMask = setBit(12, enableMask, true)
                } else {
                    view?.showItemVisibility(13, false)
                    enableMask = setBit(12, enableMask, false)
                }

                if (showSleep) {
                    view?.showItemVisibility(2, true)
                    todayCards.add(TodayData(2, listTempo))
                } else {
                    view?.showItemVisibility(2, false)
                }

                /**首页显示控制   心率*/
                enableMask = setBit(1, enableMask, true)
                // Bit 1 (sleep) was set unconditionally just above, whatever showSleep is.
                val deviceSupportHr = DateUtils.isDeviceSupportHr()
                // The expression !a && b || a reduces to a || b. Heart rate is therefore available
                // when the device reports heart-rate support or any device function bit is stored.
                // With flags 0 and no support, the card is hidden and bit 0 is cleared.
                if (!deviceSupportHr && deviceFunctionFlags != 0L || deviceSupportHr) {
                    if (showHeartRate) {
                        view?.showItemVisibility(1, true)
                        BleLogHelper.addSegmentWithList(1, todayCards, heartRateList)
                    }
                    enableMask = setBit(0, enableMask, true)
                } else {
                    view?.showItemVisibility(1, false)
                    enableMask = setBit(0, enableMask, false)
                }

                // The emotion card (15) uses hrvList and is gated by showQuoteFlag, which is
                // health-data bit 0.
                if (showQuoteFlag) {
                    if (showEmotion) {
                        view?.showItemVisibility(15, true)
                        BleLogHelper.addSegmentWithList(15, todayCards, hrvList)
                    }
                    enableMask = setBit(14, enableMask, true)
                } else {
                    view?.showItemVisibility(15, false)
                    enableMask = setBit(14, enableMask, false)
                }

                /**首页显示控制   血氧*/
                if (support_show == 0 && bloodOxygenList.isEmpty()) {
                    // Blood oxygen counts as unavailable only when the device flag is off and the
                    // day has no readings.
                    view?.showItemVisibility(4, false)
                    enableMask = setBit(3, enableMask, false)
                } else {
                    if (showBloodOxygen) {
                        view?.showItemVisibility(4, true)
                        BleLogHelper.addSegmentToList(4, bloodOxygenList, todayCards)
                    }
                    enableMask = setBit(3, enableMask, true)
                }

                /**首页显示控制   血压*/
                if (!supportBp && bloodPressureList.isEmpty() || DateUtils.isBpTempHidden()) {
                    // && binds tighter than ||, so the card is hidden when there is neither
                    // support nor data, or whenever DateUtils.isBpTempHidden() is true, even on a
                    // device with blood pressure support.
                    view?.showItemVisibility(5, false)
                    enableMask = setBit(4, enableMask, false)
                } else {
                    if (showBloodPressure) {
                        view?.showItemVisibility(5, true)
                        BleLogHelper.addSegmentToList(5, bloodPressureList, todayCards)
                    }
                    enableMask = setBit(4, enableMask, true)
                }

                // Blood glucose (10) is limited to one device type and is gated by
                // sleepEnabledFlag9 (switch bit 9).
                if (deviceSupport == "DEVICE_VEEPOO") {
                    if (sleepEnabledFlag9) {
                        view?.showItemVisibility(10, true)
                        todayCards.add(TodayData(10, bodyBloodGlucose))
                    }
                    enableMask = setBit(9, enableMask, true)
                } else {
                    view?.showItemVisibility(10, false)
                    enableMask = setBit(9, enableMask, false)
                }

                // Card 18 is filled from emoBreathList and gated by showFatigueFlag plus the
                // showHrv switch. Mask bit 17 follows showFatigueFlag.
                if (showFatigueFlag) {
                    if (showHrv) {
                        view?.showItemVisibility(18, true)
                        BleLogHelper.addSegmentWithList(18, todayCards, emoBreathList)
                    }
                    enableMask = setBit(17, enableMask, true)
                } else {
                    view?.showItemVisibility(18, false)
                    enableMask = setBit(17, enableMask, false)
                }

                /**首页显示控制   体温*/
                if (!supportHR && tempList.isEmpty() || DateUtils.isBpTempHidden()) {
                    // Temperature uses the same two-part rule as blood pressure: hidden without
                    // support and data, or whenever isBpTempHidden is true.
                    view?.showItemVisibility(3, false)
                    enableMask = setBit(2, enableMask, false)
                } else {
                    if (showTemperature) {
                        view?.showItemVisibility(3, true)
                        BleLogHelper.addSegmentWithList(3, todayCards, tempList)
                    }
                    enableMask = setBit(2, enableMask, true)
                }

                /**首页显示控制   压力*/
                if (!pressureSupport && pressureList.isEmpty()) {
                    view?.showItemVisibility(7, false)
                    enableMask = setBit(6, enableMask, false)
                } else {
                    if (showPressure) {
                        view?.showItemVisibility(7, true)
                        BleLogHelper.addSegmentToList(7, pressureList, todayCards)
                    }
                    enableMask = setBit(6, enableMask, true)
                }

                // Card 16 also uses emoBreathList. It is gated by showBloodPressureCardFlag, which
                // is health-data bit 3.
                if (showBloodPressureCardFlag) {
                    if (showEmoBreath) {
                        view?.showItemVisibility(16, true)
                        BleLogHelper.addSegmentWithList(16, todayCards, emoBreathList)
                    }
                    enableMask = setBit(15, enableMask, true)
                } else {
                    view?.showItemVisibility(16, false)
                    enableMask = setBit(15, enableMask, false)
                }

                if (showEmoBreathFlag) {
                    if (showFatigue) {
                        view?.showItemVisibility(17, true)
                        BleLogHelper.addSegmentWithList(17, todayCards, fatigueList)
                    }
                    enableMask = setBit(16, enableMask, true)
                } else {
                    view?.showItemVisibility(17, false)
                    enableMask = setBit(16, enableMask, false)
                }

                /**首页显示控制   体重*/
                if (supportHrv) {
                    if (showWeight) {
                        BleLogHelper.addSegmentToList(8, weightList, todayCards)
                        view?.showItemVisibility(8, true)
                    }
                    enableMask = setBit(7, enableMask, true)
                } else {
                    view?.showItemVisibility(8, false)
                    enableMask = setBit(7, enableMask, false)
                }

                /**首页显示控制   women*/
                if (DateUtils.isZennoViaEnabled() && DateUtils.getUserSex() == 1) {
                    if (showMenstrual) {
                        BleLogHelper.addSegmentToList(6, menstrualList, todayCards)
                        view?.showMenstrual(menstrualList)
                        view?.showItemVisibility(6, true)
                    }
                    enableMask = setBit(5, enableMask, true)
                } else {
                    view?.showItemVisibility(6, false)
                    enableMask = setBit(5, enableMask, false)
                }

                // ECG (9) and body composition (11) are tied to one device type. The nested setBit
                // calls set or clear bits 8 and 10 together.
                if (deviceSupport == "DEVICE_VEEPOO") {
                    if (showEcg) {
                        view?.showItemVisibility(9, true)
                        todayCards.add(TodayData(9, ecgModel))
                    }
                    if (showBodyComposition) {
                        view?.showItemVisibility(11, true)
                        todayCards.add(TodayData(11, bodyComposition))
                    }
                    enableMask = setBit(10, setBit(8, enableMask, true), true)
                } else {
                    view?.showItemVisibility(9, false)
                    view?.showItemVisibility(11, false)
                    enableMask = setBit(10, setBit(8, enableMask, false), false)
                }

                // A second device type gets ECG when is_ecg_support is stored. The else branch
                // skips the type handled just above, so bit 8 set by that block is not cleared
                // again here.
                if (deviceSupport == "DEVICE_YC" && SharedPrefsUtils.getBoolean("is_ecg_support", false)) {
                    if (showEcg) {
                        view?.showItemVisibility(9, true)
                        todayCards.add(TodayData(9, ecgModel))
                    }
                    enableMask = setBit(8, enableMask, true)
                } else if (deviceSupport != "DEVICE_VEEPOO") {
                    view?.showItemVisibility(9, false)
                    enableMask = setBit(8, enableMask, false)
                }

                // Banner card 100 is added here, but the default sort order has no 100, so
                // getSortedCards drops it and appends its own banner entry.
                if (AccountManager.getUserManager().shouldShowBanner()) {
                    todayCards.add(TodayData(100, true))
                }
                // null is passed as the step model, so getSortedCards inserts no step card (70).
                // Steps reach the view only through showStep.
                view?.showTodayCards(getSortedCards(todayCards, null).toMutableList())

                BleLogHelper.logIntString(enableMask, "card saveEnableState=")

                // With device function bits, the mask goes through
                // DateUtils.saveSpecificModelState. Without them, it is stored under
                // HOME_FUNCTION_DEFAUL_EDIT.
                if (deviceFunctionFlags != 0L) {
                    DateUtils.saveSpecificModelState(enableMask)
                } else {
                    SharedPrefsUtils.putValue(enableMask, "HOME_FUNCTION_DEFAUL_EDIT")
                }
            }
            5 -> {
                // Mode 5 never sets mask bits; it only clears them. It calls
                // saveSpecificModelState after every change, even when deviceFunctionFlags is 0,
                // and the card list stays in insertion order.
                todayCards = ArrayList()
                loadEnableState()
                view?.showStep(todayData)
                if (SharedPrefsUtils.getBoolean("today_quote_home_open", false)) {
                    view?.showItemVisibility(14, true)
                } else {
                    view?.showItemVisibility(14, false)
                }

                if (showHrvFlag) {
                    if (showPai) {
                        view?.showItemVisibility(19, true)
                        todayCards.add(TodayData(19, paiModels))
                    }
                } else {
                    // The PAI bit is cleared only when health-data bit 5 is missing. A
                    // switched-off PAI card keeps its availability bit.
                    enableMask = setBit(18, enableMask, false)
                    DateUtils.saveSpecificModelState(enableMask)
                }

                if (showBoCardFlag) {
                    if (showSportRecord) {
                        if (sportModel != null) {
                            todayCards.add(TodayData(12, sportModel))
                        } else {
                            todayCards.add(TodayData(12, null))
                        }
                    }
                } else {
                    enableMask = setBit(11, enableMask, false)
                    DateUtils.saveSpecificModelState(enableMask)
                }

                // In this mode the sleep card is gated by showTempCardFlag, which loadEnableState
                // always sets to true.
                if (showTempCardFlag) {
                    if (showSleep) {
                        todayCards.add(TodayData(2, listTempo))
                    }
                } else if (deviceFunctionFlags != 0L) {
                    enableMask = setBit(1, enableMask, false)
                    DateUtils.saveSpecificModelState(enableMask)
                }

                if (showSportCardFlag) {
                    if (showHeartRate) {
                        // When the device lacks heart-rate support, the heart-rate item is hidden,
                        // but card 1 is still added with null data.
                        if (!DateUtils.isDeviceSupportHr()) {
                            view?.showItemVisibility(1, false)
                            todayCards.add(TodayData(1, null))
                        } else {
                            view?.showItemVisibility(1, true)
                            BleLogHelper.addSegmentWithList(1, todayCards, heartRateList)
                        }
                    }
                } else if (deviceFunctionFlags != 0L) {
                    enableMask = setBit(0, enableMask, false)
                    DateUtils.saveSpecificModelState(enableMask)
                }

                if (showQuoteFlag) {
                    if (showEmotion) {
                        view?.showItemVisibility(15, true)
                        BleLogHelper.addSegmentWithList(15, todayCards, hrvList)
                    }
                } else {
                    enableMask = setBit(14, enableMask, false)
                    DateUtils.saveSpecificModelState(enableMask)
                }

                if (showSleepCardFlag) {
                    if (showBloodOxygen) {
                        if (support_show != 0) {
                            view?.showItemVisibility(4, true)
                            BleLogHelper.addSegmentToList(4, bloodOxygenList, todayCards)
                        } else if (bloodOxygenList.isNotEmpty()) {
                            view?.showItemVisibility(4, true)
                            BleLogHelper.addSegmentToList(4, bloodOxygenList, todayCards)
                        } else {
                            view?.showItemVisibility(4, false)
                        }
                    }
                } else if (deviceFunctionFlags != 0L) {
                    enableMask = setBit(3, enableMask, false)
                    DateUtils.saveSpecificModelState(enableMask)
                }

                if (showPressureCardFlag) {
                    if (showBloodPressure) {
                        // The item becomes visible on support or data, but the card is added only
                        // when isBpTempHidden is false. An item can therefore be shown with no
                        // matching card.
                        if (supportBp) {
                            view?.showItemVisibility(5, true)
                            if (!DateUtils.isBpTempHidden()) {
                                BleLogHelper.addSegmentToList(5, bloodPressureList, todayCards)
                            }
                        } else if (bloodPressureList.isNotEmpty()) {
                            view?.showItemVisibility(5, true)
                            if (!DateUtils.isBpTempHidden()) {
                                BleLogHelper.addSegmentToList(5, bloodPressureList, todayCards)
                            }
                        } else {
                            view?.showItemVisibility(5, false)
                        }
                    }
                } else if (deviceFunctionFlags != 0L) {
                    enableMask = setBit(4, enableMask, false)
                    DateUtils.saveSpecificModelState(enableMask)
                }

                // Mode 5 never builds a blood-glucose card, so bit 9 is always cleared and saved.
                enableMask = setBit(9, enableMask, false)
                DateUtils.saveSpecificModelState(enableMask)

                if (showFatigueFlag) {
                    if (showHrv) {
                        view?.showItemVisibility(18, true)
                        BleLogHelper.addSegmentWithList(18, todayCards, emoBreathList)
                    }
                } else {
                    enableMask = setBit(17, enableMask, false)
                    DateUtils.saveSpecificModelState(enableMask)
                }

                if (showFatigueCardFlag) {
                    if (showPressure) {
                        // With pressure support, the item is shown even without data, but card 7
                        // is added only when readings exist.
                        if (pressureSupport) {
                            view?.showItemVisibility(7, true)
                            if (pressureList.isNotEmpty()) {
                                BleLogHelper.addSegmentToList(7, pressureList, todayCards)
                            }
                        } else if (pressureList.isNotEmpty()) {
                            view?.showItemVisibility(7, true)
                            BleLogHelper.addSegmentToList(7, pressureList, todayCards)
                        } else {
                            view?.showItemVisibility(7, false)
                        }
                    }
                } else if (deviceFunctionFlags != 0L) {
                    enableMask = setBit(6, enableMask, false)
                    DateUtils.saveSpecificModelState(enableMask)
                }

                if (showBloodPressureCardFlag) {
                    if (showEmoBreath) {
                        view?.showItemVisibility(16, true)
                        BleLogHelper.addSegmentWithList(16, todayCards, emoBreathList)
                    }
                } else {
                    enableMask = setBit(15, enableMask, false)
                    DateUtils.saveSpecificModelState(enableMask)
                }

                if (showEmoBreathFlag) {
                    if (showFatigue) {
                        view?.showItemVisibility(17, true)
                        BleLogHelper.addSegmentWithList(17, todayCards, fatigueList)
                    }
                } else {
                    enableMask = setBit(16, enableMask, false)
                    DateUtils.saveSpecificModelState(enableMask)
                }

                if (showStepCardFlag) {
                    if (showTemperature) {
                        if (supportHR) {
                            view?.showItemVisibility(3, true)
                            if (tempList.isNotEmpty() && !DateUtils.isBpTempHidden()) {
                                BleLogHelper.addSegmentWithList(3, todayCards, tempList)
                            }
                        } else {
                            if (tempList.isNotEmpty()) {
                                if (!DateUtils.isBpTempHidden()) {
                                    BleLogHelper.addSegmentWithList(3, todayCards, tempList)
                                } else {
                                    view?.showItemVisibility(3, false)
                                }
                            } else {
                                view?.showItemVisibility(3, false)
                            }
                        }
                    }
                } else if (deviceFunctionFlags != 0L) {
                    enableMask = setBit(2, enableMask, false)
                    DateUtils.saveSpecificModelState(enableMask)
                }

                if (DateUtils.isZennoViaEnabled() && DateUtils.getUserSex() == 1) {
                    if (showMenstrual) {
                        BleLogHelper.addSegmentToList(6, menstrualList, todayCards)
                        view?.showMenstrual(menstrualList)
                        view?.showItemVisibility(6, true)
                    } else {
                        view?.showItemVisibility(6, false)
                    }
                }

                com.jieli.component.utils.ComponentUtilsAliases.A(buildFlagString("输出defaultWeightShow￥",
                    "   supportWeight￥", "  ", showWeightCardFlag, supportHrv), showWeight)
                if (showWeightCardFlag) {
                    if (supportHrv) {
                        if (showWeight) {
                            BleLogHelper.addSegmentToList(8, weightList, todayCards)
                            view?.showItemVisibility(8, true)
                        }
                    } else {
                        view?.showItemVisibility(8, false)
                    }
                } else {
                    enableMask = setBit(7, enableMask, false)
                    DateUtils.saveSpecificModelState(enableMask)
                }
                // ECG (bit 8) and body composition (bit 10) are always cleared in this mode. No
                // cards 9 or 11 are built here.
                enableMask = setBit(8, enableMask, false)
                DateUtils.saveSpecificModelState(enableMask)
                enableMask = setBit(10, enableMask, false)
                DateUtils.saveSpecificModelState(enableMask)

                // The following lines only build and log a debug string of menstrual and
                // women's-health settings.
                val zennoViaOpen = DateUtils.isZennoViaEnabled()
                val cycleDescription = DateUtils.getCycleDescription()
                val builder = StringBuilder("spMenstrualCycle=")
                builder.append(showMenstrual)
                builder.append(" ")
                builder.append(menstrualCycleSetting)
                builder.append(" ")
                builder.append(zennoViaEnabled)
                builder.append("  ")
                FlagAppender.appendFlags(builder, pregnancyEnabled, "  ", zennoViaOpen, " ")
                ChildTaskUtils.appendAndLog(builder, cycleDescription.toString())
                // Mode 5 skips getSortedCards, so cards appear in the order the blocks above added
                // them.
                view?.showTodayCards(todayCards)
            }

            0, 3, 4 -> {

                // This mode builds combined cards: 80 groups heart rate with emotion, blood
                // oxygen, blood pressure, blood glucose and card 18. 81 groups pressure with cards
                // 16 and 17.
                todayCards = ArrayList()
                loadEnableState()
                if (SharedPrefsUtils.getBoolean("today_quote_home_open", false)) {
                    if (showQuoteCard) {
                        todayCards.add(TodayData(14, jaldeLor))
                        view?.showItemVisibility(14, true)
                    }
                    enableMask = setBit(13, enableMask, true)
                } else {
                    view?.showItemVisibility(14, false)
                    enableMask = setBit(13, enableMask, false)
                }

                // Step card 70 is added first. The default sort order has no 70, so getSortedCards
                // drops this entry and inserts its own step card built from todayData.
                todayCards.add(TodayData(70, todayData))
                if (showHrvFlag) {
                    if (showPai) {
                        view?.showItemVisibility(19, true)
                        todayCards.add(TodayData(19, paiModels))
                    }
                    enableMask = setBit(18, enableMask, true)
                } else {
                    view?.showItemVisibility(19, false)
                    enableMask = setBit(18, enableMask, false)
                }
                val isAiOpen = SharedPrefsUtils.getBoolean("is_ai_analytics", false)
                AppLogger.logDebug("getAiAnalytics(currDate)=$currDate $isAiOpen $aiAnalyticsAllowed")
                if (SharedPrefsUtils.getBoolean("is_ai_analytics", false) && aiAnalyticsAllowed && showAiAnalytics) {
                    todayCards.add(TodayData(20, getAiAnalytics2(currDate)))
                    enableMask = setBit(19, enableMask, true)
                } else enableMask = setBit(19, enableMask, false)

                if (showBoCardFlag) {
                    if (showSportRecord) {
                        if (sportModel != null) {
                            todayCards.add(TodayData(12, sportModel))
                        } else {
                            todayCards.add(TodayData(12, null))
                        }
                    }
                    enableMask = setBit(11, enableMask, true)
                } else {
                    enableMask = setBit(11, enableMask, false)
                }

                if (showHealthCheck) {
                    todayCards.add(TodayData(13, healthCheck))
                    view?.showItemVisibility(13, true)
                    enableMask = setBit(12, enableMask, true)
                } else {
                    // The switch-off path leaves bit 12 untouched. It was already cleared to 0 by
                    // loadEnableState, so it stays off.
                    view?.showItemVisibility(13, false)
                }

                if (showSleep) {
                    view?.showItemVisibility(2, true)
                    todayCards.add(TodayData(2, listTempo))
                } else {
                    view?.showItemVisibility(2, false)
                }
                enableMask = setBit(1, enableMask, true)

                AppLogger.logDebug("输出defaultSleepShow=$showSleep $showTempCardFlag")
                view?.showStep(todayData)
                val deviceSupportHr = DateUtils.isDeviceSupportHr()
                BleLogHelper.logBoolean("输出deviceSupportHR=", deviceSupportHr)
                // Heart rate is available when the device reports support or any device function
                // bit is stored. The combined card and mask bits 0, 3, 4, 9, 14 and 17 depend on
                // this check.
                if (!deviceSupportHr && deviceFunctionFlags != 0L || deviceSupportHr) {
                    if (showHeartRate) {
                        view?.showItemVisibility(1, true)

                        // 心率组合卡片
                        val listAny = ArrayList<TodayData>()
                        // Heart rate goes into listAny first, and the other members follow.
                        // getSortedCards keeps element 0 in place when it reorders the members of
                        // card 80.
                        BleLogHelper.addSegmentWithList(1, listAny, heartRateList)

                        if (showQuoteFlag) {
                            if (showEmotion) {
                                BleLogHelper.addSegmentWithList(15, listAny, hrvList)
                            }
                            enableMask = setBit(14, enableMask, true)
                        } else {
                            enableMask = setBit(14, enableMask, false)
                        }

                        if (support_show == 0 && bloodOxygenList.isEmpty()) {
                            enableMask = setBit(3, enableMask, false)
                        } else {
                            if (showBloodOxygen) {
                                BleLogHelper.addSegmentToList(4, bloodOxygenList, listAny)
                            }
                            enableMask = setBit(3, enableMask, true)
                        }

                        AppLogger.logDebug("supportBpsupportBp=${supportBp}  ${showBloodPressure}")
                        if (supportBp) {
                            if (showBloodPressure) {
                                BleLogHelper.addSegmentToList(5, bloodPressureList, listAny)
                            }
                            enableMask = setBit(4, enableMask, true)
                        } else {
                            enableMask = setBit(4, enableMask, false)
                        }

                        if (deviceSupport == "DEVICE_VEEPOO") {
                            if (sleepEnabledFlag9) {
                                listAny.add(TodayData(10, bodyBloodGlucose))
                            }
                            enableMask = setBit(9, enableMask, true)
                        } else {
                            enableMask = setBit(9, enableMask, false)
                        }

                        if (deviceSupport == "DEVICE_YC" && SharedPrefsUtils.getBoolean("is_ecg_support", false)) {
                            if (showEcg) {
                                view?.showItemVisibility(9, true)
                                todayCards.add(TodayData(9, ecgModel))
                            }
                            enableMask = setBit(8, enableMask, true)
                        } else {
                            view?.showItemVisibility(9, false)
                            enableMask = setBit(8, enableMask, false)
                        }

                        if (showFatigueFlag) {
                            if (showHrv) {
                                BleLogHelper.addSegmentWithList(18, listAny, emoBreathList)
                            }
                            enableMask = setBit(17, enableMask, true)
                        } else {
                            enableMask = setBit(17, enableMask, false)
                        }
                        com.jieli.component.utils.ComponentUtilsAliases.x("HomeModel.MODE_HEART  listAny  ", listAny)
                        BleLogHelper.addSegmentToList(80, listAny, todayCards)
                    }
                    enableMask = setBit(0, enableMask, true)
                } else {
                    // When heart rate is unavailable, every member bit of the combined heart card
                    // is cleared together: 0, 3, 4, 9, 14 and 17.
                    enableMask = setBit(17, setBit(14, setBit(9, setBit(4, setBit(3,
                        setBit(0, enableMask, false), false), false), false), false), false)
                }

                // 压力组合卡片
                if (!pressureSupport && pressureList.isEmpty() && !showBloodPressureCardFlag && !showEmoBreathFlag) {
                    // The pressure group is hidden only when there is no pressure support or data
                    // and neither emotion flag is set. Bits 6, 15 and 16 are then cleared.
                    view?.showItemVisibility(7, false)
                    enableMask = setBit(16, setBit(15, setBit(6, enableMask, false), false), false)
                } else {
                    // Three cases: pressure leads the group when it is switched on and available;
                    // otherwise card 16 leads when enabled; otherwise only a fatigue card is
                    // built. Cards 16 and 17 joined behind pressure carry plain integer scores
                    // instead of record lists.
                    if (showPressure && (pressureSupport || pressureList.isNotEmpty())) {
                        view?.showItemVisibility(7, true)
                        val listAny = ArrayList<TodayData>()
                        BleLogHelper.addSegmentToList(7, pressureList, listAny)

                        if (showBloodPressureCardFlag && showEmoBreath) {
                            // The score is the first emo value above 0. For emo values 0, 0, 62
                            // the score is 62, and it is 0 when none is positive or the list is
                            // empty.
                            val model = emoBreathList.find { it.emo > 0 }
                            var scores = 0
                            if (model != null) {
                                scores = model.emo
                            }
                            listAny.add(TodayData(16, scores))
                        }
                        if (showEmoBreathFlag && showFatigue) {
                            val model = fatigueList.firstOrNull()
                            var scores = 0
                            if (model != null) {
                                scores = model.fatigue
                            }
                            listAny.add(TodayData(17, scores))
                        }
                        BleLogHelper.addSegmentToList(81, listAny, todayCards)
                    } else if (showEmoBreath && showBloodPressureCardFlag) {
                        view?.showItemVisibility(16, true)
                        val listAny = ArrayList<TodayData>()
                        BleLogHelper.addSegmentWithList(16, listAny, emoBreathList)
                        if (showEmoBreathFlag && showFatigue) {
                            val model = fatigueList.firstOrNull()
                            var scores = 0
                            if (model != null) {
                                scores = model.fatigue
                            }
                            listAny.add(TodayData(17, scores))
                        }
                        BleLogHelper.addSegmentToList(81, listAny, todayCards)
                    } else if (showFatigue) {
                        view?.showItemVisibility(17, true)
                        val listAny = ArrayList<TodayData>()
                        BleLogHelper.addSegmentWithList(17, listAny, fatigueList)
                        BleLogHelper.addSegmentToList(81, listAny, todayCards)
                    }

                    // Each bit reflects availability for its member: pressure support or data,
                    // health bit 3 and health bit 4. This holds whichever case built the group.
                    val hasPressure = pressureSupport || pressureList.isNotEmpty()
                    enableMask = setBit(16, setBit(15, setBit(6, enableMask, hasPressure),
                        showBloodPressureCardFlag), showEmoBreathFlag)
                }

                // These values were set by getSleepMap earlier in this call.
                view?.showSleep(sleepTotal, sleepAwake, sleepCore)
                view?.showSport(sportModel)

                if (!supportHR && tempList.isEmpty()) {
                    view?.showItemVisibility(3, false)
                    enableMask = setBit(2, enableMask, false)
                } else {
                    if (showTemperature) {
                        view?.showItemVisibility(3, true)
                        BleLogHelper.addSegmentWithList(3, todayCards, tempList)
                    }
                    enableMask = setBit(2, enableMask, true)
                }

                // This block runs after the heart-rate block and sets bit 3 again. Blood-oxygen
                // availability here therefore wins over the clear in the heart-rate-unavailable
                // branch, and the details are shown whatever showBloodOxygen says.
                if (support_show != 0) {
                    view?.showItemVisibility(4, true)
                    if (bloodOxygenList.isNotEmpty()) {
                        val model: BOModel = bloodOxygenList[0] as BOModel
                        val max = bloodOxygenList[1] as Int
                        val min = bloodOxygenList[2] as Int
                        view?.showBO(model, max, min)
                    }
                    enableMask = setBit(3, enableMask, true)
                } else if (bloodOxygenList.isNotEmpty()) {
                    val model: BOModel = bloodOxygenList[0] as BOModel
                    val max = bloodOxygenList[1] as Int
                    val min = bloodOxygenList[2] as Int
                    view?.showBO(model, max, min)
                    view?.showItemVisibility(4, true)
                    enableMask = setBit(3, enableMask, true)
                } else {
                    view?.showItemVisibility(4, false)
                }

                // Blood pressure details and bit 4 are decided again in the same way, overriding
                // the value set inside the combined heart card.
                if (supportBp) {
                    view?.showItemVisibility(5, true)
                    if (bloodPressureList.isNotEmpty()) {
                        val model: BPModel = bloodPressureList[0] as BPModel
                        val max = bloodPressureList[1] as Int
                        val min = bloodPressureList[2] as Int
                        view?.showBloodPressure(model, max, min)
                    }
                    enableMask = setBit(4, enableMask, true)
                } else if (bloodPressureList.isNotEmpty()) {
                    view?.showItemVisibility(5, true)
                    val model: BPModel = bloodPressureList[0] as BPModel
                    val max = bloodPressureList[1] as Int
                    val min = bloodPressureList[2] as Int
                    view?.showBloodPressure(model, max, min)
                    enableMask = setBit(4, enableMask, true)
                } else {
                    view?.showItemVisibility(5, false)
                }

                // The weight card needs showWeightCardFlag and supportHrv. Both come from
                // DateUtils.isWeightSupported() in the code shown.
                if (showWeightCardFlag && supportHrv) {
                    if (showWeight) {
                        BleLogHelper.addSegmentToList(8, weightList, todayCards)
                        view?.showItemVisibility(8, true)
                    }
                    enableMask = setBit(7, enableMask, true)
                } else {
                    enableMask = setBit(7, enableMask, false)
                    view?.showItemVisibility(8, false)
                }

                // Here the menstrual card depends on the stored button preference and a cycle
                // setting of 1, not on the DateUtils check used in mode 2.
                if (SharedPrefsUtils.getBoolean("first_womens_health_button_open", false) &&
                    SharedPrefsUtils.getInt("MENSTRUAL_CYCLE_SETTING", 0) == 1) {
                    if (showMenstrual) {
                        view?.showMenstrual(menstrualList)
                        view?.showItemVisibility(6, true)
                        BleLogHelper.addSegmentToList(6, menstrualList, todayCards)
                    }
                    enableMask = setBit(5, enableMask, true)
                } else {
                    view?.showItemVisibility(6, false)
                    enableMask = setBit(5, enableMask, false)
                }

                if (deviceSupport == "DEVICE_VEEPOO") {
                    if (showEcg) {
                        view?.showItemVisibility(9, true)
                        todayCards.add(TodayData(9, ecgModel))
                    } else view?.showItemVisibility(9, false)
                    if (showBodyComposition) {
                        view?.showItemVisibility(11, true)
                        todayCards.add(TodayData(11, bodyComposition))
                    } else view?.showItemVisibility(11, false)
                    enableMask = setBit(10, setBit(8, enableMask, true), true)
                } else {
                    view?.showItemVisibility(9, false)
                    view?.showItemVisibility(11, false)
                    enableMask = setBit(10, setBit(8, enableMask, false), false)
                }

                if (deviceSupport == "DEVICE_YC" && SharedPrefsUtils.getBoolean("is_ecg_support", false)) {
                    if (showEcg) {
                        view?.showItemVisibility(9, true)
                        todayCards.add(TodayData(9, ecgModel))
                    }
                    enableMask = setBit(8, enableMask, true)
                } else if (deviceSupport != "DEVICE_VEEPOO") {
                    view?.showItemVisibility(9, false)
                    enableMask = setBit(8, enableMask, false)
                }

                // The sport item is made visible even when the sport card was not added.
                view?.showItemVisibility(12, true)
                if (AccountManager.getUserManager().shouldShowBanner()) {
                    todayCards.add(TodayData(100, true))
                }

                // Passing todayData makes getSortedCards insert step card 70, either first or
                // right after a leading quote card.
                view?.showTodayCards(getSortedCards(todayCards, todayData).toMutableList())

                BleLogHelper.logIntString(enableMask, "saveEnableState=")

                // This branch writes the SPECIFIC_MODEL preference directly rather than going
                // through DateUtils.saveSpecificModelState as mode 2 does.
                if (deviceFunctionFlags != 0L) {
                    SharedPrefsUtils.putValue(enableMask, "SPECIFIC_MODEL")
                } else SharedPrefsUtils.putValue(enableMask, "HOME_FUNCTION_DEFAUL_EDIT")
            }
            else -> {
            }
        }

        // The watch reported its functions, so its own card mask is stored (SPECIFIC_MODEL): the
        // card editors read this to offer the watch's cards.
        if (deviceFunctionFlags != 0L) {
            // In Realm Kotlin, findLatest returns the live version of the device object inside the
            // write transaction, or null if it no longer exists. The safe call then skips the
            // update.
            RealmDatabase.db.writeBlocking { findLatest(AccountManager.getSettingsManager().getDevice())?.hasSpecificModel = true }
        }
        // This blocking write runs at the end of every call, whatever the mode, including unknown
        // modes.
        RealmDatabase.db.writeBlocking(DbTaskFunction(7))
    }

    /**
     * 读取设备功能位、健康数据支持位和用户卡片开关，并重建 enableMask。
     */
    fun loadEnableState() {
        DateUtils.isWeightSupported()
        // When HOME_FIRST_ENTRY is true, the switches are read as bits from a stored int.
        // Otherwise every switch defaults to true.
        val firstEnter = SharedPrefsUtils.getBoolean("HOME_FIRST_ENTRY", false)
        val deviceFunctionFlags = SharedPrefsUtils.getLong("oplayer_device_function_long", 0L)

        heartRateSupported = SharedPrefsUtils.getBoolean("device_support_hr", false)
        val is_support_health_data_type = SharedPrefsUtils.getInt("is_support_health_data_type", 0)

        // Each health-data bit is tested with isBitSet. For example, a stored type of 9 (binary
        // 1001) sets showQuoteFlag (bit 0) and showBloodPressureCardFlag (bit 3) and clears the
        // other three.
        showBloodPressureCardFlag = isBitSet(3, is_support_health_data_type)
        showEmoBreathFlag = isBitSet(4, is_support_health_data_type)
        showFatigueFlag =
            isBitSet(2, is_support_health_data_type)
        showHrvFlag =
            isBitSet(5, is_support_health_data_type)
        showQuoteFlag =
            isBitSet(0, is_support_health_data_type)
        val builder = StringBuilder("getEnableState ")
        builder.append(is_support_health_data_type)
        builder.append(" ")
        builder.append(showQuoteFlag)
        builder.append(" ")
        FlagAppender.appendFlags(builder, showFatigueFlag, "  ", showBloodPressureCardFlag, " ")
        AppLogger.logDebug(builder.append(showEmoBreathFlag).append(" ").append(showHrvFlag).toString())
        // With no device bits but stored heart-rate support, only the two always-true gates are
        // set. The other device gates keep whatever values they had, which is false on a new
        // presenter.
        if (deviceFunctionFlags == 0L && heartRateSupported) {
            showTempCardFlag = true
            showBoCardFlag = true
        } else {
            showSportCardFlag = (deviceFunctionFlags shr 5 and 1L != 0L)
            showTempCardFlag = true
            showStepCardFlag = (deviceFunctionFlags shr 3 and 1L != 0L)
            showSleepCardFlag = (deviceFunctionFlags shr 2 and 1L != 0L)
            showPressureCardFlag = (deviceFunctionFlags shr 1 and 1L != 0L)

            showFatigueCardFlag = (deviceFunctionFlags shr 13 and 1L != 0L)

            showWeightCardFlag = DateUtils.isWeightSupported()
            showBoCardFlag = true
        }
        BleLogHelper.logBoolean("supportBpsupportBp=", showPressureCardFlag)

        // The source key depends on the device flags. HOME_FUNCTION_DEFAUL defaults to 1, so only
        // heart rate is on, and the other key defaults to 0, so every card is off. A stored 6
        // (binary 110) turns on sleep and temperature only.
        if (firstEnter) {
            val stepDate = if (deviceFunctionFlags == 0L) {
                SharedPrefsUtils.getInt("HOME_FUNCTION_DEFAUL", 1)
            } else {
                SharedPrefsUtils.getInt("google_dirve_syn_every_day", 0)
            }
            showHeartRate = isBitSet(0, stepDate)
            showSleep = isBitSet(1, stepDate)
            showTemperature = isBitSet(2, stepDate)
            showBloodOxygen = isBitSet(3, stepDate)
            showBloodPressure = isBitSet(4, stepDate)
            showMenstrual = isBitSet(5, stepDate)
            showPressure = isBitSet(6, stepDate)
            showWeight = isBitSet(7, stepDate)
            showEcg = isBitSet(8, stepDate)
            sleepEnabledFlag9 = isBitSet(9, stepDate)
            showBodyComposition =
                isBitSet(10, stepDate)
            showSportRecord =
                isBitSet(11, stepDate)
            showHealthCheck =
                isBitSet(12, stepDate)
            showQuoteCard =
                isBitSet(13, stepDate)
            showEmotion =
                isBitSet(14, stepDate)
            showEmoBreath =
                isBitSet(15, stepDate)
            showFatigue =
                isBitSet(16, stepDate)
            showHrv =
                isBitSet(17, stepDate)
            showPai = isBitSet(18, stepDate)
            showAiAnalytics = isBitSet(19, stepDate)
        } else {
            showHeartRate = true
            showSleep = true
            showTemperature = true
            showBloodOxygen = true
            showBloodPressure = true
            showMenstrual = true
            showPressure = true
            showWeight = true
            showEcg = true
            sleepEnabledFlag9 = true
            showBodyComposition = true
            showSportRecord = true
            // Even without a first-entry record, the health-check switch is on only when
            // cloud_track is stored and DateUtils reports health-check support.
            showHealthCheck = SharedPrefsUtils.getBoolean("cloud_track", false) && DateUtils.isHealthCheckSupported()
            showEmotion = true
            showEmoBreath = true
            showFatigue = true
            showHrv = true
            showPai = true
            showQuoteCard = true
            showAiAnalytics = true
        }

        // 从 0 开始重新计算各卡片的可用位
        enableMask = setBit(18,
            setBit(17,
            setBit(16,
            setBit(15,
            setBit(14,
            setBit(12,
            setBit(11,
            setBit(10,
            setBit(9,
            setBit(8,
            setBit(7,
            setBit(6,
            setBit(4,
            setBit(3,
            setBit(2,
            setBit(1,
            setBit(0, 0, showSportCardFlag), showTempCardFlag), showStepCardFlag), showSleepCardFlag),
            showPressureCardFlag), showFatigueCardFlag), showWeightCardFlag), false), false), false),
            showBoCardFlag), false), showQuoteFlag), showBloodPressureCardFlag), showEmoBreathFlag),
            showFatigueFlag), showHrvFlag)
    }

    /**
     * Infix shr and and apply left to right before ==, so this computes ((value shr pos) and 1) ==
     * 1. For example, isBitSet(2, 6) is 6 shr 2 = 1 and 1 = 1, so true. Shift counts are taken
     * modulo 32, so only positions 0–31 are meaningful.
     */
    fun isBitSet(pos: Int, value: Int): Boolean {
        return value shr pos and 1 == 1
    }

    /**
     * Sets or clears one bit and returns the new value without changing anything else. For
     * example, setBit(3, 5, true) = 13 and setBit(0, 5, false) = 4. Calls are nested so that
     * several bits can be written in one expression.
     */
    fun setBit(pos: Int, value: Int, updateStatus: Boolean): Int {
        return if (updateStatus) {
            value or (1 shl pos)
        } else {
            value and (1 shl pos).inv()
        }
    }

    /**
     * After this, every view?. call in the presenter becomes a no-op.
     */
    override fun detachView() {
        view = null
    }

    /**
     * 计算指定日期在生理周期中的状态：[状态, 经期第几天, 日期]
     */
    fun getMenstrualCycleList(date: Date): ArrayList<Any?> {
        // Returns [state, day of period, date], or an empty list when the stored start time is not
        // positive or no range matches. State 1 means the date falls 0..cyclePeriodLength days
        // after the stored start, and the day is that count plus 1. The other states come from
        // end, the days to the next start, and the day is 0.
        val listAny = ArrayList<Any?>()

        // Re-reads the stored start, so both cycle date fields change as a side effect of this
        // call.
        lastCycleDate = Date(AccountManager.getSettingsManager().getCycleInfo().startTime * 1000)
        ChildTaskUtils.logValue("femaleCycle ", lastCycleDate)

        // A start time of 0 or below yields a Date at or before the epoch, which skips the
        // calculation and returns an empty list.
        if (lastCycleDate.time > 0L) {
            cycleStartDate = DateUtils.getNextCycleStart(cycleLength, lastCycleDate)
            cycleStartDate?.let { starDate ->
                // 生理开始到指定日期的相差天数
                val daysSinceNearestStartOfCycle = DateUtils.daysBetween(lastCycleDate, date).toInt()
                val end = DateUtils.daysBetween(date, starDate).toInt()
                AppLogger.logDebug(StringBuilder("femaleCycle ").append(lastCycleDate).append("  %%%% ")
                    .append(cycleStartDate).append(" ").append(daysSinceNearestStartOfCycle).append(end).append(" %%%% ").toString())
                val cycleIconHtmlValue: Int
                val changeWeekCircle: Int
                // The ranges are checked in order. With cycleLength 28 and periodLength 5, a date
                // 2 days after the start gives [1, 3, date]. Failing that, end 20 falls in 19..23
                // and gives state 0, end 14 gives 2, end 13 or 15..18 gives 3, and end 1..12 gives
                // 10.
                if (daysSinceNearestStartOfCycle in 0..cyclePeriodLength) {
                    cycleIconHtmlValue = 1
                    changeWeekCircle = daysSinceNearestStartOfCycle + 1
                } else if (end in 19..(cycleLength - cyclePeriodLength)) {
                    cycleIconHtmlValue = 0
                    changeWeekCircle = 0
                } else if (end == 14) {
                    cycleIconHtmlValue = 2
                    changeWeekCircle = 0
                } else if (end in 13..18) {
                    cycleIconHtmlValue = 3
                    changeWeekCircle = 0
                } else if (end in 1..12) {
                    cycleIconHtmlValue = 10
                    changeWeekCircle = 0
                } else {
                    val builder = StringBuilder("femaleCycle ")
                    builder.append(lastCycleDate)
                    builder.append("  %%%% ")
                    builder.append(cycleStartDate)
                    builder.append(" ")
                    builder.append(daysSinceNearestStartOfCycle).append(" %%%% ").append(end).append("   -- ")
                    AppLogger.logDebug(builder.append(listAny).toString())
                    return listAny
                }
                listAny.add(cycleIconHtmlValue)
                listAny.add(changeWeekCircle)
                listAny.add(date)
            }
        }

        return listAny
    }

    @SuppressLint("DefaultLocale")
    fun getSleepMap(currDate: Date): HashMap<String, Any?>? {
        // Sleep is looked up through DateUtils.getMorningDate(currDate) rather than currDate
        // itself. sleepTotal is reset first, so a day without a main sleep record reports 0 total.
        val morningDate = DateUtils.getMorningDate(currDate)
        sleepTotal = 0
        val sleepTimes = HealthRecordQuery.getSleepRecords(morningDate, true)
        AppLogger.logDebug("睡眠分段时间 $sleepTimes")

        val totalSleep = HealthRecordQuery.getMainSleepByDate(morningDate)
        AppLogger.logDebug("查询睡眠 totalSleep  $totalSleep")

        if (totalSleep != null) {
            val sleepMap = HashMap<String, Any?>()
            // For example, 420 minutes of sleep plus 30 awake minutes gives sleepTotal 450,
            // sleepAwake 30 and sleepCore 420.
            sleepTotal = totalSleep.sleepDuration + totalSleep.awakeMinutes
            sleepAwake = totalSleep.awakeMinutes
            sleepCore = totalSleep.sleepDuration

            sleepMap["totalSleep"] = totalSleep
            sleepMap["sleepList"] = sleepTimes
            AppLogger.logDebug("查询睡眠 返回有效数据  $sleepMap  it  $totalSleep ")
            return sleepMap
        }
        return null

    }

    /**
     * Refreshes only the blood-oxygen detail for a date, unpacking the same [record, max, min]
     * shape. It does nothing when the day has no readings.
     */
    fun updateBloodOxygen(currDate: Date) {  // 更新 血氧
        val listBloodOxygen = getBloodOxygenList(currDate)
        AppLogger.logDebug("update BO  " + listBloodOxygen.size)
        if (listBloodOxygen.isNotEmpty()) {
            val model: BOModel = listBloodOxygen[0] as BOModel
            val max = listBloodOxygen[1] as Int
            val min = listBloodOxygen[2] as Int
            view?.showBO(model, max, min)
        }
    }

    fun updateBloodPressure(currDate: Date) {  // 更新 血压
        val bloodPressureList = getBloodPressureList(currDate)
        AppLogger.logDebug("update BP  " + bloodPressureList.size)
        if (bloodPressureList.isNotEmpty()) {
            val model: BPModel = bloodPressureList[0] as BPModel
            val max = bloodPressureList[1] as Int
            val min = bloodPressureList[2] as Int
            // Blood pressure details are suppressed entirely while the customization_ic preference
            // is true.
            if (!SharedPrefsUtils.getBoolean("customization_ic", false)) {
                view?.showBloodPressure(model, max, min)
            }
        }
    }

    fun updateBloodGlucose(currDate: Date) {  // 更新 血糖
        view?.showBloodGlucose(HealthRecordQuery.queryBloodGlucoseDescByDay(currDate).run {
            if (this.isNotEmpty()) this.first() else null })
    }

    fun updateBodyComposition(currDate: Date) { // 更新 身体成分
        view?.showBodyComposition(HealthRecordQuery.queryBodyCompositionByDate(currDate).run {
            if (this.isNotEmpty()) this.first() else null })
    }

    fun updateFatigue(currDate: Date) {  // 更新 疲劳
        view?.showFatigue(HealthRecordQuery.getFatigueByDate(AccountManager.getSettingsManager().getDevice().mac, currDate, false).firstOrNull())
    }

    /**
     * Because the list is non-empty, maxByOrNull and minByOrNull both return a record here. The
     * first record is shown as the current heart rate.
     */
    fun updateHeartRate(currDate: Date) { // 更新 心率
        val heartRateLists = HealthRecordQuery.getHeartRatesForDay(AccountManager.getSettingsManager().getDevice().mac, currDate, false)
        if (heartRateLists.isNotEmpty()) {
            val maxHeart = heartRateLists.maxByOrNull { it.heartRate }
            val minHeart = heartRateLists.minByOrNull { it.heartRate }
            // Unlike loadHomeCards, which checks DateUtils.isDeviceSupportHr(), this method relies
            // on the stored device_support_hr preference.
            if (SharedPrefsUtils.getBoolean("device_support_hr", false)) {
                view?.showHeartRate(heartRateLists.first(), maxHeart!!.heartRate, minHeart!!.heartRate)
            }
        }
    }

    fun updateHrv(currDate: Date) { // 更新 HRV
        view?.showHrv(HealthRecordQuery.getHrvsForDay(AccountManager.getSettingsManager().getDevice().mac, currDate, false).firstOrNull())
    }

    fun updatePressure(currDate: Date) { // 更新 压力
        val pressureList = getPressureList(currDate)
        if (pressureList.isNotEmpty()) {
            val model: PressureModel = pressureList[0] as PressureModel
            val max = model.pressure
            view?.showPressure(model, max)
            AppLogger.logDebug("listMpa==   " + pressureList.size + "+" + pressureList)
        }
    }

    fun updateStep(currDate: Date) { // 更新 步数
        view?.showStep(getStepModel(currDate))
    }

    /**
     * Like mode 1, it shows the last reading as the current value, together with the day's maximum
     * and minimum.
     */
    fun updateTemp(currDate: Date) { // 更新 体温
        val tempLists = HealthRecordQuery.queryTempsByDay(currDate, false)
        BleLogHelper.logIntString(tempLists.size, "update temp  ")

        if (tempLists.isNotEmpty()) {
            val maxTemp = tempLists.maxByOrNull { it.temperature }?.temperature ?: 35f
            val minTemp = tempLists.minByOrNull { it.temperature }?.temperature ?: 35f
            view?.showTemp(tempLists.last(), maxTemp, minTemp)
        }
    }

    /**
     * Recomputes BMI from the account height and the first weight record of the day, in the same
     * way as mode 1.
     */
    fun updateWeight(currDate: Date) { // 更新 体重

        val weigths = getWeightList(currDate)
        if (weigths.isNotEmpty()) {
            val model: WeightModel = weigths[0] as WeightModel
            val bmi = ShareUtils.calcBmi(AccountManager.getSettingsManager().getUserInfo().height, model.weight)
            view?.showWeight(model, bmi)
        }
    }

    @SuppressLint("DefaultLocale")
    @Suppress("SpellCheckingInspection")
    fun getSortedCards(todayCards: ArrayList<TodayData>, todayData: StepModel?): List<TodayData> {
        // Keeps only cards whose type appears in the stored colon-separated order, in that order.
        // For each entry, the first matching card is taken. For example, order "14:2:1" with cards
        // [1, 2, 13] gives [2, 1], and card 13 is dropped.
        val sortTodayList =
            SharedPrefsUtils.getString("home_function_edit_sort", "14:19:20:12:13:2:80:1:15:4:5:10:18:81:7:16:17:3:8:6:9:11").split(":")

        AppLogger.logDebug("sortTodayList " + sortTodayList)
        val mList = ArrayList<TodayData>()
        val listKong = ArrayList<TodayData>()
        // When HEART_HEALTH_EDIT is set, the members of combined card 80 are reordered in place.
        // Element 0 stays first, and the rest follow the stored heart order from its second entry
        // onward.
        if (SharedPrefsUtils.getBoolean("HEART_HEALTH_EDIT", false)) {
            for (todayCard in todayCards) {
                if (todayCard.type == 80) {
                    val sortHeartHealth = SharedPrefsUtils.getString("home_function_edit_heart_health", "1:15:4:5:10:18").split(":")
                    com.jieli.component.utils.ComponentUtilsAliases.y("sortHeartHealth ", sortHeartHealth)
                    val cardLists = todayCard.data as List<TodayData>
                    if (cardLists.size > 1) {
                        val data = ArrayList<Any>()
                        data.add(cardLists[0])
                        // Members whose type is not in the order are dropped. For example, order
                        // "1:4:15" with members [1, 15, 4, 18] gives [1, 4, 15].
                        for (i in 1 until sortHeartHealth.size) {
                            for (j in 1 until cardLists.size) {
                                if (sortHeartHealth[i] == cardLists[j].type.toString()) {
                                    data.add(cardLists[j])
                                    break
                                }
                            }
                        }
                        todayCard.data = data
                    }
                }
            }
        }

        if (SharedPrefsUtils.getBoolean("EMOTIONAL_HEALTH_EDIT", false)) {
            for (todayCard in todayCards) {
                if (todayCard.type == 81) {
                    val sortEmotionHearth = SharedPrefsUtils.getString("home_function_edit_emotion_health", "7:16:17").split(":")
                    com.jieli.component.utils.ComponentUtilsAliases.y("sortEmotionHearth ", sortEmotionHearth)

                    val cardLists = todayCard.data as List<TodayData>
                    if (cardLists.size > 1) {
                        val data = ArrayList<Any>()
                        data.add(cardLists[0])
                        for (i in 1 until sortEmotionHearth.size) {
                            for (j in 1 until cardLists.size) {
                                if (sortEmotionHearth[i] == cardLists[j].type.toString()) {
                                    data.add(cardLists[j])
                                    break
                                }
                            }
                        }
                        todayCard.data = data
                    }
                }
            }
        }

        // The outer loop follows the configured order and the inner loop takes the first card of
        // that type, so a second card of the same type is never added.
        for (k in sortTodayList.indices) {
            for (j in todayCards.indices) {
                if (sortTodayList[k] == todayCards[j].type.toString()) {
                    mList.add(todayCards[j])
                    break
                }
            }
        }
        // If the stored order lacks type 20, the AI card would be dropped by the loop above, so it
        // is appended at the end when AI analysis is active.
        if (SharedPrefsUtils.getBoolean("is_ai_analytics", false) && aiAnalyticsAllowed && showAiAnalytics && !sortTodayList.contains(20.toString())) {
            // 排序配置中没有 AI 卡片时追加到末尾
            val aiAnalysisTodayData =
                todayCards.find { it.type == 20 }
            if (aiAnalysisTodayData != null) {
                mList.add(aiAnalysisTodayData)
            }
        }

        listKong.addAll(mList)
        // When no card matched the order, the unsorted input is returned as-is, without step or
        // banner insertion.
        if (listKong.isEmpty()) {
            return todayCards
        }
        // The step card goes second when the first card is the quote (14), and first otherwise.
        todayData?.let { data ->
            if (listKong.first().type == 14)
                listKong.add(1, TodayData(70, data))
            else listKong.add(0, TodayData(70, data))
        }
        // The banner is always appended last when shouldShowBanner is true.
        if (AccountManager.getUserManager().shouldShowBanner()) {
            listKong.add(TodayData(100, true))
        }
        return listKong.toList()
    }

    companion object {
        /**
         * For today, returns the first record from getStepsOfDay(date, false), or a blank
         * StepModel. For other days, sums the steps from getStepsOfDay(date, true) and rebuilds
         * distance and calories from that sum.
         */
        fun getStepModel(it: Date): StepModel {
            val isToday = DateUtils.isToday(it)
            var todayData = StepModel()
            var targetValue = 0
            val stepModelList =
                HealthRecordQuery.getStepsOfDay(it, false)

            // Only past days are reconciled against the summed records. Today's first record is
            // used unchanged.
            if (isToday) {
                if (stepModelList.isNotEmpty()) {
                    todayData = stepModelList.first()
                }
            } else { // 可能有多条数据，累加总步数
                // For example, records of 3,000 and 2,000 steps give a targetValue of 5,000.
                HealthRecordQuery.getStepsOfDay(it, true).forEach { targetValue += it.steps }

                if (stepModelList.isNotEmpty()) {
                    val stepModel = stepModelList.first()
                    // When the first record already equals the sum, it is returned directly.
                    // Otherwise distance and calories are scaled per step. For example, 4,000
                    // steps, 3.0 distance and 160 calories scaled to 5,000 steps give a distance
                    // of 3.75 and 200 calories.
                    if (stepModel.steps == targetValue) {
                        todayData = stepModel
                    } else {
                        val disValue =
                            (stepModel.distance * 1.0) / stepModel.steps
                        val calValue =
                            (stepModel.calories * 1.0) / stepModel.steps
                        todayData.steps = targetValue
                        todayData.distance = (disValue * targetValue).toFloat()
                        todayData.calories = (calValue * targetValue).toInt()
                    }
                } else { // 数据不存在时按用户信息估算距离与卡路里
                    // With no first record, distance and calories are estimated from the user's
                    // height, weight and gender stored in UserInfoStore.
                    todayData.steps = targetValue
                    val currentUserInfo = UserInfoStore.getUserInfo()

                    // Distance is height × factor × steps / 100000. For example, height 170 with
                    // gender 1 (factor 0.4) and 10,000 steps gives 170 × 0.4 × 10000 / 100000 =
                    // 6.8.
                    val compensation = if (currentUserInfo.gender == 1) 0.4 else 0.35
                    val disatnce = currentUserInfo.height * compensation * targetValue / 100000.0
                    val userInfo = UserInfoStore.getUserInfo()
                    // Calories are (weight − 10) × distance for gender 1, and that product × 1.3
                    // otherwise. For example, weight 70 and distance 6.8 give 60 × 6.8 = 408.
                    val cal = (if (userInfo.gender == 1) (userInfo.weight - 10).toDouble()
                    else (userInfo.weight - 10) * 1.3) * disatnce
                    todayData.steps = targetValue
                    todayData.distance = disatnce.toFloat()
                    todayData.calories = cal.toInt()
                }
            }
            return todayData
        }

        /**
         * Returns [first record, highest bloodOxygen, lowest bloodOxygen], or an empty list. For
         * example, readings 95, 98 and 92 with 95 first give [record 95, 98, 92].
         */
        fun getBloodOxygenList(currDate: Date): ArrayList<Any?> {
            val listBloodOxygen = HealthRecordQuery.queryOxygenByDay(AccountManager.getSettingsManager().getDevice().mac,
                currDate,
                false
            )
            BleLogHelper.logIntString(listBloodOxygen.size, "getBOByDateComparison ")

            listBloodOxygen.forEach {
            }
            val listAny = ArrayList<Any?>()
            if (listBloodOxygen.isEmpty()) return listAny
            val maxBO = listBloodOxygen.maxByOrNull { it.bloodOxygen }
            val minBO = listBloodOxygen.minByOrNull { it.bloodOxygen }
            if (listBloodOxygen.isNotEmpty()) {
                listAny.add(listBloodOxygen.first())
                listAny.add(maxBO!!.bloodOxygen)
                listAny.add(minBO!!.bloodOxygen)
            }
            return listAny
        }

        fun getBloodPressureList(currDate: Date): ArrayList<Any?> {

            val bloodPressureList = HealthRecordQuery.queryDistinctBloodPressureByDay(AccountManager.getSettingsManager().getDevice().mac, currDate)

            val listAny = ArrayList<Any?>()
            if (bloodPressureList.isEmpty()) return listAny
            // The maximum is taken over systolic values and the minimum over diastolic values,
            // possibly from different records. For example, 120/80, 135/85 and 110/70 give [first
            // record, 135, 70].
            val maxBP = bloodPressureList.maxByOrNull { it.sbp }
            val minBP = bloodPressureList.minByOrNull { it.dbp }

            if (bloodPressureList.isNotEmpty()) {
                listAny.add(bloodPressureList.first())
                listAny.add(maxBP!!.sbp)
                listAny.add(minBP!!.dbp)
            }
            return listAny
        }

        /**
         * Returns a one-element list holding the first pressure record of the day, or an empty
         * list. Callers cast index 0 to PressureModel.
         */
        fun getPressureList(currDate: Date): ArrayList<Any?> {

            val pressureList = HealthRecordQuery.getPressureModels(AccountManager.getSettingsManager().getDevice().mac, currDate)
            AppLogger.logDebug("getBOByDateComparison " + pressureList.size)
            val listAny = ArrayList<Any?>()

            if (pressureList.isEmpty()) return listAny
            if (pressureList.isNotEmpty()) {
                listAny.add(pressureList.first())
            }
            return listAny
        }

        /**
         * Returns a one-element list holding the first weight record of the day, or an empty list.
         * Callers cast index 0 to WeightModel.
         */
        fun getWeightList(currDate: Date): ArrayList<Any?> {
            val weightList = HealthRecordQuery.queryWeightOfDay(currDate)

            BleLogHelper.logIntString(weightList.size, "getBOByDateComparison ")

            weightList.forEach {
            }

            val listAny = ArrayList<Any?>()
            if (weightList.isEmpty()) return listAny
            if (weightList.isNotEmpty()) {
                listAny.add(weightList.first())
            }

            return listAny
        }

        /**
         * Returns whatever the callback assigned before queryJaldeLor returned. If the callback
         * has not run by then, the result is null.
         */
        fun getJaldeLor(): JaldeLorTextModel? {
            var jaldeLor: JaldeLorTextModel? = null
            // The callback's argument is cast to JaldeLorTextModel?, so an argument of any other
            // non-null type throws ClassCastException.
            JaldeLorManager.queryJaldeLor {
                jaldeLor = it as JaldeLorTextModel?
            }
            return jaldeLor
        }

        /**
         * Returns the last ECG record returned for the date, or null when there is none.
         */
        fun getEcgModel(currDate: Date): ECGModel? {
            var ecgModel: ECGModel? = null
            val ecgsList = HealthRecordQuery.getEcgByDate(currDate)

            RealmDatabase.db.writeBlocking {
                ecgModel = ecgsList.lastOrNull()
            }
            return ecgModel
        }

        /**
         * Looks up PAI by the morning date of currDate, like sleep, and returns the first record
         * or null.
         */
        fun getPaiModel(currDate: Date): PAIModel? {
            var paiModels: PAIModel? = null

            val date = DateUtils.getMorningDate(currDate)

            val paiList = HealthRecordQuery.getPaiModels(AccountManager.getSettingsManager().getDevice().mac, date, false)

            RealmDatabase.db.writeBlocking {
                paiModels = paiList.firstOrNull()
            }

            return paiModels
        }

        fun getAiAnalytics2(currDate: Date): AiAnalyticsModel? {
            val mac = AccountManager.getSettingsManager().getDevice().mac
            // The Realm query binds $0..$3 to the device mac, the start and end of the day (both
            // inclusive) and the current language. Sorting time in descending order means the
            // latest matching record of that day is returned, or null when none exists.
            return RealmDatabase.db.query(AiAnalyticsModel::class, "mac == $0 AND time >= $1 AND time <= $2 AND lang == $3",
                mac, DateRangeUtils.startOfDay(currDate), DateRangeUtils.endOfDay(currDate), DateUtils.getLanguage())
                .sort("time", Sort.DESCENDING).find().firstOrNull()
        }
    }
}
