/*
 * Shows one day's health readings as a two-column grid of cards, one card for each indicator the
 * connected device supports. initView sets the show flags from two stored bitmasks, a stored
 * heart-rate flag and the device type, then calls loadIndicators. loadIndicators queries each
 * shown indicator for selectDate, turns the value into a level text, and rebuilds the items list
 * that the adapter displays. Tapping the date row opens CalenderActivity, and onActivityResult
 * takes the chosen day, updates selectDate and the label, and reloads the cards. The show flags
 * must be set before loadIndicators runs, because every card depends on them.
 */
package com.dradanor.orunningplus.function.aiAnalytics

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dradanor.db.model.BOModel
import com.dradanor.db.model.BPModel
import com.dradanor.db.model.EmoBreathModel
import com.dradanor.db.model.FatigueModel
import com.dradanor.db.model.HeartRateModel
import com.dradanor.db.model.HrvModel
import com.dradanor.db.model.PAIModel
import com.dradanor.db.model.PressureModel
import com.dradanor.db.model.SleepModel
import com.dradanor.db.model.TempModel
import com.dradanor.db.model.WeightModel
import com.dradanor.orunningplus.function.calender.CalenderActivity
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityAiAnalyticsHealthIndicatorsBinding
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.AppUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.debug.BleLogHelper
import health2.HealthIndicatorsAllData
import res.StringRes
import user.UserStore
import java.util.Calendar
import java.util.Date

class HealthIndicatorsActivity : BaseActivity<ActivityAiAnalyticsHealthIndicatorsBinding>() {
    /**
     * Set in initView. Until then, the safe call at the end of loadIndicators skips the refresh.
     */
    private var adapter: HealthIndicatorsAllAdapter? = null
    /**
     * The same list instance is passed to the adapter's constructor and later to setNewData.
     * loadIndicators clears and refills it on each load, so it only holds cards for the current
     * selectDate.
     */
    private val items = ArrayList<HealthIndicatorsAllData>()

    /**
     * 设备信息
     */
    private val deviceInfo = ManagerHolder.getSettingsManager().getDeviceInfo()

    /**
     * 当前选择时间
     */
    var selectDate: Date = Date()

    /**
     * 是否支持心率
     */
    private val deviceSupportHR = SharedPrefsUtils.getBoolean("device_support_hr", false)

    /**
     * 是否支持心率
     */
    private var showHeartRate = false

    /**
     * 是否支持睡眠
     */
    private var showSleep = true

    /**
     * 是否支持温度检测
     */
    private var showTemp = false

    /**
     * 是否支持SPO2血氧检测
     */
    private var showSpo2 = false

    /**
     * 是否支持血压检测
     */
    private var showBp = false

    /**
     * 是否支持压力
     */
    private var showPressure = false

    /**
     * 是否支持体重
     */
    private val showWeight: Boolean

    /**
     * 是否支持心率变异性
     */
    private var showHRV = false

    /**
     * 是否支持情绪
     */
    private var showEmotion = false

    /**
     * 是否支持疲劳
     */
    private var showFaquge = false

    /**
     * 是否支持呼吸速率
     */
    private var showBreathing = false

    /**
     * 是否支持PAI
     */
    private var showPAI = false

    /**
     * 心率
     */
    private var heartRate: Int = ZERO

    /**
     * 呼吸率
     */
    private var breathRate: Int = ZERO

    /**
     * 睡眠时长
     */
    private var sleepDuration: Int = ZERO

    /**
     * 温度
     */
    private var temp: Float = ZERO.toFloat()

    /**
     * 氧饱和度
     */
    private var spo2: Int = ZERO

    /**
     * 压力
     */
    private var pressure: Int = ZERO

    /**
     * 体重
     */
    private var weight: Float = ZERO.toFloat()

    /**
     * 心率变异性
     */
    private var hrv: Int = ZERO

    /**
     * 情绪
     */
    private var emotion: Int = ZERO

    /**
     * 疲劳
     */
    private var faquge: Int = ZERO

    /**
     * PAI
     */
    private var pai: Int = ZERO


    init {
        // showWeight is a val, so it is fixed once per activity instance. The weight card depends
        // only on it, not on any device bitmask.
        showWeight = DateUtils.isWeightSupported()
    }


    override fun getLayoutId(): Int {
        return LayoutIds.activity_ai_analytics_health_indicators
    }

    override fun initData() {

    }

