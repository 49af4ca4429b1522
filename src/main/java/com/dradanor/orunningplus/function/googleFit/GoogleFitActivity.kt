/*
 * Shows whether Google Fit access is granted and lets the user grant it or go on to revoke it.
 * initView colours the toolbar, the texts and the background from the current theme, then calls
 * refreshAuthorizeState. That method builds one set of fitness options, checks whether the account
 * already holds them and sets up the button to match: a permission request under request code 1,
 * or a jump to GoogleFitDisconnectActivity. onActivityResult catches that request code. It stores
 * the outcome in shared preferences, posts a success or failure event and redraws the screen. On
 * success it also sets googleFitOpen on the stored user record.
 */
package com.dradanor.orunningplus.function.googleFit

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.text.TextUtils
import android.view.View
import app.callbacks.EventDispatcher
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityGoogleFitBinding
import com.dradanor.orunningplus.utils.ColorUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.database.RealmDatabase
import event.EventMessage
import app.helpers.SharedHelpers
import res.StringRes

class GoogleFitActivity : BaseActivity<ActivityGoogleFitBinding>() {

    override fun getLayoutId(): Int {
        return LayoutIds.activity_google_fit
    }

    override fun initData() {
    }

    override fun initInfo() {
    }

    override fun initView() {
        initToolbar((mBind as ActivityGoogleFitBinding).includeToolbar, getString(StringRes.settings_googlefit), true)

        // The authorize views are filled in before any theme colouring, and the extra layout is
        // hidden whatever the state.
        refreshAuthorizeState()
        (mBind as ActivityGoogleFitBinding).layoutExtra.visibility = View.GONE

        // All theme styling depends on globalTextColor being set; without it the layout keeps its
        // own colours.
        if (themeColor?.globalTextColor != null) {
            val isLightMode = DateUtils.getInstance().isLightMode()
            // The white theme in light mode keeps the default toolbar colours, while every other
            // theme repaints the toolbar.
            if (!(themeColor?.themeName == "white" && isLightMode)) {
                // A null or empty colour string gives white; anything else goes to
                // Color.parseColor, which throws on text it cannot parse.
                val navTextColor = themeColor?.navTextColor
                (mBind as ActivityGoogleFitBinding).includeToolbar.tvTitle.setTextColor(
                    if (navTextColor ?: "" == "" || TextUtils.isEmpty(navTextColor))
                        Color.WHITE else Color.parseColor(navTextColor))
                val navBackColor = themeColor?.navBackColor
                (mBind as ActivityGoogleFitBinding).includeToolbar.toolbarBackground.setBackgroundColor(
                    if (navBackColor ?: "" == "" || TextUtils.isEmpty(navBackColor))
                        Color.WHITE else Color.parseColor(navBackColor)
                )
            }
            (mBind as ActivityGoogleFitBinding).tvAuthorizeTip.setTextColor(
                ColorUtils.parseColorOrDefault(themeColor?.grayTextColor)
            )
            (mBind as ActivityGoogleFitBinding).tvConnectState.setTextColor(
                ColorUtils.parseColorOrDefault(themeColor?.grayTextColor)
            )
            // Exactly two entries give a left-to-right gradient from the first colour to the
            // second. Any other count uses only the first entry as a flat colour.
            if (backGroundColorLists != null && backGroundColorLists?.size == 2) {
                val gd = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        ColorUtils.parseColorOrDefault(backGroundColorLists?.get(0)),
                        ColorUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                    )
                )
                (mBind as ActivityGoogleFitBinding).layoutBackground.setBackground(gd)
            } else (mBind as ActivityGoogleFitBinding).layoutBackground.setBackgroundColor(
                ColorUtils.parseColorOrDefault(backGroundColorLists?.get(0))
            )
        }

        // If themeColor is null, both comparisons are null against a string and so true. The back
        // icon is then tinted white through the null fallback below.
        if (themeColor?.navImageColor != "" && themeColor?.themeName != "white") {
            val navImageColor = themeColor?.navImageColor
            (mBind as ActivityGoogleFitBinding).includeToolbar.ivBack.setColorFilter(
                if (navImageColor ?: "" == "" || TextUtils.isEmpty(navImageColor))
                    Color.WHITE else Color.parseColor(navImageColor)
            )
        }
    }

    override fun onClick(v: View) {
    }

    fun refreshAuthorizeState() {
        GoogleFitHelper.getInstance()
        // The same options object is passed to hasPermissions and, through the click lambda, to
        // requestPermissions, so the check and the request cover the same data types.
        val builder = FitnessOptions.builder()
        builder.addDataType(DataType.e)
        builder.addDataType(DataType.F)
        builder.addDataType(DataType.j)
        builder.addDataType(DataType.H)
        builder.addDataType(DataType.p)
        builder.addDataType(DataType.G)
        builder.addDataType(DataType.m)
        val fitnessOptions = builder.build()
        // hasPermissions is true only when this account has been granted every scope the options
        // ask for. One missing type counts as not authorized.
        val account = GoogleSignIn.getAccountForExtension(OSportApplication.getContext(), fitnessOptions)
        val isAuthorize = GoogleSignIn.hasPermissions(account, fitnessOptions)

        if (!isAuthorize) {
            (mBind as ActivityGoogleFitBinding).tvAuthorizeTip.text =
                OSportApplication.getContext().resources.getString(StringRes.google_fit_authorize_tip)
            // Unauthorized state: the button starts the permission flow.
            val drawable = resources.getDrawable(DrawableIds.bg_bt_privacy_quit)
            (mBind as ActivityGoogleFitBinding).tvAuthorize.text =
                OSportApplication.getContext().resources.getString(StringRes.settings_googlefit)
            (mBind as ActivityGoogleFitBinding).tvConnectState.text =
                OSportApplication.getContext().resources.getString(StringRes.device_state_not_conn)
            (mBind as ActivityGoogleFitBinding).tvAuthorize.background = drawable
            (mBind as ActivityGoogleFitBinding).tvAuthorize.setOnClickListener {
                // Authorizing needs a network connection
                if (isNetworkConnected()) {
                    // Request code 1 must match the check in onActivityResult. When there is no
                    // network the tap does nothing and shows no message.
                    GoogleSignIn.requestPermissions(
                        this@GoogleFitActivity, 1,
                        GoogleSignIn.getAccountForExtension(OSportApplication.getContext(), fitnessOptions), fitnessOptions
                    )
                }
            }
        } else {
            (mBind as ActivityGoogleFitBinding).tvAuthorizeTip.text =
                OSportApplication.getContext().resources.getString(StringRes.google_fit_authorize_completed_tip)
            // Authorized state: the grey button opens the separate disconnect screen instead of
            // revoking here.
            val drawable = resources.getDrawable(DrawableIds.bg_bt_grey)
            (mBind as ActivityGoogleFitBinding).tvAuthorize.text =
                OSportApplication.getContext().resources.getString(StringRes.setting_disconnected)
            (mBind as ActivityGoogleFitBinding).tvAuthorize.text =
                OSportApplication.getContext().resources.getString(StringRes.settings_googlefit_disconnect)
            (mBind as ActivityGoogleFitBinding).tvConnectState.text =
                OSportApplication.getContext().resources.getString(StringRes.device_state_success)
            (mBind as ActivityGoogleFitBinding).tvAuthorize.background = drawable
            (mBind as ActivityGoogleFitBinding).tvAuthorize.setOnClickListener {
                startActivity(Intent(this@GoogleFitActivity, GoogleFitDisconnectActivity::class.java))
            }
        }
    }

    /**
     * 判断网络是否连接
     *
     * @return boolean
     */
    fun isNetworkConnected(): Boolean {
        // False when there is no application context or no active network. Otherwise the network
        // must be both available and connected.
        if (applicationContext != null) {
            val mConnectivityManager =
                applicationContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val mNetworkInfo = mConnectivityManager.activeNetworkInfo
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable && mNetworkInfo.isConnected
            }
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Google Fit permission request is handled here; other request codes reach just
        // the superclass.
        if (requestCode == 1) {
            SharedHelpers.logCodes(
                requestCode, resultCode, "google fit requestCode ", "  resultCode "
            )
            // Any result other than RESULT_OK, including a cancelled dialog, counts as a failure.
            val isOpen = resultCode == RESULT_OK
            // The flag is written in both branches, so a failed attempt stores false even if true
            // was stored before.
            SharedPrefsUtils.putBoolean(isOpen, "GOOGLE_FIT_IS_OPEN")
            if (isOpen) {
                EventDispatcher.getDefault()
                    .post(
                        EventMessage().apply {
                            message = "GOOGLEFIT_AUTHORIZE_SUCCESS"
                        }
                    )
                GeoLogUtils.logDebug("google fit open success ")
                // Redrawing now finds the permissions granted and switches the button to the
                // disconnect screen.
                refreshAuthorizeState()
                val model = SharedHelpers.findUserInfo(RealmDatabase.db) as UserInfoModel?
                RealmDatabase.db.writeBlocking {
                    // Inside the write transaction findLatest fetches the live copy of the user
                    // record, which is the one that can be changed. With no user record nothing is
                    // written.
                    model?.let { findLatest(it) }?.googleFitOpen = true
                }
            } else {
                EventDispatcher.getDefault()
                    .post(
                        EventMessage().apply {
                            message = "GOOGLEFIT_AUTHORIZE_FAILED"
                        }
                    )
                // Redrawing after a failure keeps the authorize button active so the user can try
                // again.
                showToast(getString(StringRes.google_fit_failed))
                refreshAuthorizeState()
            }
        }
    }

    companion object {

        @JvmField
        val DEFAULT_FLAG = 0
    }
}
