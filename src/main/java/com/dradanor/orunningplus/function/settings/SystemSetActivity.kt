/*
 * Builds the advanced settings screen from stored preferences, the connected device's type and the
 * current theme colors. initView reads SharedPrefsUtils flags and the package name to set row
 * visibility and the two switches. It then attaches a SystemSetNavListener to most rows, each with
 * this activity and a distinct index, and narrows rows further by device type before applying
 * theme colors. The AGPS row c is later updated from an EventBus message, and startReminderSet
 * opens ReminderSetActivity only while a device is connected.
 */
package com.dradanor.orunningplus.function.settings

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivitySystemSetBinding
import com.dradanor.orunningplus.function.advanced.ReminderSetActivity
import com.dradanor.orunningplus.function.dialSelect.DialSyncCallback
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import app.util2.PackageUtils
import event.EventMessage
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes
import java.util.Date

/**
 * 高级设置
 */
class SystemSetActivity : BaseActivity<ActivitySystemSetBinding>() {

    override fun getLayoutId(): Int {
        return LayoutIds.activity_system_set
    }

    override fun initData() {
    }

    override fun initInfo() {
    }

    override fun initView() {
        initToolbar(mBind.a, getString(StringRes.settings_advanced), true)
        // Switch v is checked only when the stored unit is 0.
        mBind.v.isChecked = SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0
        // Normalizes CURR_UNIT to 0 or 1 and sets label L to match. For example, a stored 2 leaves
        // v unchecked, is rewritten as 1, and shows the imperial label.
        if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0) {
            SharedPrefsUtils.putValue(0, "CURR_UNIT")
            mBind.L.text = getString(StringRes.display_metr)
        } else {
            SharedPrefsUtils.putValue(1, "CURR_UNIT")
            mBind.L.text = getString(StringRes.display_imperial)
        }
        val commonUtils: CommonUtils = DateUtils.commonUtils
        var p = PackageUtils.getAppPackageName(OSportApplication.contextHolder, commonUtils)
        // p comes from PackageUtils with the shared commonUtils. Row s is hidden only for these
        // two package names; otherwise it keeps its layout visibility.
        if (p == "com.dradanor.silvercrestwatch" || p == "com.dradanor.gojiactive") {
            mBind.s.visibility = View.GONE
        }

        mBind.l.setOnClickListener(SystemSetNavListener(this, 0))
        mBind.e.setOnClickListener(SystemSetNavListener(this, 14))
        mBind.f.setOnClickListener(SystemSetNavListener(this, 1))
        mBind.q.setOnClickListener(SystemSetNavListener(this, 2))

        mBind.v.setOnCheckedChangeListener(SystemSetSwitchListener(this, 0))

        // Row r is shown only when the world_clock flag is set and the activity's own packageName
        // is one of the two listed. Its click listener is attached in every case.
        if (SharedPrefsUtils.getBoolean("world_clock", false) &&
            (packageName == "com.dradanor.gojiactive" || packageName == "com.dradanor.silvercrestwatch")
        ) {
            mBind.r.visibility = View.VISIBLE
        }
        mBind.r.setOnClickListener(SystemSetNavListener(this, 3))
        // Switch t mirrors the stored 12-hour flag directly.
        mBind.t.isChecked = SharedPrefsUtils.getBoolean("IS_12HOURFORMAT", false)
        mBind.t.setOnCheckedChangeListener(SystemSetSwitchListener(this, 1))
        // The stored flag is inverted here: u is checked when is_open_in_app_message is false or
        // missing. Its change handling goes to DialSyncCallback(2), not to
        // SystemSetSwitchListener.
        mBind.u.isChecked = !SharedPrefsUtils.getBoolean("is_open_in_app_message", false)
        mBind.u.setOnCheckedChangeListener(DialSyncCallback(2))
        mBind.h.setOnClickListener(SystemSetNavListener(this, 4))
        mBind.i.setOnClickListener(SystemSetNavListener(this, 5))
        mBind.o.setOnClickListener(SystemSetNavListener(this, 6))
        mBind.p.setOnClickListener(SystemSetNavListener(this, 7))
        mBind.s.setOnClickListener(SystemSetNavListener(this, 8))
        mBind.m.setOnClickListener(SystemSetNavListener(this, 9))
        mBind.d.setOnClickListener(SystemSetNavListener(this, 10))
        // Label y keeps its layout text unless the sos_contact flag is set.
        if (SharedPrefsUtils.getBoolean("sos_contact", false)) {
            mBind.y.text = AppContextHolder.getAppContext().resources.getString(StringRes.sync_sos_contact)
        }
        mBind.g.setOnClickListener(SystemSetNavListener(this, 11))
        mBind.c.setOnClickListener(SystemSetNavListener(this, 12))
        mBind.b.setOnClickListener(SystemSetNavListener(this, 13))
        val deviceInfo = ManagerHolder.settingsManager.getDeviceInfo()
        // The device info is loaded here, before its type is read by the when below.
        deviceInfo.load()
        // Row o is made visible only if the query for the current Date returns any records; an
        // empty list leaves its layout visibility.
        val temperatureModels = HealthRecordQuery.queryTempsByDateRange(Date())
        if (temperatureModels.isNotEmpty()) {
            mBind.o.visibility = View.VISIBLE
        }