    override fun initInfo() {

    }

    /**
     * Builds the flags in layers: bits of the health-data-type mask, then bits of the function
     * mask, then device-type overrides. Cards load only after that, so each later layer overwrites
     * the earlier ones.
     */
    override fun initView() {
        initToolbar(mBind.includeToolbar, OSportApplication.appContext.getString(StringRes.ai_health_assistant), true)
        mBind.rvHealthIndicators.layoutManager = GridLayoutManager(this, 2)
        adapter = HealthIndicatorsAllAdapter(LayoutIds.item_health_indicators_all, items)
        mBind.rvHealthIndicators.adapter = adapter
        // Request code 1 here is the only one onActivityResult acts on.
        mBind.layoutSelectDate.setOnClickListener {
            // 选择日期
            startActivityForResult(Intent(this, CalenderActivity::class.java), 1)
        }

        // A missing preference gives 0L, so every function-mask bit test below is false until the
        // device-type overrides turn something back on.
        val supportFun = SharedPrefsUtils.getLong("oplayer_device_function_long", 0L)

        // Read with isBitSet: bit 0 is HRV, 2 breathing, 3 emotion, 4 fatigue and 5 PAI; bit 1 is
        // not read. Example: a stored value of 40 has bits 3 and 5 set, so emotion and PAI are
        // shown and the other three are hidden.
        val isSupportHealthDataType =
            SharedPrefsUtils.getInt("is_support_health_data_type", 0)

        // 情绪
        showEmotion =
            isBitSet(3, isSupportHealthDataType)
        // 疲劳
        showFaquge =
            isBitSet(4, isSupportHealthDataType)

        // 呼吸
        showBreathing =
            isBitSet(2, isSupportHealthDataType)

        // PAI
        showPAI =
            isBitSet(5, isSupportHealthDataType)

        // HRV
        showHRV =
            isBitSet(0, isSupportHealthDataType)

        // 温度检测
        showTemp = (((supportFun shr 3) and 1L) != 0L)

        //显示spo2
        showSpo2 = (((supportFun shr 2) and 1L) != 0L)

        //显示血压
        showBp = (((supportFun shr 1) and 1L) != 0L)

        // With an all-zero function mask but the stored heart-rate flag set, showHeartRate stays
        // false. The heart-rate card still loads, because loadIndicators also accepts
        // deviceSupportHR. Otherwise heart rate comes from bit 5. Example: a mask of 38 sets bits
        // 1, 2 and 5, so blood pressure, SpO2 and heart rate are on and temperature is off.
        if (supportFun == 0L && deviceSupportHR) {
            //睡眠
            showSleep = true

        } else {
            //心率
            showHeartRate = ((supportFun shr 5) and 1L) != 0L

            //睡眠
            showSleep = true

            //温度检测
            showTemp = (((supportFun shr 3) and 1L) != 0L)

            //显示spo2
            showSpo2 = (((supportFun shr 2) and 1L) != 0L)

            //显示血压
            showBp = (((supportFun shr 1) and 1L) != 0L)

            //显示压力
            showPressure = (((supportFun shr 13) and 1L) != 0L)
        }

        //设备功能项
        val deviceType = deviceInfo.deviceType

        //显示压力
        showPressure =
            (((supportFun shr 13) and 1L) != 0L)

        // These device-type overrides run after the bitmask flags, so they win. Pressure has just
        // been taken from bit 13 in every case, and only MELRITEC and MRD change it below.
        if (deviceType.length > 0)
            // Reached only for a non-empty device type. Any type not named here, DEVICE_MRD
            // included, takes the else branch: SpO2 is forced on and blood pressure comes from
            // support_fit_bp. DEVICE_FUNDO and DEVICE_OPLAYER keep the bitmask flags as they are.
            when (deviceType) {
                "DEVICE_MELRITEC" -> {
                    // MELRITEC always shows SpO2. Blood pressure and pressure come from stored
                    // preferences instead of the bitmask.
                    showSpo2 = true
                    showBp = SharedPrefsUtils.getBoolean("support_fit_bp", false)
                    showPressure = SharedPrefsUtils.getBoolean("support_fit_pressure", false)
                }

                "DEVICE_ZH" -> {
                    // DEVICE_ZH always shows SpO2 and never blood pressure, whatever the mask bits
                    // say. Its pressure flag stays as bit 13 set it.
                    showSpo2 = true
                    showBp = false
                }

                "DEVICE_FUNDO",
                "DEVICE_OPLAYER" -> {}
                else -> {
                    showSpo2 = true
                    showBp = SharedPrefsUtils.getBoolean("support_fit_bp", false)
                }
            }

        // Runs after the when, so DEVICE_MRD gets pressure and temperature forced on in addition
        // to the else-branch SpO2 and blood-pressure settings.
        if (deviceType == "DEVICE_MRD") {
            showPressure = true
            showTemp = true
        }

        // At this point selectDate is still the time the activity object was created, so the first
        // load is for today.
        loadIndicators()
        ///刷新时间
        mBind.tvSelectDate.text = DateUtils.formatDate(selectDate)
    }


