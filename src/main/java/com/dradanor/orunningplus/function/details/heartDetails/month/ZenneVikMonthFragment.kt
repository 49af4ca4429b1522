/*
 * Shows the month view of heart-rate details. On view setup it labels six heart-rate zones from
 * limits supplied by CommonUtils, gives the binding member c time model 2 and the selected date,
 * and wires chart and click listeners back to this fragment. It also applies theme colours when a
 * global text colour is set. The selected date starts as the current time and is replaced whenever
 * a "TodayDate" event arrives through the event bus, which the fragment joins in onStart and
 * leaves in onDestroy. Chart value selection and lazy loading do nothing here.
 */
package com.dradanor.orunningplus.function.details.heartDetails.month

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import chart.BaseView
import com.github.mikephil.charting.data.Entry
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.databinding.FragmentHeartDetailsMonthBinding
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.CommonUtils
import event.EventMessage
import app.reminder.ViewHelper
import com.github.mikephil.charting.highlight.Highlight
import listeners.ChartTimeListener
import listeners.ClickListener
import org.greenrobot.eventbus.ThreadMode
import app.callbacks.Subscribe
import java.util.Date

class ZenneVikMonthFragment() : BaseFragment<FragmentHeartDetailsMonthBinding>(), BaseView {
    private val timeModelType = 2
    private var pageIndex = 0
    private var monthIndex:Int = 0
    private var dayIndex = 0

    init {
        AccountManager.getSettingsManager()
    }

    val heartRateEntries: ArrayList<HeartRateEntry> = arrayListOf(
        HeartRateEntry()
    )
    /**
     * Defaults to the moment the fragment is built; onGetEvent overwrites it with the date carried
     * by a "TodayDate" event and passes it to c again.
     */
    var selectedDate: Date = Date()
    private var dateRangeList: List<Number> = emptyList()

    override fun getLayoutId(): Int = LayoutIds.fragment_heart_details_month


    override fun initInjector() {
    } 


    override fun initView() {
        mBind.c.setTimeModel(timeModelType)
        // The zone labels need at least six limits, since indexes 0 to 5 are read and a shorter
        // list throws IndexOutOfBoundsException. Each middle band runs from one limit to one below
        // the next, so limits 100, 120, 140, 160, 180, 200 give "(<100)", "(100-119)",
        // "(120-139)", "(140-159)", "(160-179)" and "(180-200)", where only the last band includes
        // its upper limit.
        dateRangeList = CommonUtils.getHeartRateZoneLimits()
        mBind.I.text = "(<${dateRangeList[0]})"
        mBind.J.text = "(${dateRangeList[0]}-${dateRangeList[1].toInt() - 1})"
        mBind.K.text = "(${dateRangeList[1]}-${dateRangeList[2]
            .toInt() - 1})"
        mBind.L.text = ("(${dateRangeList[2]}-${dateRangeList[3]
            .toInt() - 1})")
        mBind.M.text = ("(${dateRangeList[3]}-${dateRangeList[4]
            .toInt() - 1})")
        mBind.N.text = ("(${dateRangeList[4]}-${dateRangeList
            [5]})")
        // Chart time changes and the clicks on a and Q all call back into this fragment; the two
        // ClickListener instances differ only in their index, 0 for a and 1 for Q.
        mBind.c.setListener(ChartTimeListener(this@ZenneVikMonthFragment))
        mBind.c.setMonthTime(selectedDate)
        mBind.a.setOnClickListener(ClickListener(this@ZenneVikMonthFragment,0))
        // Theme colours are applied only when a global text colour is set. Every view in this
        // block then takes the gray text colour, as text or background colour, except R, which
        // takes the global one.
        if (getglobalTextColor1() != "") {
            mBind.O.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.H.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.v.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.w.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.x.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.P.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.u.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.m.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.l.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.n.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.d.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.e.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.f.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.g.setBackgroundColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.F.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.G.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.I.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.J.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.K.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.L.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.M.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.N.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.o.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.q.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.r.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.s.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.t.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.D.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.y.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.z.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.B.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.C.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.p.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.A.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.E.setTextColor(CommonUtils.parseColorOrDefault(getgrayTextColor1()))
            mBind.R.setTextColor(CommonUtils.parseColorOrDefault(getglobalTextColor1()))
            // With exactly two configured colours, h and b share one left-to-right gradient.
            // Otherwise both get a solid colour parsed from the first entry, or from null when the
            // list itself is null; an empty list makes get(0) throw.
            if (backGroundColorLists != null && backGroundColorLists!!.size == 2) {
                val gradientDrawable: GradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)), CommonUtils.parseColorOrDefault(backGroundColorLists?.get(1)))
                )
                mBind.h.background = gradientDrawable
                mBind.b.background = gradientDrawable
            } else {
                mBind.h.setBackgroundColor(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)))
                mBind.b.setBackgroundColor(CommonUtils.parseColorOrDefault(backGroundColorLists?.get(0)))

            }
        }
        mBind.Q.setOnClickListener(ClickListener(this@ZenneVikMonthFragment,1))
        // When ViewHelper.matchesStoredAddress accepts the given package name, b gets corner
        // radius 20, elevation 2 and margins of 15, 10, 15 and 15. setMargins takes raw pixels, so
        // this spacing changes with screen density.
        if (ViewHelper.matchesStoredAddress(OSportApplication.contextHolder, CommonUtils, "com.timeproducts.limitsmart")) {
            mBind.b.setRadius(20f)
            mBind.b.setCardElevation(2f)
            val params = mBind.b.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(15, 10, 15, 15)
            mBind.b.layoutParams = params
        }
    }


    /**
     * Left empty: the fragment loads nothing itself, and after initView only the date from
     * onGetEvent reaches c.
     */
    override fun lazyLoadData() {
    }




    /**
     * Selecting or clearing a chart value has no effect; these overrides only satisfy the
     * inherited interface.
     */
    override fun onValueSelected(value: Entry?, h: Highlight?) {

    }



    /**
     * Leaves the event bus that onStart joined, so events no longer reach this fragment once it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        unRegisterEventBus(this@ZenneVikMonthFragment)

    }

    override fun onNothingSelected() {
    }


    /**
     * Runs in POSTING thread mode, so it executes on whichever thread posts the event; because it
     * updates c, the post must come from the main thread. Only the "TodayDate" key is handled, and
     * its value must be a Date or the cast throws ClassCastException; other keys are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onGetEvent(event: EventMessage) {
        when (event.key) {
            "TodayDate" -> {
                   selectedDate = event.value as Date
                AppLogger.logDebug("onGetEvent $selectedDate")
                mBind.c.setMonthTime(selectedDate)

            }
        }

    }

    override fun viewResume() {
    }
    /**
     * Joins the event bus when the fragment starts, so a "TodayDate" event can update selectedDate
     * and c from then on.
     */
    override fun onStart() {
        super.onStart()
        registerEventBus(this@ZenneVikMonthFragment)

    }
}