        if (SharedPrefsUtils.getBoolean("device_support_hr", false)) {
            mBind.i.visibility = View.VISIBLE
        }

        val showTimeFormat = ThemeSettings.shouldShowTimeFormat()
        val currentPackage = commonUtils.getPackageName(AppContextHolder.getAppContext())
        // In the two excluded packages, k keeps its layout default when showTimeFormat is true.
        if (showTimeFormat) {
            if (currentPackage != "com.dradanor.silvercrestwatch" && currentPackage != "com.dradanor.crivitwatch") {
                mBind.k.visibility = View.VISIBLE
            }
        } else {
            mBind.k.visibility = View.GONE
        }

        // Show or hide items according to the connected device platform
        when (deviceInfo.getDeviceType()) {
            "DEVICE_OPLAYER" -> {
                // For OPLAYER devices, both the contact row d and the AGPS row c follow their
                // stored support flags. onEvent repeats this same check for c when the AGPS event
                // arrives.
                refreshContactVisibility()
                if (SharedPrefsUtils.getBoolean("device_support_agps", false)) {
                    mBind.c.visibility = View.VISIBLE
                } else {
                    mBind.c.visibility = View.GONE
                }
            }

            "DEVICE_MELRITEC" -> {
                // On MELRITEC the i and o rows are forced hidden, even if the heart-rate flag or
                // today's temperature records showed them above.
                mBind.h.visibility = View.VISIBLE
                mBind.i.visibility = View.GONE
                mBind.o.visibility = View.GONE
                mBind.m.visibility = View.GONE
                // Row m was just hidden and is shown again only when the EXT_NOT_DISTURB flag is
                // set.
                if (SharedPrefsUtils.getBoolean("EXT_NOT_DISTURB", false)) {
                    mBind.m.visibility = View.VISIBLE
                }
                refreshContactVisibility()
            }

            "DEVICE_ZH" -> {}
            "DEVICE_FUNDO" -> {
                // DEVICE_ZH and any type not listed here keep the visibility set earlier. FUNDO
                // and CRP only refresh the contact row.
                refreshContactVisibility()
            }

            "DEVICE_CRP" -> {
                refreshContactVisibility()
            }

            "DEVICE_2502", "DEVICE_2503" -> {
                // These two types hide six rows. This also overrides row i if the heart-rate flag
                // showed it earlier.
                mBind.i.visibility = View.GONE
                mBind.p.visibility = View.GONE
                mBind.m.visibility = View.GONE
                mBind.j.visibility = View.GONE
                mBind.f.visibility = View.GONE
                mBind.g.visibility = View.GONE
            }
        }

