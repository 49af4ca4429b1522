/*
 * Sets up a single-metric wave-chart page whose metric comes from a numeric type code in the
 * fragment arguments. initView maps the code to a chart key, unit and range labels, tip texts, an
 * accent colour and a flag that decides whether the start-measurement button appears. It then
 * applies any theme text colours. Date changes are handed to LimitWaveDateListener, and the three
 * buttons share one LimitWaveClickListener told apart by an index. A sticky "TodayDate" event
 * moves the date widget to the posted date. refreshWaveColors reads the accent colour chosen in
 * initView, so it only gives the metric's colour after initView has run.
 */
package com.dradanor.orunningplus.function.details.limit

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.data.Entry
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.bean.TempEntry
import com.dradanor.orunningplus.databinding.FragmentLimitWaveBinding
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import event.EventMessage
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

/**
 * Both chart-selection callbacks are empty, so selecting a chart value has no effect in this
 * class.
 */
class LimitWaveFragment() : BaseFragment<FragmentLimitWaveBinding>(), com.github.mikephil.charting.listener.OnChartValueSelectedListener{
    /**
     * Codes handled in initView are 1, 3, 4, 10, 15 and 18. Any other code leaves chartType, the
     * support flag and waveColor at their defaults.
     */
    var dataType = 1
    @JvmField var chartType : String = "heartrate"
    /**
     * Stays 0 until initView picks the colour for the metric.
     */
    private var waveColor = 0
    private var measurementSupported = false
    override fun getLayoutId(): Int {
        return R.layout.fragment_limit_wave
    }

    override fun initInjector() {

    }


