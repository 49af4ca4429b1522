/*
 * Builds the sync reminder settings screen. It colors the toolbar, labels and background from the
 * current theme, and two specific package names get fixed status bar and toolbar colors instead.
 * It restores the reminder switch from shared preferences and prepares hour and minute lists for
 * the time picker opened from the time label. initData runs a blocking Realm write through
 * AppNotificationModelSync. Some fields, such as primaryColor and textColor, start with resource
 * ids and are replaced by resolved color values inside initView.
 */
package com.dradanor.orunningplus.function.appNotification

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.database.RealmDatabase
import app.util2.PackageUtils
import com.just.agentweb.R
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityAppNotificationBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.StatusBarUtils
import kotlin.jvm.internal.Ref
import res.StringRes
import text.TextHelper

class AppNotificationActivity : BaseActivity<ActivityAppNotificationBinding>() {

    companion object {
        /**
         * Used as the starting reminderMode and passed to AppNotificationModelSync in initData.
         */
        const val defaultValue = 0
    }

    var reminderMode = defaultValue
    var enabled = false
    var startHour = 17

    /**
     * Starts as a color resource id, but initView overwrites it with a resolved color int in both
     * branches, so after initView it holds a color value, not a resource id. The same applies to
     * textColor.
     */
    var primaryColor = ColorRes.colorPrimary
    var textColor = ColorRes.white_date_text_color

