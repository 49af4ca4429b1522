/*
 * Shows the day view of a detail screen. It wires a day selector and the measure, detail and link
 * controls to listeners, recolors labels, values and a background from theme values, and restyles
 * the content card when AddressChecks matches a given package string. The shown day is kept in
 * date, which starts as the construction time and is replaced when an EventMessage keyed
 * "TodayDate" arrives; the handler then pushes that day into the selector. onStart registers the
 * fragment for events and onStop unregisters it, and the chart selection callbacks do nothing.
 */
package com.dradanor.orunningplus.function.details.pecificDetails.day

import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import checks.AddressChecks
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.databinding.FragmentPressureDayBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import daylisteners.DateSelectListener
import daylisteners.ItemClickListener
import event.EventMessage
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

class SolleNoDayFragment : BaseFragment<FragmentPressureDayBinding>(), OnChartValueSelectedListener {

    private var startIndex = 0
    private var endIndex = 0
    private var stepCount = 0
    var selectedIndex = 0
    /**
     * Fetched once, when the fragment object is constructed, not each time the view is created.
     */
    private val deviceInfoModel = HealthDataManager.settingsManager.getDeviceInfo()

    /**
     * Starts with one default HeartRateEntry rather than empty, so its size is 1 before anything
     * is added.
     */
    val heartRateEntries: ArrayList<HeartRateEntry> = arrayListOf(HeartRateEntry())

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_pressure_day
    }

    override fun initInjector() {
    }

    override fun initView() {
        LogTags.i("SolleNoDayFragment initView")
        // Selector callbacks go through a DateSelectListener that is handed this fragment.
        mBind.dayTimeSelector.setListener(DateSelectListener(this))
        // The measure button is shown if either preference is true. When both are false or absent
        // (the default is false), its visibility stays as the layout declares it.
        if (SharedPrefsUtils.getBoolean("device_active_measurement", false) ||
            SharedPrefsUtils.getBoolean("device_ring", false)
        ) {
            mBind.activeMeasureButton.visibility = View.VISIBLE
        }
        // Listeners are attached whether or not the button is visible. The integer passed with
        // this fragment (0 measure, 1 detail, 2 link) is the only thing that tells the three
        // handlers apart.
        mBind.activeMeasureButton.setOnClickListener(ItemClickListener(this, 0))
        mBind.detailButton.setOnClickListener(ItemClickListener(this, 1))
        mBind.linkText.setOnClickListener(ItemClickListener(this, 2))

        // OR-ing in the flag adds underlining and keeps whatever paint flags were already set.
        mBind.linkText.paintFlags = mBind.linkText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Theme colors apply only when navBackColor1 differs from the empty string; otherwise
        // every text and background keeps the layout's colors. Labels take grayTextColor1 and
        // values take globalTextColor1, each run through CommonUtils.parseColorOrDefault.
        if (navBackColor1 != ""){
            mBind.labelText1.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.linkText.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.valueText1.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.labelText1.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.labelText2.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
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
            mBind.valueText12.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))

            mBind.labelText3.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.labelText4.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.labelText5.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.labelText6.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.labelText7.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.labelText8.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.labelText9.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.labelText10.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.labelText11.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))

            mBind.valueText13.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.labelText12.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))
            mBind.valueText14.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.valueText15.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.labelText13.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))

            mBind.valueText16.setTextColor(CommonUtils.parseColorOrDefault(globalTextColor1))
            mBind.labelText14.setTextColor(CommonUtils.parseColorOrDefault(grayTextColor1))

            // A list of exactly two entries becomes a left-to-right gradient on the header, with
            // entry 0 at the left edge. For example, colors A and B give A on the left fading into
            // B on the right.
            if (backGroundColorLists!=null && backGroundColorLists?.size==2) {
                val color = intArrayOf(
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)),
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                )
                val mygrad = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, color)
                mBind.headerLayout.background = mygrad
                mBind.headerLayout.background = mygrad
            }else{

                // Reached when the list is null or holds any number of entries other than two.
                // Only entry 0 is used, and it colors the content card rather than the header.
                mBind.contentCard.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        backGroundColorLists?.get(0)
                    )
                )
                mBind.contentCard.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        backGroundColorLists?.get(0)
                    )
                )
            }
        }

        // Card styling for one specific app package
        if (AddressChecks.matchesStoredAddress(OSportApplication.Companion, CommonUtils, "com.timeproducts.limitsmart")) {
            mBind.contentCard.radius = 20f // Set corner radius
            mBind.contentCard.cardElevation = 2f // Add elevation
            // The cast requires the card's parent to supply margin-capable layout params;
            // otherwise it throws ClassCastException.
            val params = mBind.contentCard.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(15,10,15,15) // Add margin
            // Assigning the params back makes the view request a layout, so the new margins take
            // effect; changing the object alone does not trigger that.
            mBind.contentCard.layoutParams = params
        }
    }

    override fun lazyLoadData() {
    }

    override fun viewResume() {

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onGetEvent(event: EventMessage) {
        // Only events keyed "TodayDate" are handled. Their value must be a Date, or the cast
        // throws ClassCastException.
        if (event.key.equals("TodayDate")) {
            date = event.value as Date
            // date is stored first, so the field and the selector hold the same day afterwards.
            mBind.dayTimeSelector.setDayTime(date)
            ChildTaskUtils.logWithDate("onGetEvent ", date)
        }
    }

    /**
     * Set to the moment the fragment is constructed and overwritten only by onGetEvent. initView
     * here does not push it into the selector.
     */
    var date = Date()

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop keep the two calls paired across each
        // start/stop cycle.
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unRegisterEventBus(this)
    }

    /**
     * Required by OnChartValueSelectedListener; both selection callbacks are empty, so picking a
     * chart value changes no state here.
     */
    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
    }

    override fun onNothingSelected() {
    }
}
