/*
 * Builds the message reminder settings screen. initView colors texts, the navigation bar and the
 * background from the current theme, and sets the title. It attaches a MessageRemindClickListener
 * with indices 0 to 4 to five views, and shows exactly one of b, c, d and e based on the stored
 * REMINDTIMEDAY value. initData, initInfo and onClick are empty, so every tap goes through those
 * listener instances. Each use of a theme value reads getThemeColor() again instead of holding it.
 */
package com.dradanor.orunningplus.function.zennoVia

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import app.util2.PackageUtils
import app.zennovia.listener.MessageRemindClickListener
import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityMessageRemindCycleBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import res.StringRes

class MessageRemindActivity : BaseActivity<ActivityMessageRemindCycleBinding>() {
    companion object {
        @JvmField
        val INITIAL_VALUE = 0
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_message_remind_cycle
    }

    override fun initView() {

        // The package name is compared below with one hard-coded value, which selects a fixed
        // black-and-white navigation bar and a white tint on a.a.
        val appPackageName = PackageUtils.getPackageName(OSportApplication.contextHolder, DateUtils.NestedUtils)

        // Texts, navigation bar and background get theme colors only when the theme defines a
        // global text color. Otherwise these views keep their layout colors.
        if (getThemeColor()?.globalTextColor != null) {
            mBind.i.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.g.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.h.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.j.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            // The white theme with the matching package uses fixed library colors: a black a.c
            // background and white a.e text. Every other case reads navTextColor and navBackColor.
            if (getThemeColor()?.themeName == "white" && appPackageName == "com.dradanor.crivitwatch"
            ) {
                mBind.a.c.setBackgroundColor(ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.black))
                mBind.a.e.setTextColor(ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.white))
            } else {
                mBind.a.e.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.navTextColor))
                mBind.a.c.setBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.navBackColor))
            }
            if (getThemeColor()?.themeName != null) {
                //Gradient渐变色tab使用
                if (getThemeColor()?.backGroundColorLists?.size == 2) {
                    val colors = intArrayOf(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)), CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1)))
                    val drawable =
                        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                    mBind.f.background = drawable
                } else {
                    mBind.f.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
                }
            }
        }
        // A null theme also passes this test, because null differs from the empty string. The
        // white theme never gets the filter here.
        if (getThemeColor()?.navImageColor != "") {
            if (getThemeColor()?.themeName != "white") {
                mBind.a.a.setColorFilter(CommonUtils.parseColorOrDefault(getThemeColor()?.navImageColor))
            }
        }
        // This runs after the filter step, so for the matching package the white tint is the last
        // color change made to a.a.
        if (appPackageName == "com.dradanor.crivitwatch") {
            ChildTaskUtils.setImageTint(R.color.white, mBind.a.a)
        }
        mBind.a.e.text = AppContextHolder.getAppContext()
            .getResources()
            .getString(StringRes.newTypeSetting_reminder)
        // Each view gets its own listener. Its index, from 0 for a.a up to 4 for j, tells which
        // view was tapped.
        mBind.a.a.setOnClickListener(MessageRemindClickListener(this, 0))
        mBind.i.setOnClickListener(MessageRemindClickListener(this, 1))
        mBind.g.setOnClickListener(MessageRemindClickListener(this, 2))
        mBind.h.setOnClickListener(MessageRemindClickListener(this, 3))
        mBind.j.setOnClickListener(MessageRemindClickListener(this, 4))

        // Stored values 0, 1 and 2 show b, c and d. Any other value, for example 3 or -1, shows e.
        // A missing key counts as 0 and shows b.
        if (SharedPrefsUtils.getInt("REMINDTIMEDAY", 0) == 0) {
            mBind.b.visibility = View.VISIBLE
            mBind.c.visibility = View.GONE
            mBind.d.visibility = View.GONE
            mBind.e.visibility = View.GONE
        } else if (SharedPrefsUtils.getInt("REMINDTIMEDAY", 0) == 1) {
            mBind.b.visibility = View.GONE
            mBind.c.visibility = View.VISIBLE
            mBind.d.visibility = View.GONE
            mBind.e.visibility = View.GONE
        } else if (SharedPrefsUtils.getInt("REMINDTIMEDAY", 0) == 2) {
            mBind.b.visibility = View.GONE
            mBind.c.visibility = View.GONE
            mBind.d.visibility = View.VISIBLE
            mBind.e.visibility = View.GONE
        } else {
            mBind.b.visibility = View.GONE
            mBind.c.visibility = View.GONE
            mBind.d.visibility = View.GONE
            mBind.e.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View) {
    }

    override fun initData() {
    }

    override fun initInfo() {

    }
}
