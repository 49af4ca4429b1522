/*
 * Shows one day's cards in a single list under a date bar, with the connection state and a banner
 * above them. TodayHomePresenter builds the cards for a date and returns them through
 * showTodayCards. showTodayCards refills todayCards in place, the list the adapter was built on,
 * and then notifies the adapter. A date change, a resume and the refresh events all end in
 * loadHomeCards for currentDate. The bus registration and the presenter's view are set up while
 * the view is built and cleared in onDestroyView.
 */
package com.dradanor.orunningplus.function.main.today

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.Subscribe
import app.click.settings.BannerDispatchListener
import app.today.TodayData
import app.today.TodayDataView
import app.today.TodayHomePresenter
import app.today.ui.TodayClickListener
import app.today.ui.TodayDateListener
import app.today.ui.TodayListListener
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
import com.dradanor.orunningplus.databinding.FragmentTodayBinding
import com.dradanor.orunningplus.function.main.today.mvp.TodayAdapter
import com.dradanor.orunningplus.function.main.today.mvp.TodayCardAdapter
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.view.superbanner.view.BannerHelper
import event.EventMessage
import org.greenrobot.eventbus.ThreadMode
import res.StringRes
import java.util.Date

/**
 * Classic today screen: the day's cards, built by TodayHomePresenter, in one list under a date
 * bar. Pull down syncs the day from the watch and reloads the cards.
 */
class TodayFragment : BaseFragment<FragmentTodayBinding>(), TodayDataView {

    /**
     * Set in initInjector. onDestroyView clears only its view, not the presenter itself.
     */
    var presenter: TodayHomePresenter? = null

    /** The day shown. */
    var currentDate: Date = Date()

    /** False until the first refresh has run, so that refresh counts as automatic. */
    var needReload = false

    /**
     * Created with the fragment, full width and as tall as its content. Nothing in this class
     * shows it.
     */
    val popupWindow = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    /**
     * The adapter holds this same list instance, so it must be refilled in place and never
     * reassigned.
     */
    val todayCards: ArrayList<TodayData> = ArrayList()
    var cardAdapter: TodayCardAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_today

    override fun initInjector() {
        presenter = TodayHomePresenter()
        presenter?.view = this
    }

    /**
     * The !! throws if this is called before initInjector has set presenter.
     */
    fun requirePresenter(): TodayHomePresenter = presenter!!

    override fun initView() {
        registerEventBus(this)
        // The adapter gets the date at creation; setDate keeps its currentDate in step after that.
        cardAdapter = TodayAdapter(todayCards, currentDate)
        mBind.rvToday.layoutManager = LinearLayoutManager(mActivity)
        mBind.rvToday.adapter = cardAdapter
        // Taps on cards and the pull-to-refresh gesture go to the same listener type with code 0.
        cardAdapter?.setOnItemClickListener(TodayListListener(this, 0))
        mBind.refreshLayout.setOnRefreshListener(TodayListListener(this, 0))
        mBind.dateSelectView.setListener(TodayDateListener(this))
        mBind.ivShare.setOnClickListener(TodayClickListener(this, 6))
        mBind.pointerHint.setOnClickListener(TodayClickListener(this, 7))
        mBind.rlWeekly.setOnClickListener(TodayClickListener(this, 8))
        // The first function gets the banner model through BannerDispatchListener. The second
        // hides the banner area when called.
        BannerHelper.getTodayBanner(BannerDispatchListener(this, 6) as (com.dradanor.db.model.BannerModel) -> Unit, { mBind.bannerLayout.visibility = View.GONE })
        // Here the label follows isConnected(), not login.
        updateConnectState(ManagerHolder.getUserManager().isConnected())
    }

    override fun lazyLoadData() {
        // setDayTime draws the day and hands it to the date listener, which calls setDate.
        mBind.dateSelectView.setDayTime(currentDate)
    }

    override fun viewResume() {
        updateConnectState(ManagerHolder.getUserManager().isConnected())
        // Reloads the cards on every resume, so data synced while the screen was away shows up.
        presenter?.loadHomeCards(currentDate)
    }

    /** Shows the given day and loads its cards. */
    fun setDate(date: Date) {
        // Set first so that anything reading currentDate during the load sees the new day. The
        // date bar and the adapter follow, and the load comes last.
        currentDate = date
        mBind.dateSelectView.setDate(date)
        cardAdapter?.currentDate = date
        presenter?.loadHomeCards(date)
    }

    fun updateConnectState(connected: Boolean) {
        mBind.tvConn.text = getString(if (connected) R.string.device_state_conn else StringRes.device_state_not_conn)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(event: EventMessage) {
        // The refresh events reload currentDate without touching the date bar or the adapter's
        // date.
        when (event.type) {
            "BLUETOOTH_MESSAGE" -> updateConnectState(ManagerHolder.getUserManager().isConnected())
            "MAIN_REFRESH_VIEW", "UPDATE_TYPE_STEP" -> presenter?.loadHomeCards(currentDate)
        }
    }

    override fun onDestroyView() {
        // Mirrors initView and initInjector, before the base class destroys the views.
        unRegisterEventBus(this)
        presenter?.view = null
        super.onDestroyView()
    }

    override fun showTodayCards(todayCards: List<TodayData>) {
        // The parameter shadows the field, hence the this qualifier. The cards are cleared and
        // refilled in place because the adapter holds this list.
        this.todayCards.clear()
        this.todayCards.addAll(todayCards)
        // A full rebind, since the new set of cards may differ in count and type.
        cardAdapter?.notifyDataSetChanged()
    }

    override fun showQuote(jaldeLorTextModel: JaldeLorTextModel?) {
        // A null quote empties both texts, so no earlier day's quote or author remains.
        mBind.tvCatchphrase.text = jaldeLorTextModel?.catchphrase ?: ""
        mBind.tvAuthor.text = jaldeLorTextModel?.author ?: ""
    }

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
