/*
 * Builds the business-card settings screen. initView colors the toolbar, row labels and page
 * background from the values returned by getThemeColor and getBackGroundColorLists. It then gives
 * each of the nine platform rows a CardClickListener carrying a fixed index from 0 to 8. The same
 * index is the bit position checked in a mask read from SharedPrefsUtils, and rows whose bit is
 * clear are hidden, so the stored mask decides which platforms appear. initInfo, initData and
 * onClick are empty, so initView does all the work.
 */
package com.dradanor.orunningplus.function.businessCard

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityBusinessCardBinding
import com.dradanor.orunningplus.utils.ColorUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.ThemeManager
import com.dradanor.orunningplus.utils.ThemeSettings
import app.card.CardClickListener
import res.StringRes

class BusinessCardActivity : BaseActivity<ActivityBusinessCardBinding>() {

    override fun getLayoutId(): Int {
        return LayoutIds.activity_business_card
    }

    override fun initInfo() {

    }

    override fun initData() {

    }

    override fun initView() {
        initToolbar(
            mBind.includeToolbar,
            AppContextHolder.getAppContext().getString(StringRes.settings_businesscard),
            true
        )

        // The whole theming block is skipped when getThemeColor() is null or has no
        // globalTextColor, which leaves the layout's own colors in place.
        if (getThemeColor()?.globalTextColor != null) {
            val themeManager = ThemeManager.instance
            val mode = ThemeSettings.getInstance().isBlackTheme
            // Toolbar colors are skipped only when the theme is named "white" and black-theme mode
            // is on. For example, themeName "white" with isBlackTheme false still enters. A
            // non-empty color string that Color.parseColor cannot read throws
            // IllegalArgumentException.
            if (getThemeColor()?.themeName != "white" || !mode) {
                val navBackColor = getThemeColor()?.navBackColor
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(
                    if (navBackColor == "" || TextUtils.isEmpty(navBackColor)) {
                        ContextCompat.getColor(this, R.color.white)
                    } else {
                        Color.parseColor(navBackColor) // 解析并应用颜色
                    })
                val navTextColor = getThemeColor()?.navTextColor
                mBind.includeToolbar.tvTitle.setTextColor(
                    if (navTextColor == "" || TextUtils.isEmpty(navTextColor)) {
                        ContextCompat.getColor(this, R.color.white)
                    } else {
                        Color.parseColor(navTextColor) // 解析并应用颜色
                    })
            }

            mBind.tvWechat.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvQq.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvFacebook.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvX.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvSkype.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvWhatsapp.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvInstagram.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvLine.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvOther.setTextColor(ColorUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))

            // Exactly two entries give a left-to-right gradient from the first color to the
            // second. Any other count falls back to a solid fill from the first entry, and only
            // when themeName is not the empty string.
            if (getBackGroundColorLists()?.size == 2){
                val colors = intArrayOf(
                    ColorUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                    ColorUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                )
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.rootLayout.setBackground(gradientDrawable)
            }else{
                if (getThemeColor()?.themeName!=""){
                    mBind.rootLayout.setBackgroundColor(ColorUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
                }
            }
        }


        // If getThemeColor() is null, both null-safe comparisons are true, so the block runs. The
        // back arrow is then tinted white because TextUtils.isEmpty treats null as empty.
        if (getThemeColor()?.navImageColor != "" && getThemeColor()?.themeName != "white") {
            val navImageColor = getThemeColor()?.navImageColor
            mBind.includeToolbar.ivBack.setColorFilter(
                if (navImageColor == "" || TextUtils.isEmpty(navImageColor)) { // 检查颜色值是否为空
                    ContextCompat.getColor(this, R.color.white)
                } else {
                    Color.parseColor(navImageColor) // 解析并应用颜色
                })
        }



        // The index given to each listener matches its bit below and the title mapping in
        // WechatBusinessCardActivity, e.g. 3 for WhatsApp and 4 for X. The rows are numbered in
        // this order, not in the order the labels are colored above.
        mBind.llWechat.setOnClickListener(CardClickListener(this, 0))
        mBind.llQq.setOnClickListener(CardClickListener(this, 1))
        mBind.llFacebook.setOnClickListener(CardClickListener(this, 2))
        mBind.llWhatsapp.setOnClickListener(CardClickListener(this, 3))
        mBind.llX.setOnClickListener(CardClickListener(this, 4))
        mBind.llInstagram.setOnClickListener(CardClickListener(this, 5))
        mBind.llLine.setOnClickListener(CardClickListener(this, 6))
        mBind.llSkype.setOnClickListener(CardClickListener(this, 7))
        mBind.llOther.setOnClickListener(CardClickListener(this, 8))
        // Hide every card type whose bit is not set in the supported-types mask
        val businessCardTypes = SharedPrefsUtils.getInt("supported_business_card_types_return", defaultType)
        if (!isBitSet(0, businessCardTypes)) {
            mBind.llWechat.visibility = View.GONE
        }
        if (!isBitSet(1, businessCardTypes)) {
            mBind.llQq.visibility = View.GONE
        }
        if (!isBitSet(2, businessCardTypes)) {
            mBind.llFacebook.visibility = View.GONE
        }
        if (!isBitSet(3, businessCardTypes)) {
            mBind.llWhatsapp.visibility = View.GONE
        }
        if (!isBitSet(4, businessCardTypes)) {
            mBind.llX.visibility = View.GONE
        }
        if (!isBitSet(5, businessCardTypes)) {
            mBind.llInstagram.visibility = View.GONE
        }
        if (!isBitSet(6, businessCardTypes)) {
            mBind.llLine.visibility = View.GONE
        }
        if (!isBitSet(7, businessCardTypes)) {
            mBind.llSkype.visibility = View.GONE
        }
        if (!isBitSet(8, businessCardTypes)) {
            mBind.llOther.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {

    }

    /**
     * Shifts the wanted bit into the lowest position and masks it; the infix shr and and bind
     * tighter than ==. With flags 5 (binary 101), bits 0 and 2 give true and bit 1 gives false.
     */
    fun isBitSet(bit: Int, flags: Int): Boolean {
        return (flags shr bit) and 1 == 1
    }

    companion object {
        /**
         * Used when no mask is stored. With 0 every bit is clear, so all nine rows are hidden.
         */
        const val defaultType = 0
    }
}
