/*
 * Shows one body-composition measurement as a report screen. It styles the toolbar and labels from
 * the current theme, then fills value and status texts when an EventMessage tagged
 * "type_body_composition_date" arrives carrying a BodyCompositionModel. initView subscribes the
 * activity to the event bus and onDestroy unsubscribes it, so onGetEvent can only update views
 * between those two calls. Profile weight and height are converted for display according to unit
 * preferences read into fields at construction, and each body metric is sorted into a status band
 * by fixed thresholds. Clicks on the metric icons show or hide a single detail panel.
 */
package com.dradanor.orunningplus.function.bodyComposition

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import com.dradanor.orunningplus.utils.DecimalFormats
import com.just.agentweb.R
import com.dradanor.db.model.BodyCompositionModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.databinding.ActivityBodyCompositionHistoryDetailsBinding
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import event.EventMessage
import java.text.DecimalFormat
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes

/**身体成分历史报告*/
class BodyCompositionHistoryReportActivity : BaseActivity<ActivityBodyCompositionHistoryDetailsBinding>(),
    View.OnClickListener {
    /**
     * Profile weight captured at construction. For pound and stone display, onGetEvent converts
     * this field in place, so after an event it holds the converted value rather than the profile
     * value.
     */
    var weight = ManagerHolder.settingsManager.userInfo.weight
    /**
     * Profile height, read once and treated as centimetres by the height text in onGetEvent, which
     * divides by 30.48 per foot and 2.54 per inch for the imperial form.
     */
    val height = ManagerHolder.settingsManager.userInfo.height
    /**
     * Weight unit preference, 0 when unset: 0 means kilograms, 1 pounds and 2 stone. It indexes
     * the three-entry list in getWeightUnitLabel, so only 0 to 2 work there, while the when blocks
     * send any other value to the kilogram branch.
     */
    val typeTemp = SharedPrefsUtils.getInt("CURR_UNIT_WEIGHT", 0)
    /**
     * Height unit preference, 0 when unset. It indexes the two-entry unit array in onGetEvent (0
     * centimetres, 1 feet and inches), so any other value throws when the height text is built.
     */
    val typeTempHeight = SharedPrefsUtils.getInt("CURR_UNIT_HEIGHT", 0)
    /**
     * Unit suffix for the BMI value, rewritten from typeTemp on every matching event before it is
     * shown in tvBodyUnit.
     */
    var typeBode: String = "kg/㎡"
    override fun getLayoutId(): Int = LayoutIds.activity_body_composition_history_details

    /**
     * Nothing is loaded here; every report value comes from the event that onGetEvent receives.
     */
    override fun initData() {

    }

    /**
     * Sends clicks from the five metric icons and the record title to onClick, which shows the
     * detail panel for the BMI icon and hides it for the other views.
     */
    override fun initInfo() {
        mBind.ivBodyCompositionBmis.setOnClickListener(this)
        mBind.ivBodyCompositionBodyFat.setOnClickListener(this)
        mBind.ivBodyCompositionMuscle.setOnClickListener(this)
        mBind.ivBodyCompositionMusclePro.setOnClickListener(this)
        mBind.ivBodySkeletalMuscleRate.setOnClickListener(this)
        mBind.recordTitle.setOnClickListener(this)

    }


    /**
     * Sets up the toolbar, subscribes to the event bus and applies theme colors. All text-color
     * and record-title work is skipped when the theme has no globalTextColor, but the back-arrow
     * tint, the sex label and the fixed resource colors below run for every theme.
     */
    override fun initView() {
        initToolbar(
            mBind.includeToolbar,
            ShareUtils.getAppString(StringRes.body_composition_report), true
        )
        // Lets onGetEvent receive the report data; unregisterEventBus in onDestroy undoes this.
        registerEventBus(this)
        if (getThemeColor()?.globalTextColor != null) {
            val isThemeEnabled = ThemeSettings.instance.isEnabled()
            // Nav colors apply to any theme not named "white", and also to the white theme when
            // ThemeSettings reports theming disabled. For example, a "white" theme with theming
            // enabled keeps the layout's own toolbar colors.
            if ((getThemeColor()?.themeName != "white") || !isThemeEnabled) {
                val navBackColor = getThemeColor()?.navBackColor
                // A null or empty color string falls back to white. A non-empty string that
                // Color.parseColor cannot read throws IllegalArgumentException.
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(
                    if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)) Color.parseColor(navBackColor)
                    else Color.WHITE
                )
                val navTextColor = getThemeColor()?.navTextColor
                mBind.includeToolbar.tvTitle.setTextColor(
                    if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) Color.parseColor(navTextColor)
                    else Color.WHITE
                )
            }
        //        重新设置字体颜色
        mBind.tvBoneMass.setTextColor(
            CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
        )
        // Each label here gets the same globalTextColor string through
        // CommonUtils.parseColorOrDefault, so all value, state and heading texts share one color.
        mBind.tvHeight.setTextColor(
            CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
        )
        mBind.tvDetailsWeight.setTextColor(
            CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
        )
        mBind.tvBodyCompositionBmisValue.setTextColor(
            CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
        )
        mBind.tvBodyCompositionMusclePValue.setTextColor(
            CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
        )
        mBind.tvFfm.setTextColor(
            CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
        )
        mBind.tvMuscleRate.setTextColor(
            CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
        )
        mBind.tvSubcutaneousFat.setTextColor(
            CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
        )
        mBind.tvBodyWater.setTextColor(
            CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
        )
        mBind.tvProteinMass.setTextColor(
            CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
        )
        mBind.tvBodySkeletalMuscleValue.setTextColor(
            CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
        )
        mBind.tvSkeletalMuscleRate.setTextColor(
            CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
        )
        mBind.tvBmiState.setTextColor(
            CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
        )
        mBind.tvBodyFatState.setTextColor(
            CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
        )
        mBind.tvFfmState.setTextColor(
            CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
        )
        mBind.tvMuscleState.setTextColor(
            CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
        )
        mBind.tvBasalMetabolismState.setTextColor(
            CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
        )
        mBind.tvProteinState.setTextColor(
            CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
        )
        mBind.tvSkeletalMuscleState.setTextColor(
            CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
        )
        mBind.tvBoneMassState.setTextColor(
            CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
        )
        mBind.tvSubcutaneousFatState.setTextColor(
            CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
        )
        mBind.tvBodyWaterState.setTextColor(
            CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
        )
        mBind.tvBodyUnit.setTextColor(
            CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
        )
        mBind.tlRecord.setTextColor(
            CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
        )
        mBind.reportRecord.setTextColor(
            CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
        )
        mBind.tvWarmingTips.setTextColor(
            CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
        )
        mBind.tvBodyCompositionVisceralFatTilt.setTextColor(
            CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
        )
        mBind.tvBodyCompositionSubcutaneousFatTilt.setTextColor(
            CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
        )
        mBind.tvBodyCompositionProfeinTilt.setTextColor(
            CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
        )
        mBind.tvBodyCompositionSkeletalTilt.setTextColor(
            CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor)
        )
        // The sex label follows the same theme text color as the report values.
        mBind.tvUploadDetailsSex.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))

        // Exactly two colors give a gradient. A null list has a null size, fails the check and
        // passes null to parseColorOrDefault. A list of one, three or more colors uses only its
        // first entry as a solid color, and an empty list makes get(0) throw.
        if (getBackGroundColorLists()?.size == 2 ){
            val startColor = CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0))
            val endColor = CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
            val gradientColors = intArrayOf(startColor, endColor)
            // LEFT_RIGHT places the first color at the left edge and the second at the right.
            val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors)
            mBind.recordTitle.background = gradientDrawable
        }else{
            mBind.recordTitle.setBackgroundColor(
                CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0))
            )

        }
        }
        // Sits outside the globalTextColor block, so it runs for every theme. If getThemeColor()
        // returns null, both comparisons pass with null and the isEmpty fallback tints the back
        // arrow white.
        if (getThemeColor()?.navImageColor != ""){
            if (getThemeColor()?.themeName != "white"){
                //设置导航图片颜色
                val navImageColor = getThemeColor()?.navImageColor
                mBind.includeToolbar.ivBack.setColorFilter(
                    if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) Color.parseColor(navImageColor)
                    else Color.WHITE
                )
            }

        }
        // sex indexes strSex, where 0 is female and 1 is male. Any other value throws
        // ArrayIndexOutOfBoundsException.
        val sex: Int = ManagerHolder.settingsManager.userInfo.sex
        val strSex = arrayOf(
            ShareUtils.getAppString(StringRes.profile_female),
            ShareUtils.getAppString(StringRes.profile_male)
        )
        mBind.tvUploadDetailsSex.text = strSex[sex]
        // All metric heading labels share toolbarTabSelected, while the value labels further down
        // each get their own color resource. None of these depend on the theme.
        mBind.tvBodyCompositionBmisTilt.setTextColor(
            ShareUtils.getResColor(
                ColorRes.toolbarTabSelected
            )
        )
        mBind.tvBodyCompositionHeightTilt.setTextColor(
            ShareUtils.getResColor(
            ColorRes.toolbarTabSelected
        )
        )
        mBind.tvBodyCompositionBodyFatTile.setTextColor(
            ShareUtils.getResColor(
            ColorRes.toolbarTabSelected
        )
        )
        mBind.tvBodyCompositionMazleTilt.setTextColor(
            ShareUtils.getResColor(
                ColorRes.toolbarTabSelected
            )
        )
        mBind.tvBodyCompositionBodyWeightTilt.setTextColor(
            ShareUtils.getResColor(
                ColorRes.toolbarTabSelected
            )
        )
        mBind.tvBodyCompositionBodywaterTilt.setTextColor(
            ShareUtils.getResColor(
                ColorRes.toolbarTabSelected
            )
        )
        mBind.tvBodyCompositionBodyProteinTilt.setTextColor(
            ShareUtils.getResColor(
                ColorRes.toolbarTabSelected
            )
        )
        mBind.ivBodyCompositionBodyFat.setTextColor(
            ShareUtils.getResColor(
                ColorRes.green_heart_color
            )
        )
        mBind.tvBodyCompositionHeightValue.setTextColor(
            ShareUtils.getResColor(
                ColorRes.yellow_heart_color
            )
        )
        mBind.tvBodyCompositionVisceralFatValue.setTextColor(
            ShareUtils.getResColor(
                ColorRes.blue_heart_color
            )
        )
        mBind.tvBodyCompositionProfeinValue.setTextColor(
            ShareUtils.getResColor(
                ColorRes.colorSportRunInDoor
            )
        )
        mBind.tvBodyCompositionBodyProteinValue.setTextColor(
            ShareUtils.getResColor(
                ColorRes.ecg_line_clolor
            )
        )
        mBind.tvBodyCompositionBodyFatValue.setTextColor(
            ShareUtils.getResColor(
                ColorRes.distance_deep_green
            )
        )
        mBind.tvBodyCompositionBodywaterValue.setTextColor(
            ShareUtils.getResColor(
                ColorRes.dial_design_yellow
            )
        )
        mBind.tvBodyCompositionMazleValue.setTextColor(
            ShareUtils.getResColor(
                ColorRes.manual_temp
            )
        )
        mBind.tvBodyCompositionSkeletalValue.setTextColor(
            ShareUtils.getResColor(
                ColorRes.colorSportHiking
            )
        )
        mBind.tvBodyCompositionSubcutaneousFatValue.setTextColor(
            ShareUtils.getResColor(
                ColorRes.colorSportWalk
            )
        )

    }

    /**
     * Only the BMI icon makes the panel visible. Every other registered view, the record title
     * included, sets it INVISIBLE, which keeps its layout space, unlike GONE.
     */
    override fun onClick(v: View) {
        if (v.id == ViewIds.iv_body_composition_bmis) {
            LogUtils.d("输出rl_Long_body_composition")
            mBind.rlLongBodyComposition.visibility = View.VISIBLE
            return
        }
        mBind.rlLongBodyComposition.visibility = View.INVISIBLE
    }

    /**
     * Pairs with registerEventBus in initView, so no event reaches this activity's views after it
     * is destroyed.
     */
    override fun onDestroy(){
        super.onDestroy()
        unregisterEventBus(this)
    }
    /**
     * Declared sticky with ThreadMode.POSTING. POSTING runs the handler on the thread that posts,
     * so the view writes below need the event posted from the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onGetEvent(event: EventMessage) {
        // Events with any other tag are ignored.
        if (event.tag.equals("type_body_composition_date")) {
            // The cast throws if data holds another type or is null.
            val bodyCompositionModelData: BodyCompositionModel =
                event.data as BodyCompositionModel
            LogUtils.d("显示身体成分报表  " + bodyCompositionModelData)
            // The first two of these raw values stay on screen. The four after them are
            // overwritten further down with formatted text plus a unit label.
            mBind.tvBodyCompositionBmisTilt.text=""+bodyCompositionModelData.basalMetabolicRate
            mBind.tvBodyCompositionBodyFatTile.text=""+bodyCompositionModelData.bodyFatRate
            mBind.tvBoneMass.text=""+bodyCompositionModelData.boneMass
            mBind.tvBodyCompositionBodyProteinTilt.text=""+bodyCompositionModelData.proteinMass
            mBind.tvBodyCompositionBodyWeightTilt.text=""+bodyCompositionModelData.boneMass
            mBind.tvBodyCompositionBodywaterTilt.text=""+bodyCompositionModelData.bodyWater


            // The BMI suffix follows the weight unit: 1 gives pounds, 2 gives stone, and any other
            // value gives kilograms.
            when (typeTemp) {
                1 -> {
                    typeBode="lbs/㎡"
                }
                2 -> {
                    typeBode="st/㎡"
                }
                else -> {
                    typeBode="kg/㎡"
                }
            }
            mBind.tvBodyUnit.text = typeBode
            // BMI bands, each upper bound exclusive: below 18.5 gives state1, below 24 normal,
            // below 28 state3, otherwise state4. For example, bmi 24.0 fails the first two checks
            // and passes the third, so it shows state3.
            if (bodyCompositionModelData.bmi < 18.5) {
                mBind.tvBmiState.setText(OSportApplication.context.getString(StringRes.user_par_state1))
            } else if (bodyCompositionModelData.bmi < 24) {
                mBind.tvBmiState.setText(OSportApplication.context.getString(StringRes.temp_nomal))
            } else if (bodyCompositionModelData.bmi < 28) {
                mBind.tvBmiState.setText(OSportApplication.context.getString(StringRes.user_par_state3))
            } else {
                mBind.tvBmiState.setText(OSportApplication.context.getString(StringRes.user_par_state4))
            }
//        检测是否是女还是男
            if (ManagerHolder.settingsManager.userInfo.sex == 0) {
                // Sex 0 uses the bands 25, 31 and 39. For example, a body fat rate of 22.0 shows
                // state1 here, but state3 in the branch below.
                if (bodyCompositionModelData.bodyFatRate < 25) {
                    mBind.tvBodyFatState.setText(OSportApplication.context.getString(StringRes.user_par_state1))
                } else if (bodyCompositionModelData.bodyFatRate < 31) {
                    mBind.tvBodyFatState.setText(OSportApplication.context.getString(StringRes.temp_nomal))
                } else if (bodyCompositionModelData.bodyFatRate < 39) {
                    mBind.tvBodyFatState.setText(OSportApplication.context.getString(StringRes.user_par_state3))

                } else {
                    mBind.tvBodyFatState.setText(OSportApplication.context.getString(StringRes.user_par_state4))
                }
            } else {
                // Any sex value other than 0 uses the lower bands 17, 22 and 29.
                if (bodyCompositionModelData.bodyFatRate < 17) {
                    mBind.tvBodyFatState.setText(OSportApplication.context.getString(StringRes.user_par_state1))
                } else if (bodyCompositionModelData.bodyFatRate < 22) {
                    mBind.tvBodyFatState.setText(OSportApplication.context.getString(StringRes.temp_nomal))
                } else if (bodyCompositionModelData.bodyFatRate < 29) {
                    mBind.tvBodyFatState.setText(OSportApplication.context.getString(StringRes.user_par_state3))
                } else {
                    mBind.tvBodyFatState.setText(OSportApplication.context.getString(StringRes.user_par_state4))
                }
            }
//肌肉
            if (bodyCompositionModelData.muscleRate < 68.1) {
                // Muscle rate has three bands, and its top band shows "good" instead of state4.
                mBind.tvMuscleState.setText(OSportApplication.context.getString(StringRes.user_par_state1))
            } else if (bodyCompositionModelData.muscleRate < 84.8) {
                mBind.tvMuscleState.setText(OSportApplication.context.getString(StringRes.temp_nomal))
            } else {
                mBind.tvMuscleState.setText(OSportApplication.context.getString(StringRes.good))
            }
//皮质下
            if (bodyCompositionModelData.subcutaneousFat < 8.6) {
                // Subcutaneous fat bands: below 8.6 gives state1, below 16.7 normal, otherwise
                // good.
                mBind.tvSubcutaneousFatState.setText(OSportApplication.context.getString(StringRes.user_par_state1))
            } else if (bodyCompositionModelData.subcutaneousFat < 16.7) {
                mBind.tvSubcutaneousFatState.setText(OSportApplication.context.getString(StringRes.temp_nomal))
            } else {
                mBind.tvSubcutaneousFatState.setText(OSportApplication.context.getString(StringRes.good))
            }
//骨骼
            if (bodyCompositionModelData.boneMass < 2.9) {
                // Bone mass bands are 2.9 and 3.7. A value of exactly 3.7 already counts as good.
                mBind.tvBoneMassState.setText(OSportApplication.context.getString(StringRes.user_par_state1))
            } else if (bodyCompositionModelData.boneMass < 3.7) {
                mBind.tvBoneMassState.setText(OSportApplication.context.getString(StringRes.temp_nomal))
            } else {
                mBind.tvBoneMassState.setText(OSportApplication.context.getString(StringRes.good))
            }
            //蛋白
            if (bodyCompositionModelData.proteinProportion < 14.1) {
                // Banded on proteinProportion, not proteinMass, using bounds of 14.1 and 17.7.
                mBind.tvProteinState.setText(OSportApplication.context.getString(StringRes.user_par_state1))
            } else if (bodyCompositionModelData.proteinProportion < 17.7) {
                mBind.tvProteinState.setText(OSportApplication.context.getString(StringRes.temp_nomal))
            } else {
                mBind.tvProteinState.setText(OSportApplication.context.getString(StringRes.good))
            }
            //基础代谢
            if (bodyCompositionModelData.basalMetabolicRate < 1619) {
                // Basal metabolic rate has only two bands: below 1619 gives state1, and everything
                // else gives good, with no normal state.
                mBind.tvBasalMetabolismState.setText(OSportApplication.context.getString(StringRes.user_par_state1))
            } else {
                mBind.tvBasalMetabolismState.setText(OSportApplication.context.getString(StringRes.good))
            }

            // Skeletal muscle rate bands are 25 and 35.
            if (bodyCompositionModelData.skeletalMuscleRate < 25) {
                mBind.tvSkeletalMuscleState.setText(OSportApplication.context.getString(StringRes.user_par_state1))
            } else if (bodyCompositionModelData.skeletalMuscleRate < 35) {
                mBind.tvSkeletalMuscleState.setText(OSportApplication.context.getString(StringRes.temp_nomal))
            } else {
                mBind.tvSkeletalMuscleState.setText(OSportApplication.context.getString(StringRes.good))
            }
            // Body water bands are 53.4 and 66.6. FFM below reuses the same two bounds.
            if (bodyCompositionModelData.bodyWater < 53.4) {
                mBind.tvBodyWaterState.setText(OSportApplication.context.getString(StringRes.user_par_state1))
            } else if (bodyCompositionModelData.bodyWater < 66.6) {
                mBind.tvBodyWaterState.setText(OSportApplication.context.getString(StringRes.temp_nomal))
            } else {
                mBind.tvBodyWaterState.setText(OSportApplication.context.getString(StringRes.good))
            }
            //皮质下
            if (bodyCompositionModelData.subcutaneousFat < 8.6) {
                mBind.tvSubcutaneousFatState.setText(OSportApplication.context.getString(StringRes.user_par_state1))
            } else if (bodyCompositionModelData.subcutaneousFat < 16.7) {
                mBind.tvSubcutaneousFatState.setText(OSportApplication.context.getString(StringRes.temp_nomal))
            } else {
                mBind.tvSubcutaneousFatState.setText(OSportApplication.context.getString(StringRes.good))
            }
            if (bodyCompositionModelData.FFM < 53.4) {
                mBind.tvFfmState.setText(OSportApplication.context.getString(StringRes.user_par_state1))
            } else if (bodyCompositionModelData.FFM < 66.6) {
                mBind.tvFfmState.setText(OSportApplication.context.getString(StringRes.temp_nomal))
            } else {
                mBind.tvFfmState.setText(OSportApplication.context.getString(StringRes.good))
            }

            // 身高文本,英制时显示为 英尺'英寸"
            var bmiStr: String = height.toString()
            // Reads the height preference again here, while the unit label later in this method
            // uses the typeTempHeight field. Both default to 0.
            if (SharedPrefsUtils.getInt("CURR_UNIT_HEIGHT", 0) == 1) {
                // Inches left over after whole feet. For example, 175 cm gives 175 % 30.48 = 22.6,
                // and 22.6 / 2.54 ≈ 8.90, which the "#0" format rounds to 9, so the text is 5'9".
                val remainder: Float = height % 30.48f / 2.54f
                val remainderInt: Double =
                    remainder.toDouble()
                // Two branches catch remainders near 10 and 12 inches. A remainder above 9.9 and
                // below 10 gives feet'10, and one above 11.5 rolls over to the next foot: 182 cm
                // leaves 29.6 / 2.54 ≈ 11.65, so it shows 6'0. Neither branch adds the inch mark.
                bmiStr = if (remainderInt > 9.9 && remainder < 10) {
                    ((height / 30.48f).toInt()).toString() + "'" + "10"
                } else if (remainderInt > 11.5) {
                    ((height / 30.48f).toInt() + 1).toString() + "'" + "0"
                } else {
                    "" + (height / 30.48f).toInt() + "'" + DecimalFormat("#0").format(
                        remainder
                    ).toInt() + "\""
                }
            }

            // The weight text is built from the weight field according to typeTemp. The label
            // comes from getWeightUnitLabel.
            when (typeTemp) {
                1 -> {
                    // Pounds from kilograms, rounded to one decimal. For example, 70 × 2.2045856 ≈
                    // 154.32, which shows as 154.3.
                    weight *= 2.2045856f
                    weight = DecimalFormats.round(weight, "0.0")
                    mBind.tvDetailsWeight.text = "$weight ${getWeightUnitLabel()}"
                }
                // Stone display writes whole stones (14 lb each) before the point and leftover
                // pounds after it. One-digit leftovers are divided by 10 and two-digit leftovers
                // by 100. For example, 80 kg ≈ 176.37 lb leaves 8.37, so 12 + 0.837 rounds to
                // 12.8, meaning 12 st 8 lb.
                2 -> {
                    weight *= 2.2045856f
                    val remainder: Float = weight % 14
                    if (remainder.toString().toFloat() > 9 || remainder.toString().toFloat() < -9) {
                        // Two-digit example: 63 kg ≈ 138.89 lb leaves 12.89, so 9 + 0.1289 rounds
                        // with "0.00" to 9.13.
                        weight = (weight - weight % 14) / 14 + weight % 14 / 100
                        weight = DecimalFormats.round(weight, "0.00")
                    } else {
                        weight = (weight - weight % 14) / 14 + weight % 14 / 10
                        weight = DecimalFormats.round(weight, "0.0")
                    }

                    mBind.tvDetailsWeight.text = "$weight ${getWeightUnitLabel()}"
                    // Whole stones are recomputed from the profile weight, not from the weight
                    // field that was just converted.
                    val weightFloat: Float =
                        ManagerHolder.settingsManager.userInfo.weight * 2.2045856f
                    val weightInt: Int = ((weightFloat - weightFloat % 14) / 14).toInt()
                    // For a two-digit leftover, a value below 11 shows as weightInt.10 and a value
                    // above 13 rolls to the next stone with .0. From 11 to 13 the text set above
                    // stays, so 63 kg still shows 9.13. These override texts put no space before
                    // the label.
                    if (remainder.toString().toFloat() > 9 || remainder.toString().toFloat() < -9) {
                        if (remainder < 11) {
                            mBind.tvDetailsWeight.text = "$weightInt.10${getWeightUnitLabel()}"
                        }
                        if (remainder > 13) {
                            mBind.tvDetailsWeight.text = "${weightInt + 1}.0${getWeightUnitLabel()}"
                        }
                    }
                }
                else -> {
                    // Kilograms, and any unlisted typeTemp value, are rounded to one decimal
                    // without conversion.
                    weight = DecimalFormats.round(weight, "0.0")
                    mBind.tvDetailsWeight.text = "$weight ${getWeightUnitLabel()}"
                }

            }
            // The height unit comes from typeTempHeight: 0 gives centimetres and 1 gives feet and
            // inches.
            mBind.tvHeight.text="$bmiStr${arrayOf(
                OSportApplication.context.getString(StringRes.sport_unit_cm),
                OSportApplication.context.getString(StringRes.ftin)
              ).asList().get(typeTempHeight)}"
            // The BMI value gets no unit suffix, because its unit is shown separately in
            // tvBodyUnit.
            mBind.tvBodyCompositionBmisValue.text=ShareUtils.formatWeight( bodyCompositionModelData.bmi)
            // Each of these figures goes through ShareUtils.formatWeight and gets
            // getWeightUnitLabel() appended, so the suffix follows typeTemp. The model values
            // themselves are not converted the way the profile weight is.
            mBind.tvBodyCompositionBodyWeightTilt.text=
                ShareUtils.formatWeight(bodyCompositionModelData.boneMass) + getWeightUnitLabel()
            mBind.tvBodyCompositionBodywaterTilt.text=
                ShareUtils.formatWeight(bodyCompositionModelData.bodyWater) + getWeightUnitLabel()
            mBind.tvBodyCompositionBodyProteinTilt.text=
                ShareUtils.formatWeight(bodyCompositionModelData.proteinMass)+getWeightUnitLabel()
            mBind.tvBoneMass.text=
                ShareUtils.formatWeight( bodyCompositionModelData.boneMass)+getWeightUnitLabel()
            mBind.tvFfm.text=ShareUtils.formatWeight( bodyCompositionModelData.FFM) + getWeightUnitLabel()
            mBind.tvMuscleRate.text=
                ShareUtils.formatWeight( bodyCompositionModelData.muscleRate) + getWeightUnitLabel()
            mBind.tvSubcutaneousFat.text=
                ShareUtils.formatWeight( bodyCompositionModelData.subcutaneousFat)+ getWeightUnitLabel()
            mBind.tvBodyWater.text=
                 ShareUtils.formatWeight( bodyCompositionModelData.bodyWater) + getWeightUnitLabel()
            mBind.tvProteinMass.text=
                 ShareUtils.formatWeight( bodyCompositionModelData.proteinMass)+ getWeightUnitLabel()
            mBind.tvSkeletalMuscleRate.text=
                 ShareUtils.formatWeight( bodyCompositionModelData.skeletalMuscleRate) + getWeightUnitLabel()
            // Both values are shown as raw concatenations, without formatting or a unit.
            mBind.tvBodySkeletalMuscleValue.text=""+ bodyCompositionModelData.basalMetabolicRate
            mBind.tvBodyCompositionMusclePValue.text=""+ bodyCompositionModelData.bodyFatRate

        }
    }

    /**
     * Builds the label list on every call and indexes it with typeTemp, so a preference outside 0
     * to 2 throws IndexOutOfBoundsException. Index 2 is a literal "st" rather than a string
     * resource.
     */
    fun getWeightUnitLabel(): String {
        val weightUnitStrs = listOf(
            OSportApplication.context.getString(StringRes.kg),      // 0: 公斤
            OSportApplication.context.getString(StringRes.lb), // 1: 磅
            "st"                       // 2: 石
        )
        return weightUnitStrs[typeTemp]
    }


}