    /**
     * Rebuilds the cards in a fixed order: heart rate, sleep, SpO2, blood pressure, temperature,
     * pressure, breathing, emotion, HRV, fatigue, PAI, weight. Each indicator uses only the first
     * record its query returns; temperature, whose query returns the day oldest first, its last.
     */
    private fun loadIndicators() {
        // Cleared first, so a reload after a date change does not keep cards from the previous
        // day.
        items.clear()
        // mac scopes the per-device queries. The sleep, temperature and weight queries take only
        // the date.
        val mac = deviceInfo.mac
        // A missing first record or a value of 0 or less adds no heart-rate card.
        if (deviceSupportHR || showHeartRate) {
            val healthRateModels = HealthRecordQuery.getHeartRatesForDay(mac, selectDate, true)
            val heartRateModel: HeartRateModel? = healthRateModels.firstOrNull()
            heartRate = if (heartRateModel != null) heartRateModel.value else ZERO

            if (heartRate > ZERO) {
                //心率数据 icon  心率
                items.add(
                    HealthIndicatorsAllData(
                        DrawableIds.today_heartrate,
                        heartRate.toString(),
                        OSportApplication.appContext.getString(StringRes.manage_hr),
                        OSportApplication.appContext.getString(StringRes.respiratory_unit),
                        CommonUtils.getHeartRateZoneText(heartRate)
                    )
                )
            }
        }

        //展示睡眠
        if (showSleep) {
            val sleepModel: SleepModel? = HealthRecordQuery.getMainSleepByDate(selectDate)

            // 计算总睡眠时长
            sleepDuration = ZERO
            if (sleepModel != null) {
                // The two fields are multiplied by 60 and later split by 3600 and 60, so they are
                // treated as minutes and the total as seconds.
                sleepDuration = sleepModel.deepSleep * 60
                sleepDuration += sleepModel.lightSleep * 60
            }

            val hour = AppUtils.getString(StringRes.time_unit_h)
            val sleepTime = StringBuilder()
            val min = AppUtils.getString(StringRes.minuteshort)
            if (sleepDuration > ZERO) {
                val hours = sleepDuration / 3600
                val minutes = ((sleepDuration % 3600) / 60).toInt()
                // Example: deepSleep 95 and lightSleep 310 give 24300 s, which is 6 hours and 2700
                // s left over. That shows as 06, the hour unit, 45 and the minute unit.
                sleepTime.append(String.format("%02d", hours)).append(" ")
                    .append(hour)
                    .append(" ").append(String.format("%02d", minutes))
                    .append(min)
                items.add(
                    HealthIndicatorsAllData(
                        DrawableIds.sleep_deepsleep,
                        sleepTime.toString(),
                        AppUtils.getString(StringRes.manage_sleep),
                        "", AppUtils.getString(StringRes.manage_sleep)
                    )
                )
            } else {
                // With no record or a zero total the card is still added, showing 0 hours and 0
                // minutes. So the sleep card appears whenever showSleep is true, and initView
                // always sets it true.
                sleepTime.append("0").append(hour).append(" ").append("0").append(min)
                items.add(
                    HealthIndicatorsAllData(
                        DrawableIds.sleep_deepsleep,
                        sleepTime.toString(),
                        AppUtils.getString(StringRes.manage_sleep),
                        "", AppUtils.getString(StringRes.manage_sleep)
                    )
                )
            }
        }


        //显示spo2
        if (showSpo2) {
            val bloodOxygenRateModels =
                HealthRecordQuery.queryOxygenByDay(mac, selectDate, true)
            val bloodOxygenRateModel: BOModel? = bloodOxygenRateModels.firstOrNull()
            spo2 = if (bloodOxygenRateModel != null) bloodOxygenRateModel.bloodOxygen else ZERO

            // Level bands: below 70 gives the hypoxia text, 70 to 89 gives temp_low, and 90 and up
            // gives temp_nomal. Example: 85 gives temp_low.
            if (spo2 > ZERO) {
                //展示血氧
                items.add(
                    HealthIndicatorsAllData(
                        DrawableIds.manual_spo2,
                        spo2.toString(),
                        OSportApplication.appContext.getString(StringRes.str_main_sp02),
                        "",
                        (if (spo2 < 50) OSportApplication.appContext.getString(StringRes.blood_oxygen_Level_hypoxia) else if (spo2 < 60) OSportApplication.appContext.getString(
                            StringRes.blood_oxygen_Level_hypoxia
                        ) else if (spo2 < 70) OSportApplication.appContext.getString(StringRes.blood_oxygen_Level_hypoxia) else if (spo2 < 80) OSportApplication.appContext.getString(
                            StringRes.temp_low
                        ) else if (spo2 < 90) OSportApplication.appContext.getString(StringRes.temp_low) else OSportApplication.appContext.getString(
                            StringRes.temp_nomal
                        ))
                    )
                )
            }
        }

        //显示血压
        if (showBp) {
            // Only the first distinct record is used, and a null record adds no card. Both sbp
            // above 90 and dbp above 60 are needed to move past user_par_state1. Then sbp at most
            // 119 with dbp at most 79 is normal, and sbp above 159 with dbp above 99 is
            // user_par_state4. Every other pair is user_par_state3. Example: 130/85 fails the
            // normal test and gives user_par_state3; 170/105 gives user_par_state4; 85/70 gives
            // user_par_state1.
            val bpModel: BPModel? = HealthRecordQuery.queryDistinctBloodPressureByDay(mac, selectDate).firstOrNull()
            if (bpModel != null) {
                val bpTime = bpModel.sbp.toString() + "/" + bpModel.dbp
                val sbp = bpModel.sbp
                val dbp = bpModel.dbp
                // 血压状态
                val bpState = if (sbp > 90 && dbp > 60) {
                    if (sbp <= 119 && dbp <= 79) {
                        OSportApplication.appContext.getString(StringRes.temp_nomal)
                    } else if (sbp > 140 && dbp > 89) {
                        if (sbp > 159 && dbp > 99) {
                            if (sbp > 179 && dbp > 109) OSportApplication.appContext.getString(StringRes.user_par_state4)
                            else OSportApplication.appContext.getString(StringRes.user_par_state4)
                        } else {
                            OSportApplication.appContext.getString(StringRes.user_par_state3)
                        }
                    } else {
                        OSportApplication.appContext.getString(StringRes.user_par_state3)
                    }
                } else {
                    OSportApplication.appContext.getString(StringRes.user_par_state1)
                }
                items.add(
                    HealthIndicatorsAllData(
                        DrawableIds.manual_bloodpressure,
                        bpTime,
                        OSportApplication.appContext.getString(StringRes.str_main_bp),
                        OSportApplication.appContext.getString(StringRes.unit_bp),
                        bpState
                    )
                )
            }
        }

        //显示温度
        if (showTemp) {
            val tempRateModels =
                HealthRecordQuery.queryTempsByDay(selectDate, true)
            val tempRateModel: TempModel? = tempRateModels.lastOrNull()
            temp = if (tempRateModel != null) tempRateModel.tempValue else 0.0f

            if (temp > ZERO) {
                // The stored temperature is shown as is. The preference only picks the label: 1
                // gives the Fahrenheit unit text, and any other value gives temp_unit.
                val type = SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0)
                val tempWarn: String
                if (type == 1) {
                    tempWarn = OSportApplication.appContext.getString(StringRes.temp_fahrenheit_unit)
                } else {
                    tempWarn = OSportApplication.appContext.getString(StringRes.temp_unit)
                }
                // Above 38 gives user_par_state4, above 37.2 up to 38 gives user_par_state3, and
                // any other positive value gives the normal text. Example: 37.5 gives
                // user_par_state3.
                if (temp > 38f) {
                    //体温附属描述
                    items.add(
                        HealthIndicatorsAllData(
                            DrawableIds.manual_bodytemp,
                            temp.toString(),
                            OSportApplication.appContext.getString(StringRes.body_temperature),
                            tempWarn,
                            OSportApplication.appContext.getString(StringRes.user_par_state4)
                        )
                    )
                } else if (temp > 37.2) {
                    items.add(
                        HealthIndicatorsAllData(
                            DrawableIds.manual_bodytemp,
                            temp.toString(),
                            OSportApplication.appContext.getString(StringRes.body_temperature),
                            tempWarn,
                            OSportApplication.appContext.getString(StringRes.user_par_state3)
                        )
                    )
                } else {

                    items.add(
                        HealthIndicatorsAllData(
                            DrawableIds.manual_bodytemp,
                            temp.toString(),
                            OSportApplication.appContext.getString(StringRes.body_temperature),
                            tempWarn,
                            OSportApplication.appContext.getString(StringRes.temp_nomal)
                        )
                    )
                }
            }
        }

