package com.dradanor.orunningplus.function.details.ixbeBexDetails

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.callbacks.Subscribe
import app.database.RealmDatabase
import app.device.TelephonyUtils
import com.dradanor.db.model.GpsModel
import com.dradanor.db.model.SportModel
import com.dradanor.db.model.SportStepModel
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.TriathlonInfo
import com.dradanor.orunningplus.databinding.ActivitySportDetailsBinding
import com.github.mikephil.charting.data.Entry
import event.EventMessage
import io.realm.kotlin.query.Sort
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode
import res.StringRes

/**
 * One leg of a triathlon, opened from the sport limit detail screen: the leg arrives as a sticky
 * SPORT_TRIATHLON_DATE event (TriathlonInfo); its GPS points are read from the leg's time window,
 * the track is drawn and the pace chart and texts are filled by the load coroutines.
 */
class SportLimitTriathlonDetailsActivity : BaseActivity<ActivitySportDetailsBinding>() {

    var triathlonInfo: TriathlonInfo? = null
    var gpsList: List<GpsModel>? = null
    /** The leg's distance in km, as its triathlon record holds it for the leg's sport. */
    var distanceKm = 0f
    var avgPaceText = ""
    /** Pace (seconds per km) over the leg's time, one entry per GPS point with a pace. */
    val paceEntries = ArrayList<Entry>()
    /** Set while a share runs, so repeated taps start only one. */
    var loaded = false
    var isResume = false

    override fun getLayoutId(): Int = R.layout.activity_sport_details

    override fun initData() {
    }

    /** The screen's buttons have listeners of their own, so the screen itself handles no clicks. */
    override fun onClick(v: android.view.View) {
    }

    override fun initInfo() {
    }

    override fun initView() {
        registerEventBus(this)
        getMBind().loadingPage.visibility = View.GONE
        // The leg fills only its pace, the pace chart and the track: the details screen's summary blocks and its playback stay hidden.
        getMBind().run { listOf(llChartItem, layoutDistance, layoutSpeed, tvTime, layoutTotalTime, llCalorieSport, llStepInfo, llPaceLimit).forEach { it.visibility = View.GONE } }
        getMBind().ivBack.setOnClickListener(SportLimitTriathlonDetailsClickListener(this, 0))
        getMBind().ivHr.setOnClickListener(SportLimitTriathlonDetailsClickListener(this, 1))
        getMBind().tabTitle.setTitles(intArrayOf(StringRes.overview, StringRes.chart))
        getMBind().tabTitle.setOnTabStripSelectedIndexListener(TriathlonLimitTabListener(this))
    }

    override fun onResume() {
        super.onResume()
        isResume = true
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onGetEvent(event: EventMessage) {
        if (event.tag != "SPORT_TRIATHLON_DATE") return
        val info = event.data as TriathlonInfo
        triathlonInfo = info
        gpsList = RealmDatabase.db.query(
            GpsModel::class, "gpsIndex == $0 AND time >= $1 AND time < $2", info.sportId, info.startTime, info.entTime
        ).sort("time", Sort.ASCENDING).find().toList()
        lifecycleScope.launch(Dispatchers.Default) { loadTriathlonDataCoroutine(this@SportLimitTriathlonDetailsActivity) }
    }

    companion object {
        @JvmField
        var defaultValue = 0

        /**
         * Fills the leg's distance and pace series from its record and GPS points, puts the points
         * on the track, then draws the pace chart (on the main thread).
         */
        suspend fun loadSportData(
            activity: SportLimitTriathlonDetailsActivity,
            sport: SportModel,
            info: TriathlonInfo,
            gpsList: List<GpsModel>
        ) {
            val leg = info.sportTriathlon
            activity.distanceKm = when (info.model) {
                6 -> leg.getCycleDistance() / 1000f
                2 -> leg.getRunDistance() / 1000f
                else -> 0f
            }
            activity.paceEntries.clear()
            gpsList.forEach { point ->
                if (point.pace > 0) activity.paceEntries.add(Entry((point.time - info.startTime).toFloat(), point.pace.toFloat()))
            }
            val steps = RealmDatabase.db.query(
                SportStepModel::class, "index == $0 AND startTime >= $1 AND startTime < $2",
                sport.index, info.startTime, info.entTime
            ).sort("startTime", Sort.ASCENDING).find().toList()
            withContext(Dispatchers.Main) {
                gpsList.forEach { TelephonyUtils.getSharedInstance().addPoint(it.lat, it.lon) }
                paceChartCoroutine(activity, info, sport, gpsList, steps)
            }
        }
    }
}
