/*
 * Builds the help-centre screen, with online-help, FAQ and contact entries each wired to a click
 * listener. initView hides entries based on package name, URL format and a config flag, then
 * recolours the toolbar, texts and background from the current theme. A kids-app branch runs last
 * and may override the toolbar. initInfo separately colours the status bar for two package names
 * from the night flag kept in shared preferences.
 */
package com.dradanor.orunningplus.function.help

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.just.agentweb.R
import com.dradanor.db.model.AppNotificationModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityHelpBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.database.RealmDatabase
import res.StringRes

/**
 * @Description:帮助中心界面
 *
 */
class HelpActivity : BaseActivity<ActivityHelpBinding>() {
    companion object {
        /**
         * Action code handed to HelpClickListener for the online-help entry; the contact entry
         * passes 1 directly.
         */
        const val mode = 0
    }

    override fun onClick(v: View) {

    }

    override fun getLayoutId(): Int = LayoutIds.activity_help

    override fun initView() {
        initToolbar(mBind.includeToolbar, getString(StringRes.settings_help), true)
        // For one specific package the help card gets rounded corners, a slight elevation and
        // margins; setMargins takes pixels, so 15 means 15 px, not dp.
        if (DateUtils.checkPackName() == "com.timeproducts.limitsmart") {
            mBind.helpCard.radius = 20f
            mBind.helpCard.cardElevation = 2f
            val layoutParams = mBind.helpCard.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(15, 10, 15, 15)
            mBind.helpCard.layoutParams = layoutParams
        }
        // A help URL that is not an http URL hides the online-help entry; its listener is still
        // attached below but cannot be reached while the view is gone.
        if (!ShareUtils.isHttpUrl(DateUtils.getHelpUrl())) mBind.onlineHelpEntry.visibility =
            View.GONE
        mBind.onlineHelpEntry.setOnClickListener(HelpClickListener(this, mode))
        // Takes the first stored notification model matching the mac filter; with no match this is
        // null and the FAQ listener receives null links.
        val realmDatabase = RealmDatabase.db.query(AppNotificationModel::class, "mac != $0", "").find().firstOrNull()
        mBind.faqEntry.setOnClickListener(com.google.android.material.snackbar.SharedClickListener(9, realmDatabase?.faqLinks, this))
        mBind.contactEntry.setOnClickListener(HelpClickListener(this, 1))
        // Only the exact config value "1" shows the promise text; any other value, including a
        // missing one, keeps the layout's default visibility.
        if (DateUtils.getConfigValue("issue_fix_promise_display") == "1") mBind.tvIssueFixPromise.visibility =
            View.VISIBLE
        val packName = DateUtils.checkPackName()
        // The FAQ entry is hidden for these two packages even though its listener was set above.
        if (packName == "com.dradanor.silvercrestwatch" || packName == "com.dradanor.gojiactive") {
            mBind.faqEntry.visibility = View.GONE
        }
        if (getThemeColor()?.globalTextColor != null) {
            val isNightTheme = DateUtils.getThemeSettings().isNightTheme
            // A white theme keeps the default toolbar colours in night mode
            if (getThemeColor()?.themeName != "white" || !isNightTheme) {
                val navTextColor = getThemeColor()?.navTextColor
                // An empty or null nav colour falls back to the white resource; a non-empty string
                // that is not a valid colour makes Color.parseColor throw
                // IllegalArgumentException.
                mBind.includeToolbar.tvTitle.setTextColor(
                    if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) Color.parseColor(navTextColor) else ShareUtils.getResColor(R.color.white)
                )
                val navBackColor = getThemeColor()?.navBackColor
                mBind.includeToolbar.toolbarBackground.setBackgroundColor(
                    if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)) Color.parseColor(navBackColor) else ShareUtils.getResColor(R.color.white)
                )
            }
            mBind.tvHelpTitle.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvHelpSubtitle.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvIssueFixPromise.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvHelpLabel.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            // Exactly two background colours give a left-to-right gradient, e.g. ["#000000",
            // "#FFFFFF"] fades from black to white; any other size uses only the first entry as a
            // solid colour.
            if (backGroundColorLists != null && backGroundColorLists?.size == 2) {
                val gd: GradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)),
                        CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                    )
                )
                mBind.backgroundView.background = gd
            } else {
                mBind.backgroundView.setBackgroundColor(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)))
            }
        }
        // The back icon is tinted unless the theme is white or its image colour is the empty
        // string; a null image colour passes this check and falls back to white.
        if (getThemeColor()?.navImageColor != "" && getThemeColor()?.themeName != "white") {
            val navImageColor = getThemeColor()?.navImageColor
            mBind.includeToolbar.ivBack.setColorFilter(
                if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) Color.parseColor(navImageColor) else ShareUtils.getResColor(R.color.white)
            )
        }
        // Runs after the theme code, so in the kids app this toolbar background and white title
        // replace any theme colours set above.
        if (ShareUtils.isKidsApp()) {
            if (SharedPrefsUtils.getBoolean("IS_NIGHT", false)) {
                mBind.includeToolbar.toolbarBackground.setBackgroundColor(ShareUtils.getResColor(R.color.black))
            } else {
                mBind.includeToolbar.toolbarBackground.setBackgroundColor(ShareUtils.getResColor(ColorRes.colorStatusBar))
            }
            mBind.includeToolbar.tvTitle.setTextColor(CommonUtils.parseColorOrDefault("#ffffff"))
        }
    }

    override fun initData() {

    }

    override fun initInfo() {
        val packName = DateUtils.checkPackName()
        // These two packages get a black status bar when the stored night flag is set, otherwise
        // the status-bar colour resource.
        if (packName == "com.dradanor.fitness4kids" || packName == "com.abyxfit.abyxfitkiddo") {
            DateUtils.prepareStatusBar(this)
            DateUtils.resetStatusBarStyle(this)
            if (SharedPrefsUtils.getBoolean("IS_NIGHT", false)) {
                DateUtils.setStatusBarColor(this, ContextCompat.getColor(OSportApplication.appContext, R.color.black))
            } else {
                DateUtils.setStatusBarColor(this, ContextCompat.getColor(OSportApplication.appContext, ColorRes.colorStatusBar))
            }
        }
    }
}
