/*
 * Shows the Google Drive backup settings and ties sign-in, theming and stored sync settings to a
 * GoogleDriveSyncPresenter. initView creates the presenter, gives each button a DriveClickListener
 * code, refreshes the sync state when the last account already holds the drive.file scope, and
 * resolves theme colors into primaryColor and dateTextColor for the interval picker. initData
 * reads the stored sync model into the switch and the interval label, and does nothing while no
 * presenter is set. A sign-in result comes back through onActivityResult under REQUEST_CODE.
 * onDestroy clears the presenter, after which the callbacks that check it skip their work.
 */
package com.dradanor.orunningplus.function.googleDrive

import android.accounts.Account
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.lambdas.CallbackDispatcher
import app.store.GoogleDriveSynStore
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.just.agentweb.R
import com.dradanor.db.model.GoogleDirveSynModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityGoogleDirveBinding
import com.dradanor.orunningplus.utils.ColorUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import res.StringRes
import java.util.ArrayList
import java.util.Arrays
import java.util.HashSet

class GoogleDirveActivity: BaseActivity<ActivityGoogleDirveBinding>(), com.dradanor.orunningplus.base.BaseView {

    companion object {
        /**
         * onActivityResult handles only results carrying this code; other request codes go to the
         * superclass alone.
         */
        const val REQUEST_CODE = 0x00

        /** The Drive scope the backup uses: only files this app created. */
        const val DRIVE_FILE_SCOPE = "https://www.googleapis.com/auth/drive.file"
    }

    /**
     * Null before initView and after onDestroy; DriveActivityCallbacks and initData check it
     * before touching the database or the views.
     */
    var presenter: GoogleDriveSyncPresenter? = null

    /**
     * Both start as resource ids, and initView replaces them with resolved color ints on either
     * theme branch; the interval picker in DriveClickListener reads them as colors.
     */
    var primaryColor: Int = ColorRes.colorPrimary
    var dateTextColor: Int = ColorRes.white_date_text_color

    /**
     * The sign-in client for the default Google sign-in with the email and the drive.file scope
     * (files this app creates on the user's Drive).
     */
    fun buildSignInClient(): GoogleSignInClient {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestScopes(Scope(DRIVE_FILE_SCOPE))
            .build()
        return GoogleSignIn.getClient(this, options)
    }

    override fun getLayoutId(): Int = LayoutIds.activity_google_dirve

    override fun initInfo() {

    }

    override fun initData() {
        val syncPresenter = presenter
        if (syncPresenter != null) {
            val intervalNames = syncPresenter.frequencyOptions
            // Results from syncManager are forwarded to the presenter through CallbackDispatcher
            // with code 21.
            syncPresenter.syncManager.callback = { CallbackDispatcher(syncPresenter, 21).invoke(it) }
            val model: GoogleDirveSynModel = GoogleDriveSynStore.getSynModel()
            GeoLogUtils.i("onLoadData: googleDriveSynBean = $model")
            val autoSyn = model.isAutoSyn
            val interval = model.synInterval
            val activity = syncPresenter.activity
            (activity.mBind as ActivityGoogleDirveBinding).switchAutoSyn.isChecked = autoSyn
            // Guards stored values the list cannot index: for example, with three names a
            // synInterval of 3 throws IndexOutOfBoundsException and the label shows
            // intervalNames[0].
            val str: String = try {
                intervalNames[interval]
            } catch (e: IndexOutOfBoundsException) {
                intervalNames[0]
            }
            (activity.mBind as ActivityGoogleDirveBinding).tvAutoSyncData.text = str
        }
    }

