/*
 * Builds the health settings screen. initView colours the toolbar, labels and background from the
 * activity's theme colours, and adjusts the settings card or an icon for certain package names. It
 * then decides which health entries are visible from stored preferences, the device type and the
 * app variant, and attaches a HealthSettingsClickListener built from this activity and an integer
 * code to each entry. Visibility is settled in stages, and each later stage overwrites the earlier
 * ones. initData, initInfo and onClick do nothing.
 */
package com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.just.agentweb.R
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivitySettingsHealthBinding
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.ColorUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils

import app.helpers.HealthSettingsClickListener
import app.util2.PackageUtils
import res.StringRes

import java.util.Date

class HealthSettingsActivity : BaseActivity<ActivitySettingsHealthBinding>() {
    companion object {
        /**
         * Index of the first colour in the background colour list; the second colour is read with
         * a literal 1.
         */
        const val zeroValue = 0;
    }

    init {
        // Loads the current device info when the screen is created
        AccountManager.getSettingsManager().deviceInfoTable
    }

    /**
     * Does nothing; each row gets its own listener in initView.
     */
    override fun onClick(v: View) {

    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_settings_health
    }

    override fun initView() {
        initToolbar(mBind.includeToolbar, getString(StringRes.newTypeSetting_activityWellness), true)
        val mThemeColor = themeColor
        // All theme colouring below is skipped when there is no theme or it has no global text
        // colour.
        if (mThemeColor?.getGlobalTextColor() != null){
            val isThemeEnabled = CommonUtils.getThemeSettings().isEnabled()
            // Nav bar colours are applied unless the theme is named white while theming is
            // enabled. An empty colour string falls back to the white resource; any other string
            // goes to Color.parseColor, which throws on a malformed value.
            if (mThemeColor.themeName != "white" || !isThemeEnabled) {
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(if(mThemeColor.getNavBackColor() == "" || TextUtils.isEmpty(mThemeColor.getNavBackColor())) ContextCompat.getColor(this, R.color.white) else Color.parseColor(mThemeColor.getNavBackColor()))
                mBind.includeToolbar.tvTitle.setTextColor(if(mThemeColor.getNavTextColor() == "" || TextUtils.isEmpty(mThemeColor.getNavTextColor())) ContextCompat.getColor(this, R.color.white) else Color.parseColor(mThemeColor.getNavTextColor()))
            }

            mBind.tvLabelNinth.setTextColor(ColorUtils.parseColor(mThemeColor?.globalTextColor))
            mBind.tvLabelTenth.setTextColor(ColorUtils.parseColor(mThemeColor?.globalTextColor))
            mBind.tvHealthy.setTextColor(ColorUtils.parseColor(mThemeColor?.globalTextColor))
            mBind.tvLabelEighth.setTextColor(ColorUtils.parseColor(mThemeColor?.globalTextColor))
            mBind.tvLabelFirst.setTextColor(ColorUtils.parseColor(mThemeColor?.globalTextColor))
            mBind.tvLabelFourth.setTextColor(ColorUtils.parseColor(mThemeColor?.globalTextColor))
            mBind.tvLabelFifth.setTextColor(ColorUtils.parseColor(mThemeColor?.globalTextColor))
            mBind.tvLabelSixth.setTextColor(ColorUtils.parseColor(mThemeColor?.globalTextColor))
            mBind.tvLabelThird.setTextColor(ColorUtils.parseColor(mThemeColor?.globalTextColor))
            mBind.tvLabelSecond.setTextColor(ColorUtils.parseColor(mThemeColor?.globalTextColor))
            mBind.tvLabelSeventh.setTextColor(ColorUtils.parseColor(mThemeColor?.globalTextColor))

            // Exactly two background colours give a left-to-right gradient from the first to the
            // second. Any other count, such as one or three, paints only the first colour as a
            // solid fill, and only when the theme name is not empty.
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
        // Tints the back arrow. When themeColor is null, both comparisons are true and
        // navImageColor reads as null. TextUtils.isEmpty(null) is true, so the arrow gets the
        // white resource.
        if (mThemeColor?.navImageColor != "" && mThemeColor?.themeName != "white"){
            mBind.includeToolbar.ivBack.setColorFilter(if(mThemeColor?.navImageColor == "" || TextUtils.isEmpty(mThemeColor?.navImageColor)) ContextCompat.getColor(this, R.color.white) else Color.parseColor(mThemeColor?.navImageColor!!))
        }
        // The resolved package name selects variant tweaks. One variant gets a rounded, raised
        // card with 15/10/15/15 px margins, and another swaps the cycle icon for a gray drawable.
        val mTempPackageName = PackageUtils.getPackageName(OSportApplication.contextHolder, CommonUtils.colorUtils)
        if(mTempPackageName == "com.timeproducts.limitsmart"){
            mBind.cardSettings.radius = 20f
            mBind.cardSettings.cardElevation = 2f
            val mMybarParams = mBind.cardSettings.layoutParams as ViewGroup.MarginLayoutParams
            mMybarParams.setMargins(15, 10, 15, 15)
            mBind.cardSettings.layoutParams = mMybarParams
        }else if(mTempPackageName == "com.dradanor.radleylondon"){
            mBind.ivFemaleCycle.setImageResource(DrawableIds.female_cycle_gray)
        }
        // Device info is read again here; its deviceType string drives most of the visibility
        // rules below.
        val mDevModel = AccountManager.getSettingsManager().deviceInfoTable;
        // Each entry gets a HealthSettingsClickListener that holds this activity and an integer
        // code for that entry.
        mBind.itemMelriTec.setOnClickListener(HealthSettingsClickListener(this,0))
        mBind.itemGeneralFirst.setOnClickListener(HealthSettingsClickListener(this,5))
        // Heart rate is hidden when the stored support flag is false or absent, or for YC devices.
        if (!SharedPrefsUtils.getBoolean("device_support_hr", false) || mDevModel.deviceType == "DEVICE_YC") {
            mBind.itemHeartRate.visibility = View.GONE
        }
        var isShow = false

        // Bit 3 of the stored function flags enables temperature. Flags 8 (binary 1000) give 8 shr
        // 3 = 1, and 1 and 1 = 1, so isShow becomes true. Flags 7 give 0, and an absent value
        // reads as 0. MRD devices show the entry without the bit.
        if (SharedPrefsUtils.getLong("oplayer_device_function_long", 0) shr 3 and 0x01 == 1L || mDevModel.deviceType == "DEVICE_MRD") isShow = true
        // For YC devices the dedicated preference replaces the bit check completely, so it can
        // also set isShow back to false.
        if (mDevModel.deviceType == "DEVICE_YC") {
            isShow = SharedPrefsUtils.getBoolean("is_temp_support", false)
        }
        if (isShow) {
            mBind.itemTemperature.visibility = View.VISIBLE
        } else {
            mBind.itemTemperature.visibility = View.GONE
            // Even without device support, the entry becomes visible when the query for the
            // current date returns any temperature records.
            val mListTemps = HealthRecordQuery.queryTempsByDateRange(Date())
            if (!mListTemps.isEmpty())
                mBind.itemTemperature.visibility = View.VISIBLE
        }
        // The three Veepoo entries are only ever made visible here, and only for Veepoo devices.
        if (mDevModel.deviceType == "DEVICE_VEEPOO") {
            mBind.itemVeepooFirst.visibility = View.VISIBLE
            mBind.itemVeepooSecond.visibility = View.VISIBLE
            mBind.itemVeepooThird.visibility = View.VISIBLE
        }
        mBind.itemHeartRate.setOnClickListener(HealthSettingsClickListener(this,6))
        AppLogger.debug("\u8f93\u51faFBRCUtils.getBreast()=" + CommonUtils.getBreast())
        // This line only ever makes the entry visible, so when getBreast is false the entry keeps
        // the visibility set in the layout.
        if(CommonUtils.getBreast()) mBind.itemBreast.visibility = View.VISIBLE
        mBind.itemTemperature.setOnClickListener(HealthSettingsClickListener(this,7))
        mBind.itemVeepooFirst.setOnClickListener(HealthSettingsClickListener(this,8))
        mBind.itemVeepooSecond.setOnClickListener(HealthSettingsClickListener(this,9))
        mBind.itemVeepooThird.setOnClickListener(HealthSettingsClickListener(this,10))
        mBind.itemVeepooFirst.setOnClickListener(HealthSettingsClickListener(this,11))
        mBind.itemCrp.setOnClickListener(HealthSettingsClickListener(this,1))
        // This package hides heart rate even when the earlier checks showed it.
        if(mTempPackageName == "com.dradanor.tikkers"){
            mBind.itemHeartRate.visibility = View.GONE
        }
        // Unlike the breast entry, this entry is set explicitly both ways, so the
        // CommonUtils.isHal result alone decides it.
        if(CommonUtils.isHal()) mBind.itemHal.visibility = View.VISIBLE
        else mBind.itemHal.visibility = View.GONE
        // These per-type rules run after the earlier checks, so they win over them. MelriTec shows
        // its own entry and hides heart rate, and CRP shows its own entry.
        when (mDevModel.deviceType) {
            "DEVICE_MELRITEC" -> {
                mBind.itemMelriTec.visibility = View.VISIBLE
                mBind.itemHeartRate.visibility = View.GONE
            }
            "DEVICE_2502" -> {
                mBind.itemHeartRate.visibility = View.GONE
            }
            "DEVICE_2503" -> {
                mBind.itemHeartRate.visibility = View.GONE
            }
            "DEVICE_CRP" -> {
                mBind.itemCrp.visibility = View.VISIBLE
            }
        }
        if (mDevModel.deviceType == "DEVICE_YC") {
            com.veepoo.protocol.OneLineHelpers.q(OSportApplication.contextHolder, StringRes.setting_healthy, "getString(...)", mBind.tvHealthy)
        }
        mBind.itemGeneralSecond.setOnClickListener(HealthSettingsClickListener(this,2))
        mBind.itemBreast.setOnClickListener(HealthSettingsClickListener(this,3))
        mBind.itemHal.setOnClickListener(HealthSettingsClickListener(this,4))

        mDevModel.deviceType == "DEVICE_MELRITEC"
        // These entries end up hidden for every device
        mBind.itemHeartRate.visibility = View.GONE
        mBind.itemCrp.visibility = View.GONE
        mBind.itemTemperature.visibility = View.GONE
        mBind.itemVeepooThird.visibility = View.GONE
        mBind.itemVeepooSecond.visibility = View.GONE
        mBind.itemVeepooFirst.visibility = View.GONE
        mBind.itemMelriTec.visibility = View.GONE
    }

    override fun initData() {
        
    }

    override fun initInfo() {
        
    }
}