    override fun initView() {
        // Without arguments, or without the key, the page falls back to heart rate (code 1).
        arguments?.let {
            dataType = it.getInt("TodayDataType", 1)
        }
        mBind.sumTimeWidget.setTimeModel(0)
        if (dataType == 1){
            chartType  = "heartrate"
            measurementSupported = SharedPrefsUtils.getBoolean(
                "device_active_measurement", false
            ) || SharedPrefsUtils.getBoolean(
                "device_ring",
                false
            )
            mBind.textUnit0.text = getString(R.string.respiratory_unit)
            mBind.textUnit1.text = getString(R.string.sport_chart_hr_zone)
            mBind.kcal.text = getString(R.string.respiratory_unit)
            mBind.textUnit3.text = getString(R.string.respiratory_unit)
            mBind.numberTips.text = getString(R.string.manage_hr)
            mBind.tips.text = this.getString(R.string.heartrate_bottom_desc)
            waveColor = resources.getColor(R.color.red_heart_color)
        }else if (dataType == 3){
            chartType  = "bodytemperature"
            // For temperature, support depends on the device type string or the "is_temp_support"
            // preference, not on the measurement and ring preferences used by the other metrics.
            measurementSupported = AccountManager.getUserManager().device?.deviceSupportType == "DEVICE_VEEPOO" || SharedPrefsUtils.getBoolean("is_temp_support",false)

            mBind.textUnit0.text = getString(R.string.temp_unit)
            mBind.textUnit1.text = getString(R.string.body_temp_range)
            mBind.kcal.text = getString(R.string.temp_unit)
            mBind.textUnit3.text = getString(R.string.temp_unit)
            mBind.numberTips.text = getString(R.string.body_temperature)
            mBind.tips.text = this.getString(R.string.body_temp_bottom_desc)
            waveColor = if(TextUtils.isEmpty("#ff5500")) com.just.agentweb.R.color.white else  Color.parseColor("#ff5500")
        }else if (dataType == 4){
            chartType  = "bloodoxygen"
            measurementSupported = SharedPrefsUtils.getBoolean(
                "device_active_measurement", false
            ) || SharedPrefsUtils.getBoolean(
                "device_ring",
                false
            )
            // Blood oxygen and blood glucose hide the unit labels rather than setting them.
            mBind.textUnit0.visibility = View.GONE
            mBind.textUnit1.text = getString(R.string.blood_oxygen_report_range)
            mBind.kcal.visibility = View.GONE
            mBind.textUnit3.visibility = View.GONE
            mBind.numberTips.text = getString(R.string.str_main_sp02)
            mBind.tips.text = this.getString(R.string.blood_oxygen_report_bottom_desc)
            waveColor = resources.getColor(R.color.colorLimitStep)
        }else if (dataType == 10) {
            chartType  = "bloodglucose"
            measurementSupported = SharedPrefsUtils.getBoolean(
                "device_active_measurement", false
            ) || SharedPrefsUtils.getBoolean(
                "device_ring",
                false
            )
            mBind.textUnit0.visibility = View.GONE
            mBind.textUnit1.text = getString(R.string.blood_glucose_range)
            mBind.kcal.visibility = View.GONE
            mBind.textUnit3.visibility = View.GONE
            mBind.numberTips.text = getString(R.string.blood_glucose)
            mBind.tips.text = this.getString(R.string.blood_glucose_bottom_desc)
            waveColor = if(TextUtils.isEmpty("#eb2629")) com.just.agentweb.R.color.white else  Color.parseColor("#eb2629")
        }else if (dataType == 15){
            chartType  = "hrv"
            measurementSupported = SharedPrefsUtils.getBoolean(
                "device_active_measurement", false
            ) || SharedPrefsUtils.getBoolean(
                "device_ring",
                false
            )
            mBind.textUnit0.text = getString(R.string.respiratory_unit)
            mBind.textUnit1.text = getString(R.string.hrv_range)
            mBind.kcal.text = getString(R.string.respiratory_unit)
            mBind.textUnit3.text = getString(R.string.respiratory_unit)
            mBind.numberTips.text = getString(R.string.hrv)
            mBind.tips.text = this.getString(R.string.hrv_bottom_desc)
            waveColor = resources.getColor(R.color.chartViewRed)
        }else if (dataType == 18){
            chartType  = "respiratoryrate"
            // Respiratory rate also counts as supported when the "resting_heart_rate" preference
            // is set.
            measurementSupported = SharedPrefsUtils.getBoolean(
                "device_active_measurement", false
            ) || SharedPrefsUtils.getBoolean(
                "device_ring",
                false
            ) || SharedPrefsUtils.getBoolean("resting_heart_rate", false)
            mBind.textUnit0.text = getString(R.string.respiratory_unit)
            mBind.textUnit1.text = getString(R.string.respiratory_range)
            mBind.kcal.text = getString(R.string.respiratory_unit)
            mBind.textUnit3.text = getString(R.string.respiratory_unit)
            mBind.numberTips.text = getString(R.string.pai_what_is)
            mBind.tips.text = this.getString(R.string.respiratory_rate_bottom_desc)
            waveColor = resources.getColor(R.color.chartViewBlue)
        }
        // The widget passes date changes to LimitWaveDateListener, which receives this fragment.
        mBind.sumTimeWidget.setListener(LimitWaveDateListener(this))

        // btnStart is only ever made visible here, never hidden. btnSetting is always shown.
        if (measurementSupported){
            mBind.btnStart.visibility = View.VISIBLE
        }
        mBind.btnSetting.visibility = View.VISIBLE
        // Theme colours apply only when a global text colour is set. Headings and values take the
        // global colour, and secondary labels take the gray one. parseColorOrDefault is used for
        // every one of these calls.
        if (getglobalTextColor1() != ""){
            mBind.mRunTitle.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )
            mBind.textUnit0.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getgrayTextColor1()
                )
            )
            mBind.textDes0.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getgrayTextColor1()
                )
            )
            mBind.step.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )
            mBind.textUnit1.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getgrayTextColor1()
                )
            )
            mBind.textDes1.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getgrayTextColor1()
                )
            )
            mBind.pace.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )
            mBind.strideUnit.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )
            mBind.textUnit2.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )
            mBind.textDes2.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getgrayTextColor1()
                )
            )
            mBind.kcal.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getgrayTextColor1()
                )
            )
            mBind.textUnit3.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getgrayTextColor1()
                )
            )
            mBind.numberTips.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )
            mBind.tips.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getgrayTextColor1()
                )
            )
        }
        // The number tells the shared listener which button was pressed: 0 is start, 1 is
        // more data, 2 is help.
        mBind.btnStart.setOnClickListener(
            LimitWaveClickListener(this,0)
        )
        mBind.btnSetting.setOnClickListener(
            LimitWaveClickListener(this,1)
        )
        mBind.help.setOnClickListener(
            LimitWaveClickListener(this,2)
        )
        }

    override fun lazyLoadData() {
    }

    override fun onNothingSelected() {
    }

    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus(this)
    }
    override fun onStart() {
        super.onStart()
        // Registration starts in onStart and is removed in onDestroy. Because of this, events are
        // also received while the fragment is stopped but not yet destroyed.
        registerEventBus(this)
    }

    /**
     * Runs on the posting thread and is marked sticky. Only the "TodayDate" command is handled,
     * and other commands are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(event: EventMessage) {
        when (event.getmCommand()) {
            "TodayDate" -> {

                // The payload is cast directly, so a non-Date payload throws ClassCastException
                // here.
                selectedDate = event.any as Date
                GeoLogUtils.logDebug("onGetEvent $selectedDate")
                mBind.sumTimeWidget.setDayTime(selectedDate)
            }
        }
    }

    /**
     * Starts as the current time and is replaced on each "TodayDate" event.
     */
    var selectedDate = Date()
    /**
     * With a global text colour set, the line, the left selection and the bottom-right colour all
     * take that colour. Without it, the line uses waveColor.
     */
    fun refreshWaveColors() {

        if (getglobalTextColor1() != ""){
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            // Unlike initView, no default is used here.
            mBind.waveChartView.setRightColorBottom(if (getglobalTextColor1() != "" && !TextUtils.isEmpty(getglobalTextColor1())) Color.parseColor(getglobalTextColor1()) else Color.WHITE)
            mBind.waveChartView.setSelectLeftColor(if (getglobalTextColor1() != "" && !TextUtils.isEmpty(getglobalTextColor1())) Color.parseColor(getglobalTextColor1()) else Color.WHITE)
            mBind.waveChartView.setLineColor(if (getglobalTextColor1() != "" && !TextUtils.isEmpty(getglobalTextColor1())) Color.parseColor(getglobalTextColor1()) else Color.WHITE)
        }else{
            mBind.waveChartView.setLineColor(waveColor)
        }
        // These always use the metric's accent colour, and the wave fill is drawn with alpha 80
        // out of 255.
        mBind.waveChartView.setSelectRightColor(waveColor)
        mBind.waveChartView.setWavePathColor(waveColor)
        mBind.waveChartView.setWavePathAlpha(80)
    }
    val heartRate:ArrayList<HeartRateEntry> = arrayListOf(HeartRateEntry(),)
    val tempEntries:ArrayList<TempEntry> = arrayListOf(TempEntry())
    val heartRateEntries: ArrayList<com.dradanor.orunningplus.bean.HeartRateEntry> = arrayListOf(com.dradanor.orunningplus.bean.HeartRateEntry())
    /**
     * Summary values start as the "-" placeholder.
     */
    var averageValue = "-"
    var latestValue = "-"
    var maxValue = "-"
    var minValue = "-"
    val sessionKey = com.jieli.component.utils.ComponentUtilsAliases.h()

    override fun viewResume() {
    }
}
