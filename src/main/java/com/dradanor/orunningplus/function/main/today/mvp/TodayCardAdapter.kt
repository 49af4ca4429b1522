/*
 * Fills the cards of a daily health dashboard list. Each TodayData item reports a view type, init
 * registers one layout per type, and convert switches on that type. Each branch casts the item's
 * payload to the shape that card expects, then writes values, times, zone labels and progress-bar
 * positions into the holder's views. Most branches end with a color pass that repaints the card
 * from a remote DataColorModel when it has a global text color and either the theme-color switch
 * or night mode is on. The theme flags are read once when the adapter is built, so a theme change
 * only shows on a new adapter. formatSleepRange supplies the sleep card's last-sleep text, and
 * applySportCardColors serves both outcomes of the sport card.
 */
package com.dradanor.orunningplus.function.main.today.mvp

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.dradanor.orunningplus.utils.DecimalFormats
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.AiAnalyticsModel
import com.dradanor.db.model.BOModel
import com.dradanor.db.model.BPModel
import com.dradanor.db.model.BloodGlucoseModel
import com.dradanor.db.model.BodyCompositionModel
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.ECGModel
import com.dradanor.db.model.EmoBreathModel
import com.dradanor.db.model.FatigueModel
import com.dradanor.db.model.GpsModel
import com.dradanor.db.model.HeartRateModel
import com.dradanor.db.model.HrvModel
import com.dradanor.db.model.PAIModel
import com.dradanor.db.model.PressureModel
import com.dradanor.db.model.SleepModel
import com.dradanor.db.model.SportModel
import com.dradanor.db.model.TempModel
import com.dradanor.db.model.WeightModel
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ResUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.SportResourceLoader
import com.dradanor.orunningplus.view.ecg.EcgShowView
import com.dradanor.orunningplus.view.progress.LevelProgressBar
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.dradanor.orunningplus.view.traView.TrajectoryView
import com.veepoo.protocol.OneLineHelpers
import app.database.RealmDatabase
import com.dradanor.orunningplus.utils.DateFormatUtils
import app.debug.BleLogHelper
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.reminder.ViewHelper
import res.StringRes
import app.today.AiAnalyticsBinder
import app.today.TodayData
import vallatia.ViewClickListener
import tools.SportBeanTools
import app.map.track.AppSettings
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * The constructor takes the backing list, which goes straight to BaseMultiItemQuickAdapter, and
 * the date the dashboard shows. The class is open, so a screen can subclass it and override
 * convert or the helpers below.
 */
