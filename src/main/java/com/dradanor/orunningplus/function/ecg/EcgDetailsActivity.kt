/*
 * Shows a detailed ECG report and colours it from the current theme. initView themes the toolbar,
 * the text views and the header, sets up the two action buttons and registers this screen for
 * events; onDestroy unregisters it. The data arrives as an EventMessage keyed "ECG_DETAIL_DATA".
 * onGetEvent stores that model in ecgModel and fills the text fields, the HRV bar and the chart
 * from it. Nothing is filled until such an event is delivered.
 */
package com.dradanor.orunningplus.function.ecg

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View

import com.dradanor.db.model.ECGModel
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityEcgDetailsBinding
import com.dradanor.orunningplus.manager.StoredSettings
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.ThemeSettings

import event.EventMessage

import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.click.ecg.EcgDetailsClickListener

import res.StringRes

class EcgDetailsActivity : BaseActivity<ActivityEcgDetailsBinding>() {
    companion object {
        /**
         * Mode passed to the primary button's listener; the secondary button passes 1.
         */
        const val DEFAULT_MODE = 0
    }

    /**
     * Holds the model from the last ECG_DETAIL_DATA event and stays null until one arrives.
     */
    @JvmField
    var ecgModel: ECGModel? = null

    override fun getLayoutId(): Int {
       return LayoutIds.activity_ecg_details
    }

    /**
     * Nothing loads here; the report is filled only from onGetEvent.
     */
    override fun initData() {

    }

    override fun initInfo() {

    }

    override fun initView() {
        // Registration happens after the toolbar is set up, so events can reach the bound views;
        // onDestroy undoes it.
        initToolbar(mBind.includeToolbar, getString(StringRes.detailed_report), true)
        registerEventBus(this)
        // The whole theming block runs only when the theme and its globalTextColor are non-null;
        // otherwise views keep their layout colours.
        getThemeColor()?.globalTextColor?.let{
            val isNotWhiteTheme = ThemeSettings.getInstance().isNotWhiteTheme
            // This runs unless the theme is named "white" and isNotWhiteTheme is true. For
            // example, "white" with isNotWhiteTheme false still recolours the toolbar.
            if (getThemeColor()?.themeName != "white" || !isNotWhiteTheme) {
                val navTextColor = getThemeColor()?.navTextColor
                // A null or empty navTextColor falls back to white; a non-empty string goes
                // straight to Color.parseColor, which throws on an unparseable value.
                mBind.includeToolbar.tvTitle.setTextColor(
                    if (navTextColor != null && navTextColor != "" && !TextUtils.isEmpty(
                            navTextColor
                        )
                    ) Color.parseColor(
                        navTextColor
                    ) else Color.WHITE
                )
                val navBackColor = getThemeColor()?.navBackColor
                mBind.includeToolbar.toolbarLayout.setBackgroundColor(
                    if (navBackColor != null && navBackColor != "" && !TextUtils.isEmpty(
                            navBackColor
                        )
                    ) Color.parseColor(
                        navBackColor
                    ) else Color.WHITE
                )
            }
            mBind.tvSubtitle.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvCaption.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvHint.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvDescription.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvNote.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvSummary.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvTitle.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvHrvAverage.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvLegend.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvHeartLoad.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvBodyLoad.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvAfibRisk.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvHeartRate.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvBloodPressure.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvHeartRate.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.hrvProgressBar.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvUnit.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvHeading.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvFooter.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.tvTip.setTextColor(CommonUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            // With exactly two entries the header gets a left-to-right gradient from entry 0 to
            // entry 1.
            val backGroundColorLists = getBackGroundColorLists()
            if (backGroundColorLists != null && backGroundColorLists.size == 2) {
                val colors =
                    intArrayOf(
                        CommonUtils.parseColorOrDefault(
                            getBackGroundColorLists()?.get(0)
                        ),
                        CommonUtils.parseColorOrDefault(
                            getBackGroundColorLists()?.get(1)
                        )
                    )
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.headerBackground.run {
                    background = gradientDrawable
                }
            } else {
                // This covers a null list and any size other than 2; only entry 0 is used, and a
                // null list passes null to parseColorOrDefault.
                mBind.headerBackground.run {
                    setBackgroundColor(CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)))
                }
            }
        }
        // A null navImageColor also passes this check and then falls back to white below.
        if (getThemeColor()?.navImageColor != "") {
            if (getThemeColor()?.themeName != "white") {
                val navImageColor = getThemeColor()?.navImageColor
                mBind.includeToolbar.ivBack.setColorFilter(
                    if (navImageColor != null && navImageColor != "" && !TextUtils.isEmpty(
                            navImageColor
                        )
                    ) Color.parseColor(
                        navImageColor
                    ) else Color.WHITE
                )
            }
        }
        // Each listener receives this activity and a mode, so one listener class serves both
        // buttons.
        mBind.btnPrimaryAction.setOnClickListener(EcgDetailsClickListener(this, DEFAULT_MODE))
        mBind.btnSecondaryAction.setOnClickListener(EcgDetailsClickListener(this, 1))
        // Hides the extra section when StoredSettings.isCurrentUserId returns true for
        // "DEVICE_YC".
        if (StoredSettings.isCurrentUserId("DEVICE_YC")){
            mBind.layoutExtra.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerEventBus call in initView so no events are delivered to the
        // destroyed activity.
        unregisterEventBus(this)
    }
    @Subscribe(
        threadMode = ThreadMode.POSTING,
        sticky = true
    )
    /**
     * Events with any other key are ignored; the cast throws ClassCastException if data is not an
     * ECGModel.
     */
    fun onGetEvent(event: EventMessage) {
        if (event.key == "ECG_DETAIL_DATA") {
            val model = event.data as ECGModel
            ecgModel = model
            // HRV index shown as a percentage of 155
            var healthHrvIndex= model.healthHrvIndex.toFloat() /155 *100
            // Example: an index of 62 gives 62 / 155 * 100 = 40.0, so the bar gets 40. toInt
            // truncates, and an index above 155 gives more than 100.
            mBind.hrvProgressBar.setCurrX(healthHrvIndex.toInt())
            // The diastolic field takes ecgDBP directly, while the combined pressure below shows
            // both values.
            mBind.tvDiastolicPressure.text = model.ecgDBP.toString()
            mBind.tvLowestHeartRate.text = model.ecgHR.toString() //最低心率
            mBind.tvHeartLoad.text = model.healthLoadIndex.toString()//心脏负荷
            mBind.tvBodyLoad.text = model.healthBodyIndex.toString()//身体负荷
            mBind.tvAfibRisk.text = model.healtHeartIndex.toString()//心房颤动风险
            mBind.tvHrvAverage.text = model.healthHrvIndex.toString()//平均心率变异性
            mBind.tvHeartRate.text = model.ecgHR.toString()//心率
            // Joins systolic and diastolic values, so 120 and 80 show as "120/80".
            mBind.tvBloodPressure.text = "" + model.ecgSBP + "/" + model.ecgDBP
            // The raw ECG samples from the model are handed to the chart together with the
            // argument 1.
            mBind.ecgChart.setData(model.ecgDataArr, 1)
        }
    }
    /**
     * Left empty because button clicks go to the EcgDetailsClickListener instances set in
     * initView.
     */
    override fun onClick(v: View) {

    }


}