        //展示压力
        if (showPressure) {
            val pressureModel: PressureModel? = HealthRecordQuery.getPressureModels(mac, selectDate).firstOrNull()
            pressure = if (pressureModel != null) pressureModel.value else ZERO

            // Level bands: 80 and up is stress_high, 60 to 79 stress_medium, 30 to 59
            // stress_normal, and 1 to 29 stress_relax. Example: 65 gives stress_medium.
            if (pressure > ZERO) {
                // 压力添加
                items.add(
                    HealthIndicatorsAllData(
                        DrawableIds.stress, pressure.toString(),
                        OSportApplication.appContext.getString(StringRes.home_stress), "",
                        (if (pressure > 79) OSportApplication.appContext.getString(StringRes.stress_high) else if (pressure > 59) OSportApplication.appContext.getString(
                            StringRes.stress_medium
                        ) else if (pressure > 29) OSportApplication.appContext.getString(StringRes.stress_normal) else OSportApplication.appContext.getString(
                            StringRes.stress_relax
                        ))
                    )
                )
            }
        }


        // 呼吸
        if (showBreathing) {
            // Breathing and emotion each run the same queryEmoBreathByDate call and read different
            // fields of its first record, so both cards come from one record.
            val allRateModels =
                HealthRecordQuery.queryEmoBreathByDate(mac, selectDate, true)
            val stressRateModel: EmoBreathModel? = allRateModels.firstOrNull()
            breathRate = if (stressRateModel != null) stressRateModel.breathRate else ZERO

            // The level text comes from getRateLevel; it is empty when the stored birth date is
            // in the future.
            if (breathRate > ZERO) {
                // 呼吸添加
                items.add(
                    HealthIndicatorsAllData(
                        DrawableIds.today_breathing_rate,
                        breathRate.toString(),
                        OSportApplication.appContext.getString(StringRes.main_respiratory_rate), "",
                        this.getRateLevel(breathRate)
                    )
                )
            }
        }

