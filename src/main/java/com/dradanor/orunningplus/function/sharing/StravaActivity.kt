/*
 * Shows the Strava connection screen and works out whether the account counts as connected.
 * initData reads the client id, the client secret and the updateStravaFlag extra. In onResume the
 * screen either trusts the global connected flag or, once per instance, shows a progress dialog
 * and refreshes the stored token through a Retrofit call. TokenCheckObserver receives that call's
 * result. applyConnectionState records each outcome on the binding and hides the dialog.
 * handleAuthResult saves the tokens and the auto-share choice as the activity result, and a global
 * page state is 1 while the screen exists.
 */
package com.dradanor.orunningplus.function.sharing

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.just.agentweb.R
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.StringResources
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityStravaBinding
import com.dradanor.orunningplus.function.strava.StravaService
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.RetrofitManager
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CustomProgressDialog
import app.util2.PackageUtils
import app.callbacks.EventDispatcher
import app.ui.listener.DispatchClickListener
import event.EventMessage
import constants.IntentKeys
import ioscheduling.IoScheduler
import mainthread.MainScheduler
import res.StringRes

@SuppressLint("CheckResult")
class StravaActivity : BaseActivity<ActivityStravaBinding>() {

    override fun getLayoutId(): Int {
        return LayoutIds.activity_strava
    }

    var isConnected = false
    /**
     * Holds the client id, which refreshToken receives as a string in its first argument.
     */
    var mode = 0
    private var CLIENT_SECRET = ""
    var progressDialog: CustomProgressDialog? = null
    /**
     * While true, the first onResume that finds no global connected flag runs the token check,
     * then clears this flag.
     */
    var updateStravaFlag = true
    override fun initData() {
        mode = DateUtils.getStravaClientId()
        CLIENT_SECRET = DateUtils.getStravaClientSecret()
        // Reset to 0 in onDestroy, so it reads 1 only between initData and destroy.
        IntentKeys.stravaPageState = 1
        // A missing extra keeps the check on; callers pass false to skip it.
        updateStravaFlag = intent.getBooleanExtra("updateStravaFlag", true)
    }

    override fun initInfo() {
        val packageName = PackageUtils.resolvePackageName(OSportApplication.getContextHolder(), DateUtils.NestedUtils)
        // Only these two package names get the custom status bar, which is black in night mode and
        // the app status bar color otherwise.
        if (packageName.equals("com.example.juniorapp") || packageName.equals("com.example.childband")) {
            DateUtils.prepareStatusBar(this)
            DateUtils.applyStatusBarStyle(this)
            if (SharedPrefsUtils.getBoolean("IS_NIGHT", false)) {
                DateUtils.setStatusBarColor(this, ContextCompat.getColor(OSportApplication.getContextHolder().appContext, R.color.black))
            } else {
                DateUtils.setStatusBarColor(this, ContextCompat.getColor(OSportApplication.getContextHolder().appContext, ColorRes.colorStatusBar))
            }
        }

    }

