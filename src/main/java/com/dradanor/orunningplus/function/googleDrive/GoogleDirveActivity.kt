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
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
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

/**
 * Drive sync settings screen. presenter is created in initView and cleared in onDestroy, so
 * callers reach it only through a null check.
 */
class GoogleDirveActivity: BaseActivity<ActivityGoogleDirveBinding>(), TempQueryCallback<GoogleDriveSyncPresenter> {

    companion object {
        /**
         * onActivityResult handles only results that carry this request code.
         */
        const val REQUEST_CODE = 0x00
    }

    var presenter: GoogleDriveSyncPresenter? = null

    /**
     * These start as resource ids. initView replaces both with resolved color ints before the
     * picker in DriveClickListener reads them.
     */
    var primaryColor: Int = ColorRes.colorPrimary
    var dateTextColor: Int = ColorRes.white_date_text_color

    /**
     * Builds GoogleSignInOptions from the fields of GoogleSignInOptions.k with the drive.file
     * scope added, then creates the client from them.
     */
    fun buildSignInClient(): u5.a_2 {
        val defaultSignIn: GoogleSignInOptions = GoogleSignInOptions.k
        b6.i.h(defaultSignIn)
        // A copy, so adding scopes below leaves the source options' set untouched.
        val scopes = HashSet(defaultSignIn.b)
        val idTokenRequested = defaultSignIn.d
        val serverClientId = defaultSignIn.g
        val account: Account? = defaultSignIn.c
        val hostedDomain = defaultSignIn.h
        val extensions = GoogleSignInOptions.g(defaultSignIn.i)
        val logSessionId = defaultSignIn.j
        scopes.add(GoogleSignInOptions.l)
        //要访问的API
        val driveScope = Scope(1, "https://www.googleapis.com/auth/drive.file")
        val extraScopes = arrayOf<Scope>()
        scopes.add(driveScope)
        scopes.addAll(Arrays.asList(*extraScopes))
        // When the set holds scope o, scope n is removed, so the two are never sent together.
        if (scopes.contains(GoogleSignInOptions.o)) {
            val redundantScope = GoogleSignInOptions.n
            if (scopes.contains(redundantScope)) {
                scopes.remove(redundantScope)
            }
        }
        // driveScope was just added, so scopes is never empty here and this reduces to
        // idTokenRequested alone.
        if (idTokenRequested && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.m)
        }
        val options = GoogleSignInOptions(3, ArrayList(scopes), account, idTokenRequested, defaultSignIn.e, defaultSignIn.f, serverClientId, hostedDomain, extensions, logSessionId)
        return u5.a_2(this, options)
    }

    override fun getLayoutId(): Int = LayoutIds.activity_google_dirve

    override fun initInfo() {

    }

    /**
     * Does nothing until initView has created the presenter.
     */
    override fun initData() {
        val syncPresenter = presenter
        if (syncPresenter != null) {
            val intervalNames = syncPresenter.syncIntervalNames
            syncPresenter.driveHelper.callback = CallbackDispatcher(syncPresenter, 21)
            val model: GoogleDirveSynModel = GoogleDriveSynStore.getSynModel()
            GeoLogUtils.i("onLoadData: googleDriveSynBean = $model")
            val autoSyn = model.isAutoSyn
            val interval = model.synInterval
            val activity = syncPresenter.activity
            (activity.mBind as ActivityGoogleDirveBinding).switchAutoSyn.isChecked = autoSyn
            // A stored interval past the end of the names array shows the first name instead.
            val str: String = try {
                intervalNames[interval]
            } catch (e: ArrayIndexOutOfBoundsException) {
                intervalNames[0]
            }
            (activity.mBind as ActivityGoogleDirveBinding).tvAutoSyncData.text = str
        }
    }

    /**
     * The presenter is created first because refreshSyncState and the listeners below reach the
     * activity's presenter.
     */
    override fun initView() {
        presenter = GoogleDriveSyncPresenter(this)
        initToolbar(mBind.includeToolbar, getString(StringRes.settings_google_drive),true)
        // The three description strings are joined with no separator.
        mBind.tvGoogleDriveDescription.text = "${OSportApplication.getContext().getString(StringRes.google_drive_description1)}${OSportApplication.getContext().getString(StringRes.google_drive_description2)}${OSportApplication.getContext().getString(StringRes.google_drive_description3)}"
        // The int selects the branch in DriveClickListener.onClick, and any value above 3 shares
        // the last branch.
        mBind.ivLogout.setOnClickListener  (DriveClickListener(this, 0))
        mBind.layoutAutoSyn.setOnClickListener(DriveClickListener(this, 1))
        mBind.ivCleanSync.setOnClickListener(DriveClickListener(this, 2))
        mBind.tvUpdataDatas.setOnClickListener(DriveClickListener(this, 3))
        mBind.ivBtnSignIn.setOnClickListener(DriveClickListener(this, 4))
        mBind.switchAutoSyn.setOnCheckedChangeListener(DriveActivityCallbacks(this))
        // The account counts as signed in only when its scope set j already contains drive.file.
        // Otherwise no refresh happens here.
        val requiredScopes: HashSet<Scope> = HashSet(1)
        requiredScopes.add(Scope(1, "https://www.googleapis.com/auth/drive.file"))
        val account = x2.b.g(this)
        if (account != null && HashSet(account.j).containsAll(requiredScopes)) {
            GeoLogUtils.e( "isSignIn: 已登录")
            //已登录
            presenter?.refreshSyncState(account)
        }
        // Theme colors apply only when the theme has globalTextColor. Otherwise resource colors
        // are used.
        if(themeColor?.globalTextColor !=null){
            var data = CommonUtils.getThemeState()
            var isLights: Boolean = data.isLights
            // The toolbar is recolored unless the theme is "white" in light state. Empty color
            // strings fall back to white.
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
            // Exactly two entries make a left-to-right gradient. Anything else uses the first
            // entry as a solid color, and a null list passes null to parseColorOrDefault.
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
        // With themeColor null both comparisons are true, so the branch runs and tints with white.
        if(themeColor?.navImageColor !=""&&themeColor?.themeName!="white"){
            val navImageColor = themeColor?.navImageColor
            mBind.includeToolbar.ivBack.setColorFilter(if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) Color.parseColor(navImageColor) else ContextCompat.getColor(this, R.color.white))
        }
    }

    override fun setPresenter(presenter: GoogleDriveSyncPresenter) {
        this.presenter = presenter
    }

    /**
     * Clears the presenter so callbacks arriving after destruction find null and skip their work.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter = null
    }

    /**
     * The result is read from the "googleSignInAccount" and "googleSignInStatus" extras. No intent
     * gives status g. An account gives status e. No account gives the intent's status, or g if
     * that is absent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            val internalStatus = Status.g
            val signInResult: u5.c_2 = if (data == null) {
                u5.c_2(null, internalStatus)
            } else {
                val status: Status? = data.getParcelableExtra("googleSignInStatus")
                // The result GoogleSignInAccount will be available in the Intent only if the sign in succeeded.
                val signInAccount: GoogleSignInAccount? = data.getParcelableExtra("googleSignInAccount")
                if(signInAccount == null) {
                    val statusToReport = status ?: internalStatus
                    u5.c_2(null, statusToReport)
                } else {
                    u5.c_2(signInAccount, Status.e)
                }
            }
            val status = signInResult.a
            val account: GoogleSignInAccount? = signInResult.b
            // Success needs both status.f() and a non-null account.
            val resultTask: o7.n_2 = if (status.f() && account != null) {
                st.a_2.h(account)
            } else {
                st.a_2.g(b6.i.m(status))
            }
            // An exception from l or from the !! on a null account skips the refresh and both
            // listener registrations below.
            try {
                val signInAccount = resultTask.l(ApiException::class.java) as GoogleSignInAccount?
                presenter?.refreshSyncState(signInAccount!!)
                resultTask.f(o7.h.a, com.dravelio.c0.f(CallbackDispatcher(this, 20), 22))
                resultTask.e(DriveActivityCallbacks(this))
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Clicks are handled by DriveClickListener instances, not here.
     */
    override fun onClick(v: View) {
    }
}
