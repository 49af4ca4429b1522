/*
 * Shows the plan settings screen. initView picks a plan description from the stored plan choice
 * and attaches PlanSettingsClickListener with indexes 0, 1 and 2 to three views. It then applies
 * theme colors to the navigation bar, texts, icon and page background. The switch state is read
 * from SharedPrefsUtils under "setting_switch_plan" when the object is constructed, then copied
 * into the switch. Toggling the switch changes only the in-memory field.
 */
package com.dradanor.orunningplus.function.plan

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.jieli.component.utils.ComponentUtilsAliases
import com.just.agentweb.R
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityPlanSettingBinding
import com.dradanor.orunningplus.utils.ColorUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import listeners.PlanSettingsClickListener
import res.StringRes

class PlanSettingsActivity : BaseActivity<ActivityPlanSettingBinding>() {
    companion object {
        /**
         * 默认值
         */
        const val DEFAULT_VALUE = 0

        /**
         * Shift first, then mask the lowest bit. With a negative value, bit 31 reads the sign: -1
         * shr 31 stays -1, and -1 and 1 = 1, so the result is true.
         */
        @JvmStatic
        fun isBitSet(bit: Int, value: Int): Boolean {
            return (value shr bit and 1) == 1
        }
    }

    /**
     * Starting text only; initView replaces it before anything else in this class reads it.
     */
    private var planText: String = ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.plan_beginner_content, "getString(...)");
    override fun getLayoutId(): Int {
        return LayoutIds.activity_plan_setting
    }
    /**
     * Off by default when the key is missing, unlike the reminders screen's switch, which defaults
     * to on.
     */
    private var isCheck  : Boolean = SharedPrefsUtils.getBoolean("setting_switch_plan",false)

    override fun initView() {

        val select_plan: Int =  SharedPrefsUtils.getInt("select_weeks_km_goals", DEFAULT_VALUE) ;
        // Plan 0 maps to beginner_content1 and 1 maps to beginner_content2. Every other stored
        // value, including negatives, maps to competitive_content1.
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

        // All three views share one listener class, and the index passed in is the only thing that
        // sets them apart.
        this.mBind.e.setOnClickListener(PlanSettingsClickListener(
            this,
            0,
        ))
        this.mBind.d.setOnClickListener(PlanSettingsClickListener(
            this,
            1,
        ))
        this.mBind.a.setOnClickListener(PlanSettingsClickListener(this, 2))
        // A non-null global text color marks an active theme, which also guarantees
        // getThemeColor() is non-null inside this block.
        if (getThemeColor()?.getGlobalTextColor() != null){
            // Nav colors are skipped only in dark mode with the theme named "white". Null or empty
            // theme values fall back to white, and a malformed non-empty string makes
            // Color.parseColor throw.
            if (!(DateUtils.getInstance().isDarkModel() && getThemeColor()?.getThemeName().equals("white"))) {
                mBind.g.setBackgroundColor(
                    getThemeColor()?.getNavBackColor().takeUnless { it == null || it == "" || TextUtils.isEmpty(
                        it
                    ) }?.let { Color.parseColor(it) } ?: ContextCompat.getColor(this, R.color.white)
                )
                mBind.h.setTextColor(
                    getThemeColor()?.getNavTextColor().takeUnless { it == null || it == "" || TextUtils.isEmpty(
                        it
                    ) }?.let { Color.parseColor(it) } ?: ContextCompat.getColor(this, R.color.white))
            }
            mBind.j?.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()))
            mBind.k?.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()))
            mBind.i?.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor()))

            // Two entries give a left-to-right gradient. Any other count uses only the first entry
            // as a solid background.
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

        // A null nav image color or theme name passes both tests, so the icon is tinted white when
        // no theme object exists.
        if (getThemeColor()?.getNavImageColor() != ""){
            if (getThemeColor()?.getThemeName() != "white"){
                mBind.a.setColorFilter(
                    getThemeColor()?.getNavImageColor().takeUnless { it == null || it == "" || TextUtils.isEmpty(
                        it
                    ) }?.let { Color.parseColor(it) } ?: ContextCompat.getColor(this, R.color.white)
                )
            }
        }



        // Copies the stored state before attaching the listener, so the listener does not fire for
        // it. After that, each toggle only overwrites isCheck.
        mBind.f.isChecked = isCheck
        mBind.f.setOnCheckedChangeListener { buttonView, isChecked ->
            isCheck = isChecked
        }

    }

    /**
     * Left empty; all screen setup runs in initView.
     */
    override fun initData() {
    }

    override fun onClick(v: View) {
    }

    override fun initInfo() {

    }
}