        // 情绪
        if (showEmotion) {
            val emotionRateModels =
                HealthRecordQuery.queryEmoBreathByDate(mac, selectDate, true)
            val emotionRateModel: EmoBreathModel? = emotionRateModels.firstOrNull()
            emotion = if (emotionRateModel != null) emotionRateModel.emo else ZERO

            // Bands: 67 and up is emotion_excited, 34 to 66 emotion_calm, and 1 to 33 emotion_low.
            // Example: 50 gives emotion_calm.
            if (emotion > ZERO) {
                // 情绪添加
                items.add(
                    HealthIndicatorsAllData(
                        DrawableIds.today_emotion,
                        emotion.toString(),
                        OSportApplication.appContext.getString(StringRes.main_emotion), "",
                        (if (emotion > 66) OSportApplication.appContext.getString(StringRes.emotion_excited) else if (emotion > 33 || emotion == 0) OSportApplication.appContext.getString(
                            StringRes.emotion_calm
                        ) else OSportApplication.appContext.getString(StringRes.emotion_low))
                    )
                )
            }
        }

        //展示心率变异性
        if (showHRV) {
            val hrvModels = HealthRecordQuery.getHrvsForDay(mac, selectDate, true)
            val hrvModel: HrvModel? = hrvModels.firstOrNull()
            hrv = if (hrvModel != null) hrvModel.hrv else ZERO

            // The level text comes from CommonUtils.getHeartRateZoneText, the same call the
            // heart-rate card uses.
            if (hrv > ZERO) {
                // 心率变异性添加
                items.add(
                    HealthIndicatorsAllData(
                        DrawableIds.today_hrv,
                        hrv.toString(),
                        OSportApplication.appContext.getString(StringRes.main_hrv),
                        OSportApplication.appContext.getString(StringRes.millisecond_unit),
                        CommonUtils.getHeartRateZoneText(hrv)
                    )
                )
            }
        }

