/*
 * Shows the plan reminder settings screen. initView picks a plan description from the stored plan
 * choice and colors the navigation bar, texts, icon and page background from the current theme. It
 * also fills hour and minute lists for the time picker. The reminder hour, minute and switch state
 * are read from SharedPrefsUtils when the activity object is constructed, so initView works from
 * those field values. Clicks go to separate listener objects, and the switch only updates the
 * in-memory isCheck field.
 */
package com.dradanor.orunningplus.function.plan

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.jieli.component.utils.ComponentUtilsAliases
import com.just.agentweb.R
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityPlanRemindersBinding
import com.dradanor.orunningplus.utils.ColorUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.format.CommonUtils
import app.planui.listeners.PlanReminderClickListener
import app.planui.listeners.PlanSettingRemindersClickListener
import res.StringRes

class PlanSettingRemindersActivity :
    BaseActivity<ActivityPlanRemindersBinding>() {
    companion object {
        /**
         * 默认值
         */
        const val DEFAULT_VALUE = 0

        /**
         * Shifts value right by bit, then keeps the lowest bit. Kotlin's infix shr and "and" share
         * one precedence level and group left to right, so the shift comes first. For example,
         * bit=2 and value=5 (101b) gives 5 shr 2 = 1, and 1 and 1 = 1, so true; bit=1 gives 2 and
         * 1 = 0, so false.
         */
        @JvmStatic
        fun isBitSet(bit: Int, value: Int): Boolean {
            return (value shr bit and 1) == 1
        }
    }

    private var mMin = 0
    private var mMax = 0
    var mValue = "0:0"

    /**
     * Stored reminder hour, 8 when nothing is saved. It is read once at construction, so a value
     * saved later is not seen by this instance.
     */
    var default_value_hour: Int =  SharedPrefsUtils.getInt("reminder_time_plan_hour", 8);
    var default_value_minute: Int =  SharedPrefsUtils.getInt("reminder_time_plan_minute", 0);

    /**
     * Starting text only; initView always replaces it with one of three plan descriptions.
     */
    var planText: String = ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.plan_beginner_content, "getString(...)");

    override fun getLayoutId(): Int {
        return LayoutIds.activity_plan_reminders
    }
    /**
     * Starts as a color resource id, not a color. initView replaces this field and
     * global_text_color with resolved ARGB ints, so read them only after initView.
     */
    var primary  = ColorRes.colorPrimary;
    var global_text_color = ColorRes.white_date_text_color;

    /**
     * Switch state, on by default when the key is missing, read at construction.
     */
    var isCheck  : Boolean  = SharedPrefsUtils.getBoolean("setting_switch_time_plan",true)

    override fun initView() {


        val select_plan: Int =  SharedPrefsUtils.getInt("select_weeks_km_goals", DEFAULT_VALUE) ;
        // Stored plan 0 maps to beginner_content1 and 1 maps to beginner_content2. Any other
        // value, negatives included, maps to competitive_content1.
        planText =  when (select_plan) {
            // 初级
            DEFAULT_VALUE ->{
                ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.plan_beginner_content1, "getString(...)")
            } ;
            1 -> {
                ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.plan_beginner_content2, "getString(...)")
            };
            // 高级
            else -> {
                ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.plan_competitive_content1, "getString(...)")
            };
        }

        // A non-null global text color counts as an active theme. It also means getThemeColor() is
        // non-null inside this block.
        if (getThemeColor()?.getGlobalTextColor() != null){
            // Nav bar colors are skipped only when dark mode is on and the theme name is "white".
            // A null or empty theme color falls back to white, while a malformed non-empty string
            // makes Color.parseColor throw IllegalArgumentException.
            if (!(DateUtils.getInstance().isDarkModel() && getThemeColor()?.getThemeName().equals("white"))) {

                mBind.f.setBackgroundColor(
                    getThemeColor()?.getNavBackColor().takeUnless { it == null || it == "" || TextUtils.isEmpty(
                        it
                    ) }?.let { Color.parseColor(it) } ?: ContextCompat.getColor(this, R.color.white)
                )
                mBind.g.setTextColor(
                    getThemeColor()?.getNavTextColor().takeUnless { it == null || it == "" || TextUtils.isEmpty(
                        it
                    ) }?.let { Color.parseColor(it) } ?: ContextCompat.getColor(this, R.color.white))
            }
            mBind.h?.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()))
            mBind.j?.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()))
            mBind.k?.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()))
            mBind.i?.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()))

            // Exactly two entries give a left-to-right gradient. Any other size, including three
            // or more, uses only the first entry as a solid color.
            if (getBackGroundColorLists()?.size == 2) {
                // 渐变色开始和结束颜色
                val colorStart = ColorUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0))
                val colorEnd = ColorUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                // 创建线性渐变对象
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(colorStart, colorEnd)
                )
                // 应用渐变到View的背景
                mBind.b?.background = gradientDrawable
            } else {
                mBind.b?.setBackgroundColor(
                    ColorUtils.parseColorOrDefault(
                        getBackGroundColorLists()?.get(0)
                    )
                )
            }

        }

        // A null nav image color passes this test (null != ""), and a null theme name passes the
        // next one. So with no theme object, the icon still gets a white color filter.
        if (getThemeColor()?.getNavImageColor() != ""){
            if (getThemeColor()?.getThemeName() != "white"){
                mBind.a.setColorFilter(
                    getThemeColor()?.getNavImageColor().takeUnless { it == null || it == "" || TextUtils.isEmpty(
                        it
                    ) }?.let { Color.parseColor(it) } ?: ContextCompat.getColor(this, R.color.white)
                )
            }
        }

        // Uses the same active-theme test as above. With a theme, the home cell back color becomes
        // primary; otherwise both fields resolve the app's default color resources.
        if (getThemeColor()?.getGlobalTextColor() != null){
            primary = getThemeColor()?.getHomeCellBackColor().takeUnless { it == null || it == "" || TextUtils.isEmpty(it) }?.let { Color.parseColor(it) } ?: ContextCompat.getColor(this, R.color.white)
            global_text_color = getThemeColor()?.getGlobalTextColor().takeUnless { it == null || it == "" || TextUtils.isEmpty(it) }?.let { Color.parseColor(it) } ?: ContextCompat.getColor(this, R.color.white)
        }else{
            primary = ContextCompat.getColor(this, ColorRes.colorPrimary);
            global_text_color = ContextCompat.getColor(this, ColorRes.white_date_text_color);
        }

        val list = ArrayList<String>()
        val list1 = ArrayList<String>()
        // One loop fills both lists: list1 gets all 60 minute values, and list gets only the first
        // 24 as hours. Values 0-9 go through CommonUtils.concatInt(i, "0"), and values 10 and up
        // take the other branch.
        for (i in 0..59) {
            list1.add(if (i > 9) ComponentUtilsAliases.i(i) else CommonUtils.concatInt(i, "0"))
            if (i < 24) {
                list.add(if (i > 9) ComponentUtilsAliases.i(i) else CommonUtils.concatInt(i, "0"))
            }
        }
        val maxTip: String = getString(StringRes.time_unit_h)
        val minTip: String = getString(StringRes.minuteshort)
        // Builds the label from the hour and minute read at construction, for example 8 and 0 when
        // nothing is saved, plus the two unit strings. mValue's "0:0" start value never reaches
        // the view.
        mValue = ComponentUtilsAliases.o(" ", maxTip, default_value_hour, default_value_minute, " ").append(" ").append(minTip).toString()
        mBind.i.text = mValue
        // Hour and minute go in as refs holding the values read at this point, so the listener
        // keeps that time.
        mBind.d.setOnClickListener(PlanReminderClickListener(
            this,
            list,
            list1,
            kotlin.jvm.internal.Ref.IntRef().apply { element = default_value_hour },
            kotlin.jvm.internal.Ref.IntRef().apply { element = default_value_minute },
            maxTip,
            kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = minTip }
        ))

        // Both use the same listener class; only the index 0 or 1 tells them apart.
        this.mBind.a.setOnClickListener(PlanSettingRemindersClickListener(this, 0))
        this.mBind.h.setOnClickListener(PlanSettingRemindersClickListener(this, 1))

        // The checked state is set before the change listener is attached, so this initial value
        // does not fire it.
        mBind.e?.isChecked = isCheck
        mBind.e.setOnCheckedChangeListener{buttonView, isChecked ->
            isCheck = isChecked
        }
    }
    /**
     * Left empty. All setup is done in initView, and clicks are handled by the listener objects
     * rather than onClick.
     */
    override fun initData() {

    }

    override fun onClick(v: View) {
    }

    override fun initInfo() {

    }
}
