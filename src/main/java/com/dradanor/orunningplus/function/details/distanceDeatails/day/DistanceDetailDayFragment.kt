/*
 * Shows the daily distance detail screen: it themes its text and header, hides a set of views for
 * one particular package name, and keeps the date header in step with the app-wide selected date.
 * The selected date arrives through a sticky "TodayDate" event that the fragment receives only
 * between onStart and onStop. lazyLoadData is empty here, so nothing in this class fills dataList
 * or totalDistance. updateBarChart is a helper that either refreshes the chart's first data set or
 * creates one.
 */
package com.dradanor.orunningplus.function.details.distanceDeatails.day

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentDistanceDeatailDayBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import app.ui.chart.DistanceDayDateListener
import event.EventMessage
import app.util2.PackageUtils
import layout.DetailLayoutListener
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import java.util.Date

class DistanceDetailDayFragment : BaseFragment<FragmentDistanceDeatailDayBinding>(), OnChartValueSelectedListener {

    @JvmField
    val deviceAddress: String = com.veepoo.protocol.OneLineHelpers.e()

    @JvmField
    val packageName: String = PackageUtils.getPackageName(OSportApplication.instance, DateUtils)

    @JvmField
    var totalDistance = 0.0f

    @JvmField
    val dataList: ArrayList<BarEntry> = ArrayList()
    @JvmField
    val goalDistance: Float = HealthDataManager.getInstance().getGoalDistance()
    @JvmField
    var selectedDate: Date = Date()

    override fun getLayoutId(): Int = LayoutIds.fragment_distance_deatail_day

    override fun initView() {
        mBind.c.setListener(DistanceDayDateListener(this@DistanceDetailDayFragment))
        // Theme colors are applied only when navBackColor1 is non-empty. Primary values take the
        // global text color and secondary labels take the gray one.
        if (navBackColor1 != "") {
            mBind.k.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.s.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.l.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.m.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.i.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            mBind.j.setTextColor(CommonUtils.parseColor(getgrayTextColor1()))
            mBind.r.setTextColor(CommonUtils.parseColor(getgrayTextColor1()))
            mBind.n.setTextColor(CommonUtils.parseColor(getgrayTextColor1()))
            mBind.o.setTextColor(CommonUtils.parseColor(getgrayTextColor1()))
            mBind.p.setTextColor(CommonUtils.parseColor(getgrayTextColor1()))
            mBind.t.setTextColor(CommonUtils.parseColor(getglobalTextColor1()))
            // Exactly two configured colors give a left-to-right gradient on f. Any other count
            // uses the first color as a solid fill, and a null list passes null to parseColor.
            if (backGroundColorLists != null && backGroundColorLists!!.size == 2) {
                mBind.f.background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(CommonUtils.parseColor(if (backGroundColorLists != null) backGroundColorLists!!.get(0) else null), CommonUtils.parseColor(if (backGroundColorLists != null) backGroundColorLists!!.get(1) else null)))
            } else {
                mBind.f.setBackgroundColor(CommonUtils.parseColor(if (backGroundColorLists != null) backGroundColorLists!!.get(0) else null))
            }
        }
        // For this one package, g is shown, six other views are hidden, and a layout listener with
        // argument 6 is attached to f.
        if (packageName == "com.timeproducts.limitsmart") {
            mBind.g.visibility = View.VISIBLE
            mBind.e.visibility = View.GONE
            mBind.j.visibility = View.GONE
            mBind.b.visibility = View.GONE
            mBind.d.visibility = View.GONE
            mBind.l.visibility = View.GONE
            mBind.m.visibility = View.GONE
            mBind.f.viewTreeObserver.addOnGlobalLayoutListener(DetailLayoutListener(this@DistanceDetailDayFragment, 6))
        }
    }

    override fun initInjector() {
    }

    override fun lazyLoadData() {
    }

    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(eventMessage: EventMessage) {
        if (eventMessage.type.equals("TodayDate")) {
            // Throws ClassCastException if a "TodayDate" event carries anything other than a Date.
            selectedDate = eventMessage.data as Date
            mBind.c.setDayTime(selectedDate)
            ChildTaskUtils.printLog("onGetEvent ", selectedDate)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means events are delivered only while
        // the fragment is started.
        registerEventBus(this@DistanceDetailDayFragment)
    }

    override fun onStop() {
        super.onStop()
        unRegisterEventBus(this@DistanceDetailDayFragment)
    }

    override fun viewResume() {
    }

    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {
    }

    override fun onNothingSelected() {
    }

    /**
     * Refreshes the values of the chart's first data set if there is one, otherwise builds a new
     * data set with bars 0.5 wide.
     */
    fun updateBarChart(barChart: BarChart, values: List<BarEntry>, color: Int) {
        if (barChart.data != null && barChart.data!!.dataSetCount > 0) {
            val dataSet = barChart.data!!.getDataSetByIndex(0) as BarDataSet
            // Existing data sets keep their first color, so the color argument matters only when
            // the set is created.
            dataSet.setValues(values)
            barChart.data!!.notifyDataChanged()
            barChart.notifyDataSetChanged()
        } else {
            val set = BarDataSet(values)
            set.setColor(color)
            val barData = PackageUtils.createBarData(arrayListOf(set))
            barData.barWidth = 0.5f
            barChart.data = barData
        }

        // Highlighting is turned off on every data set after either branch, so taps do not draw a
        // highlight.
        barChart.data!!.dataSets.forEach { (it as IBarDataSet).isHighlightEnabled = false }
        // Pads the x range by half a bar on each side so the edge bars are not clipped.
        barChart.setFitBars(true)
        barChart.invalidate()
    }
}
