/*
 * Lists the selectable languages in a RecyclerView through LanguageAdapter, which marks the
 * current one, and passes row taps to a DispatchingListener. initInfo, and the last step of
 * initView, add package-specific status bar and toolbar colors for the two package names listed.
 * The rest of initView applies the theme the same way as the other settings screens. The night
 * flag used here comes from the IS_NIGHT preference rather than from ThemeSettings.
 */
package com.dradanor.orunningplus.function.language

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityLanguageSetBinding
import com.dradanor.orunningplus.function.regionMap.DispatchingListener
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeSettings
import com.dradanor.orunningplus.utils.setDarkStatusIcon
import com.dradanor.orunningplus.utils.setImmersion
import com.dradanor.orunningplus.utils.setStatusBarColor
import languages.LanguageData
import app.ui.listener.DispatchClickListener
import app.util2.PackageUtils
import res.StringRes

/**
 * @describe 语言选择页面
 */
class LanguageSetActivity : BaseActivity<ActivityLanguageSetBinding>(){

    /**
     * Assigned only in initView; reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var languageAdapter: LanguageAdapter
    companion object {
        const val DEFAULT_VALUE=0
    }

    override fun getLayoutId(): Int = LayoutIds.activity_language_set

    override fun initInfo() {
        // For the two listed packages the status bar becomes immersive with dark icons, black when
        // IS_NIGHT is set and colorStatusBar otherwise; every other package skips all of this.
        val packageName=PackageUtils.getPackageName(OSportApplication.contextHolder, null)
        when (packageName) {
            "com.dradanor.fitness4kids", "com.abyxfit.abyxfitkiddo" -> {
                setImmersion()
                setDarkStatusIcon()
                if (SharedPrefsUtils.getBoolean("IS_NIGHT",false)){
                    setStatusBarColor(ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.black))
                }else {
                    setStatusBarColor(ContextCompat.getColor(AppContextHolder.getAppContext(), ColorRes.colorStatusBar))
                }
            }
        }
    }
    override fun initView() {
        // 跟随系统语言时显示提示
        if(SharedPrefsUtils.getString("APP_LANGUAGE","auto")=="auto"){
            mBind.tvLanguageHint.visibility=View.VISIBLE
        }else{
            mBind.tvLanguageHint.visibility=View.GONE
        }
        // Back taps go to a DispatchClickListener; onClick stays empty.
        mBind.fmBack.setOnClickListener(DispatchClickListener(this,26))

        // One package gets LanguageData.alternateLanguages and all others get
        // LanguageData.languages; both lists use the same row layout and adapter.
        if (PackageUtils.getPackageName(OSportApplication.contextHolder, null) == "com.dradanor.gojiactive") {
            languageAdapter = LanguageAdapter(LayoutIds.item_language, LanguageData.alternateLanguages)
        } else {
            languageAdapter = LanguageAdapter(LayoutIds.item_language, LanguageData.languages)

        }
        languageAdapter.openLoadAnimation(4)
        // Row taps are handled by the DispatchingListener, so the chosen language is not saved in
        // this class.
        languageAdapter.setOnItemClickListener(DispatchingListener(this, 19))
        mBind.rvLanguage.layoutManager=LinearLayoutManager(this)
        mBind.rvLanguage.adapter=languageAdapter
        initToolbar(mBind.includeToolbar,getString(StringRes.setting_language), true)
        val themeColor = getThemeColor()
        if (themeColor!= null) {
            if (themeColor.globalTextColor != null) {
                // Unlike the other screens, the white-theme exception here depends on the IS_NIGHT
                // preference.
                val themeActive = SharedPrefsUtils.getBoolean("IS_NIGHT", false)
                if (
                    !(getThemeColor()?.themeName == "white" && themeActive)
                ) {
                    // Empty or null nav colors fall back to white; any other value must be a
                    // string that Color.parseColor accepts.
                    val navTextColor = getThemeColor()?.navTextColor
                    mBind.includeToolbar.tvTitle.setTextColor(
                        if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) Color.parseColor(navTextColor) else Color.WHITE
                    )
                    val navBackColor = getThemeColor()?.navBackColor
                    mBind.includeToolbar.toolbarLayout.setBackgroundColor(
                        if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)) Color.parseColor(navBackColor) else Color.WHITE
                    )
                }
                mBind.tvHint.setTextColor(
                    CommonUtils.parseColorOrDefault(
                        getThemeColor()?.globalTextColor
                    )
                )

                //修改背景色
                if (getBackGroundColorLists() != null && (getBackGroundColorLists()?.size == 2)) {
                    // Two entries make a left-to-right gradient from entry 0 to entry 1; a list of
                    // any other size uses entry 0 alone as a solid color.
                    val colors = intArrayOf(
                        CommonUtils.parseColorOrDefault(
                            getBackGroundColorLists()?.get(0)
                        ), CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                    )
                    val mGradientDrawable =
                        GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                    mBind.rlMainBody.background = mGradientDrawable
                } else {
                    mBind.rlMainBody.setBackgroundColor(
                        CommonUtils.parseColorOrDefault(
                            getBackGroundColorLists()?.get(0)
                        )
                    )
                }
            }
        }

        // imgColor设置图片颜色
        if (getThemeColor()?.navImageColor != "") {
            // This sits outside the theme check: when no theme exists, navImageColor is null and
            // the back arrow is tinted white.
            if (getThemeColor()?.themeName != "white") {
                val navImageColor = getThemeColor()?.navImageColor
                mBind.includeToolbar.ivBack.setColorFilter(
                    if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) Color.parseColor(navImageColor) else Color.WHITE
                )
            }
        }

        // Runs last in initView, so for the two listed packages the toolbar background and white
        // title set here replace the theme colors applied above.
        val packageName=PackageUtils.getPackageName(OSportApplication.contextHolder, null)
        when (packageName) {
            "com.dradanor.fitness4kids", "com.abyxfit.abyxfitkiddo" -> {
                if (SharedPrefsUtils.getBoolean("IS_NIGHT",false)){
                    // The color resource passed here follows the same rule initInfo uses for the
                    // status bar: black when IS_NIGHT is set, colorStatusBar otherwise.
                    com.veepoo.protocol.OneLineHelpers.o(OSportApplication.contextHolder, R.color.black, mBind.includeToolbar.toolbarLayout)
                }else{
                    com.veepoo.protocol.OneLineHelpers.o(OSportApplication.contextHolder, ColorRes.colorStatusBar, mBind.includeToolbar.toolbarLayout)
                }

                mBind.includeToolbar.tvTitle.setTextColor(
                        CommonUtils.parseColorOrDefault("#ffffff")
                )
            }
        }
    }


    override fun onClick(v: View) {
    }

    override fun initData() {
    }


}
