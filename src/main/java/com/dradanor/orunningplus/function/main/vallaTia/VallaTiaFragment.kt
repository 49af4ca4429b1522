package com.dradanor.orunningplus.function.main.vallaTia

import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.Subscribe
import app.lambdas.DelegateFunction0
import app.today.TodayData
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
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.databinding.FragmentSortTodayBinding
import com.dradanor.orunningplus.function.firmware.DispatchRunnable
import com.dradanor.orunningplus.function.main.today.mvp.TodayAdapter
import com.dradanor.orunningplus.function.main.todayCircle.TodayCircleFragment
import com.dradanor.orunningplus.function.trajectory.CallbackDispatcher
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.view.superbanner.view.BannerHelper
import event.EventMessage
import org.greenrobot.eventbus.ThreadMode
import res.StringRes
import schema.MessageHandler
import vallatia.TodayDateChangeListener
import vallatia.VallaTiaClickListener
import vallatia.VallaTiaListener
import java.util.Date

/**
 * Smart today screen: the day's cards in the user's order, with heart health and emotional health
 * gathered into group cards. TodayHomePresenter builds the cards; tapping a card opens its details.
 */
class VallaTiaFragment : BaseFragment<FragmentSortTodayBinding>(), TodayDataView {

    var todayPresenter: TodayHomePresenter? = null

    /** The day shown. */
    var selectedDate: Date = Date()

    /** The day the posted "TodayDate" events carry: the day shown. */
    val todayDate: Date
        get() = selectedDate

    /** False until the first pull has run, so that pull counts as automatic. */
    var dataStale = false

    var adapter: TodayAdapter? = null
    var todayItems: ArrayList<TodayData> = ArrayList()

    override fun getLayoutId(): Int = R.layout.fragment_sort_today

    override fun initInjector() {
        todayPresenter = TodayHomePresenter()
        todayPresenter?.view = this
    }

    fun requirePresenter(): TodayHomePresenter = todayPresenter!!

    override fun initView() {
        registerEventBus(this)
        adapter = TodayAdapter(ArrayList(), selectedDate)
        adapter?.listener = MessageHandler(this, 0)
        adapter?.setOnItemClickListener(VallaTiaListener(this))
        mBind.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mBind.recyclerView.adapter = adapter
        mBind.refreshLayout.setOnRefreshListener(VallaTiaListener(this))
        mBind.dateSelectView.setListener(TodayDateChangeListener(this))
        mBind.ivShare.setOnClickListener(VallaTiaClickListener(this, 1))
        mBind.pointerTip.setOnClickListener(VallaTiaClickListener(this, 2))
        mBind.ivPermission.setOnClickListener(VallaTiaClickListener(this, 3))
        mBind.rlWeekly.setOnClickListener(VallaTiaClickListener(this, 5))
        BannerHelper.getTodayBanner(CallbackDispatcher(this, 6) as (com.dradanor.db.model.BannerModel) -> Unit, DelegateFunction0(this, 15) as () -> Unit)
        updateConnectState(AccountManager.getUserManager().isAllConnectBle())
    }

    override fun lazyLoadData() {
        // setDayTime draws the day and hands it to the date listener, which calls setDate.
        mBind.dateSelectView.setDayTime(selectedDate)
    }

    override fun viewResume() {
        updateConnectState(AccountManager.getUserManager().isAllConnectBle())
        todayPresenter?.loadHomeCards(selectedDate)
        requestPermissions()
    }

    /**
     * Records each permission the today screens check (TodayCircleFragment.todayPermissions) as granted or not; the
     * permissions button asks for the ungranted ones.
     */
    fun requestPermissions() {
        for (permission in TodayCircleFragment.todayPermissions()) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_DENIED) saveUngrantedPermission(permission)
            else saveGrantPermission(permission)
        }
    }

    /** Shows the given day and loads its cards. */
    fun setDate(date: Date) {
        selectedDate = date
        mBind.dateSelectView.setDate(date)
        adapter?.currentDate = date
        todayPresenter?.loadHomeCards(date)
    }

    fun updateConnectState(connected: Boolean) {
        mBind.tvConn.text = getString(if (connected) R.string.device_state_conn else StringRes.device_state_not_conn)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        when (event.type) {
            "BLUETOOTH_MESSAGE" -> updateConnectState(AccountManager.getUserManager().isAllConnectBle())
            "MAIN_REFRESH_VIEW", "UPDATE_TYPE_STEP" -> todayPresenter?.loadHomeCards(selectedDate)
        }
    }

    override fun onDestroyView() {
        unRegisterEventBus(this)
        todayPresenter?.view = null
        super.onDestroyView()
    }

    /** The sorted cards of the day; the list is handed to the adapter on the main thread. */
    override fun showTodayCards(todayCards: List<TodayData>) {
        todayItems = ArrayList(todayCards)
        mActivity.runOnUiThread(DispatchRunnable(this, 13))
    }

    override fun showQuote(jaldeLorTextModel: JaldeLorTextModel?) {}

    // The cards that showTodayCards hands over already hold each model of the day, so the single
    // readings below have nothing more to show on this screen.
    override fun showStep(stepModel: StepModel?) {}
    override fun showSport(sportModel: SportModel?) {}
    override fun showSleep(total: Int?, awake: Int?, core: Int?) {}
    override fun showTemp(tempModel: TempModel?, maxTemp: Float, minTemp: Float) {}
    override fun showHeartRate(heartRateModel: HeartRateModel?, maxValue: Int, minValue: Int) {}
    override fun showBO(boModel: BOModel?, maxValue: Int, minValue: Int) {}
    override fun showBloodPressure(bpModel: BPModel?, maxValue: Int, minValue: Int) {}
    override fun showPressure(pressureModel: PressureModel?, level: Int) {}
    override fun showWeight(weightModel: WeightModel?, goal: Float) {}
    override fun showEcg(ecgModel: ECGModel?) {}
    override fun showBloodGlucose(bloodGlucoseModel: BloodGlucoseModel?) {}
    override fun showBodyComposition(bodyCompositionModel: BodyCompositionModel?) {}
    override fun showFatigue(fatigueModel: FatigueModel?) {}
    override fun showHrv(hrvModel: HrvModel?) {}
    override fun showPai(paiModel: PAIModel?) {}
    override fun showEmoBreath(emoBreathModel: EmoBreathModel?) {}
    override fun showEmoBreathHistory(emoBreathModel: EmoBreathModel?) {}
    override fun showSleepRecords(arrayList: ArrayList<*>?) {}
    override fun showSportRecords(arrayList: ArrayList<*>?) {}
}
