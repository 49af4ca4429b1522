/*
 * Shows one day's health readings in folding sections, each with its latest value and, for some, a
 * curve of the day. TodayHomePresenter loads the day through loadHomeCards and calls the show*
 * methods back. Those callbacks hand non-null models to DispatchRunnable on the UI thread. The
 * temperature and heart rate points are read here and placed by hour of day, and setupLineChart
 * draws them. selectedDate is shared by the load, both curve queries and the event handler, and
 * changeDate sets it before each reload.
 */
package com.dradanor.orunningplus.function.main.miraRio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.belridex.BelriDexModelItem
import app.callbacks.Subscribe
import app.mirario.DateChangeListener
import app.mirario.MiraRioClickListener
import app.mirario.MiraRioListener
import app.mirario.SwitchClickListener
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
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentMiraRioBinding
import com.dradanor.orunningplus.function.trajectory.DispatchRunnable
import com.dradanor.orunningplus.function.veepooBelriDex.BelriDexAdapter
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.utils.DateUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import event.EventMessage
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.ThreadMode
import res.StringRes
import java.util.Calendar
import java.util.Date

/**
 * Sectioned today screen: one folding section per reading (heart rate, stress, temperature, blood
 * oxygen, steps, sleep, …), the latest value of each on top and the day's curve below it.
 * TodayHomePresenter loads the day; the temperature and heart rate curves are read here.
 */
class MiraRioFragment : BaseFragment<FragmentMiraRioBinding>(), TodayDataView {

    /**
     * Created in initInjector with this screen as its view. onDestroyView detaches the view but
     * keeps the presenter, so it is null only before initInjector has run.
     */
    var presenter: TodayHomePresenter? = null

    /** The day shown. */
    var selectedDate: Date = Date()

    /** The manual measurement menu, made on first use. */
    var popupWindow: PopupWindow? = null

    /** Temperature points of the day, x in hours. */
    val entries = ArrayList<Entry>()

    /** Heart rate points of the day, x in hours. */
    val heartRateEntries = ArrayList<Entry>()

    override fun getLayoutId(): Int = LayoutIds.fragment_mira_rio

    /**
     * Runs before initView, so the presenter exists by the time the date listener and the events
     * ask it to load.
     */
    override fun initInjector() {
        presenter = TodayHomePresenter()
        presenter?.view = this
    }

