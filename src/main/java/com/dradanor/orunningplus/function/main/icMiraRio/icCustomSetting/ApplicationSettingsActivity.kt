/*
 * Builds the application-settings screen. initView reads stored flags, the theme and the running
 * package name to decide which rows are shown, how the toolbar and texts are colored, and which
 * switches start checked. It then attaches a listener to each row and switch. Row clicks go to
 * ApplicationSettingsClickListener instances that share this activity and differ only by an
 * integer code, and switch changes go to TaskDispatcher or ActionTask objects. After setup,
 * onEvent shows or hides mBind.c when an event of type "agps_device_support" arrives on the main
 * thread.
 */
package com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import checks.PackageChecks
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivitySettingsApplicationBinding
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.TaskDispatcher
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import event.EventMessage
import app.helpers.ApplicationSettingsClickListener
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes
import app.mirario.ActionTask

class ApplicationSettingsActivity : BaseActivity<ActivitySettingsApplicationBinding>() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * 常用跳转
     *
     * @param context 上下文
     * @param clazz 目标页面
     * @param isFinish 未使用
     */
    fun launchActivity(context: Context, clazz: Class<*>, isFinish: Boolean) {
        // Starts clazz with a plain explicit Intent that has no extra flags or data. The given
        // context must therefore be able to start an activity without FLAG_ACTIVITY_NEW_TASK, as
        // an Activity can.
        val newInstance = Intent(context, clazz)
        context.startActivity(newInstance)

    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_settings_application
    }

    override fun initView() {
        initToolbar(mBind.b, getString(StringRes.newTypeSetting_app), true)

        val commonUtils = ThemeSettings.commonUtils
        // isHidden is true when PackageChecks matches the running app to the given package name.
        // In that case mBind.a gets a 20f corner radius, 2f elevation and margins of 15, 10, 15,
        // 15 pixels (left, top, right, bottom).
        val isHidden = PackageChecks.isAppPackage(OSportApplication.contextHolder, commonUtils, "com.timeproducts.limitsmart")
        if (isHidden) {
            mBind.a.setRadius(20f)
            mBind.a.cardElevation = 2f
            val layoutParams = mBind.a.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(15, 10, 15, 15)
            // Assigning layoutParams again is what makes the changed margins take effect, because
            // setLayoutParams requests a new layout.
            mBind.a.layoutParams = layoutParams
        }
        val settingsSync = AccountManager.settingsManager
        val deviceInfo = settingsSync.getDeviceInfo()
        deviceInfo.load()
        val show24H = ThemeSettings.shouldShowTimeFormat()
        val packageName = commonUtils.getAppPackageName(AppContextHolder.appContext)
        // With show24H true, mBind.l is made visible, except for the two listed packages, where it
        // keeps the visibility the layout gives it. With show24H false it is always hidden.
        if (show24H) {
            if (packageName != "com.dradanor.silvercrestwatch" && packageName != "com.dradanor.crivitwatch") {
                mBind.l.visibility = View.VISIBLE
            }
        } else {
            mBind.l.visibility = View.GONE
        }
        when (deviceInfo.getDeviceType()) {
            "DEVICE_FUNDO", "DEVICE_OPLAYER", "DEVICE_MELRITEC", "DEVICE_CRP" -> {
                val isShowContact = SharedPrefsUtils.getBoolean("device_support_contact", false)
            }
        }

        // The switch shows the inverse of the stored flag. A missing or false
        // "is_open_in_app_message" leaves it checked, and true unchecks it.
        mBind.r.isChecked = !SharedPrefsUtils.getBoolean("is_open_in_app_message", false)
        mBind.r.setOnCheckedChangeListener(TaskDispatcher(24))
        mBind.c.setOnClickListener(ApplicationSettingsClickListener(this, 3))

        // All coloring inside this block runs only when the theme defines a global text color.
        // Each listed text view then gets that color through CommonUtils.parseColorOrDefault.
        if (themeColor?.globalTextColor != null) {
            // Toolbar colors are applied when theme options are disabled or the theme is not named
            // "white". Only a white theme with options enabled keeps the layout's own toolbar
            // colors.
            if (!ThemeSettings.getThemeOptions().isEnabled() || themeColor?.themeName != "white") {
                val navTextColor = themeColor?.navTextColor
                // A null or empty navTextColor falls back to white. Any other string goes straight
                // to Color.parseColor, which throws IllegalArgumentException for a string it
                // cannot parse.
                mBind.b.e.setTextColor(if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) Color.parseColor(navTextColor) else Color.WHITE)
                val navBackColor = themeColor?.navBackColor
                mBind.b.c.setBackgroundColor(if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)) Color.parseColor(navBackColor) else Color.WHITE)
            }
            mBind.t.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.u.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.v.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.w.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.x.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.y.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.z.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.C.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.A.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.E.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.B.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.D.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.s.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            // Exactly two background colors give a left-to-right gradient on mBind.j. Otherwise,
            // if themeName is not the empty string (null also passes), mBind.j gets a solid color
            // from the first list entry.
            if (backGroundColorLists?.size == 2) {
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)), CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))))
                mBind.j.background = gradientDrawable
            } else if (themeColor?.themeName != "") {
                mBind.j.setBackgroundColor(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)))
            }
        }
        // This sits outside the globalTextColor check, so the icon tint applies to any theme whose
        // navImageColor is not "" and whose name is not "white". A null navImageColor passes this
        // test and tints white.
        if (themeColor?.navImageColor != "" && themeColor?.themeName != "white") {
            val navImageColor = themeColor?.navImageColor
            mBind.b.a.setColorFilter(if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) Color.parseColor(navImageColor) else Color.WHITE)
        }

        // Only the visibility depends on "customization_ic"; the click listener on mBind.g is
        // still attached below.
        if (SharedPrefsUtils.getBoolean("customization_ic", false)) {
            mBind.g.visibility = View.GONE
        }

        mBind.g.setOnClickListener(ApplicationSettingsClickListener(this, 0))
        mBind.i.setOnClickListener(ApplicationSettingsClickListener(this, 6))
        mBind.h.setOnClickListener(ApplicationSettingsClickListener(this, 7))
        mBind.d.setOnClickListener(ApplicationSettingsClickListener(this, 8))
        // Runs only when "sos_contact" is stored as true. By this point mBind.t already has the
        // theme text color set above.
        if (SharedPrefsUtils.getBoolean("sos_contact", false)) {
            com.veepoo.protocol.OneLineHelpers.q(OSportApplication.contextHolder, StringRes.sync_sos_contact, "getString(...)", mBind.t)
        }
        mBind.o.setOnClickListener(ApplicationSettingsClickListener(this, 9))
        mBind.p.setOnClickListener(ApplicationSettingsClickListener(this, 10))
        // The switch starts from the stored "IS_12HOURFORMAT" flag and is unchecked when the flag
        // is absent.
        mBind.q.isChecked = SharedPrefsUtils.getBoolean("IS_12HOURFORMAT", false)
        mBind.q.setOnCheckedChangeListener(ActionTask(this, 17))
        mBind.n.setOnClickListener(ApplicationSettingsClickListener(this, 11))
        mBind.e.setOnClickListener(ApplicationSettingsClickListener(this, 1))
        mBind.m.setOnClickListener(ApplicationSettingsClickListener(this, 2))
        val currentPackageName = commonUtils.getAppPackageName(AppContextHolder.appContext)
        // mBind.k is hidden for the two listed packages but still gets its click listener a few
        // lines below.
        if (currentPackageName == "com.dradanor.fitness4kids" || currentPackageName == "com.abyxfit.abyxfitkiddo") {
            mBind.k.visibility = View.GONE
        }
        mBind.k.setOnClickListener(ApplicationSettingsClickListener(this, 4))
        mBind.f.setOnClickListener(ApplicationSettingsClickListener(this, 5))
    }

    override fun initInfo() {
    }

    override fun initData() {
    }

    /**
     * Left empty because row clicks are handled by the ApplicationSettingsClickListener instances
     * set in initView.
     */
    override fun onClick(v: View) {
    }

    /**
     * Runs on the main thread, so the view can be changed directly. Every event type other than
     * "agps_device_support" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventMessage: EventMessage) {
        if (eventMessage.type == "agps_device_support") {
            // A missing "device_support_agps" flag counts as false and hides mBind.c.
            if (SharedPrefsUtils.getBoolean("device_support_agps", false)) {
                mBind.c.visibility = View.VISIBLE
            } else {
                mBind.c.visibility = View.GONE
            }
        }
    }
}
