/*
 * Builds a settings list of apps whose notifications can be switched on or off, and keeps three
 * records of each switch in step: NotificationModel rows in Realm, the bitmask stored under
 * NOTIFICATION_SWITCH_LONG, and the value sent through
 * ManagerHolder.getOplayerManager().setMessagePushSwitch. initView creates the adapter and applies
 * theme colours. initData then loads the Realm rows and picks one of four list builders from
 * deviceType and the notify_list and is_reset preferences. updateSwitch applies one change to all
 * three records and clears is_reset. An EventBus event of type UPDATE_TYPE_REMIND replays the
 * stored mask and rebuilds the list.
 */
package com.dradanor.orunningplus.function.notification

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.dradanor.db.model.NotificationModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.SettingItem
import com.dradanor.orunningplus.databinding.ActivityNotifiManagerBinding
import com.dradanor.orunningplus.function.firmware.DispatchRunnable
import com.dradanor.orunningplus.function.googleDrive.ToggleWriteAction
import com.dradanor.orunningplus.manager.TaskDispatcher
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils

import notify.NotifyToggleAction
import notify.NotificationWriteAction
import notify.NotifySwitchAction
import notify.NotifyItemAction
import notify.NotifyFlagAction
import notify.NotifyClickListener
import notify.NotifyLinkSpan

import io.realm.kotlin.ext.query

import app.database.RealmDatabase
import app.util.FieldComparator

import event.EventMessage

import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * settingsAdapter, notificationModels and switchInt are shared by every method below. switchInt is
 * reloaded from the preference after each mask write, so the field and the stored value agree once
 * updateSwitch returns.
 */
class NotifiManagerActivity : BaseActivity<ActivityNotifiManagerBinding>() {
    companion object {
        const val defaultFlag = 0
    }
    var worker: Thread? = null
    /**
     * Assigned in initView. initData, updateSwitch and onGetEvent all read it, so none of them may
     * run before initView or the lateinit access throws.
     */
    lateinit var settingsAdapter: SettingsAdapter
    /**
     * Cache of every NotificationModel row. It starts empty and is replaced whole by initData, and
     * by updateSwitch on a lookup miss. Single entries are swapped after a write.
     * findModelByPackage and isPackageEnabled read only this cache, never Realm.
     */
    var notificationModels = ArrayList<NotificationModel>()
    /**
     * Working copy of the mask stored under NOTIFICATION_SWITCH_LONG, 0 when nothing is stored.
     * Every bit write in updateSwitch starts from this value, so it must match storage before a
     * write or the other bits would be written back with old values.
     */
    var switchInt: Long
    /**
     * Read once at construction and never changed. When false, settingsData and settingsDatas
     * return empty lists, updateSwitch never writes or pushes the mask, initNotificationSwitchLong
     * does nothing and onGetEvent ignores every event.
     */
    val supportNotificationSwitch: Boolean
    /**
     * Compared against DEVICE_OPLAYER to choose between the support-bit lists and the fixed lists.
     * It is read once, so it keeps its value for the life of this activity.
     */
    val deviceType: String?

    init {
        CommonUtils.getAppPackageName(OSportApplication.getContext())
        // These preference reads happen when the activity object is created, before any lifecycle
        // method runs; switchInt is refreshed later, while the other two fields stay fixed.
        switchInt = SharedPrefsUtils.getLong("NOTIFICATION_SWITCH_LONG", 0L)
        supportNotificationSwitch = SharedPrefsUtils.getBoolean("notification_switch_support", false)
        deviceType = com.veepoo.protocol.OneLineHelpers.e()
    }

    override fun getLayoutId(): Int = R.layout.activity_notifi_manager

    override fun initInfo() {
    }

    /**
     * Needs settingsAdapter, so initView must run first. onGetEvent repeats the same four-way
     * choice of builder, so a change to the selection rules has to be made in both places.
     */
    override fun initData() {
        // Loaded before the list below is built from it. The result is copied into an ArrayList
        // because updateSwitch replaces entries by index after each write.
        notificationModels = ArrayList(RealmDatabase.db.query<NotificationModel>().find())
        // Both conditions are needed for the support-bit lists. With any other device type, or
        // notify_list unset, the fixed lists are used even when supportNotificationSwitch is true.
        if ((deviceType == "DEVICE_OPLAYER") && SharedPrefsUtils.getBoolean("notify_list", false)) {
            // is_reset is set back to false by every updateSwitch call that finds a row, so the
            // reset lists appear only until the first switch change is stored.
            val isReset = SharedPrefsUtils.getBoolean("is_reset", false)
            if (isReset) {
                settingsAdapter.setNewData(settingsData())
            } else {
                settingsAdapter.setNewData(settingsDatas())
            }
        } else {
            val isReset = SharedPrefsUtils.getBoolean("is_reset", false)
            if (isReset) {
                settingsAdapter.setNewData(settingsDataGlobal())
            } else {
                settingsAdapter.setNewData(settingsDataDefault())
            }
        }
        // Any disabled item offers "all on", otherwise "all off"
        for (item in settingsAdapter.data) {
            if (!item.isEnable) {
                mBind.includeToolbar.tvRight.text = getString(R.string.notification_all_on)
                return
            }
        }
        // Reached only when no item is disabled, which includes an empty list, so an empty screen
        // shows the all-off label.
        mBind.includeToolbar.tvRight.text = getString(R.string.notification_all_off)
    }

