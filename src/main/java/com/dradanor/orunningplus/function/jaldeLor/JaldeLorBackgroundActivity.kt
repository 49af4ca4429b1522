/*
 * Shows a screen for choosing a background image. It reads the saved choice from shared
 * preferences, puts a built-in entry first in the list, asks JaldeLorManager for more backgrounds
 * and shows them all in a two-column grid. initView colors the toolbar and the backdrop from the
 * theme, then applies package-specific colors. It then hands back, gallery and item clicks to
 * helper listeners that are given this activity. pickMediaLauncher is a property so that it is
 * registered before the activity starts, which the Activity Result API requires.
 */
package com.dradanor.orunningplus.function.jaldeLor

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import app.click.settings.BannerDispatchListener
import app.jaldelor.BackgroundClickListener
import app.jaldelor.PickResultCallback
import app.jaldelor.JaldeLorManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.JaldeLorBackgroundBean
import com.dradanor.orunningplus.databinding.ActivityJaldeLorBackgroundBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import res.StringRes

class JaldeLorBackgroundActivity : BaseActivity<ActivityJaldeLorBackgroundBinding>() {

    /**
     * Starts null; this class only declares it, so any value is assigned by code that holds a
     * reference to the activity.
     */
    var selectedImagePath: String? = null

    // 使用现代的 Activity Result API
    val pickMediaLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia(),
        PickResultCallback(this)
    )
    /**
     * Built in initView and null before that, which is why it is accessed with safe calls.
     */
    var adapter: JaldeLorBackgroundAdapter? = null
    /**
     * The adapter receives this same list instance, so the grid shows exactly these entries, with
     * the built-in one at index 0.
     */
    val backgroundList = mutableListOf<JaldeLorBackgroundBean>()
    /**
     * Read once when the activity is constructed; with no stored value it is DEFAULT_INDEX, 0,
     * which selects the built-in entry.
     */
    var selectedBackgroundIndex = SharedPrefsUtils.getInt("today_quote_background", DEFAULT_INDEX)

    /** The saved selection, counted in backgroundList, where the built-in entry is 0. */
    val selectPosition: Int
        get() = selectedBackgroundIndex

    override fun initData() {
        // The built-in entry always goes first, so a saved index of 0 refers to it. It is marked
        // selected only in that case; a saved 3, for example, leaves it unselected.
        backgroundList.add(
            JaldeLorBackgroundBean(
                colorName = "isDefault",
                isSelect = if (selectedBackgroundIndex == 0) true else false,
                isCustom = true
            )
        )
        // Fetched backgrounds go to a listener built with this activity and code 2; the cast
        // presents it as the one-argument function the manager takes.
        JaldeLorManager.fetchQuoteBackground(BannerDispatchListener(this, 2) as (Any?) -> Unit)
    }

    override fun initInfo() {

    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_today_quote_background
    }

    override fun initView() {
        // 设置toolbar主题颜色
        if (getThemeColor()?.globalTextColor != null) {
            // Title color and toolbar background stay untouched for the white theme while the
            // DateUtils config is enabled. TextUtils.isEmpty covers both null and empty, so an
            // unset color falls back to white, but a malformed string makes Color.parseColor
            // throw.
            if (!(getThemeColor()?.themeName == "white" && DateUtils.obtainConfig().isEnabled())) {
                val navTextColor = getThemeColor()?.navTextColor
                mBind.includeToolbar.tvTitle?.setTextColor(if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) Color.parseColor(navTextColor) else ContextCompat.getColor(AppContextHolder.appContext, R.color.white))
                val navBackColor = getThemeColor()?.navBackColor
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)) Color.parseColor(navBackColor) else ContextCompat.getColor(AppContextHolder.appContext, R.color.white))
            }
            //状态栏背景颜色
            if (!getBackGroundColorLists().isNullOrEmpty() && getBackGroundColorLists()?.size == 2) {
                val startColor = getBackGroundColorLists()?.get(0)
                val endColor = getBackGroundColorLists()?.get(1)
                val colors = intArrayOf(
                    if (startColor != "" && !TextUtils.isEmpty(startColor)) Color.parseColor(startColor) else ContextCompat.getColor(AppContextHolder.appContext, R.color.white),
                    if (endColor != "" && !TextUtils.isEmpty(endColor)) Color.parseColor(endColor) else ContextCompat.getColor(AppContextHolder.appContext, R.color.white)
                )
                val gd = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.backgroundView.background = gd
            } else {
                // Only the first entry is used; getOrNull yields null for an empty or null list,
                // which results in white.
                val backgroundColor = getBackGroundColorLists()?.getOrNull(0)
                mBind.backgroundView.setBackgroundColor(if (backgroundColor != "" && !TextUtils.isEmpty(backgroundColor)) Color.parseColor(backgroundColor) else ContextCompat.getColor(AppContextHolder.appContext, R.color.white))
            }
        }
        if (getThemeColor()?.navImageColor != null) {
            // Under the white theme, both icons keep their existing tint; otherwise both take
            // navImageColor, or white if it is blank.
            if (getThemeColor()?.themeName != "white") {
                val backImageColor = getThemeColor()?.navImageColor
                mBind.includeToolbar.ivBack?.setColorFilter(if (backImageColor != "" && !TextUtils.isEmpty(backImageColor)) Color.parseColor(backImageColor) else ContextCompat.getColor(AppContextHolder.appContext, R.color.white))
                val rightImageColor = getThemeColor()?.navImageColor
                mBind.includeToolbar.ivRight?.setColorFilter(if (rightImageColor != "" && !TextUtils.isEmpty(rightImageColor)) Color.parseColor(rightImageColor) else ContextCompat.getColor(AppContextHolder.appContext, R.color.white))
            }
        }
        // Runs after the theme styling, so for these packages its colors replace whatever the
        // theme set.
        if (packageName == "com.dradanor.crivitwatch") {
            mBind.includeToolbar.toolbarLayout.setBackgroundColor(ContextCompat.getColor(AppContextHolder.appContext, R.color.black))
            mBind.includeToolbar.ivBack?.setColorFilter(ContextCompat.getColor(AppContextHolder.appContext, R.color.white))
            ChildTaskUtils.setImageTint(R.color.white, mBind.includeToolbar.ivRight)
        }else if (packageName == "com.dradanor.silvercrestwatch"&&getThemeColor()?.themeName=="white"){
            mBind.includeToolbar.toolbarLayout.setBackgroundColor(ContextCompat.getColor(AppContextHolder.appContext, ColorRes.toolbarBg))
            ChildTaskUtils.setImageTint(R.color.white, mBind.includeToolbar.ivBack)
            mBind.includeToolbar.ivRight?.setColorFilter(ContextCompat.getColor(AppContextHolder.appContext, R.color.white))
        }
        initToolbar(
            mBind.includeToolbar,
getString(StringRes.today_quote_choose_photo),
            true
        )
        // Both toolbar icons use the same listener type; code 0 marks the back button and code 1
        // the gallery icon on the right.
        mBind.includeToolbar.ivBack?.setOnClickListener(BackgroundClickListener(this, 0))
        mBind.includeToolbar.ivRight.setImageResource(DrawableIds.jaldelor_gallery)
        mBind.includeToolbar.ivRight.visibility=View.VISIBLE
        mBind.includeToolbar.ivRight?.setOnClickListener(BackgroundClickListener(this, 1))
        AppLogger.logDebug("datadata="+backgroundList)
        adapter = JaldeLorBackgroundAdapter(
                LayoutIds.item_today_quote_background, backgroundList
            )
        adapter?.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        // Item child clicks go to a PickResultCallback bound to this activity; the adapter
        // registers the checkmark and rl_clocks views as the clickable children.
        adapter?.setOnItemChildClickListener(PickResultCallback(this))
        // Two cells per row.
        mBind.recyclerView.layoutManager=
            JaldeLorGridLayoutManager(this@JaldeLorBackgroundActivity, 2)
        mBind.recyclerView.adapter=adapter

    }

    override fun onClick(v: View) {

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