    override fun initView() {
        // Paired with unRegisterEventBus in onDestroyView; without it onGetEvent never receives
        // the refresh and Bluetooth events.
        registerEventBus(this)
        mBind.refreshLayout.setOnRefreshListener(MiraRioListener(this))
        mBind.dateSelectView.setListener(DateChangeListener(this))
        // Each fold switch keeps its own state; the index names the section.
        val switches = listOf(
            mBind.imgSpecificHeartSwitch, mBind.imgSpecificStressSwitch, mBind.imgSpecificTempSwitch,
            mBind.imgSpecificPoSwitch, mBind.imgSpecificStepSwitch, mBind.imgSpecificSleepSwitch,
            mBind.imgSpecificSugarSwitch, mBind.imgSpecificBpSwitch, mBind.imgSpecificMetSwitch,
            mBind.imgSpecificEcgSwitch, mBind.imgSpecificHrvSwitch, mBind.imgSpecificBrSwitch,
            mBind.imgSpecificCalorieSwitch, mBind.imgSpecificDistanceSwitch, mBind.imgSpecificExerciseSwitch
        )
        // A new BooleanRef per switch means no two switches share a flag. The index is the
        // position in the list above, so reordering the list changes which number each switch
        // passes to SwitchClickListener.
        switches.forEachIndexed { index, view -> view.setOnClickListener(SwitchClickListener(Ref.BooleanRef(), this, index)) }
        // The number is the code MiraRioClickListener gets for the tapped view. The codes are not
        // contiguous and not in view order (calorie 29 comes before distance 28, and the heart
        // rate chart is 1000), and each view here has its own code.
        mBind.viewSpecificBoDetail.setOnClickListener(MiraRioClickListener(this, 2))
        mBind.lcSpecificBp.setOnClickListener(MiraRioClickListener(this, 7))
        mBind.lcSpecificTemp.setOnClickListener(MiraRioClickListener(this, 8))
        mBind.lcSpecificSugar.setOnClickListener(MiraRioClickListener(this, 11))
        mBind.rvToolbar.setOnClickListener(MiraRioClickListener(this, 12))
        mBind.lcSpecificEcg.setOnClickListener(MiraRioClickListener(this, 15))
        mBind.tvQuote.setOnClickListener(MiraRioClickListener(this, 17))
        mBind.bcSpecificStep.setOnClickListener(MiraRioClickListener(this, 18))
        mBind.lcSpecificHrv.setOnClickListener(MiraRioClickListener(this, 20))
        mBind.lcSpecificBr.setOnClickListener(MiraRioClickListener(this, 22))
        mBind.bcSpecificSleep.setOnClickListener(MiraRioClickListener(this, 23))
        mBind.lcSpecificMet.setOnClickListener(MiraRioClickListener(this, 24))
        mBind.lcSpecificStress.setOnClickListener(MiraRioClickListener(this, 26))
        mBind.bcSpecificCalorie.setOnClickListener(MiraRioClickListener(this, 29))
        mBind.bcSpecificDistance.setOnClickListener(MiraRioClickListener(this, 28))
        mBind.lcSpecificHr.setOnClickListener(MiraRioClickListener(this, 1000))
        // The connection label follows the user manager's isLoggedIn(), here and again in
        // viewResume and on BLUETOOTH_MESSAGE.
        updateConnectState(AccountManager.getUserManager().isLoggedIn())
    }

    /**
     * The date bar is set first so it matches selectedDate. The listener is then called directly,
     * so the first load takes the same path as a user's date change without waiting for a tap.
     */
    override fun lazyLoadData() {
        mBind.dateSelectView.setDate(selectedDate)
        DateChangeListener(this).OnChage(selectedDate)
    }

    /**
     * Re-reads the login state each time the screen comes back, since it may have changed while
     * the screen was hidden.
     */
    override fun viewResume() {
        updateConnectState(AccountManager.getUserManager().isLoggedIn())
    }

    /** Shows the given day: the presenter reloads its readings. */
    fun changeDate(date: Date) {
        // Set before the load because the curve queries, updateTempForDate and the refresh events
        // all read selectedDate, not the argument.
        selectedDate = date
        // Does nothing while presenter is still null.
        presenter?.loadHomeCards(date)
    }

    fun updateConnectState(connected: Boolean) {
        // true gives R.string.device_state_conn and false gives StringRes.device_state_not_conn.
        mBind.tvConn.text = getString(if (connected) R.string.device_state_conn else StringRes.device_state_not_conn)
    }