    /**
     * Creates the adapter before anything that reads it. initNotificationSwitchLong ends in
     * updateSwitch, which touches settingsAdapter.data, and initData fills the adapter afterwards.
     * The rest applies theme colours and builds the linked no-message text.
     */
    override fun initView() {
        val toolbarBinding = mBind.includeToolbar
        initToolbar(toolbarBinding, getString(R.string.setting_agps), true)
        val privacyLink = DateUtils.getPrivacyLink()
        // The policy row stays visible only for a link that passes ShareUtils.isHttpUrl. Its tap
        // listener is still attached further down, even when the row is hidden.
        if (!ShareUtils.isHttpUrl(privacyLink)) {
            mBind.llPolicy.visibility = View.GONE
        }
        // This tint can be replaced later in this method by the navImageColor tint, which is
        // applied after it.
        mBind.includeToolbar.ivBack.setColorFilter(
            ShareUtils.getResColor(R.color.toolbarIconColor))
        // Set after initToolbar has run, so this string replaces whatever title that call applied
        // to tvTitle.
        mBind.includeToolbar.tvTitle.text =
            getString(R.string.settings_notifi)
        // Only shows a prompt. Setup continues the same way whether or not notifications are
        // enabled.
        if (!isNotificationEnabled()) {
            showNotificationDialog()
        }

        // Starts with an empty list; initData and onGetEvent fill it through setNewData.
        settingsAdapter =
            SettingsAdapter(R.layout.item_settings_notifiction, arrayListOf())
        settingsAdapter.openLoadAnimation(1)
        mBind.rvNotification.layoutManager = LinearLayoutManager(this)
        settingsAdapter.setOnItemClickListener(TaskDispatcher(20))
        // RecyclerView accepts a change to stable ids only while the adapter has no observers, so
        // this must come before the adapter is attached on the next line.
        settingsAdapter.setHasStableIds(true)
        mBind.rvNotification.adapter = settingsAdapter

        // Runs after the adapter exists because updateSwitch reads settingsAdapter.data.
        // notificationModels may still be empty here; updateSwitch reloads it from Realm on the
        // first miss, so the first call fills the cache. Every call makes blocking Realm writes on
        // the calling thread.
        if (supportNotificationSwitch) {
            initNotificationSwitchLong()
        }
        mBind.includeToolbar.tvRight.setOnClickListener(NotifyClickListener(this, 0))

        // All theme colouring in this block is skipped when the theme has no globalTextColor. Each
        // colour string follows the same rule: null or empty gives white, anything else goes to
        // Color.parseColor, which throws IllegalArgumentException on a string it cannot parse.
        if (getThemeColor()?.globalTextColor != null) {
            val themeColor = DateUtils.getThemeOptions().isDefaultStyle()
            var color: Int
            // Toolbar, title and empty-text colours are set unless the theme is named white and
            // also uses the default style. For example, themeName white with isDefaultStyle()
            // false still takes this branch.
            if (getThemeColor()?.themeName != "white" || !themeColor) {
                var navBackColor = getThemeColor()?.navBackColor
                color =
                    if (navBackColor == "" || TextUtils.isEmpty(navBackColor)) {
                        Color.WHITE
                    } else {
                        Color.parseColor(navBackColor)
                    }
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(color)
                var navTextColor = getThemeColor()?.navTextColor
                color = if (navTextColor == "" || TextUtils.isEmpty(navTextColor)) {
                    Color.WHITE
                } else {
                    Color.parseColor(navTextColor)
                }
                mBind.includeToolbar.tvTitle.setTextColor(color)
                val globalTextColor = getThemeColor()?.globalTextColor
                color = if (globalTextColor == "" || TextUtils.isEmpty(globalTextColor)) {
                    Color.WHITE
                } else {
                    Color.parseColor(globalTextColor)
                }
                // The link part of this text keeps the blue set by the span at the end of the
                // method, because a ForegroundColorSpan overrides the view's text colour inside
                // its range.
                mBind.tvNoMessage.setTextColor(color)
            }

            // These watch apps show the toolbar's right text in the primary color on the white theme
            if ((this@NotifiManagerActivity.packageName == "com.dradanor.silvercrestwatch"
                        || this@NotifiManagerActivity.packageName == "com.dradanor.crivitwatch")
                && getThemeColor()?.themeName == "white"
            ) {
                mBind.includeToolbar.tvRight.setTextColor(
                    ContextCompat.getColor(OSportApplication.getContext(), R.color.colorPrimary))
            } else {
                val navTextColor = getThemeColor()?.navTextColor
                color = if (navTextColor == "" || TextUtils.isEmpty(navTextColor)) {
                    Color.WHITE
                } else {
                    Color.parseColor(navTextColor)
                }
                mBind.includeToolbar.tvRight.setTextColor(color)
            }

            // A list of exactly two strings becomes a left-to-right gradient. A null list or any
            // other size falls to the else branch, which uses the first entry or white. For
            // example, "#000000" and "" give a black-to-white gradient. A null list makes the safe
            // calls yield null, so the background is white.
            if (getBackGroundColorLists() != null && getBackGroundColorLists()!!.size == 2) {
                val color1 = if (getBackGroundColorLists()?.get(0) == "" || TextUtils.isEmpty(
                        getBackGroundColorLists()?.get(0)
                    )
                ) {
                    Color.WHITE
                } else {
                    Color.parseColor(getBackGroundColorLists()?.get(0))
                }
                val color2 = if (getBackGroundColorLists()?.get(1) == "" || TextUtils.isEmpty(
                        getBackGroundColorLists()?.get(1)
                    )
                ) {
                    Color.WHITE
                } else {
                    Color.parseColor(getBackGroundColorLists()?.get(1))
                }
                val colors = intArrayOf(
                    color1,
                    color2)
                val drawable =
                    GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                // Replaces any earlier root background; the else branch sets a plain colour
                // instead of a drawable.
                mBind.clRoot.background = drawable
            } else {
                color = if (getBackGroundColorLists()?.get(0) == "" || TextUtils.isEmpty(
                        getBackGroundColorLists()?.get(0)
                    )
                ) {
                    Color.WHITE
                } else {
                    Color.parseColor(getBackGroundColorLists()?.get(0))
                }
                mBind.clRoot.setBackgroundColor(color)
            }
        }
        // Runs even when the theme block above was skipped. With no theme object, both comparisons
        // are against null and pass, so the back icon ends up tinted white, replacing the tint set
        // near the top of this method.
        if (getThemeColor()?.navImageColor != "" && (getThemeColor()?.themeName != "white")) {
            mBind.includeToolbar.ivBack.setColorFilter(
                if (getThemeColor()?.navImageColor == "" || TextUtils.isEmpty(
                        getThemeColor()?.navImageColor
                    )
                ) {
                    Color.WHITE
                }
                else {
                    Color.parseColor(getThemeColor()?.navImageColor)
                }
            )
        }
        // Attached whether or not the policy row was hidden above.
        mBind.tvPolicy.setOnClickListener(NotifyClickListener(this, 1))
        val i = ShareUtils.getResString(R.string.notification_view_solution)
        val j = ShareUtils.getResString(R.string.notification_no_message)
        // Joined with one space; the span range below is computed on this joined string, not on i
        // alone.
        var noticels = j + " " + i
        // LinkMovementMethod is needed for a clickable span in this text to receive taps.
        mBind.tvNoMessage.movementMethod = android.text.method.LinkMovementMethod.getInstance()
        // The search for i starts at the middle of the joined text, so the match is the appended
        // copy rather than an earlier occurrence inside j. Example: a j of 11 characters and an i
        // of 4 give a 16-character string; the search starts at 8, finds i at 12, and the range is
        // 12 to 16.
        val iStart = (noticels.length / 2)
        val startIndex = noticels.indexOf(i, iStart)
        val splitLen = i.length
        val endIndex = splitLen + startIndex
        val spannableString = SpannableString(noticels)
        val clickableSpan = NotifyLinkSpan(this)
        val colorSpan = ForegroundColorSpan(Color.BLUE)
        val shouLineSpan = UnderlineSpan()
        // All three spans cover the same range, and SPAN_EXCLUSIVE_EXCLUSIVE keeps that range from
        // growing if text is later inserted at either edge.
        spannableString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(shouLineSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Passing the SpannableString keeps the spans; assigning plain text to this view later
        // would drop the link.
        mBind.tvNoMessage.setText(spannableString)

    }

    // Full list for the reset state, driven by the watch's supported-app bits
    fun settingsData(): ArrayList<SettingItem> {
        // Returns an empty list when supportNotificationSwitch is false. Otherwise each row is
        // added only when CommonUtils.isBitSet accepts its index against
        // watch_notification_support_return, which defaults to 0. Every row gets true for the
        // fourth argument, unlike settingsDatas, which takes it from isPackageEnabled.
        val list = ArrayList<SettingItem>()
        val supportReturn = SharedPrefsUtils.getLong("watch_notification_support_return", 0L)
        AppLogger.log("通知开关改变== ${CommonUtils.isBitSet(18, supportReturn)}  ")
        if (supportNotificationSwitch) {
            if (CommonUtils.isBitSet(0, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_calls, OSportApplication.getContext().getString(R.string.notification_call), true, true, NotifySwitchAction(this, 0)))
            }
            if (CommonUtils.isBitSet(1, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_sms, OSportApplication.getContext().getString(R.string.notification_sms), true, true, NotifyToggleAction(this, 4)))
            }
            if (CommonUtils.isBitSet(2, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_qq, OSportApplication.getContext().getString(R.string.notification_qq), true, true, NotifyToggleAction(this, 11)))
            }
            if (CommonUtils.isBitSet(3, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_wechat, OSportApplication.getContext().getString(R.string.notification_wechat), true, true, NotifyToggleAction(this, 12)))
            }
            if (CommonUtils.isBitSet(4, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_facebook, OSportApplication.getContext().getString(R.string.notification_facebook), true, true, NotifyToggleAction(this, 13)))
            }
            if (CommonUtils.isBitSet(5, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_messenger, OSportApplication.getContext().getString(R.string.notification_messenger), true, true, NotifyToggleAction(this, 14)))
            }
            if (CommonUtils.isBitSet(6, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_x, OSportApplication.getContext().getString(R.string.notification_x), true, true, NotifyToggleAction(this, 15)))
            }
            if (CommonUtils.isBitSet(7, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_whatsapp, OSportApplication.getContext().getString(R.string.notification_whatsapp), true, true, NotifyToggleAction(this, 16)))
            }
            if (CommonUtils.isBitSet(8, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_instagram, OSportApplication.getContext().getString(R.string.notification_instagram), true, true, NotifyToggleAction(this, 17)))
            }
            if (CommonUtils.isBitSet(9, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_linkedin, OSportApplication.getContext().getString(R.string.notification_linked), true, true, NotifyToggleAction(this, 18)))
            }
            // Index 10 is skipped here and checked at the end for the other row; indices 11 to 25
            // continue in order.
            if (CommonUtils.isBitSet(11, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_line, OSportApplication.getContext().getString(R.string.notification_line), true, true, NotifySwitchAction(this, 11)))
            }
            if (CommonUtils.isBitSet(12, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_viber, OSportApplication.getContext().getString(R.string.notification_viber), true, true, NotifySwitchAction(this, 22)))
            }
            if (CommonUtils.isBitSet(13, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_skype, OSportApplication.getContext().getString(R.string.notification_skype), true, true, NotifyItemAction(this, 3)))
            }
            if (CommonUtils.isBitSet(14, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_outlook, OSportApplication.getContext().getString(R.string.notification_outlook), true, true, NotifyItemAction(this, 14)))
            }
            if (CommonUtils.isBitSet(15, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_snapchat, OSportApplication.getContext().getString(R.string.notification_snapchat), true, true, NotifyItemAction(this, 25)))
            }
            if (CommonUtils.isBitSet(16, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_kakaotalk, OSportApplication.getContext().getString(R.string.notification_kakao_talk), true, true, NotifyFlagAction(this, 3)))
            }
            if (CommonUtils.isBitSet(17, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_telegram, OSportApplication.getContext().getString(R.string.notification_telegram), true, true, NotifyToggleAction(this, 0)))
            }
            if (CommonUtils.isBitSet(18, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_discord, OSportApplication.getContext().getString(R.string.notification_discord), true, true, NotifyToggleAction(this, 1)))
            }
            if (CommonUtils.isBitSet(19, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_tiktok, OSportApplication.getContext().getString(R.string.notification_tiktok), true, true, NotifyToggleAction(this, 2)))
            }
            if (CommonUtils.isBitSet(20, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_youtube, OSportApplication.getContext().getString(R.string.notification_youtube), true, true, NotifyToggleAction(this, 3)))
            }
            if (CommonUtils.isBitSet(21, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_pinterest, OSportApplication.getContext().getString(R.string.notification_pinterest), true, true, NotifyToggleAction(this, 5)))
            }
            if (CommonUtils.isBitSet(22, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_reddit, OSportApplication.getContext().getString(R.string.notification_reddit), true, true, NotifyToggleAction(this, 6)))
            }
            if (CommonUtils.isBitSet(23, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_tumblr, OSportApplication.getContext().getString(R.string.notification_tumblr), true, true, NotifyToggleAction(this, 7)))
            }
            if (CommonUtils.isBitSet(24, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_gmail, OSportApplication.getContext().getString(R.string.otification_gmai), true, true, NotifyToggleAction(this, 8)))
            }
            if (CommonUtils.isBitSet(25, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_nateon, OSportApplication.getContext().getString(R.string.notification_nateon), true, true, NotifyToggleAction(this, 9)))
            }
            // The other row is appended last, but the displayed order comes from the sort on the
            // next line, not from the order of these checks.
            if (CommonUtils.isBitSet(10, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_other, OSportApplication.getContext().getString(R.string.notification_other), true, true, NotifyToggleAction(this, 10)))
            }
        }
        // sortWith is a stable sort, so rows that FieldComparator treats as equal keep the
        // insertion order above.
        list.sortWith(FieldComparator(24))
        return list
    }

    // List driven by the watch's supported-app bits, with the stored switch states
    fun settingsDatas(): ArrayList<SettingItem> {
        // Uses the same support-bit gating as settingsData, but each row's fourth argument comes
        // from isPackageEnabled. That reflects the cached Realm rows, which initData loads just
        // before this call, and a package with no row counts as enabled. The dialer and SMS rows
        // use whatever package CommonUtils reports, whereas settingsDataDefault resolves those two
        // itself.
        val supportReturn = SharedPrefsUtils.getLong("watch_notification_support_return", 0L)
        val list = ArrayList<SettingItem>()
        AppLogger.log("输出输出notification==++$supportReturn")
        if (supportNotificationSwitch) {
            if (CommonUtils.isBitSet(0, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_calls, OSportApplication.getContext().getString(R.string.notification_call), true, isPackageEnabled(CommonUtils.getDialerAppPackage()), NotifySwitchAction(this, 17)))
            }
            if (CommonUtils.isBitSet(1, supportReturn)) {
                // Each added row calls isPackageEnabled, a linear scan of the cache, so building
                // the list costs about rows times cached entries comparisons.
                list.add(SettingItem(R.drawable.notifi_ble_sms, OSportApplication.getContext().getString(R.string.notification_sms), true, isPackageEnabled(CommonUtils.getSmsAppPackage()), NotifySwitchAction(this, 29)))
            }
            if (CommonUtils.isBitSet(2, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_qq, OSportApplication.getContext().getString(R.string.notification_qq), true, isPackageEnabled("com.tencent.mobileqq"), NotifyItemAction(this, 7)))
            }
            if (CommonUtils.isBitSet(3, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_wechat, OSportApplication.getContext().getString(R.string.notification_wechat), true, isPackageEnabled("com.tencent.mm"), NotifyItemAction(this, 8)))
            }
            if (CommonUtils.isBitSet(4, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_facebook, OSportApplication.getContext().getString(R.string.notification_facebook), true, isPackageEnabled("com.facebook.katana"), NotifyItemAction(this, 9)))
            }
            if (CommonUtils.isBitSet(5, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_messenger, OSportApplication.getContext().getString(R.string.notification_messenger), true, isPackageEnabled("com.facebook.orca"), NotifyItemAction(this, 10)))
            }
            if (CommonUtils.isBitSet(6, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_x, OSportApplication.getContext().getString(R.string.notification_x), true, isPackageEnabled("com.twitter.android"), NotifyItemAction(this, 11)))
            }
            if (CommonUtils.isBitSet(7, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_whatsapp, OSportApplication.getContext().getString(R.string.notification_whatsapp), true, isPackageEnabled("com.whatsapp"), NotifyItemAction(this, 12)))
            }
            if (CommonUtils.isBitSet(8, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_instagram, OSportApplication.getContext().getString(R.string.notification_instagram), true, isPackageEnabled("com.instagram.android"), NotifyItemAction(this, 13)))
            }
            if (CommonUtils.isBitSet(9, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_linkedin, OSportApplication.getContext().getString(R.string.notification_linked), true, isPackageEnabled("com.linkedin.android"), NotifyItemAction(this, 15)))
            }
            if (CommonUtils.isBitSet(11, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_line, OSportApplication.getContext().getString(R.string.notification_line), true, isPackageEnabled("jp.naver.line.android"), NotifySwitchAction(this, 18)))
            }
            if (CommonUtils.isBitSet(12, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_viber, OSportApplication.getContext().getString(R.string.notification_viber), true, isPackageEnabled("com.viber.voip"), NotifySwitchAction(this, 19)))
            }
            if (CommonUtils.isBitSet(13, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_skype, OSportApplication.getContext().getString(R.string.notification_skype), true, isPackageEnabled("com.skype.raider"), NotifySwitchAction(this, 20)))
            }
            if (CommonUtils.isBitSet(14, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_outlook, OSportApplication.getContext().getString(R.string.notification_outlook), true, isPackageEnabled("com.microsoft.office.outlook"), NotifySwitchAction(this, 21)))
            }
            if (CommonUtils.isBitSet(15, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_snapchat, OSportApplication.getContext().getString(R.string.notification_snapchat), true, isPackageEnabled("com.snapchat.android"), NotifySwitchAction(this, 23)))
            }
            if (CommonUtils.isBitSet(16, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_kakaotalk, OSportApplication.getContext().getString(R.string.notification_kakao_talk), true, isPackageEnabled("com.kakao.talk"), NotifySwitchAction(this, 24)))
            }
            if (CommonUtils.isBitSet(17, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_telegram, OSportApplication.getContext().getString(R.string.notification_telegram), true, isPackageEnabled("org.telegram.messenger.web"), NotifySwitchAction(this, 25)))
            }
            if (CommonUtils.isBitSet(18, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_discord, OSportApplication.getContext().getString(R.string.notification_discord), true, isPackageEnabled("com.discord"), NotifySwitchAction(this, 26)))
            }
            if (CommonUtils.isBitSet(19, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_tiktok, OSportApplication.getContext().getString(R.string.notification_tiktok), true, isPackageEnabled("com.zhiliaoapp.musically"), NotifySwitchAction(this, 27)))
            }
            if (CommonUtils.isBitSet(20, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_youtube, OSportApplication.getContext().getString(R.string.notification_youtube), true, isPackageEnabled("com.google.android.youtube"), NotifySwitchAction(this, 28)))
            }
            if (CommonUtils.isBitSet(21, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_pinterest, OSportApplication.getContext().getString(R.string.notification_pinterest), true, isPackageEnabled("com.pinterest"), NotifyItemAction(this, 0)))
            }
            if (CommonUtils.isBitSet(22, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_reddit, OSportApplication.getContext().getString(R.string.notification_reddit), true, isPackageEnabled("com.reddit.frontpage"), NotifyItemAction(this, 1)))
            }
            if (CommonUtils.isBitSet(23, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_tumblr, OSportApplication.getContext().getString(R.string.notification_tumblr), true, isPackageEnabled("com.tumblr"), NotifyItemAction(this, 2)))
            }
            if (CommonUtils.isBitSet(24, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_gmail, OSportApplication.getContext().getString(R.string.otification_gmai), true, isPackageEnabled("com.google.android.gm"), NotifyItemAction(this, 4)))
            }
            if (CommonUtils.isBitSet(25, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_nateon, OSportApplication.getContext().getString(R.string.notification_nateon), true, isPackageEnabled("Uxpp.UC"), NotifyItemAction(this, 5)))
            }
            // Looked up by the literal APP_PACKAGE_OTHEER, the same key that updateSwitch and
            // initNotificationSwitchLong map to index 10.
            if (CommonUtils.isBitSet(10, supportReturn)) {
                list.add(SettingItem(R.drawable.notifi_ble_other, OSportApplication.getContext().getString(R.string.notification_other), true, isPackageEnabled("APP_PACKAGE_OTHEER"), NotifyItemAction(this, 6)))
            }
        }
        list.sortWith(FieldComparator(23))
        return list
    }

    /**
     * A fixed list of 16 rows that ignores the support mask, supportNotificationSwitch and Realm.
     * Every row gets true for the fourth argument except the last. It returns a read-only List in
     * the order written here, with no sort applied.
     */
    fun settingsDataGlobal(): List<SettingItem> {
        return listOf(
            SettingItem(R.drawable.notifi_ble_calls, ShareUtils.getResString(R.string.notification_call), true, true, NotifyItemAction(this, 16)),
            SettingItem(R.drawable.notifi_ble_facebook, ShareUtils.getResString(R.string.notification_facebook), true, true, NotifyItemAction(this, 23)),
            SettingItem(R.drawable.notifi_ble_instagram, ShareUtils.getResString(R.string.notification_instagram), true, true, NotifyItemAction(this, 24)),
            SettingItem(R.drawable.notifi_ble_line, ShareUtils.getResString(R.string.notification_line), true, true, NotifyItemAction(this, 26)),
            SettingItem(R.drawable.notifi_ble_linkedin, ShareUtils.getResString(R.string.notification_linked), true, true, NotifyItemAction(this, 27)),
            SettingItem(R.drawable.notifi_ble_messenger, ShareUtils.getResString(R.string.notification_messenger), true, true, NotifyItemAction(this, 28)),
            SettingItem(R.drawable.notifi_ble_outlook, ShareUtils.getResString(R.string.notification_outlook), true, true, NotifyItemAction(this, 29)),
            SettingItem(R.drawable.notifi_ble_qq, ShareUtils.getResString(R.string.notification_qq), true, true, NotifyFlagAction(this, 0)),
            SettingItem(R.drawable.notifi_ble_sms, ShareUtils.getResString(R.string.notification_sms), true, true, NotifyFlagAction(this, 1)),
            SettingItem(R.drawable.notifi_ble_skype, ShareUtils.getResString(R.string.notification_skype), true, true, NotifyFlagAction(this, 2)),
            SettingItem(R.drawable.notifi_ble_telegram, ShareUtils.getResString(R.string.notification_telegram), true, true, NotifyItemAction(this, 17)),
            SettingItem(R.drawable.notifi_ble_x, ShareUtils.getResString(R.string.notification_x), true, true, NotifyItemAction(this, 18)),
            SettingItem(R.drawable.notifi_ble_viber, ShareUtils.getResString(R.string.notification_viber), true, true, NotifyItemAction(this, 19)),
            SettingItem(R.drawable.notifi_ble_wechat, ShareUtils.getResString(R.string.notification_wechat), true, true, NotifyItemAction(this, 20)),
            SettingItem(R.drawable.notifi_ble_whatsapp, ShareUtils.getResString(R.string.notification_whatsapp), true, true, NotifyItemAction(this, 21)),
            SettingItem(R.drawable.notifi_ble_other, ShareUtils.getResString(R.string.notification_other), true, false, NotifyItemAction(this, 22))
        )
    }

    /**
     * A fixed list of 26 rows. No support bits are checked and no sort is applied, so rows display
     * in the order written. Each fourth argument comes from isPackageEnabled against the Realm
     * cache, so rows without a stored record show as on.
     */
    fun settingsDataDefault(): ArrayList<SettingItem> {
        // Resolve the default dialer and SMS apps, falling back to the intent action names
        var dialPackageName = "android.intent.action.DIAL"
        val dialIntent = Intent(Intent.ACTION_DIAL)
        // resolveActivity returns null when no activity handles the intent, which leaves the
        // action name as the lookup key. updateSwitch has branches that look up these same two
        // action names by literal.
        val dialInfo = OSportApplication.getContext().packageManager.resolveActivity(dialIntent, 0)
        if (dialInfo != null) {
            dialPackageName = dialInfo.activityInfo.packageName
        }
        val smsUri = Uri.parse("smsto:" + 10086)
        // This URI serves only to build the SENDTO intent that is resolved below.
        val sendIntent = Intent(Intent.ACTION_SENDTO, smsUri)
        var smsPackageName = "android.intent.action.SENDTO"
        val smsInfo = OSportApplication.getContext().packageManager.resolveActivity(
            sendIntent,
            0
        )
        if (smsInfo != null) {
            smsPackageName = smsInfo.activityInfo.packageName
        }
        // The SMS and call rows use the package names resolved above, so they follow whichever
        // default handler is present when the list is built.
        return arrayListOf(
            SettingItem(R.drawable.notifi_ble_calls, ShareUtils.getResString(R.string.notification_call), true, isPackageEnabled(dialPackageName), NotifyToggleAction(this, 19)),
            SettingItem(R.drawable.notifi_ble_discord, ShareUtils.getResString(R.string.notification_discord), true, isPackageEnabled("com.discord"), NotifySwitchAction(this, 1)),
            SettingItem(R.drawable.notifi_ble_facebook, ShareUtils.getResString(R.string.notification_facebook), true, isPackageEnabled("com.facebook.katana"), NotifySwitchAction(this, 8)),
            SettingItem(R.drawable.notifi_ble_gmail, ShareUtils.getResString(R.string.otification_gmai), true, isPackageEnabled("com.google.android.gm"), NotifySwitchAction(this, 9)),
            SettingItem(R.drawable.notifi_ble_instagram, ShareUtils.getResString(R.string.notification_instagram), true, isPackageEnabled("com.instagram.android"), NotifySwitchAction(this, 10)),
            SettingItem(R.drawable.notifi_ble_kakaotalk, ShareUtils.getResString(R.string.notification_kakao_talk), true, isPackageEnabled("com.kakao.talk"), NotifySwitchAction(this, 12)),
            SettingItem(R.drawable.notifi_ble_linkedin, ShareUtils.getResString(R.string.notification_linked), true, isPackageEnabled("com.linkedin.android"), NotifySwitchAction(this, 13)),
            SettingItem(R.drawable.notifi_ble_line, ShareUtils.getResString(R.string.notification_line), true, isPackageEnabled("jp.naver.line.android"), NotifySwitchAction(this, 14)),
            SettingItem(R.drawable.notifi_ble_messenger, ShareUtils.getResString(R.string.notification_messenger), true, isPackageEnabled("com.facebook.orca"), NotifySwitchAction(this, 15)),
            SettingItem(R.drawable.notifi_ble_nateon, ShareUtils.getResString(R.string.notification_nateon), true, isPackageEnabled("Uxpp.UC"), NotifySwitchAction(this, 16)),
            SettingItem(R.drawable.notifi_ble_outlook, ShareUtils.getResString(R.string.notification_outlook), true, isPackageEnabled("com.microsoft.office.outlook"), NotifyToggleAction(this, 20)),
            SettingItem(R.drawable.notifi_ble_pinterest, ShareUtils.getResString(R.string.notification_pinterest), true, isPackageEnabled("com.pinterest"), NotifyToggleAction(this, 21)),
            SettingItem(R.drawable.notifi_ble_qq, ShareUtils.getResString(R.string.notification_qq), true, isPackageEnabled("com.tencent.mobileqq"), NotifyToggleAction(this, 22)),
            SettingItem(R.drawable.notifi_ble_reddit, ShareUtils.getResString(R.string.notification_reddit), true, isPackageEnabled("com.reddit.frontpage"), NotifyToggleAction(this, 23)),
            SettingItem(R.drawable.notifi_ble_sms, ShareUtils.getResString(R.string.notification_sms), true, isPackageEnabled(smsPackageName), NotifyToggleAction(this, 24)),
            SettingItem(R.drawable.notifi_ble_skype, ShareUtils.getResString(R.string.notification_skype), true, isPackageEnabled("com.skype.raider"), NotifyToggleAction(this, 25)),
            SettingItem(R.drawable.notifi_ble_snapchat, ShareUtils.getResString(R.string.notification_snapchat), true, isPackageEnabled("com.snapchat.android"), NotifyToggleAction(this, 26)),
            SettingItem(R.drawable.notifi_ble_telegram, ShareUtils.getResString(R.string.notification_telegram), true, isPackageEnabled("org.telegram.messenger.web"), NotifyToggleAction(this, 27)),
            SettingItem(R.drawable.notifi_ble_tiktok, ShareUtils.getResString(R.string.notification_tiktok), true, isPackageEnabled("com.zhiliaoapp.musically"), NotifyToggleAction(this, 28)),
            SettingItem(R.drawable.notifi_ble_tumblr, ShareUtils.getResString(R.string.notification_tumblr), true, isPackageEnabled("com.tumblr"), NotifyToggleAction(this, 29)),
            SettingItem(R.drawable.notifi_ble_twitter, ShareUtils.getResString(R.string.notification_x), true, isPackageEnabled("com.twitter.android"), NotifySwitchAction(this, 2)),
            SettingItem(R.drawable.notifi_ble_viber, ShareUtils.getResString(R.string.notification_viber), true, isPackageEnabled("com.viber.voip"), NotifySwitchAction(this, 3)),
            SettingItem(R.drawable.notifi_ble_wechat, ShareUtils.getResString(R.string.notification_wechat), true, isPackageEnabled("com.tencent.mm"), NotifySwitchAction(this, 4)),
            SettingItem(R.drawable.notifi_ble_whatsapp, ShareUtils.getResString(R.string.notification_whatsapp), true, isPackageEnabled("com.whatsapp"), NotifySwitchAction(this, 5)),
            SettingItem(R.drawable.notifi_ble_youtube, ShareUtils.getResString(R.string.notification_youtube), true, isPackageEnabled("com.google.android.youtube"), NotifySwitchAction(this, 6)),
            SettingItem(R.drawable.notifi_ble_other, ShareUtils.getResString(R.string.notification_other), true, isPackageEnabled("APP_PACKAGE_OTHEER"), NotifySwitchAction(this, 7))
        )
    }

    // Applies the stored switch bits to every known app
    fun initNotificationSwitchLong() {
        // Rereads the preference so switchInt matches storage before updateSwitch rewrites each
        // bit from it. Each package's value is taken at the same index that updateSwitch later
        // writes for it. Those indices follow updateSwitch's else-if chain, not the support
        // indices in settingsData; for example, the row checked at index 9 there is written at
        // index 7 here.
        switchInt = SharedPrefsUtils.getLong("NOTIFICATION_SWITCH_LONG", 0L)
        AppLogger.log("输出notification==++$switchInt+$supportNotificationSwitch")
        // Each call below can make blocking Realm writes and a setMessagePushSwitch push, so one
        // run may push the whole mask up to once per package.
        if (supportNotificationSwitch) {
            val calls = CommonUtils.isBitSet(0, switchInt)
            // The dialer and SMS packages are asked of CommonUtils here and again inside
            // updateSwitch. Indices 0 and 1 are written only when both answers agree with the
            // package passed in.
            updateSwitch(CommonUtils.getDialerAppPackage(), calls)
            updateSwitch("com.discord", CommonUtils.isBitSet(18, switchInt))
            updateSwitch("com.facebook.katana", CommonUtils.isBitSet(9, switchInt))
            updateSwitch("com.instagram.android", CommonUtils.isBitSet(8, switchInt))
            updateSwitch("com.kakao.talk", CommonUtils.isBitSet(16, switchInt))
            updateSwitch("jp.naver.line.android", CommonUtils.isBitSet(11, switchInt))
            updateSwitch("com.linkedin.android", CommonUtils.isBitSet(7, switchInt))
            updateSwitch("com.facebook.orca", CommonUtils.isBitSet(5, switchInt))
            updateSwitch("com.tencent.mobileqq", CommonUtils.isBitSet(2, switchInt))
            val sms = CommonUtils.isBitSet(1, switchInt)
            updateSwitch(CommonUtils.getSmsAppPackage(), sms)
            updateSwitch("com.skype.raider", CommonUtils.isBitSet(13, switchInt))
            updateSwitch("com.snapchat.android", CommonUtils.isBitSet(15, switchInt))
            updateSwitch("com.twitter.android", CommonUtils.isBitSet(6, switchInt))
            updateSwitch("org.telegram.messenger.web", CommonUtils.isBitSet(17, switchInt))
            updateSwitch("com.microsoft.office.outlook", CommonUtils.isBitSet(14, switchInt))
            updateSwitch("APP_PACKAGE_OTHEER", CommonUtils.isBitSet(10, switchInt))
            updateSwitch("com.viber.voip", CommonUtils.isBitSet(12, switchInt))
            updateSwitch("com.tencent.mm", CommonUtils.isBitSet(3, switchInt))
            updateSwitch("com.whatsapp", CommonUtils.isBitSet(4, switchInt))
            updateSwitch("com.zhiliaoapp.musically", CommonUtils.isBitSet(19, switchInt))
            updateSwitch("com.google.android.youtube", CommonUtils.isBitSet(20, switchInt))
            updateSwitch("com.pinterest", CommonUtils.isBitSet(21, switchInt))
            updateSwitch("com.reddit.frontpage", CommonUtils.isBitSet(22, switchInt))
            updateSwitch("com.tumblr", CommonUtils.isBitSet(23, switchInt))
            updateSwitch("com.google.android.gm", CommonUtils.isBitSet(24, switchInt))
            updateSwitch("Uxpp.UC", CommonUtils.isBitSet(25, switchInt))
        }
    }

    /**
     * Applies one change in this order: an early mask write for a dialer with no row, a row lookup
     * with one reload on a miss, per-package extra writes, the NotificationWriteAction update, the
     * mask bit for the package, the push, clearing is_reset, and the toolbar label. When no row is
     * found, only the early dialer step, the ToggleWriteAction writes and the posted runnable run.
     */
    fun updateSwitch(packageName: String, switch: Boolean) {
        // Can be null when the cache is still empty, as on a call from initView before initData
        // has loaded it.
        var modelByPackageName = findModelByPackage(packageName)
        var dialerOrSms: Boolean = false
        if (packageName == CommonUtils.getDialerAppPackage()) {
            dialerOrSms = true
        }
        //打电话和发短信开关
        if (dialerOrSms && (modelByPackageName == null) && supportNotificationSwitch) {
            // Only the dialer reaches this branch, and only when it has no cached row. It stores
            // and pushes index 0 immediately, because the later mask step runs only for a found
            // row. If the reload below then finds a row, index 0 is written and pushed a second
            // time.
            var valueLong = CommonUtils.setBitFlag(0, switch, switchInt)
            SharedPrefsUtils.putValue(valueLong, "NOTIFICATION_SWITCH_LONG")
            switchInt = valueLong
            ManagerHolder.getOplayerManager().setMessagePushSwitch(switchInt)
        }
        AppLogger.log("通知开关改变  " + switch + "  " + packageName + "    ")
        // A miss reloads the whole cache from Realm once, which also picks up rows added since the
        // last load. A second miss leaves the row null, and the write, mask and label steps are
        // skipped.
        if (modelByPackageName == null) {
            notificationModels = ArrayList(RealmDatabase.db.query<NotificationModel>().find())
            modelByPackageName = findModelByPackage(packageName)
        }
        if (packageName == "android.intent.action.DIAL") {
            modelByPackageName = findModelByPackage("android.intent.action.DIAL")

        }
        if (packageName == "android.intent.action.SENDTO") {
            modelByPackageName = findModelByPackage("android.intent.action.SENDTO")

        }
        if (packageName == "com.tencent.mm") {
            modelByPackageName = findModelByPackage("com.tencent.mm")

        }
        if (packageName == "com.kakao.talk") {
            // For this and the next seven packages, a ToggleWriteAction is written even when no
            // NotificationModel row exists. Its second argument differs per package and is passed
            // through unchanged.
            RealmDatabase.db.writeBlocking(ToggleWriteAction(switch, 7))
            modelByPackageName = findModelByPackage("com.kakao.talk")

        }
        if (packageName == "com.zhiliaoapp.musically") {
            RealmDatabase.db.writeBlocking(ToggleWriteAction(switch, 8))
            modelByPackageName = findModelByPackage("com.zhiliaoapp.musically")

        }
        if (packageName == "com.google.android.youtube") {
            RealmDatabase.db.writeBlocking(ToggleWriteAction(switch, 9))
            modelByPackageName = findModelByPackage("com.google.android.youtube")

        }
        if (packageName == "com.pinterest") {
            RealmDatabase.db.writeBlocking(ToggleWriteAction(switch, 1))
            modelByPackageName = findModelByPackage("com.pinterest")

        }
        if (packageName == "com.reddit.frontpage") {
            RealmDatabase.db.writeBlocking(ToggleWriteAction(switch, 2))
            modelByPackageName = findModelByPackage("com.reddit.frontpage")

        }
        if (packageName == "com.tumblr") {
            RealmDatabase.db.writeBlocking(ToggleWriteAction(switch, 3))
            modelByPackageName = findModelByPackage("com.tumblr")

        }
        if (packageName == "com.google.android.gm") {
            RealmDatabase.db.writeBlocking(ToggleWriteAction(switch, 4))
            modelByPackageName = findModelByPackage("com.google.android.gm")

        }
        if (packageName == "com.discord") {
            RealmDatabase.db.writeBlocking(ToggleWriteAction(switch, 5))
            modelByPackageName = findModelByPackage("com.discord")

        }
        if (packageName == "Uxpp.UC") {
            RealmDatabase.db.writeBlocking(ToggleWriteAction(switch, 6))
            modelByPackageName = findModelByPackage("Uxpp.UC")

        }
        if (packageName == "com.twitter.android") {
            // Posted to the UI thread instead of run inline, for this package only, whether or not
            // a row was found.
            runOnUiThread(DispatchRunnable(this, 15))
        }
        if (modelByPackageName != null) {
            AppLogger.log("通知开关改变  " + switch + "  " + packageName + "    ")
            // indexOf runs before the write, against the cached object that findModelByPackage
            // returned. A result of -1 or a null write result leaves the cache as it was.
            val index = notificationModels.indexOf(modelByPackageName)
            // The write receives the cached object and the new value. Its result, cast to
            // NotificationModel, is what replaces the cache entry, so later isPackageEnabled calls
            // read the new state.
            val updateModel = RealmDatabase.db.writeBlocking(NotificationWriteAction(0, modelByPackageName, switch)) as NotificationModel?
            if (updateModel != null && index != -1 && index < notificationModels.size) {
                notificationModels[index] = updateModel

            }
            if (supportNotificationSwitch) {
                // The first matching package wins, and the dialer is tested before the SMS
                // package. A package with no branch here stores nothing, so switchInt is just
                // reread unchanged. Each branch starts from switchInt, which is why that field
                // must match storage before this call.
                if (packageName == CommonUtils.getDialerAppPackage()) {
                    var valueLong = CommonUtils.setBitFlag(0, switch, switchInt)
                    SharedPrefsUtils.putValue(valueLong, "NOTIFICATION_SWITCH_LONG")
                } else if (packageName == CommonUtils.getSmsAppPackage()) {
                    var valueLong = CommonUtils.setBitFlag(1, switch, switchInt)
                    SharedPrefsUtils.putValue(valueLong, "NOTIFICATION_SWITCH_LONG")
                } else if (packageName == "com.tencent.mobileqq") {
                    var valueLong = CommonUtils.setBitFlag(2, switch, switchInt)
                    SharedPrefsUtils.putValue(valueLong, "NOTIFICATION_SWITCH_LONG")
                } else if (packageName == "com.tencent.mm") {
                    var valueLong = CommonUtils.setBitFlag(3, switch, switchInt)
                    SharedPrefsUtils.putValue(valueLong, "NOTIFICATION_SWITCH_LONG")
                } else if (packageName == "com.whatsapp") {
                    var valueLong = CommonUtils.setBitFlag(4, switch, switchInt)
                    SharedPrefsUtils.putValue(valueLong, "NOTIFICATION_SWITCH_LONG")
                } else if (packageName == "com.facebook.orca") {
                    var valueLong = CommonUtils.setBitFlag(5, switch, switchInt)
                    SharedPrefsUtils.putValue(valueLong, "NOTIFICATION_SWITCH_LONG")
                } else if (packageName == "com.twitter.android") {
                    var valueLong = CommonUtils.setBitFlag(6, switch, switchInt)
                    SharedPrefsUtils.putValue(valueLong, "NOTIFICATION_SWITCH_LONG")
                } else if (packageName == "com.linkedin.android") {
                    var valueLong = CommonUtils.setBitFlag(7, switch, switchInt)
                    SharedPrefsUtils.putValue(valueLong, "NOTIFICATION_SWITCH_LONG")
                } else if (packageName == "com.instagram.android") {
                    var valueLong = CommonUtils.setBitFlag(8, switch, switchInt)
                    SharedPrefsUtils.putValue(valueLong, "NOTIFICATION_SWITCH_LONG")
                } else if (packageName == "com.facebook.katana") {
                    var valueLong = CommonUtils.setBitFlag(9, switch, switchInt)
                    SharedPrefsUtils.putValue(valueLong, "NOTIFICATION_SWITCH_LONG")
                } else if (packageName == "APP_PACKAGE_OTHEER") {
                    var valueLong = CommonUtils.setBitFlag(10, switch, switchInt)
                    SharedPrefsUtils.putValue(valueLong, "NOTIFICATION_SWITCH_LONG")
                } else if (packageName == "jp.naver.line.android") {
                    var valueLong = CommonUtils.setBitFlag(11, switch, switchInt)
                    SharedPrefsUtils.putValue(valueLong, "NOTIFICATION_SWITCH_LONG")
                } else if (packageName == "com.viber.voip") {
                    var valueLong = CommonUtils.setBitFlag(12, switch, switchInt)
                    SharedPrefsUtils.putValue(valueLong, "NOTIFICATION_SWITCH_LONG")
                } else if (packageName == "com.skype.raider") {
                    var valueLong = CommonUtils.setBitFlag(13, switch, switchInt)
                    SharedPrefsUtils.putValue(valueLong, "NOTIFICATION_SWITCH_LONG")
                } else if (packageName == "com.microsoft.office.outlook") {
                    var valueLong = CommonUtils.setBitFlag(14, switch, switchInt)
                    SharedPrefsUtils.putValue(valueLong, "NOTIFICATION_SWITCH_LONG")
                } else if (packageName == "com.snapchat.android") {
                    var valueLong = CommonUtils.setBitFlag(15, switch, switchInt)
                    SharedPrefsUtils.putValue(valueLong, "NOTIFICATION_SWITCH_LONG")
                } else if (packageName == "com.kakao.talk") {
                    var valueLong = CommonUtils.setBitFlag(16, switch, switchInt)
                    SharedPrefsUtils.putValue(valueLong, "NOTIFICATION_SWITCH_LONG")
                } else if (packageName == "org.telegram.messenger.web") {
                    var valueLong = CommonUtils.setBitFlag(17, switch, switchInt)
                    SharedPrefsUtils.putValue(valueLong, "NOTIFICATION_SWITCH_LONG")
                } else if (packageName == "com.discord") {
                    var valueLong = CommonUtils.setBitFlag(18, switch, switchInt)
                    SharedPrefsUtils.putValue(valueLong, "NOTIFICATION_SWITCH_LONG")
                } else if (packageName == "com.zhiliaoapp.musically") {
                    var valueLong = CommonUtils.setBitFlag(19, switch, switchInt)
                    SharedPrefsUtils.putValue(valueLong, "NOTIFICATION_SWITCH_LONG")
                } else if (packageName == "com.google.android.youtube") {
                    var valueLong = CommonUtils.setBitFlag(20, switch, switchInt)
                    SharedPrefsUtils.putValue(valueLong, "NOTIFICATION_SWITCH_LONG")
                } else if (packageName == "com.pinterest") {
                    var valueLong = CommonUtils.setBitFlag(21, switch, switchInt)
                    SharedPrefsUtils.putValue(valueLong, "NOTIFICATION_SWITCH_LONG")
                } else if (packageName == "com.reddit.frontpage") {
                    var valueLong = CommonUtils.setBitFlag(22, switch, switchInt)
                    SharedPrefsUtils.putValue(valueLong, "NOTIFICATION_SWITCH_LONG")
                } else if (packageName == "com.tumblr") {
                    var valueLong = CommonUtils.setBitFlag(23, switch, switchInt)
                    SharedPrefsUtils.putValue(valueLong, "NOTIFICATION_SWITCH_LONG")
                } else if (packageName == "com.google.android.gm") {
                    var valueLong = CommonUtils.setBitFlag(24, switch, switchInt)
                    SharedPrefsUtils.putValue(valueLong, "NOTIFICATION_SWITCH_LONG")
                } else if (packageName == "Uxpp.UC") {
                    var valueLong = CommonUtils.setBitFlag(25, switch, switchInt)
                    SharedPrefsUtils.putValue(valueLong, "NOTIFICATION_SWITCH_LONG")
                }
                // Rereading the preference instead of keeping valueLong keeps switchInt equal to
                // what was actually stored. The whole mask is pushed, not only the changed bit.
                switchInt = SharedPrefsUtils.getLong("NOTIFICATION_SWITCH_LONG", 0L)
                AppLogger.log("输出对对对$packageName+$switch $switchInt")
                ManagerHolder.getOplayerManager().setMessagePushSwitch(switchInt)
            }
            // Any change that reaches a stored row takes the screen out of the reset state, so
            // initData and onGetEvent then choose settingsDatas or settingsDataDefault instead of
            // settingsData or settingsDataGlobal.
            SharedPrefsUtils.putValue(false, "is_reset")
            // The adapter rows are not rebuilt here; only the toolbar label below reacts to this
            // change.
            val currentDataList = settingsAdapter.data

            if (notificationModels.isNotEmpty()) {
                // The label changes only when the cache and the adapter hold the same number of
                // entries; otherwise it keeps its previous text. Example: three cached rows with
                // the second closed set all-off, then all-on, then stop, leaving all-on. All rows
                // open leave all-off.
                if (notificationModels.size == currentDataList.size) {
                    for (item in notificationModels) {
                        if (!item.isOpen) {
                            mBind.includeToolbar.tvRight.text = getString(R.string.notification_all_on)
                            break
                        }
                        mBind.includeToolbar.tvRight.text = getString(R.string.notification_all_off)
                    }
                }
            }
        }
    }

    /**
     * A linear scan of the cache by pkg. With duplicate pkg values the first match wins. Null
     * means no cached row, which can differ from Realm until the cache is reloaded.
     */
    fun findModelByPackage(packageName: String): NotificationModel? {
        for (item in notificationModels) {
            if (item.pkg == packageName) {
                return item
            }
        }
        return null
    }

    /**
     * Unknown packages count as enabled, so a row without a stored record appears switched on.
     * With an empty cache, every call returns true.
     */
    fun isPackageEnabled(packageName: String): Boolean {
        val item = findModelByPackage(packageName)
        AppLogger.log("输出notifinotifi$item")
        if (item != null) {
            return item.isOpen
        }
        return true
    }

    /**
     * Left empty; the toolbar text and the policy link get their own listener objects in initView.
     */
    override fun onClick(v: View) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerEventBus in onStart, which is called on every start of the activity.
        unregisterEventBus(this)
    }

    /**
     * Delivered on the main thread. It first replays the stored mask into Realm and to the device,
     * so the builders below read updated open states, and then repeats initData's choice of list.
     * It does not recompute the label from the new rows; only updateSwitch's own label step runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        if (event.type == "UPDATE_TYPE_REMIND" && supportNotificationSwitch) {
            initNotificationSwitchLong()
            if (deviceType == "DEVICE_OPLAYER" && SharedPrefsUtils.getBoolean("notify_list", false)) {
                if (SharedPrefsUtils.getBoolean("is_reset", false)) {
                    settingsAdapter.setNewData(settingsData())
                } else {
                    settingsAdapter.setNewData(settingsDatas())
                }
            } else {
                if (SharedPrefsUtils.getBoolean("is_reset", false)) {
                    settingsAdapter.setNewData(settingsDataGlobal())
                } else {
                    settingsAdapter.setNewData(settingsDataDefault())
                }
            }
            AppLogger.log("输出datadata=+￥" + settingsAdapter.data)
        }
    }

    override fun onStart() {
        super.onStart()
        // Events reach onGetEvent only from this point until onDestroy unregisters the activity.
        registerEventBus(this)
    }

}