    /**
     * Safe to call repeatedly; it does nothing when no dialog was made or the dialog is already
     * hidden.
     */
    private fun dismiss() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.dismiss()
        }
    }

    override fun initView() {
        initToolbar(mBind.includeToolbar, getString(StringRes.strava_app_name), true)

        val themeColor = this.getThemeColor()
        // All theme coloring below is skipped when the theme has no global text color.
        if (themeColor?.globalTextColor != null) {
            val isNight = DateUtils.getThemeSettings().isNight
            // Toolbar colors are applied unless the theme is "white" and night mode is on. An
            // empty or null nav color falls back to white.
            if (getThemeColor()?.themeName != "white" || !isNight) {

                val navTextColor = this.getThemeColor()?.navTextColor
                if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) {
                    mBind.includeToolbar.tvTitle.setTextColor(Color.parseColor(navTextColor!!))
                } else {
                    mBind.includeToolbar.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
                }
                val navBackColor = this.getThemeColor()?.navBackColor
                if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)) {
                    mBind.includeToolbar.toolbarLayout.setBackgroundColor(Color.parseColor(navBackColor!!))
                } else {
                    mBind.includeToolbar.toolbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                }
            }
            mBind.connect.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor));
            mBind.connect.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor));
            mBind.detailTip.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor));
            mBind.connectStream.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor));
            mBind.connectStream2.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor));
            val backGroundColorLists = this.getBackGroundColorLists()
            // Exactly two background colors give a left-to-right gradient. Otherwise a theme with
            // a non-empty name uses the first entry as a solid color.
            if (backGroundColorLists != null && backGroundColorLists.size == 2) {
                val start = CommonUtils.parseColorOrDefault(backGroundColorLists[0])
                val end = CommonUtils.parseColorOrDefault(backGroundColorLists[1])
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(start, end))
                mBind.rootLayout.setBackground(gradientDrawable)
            } else if (this.getThemeColor()?.themeName != "") {
                mBind.rootLayout.setBackgroundColor(CommonUtils.parseColorOrDefault(this.getBackGroundColorLists()?.get(0)))
            }
        }

        // The back icon is tinted unless the theme is "white". An empty or null image color tints
        // it white.
        if (this.getThemeColor()?.navImageColor != "") {
            if (getThemeColor()?.themeName != "white") {
                val navImageColor = this.getThemeColor()?.navImageColor
                if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) {
                    mBind.includeToolbar.ivBack.setColorFilter(Color.parseColor(navImageColor!!))
                } else {
                    mBind.includeToolbar.ivBack.setColorFilter(ContextCompat.getColor(this, R.color.white))
                }
            }
        }


        // Clicks on the connect button go through DispatchClickListener with action 19, and this
        // activity's own onClick is empty.
        mBind.btnConnect.setOnClickListener(DispatchClickListener(this, 19))

        // %s becomes "15" followed by the localized days word, so "15" and "days" give "15days".
        mBind.connectStream.text = getString(StringRes.connect_to_strava_tip1).replace("%s", 15.toString() + "" + getString(StringRes.physiological_days))
        mBind.connectStream2.text = getString(StringRes.connect_to_strava_tip2).replace("%s", OSportApplication.getContextHolder().appContext.resources.getString(StringResources.app_name))
        val packageName = DateUtils.NestedUtils.getAppPackageName(OSportApplication.getContextHolder().appContext)
        if (packageName.equals("com.example.juniorapp") || packageName.equals("com.example.childband")) {
            if (SharedPrefsUtils.getBoolean("IS_NIGHT", false)) {
                com.veepoo.protocol.OneLineHelpers.o(OSportApplication.getContextHolder(), R.color.black, mBind.includeToolbar.toolbarLayout)
            } else {
                com.veepoo.protocol.OneLineHelpers.o(OSportApplication.getContextHolder(), ColorRes.colorStatusBar, mBind.includeToolbar.toolbarLayout)
            }
            mBind.includeToolbar.tvTitle.setTextColor(if(TextUtils.isEmpty("#ffffff")) R.color.white else Color.parseColor("#ffffff"))
        }
    }

    override fun onClick(v: View) {
    }

    /**
     * Every token-check outcome ends here: it stores the flag, updates the bound connected state
     * and closes the progress dialog if one is showing.
     */
    fun applyConnectionState(connected: Boolean) {
        isConnected = connected
        mBind.setConnected(isConnected)
        dismiss()
    }

    override fun onDestroy() {
        // The dialog is closed before teardown, and the page state is cleared after
        // super.onDestroy.
        dismiss()
        super.onDestroy()
        IntentKeys.stravaPageState = 0
    }
    /**
     * handleAuthResult adds the auto extra, posts an event and shows a toast only while this is
     * true, and it resets the flag after each call.
     */
    var autoShareRequested = false
    override fun onResume() {
        super.onResume()
        // A connection already confirmed in this process skips the network check entirely.
        if (IntentKeys.stravaConnected) {
            applyConnectionState(true)
        } else if (updateStravaFlag) {
            progressDialog = CustomProgressDialog(this)
            progressDialog!!.show()
            val mToken = SharedPrefsUtils.getString("STRAVA_TOKEN", "")
            // "null null" is what two null parts give when joined with a space, so it is treated
            // like an empty token.
            if (mToken != "" && mToken != "null null" && mToken != "null") {
                GeoLogUtils.logDebug("检测token是否过期")
                // Without a refresh token the session cannot be renewed, so the screen shows
                // disconnected and the dialog closes.
                if (SharedPrefsUtils.getString("REFRESH_TOKEN", "").equals("")) {
                    applyConnectionState(false)
                } else {
                    // Runs on the IO scheduler and is observed on the main thread by
                    // TokenCheckObserver in mode 0. The dialog stays up until that observer calls
                    // applyConnectionState.
                    RetrofitManager.instance.createRetrofit(DateUtils.getConfigValue("strava_url")).create(StravaService::class.java).refreshToken(mode.toString(), CLIENT_SECRET, "refresh_token", SharedPrefsUtils.getString("REFRESH_TOKEN", "")).subscribeOn(IoScheduler.scheduler).observeOn(MainScheduler.mainThread()).subscribe(TokenCheckObserver(this, 0))
                }
            } else {
                GeoLogUtils.logDebug("token为空  进行登录")
                applyConnectionState(false)
            }
            // Cleared so that later resumes, such as coming back from another screen, do not
            // repeat the check.
            updateStravaFlag = false
        }
    }

    companion object {

        /**
         * Saves both tokens and the auto-share choice, then sets RESULT_OK with "connect" equal to
         * autoShare. The caller receives it when the activity finishes.
         */
        fun handleAuthResult(activity: StravaActivity, token: String, refreshToken: String, autoShare: Boolean) {
            SharedPrefsUtils.putValue(token, "STRAVA_TOKEN")
            SharedPrefsUtils.putValue(refreshToken, "REFRESH_TOKEN")
            SharedPrefsUtils.putValue(autoShare, "STRAVA_AUTO_SHARE")
            val data = Intent()
            data.putExtra("connect", autoShare)
            if (activity.autoShareRequested) {
                // With autoShare true it posts STRAVA_OPEN_AUTO_SHARING and shows a success toast;
                // with autoShare false it shows the cancel toast.
                data.putExtra("auto", autoShare)
                if (autoShare) {
                    val eventDispatcher = EventDispatcher.getInstance()
                    val message = EventMessage()
                    message.action = "STRAVA_OPEN_AUTO_SHARING"
                    eventDispatcher.dispatch(message)
                    Toast.makeText(OSportApplication.getContextHolder().appContext, activity.getString(StringRes.strava_authorize_success), Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(OSportApplication.getContextHolder().appContext, activity.getString(StringRes.strava_cancel_authorize_success), Toast.LENGTH_LONG).show()
                }
            }
            activity.setResult(Activity.RESULT_OK, data)
            activity.autoShareRequested = false
        }
    }
}
