/*
 * Acts as TodayHomePresenter's view: initInjector creates the presenter and attaches this
 * fragment, initView reads the user's age and step goal and wires the refresh, date and card
 * listeners, and lazyLoadData asks the presenter for the cards of selectedDate. The presenter
 * answers through the show methods; only steps, heart rate, blood oxygen and sleep do anything
 * here, and each posts its work to the UI thread. EventBus messages update the connection label or
 * reload the same day's cards. onDestroyView unregisters from the bus and clears the presenter's
 * view reference.
 */
package com.dradanor.orunningplus.function.main.icMiraRio

import android.view.View
import app.callbacks.Subscribe
import app.lambdas.DelegateFunction0
import app.tasks.BackgroundTask
import app.today.TodayDataView
import app.today.TodayHomePresenter
import com.dradanor.db.model.BOModel
import com.dradanor.db.model.BPModel
import com.dradanor.db.model.BloodGlucoseModel
import com.dradanor.db.model.BodyCompositionModel
import com.dradanor.db.model.ECGModel
import com.dradanor.db.model.EmoBreathModel
import com.dradanor.db.model.FatigueModel
import com.dradanor.db.model.HeartRateModel
import com.dradanor.db.model.HrvModel
import com.dradanor.db.model.JaldeLorTextModel
import com.dradanor.db.model.PAIModel
import com.dradanor.db.model.PressureModel
import com.dradanor.db.model.SportModel
import com.dradanor.db.model.StepModel
import com.dradanor.db.model.TempModel
import com.dradanor.db.model.WeightModel
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentIcMiraRioBinding
import com.dradanor.orunningplus.function.trajectory.CallbackDispatcher
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.linChart.SleepData
import com.dradanor.orunningplus.view.linChart.SleepLineChartData
import com.dradanor.orunningplus.view.superbanner.view.BannerHelper
import com.obvelio.android.ble.TaskRunnable
import event.EventMessage
import org.greenrobot.eventbus.ThreadMode
import res.StringRes
import today.listeners.IcTodayDateListener
import today.listeners.TodayCardClickListener
import today.listeners.TodayRefreshAndItemListener
import java.util.Date

/**
 * Today screen with the day's steps, distance and calories as one ring, the latest heart rate and
 * blood oxygen, and last night's sleep as a chart. TodayHomePresenter loads the day.
 */
class IcMiraRioFragment : BaseFragment<FragmentIcMiraRioBinding>(), TodayDataView {

    /**
     * Null until initInjector runs; every use goes through ?., so a call made before then does
     * nothing.
     */
    var presenter: TodayHomePresenter? = null

    /** The day shown. */
    var selectedDate: Date = Date()

    /** The user's age, which sets the heart rate zones (maximum 220 - age). */
    var userAge = 0

    // The step ring measures against the daily goals. Its callers read the step, distance and
    // calorie goals under these three names.
    var userGender = 10000f
    var userWeight = 8f
    var userHeight = 300f

    /**
     * Holds at most one entry, written by loadSleepData and emptied by showNoData.
     * getSleepChartData hands out this same list, so a later clear also empties what a caller
     * already holds.
     */
    private val sleepChartData = ArrayList<SleepLineChartData>()

    override fun getLayoutId(): Int = LayoutIds.fragment_ic_mira_rio

    override fun initInjector() {
        // The presenter must exist with its view set before lazyLoadData calls loadHomeCards.
        presenter = TodayHomePresenter()
        presenter?.view = this
    }

    override fun initView() {
        // Paired with unRegisterEventBus in onDestroyView; from here on onGetEvent receives
        // messages.
        registerEventBus(this)
        val user = ManagerHolder.settingsManager.getUserInfo()
        userAge = user.age.toInt()
        // A goal of 0 or less keeps the 10000 default.
        if (user.goalStep > 0) userGender = user.goalStep.toFloat()
        // Each card listener gets this fragment and an index that picks its action.
        mBind.refreshLayout.setOnRefreshListener(TodayRefreshAndItemListener(this))
        mBind.dateSelectView.setListener(IcTodayDateListener(this))
        mBind.layoutStep.setOnClickListener(TodayCardClickListener(this, 0))
        mBind.layoutContent.setOnClickListener(TodayCardClickListener(this, 1))
        mBind.layoutHeart.setOnClickListener(TodayCardClickListener(this, 2))
        mBind.layoutBo.setOnClickListener(TodayCardClickListener(this, 5))
        mBind.ivManager.setOnClickListener(TodayCardClickListener(this, 6))
        mBind.rlWeekly.setOnClickListener(TodayCardClickListener(this, 7))
        mBind.ivShare.setOnClickListener(TodayCardClickListener(this, 9))
        BannerHelper.getTodayBanner(CallbackDispatcher(this, 19) as (com.dradanor.db.model.BannerModel) -> Unit, DelegateFunction0(this, 24) as () -> Unit)
        // Sets the label at once, so it is right before any Bluetooth message arrives.
        updateConnectState(ManagerHolder.userManager.isConnected)
    }