    override fun initView() {
        // Created first so the signed-in check below can reach refreshSyncState; initData also
        // depends on it being set.
        presenter = GoogleDriveSyncPresenter(this)
        initToolbar(mBind.includeToolbar, getString(StringRes.settings_google_drive),true)
        mBind.tvGoogleDriveDescription.text = "${OSportApplication.getContext().getString(StringRes.google_drive_description1)}${OSportApplication.getContext().getString(StringRes.google_drive_description2)}${OSportApplication.getContext().getString(StringRes.google_drive_description3)}"
        // Each code selects a DriveClickListener branch: 4 reaches the sign-out branch through
        // else, 0 the sign-in dialog and 1 the interval picker.
        mBind.ivLogout.setOnClickListener  (DriveClickListener(this, 4))
        mBind.layoutAutoSyn.setOnClickListener(DriveClickListener(this, 1))
        mBind.ivCleanSync.setOnClickListener(DriveClickListener(this, 2))
        mBind.tvUpdataDatas.setOnClickListener(DriveClickListener(this, 3))
        mBind.ivBtnSignIn.setOnClickListener(DriveClickListener(this, 0))
        mBind.switchAutoSyn.setOnCheckedChangeListener(DriveActivityCallbacks(this))
        // The account counts as signed in only when it has already granted drive.file.
        // Otherwise no refresh happens here.
        val account = GoogleSignIn.getLastSignedInAccount(this)
        if (account != null && GoogleSignIn.hasPermissions(account, Scope(DRIVE_FILE_SCOPE))) {
            GeoLogUtils.e( "isSignIn: 已登录")
            //已登录
            presenter?.refreshSyncState(account)
        }
        // Theme colors apply only when the theme defines globalTextColor; otherwise the two picker
        // colors come straight from the app color resources.
        if(themeColor?.globalTextColor !=null){
            var data = CommonUtils.getThemeState()
            var isLights: Boolean = data.isLightMode()
            // The toolbar is recolored unless the theme is white and light mode is on; an empty or
            // missing nav text or background color falls back to white.
            if(themeColor?.themeName!="white" || !isLights){
                val navTextColor = themeColor?.navTextColor
                mBind.includeToolbar.tvTitle.setTextColor(if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) Color.parseColor(navTextColor) else ContextCompat.getColor(this, R.color.white))
                val backGroundColor = themeColor?.backGroundColorLists?.firstOrNull()
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(if (backGroundColor != "" && !TextUtils.isEmpty(backGroundColor)) Color.parseColor(backGroundColor) else ContextCompat.getColor(this, R.color.white))
            }
            mBind.tvGoogleDriveDescription.setTextColor(ColorUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.tvTitleGoogleDriveName.setTextColor(ColorUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.tvGoogleDriveName.setTextColor(ColorUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.tvBtnSignIn.setTextColor(ColorUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.tvTitleLastSynTime.setTextColor(ColorUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.tvAutoSyncData.setTextColor(ColorUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.tvAutomatic.setTextColor(ColorUtils.parseColorOrDefault(themeColor?.globalTextColor))

            primaryColor = ColorUtils.parseColorOrDefault(themeColor?.homeCellBackColor)
            dateTextColor = ColorUtils.parseColorOrDefault(themeColor?.globalTextColor)

            val btnBg = getBackGroundColorLists()
            // Two entries make a left-to-right gradient; otherwise the first entry, or null when
            // there is no list, goes through parseColorOrDefault.
            if (btnBg !=null && btnBg.size == 2){
                val startColor = ColorUtils.parseColorOrDefault(btnBg[0])
                val endColor = ColorUtils.parseColorOrDefault(btnBg[1])
                val colors = intArrayOf(startColor, endColor)
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.viewBtnBg.background = gradientDrawable
            }else{
                mBind.viewBtnBg.setBackgroundColor(ColorUtils.parseColorOrDefault(btnBg?.get(0)))
            }
        }else{
            primaryColor = ContextCompat.getColor(this, ColorRes.colorPrimary)
            dateTextColor = ContextCompat.getColor(this, ColorRes.white_date_text_color)
        }
        // With no theme at all, both checks pass (null differs from the empty string and from
        // "white"), and the null navImageColor tints the back icon white.
        if(themeColor?.navImageColor !=""&&themeColor?.themeName!="white"){
            val navImageColor = themeColor?.navImageColor
            mBind.includeToolbar.ivBack.setColorFilter(if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) Color.parseColor(navImageColor) else ContextCompat.getColor(this, R.color.white))
        }
    }

    override fun setPresenter(presenter: Any?) {
        // Anything other than a GoogleDriveSyncPresenter or null makes this cast throw
        // ClassCastException.
        this.presenter = presenter as GoogleDriveSyncPresenter?
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter = null
    }

    /**
     * The sign-in result: a signed-in account refreshes the screen, and the task's success and
     * failure listeners are added; a failed sign-in (or one without Google Play services) does
     * nothing here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            val resultTask = GoogleSignIn.getSignedInAccountFromIntent(data)
            // An exception from getResult or from the !! on a null account skips the refresh and
            // both listener registrations below.
            try {
                val signInAccount = resultTask.getResult(ApiException::class.java)
                presenter?.refreshSyncState(signInAccount!!)
                // getResult returned, so the task has already completed, and a success listener
                // added now still runs, handing the account to CallbackDispatcher with code 20.
                resultTask.addOnSuccessListener { CallbackDispatcher(this, 20).invoke(it) }
                resultTask.addOnFailureListener(DriveActivityCallbacks(this))
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Button taps go to the DriveClickListener instances set in initView, not here.
     */
    override fun onClick(v: View) {
    }
}
