/*
 * Shows the stored ECG calibration values, attaches two click targets handled by
 * CalibrationDialogListener, then colours the toolbar, labels and background from the current
 * theme. The listeners receive this activity, so they can reach its public step, mode and
 * blood-pressure fields, which @JvmField exposes without accessors. mUserInfo is read once, when
 * the object is built, and feeds showCalibrationParams, which initView calls right after the
 * toolbar is set up.
 */
package com.dradanor.orunningplus.function.ecg

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.just.agentweb.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityCalibrationBinding
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.manager.StoredSettings
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import app.click.ecg.CalibrationDialogListener
import res.StringRes

/**
 * ECG 校准界面
 */
class CalibrationActivity : BaseActivity<ActivityCalibrationBinding>() {

    override fun getLayoutId(): Int {
        return LayoutIds.activity_calibration
    }

    @JvmField
    var mCurrentCalibrationStep = 0
    @JvmField
    var mCurrentCalibrationMode = 0

    /** The blood pressure the calibration dialogs chose (mmHg). */
    @JvmField
    var systolic = 0
    @JvmField
    var diastolic = 0

    /**
     * This captures whatever StoredSettings.userInfo holds when the activity object is built. Later
     * reassignment of that property does not reach this field.
     */
    @JvmField
    val mUserInfo = StoredSettings.userInfo

    override fun initData() {
    }

    override fun initInfo() {

    }

    override fun initView() {
        // The two listeners differ only in the index they get: 0 for a and 1 for b.
        mBind.a.setOnClickListener(CalibrationDialogListener(this,
            0))
        mBind.b.setOnClickListener(CalibrationDialogListener(this,
            1)
        )

        initToolbar(mBind.c, getString(StringRes.ecg_calibration),true)
        // The theme colouring that follows changes only colours, so the texts written here stay as
        // set.
        showCalibrationParams()
        /**
         * 颜色配置
         * */
        if(getThemeColor()?.globalTextColor != null){
            // This point is reached only when the theme and its globalTextColor are non-null, yet
            // every label below, g and h included, takes grayTextColor.
            val isNight: Boolean =  DateUtils.getThemeState().isNight()
            // Same rule as the theme screen: toolbar colours are skipped only for the "white"
            // theme at night.
            if(getThemeColor()?.themeName != "white"||(!isNight)){
                mBind.c.e.setTextColor(
                    if (getThemeColor()?.navTextColor == "" || TextUtils.isEmpty(getThemeColor()?.navTextColor))
                        ContextCompat.getColor(this, R.color.white) else Color.parseColor(getThemeColor()?.navTextColor)
                )
                mBind.c.c.setBackgroundColor(
                    if (getThemeColor()?.navBackColor == "" || TextUtils.isEmpty(getThemeColor()?.navBackColor))
                        ContextCompat.getColor(this, R.color.white) else Color.parseColor(getThemeColor()?.navBackColor)
                )
            }
            mBind.g.setTextColor(
                CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            mBind.h.setTextColor(
                CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            mBind.e.setTextColor(
                CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            mBind.i.setTextColor(
                CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            mBind.j.setTextColor(
                CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            mBind.f.setTextColor(
                CommonUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            // Two entries give a left-to-right gradient. Otherwise the first entry is used as a
            // solid colour; unlike the theme screen, there is no themeName check here.
            if(getBackGroundColorLists()!=null&& getBackGroundColorLists()?.size==2){
                val colors = intArrayOf(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))) //分别为开始颜色，结束颜色
                val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.d.background = drawable
            }else{
                mBind.d.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0))
                )
            }
        }

        // This runs even when the block above was skipped; a null navImageColor ends up as white.
        if(getThemeColor()?.navImageColor != "" && getThemeColor()?.themeName != "white"){
            mBind.c.a.setColorFilter(
                if (getThemeColor()?.navImageColor == "" || TextUtils.isEmpty(getThemeColor()?.navImageColor))
                    ContextCompat.getColor(this, R.color.white) else Color.parseColor(getThemeColor()?.navImageColor)
            )
        }
    }

    override fun onClick(view: View) {
    }

    fun showCalibrationParams() {
        // ecgCalibration is split on "/". The second part goes after jiaozhun_par1 in g and the
        // first after jiaozhun_par2 in h, so "120/80" shows par1: 80 and par2: 120. A null value
        // leaves both texts unchanged.
        val splitStr = mUserInfo.ecgCalibration
        val splits = splitStr?.split("/")
        if (splits != null) {
            mBind.g.text = getString(StringRes.jiaozhun_par1) + ": " + splits[1]
            mBind.h.text = getString(StringRes.jiaozhun_par2) + ": " + splits[0]
        }
    }
}