open class TodayCardAdapter(data: ArrayList<TodayData>, currDate: Date) :
    BaseMultiItemQuickAdapter<TodayData, BaseViewHolder>(data) {
    /**
     * Remote color scheme, fetched once at construction. It may be null. Every color pass in
     * convert checks both it and its global text color before touching a view.
     */
    val dataColor: DataColorModel? = GeoLogUtils.dispatcherType4.getColorModel()
    /**
     * Snapshot of the theme setting that turns on card recoloring. It is read here only, so a
     * later change in settings does not reach an existing adapter.
     */
    val isColorThemeOn = DateUtils.getThemeSettings().isRemoteThemeHomeCardColor
    /**
     * Night flag read from the "IS_NIGHT" preference, false by default. Either this flag or
     * isColorThemeOn opens the color passes, as long as dataColor has a global text color.
     */
    val isNight = SharedPrefsUtils.getBoolean("IS_NIGHT", false)
    /**
     * Day the list represents. The AI analytics card compares it with today to decide whether its
     * extra row may show. It is a var, so an owner can point it at another day and rebind.
     */
    var currentDate: Date

    init {
        Date(HealthDataManager.getInstance().getDeviceInfo().syncDate * 1000)
        // Stored before the item types are registered, so currentDate is set by the time any bind
        // reads it.
        currentDate = currDate
        // Each call ties an itemViewType to a layout; a TodayData must report one of these numbers
        // or it has no layout here. Type -255 gets no data binding in convert and falls into the
        // empty else branch, so its layout shows as inflated. Type 13 only receives colors.
        addItemType(-255, LayoutIds.item_today_step_card)
        addItemType(1, LayoutIds.item_today_heart_card)
        addItemType(3, LayoutIds.item_today_temp_card)
        addItemType(4, LayoutIds.item_today_bo_card)
        addItemType(5, LayoutIds.item_today_bp_card)
        addItemType(2, LayoutIds.item_today_sleep_card)
        addItemType(12, LayoutIds.item_today_sport_card)
        addItemType(9, LayoutIds.item_today_ecg_card)
        addItemType(15, LayoutIds.item_today_hrv_card)
        addItemType(6, LayoutIds.item_today_female_cycle_card)
        addItemType(7, LayoutIds.item_today_pressure_card)
        addItemType(8, LayoutIds.item_today_weight_card)
        addItemType(10, LayoutIds.item_today_blood_glucose_card)
        addItemType(11, LayoutIds.item_today_body_composition_card)
        addItemType(13, LayoutIds.item_today_trajectory_card)
        addItemType(16, LayoutIds.item_today_emotion_card)
        addItemType(17, LayoutIds.item_today_fatigue_card)
        addItemType(19, LayoutIds.item_today_pai_card)
        addItemType(18, LayoutIds.item_today_breath_card)
        addItemType(100, LayoutIds.item_today_edit_card)
        addItemType(20, LayoutIds.item_today_ai_analytics_card)
    }

    /**
     * Called for each item as it is bound. Holders are recycled, so most branches write an empty
     * state in their no-data case (dashes, blank zone, bar at 0) to cover an earlier item's
     * values. The payload shape depends on the type: a list of models, a single nullable model, or
     * a map for sleep. List casts do not check the elements, so a wrong element type fails only
     * when an element is read.
     */
    override fun convert(helper: BaseViewHolder?, item: TodayData?) {
        // A null holder gives a null type, which matches no branch and lands in the empty else.
        val type: Int? = helper?.itemViewType
        // Local copies of the three theme fields; each branch's gate reads these.
        val nightMode = isNight
        val colorMode = isColorThemeOn
        val dataColor = dataColor
        when (type) {
            1 -> {
                // Heart rate: the payload must be a non-null List<HeartRateModel>, since the cast
                // is to a non-null type. Element 0 is the reading shown, so whoever builds the
                // list decides which reading counts as current.
                if(item!=null){
                    var heartList = item?.data as List<HeartRateModel>
                    // The round bar is fetched before the empty check because both the filled and
                    // the empty case write to it.
                    var lastHr = helper!!.getView<LevelProgressRoundBar>(ViewIds.lpb_hr)
                    if (heartList!=null&&heartList.isNotEmpty()) {
                        var model = heartList.get(0)
                        val tvHrZone = helper.getView<ThemeTextView>(ViewIds.tv_last_hr_time3)
                        // The same zone view is passed for both text arguments, together with the
                        // bar. CommonUtils sets the zone label and the bar from the heart rate
                        // value.
                        CommonUtils.showHeartRateZone(tvHrZone, tvHrZone, model.heartRate, lastHr)
                        // The bpm value is shown as a plain integer string, for example 72 as
                        // "72".
                        helper?.setText(ViewIds.tv_hr_line, "${model.heartRate}")
                        GeoLogUtils.logDebug("当前时间  "+model)
                        // timestamp is in seconds. Multiplying by 1000L gives Long milliseconds
                        // for Date, so 3600 becomes 3,600,000, and the result is shown as HH:mm.
                        helper?.setText(
                            ViewIds.tv_last_hr_time,
                            DateUtils.format("HH:mm", Date(model.timestamp*1000L))
                        )
                    } else {
                        // Empty list: the zone text is cleared, the value and time show dashes,
                        // and the bar goes back to 0, so a recycled holder shows no old reading.
                        helper?.setText(ViewIds.tv_last_hr_time3, "")
                        helper?.setText(ViewIds.tv_hr_line, "-")
                        helper?.setText(ViewIds.tv_last_hr_time, "--:--")

                        lastHr.setCurrX(0)

                    }
                }
                // This color pass sits outside the item check, so it also runs for a null item.
                // The background comes from the home cell color, the title and value from the
                // global text color, and the time and unit from the gray text color.
                if (dataColor?.getGlobalTextColor() != null &&( colorMode || nightMode)) {
                    var llHeartRate = helper?.getView<LinearLayout>(ViewIds.ll_heart_rate)
                    llHeartRate?.setBackgroundColor( CommonUtils.parseColorOrDefault(dataColor.getHomeCellBackColor()))
                    // The "black" theme also drops the whole card container to 70% opacity.
                    if (dataColor?.getThemeName() == "black") {
                        llHeartRate?.setAlpha(0.7f)
                    }
                    helper?.setTextColor(ViewIds.tv_heart_rates, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                    helper?.setTextColor(ViewIds.tv_hr_line, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                    helper?.setTextColor(ViewIds.tv_last_hr_time, CommonUtils.parseColorOrDefault(dataColor.getGrayTextColor()))
                    helper?.setTextColor(ViewIds.tv_bpms, CommonUtils.parseColorOrDefault(dataColor.getGrayTextColor()))
                }
            }

            2 -> {
                // Sleep: a null item or a null payload shows dashes for hours and minutes and an
                // empty last-sleep line.
                if (item?.data == null) {
                    helper?.setText(ViewIds.tv_sleep_hour, "-")
                    helper?.setText(ViewIds.tv_sleep_min, "-")
                    helper?.setText(ViewIds.tv_last_sleep_time, "")
                } else {
                    // The payload must be a map holding a SleepModel under "totalSleep" and a
                    // List<SleepModel> under "sleepList". A missing or differently typed entry
                    // throws at the cast.
                    var map = (item?.data) as HashMap<String, Any>
                    GeoLogUtils.logDebug("anys " + map)
                    var totalSleep = map?.get("totalSleep") as SleepModel
                    var lastSleepList = map?.get("sleepList") as List<SleepModel>
                    // Deep plus light sleep, treated as minutes and split into hours and the
                    // remainder: 300 + 130 = 430 shows "7" and "10". A total of zero or less shows
                    // dashes.
                    val pressur1 =
                        totalSleep.deepSleep + totalSleep.lightSleep
                    if (pressur1 > 0) {
                        helper?.setText(
                            ViewIds.tv_sleep_hour,
                            (pressur1 / 60).toString()
                        )
                        helper?.setText(ViewIds.tv_sleep_min, (pressur1 % 60).toString())
                    } else {
                        helper?.setText(ViewIds.tv_sleep_hour, "-")
                        helper?.setText(ViewIds.tv_sleep_min, "-")
                    }
                    // The range text is built only when sleepList has entries; an empty list
                    // blanks the line.
                    if (lastSleepList?.isNotEmpty() == true) {
                        var totalSleep = map?.get("totalSleep") as SleepModel
                        // formatSleepRange gets the total's start time in seconds converted to a
                        // Date and returns "start/end". Only the part after the first "/" is kept,
                        // so "23:10/06:45" shows "06:45", and the no-data result "-- : --/-- : --"
                        // shows "-- : --".
                        val sleepTime = formatSleepRange(Date(totalSleep.startTime * 1000L))
                        helper?.setText(
                            ViewIds.tv_last_sleep_time,
                        sleepTime.substring(sleepTime.indexOf("/") + 1),
                        )
                    } else {
                        helper?.setText(
                            ViewIds.tv_last_sleep_time,
                            ""
                        )
                    }
                }
                // Same gate as the other cards. Hours and minutes use the global text color; the h
                // and min units and the last-sleep line use the gray text color.
                if (dataColor?.getGlobalTextColor() != null &&( colorMode || nightMode)) {
                    var llSleep = helper?.getView<LinearLayout>(ViewIds.ll_sleep)
                    llSleep?.setBackgroundColor( CommonUtils.parseColorOrDefault(dataColor.getHomeCellBackColor()))
                    if (dataColor?.getThemeName() == "black") {
                        llSleep?.setAlpha(0.7f)
                    }
                    helper?.setTextColor(ViewIds.tv_sleeps, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                    helper?.setTextColor(ViewIds.tv_sleep_hour, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                    helper?.setTextColor(ViewIds.tv_sleep_min, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                    helper?.setTextColor(ViewIds.tv_h, CommonUtils.parseColorOrDefault(dataColor.getGrayTextColor()))
                    helper?.setTextColor(ViewIds.tv_min, CommonUtils.parseColorOrDefault(dataColor.getGrayTextColor()))
                    helper?.setTextColor(ViewIds.tv_last_sleep_time, CommonUtils.parseColorOrDefault(dataColor.getGrayTextColor()))
                }
            }

            4 -> {
                if(item!=null){
                    // Blood oxygen: same pattern as heart rate. Element 0 of a non-null
                    // List<BOModel> is shown as an integer string, and its time field is in
                    // seconds.
                    var boData = (item?.data) as List<BOModel>
                    var boBar =  helper!!.getView<LevelProgressRoundBar>(ViewIds.lpb_bo)
                    if (boData!=null&&boData.isNotEmpty()) {
                        var model = boData.get(0)
                        helper?.setText(ViewIds.tv_bo_line, model.bloodOxygen.toString())
                        helper?.setText(
                            ViewIds.tv_last_bo_time,
                            DateUtils.format("HH:mm", Date(model.time*1000L))
                        )

                        val tvBoZone = helper.getView<ThemeTextView>(ViewIds.tv_last_bo_time3)
                        // The zone view again doubles as both text targets, and the bar position
                        // comes from the oxygen value.
                        CommonUtils.showBloodOxygenZone(tvBoZone, tvBoZone, model.bloodOxygen, boBar)
                    } else {
                        // Empty list: zone cleared, value and time dashed, bar reset to 0.
                        helper?.setText(ViewIds.tv_last_bo_time3, "")
                        helper?.setText(ViewIds.tv_bo_line, "-")
                        helper?.setText(ViewIds.tv_last_bo_time, "--:--")
                        boBar.setCurrX(0)
                    }
                }

                if (dataColor?.getGlobalTextColor() != null &&( colorMode || nightMode)) {
                    var llBo = helper?.getView<LinearLayout>(ViewIds.ll_bo)
                    llBo?.setBackgroundColor( CommonUtils.parseColorOrDefault(dataColor.getHomeCellBackColor()))
                    if (dataColor?.getThemeName() == "black") {
                        llBo?.setAlpha(0.7f)
                    }
                    helper?.setTextColor(ViewIds.tv_sp, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                    helper?.setTextColor(ViewIds.tv_bo_line, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                    helper?.setTextColor(ViewIds.tv_percentage, CommonUtils.parseColorOrDefault(dataColor.getGrayTextColor()))
                    helper?.setTextColor(ViewIds.tv_last_bo_time, CommonUtils.parseColorOrDefault(dataColor.getGrayTextColor()))
                }
            }

            5 -> {
                if(item!=null){
                    // Blood pressure: element 0 of the list is shown as sbp and dbp joined by a
                    // slash, so 120 and 80 give "120/80".
                    var bpList = (item?.data) as List<BPModel>
                    var lpbBp = helper!!.getView<LevelProgressRoundBar>(ViewIds.lpb_bp)
                    if (bpList!=null&&bpList!=null && bpList.isNotEmpty()) {
                        var model = bpList.get(0)
                        helper?.setText(ViewIds.tv_unit_bp_card2, "${model.sbp}/${model.dbp}")
                        helper?.setText(
                            ViewIds.tv_last_bp_time,
                            DateUtils.format("HH:mm", Date(model.time*1000L))
                        )
                        val tvBpZone = helper.getView<ThemeTextView>(ViewIds.tv_last_bp_time3)
                        // Both numbers go to the zone helper, which sets the label and the bar
                        // from the pair.
                        CommonUtils.showBloodPressureZone(tvBpZone, tvBpZone, model.sbp, model.dbp, lpbBp)

                    } else {
                        // Empty list: the time reads "--:--", the value "--/--", and the bar goes
                        // to 0.
                        helper?.setText(ViewIds.tv_last_bp_time, "--:--")
                        helper?.setText(ViewIds.tv_unit_bp_card2, "--/--")
                        lpbBp.setCurrX(0)
                    }
                }
                if (dataColor?.getGlobalTextColor() != null &&( colorMode || nightMode)) {
                    var llBp = helper?.getView<LinearLayout>(ViewIds.ll_blood_pressures)
                    llBp?.setBackgroundColor( CommonUtils.parseColorOrDefault(dataColor.getHomeCellBackColor()))
                    if (dataColor?.getThemeName() == "black") {
                        llBp?.setAlpha(0.7f)
                    }
                    helper?.setTextColor(ViewIds.tv_bp_card, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                    helper?.setTextColor(ViewIds.tv_unit_bp_card2, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                    helper?.setTextColor(ViewIds.tv_unit_bp_card, CommonUtils.parseColorOrDefault(dataColor.getGrayTextColor()))
                    helper?.setTextColor(ViewIds.tv_last_bp_time, CommonUtils.parseColorOrDefault(dataColor.getGrayTextColor()))
                }
            }

            3 -> {
                if (item != null) {
                    // Temperature: the payload must be a non-null List<TempModel>. Unlike the
                    // other list cards, this one shows the last element rather than element 0.
                    var data = (item?.data) as List<TempModel>
                    var lpbTemp = helper!!.getView<LevelProgressRoundBar>(ViewIds.lpb_temp)
                    if (data.isNotEmpty()) {
                        var lastModel = data.last()
                        var temp = lastModel.temperature

                        // A CURR_UNIT_TEMP value of 1 converts the reading to Fahrenheit for
                        // display and swaps the unit label: 36.5 becomes 1.8 × 36.5 + 32 = 97.7.
                        // Any other value keeps the stored number and the default unit label.
                        if (SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0)==1) {
                            temp = (1.8f*temp)+32
                            helper.setText(ViewIds.str_temp, OSportApplication.getContextHolder().resources.
                                    getString(StringRes.temp_fahrenheit_unit))
                        }else{
                            helper.setText(ViewIds.str_temp, OSportApplication.getContextHolder().resources.
                                getString(StringRes.temp_unit))}

                        // Rounded by the "0.0" pattern, so 97.73 shows "97.7".
                        helper?.setText(ViewIds.tv_temp_line, DecimalFormats.round(temp, "0.0").toString())
                        // Uses DateUtils.formatDateTime rather than the HH:mm pattern the other
                        // vital cards use.
                        helper?.setText(
                            ViewIds.tv_last_temp_time,
                            DateUtils.formatDateTime(Date(lastModel.time*1000L))
                        )
                        GeoLogUtils.logDebug("")
                        var tv_hr_zone = helper.getView<ThemeTextView>(ViewIds.tv_temp_zone)
                        // The zone and bar use lastModel.temperature, the stored value before any
                        // Fahrenheit conversion, so they do not depend on the unit setting.
                        CommonUtils.showTemperatureZone(tv_hr_zone, lastModel.temperature, lpbTemp)
                    } else {
                        // Empty list: value dashed, zone text cleared, time placeholder, bar at 0.
                        helper?.setText(ViewIds.tv_temp_line, "-")
                        helper?.setText(ViewIds.tv_temp_zone, "")
                        helper?.setText(ViewIds.tv_last_temp_time, "--:--")
                        lpbTemp.setCurrX(0)
                    }
                }
                if (dataColor?.getGlobalTextColor() != null &&( colorMode || nightMode)) {
                    var llBodyTemps = helper?.getView<LinearLayout>(ViewIds.ll_body_temps)
                    llBodyTemps?.setBackgroundColor( CommonUtils.parseColorOrDefault(dataColor.getHomeCellBackColor()))
                    if (dataColor?.getThemeName() == "black") {
                        llBodyTemps?.setAlpha(0.7f)
                    }
                    helper?.setTextColor(ViewIds.tv_body_temps, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                    helper?.setTextColor(ViewIds.tv_last_temp_time, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                    helper?.setTextColor(ViewIds.tv_temp_line, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                    helper?.setTextColor(ViewIds.str_temp, CommonUtils.parseColorOrDefault(dataColor.getGrayTextColor()))
                }
            }

            8 -> {
                if(item!=null){
                    // Weight: element 0 of the record list is shown. With no records, the card
                    // falls back to the profile weight.
                    var weightData = (item?.data) as List<WeightModel>
                    var lpbWeight = helper!!.getView<LevelProgressRoundBar>(ViewIds.lpb_weight)

                    // Profile data from ViewHelper. Its height feeds the zone in both cases, and
                    // its weight is the fallback value.
                    val myInfo = ViewHelper.getCurrentUserInfo()
                    if (weightData!=null&&weightData.isNotEmpty()) {
                        var lastModel = weightData.get(0)

                        // CURR_UNIT_WEIGHT picks the display. 0 shows kilograms with one decimal,
                        // 2 shows stones, and any other value shows pounds with two decimals; for
                        // example 70 kg / 0.45359236 = 154.32.
                        when(SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0)){
                            0 -> {
                                // Kilogram display rounds by "0.0", so 70.25 shows "70.3" or
                                // "70.2" depending on DecimalFormats' rounding mode.
                                helper?.setText(ViewIds.tv_weight_line, DecimalFormats.round(lastModel.weight, "0.0").toString())
                                helper.setText(ViewIds.tv_weight_card,OSportApplication.getContextHolder().resources.
                                        getString(StringRes.kg))}
                            2 ->{
                                // stone display: whole stones plus the remaining pounds
                                val lb =  lastModel.weight * 2.20462250f
                                // The float remainder of pounds after whole stones. For 75 kg this
                                // is 165.35 lb, which is 11 stones and 11.35 lb. Float % keeps the
                                // sign of lb, which is why -9 is also tested below.
                                val st = lb% 14;
                                val lastNumber =   st.toString().toFloat()
                                // Remainders above 9 are written as hundredths after the stone
                                // count. OO = 154 / 14 = 11 and f = 11.35 / 100 = 0.1135, so i =
                                // 11.1135, shown as "11.11".
                                if(lastNumber> 9||lastNumber <-9){
                                    val OO = (lb - st)/14
                                    val f = (st)/100
                                    val i = OO+f
                                    // A remainder from 9.5 to under 10.5 is cut to whole stones with
                                    // ".10" appended, so 11 stones and 10.4 lb reads "11.10".
                                    if(st >= 9.5f && st < 10.5f){
                                        helper?.setText(ViewIds.tv_weight_line, i.toInt().toString()+".10" )
                                    }else{
                                        helper?.setText(ViewIds.tv_weight_line, DecimalFormats.round(i, "0.00").toString() )
                                    }
                                    // Runs after the choice above and overrides it. A remainder
                                    // over 13 rounds up to the next whole stone, so 11 stones 13.6
                                    // lb shows "12.0".
                                    if(st > 13){
                                        helper?.setText(ViewIds.tv_weight_line, (OO.toInt()+1).toString()+".0")
                                    }
                                }else{

                                    // Remainders up to 9 go to ViewHelper.formatScaled with the
                                    // remainder, 10, the whole stone count and "0.0". For 70 kg
                                    // that is a 0.32 lb remainder and 11 whole stones.
                                    val string = ViewHelper.formatScaled(st, 10, (lb - st) / 14, "0.0")
                                    helper?.setText(ViewIds.tv_weight_line, string.toString() )

                                }

                                // The unit label is the literal "st", while kilograms and pounds
                                // use string resources.
                                helper.setText(ViewIds.tv_weight_card, "st") }
                            else -> {
                                // Pounds: kilograms divided by 0.45359236, rounded by "0.00".
                                helper?.setText(ViewIds.tv_weight_line, DecimalFormats.round(lastModel.weight/0.45359236f, "0.00").toString() )
                                helper.setText(ViewIds.tv_weight_card,OSportApplication.getContextHolder().resources.
                                        getString(StringRes.lb))}
                        }

                // The record time uses DateUtils.getTimePattern() instead of a fixed pattern.
                helper?.setText(
                    ViewIds.tv_last_weight_time, DateUtils.format(
                        DateUtils.getTimePattern(),
                        Date(lastModel.time*1000L))
                )

                var tv_weight_zone = helper.getView<ThemeTextView>(ViewIds.tv_last_weight_time3)
                // Zone and bar come from the profile height and the record weight; the last
                // argument is null.
                CommonUtils.showWeightZone(tv_weight_zone, tv_weight_zone, myInfo.height, lastModel.weight, lpbWeight, null)
                    }
                    else {
                        // No records: the same three unit paths are applied to the profile weight,
                        // with the same stone arithmetic as above.
                        when(SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0)) {
                            0 -> {
                                helper?.setText(ViewIds.tv_weight_line, DecimalFormats.round(myInfo.weight, "0.0").toString() )
                                helper.setText(ViewIds.tv_weight_card,OSportApplication.getContextHolder().resources.
                                        getString(StringRes.kg)) }
                            2 -> {

                                val lb =  (myInfo.weight )* 2.20462250f
                                val st = lb% 14;
                                val lastNumber =   st.toString().toFloat()
                                if(lastNumber> 9||lastNumber <-9){
                                    val OO = (lb - st)/14
                                    val f = (st)/100
                                    val i = OO+f
                                    if(st >= 9.5f && st < 10.5f){
                                        helper?.setText(ViewIds.tv_weight_line, i.toInt().toString()+".10" )
                                    }else{
                                        helper?.setText(ViewIds.tv_weight_line, DecimalFormats.round(i, "0.00").toString() )
                                    }
                                    if(st > 13){
                                        helper?.setText(ViewIds.tv_weight_line, (OO.toInt()+1).toString()+".0")
                                    }
                                }else{

                                    val string = ViewHelper.formatScaled(st, 10, (lb - st) / 14, "0.0")
                                    helper?.setText(ViewIds.tv_weight_line, string.toString() )

                                }

                                helper.setText(ViewIds.tv_weight_card, "st")}
                            else -> {
                                helper?.setText(ViewIds.tv_weight_line, DecimalFormats.round(myInfo.weight/0.45359236f, "0.00").toString() )
                                helper.setText(ViewIds.tv_weight_card,OSportApplication.getContextHolder().resources.
                                        getString(StringRes.lb)) }
                        }
                        var tv_weight_zone = helper.getView<ThemeTextView>(ViewIds.tv_last_weight_time3)
                        // The zone is computed from the profile height and the profile weight, so
                        // the bar still moves without any record.
                        CommonUtils.showWeightZone(tv_weight_zone, tv_weight_zone, myInfo.height, myInfo.weight, lpbWeight, null)
                    }
                }
                // Color pass for the weight card: the title and value use the global text color;
                // the time and unit label use the gray text color.
                if (dataColor?.getGlobalTextColor() != null &&( colorMode || nightMode)) {
                    var llWeight = helper?.getView<LinearLayout>(ViewIds.ll_weight)
                    llWeight?.setBackgroundColor( CommonUtils.parseColorOrDefault(dataColor.getHomeCellBackColor()))
                    if (dataColor?.getThemeName() == "black") {
                        llWeight?.setAlpha(0.7f)
                    }
                    helper?.setTextColor(ViewIds.tv_weight, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                    helper?.setTextColor(ViewIds.tv_weight_line, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                    helper?.setTextColor(ViewIds.tv_last_weight_time, CommonUtils.parseColorOrDefault(dataColor.getGrayTextColor()))
                    helper?.setTextColor(ViewIds.tv_weight_card, CommonUtils.parseColorOrDefault(dataColor.getGrayTextColor()))
                }
            }

            15 -> {
                if(item!=null){
                    // HRV: element 0 of the list is shown, and its time is read in seconds.
                    var hrvData = (item?.data) as List<HrvModel>
                    var lpbHrv = helper!!.getView<LevelProgressRoundBar>(ViewIds.lpb_hrv)
                    if (hrvData!=null&&hrvData.isNotEmpty()) {
                        var model = hrvData.get(0)
                        helper?.setText(ViewIds.tv_hrv_line, model.hrv.toString())
                        helper?.setText(
                            ViewIds.tv_last_hrv_time,
                            DateUtils.format("HH:mm",Date(model.time*1000L))
                        )

                        val tvHrvZone = helper.getView<ThemeTextView>(ViewIds.tv_last_hrv_time3)
                        // The zone view is passed twice, with a trailing null argument, as in the
                        // other newer cards.
                        CommonUtils.showHrvZone(tvHrvZone, tvHrvZone, model.hrv, lpbHrv, null)

                    } else {
                        helper?.setText(ViewIds.tv_hrv_line, "-")
                        helper?.setText(ViewIds.tv_last_hrv_time, "--:--")
                        helper?.setText(ViewIds.tv_last_hrv_time3, "")
                        // Empty list: instead of a direct setCurrX(0), the zone helper is called
                        // with null views, a value of 0 and the bar.
                        CommonUtils.showHrvZone(null, null, 0, lpbHrv, null)
                    }
                }
                if (dataColor?.getGlobalTextColor() != null &&( colorMode || nightMode)) {
                    var llHrv = helper?.getView<LinearLayout>(ViewIds.ll_hrv)
                    llHrv?.setBackgroundColor( CommonUtils.parseColorOrDefault(dataColor.getHomeCellBackColor()))

                    if (dataColor?.getThemeName() == "black") {
                        llHrv?.setAlpha(0.7f)
                    }
                    helper?.setTextColor(ViewIds.tv_hrv, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                    helper?.setTextColor(ViewIds.tv_last_hrv_time, CommonUtils.parseColorOrDefault(dataColor.getGrayTextColor()))
                    helper?.setTextColor(ViewIds.tv_hrv_line, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                    helper?.setTextColor(ViewIds.tv_last_hrv_time2, CommonUtils.parseColorOrDefault(dataColor.getGrayTextColor()))
                }
            }

            12 -> {
                // Sport: the payload is a single nullable SportModel. The trajectory view is
                // hidden and the icon shown first; the GPS lookup further down decides which of
                // the two stays visible.
                var data =(item?.data) as SportModel?
                var ivMainCardStill = helper?.getView<ImageView>(ViewIds.tv_sport_icon)
                var sportGps = helper?.getView<TrajectoryView>(ViewIds.tv_location_card)
                sportGps?.visibility=View.GONE
                ivMainCardStill?.visibility=View.VISIBLE
                GeoLogUtils.logDebug("页卡界面 "+data)
                // Unit suffix of "/" plus the metric distance string when CURR_UNIT is 0,
                // otherwise the imperial one. Only the no-data branch uses it.
                var distanceUnitStr:String= if (
                    SharedPrefsUtils.getInt("CURR_UNIT", 0)==0) {
                    "/"+OSportApplication.getContextHolder().resources.getString(StringRes.kmdistanceunit)
                }else{ "/"+OSportApplication.getContextHolder().resources.getString(StringRes.imdistanceunit)}
                if(data!=null){
                    // Distance with two decimals and the metric unit label are written for every
                    // session. Types 6 to 16 and 22 to 31 then overwrite both with
                    // SportBeanTools.bindSportValue and the calories unit. Types 1 to 5 and
                    // unknown types keep the distance.
                    helper?.setText(ViewIds.tv_sport_distance, CommonUtils.formatDecimal(data.distance,"0.00"))
                    helper?.setText(ViewIds.tv_sport_distance_unit, OSportApplication.getContextHolder().resources.getString(StringRes.kmdistanceunit))
                    // The session start time, in seconds, is shown as HH:mm.
                    helper?.setText(ViewIds.tv_title_sport_time,DateFormatUtils.format("HH:mm", Date(data.startTime*1000L)))

                    var sportTypeText = helper!!.getView<ThemeTextView>(ViewIds.tv_title_type)

                    // Colors are applied before the texts; the no-data branch calls the same
                    // helper, so both outcomes share one color rule.
                    applySportCardColors(helper)
                    val iconRes: Int
                    var typeName = ""
                    // Kotlin requires the val iconRes to be assigned before use, and every branch
                    // assigns it. An unknown type logs its number, sets 0, and leaves typeName
                    // empty.
                    when(data.sportType){
                        1 ->{
                            iconRes = DrawableIds.sport_history_walking_big
                            typeName = OSportApplication.getContextHolder().resources.getString(StringRes.sport_type_walk)
                        }
                        2 ->{
                            iconRes = DrawableIds.sport_history_running_big
                            typeName = OSportApplication.getContextHolder().resources.getString(StringRes.sport_type_run)
                        }
                        3 ->{
                            iconRes = DrawableIds.sport_history_run_indoor_big
                            typeName = OSportApplication.getContextHolder().resources.getString(StringRes.sport_type_runindoor)
                        }
                        4 ->{
                            iconRes = DrawableIds.sport_history_hiking_big
                            typeName = OSportApplication.getContextHolder().resources.getString(StringRes.sport_type_hiking)
                        }
                        // Type 5 reuses the running icon with its own label.
                        5 ->{
                            iconRes = DrawableIds.sport_history_running_big
                            typeName = OSportApplication.getContextHolder().resources.getString(StringRes.sport_type_cross_run)
                        }
                        6 ->{
                            // 骑行
                            BleLogHelper.logValue(data.gpsIndex,"queryGpsById==")
                            RealmDatabase.db.query(GpsModel::class, "gpsIndex == \$0", data.gpsIndex).find().isEmpty()
                            iconRes = DrawableIds.sport_history_cycling_big
                            typeName = OSportApplication.getContextHolder().resources.getString(StringRes.sport_type_cycing)
                            // From here on, each listed type puts a value from
                            // SportBeanTools.bindSportValue, formatted with "0.00", in the
                            // distance slot and labels it with the calories unit.
                            SportBeanTools.bindSportValue(data, "0.00", helper, ViewIds.tv_sport_distance)
                            helper.setText(ViewIds.tv_sport_distance_unit,OSportApplication.getContextHolder().resources.
                                    getString(StringRes.caloriesunit))
                        }
                        7 ->{
                            iconRes = DrawableIds.sport_history_swimming_big
                            typeName = OSportApplication.getContextHolder().resources.getString(StringRes.sport_type_swim)
                            SportBeanTools.bindSportValue(data, "0.00", helper, ViewIds.tv_sport_distance)
                            helper.setText(ViewIds.tv_sport_distance_unit,OSportApplication.getContextHolder().resources.
                                    getString(StringRes.caloriesunit))
                        }
                        8 ->{
                            // 羽毛球
                            iconRes = DrawableIds.sport_history_badminton
                            typeName = OSportApplication.getContextHolder().resources.getString(StringRes.sport_type_badminton)
                            SportBeanTools.bindSportValue(data, "0.00", helper, ViewIds.tv_sport_distance)
                            helper.setText(ViewIds.tv_sport_distance_unit,OSportApplication.getContextHolder().resources.
                                    getString(StringRes.caloriesunit))
                        }
                        9 ->{
                            // 棒球
                            iconRes = DrawableIds.sport_history_baseball
                            typeName = OSportApplication.getContextHolder().resources.getString(StringRes.sport_type_baseball)
                            SportBeanTools.bindSportValue(data, "0.00", helper, ViewIds.tv_sport_distance)
                            helper.setText(ViewIds.tv_sport_distance_unit,OSportApplication.getContextHolder().resources.
                                    getString(StringRes.caloriesunit))
                        }
                        10 ->{
                            // 篮球
                            iconRes = DrawableIds.sport_history_basketball
                            typeName = OSportApplication.getContextHolder().resources.getString(StringRes.sport_type_basketball)
                            SportBeanTools.bindSportValue(data, "0.00", helper, ViewIds.tv_sport_distance)
                            helper.setText(ViewIds.tv_sport_distance_unit,OSportApplication.getContextHolder().resources.
                                    getString(StringRes.caloriesunit))
                        }
                        11 ->{
                            // 足球
                            iconRes = DrawableIds.sport_history_football
                            typeName = OSportApplication.getContextHolder().resources.getString(StringRes.sport_type_football)
                            SportBeanTools.bindSportValue(data, "0.00", helper, ViewIds.tv_sport_distance)
                            helper.setText(ViewIds.tv_sport_distance_unit,OSportApplication.getContextHolder().resources.
                                    getString(StringRes.caloriesunit))
                        }
                        12 ->{
                            // 跳绳
                            iconRes = DrawableIds.sport_history_skipping
                            typeName = OSportApplication.getContextHolder().resources.getString(StringRes.sport_type_skipping)
                            SportBeanTools.bindSportValue(data, "0.00", helper, ViewIds.tv_sport_distance)
                            helper.setText(ViewIds.tv_sport_distance_unit,OSportApplication.getContextHolder().resources.
                                    getString(StringRes.caloriesunit))
                        }
                        13 ->{
                            // 乒乓球
                            iconRes = DrawableIds.sport_history_tabletennis
                            typeName = OSportApplication.getContextHolder().resources.getString(StringRes.sport_type_tabletennis)
                            SportBeanTools.bindSportValue(data, "0.00", helper, ViewIds.tv_sport_distance)
                            helper.setText(ViewIds.tv_sport_distance_unit,OSportApplication.getContextHolder().resources.
                                    getString(StringRes.caloriesunit))
                        }
                        14 ->{
                            // 排球
                            iconRes = DrawableIds.sport_history_volleyball
                            typeName = OSportApplication.getContextHolder().resources.getString(StringRes.sport_type_volleyball)
                            SportBeanTools.bindSportValue(data, "0.00", helper, ViewIds.tv_sport_distance)
                            helper.setText(ViewIds.tv_sport_distance_unit,OSportApplication.getContextHolder().resources.
                                    getString(StringRes.caloriesunit))
                        }
                        15 ->{
                            // 瑜伽
                            iconRes = DrawableIds.sport_history_yoga
                            typeName = OSportApplication.getContextHolder().resources.getString(StringRes.sport_type_yoga)
                            SportBeanTools.bindSportValue(data, "0.00", helper, ViewIds.tv_sport_distance)
                            helper.setText(ViewIds.tv_sport_distance_unit,OSportApplication.getContextHolder().resources.
                                    getString(StringRes.caloriesunit))
                        }
                        16 ->{
                            // 网球
                            iconRes = DrawableIds.sport_history_tennis
                            typeName = OSportApplication.getContextHolder().resources.getString(StringRes.sport_type_tennis)
                            SportBeanTools.bindSportValue(data, "0.00", helper, ViewIds.tv_sport_distance)
                            helper.setText(ViewIds.tv_sport_distance_unit,OSportApplication.getContextHolder().resources.
                                    getString(StringRes.caloriesunit))
                        }
                        22 ->{
                            // 健身房
                            iconRes = DrawableIds.sport_history_gym
                            typeName = OSportApplication.getContextHolder().resources.getString(StringRes.sport_type_gym)
                            SportBeanTools.bindSportValue(data, "0.00", helper, ViewIds.tv_sport_distance)
                            helper.setText(ViewIds.tv_sport_distance_unit,OSportApplication.getContextHolder().resources.
                                    getString(StringRes.caloriesunit))
                        }
                        27 ->{
                            // 动感单车
                            iconRes = DrawableIds.sport_history_spinning
                            typeName = OSportApplication.getContextHolder().resources.getString(StringRes.sport_type_spinning)
                            SportBeanTools.bindSportValue(data, "0.00", helper, ViewIds.tv_sport_distance)
                            helper.setText(ViewIds.tv_sport_distance_unit,OSportApplication.getContextHolder().resources.
                                    getString(StringRes.caloriesunit))
                        }
                        28 ->{
                            // 普拉提
                            iconRes = DrawableIds.sport_history_pilates
                            typeName = OSportApplication.getContextHolder().resources.getString(StringRes.sport_type_pilates)
                            SportBeanTools.bindSportValue(data, "0.00", helper, ViewIds.tv_sport_distance)
                            helper.setText(ViewIds.tv_sport_distance_unit,OSportApplication.getContextHolder().resources.
                                    getString(StringRes.caloriesunit))
                        }
                        29 ->{
                            // 有氧
                            iconRes = DrawableIds.sport_history_aerobic_exercises
                            typeName = OSportApplication.getContextHolder().resources.getString(StringRes.sport_type_aerobic_exercises)
                            SportBeanTools.bindSportValue(data, "0.00", helper, ViewIds.tv_sport_distance)
                            helper.setText(ViewIds.tv_sport_distance_unit,OSportApplication.getContextHolder().resources.
                                    getString(StringRes.caloriesunit))
                        }
                        30 ->{
                            // 拳击
                            iconRes = DrawableIds.sport_history_boxing
                            typeName = OSportApplication.getContextHolder().resources.getString(StringRes.sport_type_boxing)
                            SportBeanTools.bindSportValue(data, "0.00", helper, ViewIds.tv_sport_distance)
                            helper.setText(ViewIds.tv_sport_distance_unit,OSportApplication.getContextHolder().resources.
                                    getString(StringRes.caloriesunit))
                        }
                        31 ->{
                            // 轮滑
                            iconRes = DrawableIds.sport_history_skating
                            typeName = OSportApplication.getContextHolder().resources.getString(StringRes.sport_type_skating)
                            SportBeanTools.bindSportValue(data, "0.00", helper, ViewIds.tv_sport_distance)
                            helper.setText(ViewIds.tv_sport_distance_unit,OSportApplication.getContextHolder().resources.
                                    getString(StringRes.caloriesunit))
                        }
                        23 ->{
                            // 板球
                            iconRes = DrawableIds.sport_history_cricket
                            typeName = OSportApplication.getContextHolder().resources.getString(StringRes.sport_type_cricket)
                            SportBeanTools.bindSportValue(data, "0.00", helper, ViewIds.tv_sport_distance)
                            helper.setText(ViewIds.tv_sport_distance_unit,OSportApplication.getContextHolder().resources.
                                    getString(StringRes.caloriesunit))
                        }
                        // Type 24 reuses the aerobic exercise icon with the exercise bike label.
                        24 ->{
                            iconRes = DrawableIds.sport_history_aerobic_exercises
                            typeName = OSportApplication.getContextHolder().resources.getString(StringRes.sport_type_exercisebike)
                            SportBeanTools.bindSportValue(data, "0.00", helper, ViewIds.tv_sport_distance)
                            helper.setText(ViewIds.tv_sport_distance_unit,OSportApplication.getContextHolder().resources.
                                    getString(StringRes.caloriesunit))
                        }
                        25 ->{
                            // 懒人车
                            iconRes = DrawableIds.sport_history_lazycar
                            typeName = OSportApplication.getContextHolder().resources.getString(StringRes.sport_type_lazycar)
                            SportBeanTools.bindSportValue(data, "0.00", helper, ViewIds.tv_sport_distance)
                            helper.setText(ViewIds.tv_sport_distance_unit,OSportApplication.getContextHolder().resources.
                                    getString(StringRes.caloriesunit))
                        }
                        26 ->{
                            // 橄榄球
                            iconRes = DrawableIds.sport_history_rugby
                            typeName = OSportApplication.getContextHolder().resources.getString(StringRes.sport_type_rugby)
                            SportBeanTools.bindSportValue(data, "0.00", helper, ViewIds.tv_sport_distance)
                            helper.setText(ViewIds.tv_sport_distance_unit,OSportApplication.getContextHolder().resources.
                                    getString(StringRes.caloriesunit))
                        }
                        else  ->{BleLogHelper.logValue( data.sportType,"未知运动  ")
                            // With iconRes 0, the placeholder and error images in the Glide
                            // request below are 0 as well.
                            iconRes = 0
                        }
                    }
                    // The local icon is set before any remote image, so the card has an image
                    // while Glide loads.
                    ivMainCardStill?.setImageResource(iconRes)
                    sportTypeText.setText(typeName)
                    // mapSportType turns the session's sport type into the key that is used, as a
                    // string, both for the abstract images and for the localized names.
                    val key = CommonUtils.mapSportType(data.sportType)
                    BleLogHelper.logValue(data.gpsIndex,"queryGpsById==")
                    // GPS points for the session are looked up in Realm by gpsIndex. No points
                    // means a static picture; any points means the trajectory view draws them.
                    val queryGpsById = RealmDatabase.db.query(GpsModel::class, "gpsIndex == \$0", data.gpsIndex).find()
                    if(queryGpsById.isEmpty()){
                        sportGps?.visibility=View.GONE;
                        ivMainCardStill?.visibility=View.VISIBLE
                        // 显示静态图片
                        val data1 = SportResourceLoader.imageData
                        // If SportResourceLoader has no image data, nothing is requested and the
                        // icon set above stays.
                        if (data1 != null) {
                            // The entry for the key may be absent. Placeholder and error both use
                            // the type icon. Disk caching is off, so each bind fetches the image
                            // again unless Glide's memory cache still holds it.
                            val string1 = data1.abstractImages[key.toString()] as String?
                            Glide.with(OSportApplication.getContextHolder())
                                .load(string1)
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(iconRes)
                                .error(iconRes)
                                .into(ivMainCardStill!!)
                        }
                    }else{
                        sportGps?.visibility=View.VISIBLE;
                        ivMainCardStill?.visibility=View.GONE
                        // AppSettings converts the Realm GPS rows into the location list that
                        // TrajectoryView draws.
                        val locationList = AppSettings.getInstance().toLocationList(queryGpsById)
                        sportGps?.setLocationList(locationList); }
                    val resByType = SportResourceLoader.getI18nData()
                    // A localized name for the key replaces typeName. ChildTaskUtils.logAndGet
                    // returns the looked-up value, which is cast to String. Without an entry, the
                    // name from the when stays.
                    if(resByType!=null &&resByType.containsKey(key.toString())){
                        sportTypeText.setText(ChildTaskUtils.logAndGet("运动类型名：",resByType[key.toString()],key,resByType) as String)
                    }else{
                        sportTypeText.setText(typeName)
                    }

                }else{
                    // No sport: the color helper runs first, then placeholders, the generic sport
                    // icon, and the running label. The static icon stays visible because the
                    // trajectory view was hidden at the top.
                    applySportCardColors(helper!!)
                    helper?.setText(ViewIds.tv_sport_distance, "--.--")
                    helper?.setText(ViewIds.tv_title_sport_time, "--.--")
                    helper?.setText(ViewIds.tv_sport_distance_unit, distanceUnitStr)
                    helper?.setImageResource(ViewIds.tv_sport_icon,DrawableIds.sport)
                    helper.setText(ViewIds.tv_title_type,OSportApplication.getContextHolder().resources.
                            getString(StringRes.sport_type_run))


                }
            }

            9 -> {
                if (item != null) {
                    // ECG: a single nullable ECGModel. Its time, in seconds, uses formatDateTime,
                    // and the waveform view gets the sample array with 0 as the second argument.
                    var ecgData = (item?.data) as ECGModel?
                    if (ecgData != null) {
                        helper?.setText(
                            ViewIds.tv_last_ecg_time,
                            DateUtils.formatDateTime(Date(ecgData.time*1000L))
                        )
                        var esv_main_card = helper?.getView<EcgShowView>(ViewIds.esv_main_card)
                        esv_main_card?.setData(ecgData.ecgDataArr, 0)
                    } else {
                        // With no record, only the time shows a placeholder.
                        helper?.setText(ViewIds.tv_last_ecg_time, "--:--")
                    }

                }
                // Unlike the CommonUtils helper used by other cards, this pass parses colors with
                // Color.parseColor, which throws IllegalArgumentException on a malformed string.
                // Empty or null values fall back to white.
                if (dataColor?.getGlobalTextColor() != null &&( colorMode || nightMode)) {
                    var llEcgs = helper?.getView<LinearLayout>(ViewIds.ll_ecgs)
                    val backColor = dataColor.getHomeCellBackColor()
                    // The `!= ""` test and TextUtils.isEmpty both reject the empty string;
                    // TextUtils.isEmpty also covers null.
                    if (backColor!="" &&!TextUtils.isEmpty(backColor)){
                        llEcgs?.setBackgroundColor(Color.parseColor(backColor))
                    }else{
                        llEcgs?.setBackgroundColor(Color.WHITE)
                    }
                    if (dataColor?.getThemeName() == "black") {
                        llEcgs?.setAlpha(0.7f)
                    }

                    val globaltext = dataColor.getGlobalTextColor()
                    if (globaltext !="" &&!TextUtils.isEmpty(globaltext)){
                        helper?.setTextColor(ViewIds.tv_ecgs, Color.parseColor(globaltext))
                    }else{
                        helper?.setTextColor(ViewIds.tv_ecgs, Color.WHITE)
                    }
                    // The time text takes the gray text color, or white when that is empty.
                    val grayTextColor = dataColor.getGrayTextColor()
                    if (grayTextColor !="" &&!TextUtils.isEmpty(grayTextColor)){
                        helper?.setTextColor(ViewIds.tv_last_ecg_time, Color.parseColor(grayTextColor))
                    }else{
                        helper?.setTextColor(ViewIds.tv_last_ecg_time, Color.WHITE)
                    }

                }
            }

            6 -> {
                if(item!=null){
                    // Female cycle: element 0 of the list is matched against Int codes, and each
                    // code sets a label and a fixed bar position. 1 gives 12, 0 gives 37, 2 and 3
                    // give 62, 10 gives 87, and anything else 0. Codes 0 and 10 share a label but
                    // sit at different positions.
                    var femaleData = item?.data as List<Any>?
                    var lpbFc = helper!!.getView<LevelProgressRoundBar>(ViewIds.lpb_fc)
                    if (femaleData!=null&&femaleData.isNotEmpty()) {
                        val pern = femaleData[0]
                        when (pern) {
                            0 -> {
                                helper.setText(ViewIds.tv_female_cycle_line,OSportApplication.getContextHolder().resources.
                                        getString(StringRes.settings_zennoVia))
                                lpbFc.setCurrX(37)
                            }
                            1 -> {
                                helper.setText(ViewIds.tv_female_cycle_line,OSportApplication.getContextHolder().resources.
                                        getString(StringRes.zennoVia_menstruation))
                                lpbFc.setCurrX(12)
                            }
                            2 -> {
                                helper.setText(ViewIds.tv_female_cycle_line,OSportApplication.getContextHolder().resources.
                                        getString(StringRes.home_physiological_ovulation))
                                lpbFc.setCurrX(62)
                            }
                            10 -> {
                                helper.setText(ViewIds.tv_female_cycle_line,OSportApplication.getContextHolder().resources.
                                        getString(StringRes.settings_zennoVia))
                                lpbFc.setCurrX(87)
                            }
                            3 -> {
                                helper.setText(ViewIds.tv_female_cycle_line,OSportApplication.getContextHolder().resources.
                                        getString(StringRes.zennoVia_setting_fertilePeriodTitle))
                                lpbFc.setCurrX(62)
                            }
                            else -> {
                                helper.setText(ViewIds.tv_female_cycle_line,OSportApplication.getContextHolder().resources.
                                        getString(StringRes.settings_zennoVia))
                                lpbFc.setCurrX(0)
                            }
                        }

                    } else {
                        // An empty or null list shows the default label and puts the bar at 0.
                        helper.setText(ViewIds.tv_female_cycle_line,OSportApplication.getContextHolder().resources.
                                getString(StringRes.settings_zennoVia))
                        lpbFc.setCurrX(0)
                    }
                    // This color pass sits inside the item check, so a null item gets no colors.
                    // Both the title and the status line are painted with the global text color,
                    // falling back to white.
                    if (dataColor?.getGlobalTextColor() != null &&( colorMode || nightMode)) {
                        var llEcgs = helper?.getView<LinearLayout>(ViewIds.ll_women_health)
                        val backColor = dataColor.getHomeCellBackColor()
                        if (backColor!="" &&!TextUtils.isEmpty(backColor)){
                            llEcgs?.setBackgroundColor(Color.parseColor(backColor))
                        }else{
                            llEcgs?.setBackgroundColor(Color.WHITE)
                        }
                        if (dataColor?.getThemeName() == "black") {
                            llEcgs?.setAlpha(0.7f)
                        }
                        val globaltext = dataColor.getGlobalTextColor()
                        if (globaltext !="" &&!TextUtils.isEmpty(globaltext)){
                            helper?.setTextColor(ViewIds.tv_female_cycle, Color.parseColor(globaltext))
                        }else{
                            helper?.setTextColor(ViewIds.tv_female_cycle, Color.WHITE)
                        }
                        val grayTextColor = dataColor.getGlobalTextColor()
                        if (grayTextColor !="" &&!TextUtils.isEmpty(grayTextColor)){
                            helper?.setTextColor(ViewIds.tv_female_cycle_line, Color.parseColor(grayTextColor))
                        }else{
                            helper?.setTextColor(ViewIds.tv_female_cycle_line, Color.WHITE)
                        }

                    }
                }
            }

            7 -> {
                if (item != null) {
                    // Pressure: the payload must be a non-null list. Element 0 is shown with its
                    // time in seconds, and its zone label goes to tv_percentage_card.
                    var data = item?.data as List<PressureModel>
                    var lpPrsesure = helper!!.getView<LevelProgressRoundBar>(ViewIds.lpb_pressure)
                    if (!data.isEmpty()) {
                        val pressureModel = data.get(0)
                        helper?.setText(ViewIds.tv_pressure_line, pressureModel.pressure.toString())
                        helper?.setText(
                            ViewIds.tv_last_pressure_time,
                            DateUtils.format("HH:mm", Date(pressureModel.time*1000L))
                        )
                        val tvPressureZone = helper.getView<ThemeTextView>(ViewIds.tv_percentage_card)
                        CommonUtils.showPressureZone(tvPressureZone, tvPressureZone, pressureModel.pressure, lpPrsesure)
                    } else {
                        // Empty list: value and time dashed, bar at 0, zone label cleared.
                        helper?.setText(ViewIds.tv_pressure_line, "-")
                        helper?.setText(ViewIds.tv_last_pressure_time, "--:--")
                        lpPrsesure.setCurrX(0)
                        helper?.setText(ViewIds.tv_percentage_card, "")
                    }
                }
                if (dataColor?.getGlobalTextColor() != null &&( colorMode || nightMode)) {
                    var llEcgs = helper?.getView<LinearLayout>(ViewIds.ll_pressure)
                    llEcgs?.setBackgroundColor( CommonUtils.parseColorOrDefault(dataColor.getHomeCellBackColor()))
                    if (dataColor?.getThemeName() == "black") {
                        llEcgs?.setAlpha(0.7f)
                    }
                    helper?.setTextColor(ViewIds.tv_pressure, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                    helper?.setTextColor(ViewIds.tv_pressure_line, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                    helper?.setTextColor(ViewIds.tv_last_pressure_time, CommonUtils.parseColorOrDefault(dataColor.getGrayTextColor()))
                }
            }

            10 -> {
                if(item!=null){
                    // Blood glucose: a single nullable model shown with two decimals, so 5.6 shows
                    // "5.60". Its time uses formatDateTime.
                    var data = (item!!.data) as BloodGlucoseModel?
                    var temp_nomal = OSportApplication.getContextHolder().resources.getString(StringRes.temp_nomal)
                    var  lpbBg  = helper!!.getView<LevelProgressRoundBar>(ViewIds.lpb_blood_glucose_card)
                    if (data!=null) {
                        helper?.setText(
                            ViewIds.tv_blood_glucose_card,
                            "" + DecimalFormats.round(data.bloodGlucose, "0.00")
                        )
                        helper?.setText(
                            ViewIds.tv_last_blood_glucose_card_time,
                            DateUtils.formatDateTime(Date(data.time*1000L))
                        )
                        val tvBgZone = helper.getView<ThemeTextView>(ViewIds.tv_last_bg_time3)
                        // Zone and bar come from CommonUtils.showTemperatureLevel, given the
                        // glucose value.
                        CommonUtils.showTemperatureLevel(tvBgZone, tvBgZone, data.bloodGlucose, lpbBg)

                    } else {
                        // No record shows "0.00" rather than a dash, and the time text is not
                        // written.
                        helper?.setText(ViewIds.tv_blood_glucose_card, "0.00")
                        helper?.setText(ViewIds.tv_last_bg_time3,"")
                        lpbBg.setCurrX(0)
                    }
                }
                if (dataColor?.getGlobalTextColor() != null &&( colorMode || nightMode)) {
                    var llEcgs = helper?.getView<LinearLayout>(ViewIds.ll_body_blood_glucose_card)
                    llEcgs?.setBackgroundColor( CommonUtils.parseColorOrDefault(dataColor.getHomeCellBackColor()))
                    if (dataColor?.getThemeName() == "black") {
                        llEcgs?.setAlpha(0.7f)
                    }
                    helper?.setTextColor(ViewIds.tv_body_blood_glucose_cards, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                    helper?.setTextColor(ViewIds.tv_last_blood_glucose_card_time, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                    helper?.setTextColor(ViewIds.tv_blood_glucose_card, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                    helper?.setTextColor(ViewIds.str_blood_glucose_card, CommonUtils.parseColorOrDefault(dataColor.getGrayTextColor()))
                }
            }

            11 -> {
                if(item!=null){
                    var data = (item!!.data) as BodyCompositionModel?
                    var temp_nomal = ResUtils.getString(StringRes.temp_nomal)
                    // The unit label comes from CURR_UNIT_WEIGHT: 1 gives lbs/㎡, 2 gives st/㎡, and
                    // 0 or any other value gives kg/㎡. The value itself is not converted in this
                    // branch.
                    when(SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0)){
                        0 -> {                helper?.setText(ViewIds.tv_body_composition_card,"kg/㎡")}
                        1 -> {helper?.setText(ViewIds.tv_body_composition_card,"lbs/㎡")  }
                        2-> {
                            helper?.setText(ViewIds.tv_body_composition_card,"st/㎡")       }
                        else -> {helper?.setText(ViewIds.tv_body_composition_card,"kg/㎡")     }
                    }
                    // This card uses the straight LevelProgressBar, not the round one, and fetches
                    // it with a null-safe call.
                    var lpbBcc  = helper?.getView<LevelProgressBar>(ViewIds.lpb_body_composition_card)
                    if (data!=null) {
                        helper?.setText(ViewIds.tv_body_compositiont_line,
                            ResUtils.formatValue(data.bmi))
                        helper?.setText(
                            ViewIds.tv_last_body_composition_time_card,
                            DateUtils.formatDateTime(Date(data.time*1000L))
                        )
                        // Bar position is 40 divided by bmi, truncated: bmi 20 gives 2, bmi 25
                        // gives 1, and any bmi above 40 gives 0. A bmi of 0 or less skips the
                        // division and puts the bar at 0.
                        if(data.bmi>0){
                            lpbBcc?.setCurrX((40/data.bmi).toInt())
                        }else{
                            lpbBcc?.setCurrX(0)
                        }
                    } else {
                        // No record: value dashed, time placeholder, bar at 0.
                        helper?.setText(ViewIds.tv_body_compositiont_line, "-" )
                        helper?.setText(ViewIds.tv_last_body_composition_time_card, "--:--")
                        lpbBcc?.setCurrX(0)
                    }
                }

                if (dataColor?.getGlobalTextColor() != null &&( colorMode || nightMode)) {
                    var llEcgs = helper?.getView<LinearLayout>(ViewIds.ll_body_composition_card)
                    llEcgs?.setBackgroundColor( CommonUtils.parseColorOrDefault(dataColor.getHomeCellBackColor()))
                    if (dataColor?.getThemeName() == "black") {
                        llEcgs?.setAlpha(0.7f)
                    }
                    helper?.setTextColor(ViewIds.tv_body_composition_card, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                    helper?.setTextColor(ViewIds.tv_body_compositiont_line, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                    helper?.setTextColor(ViewIds.tv_body_composition, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                    helper?.setTextColor(ViewIds.tv_last_body_composition_time_card, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                }
            }

            13 -> {
                // Trajectory card: no data binding, only the color pass for its container and
                // title, with the same white fallback as the ECG card.
                if (dataColor?.getGlobalTextColor() != null &&( colorMode || nightMode)) {
                    var llEcgs = helper?.getView<LinearLayout>(ViewIds.ll_body_trajectory_card)
                    val backColor = dataColor.getHomeCellBackColor()
                    if (backColor!="" &&!TextUtils.isEmpty(backColor)){
                        llEcgs?.setBackgroundColor(Color.parseColor(backColor))
                    }else{
                        llEcgs?.setBackgroundColor(Color.WHITE)
                    }

                    if (dataColor?.getThemeName() == "black") {
                        llEcgs?.setAlpha(0.7f)
                    }

                    val globaltext = dataColor.getGlobalTextColor()
                    if (globaltext !="" &&!TextUtils.isEmpty(globaltext)){
                        helper?.setTextColor(ViewIds.tv_body_trajectory_cards, Color.parseColor(globaltext))
                    }else{
                        helper?.setTextColor(ViewIds.tv_body_trajectory_cards, Color.WHITE)
                    }

                }

            }
            16 -> {
                if(item!=null){
                    var emoBreathData = (item!!.data) as List<EmoBreathModel>
                    // Emotion: readings with emo 0 or less are dropped before element 0 is picked,
                    // so a list [0, 3] shows 3. An all-zero list counts as empty.
                    val filteredList = emoBreathData.filter { it.emo > 0 }
                    var lpbEmo = helper!!.getView<LevelProgressRoundBar>(ViewIds.lpb_emo)
                    if (filteredList.isNotEmpty()) {
                        var model = filteredList.get(0)
                        helper?.setText(ViewIds.tv_emo_line, "${model.emo}")
                        helper?.setText(
                            ViewIds.tv_last_emo_time,
                            DateUtils.format("HH:mm", Date(model.timestamp*1000L))
                        )

                        val tvEmoZone = helper.getView<ThemeTextView>(ViewIds.tv_last_emo_time2)
                        // The zone goes to tv_last_emo_time2 with a trailing null argument.
                        CommonUtils.showEmotionZone(tvEmoZone, tvEmoZone, model.emo, lpbEmo, null)
                    } else {
                        helper?.setText(ViewIds.tv_emo_line, "-")
                        helper?.setText(ViewIds.tv_last_emo_time, "--:--")
                        helper?.setText(ViewIds.tv_last_emo_time2,"")
                        lpbEmo.setCurrX(0)
                    }
                }
                if (dataColor?.getGlobalTextColor() != null &&( colorMode || nightMode)) {
                    var llEmo = helper?.getView<LinearLayout>(ViewIds.ll_emo)
                    llEmo?.setBackgroundColor( CommonUtils.parseColorOrDefault(dataColor.getHomeCellBackColor()))
                    if (dataColor?.getThemeName() == "black") {
                        llEmo?.setAlpha(0.7f)
                    }
                    helper?.setTextColor(ViewIds.tv_emo, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                    helper?.setTextColor(ViewIds.tv_last_emo_time, CommonUtils.parseColorOrDefault(dataColor.getGrayTextColor()))
                    helper?.setTextColor(ViewIds.tv_emo_line, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                }
            }


            17 -> {
                if(item!=null){
                    // Fatigue: element 0 of the list is shown with its time in seconds.
                    var fatigueData =(item?.data) as List<FatigueModel>
                    var lpbFatigue = helper!!.getView<LevelProgressRoundBar>(ViewIds.lpb_fatigue)
                    if (fatigueData!=null&&fatigueData.isNotEmpty()) {
                        var model = fatigueData.get(0)
                        helper?.setText(ViewIds.tv_fatigue_line, model.fatigue.toString())
                        helper?.setText(
                            ViewIds.tv_last_fatigue_time,
                            DateUtils.format("HH:mm", Date(model.time*1000L))
                        )

                        val tvFatigueZone = helper.getView<ThemeTextView>(ViewIds.tv_last_fatigue_time2)
                        CommonUtils.showFatigueZone(tvFatigueZone, tvFatigueZone, model.fatigue, lpbFatigue, null)

                    } else {
                        // Empty list: value and time dashed, zone text cleared, bar at 0.
                        helper?.setText(ViewIds.tv_fatigue_line, "-")
                        helper?.setText(ViewIds.tv_last_fatigue_time, "--:--")
                        helper?.setText(ViewIds.tv_last_fatigue_time2, "")
                        lpbFatigue.setCurrX(0)
                    }
                }
                if (dataColor?.getGlobalTextColor() != null &&( colorMode || nightMode)) {
                    var llFatigue = helper?.getView<LinearLayout>(ViewIds.ll_fatigue)
                    llFatigue?.setBackgroundColor( CommonUtils.parseColorOrDefault(dataColor.getHomeCellBackColor()))
                    if (dataColor?.getThemeName() == "black") {
                        llFatigue?.setAlpha(0.7f)
                    }
                    helper?.setTextColor(ViewIds.tv_fatigue, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                    helper?.setTextColor(ViewIds.tv_last_fatigue_time, CommonUtils.parseColorOrDefault(dataColor.getGrayTextColor()))
                    helper?.setTextColor(ViewIds.tv_fatigue_line, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                }
            }


            18 -> {
                if(item!=null){
                    var brData = (item!!.data) as List<EmoBreathModel>
                    // Breath: same filter pattern on breathRate, so zero rates never become the
                    // shown reading.
                    val filteredList = brData.filter { it.breathRate > 0 }
                    var lpbBr = helper!!.getView<LevelProgressRoundBar>(ViewIds.lpb_br)
                    if (filteredList.isNotEmpty()) {
                        var model = filteredList.get(0)
                        helper?.setText(ViewIds.tv_br_line, "${model.breathRate}")
                        helper?.setText(
                            ViewIds.tv_last_br_time,
                            DateUtils.format("HH:mm", Date(model.timestamp*1000L))
                        )

                        val tvBrZone = helper.getView<ThemeTextView>(ViewIds.tv_last_br_time3)
                        CommonUtils.showBreathZone(tvBrZone, tvBrZone, model.breathRate, lpbBr, null)

                    } else {
                        helper?.setText(ViewIds.tv_last_br_time3, "")
                        helper?.setText(ViewIds.tv_br_line, "-")
                        // The empty case resets the bar through showBreathZone with null views and
                        // 0, as the HRV card does.
                        CommonUtils.showBreathZone(null, null, 0, lpbBr, null)
                    }
                }
                if (dataColor?.getGlobalTextColor() != null &&( colorMode || nightMode)) {
                    var llBr = helper?.getView<LinearLayout>(ViewIds.ll_br)
                    llBr?.setBackgroundColor( CommonUtils.parseColorOrDefault(dataColor.getHomeCellBackColor()))
                    if (dataColor?.getThemeName() == "black") {
                        llBr?.setAlpha(0.7f)
                    }
                    helper?.setTextColor(ViewIds.tv_br, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                    helper?.setTextColor(ViewIds.tv_last_br_time, CommonUtils.parseColorOrDefault(dataColor.getGrayTextColor()))
                    helper?.setTextColor(ViewIds.tv_br_line, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                    helper?.setTextColor(ViewIds.tv_last_br_time2, CommonUtils.parseColorOrDefault(dataColor.getGrayTextColor()))
                }
            }
            19 -> {
                if(item!=null){
                    // PAI: a single nullable model. The value is shown as an integer string and
                    // the time uses DateUtils.getTimePattern().
                    var model = (item?.data) as PAIModel?
                    var lpbPai = helper!!.getView<LevelProgressRoundBar>(ViewIds.lpb_pai)
                    if (model!=null) {
                        val data = model.pai
                        helper?.setText(ViewIds.tv_pai_line, data.toString())
                        helper?.setText(
                            ViewIds.tv_last_pai_time, DateUtils.format(
                                DateUtils.getTimePattern(), Date(model.time * 1000L))
                        )

                        val tvPaiZone = helper.getView<ThemeTextView>(ViewIds.tv_last_pai_time2)
                        CommonUtils.showPaiZone(tvPaiZone, tvPaiZone, data, lpbPai)

                    } else {
                        // No record blanks both texts and sets the bar to 0.
                        helper?.setText(ViewIds.tv_pai_line, "-")
                        helper?.setText(ViewIds.tv_last_pai_time, "")
                        helper?.setText(ViewIds.tv_last_pai_time2, "")
                        lpbPai.setCurrX(0)
                    }
                }
                if (dataColor?.getGlobalTextColor() != null &&( colorMode || nightMode)) {
                    var llPai = helper?.getView<LinearLayout>(ViewIds.ll_pai)
                    llPai?.setBackgroundColor( CommonUtils.parseColorOrDefault(dataColor.getHomeCellBackColor()))
                    if (dataColor?.getThemeName() == "black") {
                        llPai?.setAlpha(0.7f)
                    }
                    helper?.setTextColor(ViewIds.tv_pai, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                    helper?.setTextColor(ViewIds.tv_last_pai_time, CommonUtils.parseColorOrDefault(dataColor.getGrayTextColor()))
                    helper?.setTextColor(ViewIds.tv_pai_line, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                }
            }

            100 -> {
                if(item!=null){
                    // Edit card: colors only. They are applied when the item is non-null and the
                    // theme gate passes, with white fallbacks for empty strings.
                    if (dataColor?.getGlobalTextColor() != null &&( colorMode || nightMode)) {
                        val globaltext = dataColor.getGlobalTextColor()
                        if (globaltext!="" &&!TextUtils.isEmpty(globaltext)){
                            helper?.setTextColor(ViewIds.tv_classify, Color.parseColor(globaltext))
                        }else{
                            helper?.setTextColor(ViewIds.tv_classify, Color.WHITE)
                        }

                        var rl_classify = helper?.getView<LinearLayout>(ViewIds.rl_classify)
                        val backColor = dataColor.getHomeCellBackColor()
                        if (backColor!="" &&!TextUtils.isEmpty(backColor)){
                            rl_classify?.setBackgroundColor(Color.parseColor(backColor))
                        }else{
                            rl_classify?.setBackgroundColor(Color.WHITE)
                        }

                        if (dataColor?.getThemeName() == "black") {
                            rl_classify?.setAlpha(0.7f)
                        }
                    }
                }
            }


            20 -> {
                if (item != null) {

                    // AI analytics: defaults are written first, namely the fail tip with "%s"
                    // replaced by "10" and "--:--" for the time. Anything the binder writes
                    // afterwards replaces them.
                    val data = (item?.data) as AiAnalyticsModel?
                    var analyticsTime = helper!!.getView<ThemeTextView>(ViewIds.tv_ai_analytics_time_crad)
                    var llaides = helper.getView<LinearLayout>(ViewIds.ll_item_aides)
                    var tv_ai_analytics_value_card = helper.getView<NestedScrollView>(ViewIds.scroll_ai_analytics_value_card)
                    // Nested scrolling is turned on for the scroll view that holds the report text
                    // inside the list.
                    tv_ai_analytics_value_card.setNestedScrollingEnabled(true)
                    helper?.setText(
                        ViewIds.tv_ai_analytics_value_card, OSportApplication.getContextHolder().resources
                            .getString(StringRes.ai_analysis_reporting_tip_fail).replace("%s",10.toString())
                    )

                    analyticsTime.setText("--:--")
                    if (data != null) {
                        // With a model, an AiAnalyticsBinder built from the model, the holder, the
                        // time view and 1 is run through Realm's writeBlocking. That call runs the
                        // write block on the calling thread and returns when it ends.
                        RealmDatabase.db.writeBlocking(AiAnalyticsBinder(data, helper, analyticsTime, 1))
                    }

                    ChildTaskUtils.logWithDate("mCurrDate==",currentDate)
                    // The helper row shows only for today. With no model it is visible; with a
                    // model, the age test below decides. Any other day hides it.
                    if (DateUtils.isToday(currentDate)){
                        llaides.visibility =
                            if (data != null) {
                                View.GONE
                            }else{
                                View.VISIBLE
                            }
                        if (data != null) {
                            // data.time is compared in seconds against the current epoch seconds.
                            var startTime = data.time
                            // time and curr are both in seconds. A model created 1,000 s ago
                            // keeps the row hidden, and one created 7,000 s ago shows it.
                            var curr = (System.currentTimeMillis() / 1000)
                            // older than 6000 seconds counts as manually generated
                            var isMaual = (curr - startTime) > (60L * 100L);
                            GeoLogUtils.logDebug("isMaual==" + isMaual + " " + (Date().time / 1000) + "  " + startTime);
                            llaides.visibility =
                                if (isMaual) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                        }
                    }else{
                        llaides.visibility = View.GONE
                    }
                    // The click listener is set on every bind, replacing the one from this
                    // holder's previous bind.
                    llaides.setOnClickListener(ViewClickListener(llaides,2))
                    // Colors for the report text, the title and the container, with the same
                    // empty-string fallback to white as the ECG card. The black theme again dims
                    // the container to 70%.
                    if (dataColor?.getGlobalTextColor() != null &&( colorMode || nightMode)) {
                        val globaltext = dataColor.getGlobalTextColor()
                        helper.setTextColor(ViewIds.tv_ai_analytics_value_card,if (globaltext != "" &&!TextUtils.isEmpty(globaltext))
                            Color.parseColor(globaltext)
                            else Color.WHITE)

                        helper.setTextColor(ViewIds.tv_ai_analytics_card,if (globaltext != "" &&!TextUtils.isEmpty(globaltext))
                            Color.parseColor(globaltext)
                        else Color.WHITE)
                        var ll_ai_analytics_card=helper.getView<RelativeLayout>(ViewIds.ll_ai_analytics_card)
                        ll_ai_analytics_card.setBackgroundColor(if (dataColor.getHomeCellBackColor() != "" &&!TextUtils.isEmpty(dataColor.getHomeCellBackColor())){
                            Color.parseColor(dataColor.getHomeCellBackColor())
                        } else {
                            Color.WHITE
                        })
                        if (dataColor?.getThemeName() == "black") {
                            ll_ai_analytics_card.setAlpha(0.7f)

                        }
                    }
                }
            }
            else -> {

            }
        }

    }

    /**
     * Builds "start/end" clock text for the sleep around currDate from two sleep lists and the
     * main sleep total; the sleep card keeps only the end. If either list is empty or the total is
     * null, the result is "-- : --/-- : --".
     */
    fun formatSleepRange(currDate:Date): String {
        // The returned string is compared below with "DEVICE_OPLAYER" and "DEVICE_VEEPOO".
        val s = OneLineHelpers.e()
        val zList = HealthRecordQuery.querySleepList(currDate, true)
        val rList = HealthRecordQuery.querySleepList(currDate, false)
        val todatSleeptotal = HealthRecordQuery.getMainSleepByDate(currDate)

        if (zList.isEmpty() || rList.isEmpty() || todatSleeptotal == null) {
           return "-- : --/-- : --"
        }

        // first record with a non-zero sleep type, else the first record
        var zListFirst = zList.first()
        for (z in zList) {
            if (z.sleepMode!=0 ){
                zListFirst = z;
                break;
            }
        }
        // Start clock values are taken from the chosen record's startTime, in seconds, in the
        // default time zone.
        var sleepStart = Calendar.getInstance()
        sleepStart.timeInMillis = zListFirst.startTime * 1000L
        var startrotationAngle = sleepStart[Calendar.HOUR_OF_DAY]
        var startTurn = sleepStart[Calendar.MINUTE]
        if (s == "DEVICE_OPLAYER"){
            var rListFirst = rList.first()
            for (r in rList) {
                if (r.sleepMode!=0) {
                    rListFirst = r;
                    break;
                }
            }
            var sleepEnd = Calendar.getInstance()
            sleepEnd.timeInMillis = rListFirst.startTime * 1000L
            val endhours = sleepEnd.get(Calendar.HOUR_OF_DAY)
            val endminute = sleepEnd.get(Calendar.MINUTE)
        }
        GeoLogUtils.logDebug("startrotationAngle ++"+startrotationAngle+"  ++"+startTurn)
        // Zero-padded, so hour 7 and minute 5 give "07:05".
        var sleepStartTime = String.format("%02d",startrotationAngle) + ":" + String.format("%02d",startTurn)
        var lastsleep = zList.last()
        // asleepZ is only read by the DEVICE_MELRITEC branch below.
        var asleepZ = todatSleeptotal.deepSleep + todatSleeptotal.lightSleep
        // total sleep minutes shifted by the start time of day
        if (startrotationAngle > 20) {
            // For a start hour above 20, mission counts the minutes to midnight: 22:30 gives (1380
            // - 1320) + (60 - 30) = 90, so 480 minutes of sleep becomes 390, read later as 06:30.
            var mission = (23*60-(startrotationAngle*60) )+(60-startTurn);
            asleepZ = todatSleeptotal.deepSleep + todatSleeptotal.lightSleep  - mission
        }else{
            // Otherwise mission counts the minutes since midnight: 01:15 gives 75, and 300 minutes
            // of sleep becomes 375, later read as 06:15.
            var mission = (startrotationAngle*60)+(startTurn);
            asleepZ = todatSleeptotal.deepSleep + todatSleeptotal.lightSleep  + mission
        }
        // The same Calendar is reused, so sleepStart now holds the start of the last record in
        // zList.
        sleepStart.timeInMillis =lastsleep.startTime*1000L
        var laststart = sleepStart[Calendar.HOUR_OF_DAY]
        var lastsTurn = sleepStart[Calendar.MINUTE]
        // Read again and compared with "DEVICE_MELRITEC" for the end-time rule.
        val s1 = OneLineHelpers.e()
        var nativeSleepEnd =""
        // A last record with non-zero sleepMode ends at its start plus its duration. For
        // DEVICE_MELRITEC the end comes from asleepZ instead.
        if (lastsleep.sleepMode!=0) {
            // For DEVICE_MELRITEC the end is asleepZ split into hours and minutes, so 360 gives
            // "06:00".
            if (s1 == "DEVICE_MELRITEC") {
                nativeSleepEnd =
                    String.format("%02d", asleepZ / 60) + ":" + String.format("%02d", asleepZ % 60)
            }else{
                val string = "" + laststart + ":" + lastsTurn
                // Parses the unpadded "H:m" text with an HH:mm format and adds sleepDuration
                // minutes as milliseconds: a start of 5:40 and 50 minutes give "06:30".
                val time = DateUtils.parseTime(string, SimpleDateFormat("HH:mm", Locale.getDefault()))
                val sleepEndTime = time + (lastsleep.sleepDuration * 60 * 1000L)
                nativeSleepEnd = SimpleDateFormat("HH:mm").format(Date(sleepEndTime))
            }
        }else{
            if (sleepStart.time == null){
                nativeSleepEnd ="-- : --"
            }else{
                // A last record with sleepMode 0 uses its own start as the end.
                var nativestartHour = sleepStart[Calendar.HOUR_OF_DAY]
                var nativestartMinute = sleepStart[Calendar.MINUTE]
                // For "DEVICE_VEEPOO" one minute is added with a carry into the hour, so 06:59
                // becomes 07:00 and 06:30 becomes 06:31.
                if (s == "DEVICE_VEEPOO") {
                    nativestartHour =if (nativestartMinute > 58) {            nativestartHour+1            } else {nativestartHour;  }
                    nativestartMinute = if (nativestartMinute > 58) {0} else {nativestartMinute + 1}
                    nativeSleepEnd = String.format("%02d",nativestartHour) + ":" + String.format("%02d",nativestartMinute)
                }else{
                    val string = String.format("%02d",nativestartHour) + ":" + String.format("%02d",nativestartMinute)
                    nativeSleepEnd = string
                }
            }
        }
        // For example "23:10" and "06:45" give "23:10/06:45"; the sleep card splits this at the
        // slash.
        var result = sleepStartTime + "/" + nativeSleepEnd
        return result
    }

    /**
     * Repaints the sport card's container and five texts. It uses the same gate as the other color
     * passes and reads the adapter fields directly.
     */
    fun applySportCardColors(helper: BaseViewHolder) {
        val dataColor = dataColor
        if(dataColor?.getGlobalTextColor() != null && (isColorThemeOn || isNight)){
            var llSports = helper.getView<LinearLayout>(ViewIds.ll_running)
            llSports.setBackgroundColor( CommonUtils.parseColorOrDefault(dataColor.getHomeCellBackColor()))
                // As on every other card, the black theme dims the container to 70% opacity.
                if (dataColor?.getThemeName()=="black"){
                    llSports.setAlpha(0.7f)
                }
                helper.setTextColor(ViewIds.tv_toady_sport_card_records, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                helper.setTextColor(ViewIds.tv_title_sport_time, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                helper.setTextColor(ViewIds.tv_title_type, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                helper.setTextColor(ViewIds.tv_sport_distance, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
                helper.setTextColor(ViewIds.tv_sport_distance_unit, CommonUtils.parseColorOrDefault(dataColor.getGlobalTextColor()))
        }
    }

}