    override fun lazyLoadData() {
        // The date view is set to the same day that is loaded next, so both show one day.
        mBind.dateSelectView.setDate(selectedDate)
        presenter?.loadHomeCards(selectedDate)
    }

    override fun viewResume() {
        // Re-reads the connection each time the fragment resumes.
        updateConnectState(ManagerHolder.userManager.isConnected)
    }

    fun updateConnectState(connected: Boolean) {
        mBind.tvConn.text = getString(if (connected) R.string.device_state_conn else StringRes.device_state_not_conn)
    }

    /** Reads the night that ends on the morning of date into the sleep chart data. */
    fun loadSleepData(date: Date) {
        sleepChartData.clear()
        // Both queries use the morning of date. Without a main sleep record it returns with the
        // list already cleared, so the chart shows no night.
        val main = HealthRecordQuery.getMainSleepByDate(DateUtils.getMorningDate(date)) ?: return
        val segments = HealthRecordQuery.getSleepRecords(DateUtils.getMorningDate(date), true)
        // The chart total is sleep plus awake minutes, e.g. 420 + 30 = 450.
        sleepChartData.add(
            // Each stored segment is charted by its status and its length (value).
            SleepLineChartData(
                ArrayList(segments.map { SleepData(it.status, it.value) }),
                (main.sleepDuration + main.awakeMinutes).toFloat(),
                null
            )
        )
    }

    fun getSleepChartData(): ArrayList<SleepLineChartData> = sleepChartData

    /** No sleep was recorded for the night shown. */
    fun showNoData() {
        sleepChartData.clear()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        // Other event types are ignored.
        when (event.type) {
            "BLUETOOTH_MESSAGE" -> updateConnectState(ManagerHolder.userManager.isConnected)
            "MAIN_REFRESH_VIEW", "UPDATE_TYPE_STEP" -> presenter?.loadHomeCards(selectedDate)
        }
    }

    override fun onDestroyView() {
        // Unregisters and detaches before the base class tears the view down.
        unRegisterEventBus(this)
        presenter?.view = null
        super.onDestroyView()
    }

    // The day's readings go to their views on the main thread.
    override fun showStep(stepModel: StepModel?) {
        // A null model posts nothing, so the step views keep whatever they showed before.
        if (stepModel != null) mActivity.runOnUiThread(BackgroundTask(7, this, stepModel))
    }

    override fun showHeartRate(heartRateModel: HeartRateModel?, maxValue: Int, minValue: Int) {
        if (heartRateModel != null) mActivity.runOnUiThread(BackgroundTask(6, heartRateModel, this))
    }

    override fun showBO(boModel: BOModel?, maxValue: Int, minValue: Int) {
        if (boModel != null) mActivity.runOnUiThread(BackgroundTask(5, this, boModel))
    }

    override fun showSleep(total: Int?, awake: Int?, core: Int?) {
        // A null total becomes 0 minutes; awake and core are passed on as given, null included.
        val minutes = total ?: 0
        mActivity.runOnUiThread(TaskRunnable(this, minutes, awake, core))
    }

    // The screen has no place for the other readings.
    override fun showSport(sportModel: SportModel?) {}
    override fun showTemp(tempModel: TempModel?, maxTemp: Float, minTemp: Float) {}
    override fun showBloodPressure(bpModel: BPModel?, maxValue: Int, minValue: Int) {}
    override fun showPressure(pressureModel: PressureModel?, level: Int) {}
    override fun showWeight(weightModel: WeightModel?, goal: Float) {}
    override fun showEcg(ecgModel: ECGModel?) {}
    override fun showBloodGlucose(bloodGlucoseModel: BloodGlucoseModel?) {}
    override fun showBodyComposition(bodyCompositionModel: BodyCompositionModel?) {}
    override fun showFatigue(fatigueModel: FatigueModel?) {}
    override fun showHrv(hrvModel: HrvModel?) {}
    override fun showPai(paiModel: PAIModel?) {}
    override fun showQuote(jaldeLorTextModel: JaldeLorTextModel?) {}
    override fun showEmoBreath(emoBreathModel: EmoBreathModel?) {}
    override fun showEmoBreathHistory(emoBreathModel: EmoBreathModel?) {}
    override fun showSleepRecords(arrayList: ArrayList<*>?) {}
    override fun showSportRecords(arrayList: ArrayList<*>?) {}
}
