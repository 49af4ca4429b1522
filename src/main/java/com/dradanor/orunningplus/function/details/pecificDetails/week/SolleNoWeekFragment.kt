/*
 * Hosts a week screen made of a week selector, an optional measure button and header, level and
 * summary labels, with label colors and a top background taken from theme values. The week shown
 * comes from weekTime. A sticky EventMessage tagged "TodayDate" can replace weekTime. onStart
 * registers the fragment on the event bus and onStop unregisters it, so such events are handled
 * only while the fragment is started. initView wires the selector with a DriveClient wrapping this
 * fragment and pushes weekTime into it. It also shows the measure button when either device
 * preference flag is set, then applies the theme. The chart selection callbacks and the load hooks
 * have empty bodies.
 */
package com.dradanor.orunningplus.function.details.pecificDetails.week

import android.graphics.drawable.GradientDrawable
import android.view.View
import listener.DriveClient
import com.github.mikephil.charting.data.Entry
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.HeartRateEntry
import com.dradanor.orunningplus.databinding.FragmentPressureWeekBinding
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import app.callbacks.Subscribe
import event.EventMessage
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import java.util.Date

class SolleNoWeekFragment :
    BaseFragment<FragmentPressureWeekBinding>(), OnChartValueSelectedListener {

    private var hourIndex = 0
    private var minuteIndex = 0


    /**
     * Read from the settings manager once, when the fragment object is constructed.
     */
    private val deviceInfo: DeviceInfoModel = AccountManager.getSettingsManager().deviceInfo


    override fun getLayoutId(): Int {
        return LayoutIds.fragment_pressure_week
    }

    override fun initInjector() {
    }

    private val pageSize = 1
    private val entries = arrayListOf(HeartRateEntry())

    /**
     * Kept apart from weekTime; only the next-week button changes it.
     */
    private var date: Date = Date()

    /**
     * Sticky, so the latest TodayDate event posted before registration is delivered as soon as
     * onStart registers. POSTING runs the handler on the thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(eventMessage: EventMessage) {
        if ("TodayDate" == eventMessage.tag) {
            // The cast requires a TodayDate payload to be a Date; any other type throws
            // ClassCastException.
            weekTime = eventMessage.data as Date
            mBind.weekSelectView.setWeekTime(weekTime)
        }
    }

    /**
     * Holds the current time until a TodayDate event replaces it; both initView and onGetEvent
     * push it into the week selector.
     */
    var weekTime: Date = Date()


    override fun initView() {
        GeoLogUtils.logDebug("SolleNoWeekFragment initView")

        mBind.weekSelectView.setListener(DriveClient(this))
        // Applies whatever weekTime holds now; a TodayDate event handled later updates the
        // selector again through onGetEvent.
        mBind.weekSelectView.setWeekTime(weekTime)
        // Both flags default to false when unset, so the button is made visible only if at least
        // one is stored as true; otherwise it keeps its layout visibility.
        if (SharedPrefsUtils.getBoolean("device_active_measurement", false) || SharedPrefsUtils.getBoolean("device_ring", false)) {
            mBind.btnMeasure.visibility = View.VISIBLE
        }
        mBind.btnMeasure.setOnClickListener {
        }
        // Advances date by seven days; Calendar.add rolls across month and year ends, so the 28th
        // of a 31-day month becomes the 4th of the next.
        mBind.btnNextWeek.setOnClickListener {
            val c = Calendar.getInstance()
            c.time = date
            c.add(Calendar.YEAR, 0)
            c.add(Calendar.MONTH, 0)
            c.add(Calendar.DATE, 7)
            date = c.time
        }

        // Theme colors are applied only when getNavBackColor1 returns a non-empty string;
        // otherwise every view keeps the colors from its layout.
        if (getNavBackColor1() != "") {
            // Labels, captions and notes take the gray text color, while values and details take
            // the global text color; each string is turned into a color int by
            // parseColorOrDefault.
            mBind.tvHeaderLabel1.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getgrayTextColor1()
                )
            )
            mBind.tvHeaderLabel2.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getgrayTextColor1()
                )
            )
            mBind.tvHeaderValue1.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )
            mBind.tvHeaderValue2.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )
            mBind.tvHeaderValue3.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )
            mBind.tvLevelValue1.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )
            mBind.tvLevelValue2.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )
            mBind.tvLevelValue3.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )
            mBind.tvLevelValue4.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )
            mBind.tvLevelDetail1.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )
            mBind.tvLevelDetail2.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )
            mBind.tvLevelDetail3.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )
            mBind.tvLevelDetail4.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )

            mBind.tvLevelLabel1.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getgrayTextColor1()
                )
            )
            mBind.tvLevelLabel2.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getgrayTextColor1()
                )
            )
            mBind.tvLevelLabel3.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getgrayTextColor1()
                )
            )
            mBind.tvLevelLabel4.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getgrayTextColor1()
                )
            )
            mBind.tvLevelCaption1.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getgrayTextColor1()
                )
            )
            mBind.tvLevelCaption2.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getgrayTextColor1()
                )
            )
            mBind.tvLevelCaption3.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getgrayTextColor1()
                )
            )
            mBind.tvLevelCaption4.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getgrayTextColor1()
                )
            )

            mBind.tvSummaryLabel1.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getgrayTextColor1()
                )
            )
            mBind.tvSummaryValue1.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )
            mBind.tvSummaryNote1.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getgrayTextColor1()
                )
            )
            mBind.tvSummaryLabel2.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getgrayTextColor1()
                )
            )
            mBind.tvSummaryValue2.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getglobalTextColor1()
                )
            )
            mBind.tvSummaryNote2.setTextColor(
                CommonUtils.parseColorOrDefault(
                    getgrayTextColor1()
                )
            )

            // With exactly two background colors, the top area gets a left-to-right gradient from
            // the first color to the second.
            if (getBackGroundColorLists() != null && getBackGroundColorLists()?.size == 2) {
                val dispatcherColors = intArrayOf(
                    CommonUtils.parseColorOrDefault(
                        getBackGroundColorLists()?.get(0)
                    ), CommonUtils.parseColorOrDefault(
                        getBackGroundColorLists()?.get(1)
                    )
                )
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    dispatcherColors
                )
                mBind.layoutTop.background = gradientDrawable
            } else {
                // For any other list size, a solid color from the first entry is used; a null list
                // passes null to parseColorOrDefault.
                mBind.layoutTop.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(
                        getBackGroundColorLists()?.get(0)
                    )
                )
            }
        }
    }

    override fun viewResume() {

    }

    override fun lazyLoadData() {

    }

    override fun onValueSelected(e: Entry?, h: com.github.mikephil.charting.highlight.Highlight?) {

    }

    override fun onNothingSelected() {

    }

    /**
     * Registering here and unregistering in onStop means each restart redelivers the sticky
     * TodayDate event.
     */
    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unRegisterEventBus(this)

    }
}
