/*
 * Shows one manual health-measurement screen and updates it from device events. initView reads the
 * "ManualType" intent extra and themes the views. It then sets titles, icons and colours for that
 * mode; mode 11 also fills in the profile's height, weight, gender and BMI. onEvent handles typed
 * event-bus messages. "update_*" messages push live readings into the views, skipping repeats
 * through the last* fields. End and error messages close the session: they clear isMeasuring and
 * isRunning, cancel timeoutRunnable on mainHandler and, for several types, offer a save dialog.
 * setDetectingState and stopAnimation control a separate handler that runs the frame tick task,
 * and onDestroy releases it together with the bus registration.
 */
package com.dradanor.orunningplus.function.veepooBelriDex

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import app.background.BackgroundTask
import app.click.ecg.DialogDismissListener
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityBelriDexBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DecimalFormats
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import com.veepoo.protocol.model.datas.BodyComponent
import event.EventMessage
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref
import app.belridex.DeleteItemDialogListener
import app.belridex.BelriDexClickListener
import app.belridex.BelriDexTickTask
import app.belridex.OpenBodyCompositionReportListener
import app.belridex.RangeInputDialogListener
import app.belridex.ResetCountDialogListener
import app.belridex.SaveFieldOThenResetListener
import app.belridex.SaveFloatTimedListener
import app.belridex.SaveFloatValueListener
import app.belridex.SaveNullableIntListener
import app.belridex.SaveNullableIntTypeOneListener
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes

class BelriDexActivity : BaseActivity<ActivityBelriDexBinding>() {
    /**
     * Set from the "ManualType" extra in initView. DEFAULT_MODE (0), or any value without a branch
     * in initView's when, leaves the layout as inflated. onEvent checks it before touching the
     * views for heart rate, HRV, emotion and breathing messages.
     */
    var manualType = 0
    @JvmField var lastHeartRate: Int = 0
    /**
     * Written on every positive temperature update. Nothing in this class reads it back.
     */
    var lastTemperature: Float = 0f
    /**
     * Guards against repeated blood-oxygen updates. It is reset to 0 when the SpO2 session ends.
     */
    var lastSpo2: Int = 0
    var lastBloodGlucose: Float = 0f
    /**
     * Guards against repeated stress updates. "end_type_stress_stop_detect" resets it to 0.
     */
    var lastStressValue: Int = 0
    /**
     * Read once while the activity is constructed, so deviceType reflects the device known at
     * creation. The heart-rate end branch compares it with "DEVICE_YC".
     */
    val mDeviceInfo = ManagerHolder.settingsManager.getDeviceInfo()
    val deviceType = mDeviceInfo.deviceType
    /**
     * Every end and error branch in onEvent sets both this and isMeasuring back to false.
     */
    var isRunning = false
    /**
     * Main-looper handler on which timeoutRunnable is cancelled. Each finishing branch removes
     * that runnable, so a timeout already posted cannot fire after the session has ended.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    var bodyCompositionValue: Float = 0f
    var isMeasuring = false
    var progressCounter = 0 // 进度条计数器
    val maxProgress = 100 // 最大进度值
    var lastHrvValue: Int = 0
    @JvmField var breathRate = 0
    @JvmField var emotionValue = 0
    /**
     * One instance is created with the activity and reused. removeCallbacks with this same object
     * therefore cancels whatever post of it is pending; a fresh instance would match nothing.
     */
    val timeoutRunnable = BelriDexTickTask(this, 0)
    /**
     * Reads the profile weight in kilograms and formats it by weightUnit: 0 gives kilograms, 1
     * gives pounds and 2 gives stone. Stone is written as "stone.pounds", so the digits after the
     * point are a pound count, not a decimal fraction.
     */
    fun updateWeightDisplay() {
        val weightStKg = ManagerHolder.settingsManager.userInfo.weight
        when (weightUnit) {
            1 -> {
                // Converts kilograms to pounds. For example, 70 kg becomes 154.32 lb, which is
                // shown as "154.3" followed by the pound unit.
                val weightLb = weightStKg * 2.2045856f
                val df = DecimalFormats.round(weightLb, "0.0")
                mBind.w.text = "$df ${getWeightUnitText()}"
            }

            2 -> {
                val weightLbTemp = weightStKg * 2.2045856f
                // The remainder modulo 14 is the pounds left over after whole stones. For 75 kg
                // this is 165.34 lb, which is 11 stone with a remainder of 11.34.
                val weightLb = weightLbTemp % 14
                // A two-digit remainder (above 9) is divided by 100 and kept to two places. 75 kg
                // gives 11 + 0.1134, shown as "11.11" (11 st 11 lb). A one-digit remainder uses
                // /10 and one place: 72 kg is 158.73 lb, remainder 4.73, so 11 + 0.473 gives
                // "11.5".
                val weightSt = if ((weightLb.toString().toFloat() > 9 || weightLb.toString().toFloat() < -9)) {
                    DecimalFormats.round((weightLbTemp - weightLb) / 14 + weightLb / 100, "0.00")
                } else {
                    DecimalFormats.round((weightLbTemp - weightLb) / 14 + weightLb / 10, "0.0")
                }
                // Recomputes the whole-stone count as an integer. The override texts below need it
                // because the formatted value may already have been rounded.
                val cureStTemp = (ManagerHolder.settingsManager.userInfo.weight * 2.2045856f)
                val cureSt = ((cureStTemp - cureStTemp % 14) / 14).toInt()
                mBind.w.text = "$weightSt ${getWeightUnitText()}"
                // Remainders between 9 and 11 are forced to "<stone>.10". Remainders above 13 roll
                // over to the next stone. For example, a remainder of 13.6 would format as
                // "11.14", and a count of 14 pounds is a full stone, so the text becomes "12.0".
                if ((weightLb.toString().toFloat() > 9 || weightLb.toString().toFloat() < -9)) {
                    if (weightLb < 11) {
                        mBind.w.text = "$cureSt.10 ${getWeightUnitText()}"
                    }
                    if (weightLb > 13) {
                        mBind.w.text = "${cureSt + 1}.0 ${getWeightUnitText()}"
                    }
                }
                GeoLogUtils.logDebug("assignmentWeight  $weightLb $cureStTemp ${getWeightUnitText()}")
            }

            else -> {
                // Kilograms, rounded to one decimal place.
                val df = DecimalFormats.round(weightStKg, "0.0")
                mBind.w.text = "$df ${getWeightUnitText()}"
            }
        }
    }