    val hourUnit = com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.time_unit_h, "getString(...)")
    val minuteUnit = com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.minuteshort, "getString(...)")
    /**
     * This text is shown on tvReminderTime before the user picks a time.
     */
    var reminderTime = "17:00"
    val workTag = "WORK_TAG_APP_NOTIFICATION"

    override fun getLayoutId(): Int {
        return LayoutIds.activity_app_notification
    }

    override fun initView() {
        initToolbar(mBind.includeToolbar, getString(StringRes.setting_sync_reminder), true)

        // The whole theming block, including the root background, runs only when the theme defines
        // globalTextColor. Without it, the layout's own colors stay.
        if (themeColor?.globalTextColor != null) {
            val isNight = StatusBarUtils.getThemeMode().isNightMode()
            // With the white theme in night mode, the toolbar keeps its layout colors, while the
            // labels below are still recolored.
            if (!(themeColor?.themeName == "white" && isNight)) {
                // empty theme colors fall back to R.color.white
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(
                    themeColor?.navBackColor.let { color ->
                        if (color != "" && !TextUtils.isEmpty(color)) Color.parseColor(color!!) else ContextCompat.getColor(this, R.color.white)
                    }
                )
                mBind.includeToolbar.tvTitle.setTextColor(
                    themeColor?.navTextColor.let { color ->
                        if (color != "" && !TextUtils.isEmpty(color)) Color.parseColor(color!!) else ContextCompat.getColor(this, R.color.white)
                    }
                )
            }

            mBind.tvReminderHint.setTextColor(
                CommonUtils.parseColorOrDefault(themeColor?.grayTextColor)
            )
            mBind.tvReminderLabel.setTextColor(
                CommonUtils.parseColorOrDefault(themeColor?.globalTextColor)
            )
            mBind.tvTimeLabel.setTextColor(
                CommonUtils.parseColorOrDefault(themeColor?.globalTextColor)
            )
            mBind.tvReminderTime.setTextColor(
                CommonUtils.parseColorOrDefault(themeColor?.globalTextColor)
            )

            // Exactly two background colors give a left-to-right gradient. Any other size uses
            // only the first entry as a solid color.
            if (backGroundColorLists?.size == 2) {
                val decorColor = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        CommonUtils.parseColorOrDefault(
                            backGroundColorLists?.get(0)
                        ),
                        CommonUtils.parseColorOrDefault(
                            backGroundColorLists?.get(1)
                        )
                    )
                )
                mBind.rootLayout.background = decorColor
            } else {
                mBind.rootLayout.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        backGroundColorLists?.get(0)
                    )
                )
            }
        }
        // This check also passes when themeColor is null, because null differs from both "" and
        // "white". In that case navImageColor is null, so the back icon is tinted R.color.white.
        if (themeColor?.navImageColor != "" && themeColor?.themeName != "white") {
            mBind.includeToolbar.ivBack.setColorFilter(
                themeColor?.navImageColor.let { color ->
                    if (color != "" && !TextUtils.isEmpty(color)) Color.parseColor(color!!) else ContextCompat.getColor(this, R.color.white)
                }
            )
        }

        // These resolved colors replace the resource ids set at declaration. Without a theme, the
        // resource colors are resolved through ContextCompat instead.
        if (themeColor?.globalTextColor != null) {
            primaryColor = themeColor?.homeCellBackColor.let { color ->
                if (color != "" && !TextUtils.isEmpty(color)) Color.parseColor(color!!) else Color.WHITE
            }
            textColor = themeColor?.globalTextColor.let { color ->
                if (color != "" && !TextUtils.isEmpty(color)) Color.parseColor(color!!) else Color.WHITE
            }
        } else {
            primaryColor = ContextCompat.getColor(this, ColorRes.colorPrimary)
            textColor = ContextCompat.getColor(this, ColorRes.white_date_text_color)
        }

        // The flag is wrapped in a BooleanRef so that RemindSwitchListener and this method share
        // one mutable value. It defaults to true when the preference was never saved.
        val isRemind = Ref.BooleanRef()
        isRemind.element = SharedPrefsUtils.getBoolean("APP_NOTIFICATION_REMIND", true)
        mBind.tvReminderTime.text = reminderTime
        // The listener is registered before isChecked is assigned, so restoring the saved value
        // fires RemindSwitchListener whenever it differs from the switch's initial state.
        mBind.switchRemind.setOnCheckedChangeListener(
            RemindSwitchListener(isRemind, this)
        )

        mBind.switchRemind.isChecked = isRemind.element
        val hours: MutableList<String> = ArrayList()
        val minutes: MutableList<String> = ArrayList()

        // One loop fills both lists. Minutes get an entry for each value from 0 to 59, and the
        // continue below stops hours at i >= 24, giving 24 entries for 0 to 23. Values under 10
        // take a separate formatting path from the larger ones.
        for (i in 0 until 60) {
            minutes.add(if (i > 9) com.jieli.component.utils.ComponentUtilsAliases.i(i) else TextHelper.concatInt(i, "0"))

            if (i >= 24) continue

            hours.add(if (i > 9) com.jieli.component.utils.ComponentUtilsAliases.i(i) else TextHelper.concatInt(i, "0"))
        }

        mBind.tvReminderTime.setOnClickListener(
            com.huawei.agconnect.appmessaging.display.ScreenActionClickListener(this, hours, 1, minutes)
        )
        // For these two package names, the toolbar gets R.color.black when the IS_NIGHT preference
        // is set and ColorRes.colorStatusBar otherwise. The title is forced to white, which
        // overrides the theme colors set above.
        val packageName = PackageUtils.getPackageName(OSportApplication.contextHolder, StatusBarUtils.NestedUtils)
        if (packageName == "com.dradanor.fitness4kids" || packageName == "com.abyxfit.abyxfitkiddo"){
            if (SharedPrefsUtils.getBoolean("IS_NIGHT", false)){
                com.veepoo.protocol.OneLineHelpers.o(OSportApplication.contextHolder, R.color.black, mBind.includeToolbar.toolbarLayout)
            }else{
                com.veepoo.protocol.OneLineHelpers.o(OSportApplication.contextHolder, ColorRes.colorStatusBar, mBind.includeToolbar.toolbarLayout)
            }
            // The literal is never empty, so this always resolves to opaque white through
            // parseColor.
            mBind.includeToolbar.tvTitle.setTextColor(
                if (TextUtils.isEmpty("#ffffff")) R.color.white else Color.parseColor(
                    "#ffffff"
                )
            )
        }
    }

    /**
     * writeBlocking holds the calling thread until the AppNotificationModelSync transaction
     * finishes.
     */
    override fun initData() {
        RealmDatabase.db.writeBlocking(
            AppNotificationModelSync(
                this@AppNotificationActivity,
                defaultValue
            )
        )
    }

    /**
     * Does the same package-name check as initView. For those two packages the status bar is made
     * translucent and is colored black at night, or ColorRes.colorStatusBar otherwise, using
     * colors resolved from the application context.
     */
    override fun initInfo() {
        val packageName = PackageUtils.getPackageName(OSportApplication.contextHolder, StatusBarUtils.NestedUtils)
        if (packageName == "com.dradanor.fitness4kids" || packageName == "com.abyxfit.abyxfitkiddo"){
            StatusBarUtils.setTranslucentStatus(this)
            StatusBarUtils.setStatusBarMode(this)
            if (SharedPrefsUtils.getBoolean("IS_NIGHT", false)){
                StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(OSportApplication.contextHolder.appContext, R.color.black))
            }else{
                StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(OSportApplication.contextHolder.appContext, ColorRes.colorStatusBar))
            }
        }
    }

    /**
     * Left empty; taps on the switch and the time label go through the listeners set in initView.
     */
    override fun onClick(v: View) {
    }
}
