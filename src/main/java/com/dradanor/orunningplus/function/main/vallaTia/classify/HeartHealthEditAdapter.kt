/*
 * Binds the cards of an editable list of today's health measurements inside a multi-type
 * RecyclerView adapter, with one layout for each card type. The constructor registers a layout for
 * each integer item type. `convert` then branches on the holder's view type. Each measurement
 * branch casts `TodayData.data` to the model it expects and writes the first usable reading's
 * value and time. It then passes the value and a `LevelProgressRoundBar` to a `CommonUtils` level
 * helper. A second step restyles the card from colors captured at construction. Type 100 is a
 * section header whose data is an Int.
 */
package com.dradanor.orunningplus.function.main.vallaTia.classify

import android.graphics.Color
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.dradanor.orunningplus.utils.DecimalFormats
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.BOModel
import com.dradanor.db.model.BPModel
import com.dradanor.db.model.BloodGlucoseModel
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.EmoBreathModel
import com.dradanor.db.model.FatigueModel
import com.dradanor.db.model.HeartRateModel
import com.dradanor.db.model.HrvModel
import com.dradanor.db.model.PressureModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.progress.LevelProgressRoundBar
import app.today.TodayData
import res.StringRes
import java.util.ArrayList
import java.util.Date

/**
 * Takes the backing list directly. Each `TodayData` must report one of the item types registered
 * below so the base adapter can pick a layout. Its `data` field must hold the shape that the
 * matching `convert` branch casts to: a list for most cards, a single model for glucose and an Int
 * for the header.
 */