        //展示疲劳
        if (showFaquge) {
            val fatigueModels = HealthRecordQuery.getFatigueByDate(mac, selectDate, true)
            val fatigueModel: FatigueModel? = fatigueModels.firstOrNull()
            faquge = if (fatigueModel != null) fatigueModel.fatigue else ZERO

            // Same bands as pressure: 80 and up is fatigue_heavy, 60 to 79 fatigue_medium, 30 to
            // 59 fatigue_light, and 1 to 29 fatigue_normal. Example: 30 gives fatigue_light.
            if (faquge > ZERO) {
                // 疲劳添加
                items.add(
                    HealthIndicatorsAllData(
                        DrawableIds.today_fatigue,
                        faquge.toString(),
                        OSportApplication.appContext.getString(StringRes.main_fatigue), "",
                        (if (faquge > 79) OSportApplication.appContext.getString(StringRes.fatigue_heavy) else if (faquge > 59) OSportApplication.appContext.getString(
                            StringRes.fatigue_medium
                        ) else if (faquge > 29) OSportApplication.appContext.getString(StringRes.fatigue_light) else OSportApplication.appContext.getString(
                            StringRes.fatigue_normal
                        ))
                    )
                )
            }
        }

        // PAI
        if (showPAI) {
            // Unlike the other per-device queries, PAI is requested from
            // DateUtils.startOfDay(selectDate) rather than selectDate itself.
            val paiModels = HealthRecordQuery.getPaiModels(
                mac,
                DateUtils.startOfDay(selectDate),
                true
            )
            val paiModel: PAIModel? = paiModels.firstOrNull()
            pai = if (paiModel != null) paiModel.pai else ZERO

            // Bands: 80 and up is pai_great, 50 to 79 pai_better, 25 to 49 pai_normal, and 1 to 24
            // pai_not_good. Example: 50 gives pai_better.
            if (pai > ZERO) {
                // PAI
                items.add(
                    HealthIndicatorsAllData(
                        DrawableIds.today_pai,
                        pai.toString(),
                        OSportApplication.appContext.getString(StringRes.main_pai), "",
                        (if (pai != 0) (if (pai > 79) OSportApplication.appContext.getString(StringRes.pai_great) else if (pai > 49) OSportApplication.appContext.getString(
                            StringRes.pai_better
                        ) else if (pai > 24) OSportApplication.appContext.getString(StringRes.pai_normal) else OSportApplication.appContext.getString(
                            StringRes.pai_not_good
                        )) else "")
                    )
                )
            }
        }

