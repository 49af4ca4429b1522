/*
 * Shows the user's daily goals for steps, distance, calories and sleep, and opens an options
 * picker to change any one of them. initView copies the current UserInfoModel into the rows and
 * wires each row to GoalOptionClickListener with index 0 to 3. It then applies theme colors and
 * sets primaryColor and dateTextColor, which showOptionsPicker reads later to style the picker.
 * Distances go through formatDistance for display, based on the CURR_UNIT preference.
 */
package com.dradanor.orunningplus.function.goal

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.just.agentweb.R
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityGoalBinding
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import com.dradanor.orunningplus.utils.getStringRes
import com.dradanor.orunningplus.view.pickerView.builder.OptionsPickerBuilder
import app.goal.GoalOptionClickListener
import app.goal.GoalPickedListener
import res.StringRes
import java.util.ArrayList
import java.util.Locale
import kotlin.jvm.internal.Ref

class GoalActivity : BaseActivity<ActivityGoalBinding>() {
    /**
     * These are copies of the user's goals, taken in initView. sleepGoal keeps the raw minutes,
     * not the hours shown on screen.
     */
    private var stepsGoal = 0
    private var distanceGoal = 0f
    private var calorieGoal = 0f
    private var sleepGoal = 0
    @JvmField val stepsUnit: String = getStringRes(StringRes.steps_unit)
    /**
     * The label is chosen once, when the activity object is built. A CURR_UNIT of 0 gives the km
     * label and any other value gives the imperial label, so a unit change only shows up in a new
     * instance.
     */
    private val distanceUnit: String =
        if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0) getStringRes(
            StringRes.kmdistanceunit
        ) else getStringRes(StringRes.imdistanceunit)
    private val caloriesUnit: String =
        if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0) getStringRes(
            StringRes.caloriesunit
        ) else getStringRes(StringRes.caloriesunit)
    private val hourUnit: String = getStringRes(StringRes.str_main_hour)

    /**
     * Type codes for showOptionsPicker. Steps is TYPE_STEPS, which is 0, in the companion object.
     * The codes match the row indexes 0 to 3 that initView gives GoalOptionClickListener.
     */
    val TYPE_DISTANCE = 1
    val TYPE_CALORIES = 2
    val TYPE_SLEEP = 3

    /**
     * These style the picker. initView replaces both with theme colors or resource colors before
     * any row can be clicked.
     */
    private var primaryColor: Int = ColorRes.colorPrimary
    private var dateTextColor: Int = ColorRes.white_date_text_color
    /**
     * When this is false, initView hides the sleep row.
     */
    private val hasSleepRow = ThemeSettings.instance.hasSleep

    /**
     * Builds and shows a picker for one goal type. type picks the unit label and icon: 0 for
     * steps, 1 for distance, 2 for calories and 3 for sleep. Any other value keeps the steps icon
     * and an empty unit. index is the position preselected within options.
     */
    fun showOptionsPicker(
        title: String,
        options: ArrayList<String>,
        type: Int,
        index: Int

    ) {  val unit = Ref.ObjectRef<String>()
        // The unit is held in a Ref, so GoalPickedListener, which is built below with the same
        // holder, reads the unit set by the branches that follow.
        unit.element = ""
        var distanceOptions: ArrayList<String>? = null

        var resId = DrawableIds.information_goal_steps_selected
        if(type == 0){
            distanceOptions = options
            unit.element = stepsUnit
        }else{
            if(type == TYPE_DISTANCE){
                unit.element = distanceUnit
                resId = DrawableIds.information_goal_distance_selected
                // Distance options are turned into display strings; for example, "5" becomes "5.0"
                // in km mode. Each option must parse as a Float, or toFloat throws.
                distanceOptions = ArrayList<String>()
                for (option in options) {
                    distanceOptions!!.add(formatDistance(option.toFloat()))
                }
            }else{
                distanceOptions = options
                if(type == TYPE_CALORIES){
                    resId = DrawableIds.information_goal_calories_selected
                    unit.element = caloriesUnit
                }else{
                    if(type == TYPE_SLEEP){
                        resId = DrawableIds.information_goal_sleep_selected
                        unit.element = hourUnit
                    }
                }
            }
        }
        // the selection callback gets the raw option values, not the converted distances
        val pvOptions = OptionsPickerBuilder(
            this, GoalPickedListener(type, this, options, unit)
        )
            .setTitleColor(dateTextColor)
            .setSubmitColor(getIconColor())
            .setCancelColor(getIconColor())
            .setTextColorCenter(getIconColor())
            .setTitleText(title)
            .setSelectOptions(index)
            .setDecorView(window.decorView.findViewById<View>(android.R.id.content) as ViewGroup).setLabels(
                unit.element.lowercase(Locale.ROOT),null,null)
            .setIcon(resId)
            .isCenterLabel(true)
            .setSubmitText(getString(StringRes.ok))
            .setCancelText(getString(StringRes.button_cancel))
            .setTitleBgColor(primaryColor)
            .setBgColor(primaryColor)
            .build<String>()
        // Only the first column is filled. It shows the possibly converted list while the listener
        // holds the raw list, so picked positions line up only because both lists keep the same
        // order and length.
        pvOptions.setNPicker(distanceOptions, null, null)
        pvOptions.show()

    }

    /**
     * Read once, when the activity is constructed. initView shows this snapshot.
     */
    @JvmField val userInfo: UserInfoModel = HealthDataManager.getCurrentUserInfo()

    companion object {
        const val TYPE_STEPS = 0
        // km values are shown as they are, other units are converted to miles
        @JvmStatic
        fun formatDistance(distance: Float): String {
            // For example, 5.0 with CURR_UNIT 0 returns "5.0". Otherwise 5.0 × 0.6213712 =
            // 3.106856 goes to CommonUtils.formatNumber with the "0.0" pattern. The preference is
            // read on every call, unlike the unit labels, which are fixed at construction.
            return (if (
                SharedPrefsUtils.getInt(
                    "CURR_UNIT",
                    0
                ) == 0
            ) {
                distance
            } else CommonUtils.formatNumber(distance.times(0.6213712f), "0.0")).toString()
        }
    }


    override fun getLayoutId(): Int {
        return LayoutIds.activity_goal
    }

    /**
     * Fills each row from userInfo, then wires the clicks and applies theme colors. primaryColor
     * and dateTextColor are set last, which is enough because they are only read when a picker
     * opens.
     */
    override fun initView() {
        getMBind().stepsGoalValue.text = userInfo.goalSteps.toString()
        getMBind().distanceGoalValue.text =
            formatDistance(userInfo.distanceGoal) + " " + distanceUnit
        getMBind().caloriesGoalValue.text = userInfo.goalCalories.toString() + " " + caloriesUnit
        getMBind().sleepGoalValue.text =
            (userInfo.goalSleep / 60).toString() + " " + hourUnit
        stepsGoal = userInfo.goalSteps
        distanceGoal = userInfo.distanceGoal
        calorieGoal = userInfo.goalCalories.toFloat()
        sleepGoal = userInfo.goalSleep
        initToolbar(getMBind().includeToolbar, OSportApplication.appContext.getString(StringRes.dailygoal),true)

        if (!hasSleepRow) getMBind().sleepGoalLayout.visibility = View.GONE

        // For this one package name, the distance, calories and sleep titles get their start icons
        // replaced.
        if (packageName == "com.example.partnerapp"){
            getMBind().distanceGoalTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableIds.information_goal_distance,0,0,0)
            getMBind().caloriesGoalTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableIds.information_goal_calories,0,0,0)
            getMBind().sleepGoalTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableIds.information_goal_sleep,0,0,0)
        }
        getMBind().stepsGoalItem.setOnClickListener(
            GoalOptionClickListener(this, 0)
        )
        getMBind().distanceGoalItem.setOnClickListener(
            GoalOptionClickListener(this, 1)
        )
        getMBind().caloriesGoalItem.setOnClickListener(
            GoalOptionClickListener(this, 2)
        )
        getMBind().sleepGoalItem.setOnClickListener(
            GoalOptionClickListener(this, 3)
        )

        // Theme colors are applied only when the theme defines a global text color.
        if(themeColor?.globalTextColor != null){

            val isReadMode = ThemeSettings.instance.isReadMode
            // The toolbar title and background are recolored unless the theme is "white" and read
            // mode is on. A missing or empty nav color falls back to white.
            if(!(themeColor?.themeName == "white") || !isReadMode){
                getMBind().includeToolbar.tvTitle.setTextColor(if(themeColor?.navTextColor == "" || TextUtils.isEmpty(themeColor?.navTextColor)) ContextCompat.getColor(this, R.color.white) else Color.parseColor(themeColor?.navTextColor))
                getMBind().includeToolbar.toolbarBackground.setBackgroundColor(if(themeColor?.navBackColor == "" || TextUtils.isEmpty(themeColor?.navBackColor))  ContextCompat.getColor(this, R.color.white) else Color.parseColor(themeColor?.navBackColor))
            }


            getMBind().stepsGoalTitle.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            getMBind().distanceGoalTitle.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            getMBind().caloriesGoalTitle.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            getMBind().sleepGoalTitle.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            getMBind().stepsGoalValue.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.grayTextColor))
            getMBind().distanceGoalValue.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.grayTextColor))
            getMBind().caloriesGoalValue.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.grayTextColor))
            getMBind().sleepGoalValue.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.grayTextColor))
            // Exactly two background colors give a left-to-right gradient. Any other count uses
            // the first entry as a flat color.
            if(backGroundColorLists != null && backGroundColorLists?.size == 2){
                val startColor = CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0))
                val endColor = CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                val gradient = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(startColor, endColor)
                )
                getMBind().goalHeader.background = gradient
            }else{
                getMBind().goalHeader.setBackgroundColor(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)))
            } }
        // This is also reached when themeColor is null, since null differs from "". In that case
        // the back icon is tinted white, because the theme name is not "white".
        if(themeColor?.navImageColor != ""){
            if(!(themeColor?.themeName == "white")){
                getMBind().includeToolbar.ivBack.setColorFilter(if(themeColor?.navImageColor == "" || TextUtils.isEmpty(themeColor?.navImageColor)) ContextCompat.getColor(this, R.color.white) else Color.parseColor(themeColor?.navImageColor))
            }
        }
        // Sets the picker colors: the theme's cell background and text colors when the theme has a
        // global text color, and otherwise the app's primary and date text colors.
        if(themeColor?.globalTextColor != null){
            primaryColor = if(themeColor?.homeCellBackColor == "" || TextUtils.isEmpty(themeColor?.homeCellBackColor)) ContextCompat.getColor(this, R.color.white) else Color.parseColor(themeColor?.homeCellBackColor)
            dateTextColor = if(themeColor?.globalTextColor == "" || TextUtils.isEmpty(themeColor?.globalTextColor)) ContextCompat.getColor(this, R.color.white) else Color.parseColor(themeColor?.globalTextColor)
        }else{
            primaryColor = ContextCompat.getColor(this, ColorRes.colorPrimary)
            dateTextColor = ContextCompat.getColor(this, ColorRes.white_date_text_color)
        }

    }
    override fun initData() {


    }

    override fun initInfo() {


    }




    override fun onClick(v: View) {}
}
