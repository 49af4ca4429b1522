/*
 * Shows one day's blood oxygen readings: the average and maximum percentages and a bar chart, for
 * the date passed in the intent or for today. initView sets the date, the date switcher, the
 * toolbar and the chart axes, then colors the toolbar, labels, switcher and background from the
 * theme color model. initData creates a HealthDetailPresenter, attaches this activity as its view
 * and asks it to load data for selectedDate; the results arrive through showOxygenValues.
 * onDestroy detaches the activity from the presenter.
 */
package com.dradanor.osportplus.function.bloodoxygen

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View

import app.health.presenter.HealthDetailPresenter

import support.AxisValueFormatter
import support.DateSwitchListener

import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivityBloodOxygenBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.them.ThemeTextView

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Date

import contract.BloodOxygenView

import res.StringRes

import textutil.TextViewHelper

/**
 * 血氧
 */
class BloodOxygenActivity : BaseActivity<ActivityBloodOxygenBinding>(), BloodOxygenView {

    /**
     * Created in initData, which is why it is lateinit and why onDestroy checks isInitialized
     * before using it.
     */
    lateinit var mPresenter: HealthDetailPresenter
    /**
     * JvmField exposes selectedDate to Java as a plain public field.
     */
    @JvmField
    var selectedDate= Date()

    /**
     * Presenter callback: the average is formatted here as the value plus a percent sign, while
     * the maximum is handed to TextViewHelper.
     */
    override fun showOxygenValues(avg: Int, max: Int) {
        mBind.tvAvgValue.text = "${avg}%"
        TextViewHelper.showText(max, "%", mBind.tvMaxValue)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_blood_oxygen
    }

    /**
     * Loads data for whatever selectedDate holds at call time, so the date from the intent is used
     * only if initView has already run.
     */
    override fun initData() {
        mPresenter= HealthDetailPresenter(5)
        mPresenter.view = this
        mPresenter.loadBloodOxygen(selectedDate)

    }

    override fun initInfo() {

    }

