package com.dradanor.orunningplus.function.googleFit

import android.view.View
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityGoogleFitBinding
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.database.RealmDatabase
import res.StringRes

/**
 * Disconnects Google Fit; GoogleFitActivity opens it while access is granted. It shows the Google
 * Fit page with its button as "disconnect": the tap revokes the Google account's access, clears
 * the stored Google Fit flags and closes the screen.
 */
class GoogleFitDisconnectActivity : BaseActivity<ActivityGoogleFitBinding>() {

    override fun getLayoutId(): Int = LayoutIds.activity_google_fit

    override fun initData() {
    }

    override fun initInfo() {
    }

    override fun initView() {
        initToolbar(mBind.includeToolbar, getString(StringRes.settings_googlefit), true)
        mBind.layoutExtra.visibility = View.GONE
        mBind.tvConnectState.text = getString(StringRes.device_state_success)
        mBind.tvAuthorizeTip.text = getString(StringRes.google_fit_authorize_completed_tip)
        mBind.tvAuthorize.text = getString(StringRes.settings_googlefit_disconnect)
        mBind.tvAuthorize.setOnClickListener { disconnect() }
    }

    override fun onClick(v: View) {
    }

    /** Without Google Play services the revocation fails; the local flags are cleared either way. */
    private fun disconnect() {
        runCatching { GoogleSignIn.getClient(this, GoogleSignInOptions.DEFAULT_SIGN_IN).revokeAccess() }
            .onFailure { GeoLogUtils.logDebug("google fit revoke failed: $it") }
        SharedPrefsUtils.putBoolean(false, "GOOGLE_FIT_IS_OPEN")
        RealmDatabase.db.writeBlocking {
            query(UserInfoModel::class, "TRUEPREDICATE").first().find()?.googleFitOpen = false
        }
        finish()
    }
}