    /** Hours since midnight of a time in seconds. */
    private fun hourOfDay(seconds: Long): Float {
        // Uses the device's default time zone, so the hour is local time.
        val calendar = Calendar.getInstance()
        // The stored times are seconds, so they are scaled to milliseconds; the Long product does
        // not overflow for real timestamps.
        calendar.timeInMillis = seconds * 1000
        // Seconds are dropped: 14:45:30 gives 14 + 45/60 = 14.75.
        return calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE) / 60f
    }

    /** The day's temperatures as the temperature curve, the last one written out on top. */
    fun showTempData(tempList: List<TempModel>) {
        // Cleared first so a new day's points replace the old ones instead of being appended.
        entries.clear()
        tempList.forEach { entries.add(Entry(hourOfDay(it.time), it.temperature)) }
        // The value on top comes from a fresh query for selectedDate, not from tempList.
        updateTempForDate(selectedDate)
    }

    /** The latest temperature of the day and its unit. */
    fun updateTempForDate(date: Date) {
        // On a day with no temperatures the method returns here, and both labels keep what they
        // showed before.
        val last = HealthRecordQuery.queryTempsByDay(date, false).lastOrNull() ?: return
        mBind.tvSpecificTempTime.text = DateUtils.formatDate(Date(last.time * 1000))
        mBind.tvSpecificTempValue.text = "${last.temperature}"
    }

    /** The day's heart rates as the heart rate curve. */
    fun loadHeartRateData() {
        // Cleared first for the same reason as the temperature points. The query is keyed by the
        // stored device's mac and selectedDate.
        heartRateEntries.clear()
        HealthRecordQuery.getHeartRatesForDay(AccountManager.getSettingsManager().getDevice().mac, selectedDate, false)
            .forEach { heartRateEntries.add(Entry(hourOfDay(it.time), it.heartRate.toFloat())) }
        // Points go in the order the query returns them; setupLineChart sorts them by hour.
        setupLineChart(
            "heart", mBind.lcSpecificHr, heartRateEntries,
            ContextCompat.getColor(requireContext(), ColorRes.calories_deep_red)
        )
    }

    /** Draws entries as one line of the given colour in chart. */
    fun setupLineChart(label: String, chart: LineChart, entries: List<Entry>, color: Int) {
        // An empty day clears the chart so no curve of an earlier day stays on screen.
        if (entries.isEmpty()) {
            chart.clear()
            return
        }
        // MPAndroidChart expects a line data set's entries in ascending x. sortedBy makes a sorted
        // copy and leaves the caller's list as it was.
        val dataSet = LineDataSet(entries.sortedBy { it.x }, label)
        dataSet.color = color
        // Without circles and value labels only the line is drawn, which keeps a full day of
        // points readable.
        dataSet.setDrawCircles(false)
        dataSet.setDrawValues(false)
        chart.data = LineData(dataSet)
        chart.description.isEnabled = false
        // Forces a redraw with the new data.
        chart.invalidate()
    }

    /** Folds a section away (collapsed) or opens it again. */
    fun updateChartVisibility(collapsed: Boolean, icon: ImageView, chart: View) {
        icon.setImageResource(if (collapsed) DrawableIds.pull_hidden else DrawableIds.drop_down)
        // GONE rather than INVISIBLE, so a folded section gives its space back to the sections
        // below.
        chart.visibility = if (collapsed) View.GONE else View.VISIBLE
    }

    /** The manual measurement menu under anchor; a tap opens that measurement. */
    fun showPopupWindow(anchor: View) {
        // The content is inflated anew on every call, with a new adapter, even when the window
        // already exists.
        val popupView = LayoutInflater.from(requireContext()).inflate(LayoutIds.pop_manuai_model, null)
        // Each item carries its own number (1, 4, 5, 3, 10), which is not in numeric order; the
        // grid shows the items in list order.
        val items = listOf(
            BelriDexModelItem(DrawableIds.manual_heartrate, getString(StringRes.manage_hr), 1),
            BelriDexModelItem(DrawableIds.manual_spo2, getString(StringRes.str_main_sp02), 4),
            BelriDexModelItem(DrawableIds.manual_bloodpressure, getString(StringRes.str_main_bp), 5),
            BelriDexModelItem(DrawableIds.manual_bodytemp, getString(StringRes.body_temperature), 3),
            BelriDexModelItem(DrawableIds.manual_bloodglucose, getString(StringRes.blood_glucose), 10)
        )
        val adapter = BelriDexAdapter(LayoutIds.item_manuai_model, items.toMutableList())
        val list = popupView.findViewById<RecyclerView>(ViewIds.rv_manuai_model)
        // Four columns, so the five items take two rows: four on the first row and one on the
        // second.
        list.layoutManager = GridLayoutManager(activity, 4)
        list.adapter = adapter
        // The same listener type that handles pull-to-refresh also handles taps on the menu items.
        adapter.setOnItemClickListener(MiraRioListener(this))
        // The window is made once and kept in popupWindow; later calls only swap its content.
        val window = popupWindow ?: PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow = window
        window.contentView = popupView
        window.isOutsideTouchable = true
        // Together with isOutsideTouchable, a focusable popup closes on a tap outside it.
        window.isFocusable = true
        // Skips a second showAsDropDown while the window is already open.
        if (!window.isShowing) window.showAsDropDown(anchor)
    }

    /**
     * threadMode MAIN asks for delivery on the main thread, where the views below are changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        // Other event types are ignored. Both refresh types reload the same day through
        // changeDate, so selectedDate does not move.
        when (event.type) {
            "BLUETOOTH_MESSAGE" -> updateConnectState(AccountManager.getUserManager().isLoggedIn())
            "MAIN_REFRESH_VIEW", "UPDATE_TYPE_STEP" -> changeDate(selectedDate)
        }
    }

    /**
     * Unsubscribes and detaches from the presenter before the base class tears the views down.
     */
    override fun onDestroyView() {
        unRegisterEventBus(this)
        presenter?.view = null
        super.onDestroyView()
    }

    // The latest readings go to their sections on the main thread.
    override fun showHeartRate(heartRateModel: HeartRateModel?, maxValue: Int, minValue: Int) {
        // A null model is dropped, so the section keeps its previous value. maxValue and minValue
        // are not used. The number tells DispatchRunnable which section the model is for.
        if (heartRateModel != null) mActivity.runOnUiThread(DispatchRunnable(24, heartRateModel, this))
    }

    override fun showHrv(hrvModel: HrvModel?) {
        if (hrvModel != null) mActivity.runOnUiThread(DispatchRunnable(23, hrvModel, this))
    }

    override fun showFatigue(fatigueModel: FatigueModel?) {
        if (fatigueModel != null) mActivity.runOnUiThread(DispatchRunnable(25, fatigueModel, this))
    }

    override fun showBO(boModel: BOModel?, maxValue: Int, minValue: Int) {
        // This call passes the fragment before the model, unlike the three calls that pass the
        // model first.
        if (boModel != null) mActivity.runOnUiThread(DispatchRunnable(26, this, boModel))
    }

    override fun showQuote(jaldeLorTextModel: JaldeLorTextModel?) {
        // With no quote the text is emptied rather than left as the earlier day's quote.
        mBind.tvQuote.text = jaldeLorTextModel?.catchphrase ?: ""
    }

    // The remaining readings are drawn from their sections' own queries (the date listener), so
    // these have nothing more to show here.
    override fun showStep(stepModel: StepModel?) {}
    override fun showSport(sportModel: SportModel?) {}
    override fun showSleep(total: Int?, awake: Int?, core: Int?) {}
    override fun showTemp(tempModel: TempModel?, maxTemp: Float, minTemp: Float) {}
    override fun showBloodPressure(bpModel: BPModel?, maxValue: Int, minValue: Int) {}
    override fun showPressure(pressureModel: PressureModel?, level: Int) {}
    override fun showWeight(weightModel: WeightModel?, goal: Float) {}
    override fun showEcg(ecgModel: ECGModel?) {}
    override fun showBloodGlucose(bloodGlucoseModel: BloodGlucoseModel?) {}
    override fun showBodyComposition(bodyCompositionModel: BodyCompositionModel?) {}
    override fun showPai(paiModel: PAIModel?) {}
    override fun showEmoBreath(emoBreathModel: EmoBreathModel?) {}
    override fun showEmoBreathHistory(emoBreathModel: EmoBreathModel?) {}
    override fun showSleepRecords(arrayList: ArrayList<*>?) {}
    override fun showSportRecords(arrayList: ArrayList<*>?) {}
}
