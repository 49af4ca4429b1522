/*
 * Shows the screen that follows a Health Connect connection: it themes the toolbar background,
 * texts and background, fills the tip and description with the app's label, and sends the Done
 * button to a DispatchClickListener. Each time the view is built it also loads the stored user
 * info and runs a FitLogWriter with it inside a blocking Realm write.
 */
package com.dradanor.orunningplus.function.googleFit

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityHealthConnectCompleteBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import dao.UserInfoDao
import app.database.RealmDatabase
import app.ui.listener.DispatchClickListener
import res.StringRes

class HealthConnectCompleteActivity : BaseActivity<ActivityHealthConnectCompleteBinding?>() {
    override fun getLayoutId(): Int {
        return LayoutIds.activity_health_connect_complete
    }

    override fun initInfo() {
    }

    override fun initView() {
        // The toolbar gets an empty title, and unlike the consent screen only its background is
        // themed, not its title text or back icon.
        initToolbar(
            mBind!!.includeToolbar,
            "",
            false
        )
        val dataColorModel = themeColor
        if (dataColorModel?.globalTextColor != null) {
            val isThemeEnabled = ThemeSettings.getInstance().isEnabled()
            // Same rule as on the consent screen: toolbar colour applies unless the theme is
            // "white" while theme settings are enabled, and null or empty colours become white.
            if (themeColor?.themeName != "white" || !isThemeEnabled) {
                val navBackColor = themeColor?.navBackColor
                mBind!!.includeToolbar.toolbarLayout.setBackgroundColor(
                    if ((navBackColor != "") && !TextUtils.isEmpty(
                            navBackColor
                        )
                    ) Color.parseColor(navBackColor) else Color.WHITE
                )
            }
            mBind!!.tvTip.setTextColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.grayTextColor
                )
            )
            mBind!!.tvDescription.setTextColor(
                CommonUtils.parseColorOrDefault(
                    themeColor?.grayTextColor
                )
            )
            // Two background colours give a left-to-right gradient; any other count falls back to
            // a solid colour from the first entry.
            if ((backGroundColorLists != null) && (backGroundColorLists!!.size == 2)) {
                mBind!!.layoutBackground.setBackground(
                    GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)),
                            CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                        )
                    )
                )
            } else {
                mBind!!.layoutBackground.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        backGroundColorLists?.get(0)
                    )
                )
            }
        }
        mBind!!.btnDone.setOnClickListener(
            DispatchClickListener(this, 16)
        )
        // The label comes from the application context, not from this activity.
        val appName = CommonUtils.getAppLabel(OSportApplication.getContext())
        val tipDescription = String.format(
            resources.getString(
                StringRes.health_connect_complete_tip
            ), appName
        )
        mBind!!.tvTip.text = tipDescription
        mBind!!.tvDescription.text = String.format(
            resources.getString(
                StringRes.health_connect_complete_description
            ), appName
        )
        // The user model may be null, because the cast is to a nullable type, and it goes to
        // FitLogWriter as is; writeBlocking blocks the calling thread, here the UI thread during
        // initView, until the write finishes.
        val model = UserInfoDao.getUserInfo(RealmDatabase.db) as UserInfoModel?
        RealmDatabase.db.writeBlocking(
            FitLogWriter(model, 1)
        )
    }

    override fun initData() {
    }

    override fun onClick(v: View) {
    }

    companion object {
        const val initialValue: Int = 0
    }
}
