/*
 * Binds the home screen's health summary cards, one per data type, for a RecyclerView built on
 * BaseMultiItemQuickAdapter. Each TodayData carries an item type that picks the card layout, and a
 * data payload whose shape depends on that type: a list, a map, a single model or null. For each
 * card, convert casts the payload, writes the value, the time and a level text, and moves a
 * progress bar. It then applies theme colors if card coloring or night mode is on. The theme
 * settings are read once when the adapter is built and are shared by every card, including the
 * running card styled through setRunningCardTheme.
 */
package com.dradanor.orunningplus.function.main.ralmeMex

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.dradanor.orunningplus.utils.DecimalFormats
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.BOModel
import com.dradanor.db.model.BPModel
import com.dradanor.db.model.BloodGlucoseModel
import com.dradanor.db.model.BodyCompositionModel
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
import com.dradanor.orunningplus.function.display.DisplaySetActivity
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.SportResourceLoader
import com.dradanor.orunningplus.utils.formatWeight
import com.dradanor.orunningplus.utils.getAppString
import com.dradanor.orunningplus.view.ecg.EcgShowView
import com.dradanor.orunningplus.view.progress.LevelProgressBar
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.dradanor.orunningplus.view.traView.TrajectoryView
import app.database.RealmDatabase
import app.debug.BleLogHelper
import app.device.TelephonyUtils
import imageload.GlideOptions
import app.reminder.ViewHelper
import sport.bindSportValue
import res.StringRes
import app.today.TodayData
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap

/**
 * Adapter for the today cards. The backing list is handed to the base adapter, which calls convert
 * once for every visible row, with the row's layout already inflated from the item type.
 */