        // All theme styling below is skipped when there is no theme color or it has no global text
        // color.
        if (getThemeColor()?.getGlobalTextColor() != null) {
            val isLight = DateUtils.getAppConfig().isLightMode()
            // Navigation colors are applied unless the theme is named white and the app is in
            // light mode. For example, a white theme in dark mode still gets them.
            if (getThemeColor()?.getThemeName() != "white" || !isLight) {
                val navTextColor = getThemeColor()?.getNavTextColor()
                // TextUtils.isEmpty is true for null, so a missing nav text color falls back to
                // white. A malformed non-empty string would make Color.parseColor throw
                // IllegalArgumentException.
                mBind.a.e.setTextColor(
                    if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) Color.parseColor(navTextColor)
                    else resources.getColor(R.color.white)
                )
                val navBackColor = getThemeColor()?.getNavBackColor()
                mBind.a.c.setBackgroundColor(
                    if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)) Color.parseColor(navBackColor)
                    else resources.getColor(R.color.white)
                )
            }

            // The same nullable global text color is passed to each label through
            // CommonUtils.parseColorOrDefault, which accepts the nullable value.
            mBind.K.setTextColor(
                CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor())
            )
            mBind.w.setTextColor(
                CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor())
            )
            mBind.C.setTextColor(
                CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor())
            )
            mBind.D.setTextColor(
                CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor())
            )
            mBind.E.setTextColor(
                CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor())
            )
            mBind.F.setTextColor(
                CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor())
            )
            mBind.G.setTextColor(
                CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor())
            )
            mBind.H.setTextColor(
                CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor())
            )
            mBind.I.setTextColor(
                CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor())
            )
            mBind.J.setTextColor(
                CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor())
            )
            mBind.x.setTextColor(
                CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor())
            )
            mBind.y.setTextColor(
                CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor())
            )
            mBind.z.setTextColor(
                CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor())
            )
            mBind.A.setTextColor(
                CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor())
            )
            mBind.B.setTextColor(
                CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor())
            )
            mBind.M.setTextColor(
                CommonUtils.parseColorOrDefault(getThemeColor()?.getGlobalTextColor())
            )

            // Exactly two background colors give a left-to-right gradient on n. Any other count
            // uses a solid color from the first entry, but only when the theme name is not the
            // empty string.
            if (getBackGroundColorLists()?.size == 2) {
                val gradient = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                        CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                    )
                )
                mBind.n.background = gradient
            } else {
                if (getThemeColor()?.getThemeName() != "") {
                    mBind.n.setBackgroundColor(
                        CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0))
                    )
                }
            }
        }

        // This check sits outside the theme block. If getThemeColor() returns null, both
        // comparisons are against null and pass, so the image filter falls back to white.
        if (getThemeColor()?.getNavImageColor() != "" &&
            getThemeColor()?.getThemeName() != "white"
        ) {
            val navImageColor = getThemeColor()?.getNavImageColor()
            mBind.a.a.setColorFilter(
                if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) Color.parseColor(navImageColor)
                else resources.getColor(R.color.white)
            )
        }
    }

    override fun onClick(v: View) {
    }

    /**
     * Runs on the main thread and reacts only to the agps_device_support action. It re-reads the
     * stored flag rather than reading data from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        if ("agps_device_support" == event.action) {
            if (SharedPrefsUtils.getBoolean("device_support_agps", false)) {
                mBind.c.visibility = View.VISIBLE
            } else {
                mBind.c.visibility = View.GONE
            }
        }
    }

    /**
     * Shows contact row d only when the device_support_contact flag is true; a missing flag counts
     * as false and hides it.
     */
    fun refreshContactVisibility() {
        if (SharedPrefsUtils.getBoolean("device_support_contact", false)) {
            mBind.d.visibility = View.VISIBLE
        } else {
            mBind.d.visibility = View.GONE
        }
    }

    /**
     * Opens ReminderSetActivity with type as the RemindType extra, but only while userManager
     * reports isConnected2. Otherwise it shows the not-connected toast and starts nothing.
     */
    fun startReminderSet(type: Int) {
        if (ManagerHolder.userManager.isConnected2) {
            val intent = Intent(
                this@SystemSetActivity,
                ReminderSetActivity::class.java
            )
            intent.putExtra("RemindType", type)
            startActivity(intent)
        } else {
            showToast(StringRes.device_state_not_conn)
        }
    }

    companion object {
        const val DEFAULT_TYPE: Int = 0
    }
}
