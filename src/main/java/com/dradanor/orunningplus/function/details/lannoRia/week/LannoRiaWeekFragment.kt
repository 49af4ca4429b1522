/*
 * Sets up a week-mode details screen whose date selector follows a date published on the event
 * bus. In initView the selector is put into time model 1 and given HrvWeekDateChangeListener. The
 * measure and info buttons get HrvWeekClickListener instances, and the base class theme colours
 * are spread over the texts, dividers and header. Between onStart and onDestroy the fragment is
 * registered for events. A "TodayDate" event both stores the date in todayDate and forwards it to
 * setWeekTime. The chart selection callbacks and the other lifecycle hooks are left empty.
 */
package com.dradanor.orunningplus.function.details.lannoRia.week

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.databinding.FragmentLannoRiaWeekBinding
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import event.EventMessage
import app.lannoria.week.HrvWeekClickListener
import app.lannoria.week.HrvWeekDateChangeListener
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

class LannoRiaWeekFragment : BaseFragment<FragmentLannoRiaWeekBinding>(), OnChartValueSelectedListener {
    /**
     * Week model value handed to setTimeModel; the month fragment uses 2.
     */
    val timeModelType: Int = 1
    var currentYear: Int = 0
    var currentMonth: Int = 0
    var currentDay: Int = 0

    init {
        HealthDataManager.lock.getConfig().getValue()
    }

    val data: ArrayList<HeartRateEntry> = arrayListOf(HeartRateEntry())
    var weekEndDate: Date = Date()
    /**
     * Holds the construction time until a "TodayDate" event overwrites it.
     */
    var todayDate: Date = Date()

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_hrv_details_week
    }

    public override fun initInjector() {
    }

    override fun lazyLoadData() {
    }

    public override fun initView() {
        // setTimeModel takes the week value 1 before the change listener, built with this
        // fragment, is attached.
        mBind.dateSelector.setTimeModel(timeModelType)
        mBind.dateSelector.setListener(HrvWeekDateChangeListener(this))
        // Measuring is only offered on devices that support it
        if (SharedPrefsUtils.getBoolean(
                "device_active_measurement",
                false
            ) || SharedPrefsUtils.getBoolean("device_ring", false)
        ) {
            // Shown when either preference is true; both default to false if unset. Nothing here
            // hides the button again, so otherwise the layout's own visibility stays.
            mBind.measureButton.setVisibility(View.VISIBLE)
        }
        // The int argument is the only thing separating the two buttons' handling: 0 here for
        // measure, 1 below for info.
        mBind.measureButton.setOnClickListener(HrvWeekClickListener(this, 0))

        mBind.infoButton.setOnClickListener(HrvWeekClickListener(this, 1))


        // An empty global text colour skips all recolouring. Only this value is checked;
        // getgrayTextColor1 is applied without its own test. The global colour goes to the title
        // and value texts, the gray one to labels and dividers.
        if (getglobalTextColor1() != "") {
            mBind.titleText.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.labelText1.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.labelText2.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.valueText1.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.valueText2.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.valueText3.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))

            mBind.labelText3.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.labelText4.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.labelText5.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.labelText6.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.labelText7.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.valueText4.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            mBind.labelText8.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            mBind.divider1.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.divider2.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.divider3.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))

            // Two colours make a gradient, otherwise the first colour is used as a solid background
            if (backGroundColorLists?.size == 2) {
                val colors = intArrayOf(
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)),
                    CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1))
                )
                // The gradient runs horizontally, with the first list colour on the left and the
                // second on the right.
                val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.headerBackground.setBackground(drawable)
            } else {
                // Also reached when backGroundColorLists is null, since null?.size is not 2; then
                // get(0) yields null for parseColorOrDefault. Lists longer than two likewise fall
                // here and use only entry 0.
                mBind.headerBackground.setBackgroundColor(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)))
            }
        }

    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
    }

    override fun onNothingSelected() {
    }

    override fun viewResume() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the subscription made in onStart, so a later "TodayDate" post no longer reaches
        // this destroyed fragment's binding.
        unRegisterEventBus(this)
    }

    /**
     * POSTING delivers on the posting thread, so the selector update in this handler runs there
     * rather than being moved to the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onGetEvent(event: EventMessage) {
        // Any other action passes through untouched. event.data is cast to Date, which throws
        // ClassCastException for any other type.
        if (event.action == "TodayDate") {
            todayDate = event.data as Date
            AppLogger.logDebug("onGetEvent " + todayDate)
            // setWeekTime fits the week model chosen in initView; the month counterpart calls
            // setMonthTime with the same date.
            mBind.dateSelector.setWeekTime(todayDate)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering after super.onStart means the Android lifecycle has already created the view
        // before onGetEvent can write to mBind.
        registerEventBus(this)
    }
}