class TodayCardLimitAdapter(data: ArrayList<TodayData>) :
    BaseMultiItemQuickAdapter<TodayData, BaseViewHolder>(data) {
    /**
     * Theme color model, fetched once at construction. Every card checks its globalTextColor for
     * null before any color is applied. homeCellBackColor, globalTextColor, grayTextColor and
     * themeName are then read from it without fetching it again.
     */
    val dataColor = GeoLogUtils.dispatcherType4.getColorModel()

    init {
        DisplaySetActivity()
    }

    /**
     * Snapshot of the remote theme setting that enables card coloring. Because it is a val, a
     * later change to the setting reaches the cards only through a new adapter instance.
     */
    val colorEnabled = DateUtils.getThemeSettings().isRemoteThemeHomeCardColor()
    /**
     * Night mode flag read from shared preferences with a false default. Like colorEnabled it is
     * read once, and either flag alone is enough to turn on card coloring.
     */
    val isNightMode: Boolean = SharedPrefsUtils.getBooleanDefault("IS_NIGHT", false)

    /**
     * Runs after the property initializers above, in declaration order. It refreshes the health
     * data manager first and then registers the item-type-to-layout table that the base adapter
     * uses when it inflates a row.
     */
    init {
        HealthDataManager.getInstance().refresh()
        // Type -255 reuses the heart rate layout. convert has no branch for -255, so such a row
        // keeps the values written in the layout itself.
        addItemType(-255, LayoutIds.item_today_heart_limit)
        addItemType(1, LayoutIds.item_today_heart_limit)
        addItemType(3, LayoutIds.item_today_temp_limit)
        addItemType(4, LayoutIds.item_today_bo_limit)
        addItemType(5, LayoutIds.item_today_bp_limit)
        addItemType(2, LayoutIds.item_today_sleep_limit)
        addItemType(12, LayoutIds.item_today_sport_limit)
        addItemType(9, LayoutIds.item_today_ecg_limit)
        addItemType(15, LayoutIds.item_today_hrv_limit)
        addItemType(6, LayoutIds.item_today_female_cycle_limit)
        addItemType(7, LayoutIds.item_today_pressure_limit)
        addItemType(8, LayoutIds.item_today_weight_limit)
        addItemType(10, LayoutIds.item_today_blood_glucose_limit)
        addItemType(11, LayoutIds.item_today_body_composition_limit)
        addItemType(16, LayoutIds.item_today_emotion_limit)
        addItemType(17, LayoutIds.item_today_fatigue_limit)
        addItemType(19, LayoutIds.item_today_pai_limit)
        addItemType(18, LayoutIds.item_today_breath_limit)
    }


    /**
     * Fills one card. The steps are: read the view type, return on a null holder, dispatch on the
     * type, bind the payload (guarded by item != null in most branches), then color the card. Rows
     * are recycled, so any view a branch leaves untouched keeps whatever a previous binding of the
     * same layout wrote.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: TodayData?) {
        // The type comes from the holder, not from item. When helper is null this is null and the
        // return below exits before it is used.
        val itemType = helper?.itemViewType
        val isNight = isNightMode
        val isRemoteThemeHomeCardColor = colorEnabled
        val dataColor = this.dataColor
        // Nothing can be bound without a holder. The local copies above are taken first, so every
        // branch reads one consistent set of theme values.
        if (helper == null) return

        // Each branch expects the payload type registered for its layout: lists for heart rate,
        // temperature, oxygen, pressure, HRV, stress, weight, emotion, fatigue and breath; a map
        // for sleep; single models for sport, ECG, glucose, body composition and PAI. A payload of
        // another type fails at the cast.
        when (itemType) {
            1 -> {
                if (item != null) {
                    // The heart rate payload is a nullable list of HeartRateModel. With an empty
                    // list the card shows "0" and the time "00:00".
                    val list: List<HeartRateModel>? = item.data as List<HeartRateModel>?
                    if (list!!.isNullOrEmpty()) {
                        helper.setText(ViewIds.tv_hr_line, "0")
                        helper.setText(ViewIds.tv_last_hr_time, "00:00")
                    } else {
                        // Only the first element is shown. The order of the list is set by whoever
                        // builds the TodayData.
                        val heartRateModel: HeartRateModel = list[0]
                        helper.setText(
                            ViewIds.tv_hr_line,
                            heartRateModel.heartRate.toString() + ""
                        )
                        LogTags.logTag
                        GeoLogUtils.logDebug("当前时间  $heartRateModel")
                        // Record times are Unix seconds, so they are multiplied by 1000 to get the
                        // milliseconds that Date expects, then formatted as hours and minutes. For
                        // example, 3600 seconds becomes 3,600,000 ms, which formats as 01:00 in
                        // UTC, shifted by the device time zone.
                        helper.setText(
                            ViewIds.tv_last_hr_time,
                            DateUtils.formatDate(
                                "HH:mm", Date((heartRateModel.time) * 1000)
                            )
                        )
                    }
                }
                // Card coloring needs a theme text color, plus either the remote card-color switch
                // or night mode. If both flags are off, the layout's own colors stay. The black
                // theme also dims the whole card to 70% opacity.
                if ((dataColor?.globalTextColor != null) && (isRemoteThemeHomeCardColor || isNight)) {
                    (helper.getView<LinearLayout>(ViewIds.ll_heart_rate)).setBackgroundColor( // 设置背景颜色
                        CommonUtils.parseColorOrDefault(dataColor?.homeCellBackColor)
                    )
                    //暗夜主题心率卡片加透明度
                    if (dataColor?.themeName == "black") {
                        (helper.getView<LinearLayout>(ViewIds.ll_heart_rate)).alpha = 0.7f
                    }
                    // Titles and main values use the global text color. Secondary texts such as
                    // units and times use the gray text color. Every themed card follows the same
                    // split.
                    helper.setTextColor(
                        ViewIds.tv_heart_rates,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_hr_line,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_last_hr_time,
                        CommonUtils.parseColorOrDefault(dataColor?.grayTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_bpms,
                        CommonUtils.parseColorOrDefault(dataColor?.grayTextColor)
                    )
                }
            }
//体温
            3 -> {
                if (item != null) {
                    // The temperature payload is a list of TempModel. The empty-list branch writes
                    // "0.00", the default "normal" text and "00:00", and does not move the
                    // progress bar.
                    val list: List<TempModel> = item.data as List<TempModel>
                    // Defaults to the normal description. The non-empty branch below overwrites it
                    // based on the reading.
                    var curTempDesc: String = "" + getAppString(StringRes.temp_nomal)
                    if (list == null || list.isEmpty()) {
                        helper.setText(
                            ViewIds.tv_temp_line,
                            "0.00"     //科学测温
                        )
                        helper.setText(
                            ViewIds.tv_temp_zone, curTempDesc
                        )
                        helper.setText(
                            ViewIds.tv_last_temp_time,
                            "00:00"
                        )
                    } else {
                        // The first record drives the value, the zone text, the time and the
                        // progress bar.
                        val tempModel: TempModel = list[0]
                        helper.setText(
                            ViewIds.tv_temp_line,
                            tempModel.tempValue.toString() + ""     //科学测温
                        )
                        // This zone text is only interim. It is replaced a few lines later by
                        // curTempDesc, once the reading's range is known.
                        helper.setText(
                            ViewIds.tv_temp_zone,
                            getAppString(StringRes.str_main_hr_zone_0)
                        )
                        // DateUtils.formatTime is used here, unlike the explicit "HH:mm" pattern
                        // on the heart card. Its output format is whatever that helper produces.
                        helper.setText(
                            ViewIds.tv_last_temp_time,
                            DateUtils.formatTime(Date((tempModel.time.toLong() * 1000)))
                        )

                        val levelProgressBar: LevelProgressBar =
                            helper.getView(ViewIds.lpb_temp)
                        LogTags.logTag
                        GeoLogUtils.logDebug("")
                        // Maps 35 to 38 degrees onto 0 to 100. For example, 36.5 gives (1.5 / 3) *
                        // 100 = 50. Readings outside that band give values below 0 or above 100.
                        val curr: Float = ((tempModel.tempValue - 35) / 3) * 100  //需要换算

                        // Converting to Int truncates toward zero, so 36.52 gives 50.67 and then
                        // 50.
                        levelProgressBar.currX = curr.toInt()

                        // Thirds of the mapped scale choose the text: under 33 is low (below 35.99
                        // degrees), 33 up to under 66 is normal, and 66 or more is high (from
                        // 36.98 degrees). With 36.5 the mapped 50 gives normal.
                        if (curr < 33.toFloat()) {
                            curTempDesc = "" + getAppString(StringRes.temp_low)
                        } else if (curr >= 33 && curr < 66) {
                            curTempDesc = "" + getAppString(StringRes.temp_nomal)
                        } else if (curr >= 66) {
                            curTempDesc = "" + getAppString(StringRes.temp_height)
                        }
                        helper.setText(
                            ViewIds.tv_temp_zone,
                            curTempDesc
                        )
                    }
                }
                // Same theming rule as the heart card. Here the last temperature time uses the
                // global color rather than the gray one.
                if ((dataColor?.globalTextColor != null) && (isRemoteThemeHomeCardColor || isNight)) {
                    (helper.getView<LinearLayout>(ViewIds.ll_body_temps)).setBackgroundColor(
                        CommonUtils.parseColorOrDefault(dataColor?.homeCellBackColor)
                    )
                    //暗夜主题卡片加透明度
                    if (dataColor?.themeName == "black") {
                        (helper.getView<LinearLayout>(ViewIds.ll_body_temps)).alpha = 0.7f
                    }
                    helper.setTextColor(
                        ViewIds.tv_body_temps,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_last_temp_time,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_temp_line,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.str_temp,
                        CommonUtils.parseColorOrDefault(dataColor?.grayTextColor)
                    )
                }
            }
//            血氧
            4 -> {
                if (item != null) {
                    // The blood oxygen payload is a list of BOModel. The first record's percentage
                    // is shown.
                    var list: List<BOModel> = item.data as List<BOModel>
                    // With no readings the value reads "0.00" and the time "00:00", and the
                    // progress bar keeps its previous position.
                    if (list == null || list.isEmpty()) {
                        helper.setText(
                            ViewIds.tv_bo_line,
                            "0.00"
                        )
                        helper.setText(
                            ViewIds.tv_last_bo_time,
                            "00:00"
                        )
                    } else {
                        var boModlel = list[0]
                        helper.setText(
                            ViewIds.tv_bo_line, boModlel.bloodOxygen.toString() + ""
                        )
                        helper.setText(
                            ViewIds.tv_last_bo_time,
                            DateUtils.formatDate(
                                "HH:mm", Date((boModlel.time.toLong() * 1000))
                            )
                        )

                        // The oxygen percentage goes to the bar unchanged, so 97 sets currX to 97.
                        helper.getView<LevelProgressBar>(ViewIds.lpb_bo).currX =
                            boModlel.bloodOxygen
                    }
                }
                if ((dataColor?.globalTextColor != null) && (isRemoteThemeHomeCardColor || isNight)) {
                    (helper.getView<LinearLayout>(ViewIds.ll_bo)).setBackgroundColor( // 设置背景颜色
                        CommonUtils.parseColorOrDefault(dataColor?.homeCellBackColor)
                    )
                    //暗夜主题卡片加透明度
                    if (dataColor?.themeName == "black") {
                        (helper.getView<LinearLayout>(ViewIds.ll_bo)).alpha = 0.7f
                    }
                    helper.setTextColor(
                        ViewIds.tv_sp,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_bo_line,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_percentage,
                        CommonUtils.parseColorOrDefault(dataColor?.grayTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_last_bo_time,
                        CommonUtils.parseColorOrDefault(dataColor?.grayTextColor)
                    )
                }
            }
//            血压
            5 -> {
                if (item != null) {
                    // The blood pressure payload is a list of BPModel.
                    var list: List<BPModel> = item.data as List<BPModel>
                    // With no readings only the time is reset. The value text and the bar keep
                    // what the layout or an earlier binding put there.
                    if (list == null || list.isEmpty()) {
                        helper.setText(
                            ViewIds.tv_last_bp_time,
                            "00:00"
                        )
                    } else {
                        var boModlel = list[0]
                        OSportApplication.getAppContext().resources.getString(StringRes.unit_bp)
                        // Shows systolic over diastolic. For example, sbp 120 and dbp 80 give
                        // "120/80".
                        helper.setText(
                            ViewIds.tv_unit_bp_card2,
                            "" +
                                    boModlel.sbp.toString() + "/" + boModlel.dbp
                        )
                        helper.setText(
                            ViewIds.tv_last_bp_time,
                            DateUtils.formatDate(
                                "HH:mm", Date((boModlel.time.toLong() * 1000))
                            )
                        )

                        // The bar takes the diastolic value first and the systolic second, the
                        // reverse of the text above.
                        helper.getView<LevelProgressBar>(ViewIds.lpb_bp).setCurrXBP(
                            boModlel.dbp,
                            boModlel.sbp
                        )
                    }

                }
                if ((dataColor?.globalTextColor != null) && (isRemoteThemeHomeCardColor || isNight)) {
                    (helper.getView<LinearLayout>(ViewIds.ll_blood_pressures)).setBackgroundColor( // 设置背景颜色
                        CommonUtils.parseColorOrDefault(dataColor?.homeCellBackColor)
                    )
                    //暗夜主题卡片加透明度
                    if (dataColor?.themeName == "black") {
                        (helper.getView<LinearLayout>(ViewIds.ll_blood_pressures)).alpha = 0.7f
                    }
                    helper.setTextColor(
                        ViewIds.tv_bp_card,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_unit_bp_card2,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_unit_bp_card,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_last_bp_time,
                        CommonUtils.parseColorOrDefault(dataColor?.grayTextColor)
                    )
                }
            }
            // The sleep payload is a map rather than a list. A null payload, or a null item, shows
            // 00 hours, 00 minutes and time 00:00.
            2 -> {
                // Unlike most branches this one does not stop on a null item. item?.data is null
                // in that case, so the zero texts are written.
                if (item?.data == null) {
                    helper.setText(ViewIds.tv_sleep_hour, "00")
                    helper.setText(ViewIds.tv_sleep_min, "00")
                    helper.setText(ViewIds.tv_last_sleep_time, "00:00")
                } else {
                    // The map must hold a SleepModel under "totalSleep" and a list of SleepModel
                    // under "sleepList". A missing or null entry fails the cast.
                    var anys: HashMap<String, Any> = item.data as HashMap<String, Any>
                    LogTags.logTag
                    GeoLogUtils.logDebug("anys $anys")
                    var sleepModle: SleepModel = anys["totalSleep"] as SleepModel
                    var listSleep: List<SleepModel> = anys["sleepList"] as List<SleepModel>
                    val deepSleep = sleepModle.deepSleepMinutes
                    val lightSleep = sleepModle.lightSleepMinutes
                    // Only deep and light minutes are summed. Other sleep stages in the model do
                    // not count toward the shown total.
                    val totalSleep = deepSleep + lightSleep
                    // Minutes are split into zero-padded hours and minutes. For example, 455 gives
                    // "07" (455 / 60) and "35" (455 % 60).
                    helper.setText(
                        ViewIds.tv_sleep_hour, String.format("%02d", totalSleep / 60)
                    )
                    helper.setText(
                        ViewIds.tv_sleep_min, String.format("%02d", totalSleep % 60)
                    )
                    // The time shown comes from the last entry of sleepList. The value cards above
                    // use the first entry instead.
                    if (listSleep.isNotEmpty()) {
                        helper.setText(
                            ViewIds.tv_last_sleep_time,
                            DateUtils.formatDate(
                                "HH:mm", Date((listSleep.last()!!.time.toLong() * 1000))
                            )
                        )
                    } else {
                        helper.setText(
                            ViewIds.tv_last_sleep_time,
                            "00:00"
                        )
                    }
                }
                // Same theming rule. The hour and minute numbers use the global color, and their
                // unit labels and the time use gray.
                if ((dataColor?.globalTextColor != null) && (isRemoteThemeHomeCardColor || isNight)) {
                    (helper.getView<LinearLayout>(ViewIds.ll_sleep)).setBackgroundColor( // 设置背景颜色
                        CommonUtils.parseColorOrDefault(dataColor?.homeCellBackColor)
                    )
                    //暗夜主题卡片加透明度
                    if (dataColor?.themeName == "black") {
                        (helper.getView<LinearLayout>(ViewIds.ll_sleep)).alpha = 0.7f
                    }
                    helper.setTextColor(
                        ViewIds.tv_sleeps,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_sleep_hour,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_sleep_min,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_h,
                        CommonUtils.parseColorOrDefault(dataColor?.grayTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_min,
                        CommonUtils.parseColorOrDefault(dataColor?.grayTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_last_sleep_time,
                        CommonUtils.parseColorOrDefault(dataColor?.grayTextColor)
                    )
                }
            }
            // The latest sport record, which may be null. The card shows either a sport icon or a
            // GPS trajectory, never both.
            12 -> {
                // A null payload or a null item both give a null model, which leads to the
                // placeholder branch at the end.
                var model = item?.data as SportModel?
                val tv_sport_icon = helper.getView<ImageView>(ViewIds.tv_sport_icon)
                var tv_location_card = helper.getView<TrajectoryView>(ViewIds.tv_location_card)
                // Both views are reset to icon-only first, because a recycled row may still show
                // the trajectory from an earlier binding.
                tv_location_card?.visibility = View.GONE
                tv_sport_icon?.visibility = View.VISIBLE
                LogTags.logTag
                GeoLogUtils.logDebug("页卡界面 $model")
                var mUnit: String = ""
                // Unit preference 0 selects the km unit and any other value selects the imperial
                // one. The result is only used in the branch without a model.
                mUnit = if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0) {
                    "/" + OSportApplication.getAppContext()
                        .getResources().getString(StringRes.kmdistanceunit)
                } else {
                    "/" + OSportApplication.getAppContext()
                        .getResources().getString(StringRes.imdistanceunit)

                }
                // With a model, the distance is formatted to two decimals, and the title, icon and
                // unit are chosen by sport type.
                if (model != null) {
                    helper.setText(
                        ViewIds.tv_sport_distance,
                        CommonUtils.formatNumber(model.distance, "0.00")
                    )
                    // The label is set to the km unit whatever the unit preference. Types 6 and
                    // above replace it with the calories unit.
                    helper.setText(ViewIds.tv_sport_distance_unit, OSportApplication.getAppContext().getResources().getString(StringRes.kmdistanceunit))
                    val tv_title_type = helper.getView<ThemeTextView>(ViewIds.tv_title_type)

                    // Theming comes before the type-specific texts, because setRunningCardTheme
                    // changes only colors and can return early.
                    setRunningCardTheme(helper)

                    // Both vals are assigned exactly once in every branch of the when below,
                    // including else. The compiler needs that before they can be read after the
                    // when.
                    val sportResId: Int
                    val _sportName: String?
                    when (model.sportType) {
                        // Types 1 to 5 (walk, run, indoor run, hiking, cross run) keep the
                        // distance already written. Type 5 reuses the running icon.
                        1 -> {
                            sportResId = DrawableIds.sport_history_walking_big
                            _sportName = OSportApplication.getAppContext().resources.getString(
                                StringRes.sport_type_walk
                            );
                        }

                        2 -> {
                            sportResId = DrawableIds.sport_history_running_big
                            _sportName = OSportApplication.getAppContext().resources.getString(
                                StringRes.sport_type_run
                            );
                        }

                        3 -> {
                            sportResId = DrawableIds.sport_history_run_indoor_big
                            _sportName = OSportApplication.getAppContext().resources.getString(
                                StringRes.sport_type_runindoor
                            );
                        }

                        4 -> {
                            sportResId = DrawableIds.sport_history_hiking_big
                            _sportName = OSportApplication.getAppContext().resources.getString(
                                StringRes.sport_type_hiking
                            );
                        }

                        5 -> {
                            sportResId = DrawableIds.sport_history_running_big
                            _sportName = OSportApplication.getAppContext().resources.getString(
                                StringRes.sport_type_cross_run
                            );
                        }

                        6 -> {
                            // For cycling the GPS records for this sport are queried here. The
                            // result is not used; the query at the end of this branch decides
                            // between trajectory and icon.
                            val gpsId = model.gpsIndex
                            BleLogHelper.logIntString(gpsId, "queryGpsById==")
                            val queryGpsById =
                                RealmDatabase.db.query(GpsModel::class, "gpsIndex == \$0", gpsId).find()
                            queryGpsById.isEmpty()
                            sportResId = DrawableIds.sport_history_cycling_big
                            _sportName = OSportApplication.getAppContext().resources.getString(
                                StringRes.sport_type_cycing
                            );
                            // From type 6 on, bindSportValue writes into the distance view,
                            // replacing the distance formatted above. The unit then changes to
                            // calories to match.
                            bindSportValue(model, "0.00", helper, ViewIds.tv_sport_distance)

                            helper.setText(
                                ViewIds.tv_sport_distance_unit,
                                OSportApplication.getAppContext().resources.getString(StringRes.caloriesunit)
                            )
                        }

                        7 -> {
                            sportResId = DrawableIds.sport_history_swimming_big
                            _sportName = OSportApplication.getAppContext().resources.getString(
                                StringRes.sport_type_swim
                            );
                            bindSportValue(model, "0.00", helper, ViewIds.tv_sport_distance)

                            helper.setText(
                                ViewIds.tv_sport_distance_unit,
                                OSportApplication.getAppContext().resources.getString(StringRes.caloriesunit)
                            )

                        }

                        8 -> {
                            sportResId = DrawableIds.sport_history_badminton
                            _sportName = OSportApplication.getAppContext().resources.getString(
                                StringRes.sport_type_badminton
                            );
                            bindSportValue(model, "0.00", helper, ViewIds.tv_sport_distance)

                            helper.setText(
                                ViewIds.tv_sport_distance_unit,
                                OSportApplication.getAppContext().resources.getString(StringRes.caloriesunit)
                            )
                        }

                        9 -> {
                            sportResId = DrawableIds.sport_history_baseball
                            _sportName = OSportApplication.getAppContext().resources.getString(
                                StringRes.sport_type_baseball
                            );
                            bindSportValue(model, "0.00", helper, ViewIds.tv_sport_distance)

                            helper.setText(
                                ViewIds.tv_sport_distance_unit,
                                OSportApplication.getAppContext().resources.getString(StringRes.caloriesunit)
                            )
                        }

                        10 -> {
                            sportResId = DrawableIds.sport_history_basketball
                            _sportName = OSportApplication.getAppContext().resources.getString(
                                StringRes.sport_type_basketball
                            );
                            bindSportValue(model, "0.00", helper, ViewIds.tv_sport_distance)

                            helper.setText(
                                ViewIds.tv_sport_distance_unit,
                                OSportApplication.getAppContext().resources.getString(StringRes.caloriesunit)
                            )
                        }

                        11 -> {
                            sportResId = DrawableIds.sport_history_football
                            _sportName = OSportApplication.getAppContext().resources.getString(
                                StringRes.sport_type_football
                            );
                            bindSportValue(model, "0.00", helper, ViewIds.tv_sport_distance)

                            helper.setText(
                                ViewIds.tv_sport_distance_unit,
                                OSportApplication.getAppContext().resources.getString(StringRes.caloriesunit)
                            )
                        }

                        12 -> {
                            sportResId = DrawableIds.sport_history_skipping
                            _sportName = OSportApplication.getAppContext().resources.getString(
                                StringRes.sport_type_skipping
                            );
                            bindSportValue(model, "0.00", helper, ViewIds.tv_sport_distance)

                            helper.setText(
                                ViewIds.tv_sport_distance_unit,
                                OSportApplication.getAppContext().resources.getString(StringRes.caloriesunit)
                            )
                        }

                        13 -> {
                            sportResId = DrawableIds.sport_history_tabletennis
                            _sportName = OSportApplication.getAppContext().resources.getString(
                                StringRes.sport_type_tabletennis
                            );
                            bindSportValue(model, "0.00", helper, ViewIds.tv_sport_distance)

                            helper.setText(
                                ViewIds.tv_sport_distance_unit,
                                OSportApplication.getAppContext().resources.getString(StringRes.caloriesunit)
                            )
                        }

                        14 -> {
                            sportResId = DrawableIds.sport_history_volleyball
                            _sportName = OSportApplication.getAppContext().resources.getString(
                                StringRes.sport_type_volleyball
                            );
                            bindSportValue(model, "0.00", helper, ViewIds.tv_sport_distance)

                            helper.setText(
                                ViewIds.tv_sport_distance_unit,
                                OSportApplication.getAppContext().resources.getString(StringRes.caloriesunit)
                            )
                        }

                        15 -> {
                            sportResId = DrawableIds.sport_history_yoga
                            _sportName = OSportApplication.getAppContext().resources.getString(
                                StringRes.sport_type_yoga
                            );
                            bindSportValue(model, "0.00", helper, ViewIds.tv_sport_distance)

                            helper.setText(
                                ViewIds.tv_sport_distance_unit,
                                OSportApplication.getAppContext().resources.getString(StringRes.caloriesunit)
                            )
                        }

                        16 -> {
                            sportResId = DrawableIds.sport_history_tennis
                            _sportName = OSportApplication.getAppContext().resources.getString(
                                StringRes.sport_type_tennis
                            );
                            bindSportValue(model, "0.00", helper, ViewIds.tv_sport_distance)

                            helper.setText(
                                ViewIds.tv_sport_distance_unit,
                                OSportApplication.getAppContext().resources.getString(StringRes.caloriesunit)
                            )
                        }

                        22 -> {
                            sportResId = DrawableIds.sport_history_gym
                            _sportName = OSportApplication.getAppContext().resources.getString(
                                StringRes.sport_type_gym
                            );
                            bindSportValue(model, "0.00", helper, ViewIds.tv_sport_distance)

                            helper.setText(
                                ViewIds.tv_sport_distance_unit,
                                OSportApplication.getAppContext().resources.getString(StringRes.caloriesunit)
                            )
                        }

                        27 -> {
                            sportResId = DrawableIds.sport_history_spinning
                            _sportName = OSportApplication.getAppContext().resources.getString(
                                StringRes.sport_type_spinning
                            );
                            bindSportValue(model, "0.00", helper, ViewIds.tv_sport_distance)

                            helper.setText(
                                ViewIds.tv_sport_distance_unit,
                                OSportApplication.getAppContext().resources.getString(StringRes.caloriesunit)
                            )
                        }

                        28 -> {
                            sportResId = DrawableIds.sport_history_pilates
                            _sportName = OSportApplication.getAppContext().resources.getString(
                                StringRes.sport_type_pilates
                            );
                            bindSportValue(model, "0.00", helper, ViewIds.tv_sport_distance)

                            helper.setText(
                                ViewIds.tv_sport_distance_unit,
                                OSportApplication.getAppContext().resources.getString(StringRes.caloriesunit)
                            )
                        }

                        29 -> {
                            sportResId = DrawableIds.sport_history_aerobic_exercises
                            _sportName = OSportApplication.getAppContext().resources.getString(
                                StringRes.sport_type_aerobic_exercises
                            );
                            bindSportValue(model, "0.00", helper, ViewIds.tv_sport_distance)

                            helper.setText(
                                ViewIds.tv_sport_distance_unit,
                                OSportApplication.getAppContext().resources.getString(StringRes.caloriesunit)
                            )
                        }

                        30 -> {
                            sportResId = DrawableIds.sport_history_boxing
                            _sportName = OSportApplication.getAppContext().resources.getString(
                                StringRes.sport_type_boxing
                            );
                            bindSportValue(model, "0.00", helper, ViewIds.tv_sport_distance)

                            helper.setText(
                                ViewIds.tv_sport_distance_unit,
                                OSportApplication.getAppContext().resources.getString(StringRes.caloriesunit)
                            )
                        }

                        31 -> {
                            sportResId = DrawableIds.sport_history_skating
                            _sportName = OSportApplication.getAppContext().resources.getString(
                                StringRes.sport_type_skating
                            );
                            bindSportValue(model, "0.00", helper, ViewIds.tv_sport_distance)

                            helper.setText(
                                ViewIds.tv_sport_distance_unit,
                                OSportApplication.getAppContext().resources.getString(StringRes.caloriesunit)
                            )
                        }

                        23 -> {
                            sportResId = DrawableIds.sport_history_cricket
                            _sportName = OSportApplication.getAppContext().resources.getString(
                                StringRes.sport_type_cricket
                            );
                            bindSportValue(model, "0.00", helper, ViewIds.tv_sport_distance)

                            helper.setText(
                                ViewIds.tv_sport_distance_unit,
                                OSportApplication.getAppContext().resources.getString(StringRes.caloriesunit)
                            )
                        }

                        24 -> {
                            // Type 24 shares the aerobic exercise icon with type 29 but has its
                            // own name string.
                            sportResId = DrawableIds.sport_history_aerobic_exercises
                            _sportName = OSportApplication.getAppContext().resources.getString(
                                StringRes.sport_type_exercisebike
                            );
                            bindSportValue(model, "0.00", helper, ViewIds.tv_sport_distance)

                            helper.setText(
                                ViewIds.tv_sport_distance_unit,
                                OSportApplication.getAppContext().resources.getString(StringRes.caloriesunit)
                            )
                        }

                        25 -> {
                            sportResId = DrawableIds.sport_history_lazycar
                            _sportName = OSportApplication.getAppContext().resources.getString(
                                StringRes.sport_type_lazycar
                            );
                            bindSportValue(model, "0.00", helper, ViewIds.tv_sport_distance)

                            helper.setText(
                                ViewIds.tv_sport_distance_unit,
                                OSportApplication.getAppContext().resources.getString(StringRes.caloriesunit)
                            )
                        }

                        26 -> {
                            sportResId = DrawableIds.sport_history_rugby
                            _sportName = OSportApplication.getAppContext().resources.getString(
                                StringRes.sport_type_rugby
                            );
                            bindSportValue(model, "0.00", helper, ViewIds.tv_sport_distance)

                            helper.setText(
                                ViewIds.tv_sport_distance_unit,
                                OSportApplication.getAppContext().resources.getString(StringRes.caloriesunit)
                            )
                        }

                        else -> {
                            // An unlisted sport type is logged with its number. The card then has
                            // no icon resource and an empty title, unless the remote name map
                            // below supplies one.
                            BleLogHelper.logIntString(
                                model.sportType, "未知运动  "
                            )
                            // A resource id of 0 means none, so setImageResource clears the icon
                            // instead of failing. It also serves as the Glide placeholder below.
                            sportResId = 0
                            _sportName = ""
                        }

                    }
                    // Sets the local icon and title first. The GPS check and the remote lookup
                    // below may replace either.
                    tv_sport_icon?.setImageResource(sportResId)
                    tv_title_type.text = _sportName
                    // The raw sport type is mapped to the key used by SportResourceLoader's image
                    // and name maps. Both lookups use its string form.
                    val mapSportType: Int = CommonUtils.mapSportType(model.sportType)

                    val gpsIndex = model.gpsIndex
                    BleLogHelper.logIntString(gpsIndex, "queryGpsById==")
                    // Realm query for GPS points that share this sport's gpsIndex. Whether any
                    // exist decides between the static icon and the route drawing.
                    val list =
                        RealmDatabase.db.query(GpsModel::class, "gpsIndex == \$0", gpsIndex).find()
                    // No GPS points: the icon stays visible and Glide loads a remote image for the
                    // mapped type, if the loader has image data. The local drawable is the
                    // placeholder, and it is also shown on error.
                    if (list.isEmpty()) {
                        tv_location_card?.visibility = View.GONE
                        tv_sport_icon?.visibility = View.VISIBLE
                        val imageData = SportResourceLoader.imageData
                        imageData?.apply {
                            // A missing key gives a null string for Glide to load. The error
                            // drawable then covers that case.
                            val string = this.abstractImages[mapSportType.toString()] as String?
                            Glide.with(OSportApplication.getAppContext())
                                .load(string).skipMemoryCache(false)
                                .diskCacheStrategy(GlideOptions.defaultOptions)
                                .placeholder(sportResId)
                                .error(sportResId).into(tv_sport_icon)
                        }
                    } else {
                        // With GPS points the route replaces the icon. The Realm results are
                        // converted into a location list for TrajectoryView.
                        tv_location_card?.visibility = View.VISIBLE
                        tv_sport_icon?.visibility = View.GONE
                        val locationList =
                            TelephonyUtils.getSharedInstance().toLocationList(list)
                        tv_location_card?.setLocationList(locationList)
                    }
                    // A name from the loader's map for the mapped type replaces the local name.
                    // Otherwise the local name is set again.
                    val hashMap = SportResourceLoader.hashMap
                    if ((hashMap != null) && hashMap.containsKey(mapSportType.toString())) {
                        tv_title_type.text = ChildTaskUtils.logAndGet(
                            "运动类型名：", hashMap[mapSportType.toString()], mapSportType, hashMap
                        ) as String?
                    } else {
                        tv_title_type.text = _sportName
                    }
                } else {
                    // Placeholder card: "--.--" for distance, the unit from the preference, the
                    // generic sport icon and the running title.
                    setRunningCardTheme(helper)
                    helper.setText(ViewIds.tv_sport_distance, "--.--")
                    helper.setText(ViewIds.tv_sport_distance_unit, mUnit)
                    helper.setImageResource(ViewIds.tv_sport_icon, DrawableIds.sport)
                    helper.setText(
                        ViewIds.tv_title_type,
                        OSportApplication.getAppContext().resources.getString(StringRes.sport_type_run)
                    )

                }

            }
            // The ECG payload is a single nullable ECGModel. It is only bound when item is
            // non-null.
            9 -> { //ECG

                if (item != null) {
                    val data: ECGModel? = item.data as ECGModel?
                    if (data == null) {
                        // The time placeholder here is "--:--", while other cards use "00:00". The
                        // waveform view is left as it was.
                        helper.setText(
                            ViewIds.tv_last_ecg_time,
                            "--:--"
                        )
                    } else {
                        var ecgModel = data
                        helper.setText(
                            ViewIds.tv_last_ecg_time,
                            DateUtils.formatTime(Date((data.time.toLong() * 1000)))
                        )

                        val ecgShowView: EcgShowView =
                            helper.getView(ViewIds.esv_main_card)
                        // Passes the model's sample array to the waveform view, with 0 as the
                        // second argument.
                        ecgShowView.setData(ecgModel.ecgDataArr, 0)
                    }

                }
                // This card parses colors itself: a null or empty color string falls back to
                // white. A non-empty string that Color.parseColor cannot read makes it throw
                // IllegalArgumentException.
                if ((dataColor?.globalTextColor != null) && (isRemoteThemeHomeCardColor || isNight)) {
                    // The `!= ""` test is also covered by TextUtils.isEmpty, which treats null and
                    // empty alike.
                    val backColor = dataColor?.homeCellBackColor
                    (helper.getView<LinearLayout>(ViewIds.ll_ecgs)).setBackgroundColor( // 设置背景颜色
                        if (backColor != "" && !TextUtils.isEmpty(backColor)) Color.parseColor(backColor)
                        else Color.WHITE
                    )
                    //暗夜主题卡片加透明度
                    if (dataColor?.themeName == "black") {
                        (helper.getView<LinearLayout>(ViewIds.ll_ecgs)).alpha = 0.7f
                    }
                    val textColor = dataColor?.globalTextColor
                    helper.setTextColor(
                        ViewIds.tv_ecgs,
                        if (textColor != "" && !TextUtils.isEmpty(textColor)) Color.parseColor(textColor)
                        else Color.WHITE
                    )
                    val grayColor = dataColor?.grayTextColor
                    helper.setTextColor(
                        ViewIds.tv_last_ecg_time,
                        if (grayColor != "" && !TextUtils.isEmpty(grayColor)) Color.parseColor(grayColor)
                        else Color.WHITE
                    )
                }
            }
            // The HRV payload is a list of HrvModel. The first record gives the value, the time
            // and a low or normal label.
            15 -> { //hrv
                if (item != null) {
                    val list: List<HrvModel> = item.data as List<HrvModel>
                    if (list == null || list.isEmpty()) {
                        helper.setText(ViewIds.tv_hrv_line, "0")
                        helper.setText(ViewIds.tv_last_hrv_time, "00:00")
                        // The status label is cleared so a recycled row does not keep an old
                        // verdict.
                        helper.setText(ViewIds.tv_last_hrv_time3, "")
                    } else {
                        var hrv: HrvModel = list[0]
                        helper.setText(ViewIds.tv_hrv_line, hrv.hrv.toString() + "")
                        helper.setText(
                            ViewIds.tv_last_hrv_time,
                            DateUtils.formatDate(
                                "HH:mm", Date((hrv.time.toLong() * 1000))
                            )
                        )
                        // The threshold depends on the user's age, through getAgeBasedLimit. For
                        // example, at age 40 the limit is 40, so an HRV of 35 reads as low and 45
                        // as normal.
                        if (hrv.hrv < getAgeBasedLimit()) {
                            helper.setText(
                                ViewIds.tv_last_hrv_time3,
                                OSportApplication.getAppContext().resources.getString(StringRes.temp_low)
                            )

                        } else helper.setText(
                            ViewIds.tv_last_hrv_time3,
                            OSportApplication.getAppContext().resources.getString(StringRes.temp_nomal)
                        )

                    }

                }
                if ((dataColor?.globalTextColor != null) && (isRemoteThemeHomeCardColor || isNight)) {
                    (helper.getView<LinearLayout>(ViewIds.ll_hrv)).setBackgroundColor( // 设置背景颜色
                        CommonUtils.parseColorOrDefault(dataColor?.homeCellBackColor)
                    )
                    //暗夜主题卡片加透明度
                    if (dataColor?.themeName == "black") {
                        (helper.getView<LinearLayout>(ViewIds.ll_hrv)).alpha = 0.7f
                    }
                    helper.setTextColor(
                        ViewIds.tv_hrv,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_last_hrv_time,
                        CommonUtils.parseColorOrDefault(dataColor?.grayTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_hrv_line,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_last_hrv_time2,
                        CommonUtils.parseColorOrDefault(dataColor?.grayTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_last_hrv_time3,
                        CommonUtils.parseColorOrDefault(dataColor?.grayTextColor)
                    )
                }
            }
            // The female cycle payload is a nullable list by position: index 0 holds a state code
            // and index 2 a Date.
            6 -> { //cycle

                if (item != null) {
                    // Only indexes 0 and 2 are read. A non-empty list shorter than three entries
                    // fails with an index error.
                    val list: List<Any>? = item.data as List<Any>?
                    val settings_zennoVia: String = OSportApplication.getAppContext().resources.getString(
                        StringRes.settings_zennoVia
                    )
                    val zennoVia_menstruation: String = OSportApplication.getAppContext().resources.getString(
                        StringRes.zennoVia_menstruation
                    )
                    val zennoVia_ovulation_day: String = OSportApplication.getAppContext().resources.getString(
                        StringRes.home_physiological_ovulation
                    )
                    // The general setting text is the default line. It stays when the list is
                    // empty or the state code is not handled below.
                    helper.setText(
                        ViewIds.tv_female_cycle_line,
                        settings_zennoVia
                    )
                    // Writes the date from index 2 through formatDateOnly, then picks the line
                    // text by state code.
                    if (!list.isNullOrEmpty()) {
                        helper.setText(
                            ViewIds.tv_female_cycle_time,
                            DateUtils.formatDateOnly(list.get(2) as Date?)
                        )

                        // Codes 1 and 5 both show the menstruation text, 4 the general text, and 6
                        // the ovulation text. Any other code keeps the default.
                        when (list.get(0)) {
                            1 -> {
                                val m: String = OSportApplication.getAppContext().resources.getString(
                                    StringRes.zennoVia_menstruation
                                )
                                helper.setText(
                                    ViewIds.tv_female_cycle_line,
                                    m
                                )
                            }

                            4 -> {
                                helper.setText(
                                    ViewIds.tv_female_cycle_line,
                                    settings_zennoVia
                                )
                            }

                            5 -> {
                                helper.setText(
                                    ViewIds.tv_female_cycle_line, zennoVia_menstruation
                                )
                            }

                            6 -> {
                                helper.setText(
                                    ViewIds.tv_female_cycle_line, zennoVia_ovulation_day
                                )
                            }
                        }
                    }

                    // Unlike the other cards, theming here sits inside the item check, so a null
                    // item leaves the card's colors unchanged.
                    if ((dataColor?.globalTextColor != null) && (isRemoteThemeHomeCardColor || isNight)) {
                        (helper.getView<LinearLayout>(ViewIds.ll_women_health)).setBackgroundColor( // 设置背景颜色
                            CommonUtils.parseColorOrDefault(dataColor?.homeCellBackColor)
                        )
                        //暗夜主题卡片加透明度
                        if (dataColor?.themeName == "black") {
                            (helper.getView<LinearLayout>(ViewIds.ll_women_health)).alpha = 0.7f
                        }
                        helper.setTextColor(
                            ViewIds.tv_female_cycle,
                            CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                        )

                        helper.setTextColor(
                            ViewIds.tv_female_cycle_time,
                            CommonUtils.parseColorOrDefault(dataColor?.grayTextColor)
                        )


                        helper.setTextColor(
                            ViewIds.tv_female_cycle_line,
                            CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                        )
                    }
                }

            }
            // The stress payload is a list of PressureModel. The first value is shown, placed into
            // a band and passed to the bar.
            7 -> { //pressure
                if (item != null) {
                    val list: List<PressureModel> = item.data as List<PressureModel>
                    if (list == null || list.isEmpty()) {
                        // With no readings the card shows "0.00" and "00:00". The band text and
                        // the bar are left as they were.
                        helper.setText(ViewIds.tv_pressure_line, "0.00")
                        helper.setText(ViewIds.tv_last_pressure_time, "00:00")
                    } else {
                        var pressureModel: PressureModel = list[0]
                        helper.setText(ViewIds.tv_pressure_line, pressureModel.value.toString() + "")
                        helper.setText(
                            ViewIds.tv_last_pressure_time,
                            DateUtils.formatTimeOnly(
                                Date((pressureModel.time.toLong() * 1000))
                            )

                        )
                        val levelProgressBar: LevelProgressBar =
                            helper.getView(ViewIds.lpb_pressure)
                        // The raw stress value goes to the bar unscaled, so 65 sets currX to 65.
                        var curr: Int = pressureModel.value
                        // Bands: under 30 relaxed, 30 to 59 normal, 60 to 79 medium, 80 and up
                        // high. For example, 65 gives medium.
                        if (pressureModel.value < 30) {
                            helper.setText(
                                ViewIds.tv_percentage_card,
                                OSportApplication.getAppContext().resources.getString(StringRes.stress_relax)
                            )
                        } else if (pressureModel.value < 60) {
                            helper.setText(
                                ViewIds.tv_percentage_card,
                                OSportApplication.getAppContext().resources.getString(StringRes.stress_normal)
                            )
                        } else if (pressureModel.value < 80) {
                            helper.setText(
                                ViewIds.tv_percentage_card,
                                OSportApplication.getAppContext().resources.getString(StringRes.stress_medium)
                            )
                        } else {
                            helper.setText(
                                ViewIds.tv_percentage_card,
                                OSportApplication.getAppContext().resources.getString(StringRes.stress_high)
                            )
                        }

                        levelProgressBar.currX = curr.toInt()
                    }
                }
                if ((dataColor?.globalTextColor != null) && (isRemoteThemeHomeCardColor || isNight)) {
                    (helper.getView<LinearLayout>(ViewIds.ll_pressure)).setBackgroundColor( // 设置背景颜色
                        CommonUtils.parseColorOrDefault(dataColor?.homeCellBackColor)
                    )
                    //暗夜主题卡片加透明度
                    if (dataColor?.themeName == "black") {
                        (helper.getView<LinearLayout>(ViewIds.ll_pressure)).alpha = 0.7f
                    }
                    helper.setTextColor(
                        ViewIds.tv_pressure,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_pressure_line,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_last_pressure_time,
                        CommonUtils.parseColorOrDefault(dataColor?.grayTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_percentage_card,
                        CommonUtils.parseColorOrDefault(dataColor?.grayTextColor)
                    )
                }
            }
            // The weight payload is a list of WeightModel. The shown weight comes from the first
            // record, or from the user profile when the list is empty. The BMI level is then drawn
            // in both cases.
            8 -> { //weight
                if (item != null) {
                    var list: List<WeightModel> =
                        item.data as List<WeightModel>
                    // Round progress bar that showBmiLevel updates together with the BMI text.
                    val lpb = helper.getView<LevelProgressRoundBar>(ViewIds.lpb_weight)
                    val height: Float
                    // Current user profile, which supplies the height for BMI and the fallback
                    // weight.
                    val userBean = ViewHelper.getCurrentUserInfo()
                    // With no measurements the profile weight is shown in the selected unit, and
                    // the date text is not set.
                    if (list == null || list.isEmpty()) {
                        // Weight unit preference: 0 is kilograms, 2 is stones, and any other value
                        // is pounds.
                        when (SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0)) {
                            0 -> {
                                helper.setText(
                                    ViewIds.tv_weight_line,
                                    DecimalFormats.round(userBean.weight, "0.0").toString() + ""
                                )

                                helper.setText(
                                    ViewIds.tv_weight_card,
                                    OSportApplication.getAppContext().resources.getString(StringRes.kg)
                                )
                            }

                            2 -> {
                                val realData: Float =
                                    userBean.weight * 2.2046225f
                                // Remainder of pounds after whole stones of 14 lb. For example,
                                // 165.35 lb gives 11 stone with 11.35 lb left over.
                                val st = realData % 14

                                // Remainders above 9 lb take the two-decimal path. Smaller ones go
                                // to formatScaled below. The string round trip leaves the float's
                                // value unchanged.
                                if (st.toString().toFloat() > 9f || st.toString().toFloat() < -9f) {
                                    // Whole stones, since the remainder has been removed before
                                    // dividing. For example, (165.35 - 11.35) / 14 = 11.
                                    val lb = (realData - st) / 14
                                    // Puts the leftover pounds after the decimal point. For
                                    // example, 11 + 11.35 / 100 = 11.1135, which is then rounded
                                    // with the "0.00" pattern.
                                    val ints = lb + st / 100
                                    val value: String
                                    // A remainder from 9.5 up to under 10.5 always shows
                                    // whole stones followed by the fixed text ".10". The
                                    // remainder's own digits are not used.
                                    if (st >= 9.5f && st < 10.5f) {
                                        helper.setText(
                                            ViewIds.tv_weight_line, ints.toInt().toString() + ".10"
                                        )
                                    } else {
                                        value = DecimalFormats.round(ints, "0.00").toString()
                                        helper.setText(ViewIds.tv_weight_line, value)
                                    }
                                    // Runs after the text set above and overrides it: a remainder
                                    // above 13 lb is shown as the next whole stone with ".0". For
                                    // example, 13.5 lb over 11 stone shows "12.0".
                                    if (st > 13) helper.setText(
                                        ViewIds.tv_weight_line, (lb.toInt() + 1).toString() + ".0"
                                    )
                                } else {
                                    // Remainders of 9 lb or less: whole stones and the remainder
                                    // go to ViewHelper.formatScaled with scale 10 and pattern
                                    // "0.0".
                                    val age = (realData - st) / 14
                                    val ints =
                                        ViewHelper.formatScaled(st, 10, age, "0.0").toString()

                                    helper.setText(ViewIds.tv_weight_line, ints)
                                }
                                // The stone unit text is written literally, not from string
                                // resources.
                                helper.setText(ViewIds.tv_weight_card, "st")
                            }

                            else -> {
                                // Kilograms to pounds by dividing by 0.45359236 kg per pound. For
                                // example, 70 kg gives about 154.32 and is rounded with "0.00".
                                helper.setText(
                                    ViewIds.tv_weight_line, (DecimalFormats.round(
                                        userBean.weight / 0.45359236f, "0.00"
                                    )).toString()
                                )
                                helper.setText(
                                    ViewIds.tv_weight_card,
                                    OSportApplication.getAppContext().resources.getString(StringRes.lb)
                                )
                            }
                        }
                        // BMI uses the profile height and weight here. showBmiLevel gets the same
                        // text view for both of its first two view arguments.
                        height = userBean.height
                        val bmiView = helper.getView<ThemeTextView>(ViewIds.tv_last_weight_time3)
                        CommonUtils.showBmiLevel(
                            bmiView,
                            bmiView,
                            height,
                            userBean.weight,
                            lpb,
                            null
                        )
                    } else {

                        // Same unit handling as the empty case, but with the measured weight, and
                        // the measurement date is added.
                        val model = list[0]
                        // Mirrors the profile branch above: 0 is kg, 2 is stones with the same
                        // remainder rules, and anything else is pounds.
                        when (SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0)) {
                            0 -> {
                                helper.setText(
                                    ViewIds.tv_weight_line,
                                    DecimalFormats.round(model.weight, "0.0").toString() + ""
                                )

                                helper.setText(
                                    ViewIds.tv_weight_card,
                                    OSportApplication.getAppContext().resources.getString(StringRes.kg)
                                )
                            }

                            2 -> {
                                val realData: Float =
                                    model.weight * 2.2046225f
                                val st = realData % 14

                                if (st.toString().toFloat() > 9f || st.toString().toFloat() < -9f) {
                                    val lb = (realData - st) / 14
                                    val ints = lb + st / 100
                                    val value: String
                                    if (st >= 9.5f && st < 10.5f) {
                                        helper.setText(
                                            ViewIds.tv_weight_line, ints.toInt().toString() + ".10"
                                        )
                                    } else {
                                        value = DecimalFormats.round(ints, "0.00").toString()
                                        helper.setText(ViewIds.tv_weight_line, value)
                                    }
                                    if (st > 13) helper.setText(
                                        ViewIds.tv_weight_line, (lb.toInt() + 1).toString() + ".0"
                                    )
                                } else {
                                    val age = (realData - st) / 14
                                    val ints =
                                        ViewHelper.formatScaled(st, 10, age, "0.0").toString()

                                    helper.setText(ViewIds.tv_weight_line, ints)
                                }
                                helper.setText(ViewIds.tv_weight_card, "st")
                            }

                            else -> {
                                helper.setText(
                                    ViewIds.tv_weight_line, (DecimalFormats.round(
                                        model.weight / 0.45359236f, "0.00"
                                    )).toString()
                                )
                                helper.setText(
                                    ViewIds.tv_weight_card,
                                    OSportApplication.getAppContext().resources.getString(StringRes.lb)
                                )
                            }
                        }

                        // Only this branch writes the measurement date, using
                        // DateUtils.datePattern rather than hours and minutes.
                        helper.setText(
                            ViewIds.tv_last_weight_time,
                            DateUtils.formatDate(DateUtils.datePattern, Date((model.time.toLong() * 1000)))
                        )
                        height = userBean.height.toFloat()
                        val bmiView = helper.getView<ThemeTextView>(ViewIds.tv_last_weight_time3)
                        CommonUtils.showBmiLevel(
                            bmiView,
                            bmiView,
                            height,
                            model.weight,
                            lpb,
                            null
                        )
                    }
                }
                // Same theming rule. The value uses the global color, and the date and unit use
                // gray.
                if ((dataColor?.globalTextColor != null) && (isRemoteThemeHomeCardColor || isNight)) {
                    (helper.getView<LinearLayout>(ViewIds.ll_weight)).setBackgroundColor( // 设置背景颜色
                        CommonUtils.parseColorOrDefault(dataColor?.homeCellBackColor)
                    )
                    //暗夜主题卡片加透明度
                    if (dataColor?.themeName == "black") {
                        (helper.getView<LinearLayout>(ViewIds.ll_weight)).alpha = 0.7f
                    }
                    helper.setTextColor(
                        ViewIds.tv_weight,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_weight_line,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_last_weight_time,
                        CommonUtils.parseColorOrDefault(dataColor?.grayTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_weight_card,
                        CommonUtils.parseColorOrDefault(dataColor?.grayTextColor)
                    )
                }
            }
            // The blood glucose payload is a single nullable BloodGlucoseModel.
            10 -> { //blood glucose
                if (item != null) {
                    val bean: BloodGlucoseModel? = item.data as BloodGlucoseModel?

                    var curTempDesc: String = OSportApplication.getAppContext().resources.getString(
                        StringRes.temp_nomal
                    )
                    // A null model resets only the value to "0.00". The time and the bar keep
                    // their previous content.
                    if (bean == null) {
                        helper.setText(
                            ViewIds.tv_blood_glucose_card,
                            "0.00"
                        )
                    } else {
                        // Glucose is shown rounded to two decimals through DecimalFormats.
                        helper.setText(
                            ViewIds.tv_blood_glucose_card,
                            "" + DecimalFormats.round(bean.bloodGlucose, "0.00"),
                        )
                        helper.setText(
                            ViewIds.tv_last_blood_glucose_card_time,
                            DateUtils.formatTime(Date((bean!!.time!!.toLong() * 1000)))
                        )

                        val levelProgressBar = helper.getView<LevelProgressBar>(
                            ViewIds.lpb_blood_glucose_card
                        )
                        //需要换算
                        LogTags.logTag
                        GeoLogUtils.logDebug("")
                        // The bar position is the glucose value divided by 8 and truncated toward
                        // zero. For example, 16.0 gives 2.
                        levelProgressBar.currX = (bean.bloodGlucose / 8.0f).toInt()
                    }
                }
                if ((dataColor?.globalTextColor != null) && (isRemoteThemeHomeCardColor || isNight)) {
                    (helper.getView<LinearLayout>(ViewIds.ll_body_blood_glucose_card)).setBackgroundColor( // 设置背景颜色
                        CommonUtils.parseColorOrDefault(dataColor?.homeCellBackColor)
                    )
                    //暗夜主题卡片加透明度
                    if (dataColor?.themeName == "black") {
                        (helper.getView<LinearLayout>(ViewIds.ll_body_blood_glucose_card)).alpha =
                            0.7f
                    }
                    helper.setTextColor(
                        ViewIds.tv_body_blood_glucose_cards,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_last_blood_glucose_card_time,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_blood_glucose_card,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.str_blood_glucose_card,
                        CommonUtils.parseColorOrDefault(dataColor?.grayTextColor)
                    )
                }
            }
            // Body composition card: a single nullable model whose BMI is shown with a per-area
            // unit that follows the weight preference.
            11 -> {   //body composition
                if (item != null) {
                    val model: BodyCompositionModel? = item.data as BodyCompositionModel?
                    var curTempDesc: String = "" + getAppString(StringRes.temp_nomal)

                    // The unit label maps 1 to lbs, 2 to st, and everything else to kg. This
                    // differs from the weight card, which treats every value other than 0 and 2 as
                    // pounds.
                    when (SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0)) {
                        1 -> {
                            curTempDesc = "lbs/㎡"
                        }

                        2 -> {
                            curTempDesc = "st/㎡"
                        }

                        else -> {
                            curTempDesc = "kg/㎡"
                        }
                    }

                    helper.setText(
                        ViewIds.tv_body_composition_card,
                        curTempDesc
                    )
                    // Without a model the value reads "0.0" and the time "00.00". The bar is not
                    // touched.
                    if (model == null) {
                        helper.setText(ViewIds.tv_body_compositiont_line, "0.0")
                        helper.setText(ViewIds.tv_last_body_composition_time_card, "00.00")
                    } else {
                        // BMI text comes from the formatWeight extension on the model's bmi value.
                        helper.setText(
                            ViewIds.tv_body_compositiont_line,
                            model.bmi.formatWeight()
                        )
                        helper.setText(
                            ViewIds.tv_last_body_composition_time_card,
                            DateUtils.formatTime(Date((model.time.toLong() * 1000)))
                        )
                        val levelProgressBar = helper.getView<LevelProgressBar>(
                            ViewIds.lpb_body_composition_card
                        )
                        // The guard avoids dividing by zero or by a negative BMI, and the bar is
                        // set to 0 instead.
                        if (model.bmi > 0.0f) {
                            // The bar value is 40 divided by BMI, truncated toward zero. A higher
                            // BMI gives a smaller value: BMI 20 gives 2, and BMI 16 gives 2.5, so
                            // 2.
                            levelProgressBar.currX = (40 / model.bmi).toInt()
                        } else {
                            levelProgressBar.currX = 0
                        }
                    }

                }
                if ((dataColor?.globalTextColor != null) && (isRemoteThemeHomeCardColor || isNight)) {
                    (helper.getView<LinearLayout>(ViewIds.ll_body_composition_card)).setBackgroundColor( // 设置背景颜色
                        CommonUtils.parseColorOrDefault(dataColor?.homeCellBackColor)
                    )
                    //暗夜主题卡片加透明度
                    if (dataColor?.themeName == "black") {
                        (helper.getView<LinearLayout>(ViewIds.ll_body_composition_card)).alpha =
                            0.7f
                    }
                    helper.setTextColor(
                        ViewIds.tv_body_composition_card,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_body_compositiont_line,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_body_composition,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )

                    helper.setTextColor(
                        ViewIds.tv_last_body_composition_time_card,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                }
            }
            // The emotion payload is a list of EmoBreathModel. The first record's emotionValue
            // drives the text, the band and the round bar.
            16 -> { //emo
                if (item != null) {
                    // Breath (type 18) uses the same model type but reads breathValue instead.
                    val list: List<EmoBreathModel> = item.data as List<EmoBreathModel>
                    if (list == null || list.isEmpty()) {
                        helper.setText(
                            ViewIds.tv_emo_line,
                            "0"
                        )
                        helper.setText(ViewIds.tv_last_emo_time, "00:00")
                        helper.setText(ViewIds.tv_last_emo_time2, "")
                    } else {
                        // Empty lists reset the value to "0" and the time to "00:00", and clear
                        // the band text.
                        var emoModel: EmoBreathModel = list[0]
                        helper.setText(
                            ViewIds.tv_emo_line,
                            emoModel.emotionValue.toString() + ""
                        )
                        helper.setText(
                            ViewIds.tv_last_emo_time,
                            DateUtils.formatDate(
                                "HH:mm", Date((list[0]!!.time.toLong() * 1000))
                            )
                        )
                        val levelProgressBar: LevelProgressRoundBar =
                            helper.getView(ViewIds.lpb_emo)
                        var curr: Int = emoModel.emotionValue
                        // Bands: under 34 low, 34 to 66 calm, 67 and up excited. For example, 50
                        // gives calm.
                        if (curr < 34) {
                            helper.setText(
                                ViewIds.tv_last_emo_time2,
                                OSportApplication.getAppContext().resources.getString(StringRes.emotion_low)
                            )
                        } else if (curr < 67) {
                            helper.setText(
                                ViewIds.tv_last_emo_time2,
                                OSportApplication.getAppContext().resources.getString(StringRes.emotion_calm)
                            )

                        } else {
                            helper.setText(
                                ViewIds.tv_last_emo_time2,
                                OSportApplication.getAppContext().resources.getString(StringRes.emotion_excited)
                            )
                        }
                        // The raw emotion value goes to the round bar unscaled.
                        levelProgressBar.setCurrX(curr)
                    }
                }
                if ((dataColor?.globalTextColor != null) && (isRemoteThemeHomeCardColor || isNight)) {
                    (helper.getView<LinearLayout>(ViewIds.ll_emo)).setBackgroundColor( // 设置背景颜色
                        CommonUtils.parseColorOrDefault(dataColor?.homeCellBackColor)
                    )
                    //暗夜主题卡片加透明度
                    if (dataColor?.themeName == "black") {
                        (helper.getView<LinearLayout>(ViewIds.ll_emo)).alpha = 0.7f
                    }
                    helper.setTextColor(
                        ViewIds.tv_emo,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_last_emo_time,
                        CommonUtils.parseColorOrDefault(dataColor?.grayTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_emo_line,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_last_emo_time2,
                        CommonUtils.parseColorOrDefault(dataColor?.grayTextColor)
                    )
                }
            }
            // The fatigue payload is a list of FatigueModel, with the first record shown. It has
            // the same empty handling as emotion.
            17 -> { //fatigue
                if (item != null) {
                    val list: List<FatigueModel> = item.data as List<FatigueModel>
                    if (list == null || list.isEmpty()) {
                        helper.setText(
                            ViewIds.tv_fatigue_line,
                            "0"
                        )
                        helper.setText(ViewIds.tv_last_fatigue_time, "00:00")
                        helper.setText(ViewIds.tv_last_fatigue_time2, "")
                    } else {
                        var fatigueModel: FatigueModel = list[0]
                        helper.setText(
                            ViewIds.tv_fatigue_line, fatigueModel.fatigue.toString() + ""
                        )
                        helper.setText(
                            ViewIds.tv_last_fatigue_time,
                            DateUtils.formatDate(
                                "HH:mm", Date((list[0]!!.time.toLong() * 1000))
                            )
                        )
                        val levelProgressBar: LevelProgressRoundBar =
                            helper.getView(ViewIds.lpb_fatigue)
                        var curr: Int = fatigueModel.fatigue
                        // Bands: under 30 normal, 30 to 59 light, 60 to 79 medium, 80 and up
                        // heavy. For example, 72 gives medium.
                        if (curr < 30) {
                            helper.setText(
                                ViewIds.tv_last_fatigue_time2,
                                OSportApplication.getAppContext().resources.getString(StringRes.fatigue_normal)
                            )
                        } else if (curr < 60) {
                            helper.setText(
                                ViewIds.tv_last_fatigue_time2,
                                OSportApplication.getAppContext().resources.getString(StringRes.fatigue_light)
                            )

                        } else if (curr < 80) {
                            helper.setText(
                                ViewIds.tv_last_fatigue_time2,
                                OSportApplication.getAppContext().resources.getString(StringRes.fatigue_medium)
                            )
                        } else {
                            helper.setText(
                                ViewIds.tv_last_fatigue_time2,
                                OSportApplication.getAppContext().resources.getString(StringRes.fatigue_heavy)
                            )
                        }
                        levelProgressBar.setCurrX(curr)
                    }
                }
                if ((dataColor?.globalTextColor != null) && (isRemoteThemeHomeCardColor || isNight)) {
                    (helper.getView<LinearLayout>(ViewIds.ll_fatigue)).setBackgroundColor( // 设置背景颜色
                        CommonUtils.parseColorOrDefault(dataColor?.homeCellBackColor)
                    )
                    //暗夜主题卡片加透明度
                    if (dataColor?.themeName == "black") {
                        (helper.getView<LinearLayout>(ViewIds.ll_fatigue)).alpha = 0.7f
                    }
                    helper.setTextColor(
                        ViewIds.tv_fatigue,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_last_fatigue_time,
                        CommonUtils.parseColorOrDefault(dataColor?.grayTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_fatigue_line,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_last_fatigue_time2,
                        CommonUtils.parseColorOrDefault(dataColor?.grayTextColor)
                    )
                }
            }
            // The breath payload is a list of EmoBreathModel, read through breathValue. There is
            // no progress bar on this card.
            18 -> { //breath
                if (item != null) {
                    val list: List<EmoBreathModel> = item.data as List<EmoBreathModel>
                    if (list == null || list.isEmpty()) {
                        helper.setText(ViewIds.tv_br_line, "0")
                        helper.setText(ViewIds.tv_last_br_time, "00:00")
                        helper.setText(ViewIds.tv_last_br_time3, "")
                    } else {
                        var breathModel: EmoBreathModel = list[0]
                        helper.setText(
                            ViewIds.tv_br_line, breathModel.breathValue.toString() + ""
                        )
                        helper.setText(
                            ViewIds.tv_last_br_time,
                            DateUtils.formatDate(
                                "HH:mm", Date((list[0]!!.time.toLong() * 1000))
                            )
                        )
                        // Under 12 reads as slow, anything else as normal. For example, 10 is slow
                        // and 16 is normal.
                        if (breathModel.breathValue < 12) {
                            helper.setText(
                                ViewIds.tv_last_br_time3,
                                OSportApplication.getAppContext().resources.getString(StringRes.single_measurement_level_slow)
                            )
                        } else {
                            helper.setText(
                                ViewIds.tv_last_br_time3,
                                OSportApplication.getAppContext().resources.getString(StringRes.single_measurement_level_normal)
                            )

                        }
                    }
                }
                if ((dataColor?.globalTextColor != null) && (isRemoteThemeHomeCardColor || isNight)) {
                    (helper.getView<LinearLayout>(ViewIds.ll_br)).setBackgroundColor( // 设置背景颜色
                        CommonUtils.parseColorOrDefault(dataColor?.homeCellBackColor)
                    )
                    //暗夜主题卡片加透明度
                    if (dataColor?.themeName == "black") {
                        (helper.getView<LinearLayout>(ViewIds.ll_br)).alpha = 0.7f
                    }
                    helper.setTextColor(
                        ViewIds.tv_br,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_last_br_time,
                        CommonUtils.parseColorOrDefault(dataColor?.grayTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_br_line,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                    // tv_last_br_time2 is only colored here. This method never writes its text, so
                    // it keeps the layout's text.
                    helper.setTextColor(
                        ViewIds.tv_last_br_time2,
                        CommonUtils.parseColorOrDefault(dataColor?.grayTextColor)
                    )

                    helper.setTextColor(
                        ViewIds.tv_last_br_time3,
                        CommonUtils.parseColorOrDefault(dataColor?.grayTextColor)
                    )
                }
            }
            // The PAI payload is a single nullable PAIModel. The score is shown, placed into one
            // of four bands and sent to the round bar.
            19 -> { //pai
                if (item != null) {
                    val model: PAIModel? = item.data as PAIModel?
                    if (model == null) {
                        helper.setText(ViewIds.tv_pai_line, "0")
                        helper.setText(ViewIds.tv_last_pai_time, "00:00")
                        helper.setText(ViewIds.tv_last_pai_time2, "")
                    } else {
                        var pai = model.pai
                        helper.setText(
                            ViewIds.tv_pai_line,
                            pai.toString() + ""
                        )
                        helper.setText(
                            ViewIds.tv_last_pai_time,
                            DateUtils.formatDate(
                                "HH:mm", Date((model?.time!!.toLong() * 1000))
                            )
                        )
                        val levelProgressBar: LevelProgressRoundBar =
                            helper.getView(ViewIds.lpb_pai)
                        var curr: Int = pai
                        // Bands: under 26 not good, 26 to 50 normal, 51 to 79 better, 80 and up
                        // great. For example, 60 gives better.
                        if (curr < 26) {
                            helper.setText(
                                ViewIds.tv_last_pai_time2,
                                OSportApplication.getAppContext().resources.getString(StringRes.pai_not_good)
                            )
                        } else if (curr < 51) {
                            helper.setText(
                                ViewIds.tv_last_pai_time2,
                                OSportApplication.getAppContext().resources.getString(StringRes.pai_normal)
                            )
                        } else if (curr < 80) {
                            helper.setText(
                                ViewIds.tv_last_pai_time2,
                                OSportApplication.getAppContext().resources.getString(StringRes.pai_better)
                            )
                        } else {
                            helper.setText(
                                ViewIds.tv_last_pai_time2,
                                OSportApplication.getAppContext().resources.getString(StringRes.pai_great)
                            )
                        }
                        levelProgressBar.setCurrX(curr)
                    }
                }
                if ((dataColor?.globalTextColor != null) && (isRemoteThemeHomeCardColor || isNight)) {
                    (helper.getView<LinearLayout>(ViewIds.ll_pai)).setBackgroundColor( // 设置背景颜色
                        CommonUtils.parseColorOrDefault(dataColor?.homeCellBackColor)
                    )
                    //暗夜主题卡片加透明度
                    if (dataColor?.themeName == "black") {
                        (helper.getView<LinearLayout>(ViewIds.ll_pai)).alpha = 0.7f
                    }
                    helper.setTextColor(
                        ViewIds.tv_pai,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_last_pai_time,
                        CommonUtils.parseColorOrDefault(dataColor?.grayTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_pai_line,
                        CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_last_pai_time2,
                        CommonUtils.parseColorOrDefault(dataColor?.grayTextColor)
                    )
                }
            }
        }
    }


    /**
     * Returns the HRV threshold used by the HRV card. It works out the user's full age in years
     * from the profile birthday, then maps it to a step value that falls as age rises.
     */
    fun getAgeBasedLimit(): Int {
        val userBean = ViewHelper.getCurrentUserInfo()
        // The birthday is stored in seconds and converted to milliseconds for Date.
        val birthDay = userBean.birthday * 1000L

        val required = Date(birthDay) // 毫秒时间戳转 Date
        val now = Calendar.getInstance()

        if (now.before(required)) {
            throw IllegalArgumentException("The birthDay is before Now.It's unbelievable!")
        }

        // Today's fields must be read before the same Calendar is moved to the birth date below.
        // Reversing the order would compare the birthday with itself.
        val yearNow = now.get(Calendar.YEAR)
        val monthNow = now.get(Calendar.MONTH)
        val dayOfMonthNow = now.get(Calendar.DAY_OF_MONTH)

        // Reuses the Calendar to split the birth date into year, month and day in the default time
        // zone.
        now.time = required // 用 Calendar 解析 required
        val yearRequired = now.get(Calendar.YEAR)
        val monthRequired = now.get(Calendar.MONTH)
        val dayOfMonthRequired = now.get(Calendar.DAY_OF_MONTH)

        // Year difference, decreased by one if this year's birthday has not come yet. For example,
        // a year gap of 34 with the birthday still ahead this year gives age 33.
        var age = yearNow - yearRequired

        // 如果生日还没到 (月份小于生日所在月，或同月未到生日日)，年龄减一
        if (monthNow < monthRequired || (monthNow == monthRequired && dayOfMonthNow < dayOfMonthRequired)) {
            age--
        }

        // 根据约定换算
        return when {
            // Age bands with their limits: under 27 gives 60, under 34 gives 50, under 50 gives
            // 40, under 65 gives 30, under 80 gives 20, and 80 or older gives 10. For example, age
            // 33 gives 50.
            age < 15 + 12 -> 60
            age < 15 + 19 -> 50
            age < 15 + 35 -> 40
            age < 15 + 50 -> 30
            age < 15 + 65 -> 20
            else -> 10
        }
    }

    /**
     * Colors the running card using the same rule as the other cards: it needs a theme text color
     * plus card coloring or night mode. It reads the fields directly, not the local copies in
     * convert.
     */
    fun setRunningCardTheme(helper: BaseViewHolder) {
        // 彩色设置
        if (dataColor?.globalTextColor == null || (!(colorEnabled) && !(isNightMode))) return

        // Only the background, opacity, title, distance and unit are themed. The icon and the
        // trajectory keep their own rendering.
        val runningCard = helper.getView<LinearLayout>(ViewIds.ll_running)
        runningCard.setBackgroundColor(
            CommonUtils.parseColorOrDefault(dataColor?.homeCellBackColor)
        )

        // 暗夜主题加透明度
        if (dataColor?.themeName == "black") {
            runningCard.alpha = 0.7f
        }

        helper.setTextColor(
            ViewIds.tv_title_type, CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
        )

        helper.setTextColor(
            ViewIds.tv_sport_distance, CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
        )

        helper.setTextColor(
            ViewIds.tv_sport_distance_unit, CommonUtils.parseColorOrDefault(dataColor?.globalTextColor)
        )
    }

}
