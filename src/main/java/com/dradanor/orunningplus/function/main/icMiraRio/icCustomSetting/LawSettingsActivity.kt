/*
 * Sets up the legal settings screen. initView colours the toolbar, three labels and the background
 * from the theme, makes per-package adjustments and sets the toolbar title. It shows the
 * vulnerability entry only when the configured URL passes AppUtils.isHttpUrl, and it routes the
 * vulnerability, legal info and back-arrow clicks to LawSettingsClickListener with codes 0, 1 and
 * 2. For kids apps it also overrides the toolbar colours according to night mode. initInfo sets
 * the status bar colour for two package names, again based on the stored IS_NIGHT flag.
 */
package com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivitySettingsLawBinding
import com.dradanor.orunningplus.utils.AppUtils
import com.dradanor.orunningplus.utils.ColorUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils

import app.helpers.LawSettingsClickListener
import config.RemoteConfigState
import checks.PackageChecks
import app.util2.PackageUtils
import res.StringRes

class LawSettingsActivity : BaseActivity<ActivitySettingsLawBinding>() {
    companion object {
        const val zeroValue = 0;
    }
    override fun getLayoutId(): Int {
        return LayoutIds.activity_settings_law
    }

    override fun initView() {
        val mThemeColor = themeColor
        // Theme colouring runs only when a theme with a global text colour exists. Nav colours are
        // skipped for a white theme while theming is enabled, and empty colour strings fall back
        // to the white resource.
        if (mThemeColor?.getGlobalTextColor() != null) {
            val isThemeEnabled = CommonUtils.getThemeSettings().isEnabled()
            if (mThemeColor.themeName != "white" || !isThemeEnabled) {
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(if(mThemeColor.getNavBackColor() == "" || TextUtils.isEmpty(mThemeColor.getNavBackColor())) ContextCompat.getColor(this, R.color.white) else Color.parseColor(mThemeColor.getNavBackColor()))
                mBind.includeToolbar.tvTitle.setTextColor(if(mThemeColor.getNavTextColor() == "" || TextUtils.isEmpty(mThemeColor.getNavTextColor())) ContextCompat.getColor(this, R.color.white) else Color.parseColor(mThemeColor.getNavTextColor()))
            }
            mBind.tvLabelFirst.setTextColor(ColorUtils.parseColor(mThemeColor?.globalTextColor))
            mBind.tvLabelThird.setTextColor(ColorUtils.parseColor(mThemeColor?.globalTextColor))
            mBind.tvLabelSecond.setTextColor(ColorUtils.parseColor(mThemeColor?.globalTextColor))

            // Two colours give a left-to-right gradient. Any other count paints the first colour
            // as a solid fill, provided the theme name is not empty.
            if (backGroundColorLists != null && backGroundColorLists!!.size == 2) {
                val colors = intArrayOf(
                    ColorUtils.parseColor(backGroundColorLists!![zeroValue]),
                    ColorUtils.parseColor(backGroundColorLists!![1])
                )
                val gradient =
                    GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.layoutBackground.background = gradient
            } else {
                if (mThemeColor?.getThemeName() != "") {
                    mBind.layoutBackground.setBackgroundColor(ColorUtils.parseColor(backGroundColorLists?.get(zeroValue)))
                }

            }
        }
        // The arrow tint needs a non-empty image colour and a theme not named white. A null theme
        // passes both checks, and because TextUtils.isEmpty(null) is true, it gets the white
        // resource.
        if (mThemeColor?.navImageColor != "" ){
            if (mThemeColor?.themeName != "white"){
                mBind.includeToolbar.ivBack.setColorFilter(if(mThemeColor?.navImageColor == "" || TextUtils.isEmpty(mThemeColor?.navImageColor)) ContextCompat.getColor(this, R.color.white) else Color.parseColor(mThemeColor?.navImageColor!!))
            }

        }
        // This check compares the activity's own package name, while the next one uses
        // PackageChecks. For the matching package, the white tint replaces the theme tint set
        // above.
        if(packageName == "com.dradanor.crivitwatch"){
            mBind.includeToolbar.ivBack.setColorFilter(ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.white))
        }
        // This variant gets a rounded, raised card with 15/10/15/15 px margins.
        if(PackageChecks.isPackage(OSportApplication.contextHolder, CommonUtils.colorUtils, "com.timeproducts.limitsmart")){
            mBind.cardSettings.radius = 20f
            mBind.cardSettings.cardElevation = 2f
            val mMybarParams = mBind.cardSettings.layoutParams as ViewGroup.MarginLayoutParams
            mMybarParams.setMargins(15, 10, 15, 15)
            mBind.cardSettings.layoutParams = mMybarParams
        }
        initToolbar(mBind.includeToolbar, getString(StringRes.newTypeSetting_legal), true)
        // Whether remote config is enabled decides which of the two lookups supplies the URL; both
        // read the vulnerability_url key.
        val mLinkUrl =
            if (RemoteConfigState.getInstance().remoteEnabled) com.jieli.component.utils.ComponentUtilsAliases.l("vulnerability_url", "getValueAsString(...)") else com.jieli.component.utils.ComponentUtilsAliases.k("vulnerability_url")
        // The vulnerability entry is hidden whenever the value does not pass AppUtils.isHttpUrl.
        if (!AppUtils.isHttpUrl(if (mLinkUrl.length != 0) mLinkUrl else ""))
            mBind.itemVulnerability.visibility = View.GONE
        mBind.itemVulnerability.setOnClickListener(LawSettingsClickListener(this,0))
        mBind.itemLegalInfo.setOnClickListener(LawSettingsClickListener(this,1))
        // The back arrow is handled by the same listener class with code 2, not by this activity's
        // onClick.
        mBind.includeToolbar.ivBack.setOnClickListener(LawSettingsClickListener(this,2))
        // Runs after the theme colouring and initToolbar, so for kids apps these colours replace
        // the earlier ones. The toolbar gets a black background in night mode, otherwise the
        // status bar colour resource, and the title is white in both cases.
        if (AppUtils.isKidsApp()) {
            if (SharedPrefsUtils.getBoolean("IS_NIGHT", false)) {
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(AppUtils.getColor(R.color.black))
            } else {
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(AppUtils.getColor(ColorRes.colorStatusBar))
            }
            mBind.includeToolbar.tvTitle.setTextColor(ColorUtils.parseColor("#ffffff"))
        }

    }

    override fun initData() {
        
    }

    override fun initInfo() {
        val mTempPackageName = PackageUtils.getPackageName(OSportApplication.contextHolder, CommonUtils.colorUtils)
        // For two specific package names the status bar is prepared, styled and coloured: black
        // when IS_NIGHT is stored as true, otherwise colorStatusBar.
        if (mTempPackageName == "com.dradanor.fitness4kids" || mTempPackageName == "com.abyxfit.abyxfitkiddo") {
            CommonUtils.initStatusBar(this)
            CommonUtils.applyStatusBarStyle(this)
            if (SharedPrefsUtils.getBoolean("IS_NIGHT", false)) {
                CommonUtils.setStatusBarColor(
                    this,
                    ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.black)
                )
            } else {
                CommonUtils.setStatusBarColor(
                    this,
                    ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.colorStatusBar)
                )
            }
        }
    }

    /**
     * Does nothing; clicks are handled by the listeners set in initView.
     */
    override fun onClick(v: View) {
        
    }
}
