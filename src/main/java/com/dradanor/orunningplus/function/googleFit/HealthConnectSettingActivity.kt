/*
 * Settings screen that shows whether Health Connect write access is granted, through the selected
 * state of btnSetting. initData normalises the stored "health_connect" sync state. initView themes
 * the toolbar and background, binds the click handlers and builds a tappable link. The activity is
 * its own MainScope coroutine scope: permission checks run on the IO dispatcher, and the scope is
 * cancelled in onDestroy. After the first resume, onResume checks again, so permission changes
 * made elsewhere show up when the user returns.
 */
package com.dradanor.orunningplus.function.googleFit

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityHealthConnectSettingBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import res.StringRes
import app.util2.PackageUtils

class HealthConnectSettingActivity : BaseActivity<ActivityHealthConnectSettingBinding>(),
    CoroutineScope by MainScope() {

    companion object {
        /**
         * Read when "health_connect" has no stored value. initData then replaces any value other
         * than 3 or 4, including this default, with 2.
         */
        const val DEFAULT_SYNC_STATE = 0

        /**
         * Returns true as soon as any single permission is granted, not only when all are. A null
         * helper or an empty permission list yields false. Every permission is still checked
         * and logged.
         */
        suspend fun checkPermissions(activity: HealthConnectSettingActivity): Boolean {
            var hasPermission = false

            activity.colorConfigLazy.value?.writePermissions?.forEach { permission ->
                val granted = activity.colorConfigLazy.value?.isPermissionGranted(permission)
                GeoLogUtils.logDebug("$permission  -> $granted")
                // granted is a nullable Boolean because of the safe call, and comparing with true
                // treats null as not granted.
                if (granted == true) {
                    hasPermission = true
                }
            }

            return hasPermission
        }
    }

    /**
     * Counts resumes so that the first onResume, which follows initView's own check, does not
     * query permissions a second time.
     */
    private var resumeCount = 0

    /**
     * Resolved on first access and then cached. It may hold null, which every caller handles
     * through safe calls.
     */
    val colorConfigLazy: Lazy<HealthConnectHelper?> = lazy {
        OSportApplication.getInstance().googleFitManager
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_health_connect_setting
    }


    /**
     * Example: a missing value reads as 0 and is stored as 2, while a stored 3 or 4 is kept as is.
     */
    override fun initData() {
        // 根据 sharedpreference 内存储的值判断同步开关的状态
        val syncState =
            SharedPrefsUtils.getInt("health_connect", HealthConnectSettingActivity.DEFAULT_SYNC_STATE)

        // 开关状态不是 3 和 4 时使用默认状态
        when (syncState) {
            3, 4 -> {
                // nothing todo
            }

            else -> {
                SharedPrefsUtils.putValue(2, "health_connect")
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // resumeCount is 0 on the first resume, so only later resumes, such as coming back to this
        // screen, refresh the switch.
        if (0 < resumeCount) {
            launch {
                // 重新设置同步开关状态
                initHealthConnectSwitch()
            }
        }

        resumeCount++
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
        // Cancels the MainScope so a pending permission check cannot update mBind after the
        // activity is destroyed.
        cancel()
    }

    override fun initInfo() {
        val mPackageName = PackageUtils.getPackageName(OSportApplication.contextHolder, DateUtils.NestedUtils)

        // Status bar styling only applies for these two package names. Night mode picks black;
        // otherwise the app's status bar colour is used.
        if (mPackageName == "com.dradanor.fitness4kids" || mPackageName == "com.abyxfit.abyxfitkiddo") {
            DateUtils.initStatusBar(this@HealthConnectSettingActivity)
            DateUtils.initStatusBarMode(this@HealthConnectSettingActivity)
            if (SharedPrefsUtils.getBoolean("IS_NIGHT", false)
            ) DateUtils.setStatusBarColor(
                this, ContextCompat.getColor(
                    AppContextHolder.getAppContext(),
                    R.color.black
                )
            ) else DateUtils.setStatusBarColor(
                this, ContextCompat.getColor(
                    AppContextHolder.getAppContext(),
                    ColorRes.colorStatusBar
                )
            )
        }

    }

    override fun initView() {
        registerEventBus(this)

        initToolbar(
            mBind.includeToolbar,
            resources.getString(StringRes.health_connect_setting_title), true
        )

        // Theme colours are applied only when a theme name exists. The toolbar keeps its default
        // look for the white theme while theme settings are enabled, and empty nav colour strings
        // fall back to white.
        if (getThemeColor()?.getThemeName() != null) {
            val isThemeEnabled = DateUtils.getThemeSettings().isEnabled()
            if (!(getThemeColor()?.themeName == "white" && isThemeEnabled)) {
                mBind.includeToolbar.toolbarTitle.setTextColor(if (getThemeColor()?.navTextColor == "" || TextUtils.isEmpty(getThemeColor()?.navTextColor)) ContextCompat.getColor(this, R.color.white) else Color.parseColor(getThemeColor()?.navTextColor))
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(if (getThemeColor()?.navBackColor == "" || TextUtils.isEmpty(getThemeColor()?.navBackColor)) ContextCompat.getColor(this, R.color.white) else Color.parseColor(getThemeColor()?.navBackColor))
            }

            mBind.tvTitle.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvContent.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            // Exactly two entries give a left-to-right gradient. Any other case uses a flat colour
            // from the first entry, or null when the list itself is null.
            val backGroundColorLists = backGroundColorLists
            if (backGroundColorLists != null && backGroundColorLists.size == 2) {
                val colors = intArrayOf(
                    CommonUtils.parseColorOrDefault(
                        backGroundColorLists[0]
                    ),
                    CommonUtils.parseColorOrDefault(
                        backGroundColorLists[1]
                    )
                )
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.viewBg.background = gradientDrawable
            } else {
                mBind.viewBg.setBackgroundColor(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)))
            }
        }
        // The back arrow is tinted unless the nav image colour is empty or the theme is white.
        if (getThemeColor()?.navImageColor != "" && getThemeColor()?.themeName != "white") {
            mBind.includeToolbar.ivBack.setColorFilter(if (getThemeColor()?.navImageColor == "" || TextUtils.isEmpty(getThemeColor()?.navImageColor)) ContextCompat.getColor(this, R.color.white) else Color.parseColor(getThemeColor()?.navImageColor))
        }


        // 初始化 google fit 开关管理
        launch {
            // Runs on the main-scope coroutine. The IO hop happens inside initHealthConnectSwitch,
            // so the view update after it stays on the main thread.
            initHealthConnectSwitch()
            initHealthConnectSwitch(this, this@HealthConnectSettingActivity)
        }

        // Runs after the theming above, so for the kids app its toolbar background and white title
        // override the theme colours.
        if (ShareUtils.isKidsApp()) {
            if (SharedPrefsUtils.getBoolean("IS_NIGHT", false)) {
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(ShareUtils.getResColor(R.color.black))
            } else {
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(ShareUtils.getResColor(ColorRes.colorStatusBar))
            }
            var colorTitle = "#ffffff"
            mBind.includeToolbar.toolbarTitle.setTextColor(if (TextUtils.isEmpty(colorTitle)) Color.WHITE else Color.parseColor(colorTitle))
        }

        // 绑定 设置开关点击事件
        mBind.btnSetting.setOnClickListener(SettingClickListener(this, 0))
        // 绑定 进入web页面点击事件

        if (!ShareUtils.isHttpUrl(DateUtils.getGoogleFitSyncUrl())) mBind.tvSyncGoogleFit.visibility = View.GONE

        mBind.tvSyncGoogleFit.setOnClickListener(SettingClickListener(this, 1))
        ShareUtils.getAppString(StringRes.health_connect_sync_googlefit)
        val key = ShareUtils.getAppString(StringRes.health_connect_sync_googlefit)
        val spannableString: SpannableString = SpannableString(key)
        // Without LinkMovementMethod the TextView would not pass taps to the WebLinkSpan set
        // below.
        mBind.tvSyncGoogleFit.setMovementMethod(LinkMovementMethod.getInstance())

        // All three spans cover the whole string, from 0 to its length, so the entire text is one
        // underlined blue link.
        val stringLength = key.length
        spannableString.setSpan(WebLinkSpan(this), 0, stringLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(UnderlineSpan(), 0, stringLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.BLUE), 0, stringLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBind.tvSyncGoogleFit.setText(spannableString)
    }

    // 点击事件由各自的监听器处理
    override fun onClick(v: View) {
    }

    /**
     * 查询 Health Connect 权限并刷新开关状态
     */
    private suspend fun initHealthConnectSwitch() {
        // Written inside withContext and read after it returns, so the switch reflects the
        // finished check: the query runs on IO and the view update on main.
        var has = false
        withContext(Dispatchers.IO) {
            has = checkPermissions(this@HealthConnectSettingActivity)
        }
        mBind.btnSetting.isSelected = has
    }
}
