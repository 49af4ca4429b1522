/*
 * Runs the onboarding step that asks for a user nickname. initView colours the progress header,
 * applies the custom theme background and label colours when configured, and routes clicks from
 * views c and a to onClick. Saving writes the typed name into the shared HealthDataManager user
 * inside a Realm write, passes that user to the settings manager and moves to the next welcome
 * page. Skipping moves on without touching the user.
 */
package com.dradanor.orunningplus.function.welcome

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.just.agentweb.R
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentUsernameBinding
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import app.database.RealmDatabase
import res.StringRes

/**
 * 用户昵称界面.
 */
class UserNameFragment : BaseFragment<FragmentUsernameBinding>(), View.OnClickListener {

    /**
     * Shared user object from HealthDataManager; onClick writes its name field.
     */
    @JvmField
    val mUser = HealthDataManager.mUser

    /**
     * Holds the last text read from input b when saving.
     */
    @JvmField
    var userName: String? = null

    @JvmField
    val useDefaultTheme: Boolean = ThemeSettings.getInstance().getDefaultTagnet()

    override fun getLayoutId() = LayoutIds.fragment_username

    override fun initInjector() {
    }

    override fun initView() {
        AppLogger.Debug("usernameFragment  init ")
        mBind.e.a.setImageResource(DrawableIds.progress_1_select)
        mBind.e.c.setTextColor(getBGGrayColor())
        mBind.e.d.setTextColor(getTextColor())
        mBind.e.b.setTextColor(getBGGrayColor())
        // Both conditions must hold: a navigation background colour is set and the default theme
        // is off.
        if (getNavBackColor1() != "" && !useDefaultTheme) {

            // A null list or an empty first entry gives white, so an empty string never reaches
            // Color.parseColor.
            val background = getBackGroundColorLists()?.get(0)
            mBind.d.setBackgroundColor(if(background==""|| TextUtils.isEmpty(background)) ContextCompat.getColor(OSportApplication.getContext(), R.color.white) else Color.parseColor(background))
            mBind.e.d.setTextColor(ContextCompat.getColor(OSportApplication.getContext(), R.color.white))
            mBind.e.c.setTextColor(ContextCompat.getColor(OSportApplication.getContext(),
                R.color.white))
            mBind.e.b.setTextColor(ContextCompat.getColor(OSportApplication.getContext(), R.color.white))
        }
        // Applied after the block above, so the global text colour overrides the white labels and
        // view d's background is set again, as a gradient when exactly two colours are listed.
        if (getglobalTextColor1() != "") {
            mBind.e.d.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.e.c.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.e.b.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))

            if (getBackGroundColorLists()?.size == 2) {
                var colors = intArrayOf(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1)))
                var gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,//方向设置为从左到右变色
                    colors
                )
                mBind.d.background = gradientDrawable
            } else {
                mBind.d.setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
            }
        }
        mBind.c.setOnClickListener(this)
        mBind.a.setOnClickListener(this)
    }

    override fun lazyLoadData() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.iv_saveusername -> {
                userName = mBind.b.text.toString()
                // A name longer than 20 characters shows a toast and stops here, so nothing is
                // stored. A 20-character name passes, as does an empty one, which is stored as "".
                if ((userName?.length ?: 0) > 20) {
                    showToast(getString(StringRes.user_info_chage_message))
                    return
                }

                AppLogger.Debug("mUser==$mUser")
                try{
                    // writeBlocking runs the assignment inside a Realm write transaction and
                    // blocks the calling thread until it finishes. A failure is only logged, and
                    // the save flow continues.
                    RealmDatabase.db.writeBlocking {
                        mUser.name = userName ?: ""
                    }
                }catch (e:Exception){
                    AppLogger.logError("e", e)
                }
                // Runs even when the Realm write failed, handing over whatever mUser currently
                // holds.
                HealthDataManager.getSettingsManager().saveUserInfo(mUser, true)
                if (null != userName) {
                    // Records in shared preferences that a name has been stored.
                    SharedPrefsUtils.putValue(true, "name_stored")
                }
                // Advances only after the save steps above; an over-length name has already
                // returned before this point.
                showWelecomNext()
            }
            // Skipping leaves mUser and the name_stored flag untouched.
            ViewIds.bt_skipsaveuser -> {
                showWelecomNext()
                AppLogger.Debug("mBind.btSkipsaveuser  next")
            }
            else -> {

            }
        }
    }

    override fun viewResume() {
    }
}