        if (showWeight) {
            val weightModels =
                HealthRecordQuery.queryWeightOfWeek(selectDate)
            // Only the first record of queryWeightOfWeek is used, and it needs a weight above 0 to
            // add a card.
            val weightModel: WeightModel? = weightModels.firstOrNull()
            weight = if (weightModel != null) weightModel.weight else 0.0f

            if (weight > ZERO) {
                // A preference of 0 or any unknown value labels kg, 1 labels lbs, and 2 labels st.
                // Only the label changes; the weight is shown as stored.
                val str_unit_weight = SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0)
                var unit_format: String? = null
                when (str_unit_weight) {
                    0 -> unit_format = "kg"
                    1 -> unit_format = "lbs"
                    2 -> unit_format = "st"
                    else -> unit_format = "kg"
                }
                //展示体重
                val bmiStatus: String = AppUtils.getString(StringRes.temp_nomal)
                val userInfo = ManagerHolder.getSettingsManager().userInfo
                // BMI comes from the profile height and this weight. Bands: below 18 is
                // user_par_state1, 18 to under 24 normal, 24 to under 28 user_par_state3, and 28
                // and up user_par_state4. Example: a BMI of 25.3 gives user_par_state3.
                val bmi: Float = AppUtils.calcBmi(userInfo.height, weight)
                val state = if (bmi < 18) AppUtils.getString(StringRes.user_par_state1) else if (bmi < 24) AppUtils.getString(
                    StringRes.temp_nomal
                ) else if (bmi < 28) AppUtils.getString(StringRes.user_par_state3) else AppUtils.getString(
                    StringRes.user_par_state4
                )
                items.add(
                    HealthIndicatorsAllData(
                        DrawableIds.my_profile_weight,
                        weight.toString(),
                        AppUtils.getString(StringRes.profile_weight),
                        unit_format,
                        state
                    )
                )
            }
        }

        // The adapter is refreshed once per load, only after every card has been added.
        adapter?.setNewData(items)
    }

    override fun onClick(v: View) {
    }

    /**
     * 频率等级
     *
     * @param frequency 频率值
     */
    private fun getRateLevel(frequency: Int): String {
        // 获取当前用户信息
        val userInfo = UserStore.getUserInfo()

        // Date takes milliseconds, so the multiplication by 1000 means birthday is stored in
        // seconds.
        val birthDate = Date(userInfo.birthday * 1000)
        // A birth date later than now gives no level (empty text, as a rate of 0 does).
        val nowCal = Calendar.getInstance()

        // 验证出生日期不能晚于当前日期
        if (nowCal.time.before(birthDate)) return ""

        val yearNow = nowCal.get(Calendar.YEAR)
        val monthNow = nowCal.get(Calendar.MONTH)
        val dayNow = nowCal.get(Calendar.DAY_OF_MONTH)

        nowCal.time = birthDate
        val yearBirth = nowCal.get(Calendar.YEAR)
        val monthBirth = nowCal.get(Calendar.MONTH)
        val dayBirth = nowCal.get(Calendar.DAY_OF_MONTH)

        // Age is counted in whole years: the year difference, less one when this year's birthday
        // has not come yet. That covers a birth month later than the current one, or the same
        // month with dayNow before dayBirth. On the birthday itself no year is taken off.
        var age = yearNow - yearBirth
        if (monthNow <= monthBirth) {
            if (monthNow != monthBirth || dayNow < dayBirth) {
                age--
            }
        }

        // 定义正常范围
        val normalRanges: MutableList<Int> = ArrayList<Int>()
        // Threshold for the slow level by age: under 6 is 19, 6 to 9 is 17, 10 to 17 is 16, 18 to
        // 64 is 17, 65 to 79 is 11, and 80 and up is 9.
        if (age < 6) {
            normalRanges.add(19)
        } else if (age < 10) {
            normalRanges.add(17)
        } else if (age < 18) {
            normalRanges.add(16)
        } else if (age < 65) {
            normalRanges.add(17)
        } else if (age < 80) {
            normalRanges.add(11)
        } else {
            normalRanges.add(9)
        }
        normalRanges.add(40)

        // 根据频率值判断等级
        return if (frequency == 0) {
            ""
        } else if (frequency <= normalRanges.get(0)) {
            // A rate at or below the age threshold gives the slow text, and a rate above it gives
            // the normal text. Example: at age 30 the threshold is 17, so a rate of 17 is slow and
            // 18 is normal.
            OSportApplication.appContext.getString(StringRes.single_measurement_level_slow)
        } else {
            OSportApplication.appContext.getString(StringRes.single_measurement_level_normal)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        GeoLogUtils.logDebug("回调到fragment")
        // Only the calendar request (code 1) coming back with result code 2 is handled. Any other
        // result leaves the date and the cards unchanged.
        if (1 == requestCode && resultCode == 2) {
            val selectdate = data!!.getStringExtra("SELECT_DATE")
            // A SELECT_DATE that does not parse as yyyy-MM-dd gives null, so selectDate, the label
            // and the cards stay as they were. The log call below still runs.
            val date = DateUtils.parseDate(selectdate, "yyyy-MM-dd")
            if (date != null) {
                selectDate = date
                // The label takes the raw yyyy-MM-dd string here, while initView formats it with
                // DateUtils.formatDate.
                mBind.tvSelectDate.setText(selectdate)
                loadIndicators()
            }
            BleLogHelper.logTwoStrings("接收到选择值 ", selectdate)
        }
    }

    companion object {
        /**
         * The baseline every card except sleep and blood pressure must exceed before it is added.
         */
        const val ZERO = 0

        /**
         * 获取指定二进制索引位是否为1
         */
        fun isBitSet(position: Int, value: Int): Boolean {
            // Example: isBitSet(3, 40) gives 40 shr 3 = 5, and 5 and 1 = 1, so true. isBitSet(4,
            // 40) gives 2 and 1 = 0, so false.
            return ((value shr position) and 1) == 1
        }
    }
}
