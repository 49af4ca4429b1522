/*
 * Shows the month view of a detail screen. It binds a month selector and the measure and detail
 * buttons to listeners, recolors labels, values and the header from theme values, and tracks the
 * shown month in date. date starts as the construction time, is pushed to the selector in
 * initView, and is replaced by any EventMessage keyed "TodayDate", which also moves the selector.
 * onStart registers for events, onStop unregisters, and the chart selection callbacks do nothing.
 */
package com.dradanor.orunningplus.function.details.pecificDetails.month

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.databinding.FragmentPressureMonthBinding
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import event.EventMessage
import monthlisteners.DateSelectListener
import monthlisteners.ItemClickListener
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

class  SolleNoMonthFragment : BaseFragment<FragmentPressureMonthBinding>(),
    OnChartValueSelectedListener {

    private var startIndex = 0
    private var endIndex = 0
    private var stepCount = 0
    /**
     * Starts with one default HeartRateEntry, so its size is 1 before any entries are added.
     */
    val heartRateEntries: ArrayList<HeartRateEntry> = arrayListOf(HeartRateEntry())

    init {
        val list=ArrayList<Any>()
        val deviceInfoModel = HealthDataManager.settingsManager.getDeviceInfo()
        val heartRateEntries = ArrayList<HeartRateEntry>()
    }
    private val visibleColumns = 2


    override fun getLayoutId(): Int {
        return LayoutIds.fragment_pressure_month
    }

    override fun initInjector() {
    }

    override fun initView() {
        LogTags.i("SolleNoMonthFragment initView")
        // Selector callbacks go through a month DateSelectListener that is handed this fragment.
        mBind.monthTimeSelector.setListener(DateSelectListener(this))
        // date already holds the construction time here, because property initializers run when
        // the object is built, before initView. A later "TodayDate" event overrides it.
        mBind.monthTimeSelector.setMonthTime(date)
        // The measure button is shown if either preference is true. With both false or absent, it
        // keeps the visibility set in the layout.
        if (SharedPrefsUtils.getBoolean("device_active_measurement", false) ||
            SharedPrefsUtils.getBoolean("device_ring", false)
        ) {
            mBind.activeMeasureButton.visibility = View.VISIBLE
        }
        // Indices 0 and 1 tell ItemClickListener which button was pressed. Both are attached even
        // when the measure button stays hidden.
        mBind.activeMeasureButton.setOnClickListener(ItemClickListener(this, 0))
        mBind.detailButton.setOnClickListener(ItemClickListener(this, 1))
        // Custom colors apply only when navBackColor1 differs from the empty string. Labels use
        // grayTextColor1 and values use globalTextColor1, each parsed with
        // CommonUtils.parseColorOrDefault.
        if (navBackColor1 != ""){
            mBind.labelText1.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.labelText2.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.valueText1.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.valueText2.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.valueText3.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.valueText4.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.valueText5.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.valueText6.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.valueText7.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.valueText8.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.valueText9.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.valueText10.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.valueText11.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))

            mBind.labelText3.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.labelText4.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.labelText5.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.labelText6.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.labelText7.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.labelText8.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.labelText9.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.labelText10.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.labelText11.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))

            mBind.valueText12.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.labelText12.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))

            mBind.labelText13.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.valueText13.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.labelText14.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))

            // Exactly two entries give a left-to-right header gradient, with entry 0 on the left
            // and entry 1 on the right.
            if (backGroundColorLists!=null && backGroundColorLists?.size==2) {
                val color = intArrayOf(
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)),
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                )
                val mygrad = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, color)
                mBind.headerLayout.background = mygrad
            }else{

                // Unlike the day screen, this single-color fallback paints the header, not a
                // content card. It runs for a null list or any size other than two, and uses only
                // entry 0.
                mBind.headerLayout.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        backGroundColorLists?.get(0)
                    )
                )
            }
        }
    }

    override fun lazyLoadData() {
    }

    override fun viewResume() {

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onGetEvent(event: EventMessage) {
        // Only the "TodayDate" key is handled, and its value must be a Date, or the cast throws
        // ClassCastException.
        if (event.key == "TodayDate") {
            date = event.value as Date
            // The selector is updated after date is stored, so both show the same month.
            mBind.monthTimeSelector.setMonthTime(date)
        }
    }

    /**
     * Holds the month being shown; it is initialized at construction and replaced only by
     * onGetEvent.
     */
    var date = Date()

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop keep the two calls paired across
        // every start/stop cycle.
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unRegisterEventBus(this)
    }

    /**
     * Both chart selection callbacks are empty; they exist only to satisfy
     * OnChartValueSelectedListener.
     */
    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
    }

    override fun onNothingSelected() {
    }
}