    init {
        SharedPrefsUtils.getInt("CURR_UNIT", 0)
    }

    /**
     * Read once at construction, so a change to the preference is not picked up while this
     * activity lives; onResume redraws the values but keeps this unit. getWeightUnitText indexes a
     * three-entry list with it, so a value outside 0..2 throws IndexOutOfBoundsException.
     */
    val weightUnit = SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0)

    /**
     * Writes the profile height into v, either in centimetres or as feet and inches. For example,
     * 175 cm is 5 ft (175/30.48 = 5.74) with 22.6 cm left, and 22.6/2.54 = 8.9 inches rounds to
     * 5'9".
     */
    fun updateHeightDisplay() {

        val heightCm = ManagerHolder.settingsManager.userInfo.height

        val finalText = when (heightUnit) {
            1 -> {
                // There are 30.48 cm in a foot and 2.54 cm in an inch. The % keeps the centimetres
                // left after whole feet.
                val feet = (heightCm / 30.48f).toInt()
                val inches = (heightCm % 30.48f) / 2.54f

                // Near-boundary values are fixed before rounding. Above 11.5 inches rolls over to
                // the next foot: 182 cm gives 11.65 inches, shown as 6'0. Values just under 10 are
                // shown as 10.
                val result = when {
                    (inches.toDouble() > 9.9 && (inches < 10.0f)) -> {
                        "$feet'10"
                    }

                    inches.toDouble() > 11.5 -> {
                        "${feet + 1}'0"
                    }

                    else -> {
                        // "#0" rounds to whole inches. For example, 180 cm leaves 10.87 inches,
                        // which gives 5'11".
                        val inchPart = DecimalFormat("#0").format(inches).toInt()
                        "$feet'$inchPart\""  // 英尺'英寸"
                    }
                }
                result
            }

            else -> {
                // Centimetres are shown exactly as stored, with no rounding.
                heightCm.toString()
            }
        }
        // 设置带单位的最终文本
        mBind.v.text = "$finalText " + listOf(
            OSportApplication.getAppContext().resources.getString(StringRes.sport_unit_cm),
            OSportApplication.getAppContext().resources.getString(StringRes.ftin)
        )[heightUnit]

    }

    /**
     * The unit suffix is taken from a two-entry list with this value, so only 0 and 1 are valid.
     * Any other value throws IndexOutOfBoundsException when the height is displayed.
     */
    val heightUnit = SharedPrefsUtils.getInt("CURR_UNIT_HEIGHT", 0) // 0: cm, 1: 英尺英寸

    /**
     * Four frames; the last entry repeats the first.
     */
    val animationFrames = listOf(
        DrawableIds.manual_bo,
        DrawableIds.manual_bo1,
        DrawableIds.manual_bo2,
        DrawableIds.manual_bo
    )

    /** Index into animationFrames of the frame the tick task shows next. */
    var lastType = 0

    /**
     * Index 0 is kilograms, 1 is pounds and 2 is the literal "st", matching the cases in
     * updateWeightDisplay.
     */
    fun getWeightUnitText(): String {
        val weightUnitText = listOf(
            OSportApplication.getAppContext().resources.getString(StringRes.kg),
            OSportApplication.getAppContext().resources.getString(StringRes.lb), "st"
        )[(weightUnit)]
        return weightUnitText
    }

    override fun initInfo() {
    }

    override fun initData() {
    }

    var iconView: ImageView? = null

    /**
     * Sets up the screen once for the mode in manualType: theme colours first, then the when
     * branch for that mode, then the click listeners. Registering on the event bus here is what
     * allows onEvent to receive readings. That registration is undone in onDestroy.
     */
    override fun initView() {
        manualType = intent.getIntExtra("ManualType", DEFAULT_MODE)
        registerEventBus(this)
        // Theme colours are applied only when a global text colour exists. Otherwise the views
        // keep the colours from the layout.
        if (getThemeColor()?.globalTextColor != null) {
            val isNightMode = ThemeSettings.getInstance().isNightMode()
            // The navigation bar is recoloured unless the theme is "white" and night mode is on.
            // An empty or missing colour string falls back to white instead of reaching
            // Color.parseColor.
            if (getThemeColor()?.themeName != "white" || !isNightMode) {
                mBind.m.setBackgroundColor(if (getThemeColor()?.navBackColor != "" &&
                    !TextUtils.isEmpty(getThemeColor()?.navBackColor)
                ) Color.parseColor(getThemeColor()?.navBackColor) else Color.WHITE)
                mBind.n.setTextColor(if (getThemeColor()?.navTextColor != "" &&
                    !TextUtils.isEmpty(getThemeColor()?.navTextColor)
                ) Color.parseColor(getThemeColor()?.navTextColor) else Color.WHITE)
            }
            mBind.t.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.s.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.q.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.u.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.v.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.w.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.x.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.o.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.p.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            // Exactly two background colours make a left-to-right gradient. Any other count uses
            // only the first entry as a solid colour.
            if (getBackGroundColorLists() != null && getBackGroundColorLists()?.size == 2) {
                val gradientColors = intArrayOf(
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                )
                // 创建 GradientDrawable 并设置渐变模式为从左到右
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, gradientColors
                )
                // 将 GradientDrawable 设置为 mBind.k 的背景
                mBind.k.background = gradientDrawable
            } else {
                mBind.k.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
            }
        }
        // Icon tinting is skipped for the "white" theme. A missing tint colour falls back to
        // white.
        if (getThemeColor()?.navImageColor != "") {
            if (getThemeColor()?.themeName != "white") {
                mBind.a.setColorFilter(if (getThemeColor()?.navImageColor != "" &&
                    !TextUtils.isEmpty(getThemeColor()?.navImageColor)
                ) Color.parseColor(getThemeColor()?.navImageColor) else Color.WHITE)
                val icon3 = mBind.d
                // d is checked for null before it is tinted.
                if (icon3 != null) {
                    icon3.setColorFilter(if (getThemeColor()?.navImageColor != "" &&
                        !TextUtils.isEmpty(getThemeColor()?.navImageColor)
                    ) Color.parseColor(getThemeColor()?.navImageColor) else Color.WHITE)
                }
            }
        }
        iconView = mBind.j
        GeoLogUtils.logDebug("输出manualType==$manualType")
        // This runs before the per-mode when, so the body-composition flag is already set on i
        // when mode 11 configures its colours and icon.
        if (manualType == 11) {
            mBind.i.setBodyComposition(true)
        }
        // Each supported mode sets i's colours, icon and centre unit, the title texts in n and t,
        // and for some modes the model type on g. Several modes then hide i and show f or j
        // instead, so which views are visible depends on the branch taken.
        when (manualType) {
            1 -> {
                mBind.i.setVisibility(View.GONE)
                mBind.i.setStartColor(ShareUtils.getResColor(ColorRes.pick_heart_color))
                mBind.i.setEndColor(ShareUtils.getResColor(ColorRes.pick_heart_color))
                mBind.i.setDefaultColor(ShareUtils.getResColor(ColorRes.calories_light_red))
                mBind.i.setIconAndColor(DrawableIds.level_manual_heartrate_big, ShareUtils.getResColor(ColorRes.calories_light_red))
                mBind.i.setCenterAndBottom(ShareUtils.getAppString(StringRes.today_bpm_oneup))
                mBind.n.setText(ShareUtils.getAppString(StringRes.manage_hr))
                mBind.i.setVisibility(View.GONE)
                mBind.f.setVisibility(View.VISIBLE)
                mBind.t.setText(ShareUtils.getAppString(StringRes.heartrate_manual_title))
                mBind.e.setBackgroundColor(ShareUtils.getResColor(ColorRes.pick_heart_color))
                mBind.c.setImageResource(DrawableIds.level_manual_heartrate_big)
                mBind.h.setColorValue(ShareUtils.getResColor(ColorRes.pick_heart_color))
            }

            3 -> {
                mBind.i.setStartColor(ShareUtils.getResColor(ColorRes.yellow_heart_color))
                mBind.i.setEndColor(ShareUtils.getResColor(ColorRes.yellow_heart_color))
                mBind.i.setDefaultColor(ShareUtils.getResColor(ColorRes.yellow_progress_temp_color))
                mBind.i.setIconAndColor(DrawableIds.level_manual_bodytemp_big, ShareUtils.getResColor(ColorRes.yellow_progress_temp_color))
                if (SharedPrefsUtils.getInt("CURR_UNIT_TEMP", 0) == 1) {
                    mBind.i.setCenterAndBottom(ShareUtils.getAppString(StringRes.temp_fahrenheit_unit))
                } else {
                    mBind.i.setCenterAndBottom(ShareUtils.getAppString(StringRes.temp_unit))
                }
                mBind.n.setText(ShareUtils.getAppString(StringRes.str_main_temp))
                mBind.t.setText(ShareUtils.getAppString(StringRes.body_temperature_manual_title))
                mBind.g.setModelType(8)
                mBind.e.setBackgroundColor(ShareUtils.getResColor(ColorRes.yellow_heart_color))
                mBind.c.setImageResource(DrawableIds.level_manual_bodytemp_big)
            }

            4 -> {
                mBind.i.setStartColor(ShareUtils.getResColor(ColorRes.red_heart_color))
                mBind.i.setEndColor(ShareUtils.getResColor(ColorRes.red_heart_color))
                mBind.i.setDefaultColor(ShareUtils.getResColor(ColorRes.calories_light_red))
                mBind.i.setIconAndColor(DrawableIds.level_manual_spo2_bigs, ShareUtils.getResColor(ColorRes.calories_light_red))
                mBind.i.setCenterAndBottom("%")
                mBind.c.setImageResource(DrawableIds.level_manual_spo2_bigs)
                mBind.n.setText(ShareUtils.getAppString(StringRes.str_main_sp02))
                mBind.t.setText(ShareUtils.getAppString(StringRes.blood_oxygen_manual_title))
                mBind.g.setModelType(9)
                mBind.i.setVisibility(View.GONE)
                mBind.j.setVisibility(View.VISIBLE)
                mBind.f.setVisibility(View.GONE)
                mBind.e.setBackgroundColor(ShareUtils.getResColor(ColorRes.red_heart_color))
                mBind.c.setImageResource(DrawableIds.level_manual_spo2_bigs)
            }

            5 -> {
                mBind.i.setStartColor(ShareUtils.getResColor(ColorRes.red_heart_color))
                mBind.i.setEndColor(ShareUtils.getResColor(ColorRes.red_heart_color))
                mBind.i.setDefaultColor(ShareUtils.getResColor(ColorRes.calories_light_red))
                mBind.i.setIconAndColor(DrawableIds.level_manual_bloodpressure_big, ShareUtils.getResColor(ColorRes.calories_light_red))
                mBind.i.setCenterAndBottom(ShareUtils.getAppString(StringRes.unit_bp))
                mBind.n.setText(ShareUtils.getAppString(StringRes.str_main_bp))
                mBind.t.setText(ShareUtils.getAppString(StringRes.blood_pressure_manual_title))
                mBind.g.setModelType(4)
                mBind.c.setImageResource(DrawableIds.level_manual_bloodpressure_big)
            }

            10 -> {
                mBind.i.setStartColor(ShareUtils.getResColor(ColorRes.red_heart_color))
                mBind.i.setEndColor(ShareUtils.getResColor(ColorRes.red_heart_color))
                mBind.i.setDefaultColor(ShareUtils.getResColor(ColorRes.calories_light_red))
                mBind.i.setIconAndColor(DrawableIds.bloodglucose_circle, ShareUtils.getResColor(ColorRes.calories_light_red))
                mBind.i.setCenterAndBottom(ShareUtils.getAppString(StringRes.blood_glucose_unit))
                mBind.n.setText(ShareUtils.getAppString(StringRes.blood_glucose))
                mBind.t.setText(ShareUtils.getAppString(StringRes.blood_glucose_manual_title))
                mBind.g.setModelType(8)
                mBind.c.setImageResource(DrawableIds.bloodglucose_circle)
            }

            7 -> {
                mBind.i.setStartColor(ShareUtils.getResColor(ColorRes.blue_heart_color))
                mBind.i.setEndColor(ShareUtils.getResColor(ColorRes.blue_heart_color))
                mBind.i.setDefaultColor(ShareUtils.getResColor(ColorRes.calories_light_red))
                mBind.i.setIconAndColor(DrawableIds.stress, ShareUtils.getResColor(ColorRes.calories_light_red))
                mBind.i.setCenterAndBottom("")
                mBind.n.setText(ShareUtils.getAppString(StringRes.home_stress))
                mBind.t.setText(ShareUtils.getAppString(StringRes.stress_manual_title))
                mBind.g.setModelType(8)
                mBind.i.setVisibility(View.GONE)
                mBind.j.setVisibility(View.GONE)
                mBind.f.setVisibility(View.VISIBLE)
                mBind.e.setBackgroundColor(ShareUtils.getResColor(ColorRes.blue_heart_color))
                mBind.c.setImageResource(DrawableIds.stress)
                mBind.h.setColorValue(ShareUtils.getResColor(ColorRes.blue_heart_color))
            }

            11 -> {
                // The introductory dialog appears only once. The flag is written right after the
                // dialog is shown, so later visits skip it even if the user never pressed a
                // button.
                val isTeaching = SharedPrefsUtils.getBoolean("is_body_composition_teaching_veepoo", false)
                if (!isTeaching) {
                    val alertDialog: AlertDialog = AlertDialog.Builder(this).create()
                    val contentView = LayoutInflater.from(this).inflate(LayoutIds.dialog_body_composition, null)
                    val btnCancel = contentView.findViewById<View>(ViewIds.btn_dialog_cancel)
                    btnCancel.setOnClickListener(DialogDismissListener(alertDialog, 4))
                    val btnOk = contentView.findViewById<View>(ViewIds.btn_dialog_ok)
                    btnOk.setOnClickListener(DialogDismissListener(alertDialog, 5))
                    // show() is called before the window is changed, so the window exists by then.
                    // setContentView on the window then replaces the builder's default content
                    // with the inflated layout.
                    alertDialog.show()
                    // Clearing these two flags lets the dialog window take focus and show the soft
                    // keyboard for input inside the custom layout.
                    alertDialog.window?.clearFlags(
                        WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    )
                    alertDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                    alertDialog.window?.setContentView(contentView)
                    alertDialog.window?.setGravity(Gravity.CENTER)
                    SharedPrefsUtils.putValue(true, "is_body_composition_teaching_veepoo")
                }
                // BMI is always computed from kilograms, so every weight unit gets the kg suffix.
                val v = "kg/㎡"
                mBind.l.setVisibility(View.VISIBLE)
                updateHeightDisplay()
                updateWeightDisplay()

                // The gender value indexes a two-entry array: 0 is female and 1 is male. Any other
                // value throws.
                mBind.u.setText(
                    arrayOf(
                        ShareUtils.getAppString(StringRes.profile_female),
                        ShareUtils.getAppString(StringRes.profile_male),
                    )
                    [ManagerHolder.settingsManager.userInfo.gender]
                )
                // BMI is built from the stored profile height and weight, not from the formatted
                // text, so the chosen display units do not change it.
                val bmi = ShareUtils.calcBmi(
                    ManagerHolder.settingsManager.userInfo.height,
                    ManagerHolder.settingsManager.userInfo.weight
                )
                mBind.x.setText(
                    ShareUtils.formatWeight(bmi) + v
                )
                mBind.i.setStartColor(ShareUtils.getResColor(ColorRes.distance_deep_green))
                mBind.i.setEndColor(ShareUtils.getResColor(ColorRes.distance_deep_green))
                mBind.i.setDefaultColor(ShareUtils.getResColor(ColorRes.distance_light_green))
                mBind.i.setIconAndColor(DrawableIds.level_body_composition_img, ShareUtils.getResColor(ColorRes.calories_light_red))
                mBind.i.setCenterAndBottom(ShareUtils.getAppString(StringRes.blood_glucose_unit))
                mBind.n.setText(ShareUtils.getAppString(StringRes.home_body_composition))
                mBind.t.setText("BMI")
                mBind.e.setBackgroundColor(ShareUtils.getResColor(ColorRes.distance_deep_green))
                mBind.c.setImageResource(DrawableIds.level_body_composition_img)
            }

            15 -> {
                mBind.i.setVisibility(View.GONE)
                mBind.i.setStartColor(ShareUtils.getResColor(ColorRes.pick_heart_color))
                mBind.i.setEndColor(ShareUtils.getResColor(ColorRes.pick_heart_color))
                mBind.i.setDefaultColor(ShareUtils.getResColor(ColorRes.calories_light_red))
                mBind.i.setIconAndColor(DrawableIds.level_manual_heartrate_big, ShareUtils.getResColor(ColorRes.calories_light_red))
                mBind.i.setCenterAndBottom(ShareUtils.getAppString(StringRes.today_bpm_oneup))
                mBind.g.setModelType(15)
                mBind.n.setText(ShareUtils.getAppString(StringRes.hrv))
                mBind.i.setVisibility(View.GONE)
                mBind.f.setVisibility(View.VISIBLE)
                mBind.t.setText(ShareUtils.getAppString(StringRes.hrv))
                mBind.e.setBackgroundColor(ShareUtils.getResColor(ColorRes.pick_heart_color))
                mBind.c.setImageResource(DrawableIds.today_hrv)
                mBind.h.setColorValue(ShareUtils.getResColor(ColorRes.pick_heart_color))
            }

            17 -> {
                mBind.i.setStartColor(ShareUtils.getResColor(ColorRes.blue_heart_color))
                mBind.i.setEndColor(ShareUtils.getResColor(ColorRes.blue_heart_color))
                mBind.i.setDefaultColor(ShareUtils.getResColor(ColorRes.calories_light_red))
                mBind.i.setIconAndColor(DrawableIds.stress, ShareUtils.getResColor(ColorRes.calories_light_red))
                mBind.i.setCenterAndBottom("")
                mBind.n.setText(ShareUtils.getAppString(StringRes.presleep_state_tiredness))
                mBind.t.setText(ShareUtils.getAppString(StringRes.fatigue_avg))
                mBind.g.setModelType(17)
                mBind.i.setVisibility(View.GONE)
                mBind.j.setVisibility(View.GONE)
                mBind.f.setVisibility(View.VISIBLE)
                mBind.e.setBackgroundColor(ShareUtils.getResColor(ColorRes.blue_heart_color))
                mBind.c.setImageResource(DrawableIds.today_fatigue)
                mBind.h.setColorValue(ShareUtils.getResColor(ColorRes.blue_heart_color))
            }

            18 -> {
                mBind.i.setStartColor(ShareUtils.getResColor(ColorRes.blue_heart_color))
                mBind.i.setEndColor(ShareUtils.getResColor(ColorRes.blue_heart_color))
                mBind.i.setDefaultColor(ShareUtils.getResColor(ColorRes.calories_light_red))
                mBind.i.setIconAndColor(DrawableIds.stress, ShareUtils.getResColor(ColorRes.calories_light_red))
                mBind.i.setCenterAndBottom("")
                mBind.n.setText(ShareUtils.getAppString(StringRes.main_respiratory_rate))
                mBind.t.setText(ShareUtils.getAppString(StringRes.respiratory_avg))
                mBind.g.setModelType(17)
                mBind.i.setVisibility(View.GONE)
                mBind.j.setVisibility(View.GONE)
                mBind.f.setVisibility(View.VISIBLE)
                mBind.e.setBackgroundColor(ShareUtils.getResColor(ColorRes.blue_heart_color))
                mBind.c.setImageResource(DrawableIds.today_breathing_rate)
                mBind.h.setColorValue(ShareUtils.getResColor(ColorRes.blue_heart_color))
            }

            16 -> {
                mBind.i.setStartColor(ShareUtils.getResColor(ColorRes.blue_heart_color))
                mBind.i.setEndColor(ShareUtils.getResColor(ColorRes.blue_heart_color))
                mBind.i.setDefaultColor(ShareUtils.getResColor(ColorRes.calories_light_red))
                mBind.i.setIconAndColor(DrawableIds.stress, ShareUtils.getResColor(ColorRes.calories_light_red))
                mBind.i.setCenterAndBottom("")
                mBind.n.setText(ShareUtils.getAppString(StringRes.main_emotion))
                mBind.t.setText(ShareUtils.getAppString(StringRes.emotion_avg))
                mBind.g.setModelType(17)
                mBind.i.setVisibility(View.GONE)
                mBind.j.setVisibility(View.GONE)
                mBind.f.setVisibility(View.VISIBLE)
                mBind.e.setBackgroundColor(ShareUtils.getResColor(ColorRes.blue_heart_color))
                mBind.c.setImageResource(DrawableIds.today_emotion)
                mBind.h.setColorValue(ShareUtils.getResColor(ColorRes.blue_heart_color))
            }

            else -> {

            }
        }
        // The four listeners share one class. The second argument chooses which action each view
        // triggers.
        mBind.l.setOnClickListener(BelriDexClickListener(this, 0))
        mBind.d.setOnClickListener(BelriDexClickListener(this, 1))
        mBind.a.setOnClickListener(BelriDexClickListener(this, 2))
        mBind.r.setOnClickListener(BelriDexClickListener(this, 3))

    }

    /**
     * true changes r's label to stop and posts the tick task immediately on a new main-looper
     * handler, keeping both in fields so stopAnimation can cancel them. false restores the start
     * label and stops the animation. Calling it with false while nothing is animating only changes
     * the label.
     */
    fun setDetectingState(isDetecting: Boolean) {
        if (isDetecting) {
            mBind.r.text = OSportApplication.getAppContext().resources.getString(StringRes.stop)
            val handler = Handler(Looper.getMainLooper())
            animationHandler = handler
            val runnable = BelriDexTickTask(this, 1)
            animationRunnable = runnable
            isAnimating = true
            handler.post(runnable)

        } else {
            mBind.r.text = OSportApplication.getAppContext().resources.getString(StringRes.start)
            stopAnimation()
        }
    }

    override fun onClick(v: View) {
    }

    /**
     * Requests main-thread delivery; every branch below writes to views directly. An unknown type
     * falls through to the empty else.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        when (event.type) {
            "update_type_hr_detect" -> {
                // The payload must be an Int, or the cast throws. Updates are shown only in mode 1
                // and only for a positive reading that differs from the last one. For example, 80
                // bpm gives a percent of 0.4 and an x position of 80/191*100 = 41.
                val hr = event.data as Int
                GeoLogUtils.logDebug("UPDATE_TYPE_HR_DETECT=$hr")
                if (manualType == 1) {
                    if (hr > 0 && lastHeartRate != hr) {
                        mBind.i.setCenterStr(hr.toString())
                        mBind.i.setPercent(hr.toFloat() / 200f)
                        mBind.g.setCurrX((hr.toFloat() / 191 * 100).toInt())
                        lastHeartRate = hr
                        mBind.p.setText(hr.toString())
                    }
                }
            }

            "update_type_temp_detect" -> {
                // Every positive temperature is shown, without a repeat check. For 36.5 the
                // percent is 36.5/42 ≈ 0.87 and the x position is (36.5−35)/3*100 = 50.
                val temp = event.data as Float
                ChildTaskUtils.logFloat(temp, "UPDATE_TYPE_TEMP_DETECT=")
                if (temp > 0) {
                    mBind.i.setCenterStr(temp.toString())
                    mBind.i.setPercent(temp / 42f)
                    mBind.g.setCurrX((((temp - 35) / 3) * 100).toInt())
                    lastTemperature = temp
                    mBind.p.setText(temp.toString())
                }
            }

            "update_type_blood_glucose_detect" -> {
                val bloodGlucose = event.data as Float
                ChildTaskUtils.logFloat(bloodGlucose, "UPDATE_TYPE_BLOOD_GLUCOSE_DETECT=")
                // The glucose value is mapped against 8: a reading of 5.6 gives a percent of 0.7.
                // Zero or negative readings are ignored.
                if (bloodGlucose > 0) {
                    mBind.i.setCenterStr(bloodGlucose.toString())
                    mBind.i.setPercent(bloodGlucose / 8f)
                    lastBloodGlucose = bloodGlucose
                    mBind.p.setText(lastBloodGlucose.toString())
                }
            }

            "update_type_bp_detect" -> {
                // The blood-pressure text is shown exactly as received, with no repeat check and
                // no numeric mapping.
                val bloodPressure = event.data as String
                GeoLogUtils.logDebug("UPDATE_TYPE_BP_DETECT=$bloodPressure")
                mBind.i.setCenterStr(bloodPressure)
                mBind.p.setText(bloodPressure)
            }

            "update_type_spo2_detect" -> {
                val bloodOxygen = event.data as Int
                GeoLogUtils.logDebug("UPDATE_TYPE_SPO2_DETECT=$bloodOxygen")
                // Blood oxygen is shown as a direct percentage: 98 gives 0.98.
                if (bloodOxygen > 0 && lastSpo2 != bloodOxygen) {
                    lastSpo2 = bloodOxygen
                    mBind.i.setCenterStr(bloodOxygen.toString())
                    mBind.i.setPercent(bloodOxygen / 100f)
                    mBind.p.setText(bloodOxygen.toString())
                }
            }

            "update_type_stress_stop_detect" -> {
                val value = event.data as Int
                GeoLogUtils.logDebug("UPDATE_TYPE_SPO2_DETECT=$value")
                // The stress value is also shown over 100, and equal repeats are skipped.
                if (value > 0 && lastStressValue != value) {
                    lastStressValue = value
                    mBind.i.setCenterStr(value.toString())
                    mBind.i.setPercent(value / 100f)
                    mBind.p.setText(value.toString())
                }
            }

            "end_type_temp_detect" -> {
                // Completes the temperature session and offers to save the final reading. The
                // dialog listener receives the value taken from this event, not lastTemperature.
                mBind.s.text = OSportApplication.getAppContext().resources.getString(StringRes.manual_complete)
                GeoLogUtils.logDebug("END_TYPE_TEMP_DETECT=")
                val temp = event.data as Float
                val commonDialog =
                    getDialog(getString(StringRes.reminder), getString(StringRes.save_manual_measure_value_tip))
                commonDialog.setOnClickBottomListener(SaveFloatValueListener(temp, commonDialog))
                commonDialog.show(
                    supportFragmentManager,
                    "END_TYPE",
                )
                mBind.b?.setImageResource(DrawableIds.level_bodytemp_plays)
                isMeasuring = false
                isRunning = false
                // Cancels the pending timeout so it cannot report a failure after a successful
                // end.
                mainHandler.removeCallbacks(timeoutRunnable)
            }

            "end_type_blood_glucose_detect" -> {
                mBind.s.text = OSportApplication.getAppContext().resources.getString(StringRes.manual_complete)
                GeoLogUtils.logDebug("END_TYPE_BLOOD_GLUCOSE_DETECT=")
                val bloodGlucose = event.data as Float
                val commonDialog =
                    getDialog(getString(StringRes.reminder), getString(StringRes.save_manual_measure_value_tip))
                commonDialog.setOnClickBottomListener(SaveFloatTimedListener(bloodGlucose, commonDialog))

                commonDialog.show(
                    supportFragmentManager,
                    "END_TYPE",
                )
                mBind.b?.setImageResource(DrawableIds.level_bloodglucose_play)
                isMeasuring = false
                isRunning = false
                mainHandler.removeCallbacks(timeoutRunnable)
            }

            "end_type_hr_detect" -> {
                GeoLogUtils.logDebug("END_TYPE_HR_DETECT=")
                val hrValue = event.data as Int
                // "DEVICE_YC" devices are stopped with type 0, while other devices are stopped
                // with the current manualType.
                if (deviceType == "DEVICE_YC") {
                    ManagerHolder.userManager.setRealTimeMeasure(0, false)
                } else {
                    ManagerHolder.userManager.setRealTimeMeasure(manualType, false)
                }
                // The save dialog appears only if a value exists. The event value is preferred and
                // the last live value is the fallback: an end event carrying 0 after a live
                // reading of 72 saves 72. With neither value, no dialog is shown.
                if (hrValue > 0 || lastHeartRate > 0) {
                    val commonDialog =
                        getDialog(getString(StringRes.reminder), getString(StringRes.save_manual_measure_value_tip))
                    commonDialog.setOnClickBottomListener(DeleteItemDialogListener(if (hrValue > 0) hrValue else lastHeartRate, commonDialog))
                    commonDialog.show(
                        supportFragmentManager,
                        "END_TYPE",
                    )
                }
                lastHeartRate = 0
                mBind.s.text = OSportApplication.getAppContext().resources.getString(StringRes.manual_complete)
                isMeasuring = false
                isRunning = false
                // Restores the start label and cancels the frame animation, in addition to
                // clearing the session flags.
                setDetectingState(false)
                mainHandler.removeCallbacks(timeoutRunnable)
            }

            "end_type_bp_detect" -> {
                mBind.s.text = OSportApplication.getAppContext().resources.getString(StringRes.manual_complete)
                GeoLogUtils.logDebug("END_TYPE_BP_DETECT=")
                // Nullable casts accept a null payload here; the save listener receives that null.
                val bloodPressure = event.data as String?
                val commonDialog =
                    getDialog(getString(StringRes.reminder), getString(StringRes.save_manual_measure_value_tip))
                commonDialog.setOnClickBottomListener(RangeInputDialogListener(commonDialog, bloodPressure))
                commonDialog.show(
                    supportFragmentManager,
                    "END_TYPE",
                )

                mBind.b?.setImageResource(DrawableIds.level_bloodglucose_play)
                isMeasuring = false
                isRunning = false
                mainHandler.removeCallbacks(timeoutRunnable)
                setDetectingState(false)
            }

            "end_type_spo2_detect" -> {
                mBind.s.text = OSportApplication.getAppContext().resources.getString(StringRes.manual_complete)
                GeoLogUtils.logDebug("END_TYPE_SPO2_DETECT=")
                val bloodOxygen = event.data as Int?
                val commonDialog =
                    getDialog(getString(StringRes.reminder), getString(StringRes.save_manual_measure_value_tip))
                commonDialog.setOnClickBottomListener(SaveNullableIntListener(bloodOxygen, commonDialog))
                commonDialog.show(
                    supportFragmentManager,
                    "END_TYPE",
                )
                // Reset only after the listener has captured bloodOxygen, so a new session starts
                // with no previous value.
                lastSpo2 = 0
                mBind.b?.setImageResource(DrawableIds.level_bloodglucose_play)
                setDetectingState(false)

                isMeasuring = false
                isRunning = false
                mainHandler.removeCallbacks(timeoutRunnable)
            }

            "end_type_blood_glucose_wearing_error" -> {
                // A wearing error shows a toast and resets the play icon without offering a save.
                showToast(OSportApplication.getAppContext().resources.getString(StringRes.measurement_error2))
                mBind.b?.setImageResource(DrawableIds.level_bloodglucose_play)
                isMeasuring = false
                isRunning = false
                mainHandler.removeCallbacks(timeoutRunnable)
            }

            "end_type_hr_wearing_error" -> {
                showToast(OSportApplication.getAppContext().resources.getString(StringRes.measurement_error2))
                mBind.b?.setImageResource(DrawableIds.level_heartrate_play)
                isMeasuring = false
                isRunning = false
                mainHandler.removeCallbacks(timeoutRunnable)
            }

            "END_TYPE_SETUP_FAILURE" -> {
                // Delivery already happens on the main thread, so runOnUiThread runs the task
                // immediately rather than queueing it.
                runOnUiThread(BackgroundTask(this, 7))
                isMeasuring = false
                isRunning = false
                mainHandler.removeCallbacks(timeoutRunnable)
            }

            "end_type_stress_stop_detect" -> {
                mBind.s.text = OSportApplication.getAppContext().resources.getString(StringRes.manual_complete)
                GeoLogUtils.logDebug("END_TYPE_SPO2_DETECT=")
                val bloodOxygen = event.data as Int?
                val commonDialog =
                    getDialog(getString(StringRes.reminder), getString(StringRes.save_manual_measure_value_tip))
                commonDialog.setOnClickBottomListener(SaveNullableIntTypeOneListener(bloodOxygen, commonDialog))
                commonDialog.show(
                    supportFragmentManager,
                    "END_TYPE",
                )
                // Reset after the listener is built, matching the SpO2 branch.
                lastStressValue = 0
                mBind.b?.setImageResource(DrawableIds.level_bloodglucose_play)

                isMeasuring = false
                isRunning = false
                mainHandler.removeCallbacks(timeoutRunnable)
                setDetectingState(false)
            }

            "update_type_body_composition" -> {
                // Any positive body-composition value fills i to 100%. The value is kept in
                // bodyCompositionValue.
                val bodyComposition = event.data as Float
                ChildTaskUtils.logFloat(bodyCompositionValue, "UPDATE_TYPE_SPO2_DETECT=")
                if (bodyComposition > 0) {
                    bodyCompositionValue = bodyComposition
                    mBind.i.setPercent(1f)
                }
            }

            "update_type_body__composition_pressure" -> {
                val bodyCompositionPressure = event.data as Int
                // Pressure is mapped over 100, so a payload of 45 gives a percent of 0.45.
                mBind.i.setPercent(bodyCompositionPressure / 100f)
            }

            "end_type_body_composition" -> {
                mBind.s.text = OSportApplication.getAppContext().resources.getString(StringRes.manual_complete)
                GeoLogUtils.logDebug("END_TYPE_BODY_COMPOSITION=")
                // The BodyComponent is stored in a Ref.ObjectRef holder that the report listener
                // receives. The non-null cast throws if the payload is null or of another type.
                val bloodOxygen = Ref.ObjectRef<Any?>()
                bloodOxygen.element = event.data as BodyComponent
                val commonDialog =
                    getDialog(getString(StringRes.reminder), getString(StringRes.save_manual_measure_value_tip))
                commonDialog.setOnClickBottomListener(OpenBodyCompositionReportListener(this, commonDialog, bloodOxygen))
                commonDialog.show(
                    supportFragmentManager,
                    "END_TYPE",
                )
                mBind.b?.setImageResource(DrawableIds.level_body_composition_play)
                isMeasuring = false
                isRunning = false
                mainHandler.removeCallbacks(timeoutRunnable)
            }

            "end_type_body_composition_error" -> {
                showToast(OSportApplication.getAppContext().resources.getString(StringRes.measurement_error2))
                mBind.b?.setImageResource(DrawableIds.level_body_composition_play)
                isMeasuring = false
                isRunning = false
                mainHandler.removeCallbacks(timeoutRunnable)
            }

            "update_type_hr_detect_end" -> {
                // Carries the final heart rate and ends the session at once. It applies the same
                // mode and repeat checks as the live update, but offers no save dialog.
                val hr = event.data as Int
                GeoLogUtils.logDebug("UPDATE_TYPE_HR_DETECT=$hr")
                if (manualType == 1) {
                    if (hr > 0 && lastHeartRate != hr) {
                        mBind.i.setCenterStr(hr.toString())
                        mBind.i.setPercent(hr.toFloat() / 200f)
                        mBind.g.setCurrX((hr.toFloat() / 191 * 100).toInt())
                        lastHeartRate = hr
                        mBind.p.setText(hr.toString())
                    }
                }
                mBind.s.text = OSportApplication.getAppContext().resources.getString(StringRes.manual_complete)
                isMeasuring = false
                isRunning = false
                setDetectingState(false)
                mainHandler.removeCallbacks(timeoutRunnable)
            }

            "update_type_bp_detect_end" -> {
                // Final blood pressure plus session end. It shows the text unconditionally, like
                // the live update.
                val bloodPressure = event.data as String
                GeoLogUtils.logDebug("UPDATE_TYPE_BP_DETECT=$bloodPressure")
                mBind.i.setCenterStr(bloodPressure)
                mBind.p.setText(bloodPressure)
                mBind.s.text = OSportApplication.getAppContext().resources.getString(StringRes.manual_complete)
                isMeasuring = false
                isRunning = false
                setDetectingState(false)
                mainHandler.removeCallbacks(timeoutRunnable)
            }

            "update_type_stress_stop_detect_end" -> {
                // Final stress value plus session end, keeping the same repeat guard as the live
                // message.
                val value = event.data as Int
                GeoLogUtils.logDebug("UPDATE_TYPE_SPO2_DETECT=$value")
                if (value > 0 && lastStressValue != value) {
                    lastStressValue = value
                    mBind.i.setCenterStr(value.toString())
                    mBind.i.setPercent(value / 100f)
                    mBind.p.setText(value.toString())
                }
                mBind.s.text = OSportApplication.getAppContext().resources.getString(StringRes.manual_complete)
                isMeasuring = false
                isRunning = false
                setDetectingState(false)
                mainHandler.removeCallbacks(timeoutRunnable)
            }

            "update_type_spo2_detect_end" -> {
                // Final SpO2 plus session end. lastSpo2 keeps the shown value because this branch
                // does not reset it.
                val bloodOxygen = event.data as Int
                GeoLogUtils.logDebug("UPDATE_TYPE_SPO2_DETECT=$bloodOxygen")
                if (bloodOxygen > 0 && lastSpo2 != bloodOxygen) {
                    lastSpo2 = bloodOxygen
                    mBind.i.setCenterStr(bloodOxygen.toString())
                    mBind.i.setPercent(bloodOxygen / 100f)
                    mBind.p.setText(bloodOxygen.toString())
                }
                mBind.s.text = OSportApplication.getAppContext().resources.getString(StringRes.manual_complete)
                isMeasuring = false
                isRunning = false
                setDetectingState(false)
                mainHandler.removeCallbacks(timeoutRunnable)
            }

            "update_type_hrv_detect_end" -> {
                // HRV is shown only in mode 15 and only when it changes. It is mapped against 200:
                // a value of 60 gives a percent of 0.3 and an x position of 30.
                val hrvValue = event.data as Int
                GeoLogUtils.logDebug("UPDATE_TYPE_HRV_DETECT=$hrvValue")
                if (manualType == 15) {
                    if (hrvValue > 0 && lastHrvValue != hrvValue) {
                        mBind.i.setCenterStr(hrvValue.toString())
                        mBind.i.setPercent(hrvValue.toFloat() / 200f)
                        mBind.g.setCurrX((hrvValue.toFloat() / 200 * 100).toInt())
                        lastHrvValue = hrvValue
                        mBind.p.setText(hrvValue.toString())
                    }
                }
                mBind.s.text = OSportApplication.getAppContext().resources.getString(StringRes.manual_complete)
                isMeasuring = false
                isRunning = false
                setDetectingState(false)
                mainHandler.removeCallbacks(timeoutRunnable)
            }

            "end_type_hrv_stop_detect" -> {
                mBind.s.text = OSportApplication.getAppContext().resources.getString(StringRes.manual_complete)
                GeoLogUtils.logDebug("END_TYPE_HRV_STOP_DETECT=")
                // A save dialog is offered only if a positive HRV value was recorded during the
                // session. Either way, the icon, flags, timeout and detecting state are reset.
                if (lastHrvValue > 0) {
                    val commonDialog =
                        getDialog(
                            getString(StringRes.reminder),
                            getString(StringRes.save_manual_measure_value_tip),
                        )

                    commonDialog.setOnClickBottomListener(SaveFieldOThenResetListener(this@BelriDexActivity, commonDialog))
                    commonDialog.show(
                        supportFragmentManager,
                        "END_TYPE",
                    )
                }
                mBind.b?.setImageResource(DrawableIds.level_bloodglucose_play)
                isMeasuring = false
                isRunning = false
                mainHandler.removeCallbacks(timeoutRunnable)
                setDetectingState(false)
            }

            "end_type_emo_breath_stop_detect" -> {
                mBind.s.text = OSportApplication.getAppContext().resources.getString(StringRes.manual_complete)
                GeoLogUtils.logDebug("END_TYPE_EMO_BREATH_DETECT=")
                // A save dialog is offered if either the emotion value or the breathing rate is
                // positive.
                if (emotionValue > 0 || breathRate > 0) {
                    val commonDialog =
                        getDialog(
                            getString(StringRes.reminder),
                            getString(StringRes.save_manual_measure_value_tip),
                        )
                    commonDialog.setOnClickBottomListener(ResetCountDialogListener(this@BelriDexActivity, commonDialog))
                    commonDialog.show(
                        supportFragmentManager,
                        "END_TYPE",
                    )
                }
                mBind.b?.setImageResource(DrawableIds.level_bloodglucose_play)
                isMeasuring = false
                isRunning = false
                mainHandler.removeCallbacks(timeoutRunnable)
                setDetectingState(false)
            }

            "update_type_hrv_stop_detect" -> {
                // Only the text and g's x position change here. Integer division halves the value,
                // so 65 gives 32.
                val hrvValue = event.data as Int
                GeoLogUtils.logDebug("UPDATE_TYPE_HRV_STOP_DETECT=$hrvValue")
                if (hrvValue > 0 && lastHrvValue != hrvValue) {
                    if (manualType == 15) {
                        lastHrvValue = hrvValue
                        mBind.p.setText(hrvValue.toString())
                        mBind.g.setCurrX((hrvValue / 2))
                    }
                }
            }

            "update_type_emo_breath_stop_detect" -> {
                // For example, "16/72" gives a slash index of 2, a breathing rate of 16 and an
                // emotion value of 72. A payload without a slash makes substring throw, and a
                // non-numeric part makes toInt throw.
                val emoBreathValue = event.data as String
                // Payload is "breathRate/emotion"
                val stat = emoBreathValue.indexOf("/")
                val breaths = emoBreathValue.substring(0, stat)
                // Both fields are updated whatever the mode; the screen shows only the one that
                // belongs to the current mode.
                breathRate = breaths.toInt()
                emotionValue = emoBreathValue.substring(stat + 1).toInt()

                GeoLogUtils.logDebug(
                    "UPDATE_TYPE_EMO_BREATH_STOP_DETECT= $stat $breathRate $emotionValue",
                )
                when (manualType) {
                    16 -> {
                        mBind.p.setText(emotionValue.toString())
                        // The emotion value is used directly as the x position.
                        mBind.g.setCurrX(emotionValue)
                    }

                    18 -> {
                        mBind.p.setText(breathRate.toString())
                        // The breathing rate is scaled by 2.5, so 16 breaths gives an x position
                        // of 40.
                        mBind.g.setCurrX((breathRate * 2.5).toInt())
                    }

                    else -> {
                    }
                }
            }

            else -> {
            }
        }
    }


    /**
     * Mode 11 redraws height and weight each time the screen returns to the front, so profile
     * edits made while it was paused appear. The unit fields are not re-read.
     */
    override fun onResume() {
        super.onResume()
        if (manualType == 11) {
            updateHeightDisplay()
            updateWeightDisplay()
        }
    }

    /**
     * Created by setDetectingState(true) and used by stopAnimation to cancel the posted tick task.
     */
    var animationHandler: Handler? = null
    var animationRunnable: BelriDexTickTask? = null
    var isAnimating = false

    /**
     * The early return makes repeated calls harmless. The elvis branch logs when either the
     * handler or the runnable is null, because the inner let then yields null.
     */
    fun stopAnimation() {
        if (!isAnimating) return
        isAnimating = false

        animationHandler?.let { handler ->
            animationRunnable?.let { runnable ->
                handler.removeCallbacks(runnable)
            }
        } ?: GeoLogUtils.logDebugTagged("Animation", "Handler or Runnable not initialized!")
    }


    /**
     * Unregistering stops bus delivery to a destroyed activity, and stopAnimation removes the
     * posted tick task so it stops running after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)


        stopAnimation()

    }

    override fun getLayoutId() = LayoutIds.activity_manual_detection

    companion object {
        /**
         * Fallback for a missing "ManualType" extra. No branch in initView matches it, so the
         * layout stays as inflated.
         */
        const val DEFAULT_MODE = 0
    }
}
