/*
 * Configures a calendar screen for the menstruation settings. At construction, the init block
 * reads the last period start, the period length and the cycle length from the settings manager.
 * initView then colours the toolbar and calendar views from the base activity's themeColor. Last,
 * it passes those three values to the c binding through setPeriod and attaches the change and
 * click listeners. The init block runs during construction, so the fields are filled before
 * initView reads them.
 */
package com.dradanor.orunningplus.function.zennoVia

import android.view.View
import androidx.core.content.ContextCompat
import appinfo.getAppPackage
import app.zennovia.listener.CalendarChangeListener
import app.zennovia.listener.CalendarDateClickListener
import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityCalenderPhysiologyBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.StoredSettings
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.NestedUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import res.StringRes
import java.util.Date

class CalenderPhysiologyActivity :
    BaseActivity<ActivityCalenderPhysiologyBinding>() {
    private var menstrualCycle = SharedPrefsUtils.getInt("MENSTRUAL_CYCLE_SETTING", 0)
    private var mc = StoredSettings.lock
    /**
     * Holds epoch milliseconds. It stays 0 until init converts the stored start time.
     */
    private var lastPeriodStart = 0L
    private var periodTime = 0;//默认经期时间跨度
    private var cycleTime = 0;//默认周期跨度

    init {
        // The stored start is in seconds. Multiplying by the Long literal 1000L makes the product
        // a Long, so 1,700,000,000 s becomes 1,700,000,000,000 ms, a value that would not fit in
        // an Int.
        lastPeriodStart = AccountManager.getSettingsManager().menstruation.lastMenstruationStart * 1000L
        val date: Date = Date(lastPeriodStart)
        // Both spans are copied into fields here so that initView can hand them to setPeriod
        // unchanged.
        periodTime = AccountManager.getSettingsManager().menstruation.periodDays
        cycleTime = AccountManager.getSettingsManager().menstruation.cycleDays
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_calender_physiology
    }

    override fun onClick(v: View) {

    }

    override fun initInfo() {
    }

    override fun initView() {
        initToolbar(
            mBind.a,
            AppContextHolder.appContext.resources.getString(StringRes.profile_date_pick),
            true
        )
        //判断真白

        val pkg = OSportApplication.contextHolder.getAppContext().packageName
        val dataColorModel = themeColor
        // The whole navigation colouring block runs only when the theme defines a global text
        // colour. Without one, these views keep the colours from the layout.
        if (dataColorModel?.globalTextColor != null) {
            mBind.b.setBackgroundColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.navBackColor
                )
            )
            // Fixed black background and white text are used only when the theme is named white
            // and the app runs under that exact package name. Every other theme with a text colour
            // takes navTextColor and navBackColor.
            if (themeColor?.themeName == "white"&&pkg=="com.dradanor.crivitwatch") {
                mBind.a.c.setBackgroundColor(
                    ContextCompat.getColor(
                        AppContextHolder.appContext,
                        R.color.black
                    )
                )
                mBind.a.e.setTextColor(
                    ContextCompat.getColor(
                        AppContextHolder.appContext,
                        R.color.white
                    )
                )
            } else {
                mBind.a.e.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        themeColor?.navTextColor
                    )
                )
                mBind.a.c.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        themeColor?.navBackColor
                    )
                )
            }
        }

        // This block runs for any theme not named white unless navImageColor is exactly the empty
        // string. A null themeColor makes both comparisons true (null != "" and null != "white"),
        // so the block also runs then, and each colour comes from parseColorOrDefault given null.
        if (themeColor?.navImageColor != "" && themeColor?.themeName != "white") {
            mBind.a.a.setColorFilter(
                CommonUtils.parseColorOrDefault(
                    themeColor?.navImageColor
                )
            )
            // On the c binding, icons take navImageColor, background views take navBackColor and
            // text views take globalTextColor.
            mBind.c.mBind.b.setColorFilter(
                CommonUtils.parseColorOrDefault(
                    themeColor?.navImageColor
                )
            )
            mBind.c.mBind.c.setColorFilter(
                CommonUtils.parseColorOrDefault(
                    themeColor?.navImageColor
                )
            )

            mBind.c.mBind.e.setBackgroundColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.navBackColor
                )
            )
            mBind.c.mBind.d.setBackgroundColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.navBackColor
                )
            )
            mBind.c.mBind.f.setBackgroundColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.navBackColor
                )
            )
            mBind.c.mBind.k.setTextColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.globalTextColor
                )
            )
            mBind.c.mBind.g.setTextColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.globalTextColor
                )
            )
            mBind.c.mBind.i.setTextColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.globalTextColor
                )
            )
            mBind.c.mBind.j.setTextColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.globalTextColor
                )
            )
            mBind.c.mBind.n.setTextColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.globalTextColor
                )
            )
            mBind.c.mBind.h.setTextColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.globalTextColor
                )
            )
            mBind.c.mBind.m.setTextColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.globalTextColor
                )
            )
            mBind.c.mBind.l.setTextColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.globalTextColor
                )
            )
            mBind.c.mBind.a.setBackgroundColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.navBackColor
                )
            )
        }
        // The Crivit build always uses a white back icon
        if(pkg=="com.dradanor.crivitwatch")
        {
            ChildTaskUtils.setImageTint(R.color.white,  mBind.a.a)
        }

        if (themeColor?.globalTextColor != null) {
            val mSchemeColor = CommonUtils.parseColorOrDefault(
                themeColor?.homeCellBackColor
            )
            val mUnSchemeColor = CommonUtils.parseColorOrDefault(
                themeColor?.globalTextColor
            )

        } else {
            val mSchemeColor = ContextCompat.getColor(this, ColorRes.colorPrimary)
            val mUnSchemeColor =
                ContextCompat.getColor(this, ColorRes.white_date_text_color)
        }
        // The start is passed in milliseconds, as converted in init, together with the period and
        // cycle spans read there.
        mBind.c.setPeriod(lastPeriodStart, periodTime, cycleTime)
        mBind.c.setOnCalendarChangeListener(CalendarChangeListener(this))
        mBind.c.setOneCalendarClickListener(CalendarDateClickListener())
        // This assignment runs after initToolbar, so this settings string is what the e view on
        // the toolbar binding ends up showing.
        mBind.a.e.text =
            AppContextHolder.appContext.resources.getString(StringRes.settings_zennoVia)
    }

    override fun initData() {
    }
}