class HeartHealthEditAdapter(data: ArrayList<TodayData>) :
    BaseMultiItemQuickAdapter<TodayData, BaseViewHolder>(data) {

    /**
     * Read once when the adapter is built, like the two flags below, so a theme or night-mode
     * change made later is not seen by this instance. A null model, or one without
     * `globalTextColor`, turns off all restyling in `convert`.
     */
    val dataColor: DataColorModel? = AppLogger.dispatcherType4.colorModel

    /**
     * Together with `isNightMode`, this decides whether `convert` restyles the cards; either one
     * being true is enough, provided `dataColor` carries a text color.
     */
    val useCustomColor = DateUtils.themeSettings().isCustomColor()
    /**
     * Read from the "IS_NIGHT" preference; it is false when the key has never been written.
     */
    val isNightMode = SharedPrefsUtils.getBoolean("IS_NIGHT", false)

    init {
        val tkey = AccountManager.settingsManager.getDeviceInfo().timestamp * 1000L
        val time = Date(tkey)
        // Each call maps an item type value to the layout inflated for it. -255 and 1 share the
        // heart-rate layout, but `convert` has no branch for -255, so such cards are inflated and
        // nothing is bound to them.
        addItemType(-255, LayoutIds.item_today_heart_edit)
        addItemType(1, LayoutIds.item_today_heart_edit)
        addItemType(15, LayoutIds.item_today_hrv_edit)
        addItemType(4, LayoutIds.item_today_bo_edit)
        addItemType(5, LayoutIds.item_today_bp_edit)
        addItemType(10, LayoutIds.item_today_blood_glucose_edit)
        addItemType(18, LayoutIds.item_today_br_edit)
        addItemType(7, LayoutIds.item_today_pressure_edit)
        addItemType(16, LayoutIds.item_today_emotion_edit)
        addItemType(17, LayoutIds.item_today_fatigue_edit)
        // Type 100 is the category header; its data is an Int selector, not a list of readings.
        addItemType(
            100,
            LayoutIds.item_today_classify_edit)

    }

    /**
     * Called by the base adapter on every bind. The branch is chosen from the holder's view type,
     * not from the item. Measurement branches apply theme colors even when `item` is null, so an
     * empty card is styled but not filled. Views are fetched by id from the layout registered for
     * that type, so each id used in a branch must exist in that layout.
     */
    override fun convert(helper: BaseViewHolder?, item: TodayData?) {
        if (helper == null) return

        val type = helper.itemViewType

        val isNightModel = isNightMode

        // Heart rate card. The unchecked cast to `List<Any>` throws if `data` is null, so this
        // type needs a non-null list. Its first element must be a `HeartRateModel`, and only that
        // element is shown; the list's order decides which reading that is.
        if (type == 1) {
            if (item != null) {
                val progressBar: LevelProgressRoundBar = helper.getView(ViewIds.lpb_heart)
                val dataList = item.data as List<Any>
                if (dataList.isNotEmpty()) {
                    val currentTime = dataList[0] as HeartRateModel
                    helper.setText(ViewIds.tv_hr_line, "" + currentTime.heartRate.toString())
                    AppLogger.debug("当前时间  $currentTime")
                    // The stored time is multiplied by 1000 before the Date is built, so it is
                    // treated as seconds; for example, time 3600 becomes 3,600,000 ms. The "HH:mm"
                    // pattern drops the day.
                    helper.setText(
                        ViewIds.tv_last_hr_time, DateUtils.formatDate(
                            "HH:mm",
                            Date(1000 * currentTime.time)
                        )
                    )
                    // Passes `tv_hr_line2` for both view parameters, together with the rate and
                    // the card's progress bar. There is no else branch, so an empty list leaves
                    // the value, time and level views untouched.
                    CommonUtils.setHeartRateLevel(helper.getView(ViewIds.tv_hr_line2), helper.getView(ViewIds.tv_hr_line2), currentTime.heartRate, progressBar)

                }
            }

            // Restyling runs only when the captured model has a non-null `globalTextColor` and
            // custom colors or night mode are on. Otherwise every view keeps the colors from its
            // layout.
            if (dataColor?.globalTextColor != null) {
                if (useCustomColor || isNightModel) {
                    val ll = helper.getView<LinearLayout>(ViewIds.ll_heart_rate)
                    // The black theme replaces the plain color background with a drawable.
                    if (dataColor?.themeName == "black") {
                        ll.setBackgroundResource(DrawableIds.hearthealth_sort_bg)
                    } else {
                        val backColor = dataColor?.homeCellBackColor
                        // `TextUtils.isEmpty` is true for null and for "", so either falls back to
                        // white. Any other value goes to `Color.parseColor`, which throws
                        // `IllegalArgumentException` for a string it cannot parse, so the theme
                        // value must be a valid color string such as "#202020".
                        ll.setBackgroundColor(if (backColor != "" && !TextUtils.isEmpty(backColor)) Color.parseColor(backColor) else Color.WHITE)
                    }
                    // The title and the value use the primary text color; the time and unit labels
                    // below use `grayTextColor`.
                    helper.setTextColor(
                        ViewIds.tv_heart_rates,
                        CommonUtils.parseColor(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_hr_line,
                        CommonUtils.parseColor(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_last_hr_time,
                        CommonUtils.parseColor(dataColor?.grayTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_bpms,
                        CommonUtils.parseColor(dataColor?.grayTextColor)
                    )

                }
            }

        } else if (type == 15) {
            if (item != null) {
                // A nullable cast: unlike the heart-rate card, null data is accepted here and
                // handled like an empty list by the check below.
                val dataList = item.data as List<HrvModel>?
                val hrvProgressBar = helper.getView<LevelProgressRoundBar>(ViewIds.lpb_hrv_bar)

                if (dataList != null && dataList.isNotEmpty()) {
                    val currentHrv = dataList[0]
                    // Time goes through `DateUtils.formatTime` instead of the explicit "HH:mm"
                    // pattern used by the other cards; the stored value is again multiplied by
                    // 1000.
                    helper.setText(
                        ViewIds.tv_last_hrv_time, DateUtils.formatTime(
                            Date(currentHrv.time * 1000)
                        )
                    )
                    helper.setText(ViewIds.tv_hrv_line, currentHrv.hrv.toString() + "")
                    CommonUtils.setHrvLevel(helper.getView(ViewIds.tv_hrv_line2), helper.getView(ViewIds.tv_hrv_line2), currentHrv.hrv, hrvProgressBar, null)


                } else {
                    // With no reading, the helper receives null views, the value 0 and the
                    // progress bar, so this card's bar is still driven on an empty list.
                    CommonUtils.setHrvLevel(null, null, 0, hrvProgressBar, null)
                }
            }

            // Same gate and background rule as the heart-rate card; the second time label,
            // `tv_last_hrv_time2`, also takes the gray color.
            if (dataColor?.globalTextColor != null) {
                if (useCustomColor || isNightModel) {
                    val ll = helper.getView<LinearLayout>(ViewIds.ll_hrv)
                    if (dataColor?.themeName == "black") {
                        ll.setBackgroundResource(DrawableIds.hearthealth_sort_bg)
                    } else {
                        val backColor = dataColor?.homeCellBackColor
                        ll.setBackgroundColor(if (backColor != "" && !TextUtils.isEmpty(backColor)) Color.parseColor(backColor) else Color.WHITE)
                    }
                    helper.setTextColor(
                        ViewIds.tv_hrv_line,
                        CommonUtils.parseColor(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_last_hrv_time,
                        CommonUtils.parseColor(dataColor?.grayTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_hrv,
                        CommonUtils.parseColor(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_last_hrv_time2,
                        CommonUtils.parseColor(dataColor?.grayTextColor)
                    )
                }
            }

        } else if (type == 4) {

            // Blood oxygen card. `data` must be a non-null list whose first element is a
            // `BOModel`; an empty list leaves the views unfilled.
            if (item != null) {
                val bloodOxygenPb = helper.getView<LevelProgressRoundBar>(ViewIds.lpb_bo)
                val bloodOxygenDataList = item.data as List<Any>
                if (bloodOxygenDataList.isNotEmpty()) {
                    val bloodOxygenCurrent = bloodOxygenDataList[0] as BOModel
                    helper.setText(ViewIds.tv_bo_line, bloodOxygenCurrent.bloodOxygen.toString() + "")
                    helper.setText(
                        ViewIds.tv_last_bo_time, DateUtils.formatDate(
                            "HH:mm", Date(
                                bloodOxygenCurrent.time * 1000
                            )
                        )
                    )
                    // `tv_bo_line2` is passed for both view parameters, along with the reading and
                    // the bar.
                    CommonUtils.setBloodOxygenLevel(helper.getView(ViewIds.tv_bo_line2), helper.getView(ViewIds.tv_bo_line2), bloodOxygenCurrent.bloodOxygen, bloodOxygenPb)

                }
            }

            // The percentage sign and the time use `grayTextColor`; the title and the value use
            // `globalTextColor`.
            if (dataColor?.globalTextColor != null) {
                if (useCustomColor || isNightModel) {
                    val ll = helper.getView<LinearLayout>(ViewIds.ll_bo)
                    if (dataColor?.themeName == "black") {
                        ll.setBackgroundResource(DrawableIds.hearthealth_sort_bg)
                    } else {
                        val backColor = dataColor?.homeCellBackColor
                        ll.setBackgroundColor(if (backColor != "" && !TextUtils.isEmpty(backColor)) Color.parseColor(backColor) else Color.WHITE)
                    }
                    helper.setTextColor(
                        ViewIds.tv_sp,
                        CommonUtils.parseColor(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_bo_line,
                        CommonUtils.parseColor(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_percentage,
                        CommonUtils.parseColor(dataColor?.grayTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_last_bo_time,
                        CommonUtils.parseColor(dataColor?.grayTextColor)
                    )
                }
            }

        } else if (type == 5) {
            // Blood pressure card. As with blood oxygen, the cast needs a non-null list, here of
            // `BPModel` first elements.
            if (item != null) {
                val bloodPressurePb = helper.getView<LevelProgressRoundBar>(ViewIds.lpb_bp_bar)
                val bloodPressureDataList = item.data as List<Any>
                if (bloodPressureDataList.isNotEmpty()) {
                    val bloodPressureCurrent = bloodPressureDataList[0] as BPModel
                    val unitBp = OSportApplication.context.getString(StringRes.unit_bp)

                    // The text is `sbp`, a slash, then `dbp`; for example, 120 and 80 give
                    // "120/80".
                    helper.setText(
                        ViewIds.tv_unit_bp_card2, (bloodPressureCurrent.sbp.toString() +
                                "/" + bloodPressureCurrent.dbp)
                    )

                    helper.setText(
                        ViewIds.tv_last_bp_time, DateUtils.formatDate(
                            "HH:mm", Date(
                                bloodPressureCurrent.time * 1000
                            )
                        )
                    )
                    // Both numbers go to the helper together with `tv_bp_line2` for both view
                    // parameters and the bar.
                    CommonUtils.setBloodPressureLevel(helper.getView(ViewIds.tv_bp_line2), helper.getView(ViewIds.tv_bp_line2), bloodPressureCurrent.sbp, bloodPressureCurrent.dbp, bloodPressurePb)


                }
            }

            if (dataColor?.globalTextColor != null) {
                if (useCustomColor || isNightModel) {
                    val ll = helper.getView<LinearLayout>(ViewIds.ll_blood_pressures)
                    if (dataColor?.themeName == "black") {
                        // In the black theme this card uses the `bodytemp_sort_bg` drawable, not
                        // the heart-health one used by the cards above.
                        ll.setBackgroundResource(DrawableIds.bodytemp_sort_bg)
                    } else {
                        val backColor = dataColor?.homeCellBackColor
                        ll.setBackgroundColor(if (backColor != "" && !TextUtils.isEmpty(backColor)) Color.parseColor(backColor) else Color.WHITE)
                    }
                    helper.setTextColor(
                        ViewIds.tv_bp_card,
                        CommonUtils.parseColor(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_unit_bp_card2,
                        CommonUtils.parseColor(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_unit_bp_card,
                        CommonUtils.parseColor(dataColor?.grayTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_last_bp_time,
                        CommonUtils.parseColor(dataColor?.grayTextColor)
                    )
                }
            }

        } else if (type == 10) {

            if (item != null) {
                // Unlike the list-based cards, data here is a single `BloodGlucoseModel` or null.
                // Null leaves the value, time and level views unfilled.
                val bloodGlucoseDataList = item.data as BloodGlucoseModel?
                val unitValue = OSportApplication.context.getString(StringRes.temp_nomal)

                val bloodGlucosePb = helper.getView<LevelProgressRoundBar>(ViewIds.lpb_blood_glucose_card)
                if (bloodGlucoseDataList != null) {
                    // The glucose value is formatted through `DecimalFormats.round` with the
                    // "0.00" pattern before display.
                    helper.setText(
                        ViewIds.tv_blood_glucose_card,
                        "" + DecimalFormats.round(bloodGlucoseDataList.bloodGlucose, "0.00")
                    )

                    helper.setText(
                        ViewIds.tv_last_blood_glucose_card_time, DateUtils.formatDate(
                            "HH:mm",
                            Date(1000 * bloodGlucoseDataList.time)
                        )
                    )
                    // The glucose value and its bar are passed to
                    // `CommonUtils.showTemperatureLevel`, with `tv_blood_glucose_line2` for both
                    // view parameters.
                    CommonUtils.showTemperatureLevel(helper.getView(ViewIds.tv_blood_glucose_line2), helper.getView(ViewIds.tv_blood_glucose_line2), bloodGlucoseDataList.bloodGlucose, bloodGlucosePb)
                }
            }

            if (dataColor?.globalTextColor != null) {
                if (useCustomColor || isNightModel) {
                    val ll =
                        helper.getView<LinearLayout>(ViewIds.ll_body_blood_glucose_card)
                    if (dataColor?.themeName == "black") {
                        ll.setBackgroundResource(DrawableIds.hearthealth_sort_bg)
                    } else {
                        val backColor = dataColor?.homeCellBackColor
                        ll.setBackgroundColor(if (backColor != "" && !TextUtils.isEmpty(backColor)) Color.parseColor(backColor) else Color.WHITE)
                    }
                    // The card's title, value and time take `globalTextColor`; only the
                    // `str_blood_glucose_card` label uses the gray color.
                    helper.setTextColor(
                        ViewIds.tv_body_blood_glucose_cards,
                        CommonUtils.parseColor(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_last_blood_glucose_card_time,
                        CommonUtils.parseColor(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_blood_glucose_card,
                        CommonUtils.parseColor(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.str_blood_glucose_card,
                        CommonUtils.parseColor(dataColor?.grayTextColor)
                    )
                }
            }

        } else if (type == 18) {
            // Breath rate card. `data` must be a non-null list of `EmoBreathModel`.
            if (item != null) {
                val breathRateProgressBar = helper.getView<LevelProgressRoundBar>(ViewIds.lpb_br)

                // only records with a breath rate above zero are shown
                val dataList =
                    (item.data as List<EmoBreathModel>).filter { it.breathRate > 0 }
                if (dataList.isNotEmpty()) {
                    // Because of the filter, this is the first record with a positive breath rate,
                    // not necessarily the list's first element; for example, rates [0, 16, 18]
                    // show 16.
                    val currentBr = dataList[0]
                    if (currentBr.breathRate == 0) {
                        return
                    }
                    helper.setText(ViewIds.tv_br_line, currentBr.breathRate.toString() + "")
                    helper.setText(
                        ViewIds.tv_last_br_time, DateUtils.formatDate(
                            "HH:mm",
                            Date(currentBr.time * 1000)
                        )
                    )
                    CommonUtils.setBreathRateLevel(helper.getView(ViewIds.tv_br_line2), helper.getView(ViewIds.tv_br_line2), currentBr.breathRate, breathRateProgressBar, null)

                } else {
                    // Reached when the list is empty or holds only zero rates. The helper gets
                    // null views, the value 0 and the bar.
                    CommonUtils.setBreathRateLevel(null, null, 0, breathRateProgressBar, null)
                }
            }

            if (dataColor?.globalTextColor != null) {
                if (useCustomColor || isNightModel) {
                    val ll = helper.getView<LinearLayout>(ViewIds.ll_breath)
                    // The background color is set first and then replaced by the drawable in the
                    // black theme; reversing the two calls would let the color overwrite the
                    // drawable. There is no white fallback here: the raw `homeCellBackColor` goes
                    // to `CommonUtils.parseColor`.
                    ll.setBackgroundColor(CommonUtils.parseColor(dataColor?.homeCellBackColor))
                    if (dataColor?.themeName == "black") {
                        ll.setBackgroundResource(DrawableIds.hearthealth_sort_bg)
                    }
                    helper.setTextColor(
                        ViewIds.tv_breath,
                        CommonUtils.parseColor(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_last_br_time,
                        CommonUtils.parseColor(dataColor?.grayTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_br_line,
                        CommonUtils.parseColor(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_bpms,
                        CommonUtils.parseColor(dataColor?.grayTextColor)
                    )
                }
            }

        } else if (type == 7) {
            // Stress card. The nullable cast accepts null data and treats it like an empty list.
            if (item != null) {
                val pressureProgressBar = helper.getView<LevelProgressRoundBar>(ViewIds.lpb_pressure)
                val dataList = item.data as List<PressureModel>?
                if (dataList != null && dataList.isNotEmpty()) {
                    val currentPressureModel = dataList[0]
                    helper.setText(
                        ViewIds.tv_pressure_line, currentPressureModel.pressure.toString() + ""
                    )
                    // The stored time is multiplied by 1000 and converted to Long before the Date
                    // is built.
                    helper.setText(
                        ViewIds.tv_last_pressure_time, DateUtils.formatDate(
                            "HH:mm", Date(
                                (1000 * currentPressureModel.time).toLong()
                            )
                        )
                    )
                    // The level helper gets `tv_percentage_card` for both view parameters, plus
                    // the pressure value and the bar.
                    CommonUtils.setPressureLevel(helper.getView(ViewIds.tv_percentage_card), helper.getView(ViewIds.tv_percentage_card), currentPressureModel.pressure, pressureProgressBar)


                }
            }

            if (dataColor?.globalTextColor != null) {
                if (useCustomColor || isNightModel) {
                    val ll = helper.getView<LinearLayout>(ViewIds.ll_pressure)
                    // In the black theme this card uses the emotion drawable.
                    if (dataColor?.themeName == "black") {
                        ll.setBackgroundResource(DrawableIds.emotion_sort_bg)
                    } else {
                        val backColor = dataColor?.homeCellBackColor
                        ll.setBackgroundColor(if (backColor != "" && !TextUtils.isEmpty(backColor)) Color.parseColor(backColor) else Color.WHITE)
                    }
                    // These text colors are parsed directly with `Color.parseColor`. A null or
                    // empty value falls back to white, including the time label, whose source is
                    // `grayTextColor`.
                    val pressureColor = dataColor?.globalTextColor
                    helper.setTextColor(
                        ViewIds.tv_pressure,
                        if (pressureColor != "" && !TextUtils.isEmpty(pressureColor)) Color.parseColor(pressureColor) else Color.WHITE
                    )
                    val lineColor = dataColor?.globalTextColor
                    helper.setTextColor(
                        ViewIds.tv_pressure_line,
                        if (lineColor != "" && !TextUtils.isEmpty(lineColor)) Color.parseColor(lineColor) else Color.WHITE
                    )
                    val timeColor = dataColor?.grayTextColor
                    helper.setTextColor(
                        ViewIds.tv_last_pressure_time,
                        if (timeColor != "" && !TextUtils.isEmpty(timeColor)) Color.parseColor(timeColor) else Color.WHITE
                    )
                }
            }

        } else if (type == 16) {
            // Emotion card. `data` must be a non-null list of `EmoBreathModel`, the same model
            // type the breath card reads.
            if (item != null) {
                val emoPressureProgressBar = helper.getView<LevelProgressRoundBar>(ViewIds.lpb_emo)
                // only records with an emotion value above zero are shown
                val dataList =
                    (item.data as List<EmoBreathModel>).filter { it.emo > 0 }
                if (dataList.isNotEmpty()) {
                    // This is the first record with a positive `emo`, so [0, 3] shows 3.
                    val currentEmoModel = dataList[0]
                    if (currentEmoModel.emo == 0) {
                        return
                    }
                    helper.setText(ViewIds.tv_emo_line, currentEmoModel.emo.toString() + "")
                    helper.setText(
                        ViewIds.tv_last_emo_time, DateUtils.formatDate(
                            "HH:mm",
                            Date(currentEmoModel.time * 1000)
                        )
                    )
                    // The level goes to `tv_last_emo_time2` for both view parameters. Without a
                    // positive value there is no else branch, so the bar is not driven, unlike the
                    // breath card.
                    CommonUtils.setEmotionLevel(helper.getView(ViewIds.tv_last_emo_time2), helper.getView(ViewIds.tv_last_emo_time2), currentEmoModel.emo, emoPressureProgressBar, null)

                }
            }

            if (dataColor?.globalTextColor != null) {
                if (useCustomColor || isNightModel) {
                    val ll = helper.getView<LinearLayout>(ViewIds.ll_emo)
                    // As on the breath card, the color is painted first so that the black-theme
                    // drawable set next wins.
                    ll.setBackgroundColor(CommonUtils.parseColor(dataColor?.homeCellBackColor))
                    if (dataColor?.themeName == "black") {
                        ll.setBackgroundResource(DrawableIds.emotion_sort_bg)
                    }
                    helper.setTextColor(
                        ViewIds.tv_emo,
                        CommonUtils.parseColor(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_last_emo_time,
                        CommonUtils.parseColor(dataColor?.grayTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_emo_line,
                        CommonUtils.parseColor(dataColor?.globalTextColor)
                    )
                }
            }

        } else if (type == 17) {
            // Fatigue card. The list must be non-null with a `FatigueModel` first element. The
            // list is not filtered, so a fatigue of 0 is displayed.
            if (item != null) {
                val fatigueProgressBar = helper.getView<LevelProgressRoundBar>(ViewIds.lpb_fatigue)
                val dataList = item.data as List<Any>

                if (dataList.isNotEmpty()) {
                    val currentFatigue = dataList[0] as FatigueModel
                    helper.setText(
                        ViewIds.tv_fatigue_line, currentFatigue
                            .fatigue.toString() + ""
                    )
                    helper.setText(
                        ViewIds.tv_last_fatigue_time, DateUtils.formatDate(
                            "HH:mm", Date(
                                currentFatigue.time * 1000
                            )
                        )
                    )
                    // `tv_last_fatigue_time2` is passed for both view parameters, with the fatigue
                    // value and the bar.
                    CommonUtils.setFatigueLevel(helper.getView(ViewIds.tv_last_fatigue_time2), helper.getView(ViewIds.tv_last_fatigue_time2), currentFatigue
                        .fatigue, fatigueProgressBar, null)

                }
            }

            if (dataColor?.globalTextColor != null) {
                if (useCustomColor || isNightModel) {
                    val ll = helper.getView<LinearLayout>(ViewIds.ll_fatigue)
                    // Same order as the emotion card: color first, then the black-theme drawable
                    // replaces it.
                    ll.setBackgroundColor(CommonUtils.parseColor(dataColor?.homeCellBackColor))
                    if (dataColor?.themeName == "black") {
                        ll.setBackgroundResource(DrawableIds.emotion_sort_bg)
                    }

                    helper.setTextColor(
                        ViewIds.tv_fatigue,
                        CommonUtils.parseColor(dataColor?.globalTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_last_fatigue_time,
                        CommonUtils.parseColor(dataColor?.grayTextColor)
                    )
                    helper.setTextColor(
                        ViewIds.tv_fatigue_line,
                        CommonUtils.parseColor(dataColor?.globalTextColor)
                    )
                }
            }


        } else if (type == 100 && item != null) {
            // 1 selects the heart health background, anything else the emotion one
            val dataValue = item.data as Int

            // The header uses the same gate as the cards; when it fails, `tv_classify` and
            // `rl_classify` keep their layout styling. The gate already requires `globalTextColor`
            // to be non-null, so the white fallback below applies only to an empty string.
            if (dataColor?.globalTextColor != null) {
                if (useCustomColor || isNightModel) {
                    val classifyColor = dataColor?.globalTextColor
                    helper.setTextColor(
                        ViewIds.tv_classify,
                        if (classifyColor != "" && !TextUtils.isEmpty(classifyColor)) Color.parseColor(classifyColor) else Color.WHITE
                    )
                    // Only the black theme gives the header a drawable, chosen from `dataValue`.
                    // Other themes paint the parsed `homeCellBackColor`, or white when it is null
                    // or empty.
                    val relativeLayout = helper.getView<RelativeLayout>(ViewIds.rl_classify)
                    if (dataColor?.themeName == "black") {
                        if (dataValue == 1) {
                            relativeLayout.setBackgroundResource(DrawableIds.hearthealth_sort_bg)
                        } else {
                            relativeLayout.setBackgroundResource(DrawableIds.emotion_sort_bg)
                        }
                        val blackClassifyColor = dataColor?.globalTextColor
                        helper.setTextColor(
                            ViewIds.tv_classify,
                            if (blackClassifyColor != "" && !TextUtils.isEmpty(blackClassifyColor)) Color.parseColor(blackClassifyColor) else Color.WHITE
                        )
                    } else {
                        val backColor = dataColor?.homeCellBackColor
                        relativeLayout.setBackgroundColor(if (backColor != "" && !TextUtils.isEmpty(backColor)) Color.parseColor(backColor) else Color.WHITE)
                    }
                }
            }
        }
    }



}