    override fun initView() {
        // Falls back to the current time when the TodayDate extra is missing.
        selectedDate= Date(intent.getLongExtra("TodayDate",Date().time))
        mBind.dateSwitch.setDayTime(selectedDate)
        initToolbar(mBind.includeToolbar,getString(StringRes.str_main_sp02),true)

        mBind.dateSwitch.setListener(DateSwitchListener(this))

        val barChart = mBind.barChart
        if (barChart != null) {
            barChart.setDrawBarShadow(false)
            barChart.setDrawValueAboveBar(true)
            barChart.getDescription().isEnabled = false
            // Value labels are drawn only while no more than 24 entries are visible.
            barChart.setMaxVisibleValueCount(24)
            barChart.setPinchZoom(false)
            barChart.setDrawGridBackground(false)
            val xAxisConfig = barChart.getXAxis()
            xAxisConfig.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
            xAxisConfig.setDrawGridLines(false)
            xAxisConfig.resetLabels()
            // Starting at -0.5 leaves room for the left half of the first bar, which is centred on
            // x = 0; the axis ends at 144.
            xAxisConfig.setAxisMinimum(-0.5f)
            xAxisConfig.setAxisMaximum(144f)
            xAxisConfig.setLabelCount(5)
            xAxisConfig.valueFormatter = AxisValueFormatter(0)
            // Axis colors follow globalTextColor: an empty string gives white, and any other text
            // goes to Color.parseColor, which throws IllegalArgumentException on text it cannot
            // parse.
            if (themeColor?.globalTextColor != null) {
                xAxisConfig.textColor =
                    if ((themeColor?.globalTextColor == "") || TextUtils.isEmpty(
                            themeColor?.globalTextColor
                        )
                    ) Color.WHITE
                    else Color.parseColor(themeColor?.globalTextColor)
                xAxisConfig.axisLineColor =
                    if ((themeColor?.globalTextColor == "") || TextUtils.isEmpty(
                            themeColor?.globalTextColor
                        )
                    ) Color.WHITE
                    else Color.parseColor(themeColor?.globalTextColor)

            }
            val axisLeft = barChart.getAxisLeft()
            // The later setLabelCount(5) call replaces this count, so the axis ends up with 5
            // labels between -30 and 0.
            axisLeft.setLabelCount(10, false)
            axisLeft.setPosition(com.github.mikephil.charting.components.YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            axisLeft.axisLineWidth = 10f
            axisLeft.setAxisMinimum(-30f)
            axisLeft.setLabelCount(5)
            axisLeft.setAxisMaximum(0f)
            axisLeft.enableGridDashedLine(5f, 5f, 0f)
            axisLeft.valueFormatter = AxisValueFormatter(1)

            if (themeColor?.globalTextColor != null) {
                axisLeft.textColor =
                    if ((themeColor?.globalTextColor == "") || TextUtils.isEmpty(
                            themeColor?.globalTextColor
                        )
                    ) Color.WHITE
                    else Color.parseColor(themeColor?.globalTextColor)
                axisLeft.axisLineColor =
                    if ((themeColor?.globalTextColor == "") || TextUtils.isEmpty(
                            themeColor?.globalTextColor
                        )
                    ) Color.WHITE
                    else Color.parseColor(themeColor?.globalTextColor)
                axisLeft.gridColor =
                    if ((themeColor?.globalTextColor == "") || TextUtils.isEmpty(
                            themeColor?.globalTextColor
                        )
                    ) Color.WHITE
                    else Color.parseColor(themeColor?.globalTextColor)
            }


            // Only the left axis is drawn, and no legend is shown.
            val rightAxis = barChart.getAxisRight()
            rightAxis.isEnabled = false
            val l = barChart.getLegend()
            l.isEnabled = false
        }

        if (themeColor?.navBackColor != null) {
            val translucent = DateUtils.getInstance().isTranslucent()
            // The toolbar keeps its own colors only for the white theme while translucency is on.
            // A theme named dark, or the white theme with translucency off, gets navTextColor and
            // navBackColor applied.
            if (themeColor?.themeName != "white" || !translucent) {
                mBind.includeToolbar.tvTitle.setTextColor(
                    if ((themeColor?.navTextColor == "") || TextUtils.isEmpty(
                            themeColor?.navTextColor
                        )
                    ) Color.WHITE
                    else Color.parseColor(themeColor?.navTextColor)
                )

                mBind.includeToolbar.toolbarBackground.setBackgroundColor(
                    if ((themeColor?.navBackColor == "") || TextUtils.isEmpty(
                            themeColor?.navBackColor
                        )
                    ) Color.WHITE
                    else Color.parseColor(themeColor?.navBackColor)
                )
            }

            // The switcher labels and the value captions use parseColorOrDefault instead of the
            // empty-to-white rule used above.
            mBind.dateSwitch.findViewById<ThemeTextView>(ViewIds.tv_date_switch_today)
                .setTextColor(CommonUtils.parseColorOrDefault(themeColor?.navTextColor))
            mBind.dateSwitch.findViewById<ThemeTextView>(ViewIds.tv_date_switch_time)
                .setTextColor(CommonUtils.parseColorOrDefault(themeColor?.navTextColor))
            mBind.tvMaxTitle.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.grayTextColor))
            mBind.tvMaxDesc.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.grayTextColor))
            mBind.tvMaxValue.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))
            mBind.tvAvgTitle.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.grayTextColor))
            mBind.tvAvgDesc.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.grayTextColor))
            mBind.tvAvgValue.setTextColor(CommonUtils.parseColorOrDefault(themeColor?.globalTextColor))

            // A list of exactly two background colors gives a left-to-right gradient; any other
            // list size uses only the first entry as a solid color.
            if (backGroundColorLists != null && backGroundColorLists?.size == 2) {
                val start = CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0))
                val end = CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(start, end)
                )
                mBind.backgroundView.background = gradientDrawable
            } else {
                mBind.backgroundView.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0))
                )
            }
        }

        // A null navImageColor passes this check and then becomes white, because TextUtils.isEmpty
        // treats null as empty. An empty string or the white theme leaves the back and switcher
        // icons untinted.
        if (themeColor?.navImageColor != "" && themeColor?.themeName != "white") {
            mBind.includeToolbar.ivBack.setColorFilter(
                if ((themeColor?.navImageColor == "") || TextUtils.isEmpty(
                        themeColor?.navImageColor
                    )
                ) Color.WHITE
                else Color.parseColor(themeColor?.navImageColor)
            )
            mBind.dateSwitch.findViewById<CircleImageView>(ViewIds.img_date_previous)
                .setColorFilter(
                    if ((themeColor?.navImageColor == "") || TextUtils.isEmpty(
                            themeColor?.navImageColor
                        )
                    ) Color.WHITE
                    else Color.parseColor(themeColor?.navImageColor)
                )
            mBind.dateSwitch.findViewById<CircleImageView>(ViewIds.img_date_next)
                .setColorFilter(
                    if ((themeColor?.navImageColor == "") || TextUtils.isEmpty(
                            themeColor?.navImageColor
                        )
                    ) Color.WHITE
                    else Color.parseColor(themeColor?.navImageColor)
                )
        }

    }

    override fun onClick(v: View) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the presenter's reference to this activity. The check covers an activity that is
        // destroyed before initData has created the presenter.
        if (::mPresenter.isInitialized) {
            mPresenter.view = null
        }
    }
}
