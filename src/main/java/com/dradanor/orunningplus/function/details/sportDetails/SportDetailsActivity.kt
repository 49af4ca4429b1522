/*
 * Shows the details of one recorded sport session and draws its map track and charts. A sticky
 * EventBean supplies the SportModel, and onGetEvent queries the GPS points by the model's index
 * before calling showSportDetail. showSportDetail fills the summary views, decides which sections
 * are visible and calls the heart rate, step, stride, altitude, lap, triathlon and oxygen
 * builders, each of which runs its own database query on the calling thread. The GPS pace work
 * waits for a map. onResume asks TelephonyUtils to load one only while F is visible. Whichever
 * onMapReady callback then runs launches setPaceLine and setStepPaceLine on Dispatchers.IO, and
 * both methods fill the shared paceEntries list. The entry lists, gpsList, sportModel and the pace
 * fields are plain activity state that these methods read and overwrite in that order.
 */
package com.dradanor.orunningplus.function.details.sportDetails

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.github.mikephil.charting.data.Entry
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.dradanor.db.model.GpsModel
import com.dradanor.db.model.SportAltitudeModel
import com.dradanor.db.model.SportHrModel
import com.dradanor.db.model.SportModel
import com.dradanor.db.model.SportOneLapModel
import com.dradanor.db.model.SportStepModel
import com.dradanor.db.model.SportTriathlonModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.PatriarchBean
import com.dradanor.orunningplus.bean.SportOneLapData
import com.dradanor.orunningplus.databinding.ActivitySportDetailsBinding
import com.dradanor.orunningplus.function.childTask.UiHelper
import com.dradanor.orunningplus.function.details.ixbeBexDetails.ChartFillFormatter
import com.dradanor.orunningplus.function.details.sportDetails.share.SportShareItem
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.AppUtils
import com.dradanor.orunningplus.utils.FormatUtils
import com.dradanor.orunningplus.utils.LogUtil
import com.dradanor.orunningplus.utils.ResUtils
import com.dradanor.orunningplus.utils.SharedPreferencesUtils
import com.dradanor.orunningplus.utils.SportImageManager
import com.vicpin.krealmextensions.queryFirst
import constant.SportConstants
import database.DbManager
import dbhelper.QueryHelper
import event.EventBean
import ext.CommonExt
import formatter.ChartValueFormatter
import io.realm.kotlin.query.Sort
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.device.TelephonyUtils
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date
import com.just.agentweb.R as AgentWebR

/**
 * Detail screen for one recorded sport session. Two map callbacks, onMapReady for Huawei and Google, lead to the
 * same track and pace drawing, and the data arrives through sticky bus events.
 */
class SportDetailsActivity : BaseActivity<ActivitySportDetailsBinding>(), com.google.android.gms.maps.OnMapReadyCallback, CoroutineScope by MainScope(),
    OnMapReadyCallback {
    /**
     * Kilometres gathered by setPaceLine since the last kilometre marker. It lives in the activity
     * rather than in the method, so its value carries into any later setPaceLine call.
     */
    var kmRemainder = 0f
    /**
     * Largest cumulative speed seen in setPaceLine, computed as totalDistance * 3600 / summed
     * point durations. Only a positive speed above the current value replaces it.
     */
    var maxPace = 0F
    /**
     * Set by setPaceLine from the second point's pacePerKm and then held for the rest of that
     * call. isSamePace compares every later point against it. At index 0 it still holds its
     * previous value, which is 0 on the first call.
     */
    var referencePace = 0F
    /**
     * Becomes true only in onActivityResult after a share of type 2 comes back. onGetEvent ignores
     * STRAVA_SHARE_SUCCESS and STRAVA_SHARE_FAILED until then.
     */
    var shareRequested = false
    /**
     * The Google map handed over in onMapReady. onResume sets it on TelephonyUtils again on later
     * resumes, and onDestroy calls clear on it.
     */
    var presenter: com.google.android.gms.maps.GoogleMap? = null
    /**
     * The Huawei map handed over in onMapReady. On later resumes onResume prefers it over
     * presenter when both are set.
     */
    var huaweiMap: HuaweiMap? = null
    /**
     * Points whose gpsIndex equals the model's index, queried in onGetEvent before showSportDetail
     * runs. Null or empty shows d instead of F and keeps onMapReady from starting the pace work.
     */
    var gpsList: List<GpsModel>? = null
    /**
     * Replaced by the data of each SPORT_DATE or SPORT_GPS_DATE event. The map callbacks and the
     * share events read it later, so it must be set before they arrive to have any effect.
     */
    var sportModel: SportModel? = null
    /**
     * Read in initView from the ring and screenless bracelet preferences. When true,
     * setStepPaceLine leaves the GPS-based paceEntries in place instead of replacing them with
     * step-based values.
     */
    var isRingDevice = false
    var isPaused = false

    /**
     * Read from the application context when the activity object is built. setHeartRate appends it
     * after a space to the six zone duration labels.
     */
    val minuteUnit = OSportApplication.getContext().getString(R.string.minuteshort)

    /**
     * Fixed at construction. When false, initView hides D.
     */
    val hasHeartSensor = AppUtils.getDeviceConfig().hasHeartSensor()

    /**
     * initView reads it together with isNightMode when it colours P.
     */
    val isBlackTheme = AppUtils.getDeviceConfig().isBlackTheme()

    val isNightMode: Boolean = SharedPreferencesUtils.readBoolean("IS_NIGHT", false)

    /**
     * Fixed at construction. showSportDetail compares its deviceType against "DEVICE_CRP" and
     * "DEVICE_CRP_RING" to choose the image table and the sport code remapping.
     */
    val deviceInfo = AccountManager.getInstance().getDeviceInfo()

    /**
     * Fixed at construction. It supplies the name shown in r1 and the avatar URL that onResume
     * loads.
     */
    val userInfo = QueryHelper.getUserInfo()

    /**
     * 运动时间 格式化
     */
    var dateFormat = "dd-MM-yyyy HH:mm"

    /**
     * True until onResume launches the map load; after that onResume only hands the stored map
     * back to TelephonyUtils. It is cleared inside the launched coroutine, so while F stays hidden
     * every resume repeats the whole colouring and avatar block.
     */
    var shouldRefresh = true

    /**
     * Filled by addShareItem. Every call appends one item, while shareText takes only the first
     * three.
     */
    val shareItems = ArrayList<SportShareItem>()

    /**
     * 分享的文本
     */
    var shareText: String = ""

    /**
     * 配速信息
     */
    var paceText: String = "00'00\""

    /** paceText under the name the pace chart updater writes the fastest pace by. */
    var avgPaceText: String
        get() = paceText
        set(value) { paceText = value }

    /** True when the record hides its steps, so the pace splits come from the GPS points. */
    val paceHidden: Boolean get() = sportModel?.isStepHidden == true

    /** True until the sport data has been loaded once (the lifecycle jobs' flag, under both their names). */
    /** Set while a share sheet is being opened, so repeated taps are dropped. */
    var isSharing = false
    /** The speed of the point drawn last; the track colours the next segment by it. */
    var lastSpeed = 0f
    // The share items and text under the names the share click listener reads them by.
    val shareItemList: ArrayList<SportShareItem> get() = shareItems
    /**
     * Reads and writes shareText under a second name. Both names refer to the same string.
     */
    var shareSportItemDataList: String
        get() = shareText
        set(value) { shareText = value }

    /**
     * needsReload below is a second name for this flag, so writing either one changes both.
     */
    var needLoad = true
    var needsReload: Boolean
        get() = needLoad
        set(value) { needLoad = value }

    /** The GPS points under the name the load and show jobs read them by. */
    val sportDataList: List<GpsModel>? get() = gpsList

    // The load jobs' names for the GPS pace line (load) and the step pace line (update, sync).
    suspend fun loadSportData(model: SportModel, list: List<GpsModel>) = setPaceLine(model, list)
    /**
     * processSportData is one more name for the GPS pace line, with the same arguments and effect
     * as loadSportData.
     */
    suspend fun processSportData(model: SportModel, list: List<GpsModel>) = setPaceLine(model, list)
    suspend fun updateSportData(model: SportModel, list: List<GpsModel>) = setStepPaceLine(model, list)
    suspend fun syncSportData(model: SportModel, list: List<GpsModel>) = setStepPaceLine(model, list)
    /**
     * Each call builds a new SportDetailsSaveCoroutine around this activity. The suspend form can
     * only run inside a coroutine. The show-views form below is a plain call.
     */
    suspend fun sportDetailsSaveCoroutine() = SportDetailsSaveCoroutine(this).run()
    fun sportDetailsShowViewsCoroutine() = SportDetailsShowViewsCoroutine(this).run()

    /**
     * 记录配速
     */
    val paceEntries: ArrayList<Entry> = ArrayList()

    /**
     * 记录心率
     */
    val heartRateEntries: ArrayList<Entry> = ArrayList()

    /**
     * 记录步频 的list
     */
    val stepEntries = ArrayList<Entry>()

    /**
     * 记录步长 的list
     */
    val strideEntries = ArrayList<Entry>()

    /**
     * 记录 海拔的list
     */
    val altitudeEntries = ArrayList<Entry>()

    /**
     * 记录 圈数的list
     */
    val lapData = ArrayList<SportOneLapData>()
    /**
     * initView reads it only to choose the tab titles: with entries it shows overview and chart,
     * otherwise overview alone. onMapReady later replaces those titles anyway.
     */
    val trackPoints: ArrayList<Any> = ArrayList()
    val recommendSteps = ArrayList<Any>()

    /**
     * 记录 gps的list 二次处理使用
     */
    val gpsPoints = ArrayList<GpsModel>()

    val gpsPoints2 = ArrayList<Any>()

    /**
     * Holds the app sport code remapped from a DEVICE_CRP device's code in showSportDetail. For
     * other devices it stays 1 and showSportDetail does not use it.
     */
    var sportTypeCode = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_sport_details
    }

    /**
     * Refreshes the distance and speed units through AppUtils before any sport event is shown.
     * showSportDetail later reads getDistanceUnit and getSpeedUnit.
     */
    override fun initData() {
        AppUtils.refreshDistanceUnit()
        AppUtils.refreshSpeedUnit()
    }

    /**
     * Draws the GPS track segment by segment and fills the pace chart from the GPS points.
     */
    suspend fun setPaceLine(model: SportModel, list: List<GpsModel>) {
        LogUtil.d("setPaceLine $model $list")
        // The session time is spread evenly over the points. For example, 1800 over 600 points
        // gives 3.0 per point, which becomes both the chart x spacing and the per-point time. A
        // list with one point gives the whole time.
        val avgTime = model.sportTime.toFloat() / list.size
        // first throws on an empty list. Both onMapReady callbacks check that gpsList is not empty
        // before launching this. The first loop pass measures the first point against itself.
        var lastPoint = list.first()
        var kmCount = 0
        // The loop adds the same point again at index 0, so the first point is counted twice in
        // the first kilometre's group.
        gpsPoints.add(lastPoint)
        LogUtil.d("\u5f53\u524d\u6a21\u5f0f\uff1a " + model.sportType)
        val kmPaceList = ArrayList<HashMap<String, Int>>()
        // This method runs inside Dispatchers.IO from onMapReady. Each TelephonyUtils call that
        // takes the activity or the start point therefore switches to Main, here and for
        // changeLineColor and addKmMarker below.
        withContext(Dispatchers.Main) {
            TelephonyUtils.getInstance().showStartPoint(list)
        }
        var time = 0L
        var totalDistance = 0f
        val remainingPoints = list.toMutableList()
        val size = list.size
        for (index in 0 until size) {
            val point = list[index]
            time += point.duration
            // A negative recorded pace is treated as 0. That later sends the point to the avgTime
            // / distance estimate.
            var pace = point.pace
            if (pace < 0) {
                pace = 0
            }
            // The AppUtils distance is divided by 1000 so that kmRemainder and the kilometre test
            // below count in units of 1.0.
            val distance = AppUtils.getDistance(lastPoint.lon, lastPoint.lat, point.lon, point.lat) / 1000
            kmRemainder += distance
            totalDistance += distance
            // Cumulative speed over all points so far. While time is still 0, the float division
            // gives NaN when distance is 0, which fails the maxPace test. A positive distance
            // gives Infinity, which passes it.
            val speed = totalDistance * 3600f / time
            LogUtil.d("\u8ba1\u7b97\u914d\u901f\uff1a-\u300b $avgTime $speed  $distance ${point.pace}  ${point.duration} $time")
            gpsPoints.add(point)
            // Per-point rate from this step's distance and the even per-point time. For example,
            // 0.01 over 3.0 gives 3600 * 0.01 / 3.0 = 12.0. This value, not the recorded pace,
            // chooses the line colour.
            val pacePerKm = 3600f * distance / avgTime
            // Index 0 always measures zero distance, so the second point provides the reference
            // rate.
            if (index == 1) {
                referencePace = pacePerKm
            }
            LogUtil.d("setPaceLine \u8ba1\u7b97\u914d\u901f\uff1a-\u300b $distance $pacePerKm $referencePace")
            // a new line segment starts when the pace level changes, and always at the last point
            if (!TelephonyUtils.getInstance().isSamePace(referencePace, pacePerKm) || index == list.size - 1) {
                // At the last point addPoint runs here, before changeLineColor, and again at the
                // unconditional call below. The last point is therefore handed over twice.
                if (index == list.size - 1) {
                    TelephonyUtils.getInstance().addPoint(point.lat, point.lon)
                }
                withContext(Dispatchers.Main) {
                    TelephonyUtils.getInstance().changeLineColor(this@SportDetailsActivity, pacePerKm)
                }
            }
            // Every point is passed after any colour change made for it, so a point where the
            // level changes is added under the new colour call.
            TelephonyUtils.getInstance().addPoint(point.lat, point.lon)
            // With no usable recorded pace, pace is estimated as avgTime / distance. For example,
            // 3.0 / 0.01 gives 300. A zero distance skips the estimate, so there is no division by
            // zero.
            if (pace == 0 && distance != 0.0F) {
                LogUtil.d("\u8ba1\u7b97\u914d\u901f\uff1a-\u300b $avgTime   $distance")
                pace = (avgTime / distance).toInt()
            }
            // every full kilometre gets a marker and an average pace entry
            if (kmRemainder > 1.0F) {
                // Subtracting keeps the overshoot for the next kilometre. For example, 0.98 plus a
                // 0.05 step gives 1.03, which leaves 0.03 and kmCount 1. The test is strictly
                // greater than 1.0.
                kmRemainder -= 1.0F
                kmCount++
                withContext(Dispatchers.Main) {
                    TelephonyUtils.getInstance().addKmMarker(this@SportDetailsActivity, kmCount, point)
                }
                // The average uses each point's raw recorded pace, not the clamped or estimated
                // value above. gpsPoints is never empty here because the current point was just
                // added.
                var paceSum = 0
                for (gpsPoint in gpsPoints) {
                    paceSum += gpsPoint.pace
                }
                val avgPace = paceSum / gpsPoints.size
                val kmPace = HashMap<String, Int>()
                LogUtil.d("HashMap \u8ba1\u7b97\u914d\u901f\uff1a-\u300b $avgPace   $avgTime  ${(gpsPoints.size * avgTime).toInt()}")
                kmPace["avgPace"] = avgPace
                // The kilometre's time is estimated as group size times avgTime. For example, 340
                // points at 3.0 give 1020.
                kmPace["time"] = (gpsPoints.size * avgTime).toInt()
                kmPaceList.add(kmPace)
                remainingPoints.removeAll(gpsPoints)
                // The group restarts empty, so the point that crossed the kilometre belongs only
                // to the group it closed.
                gpsPoints.clear()
            }
            if (speed > 0.0F && speed > maxPace) {
                maxPace = speed
            }
            // The string form negates the pace. For example, 300 becomes -300, and 0 becomes "-0",
            // which parses to 0. A faster pace, being a smaller number, therefore plots higher on
            // the chart.
            val paceValue = "-$pace".toInt()
            LogUtil.d("\u663e\u793a\u8fd0\u52a8\u62a5\u8868\uff1agps\u70b9\u5f97\u51fa\u7684\u914d\u901f-\u300b$paceValue")
            // Sport types other than 4 and 6 get a negated pace entry only for a pace from 1 to
            // 11999, unless avgTime is 0. Types 4 and 6 get the cumulative speed instead. Because
            // && binds before ||, that entry needs a positive duration and distance, unless
            // avgTime is 0.
            if (model.sportType != 4 && model.sportType != 6) {
                if (paceValue in -11999..-1 || avgTime == 0.0F) {
                    paceEntries.add(Entry(index * avgTime, paceValue.toFloat()))
                }
            } else if (point.duration > 0 && distance > 0.0F || avgTime == 0.0F) {
                // The x value is index * avgTime, the same evenly spread time used for the pace
                // entries.
                paceEntries.add(Entry(index * avgTime, speed))
            }
            // The next point's distance is measured from this one, so every consecutive pair is
            // covered once.
            lastPoint = point
        }
    }

    /**
     * Replaces the GPS pace chart data with the pace computed from the step records.
     */
    suspend fun setStepPaceLine(model: SportModel, list: List<GpsModel>) {
        // Step records for the session, matched on index through the query's $0 argument.
        // setStepShow and setPaceShow run the same query separately.
        val steps = DbManager.db.query(SportStepModel::class, "index == \$0", model.index).find()
        LogUtil.d("\u663e\u793a\u8fd0\u52a8\u62a5\u8868\uff1a\u6b65\u6570\u6570\u636e-\u300b$steps")
        // Ring devices and sessions without step records keep the GPS entries that setPaceLine
        // just built, because onMapReady calls this method after it.
        if (steps.isNotEmpty() && !isRingDevice) {
            // Clearing here makes the step-based values replace, not extend, the GPS pace line.
            paceEntries.clear()
            var totalTime = 0
            for (step in steps) {
                LogUtil.d("\u6b65\u6570\u8be6\u60c5-\u300b $step")
                totalTime += step.duration
                // Pace is duration per kilometre of the record's distance. For example, duration
                // 60 over distance 200 gives 60 / 0.2 = 300. A zero distance gives pace 0, which
                // avoids the division.
                val pace = if (step.distance != 0) {
                    (step.duration / (step.distance / 1000.0F)).toInt()
                } else {
                    0
                }
                // Speed is 3600 / pace. For example, pace 300 gives 12.0. Pace 0 gives 0.0, so
                // there is no division by zero.
                val speed = if (pace == 0) 0.0F else 3600.0F / pace
                LogUtil.d("\u8ba1\u7b97\u65f6\u901f\uff1a$speed   =  3600 /  $pace")
                LogUtil.d("\u8ba1\u7b97\u65f6\u901f\uff1a\u683c\u5f0f\u5316\uff1a" + String.format("%.2f", speed))
                // The minute'second label only goes to the log. For example, 300 becomes 5'00".
                val paceLabel = (pace / 60).toString() + "'" + String.format("%02d", pace % 60) + "\""
                LogUtil.d("\u663e\u793a\u8fd0\u52a8\u62a5\u8868\uff1a\u914d\u901f-\u300b  $paceLabel")
                // Negated the same way as in setPaceLine, so that lower paces plot higher. For
                // example, 300 becomes -300.
                val paceValue = "-$pace".toInt()
                if (model.sportType != 4 && model.sportType != 6) {
                    // A negated pace of -1 or above, meaning pace 0 or 1, is dropped once any time
                    // has accumulated. totalTime is increased before this test, so only leading
                    // records with zero duration can add such a point.
                    if (paceValue >= -1 && totalTime != 0) {
                        continue
                    }
                    paceEntries.add(Entry(totalTime.toFloat(), paceValue.toFloat()))
                    continue
                }
                // For types 4 and 6 the entry is the speed at the cumulative time. Speeds of 0.1
                // or less are dropped under the same totalTime exception.
                if (!(speed > 0.1) && totalTime != 0) {
                    continue
                }
                paceEntries.add(Entry(totalTime.toFloat(), speed))
            }
        }
        // The title colouring touches views, so it runs on Main. It happens only when the pace
        // list ended up with entries from either source.
        withContext(Dispatchers.Main) {
            if (paceEntries.isNotEmpty()) {
                setLapTitleColor(2)
            }
        }
    }

    /**
     * Every item goes into shareItems. The text check follows the add, so only the first three
     * items, at sizes 1 to 3, reach shareText. Each one adds a leading comma: with shareText
     * empty, name a, value 1 and unit b give ",a,1,b".
     */
    fun addShareItem(name: String, value: String, unit: String) {
        shareItems.add(SportShareItem(name, value, unit))
        if (shareItems.size < 4) {
            shareText = "$shareText,$name,$value,$unit"
        }
    }

    /**
     * The Huawei map is kept and set on TelephonyUtils before any track work starts. paceEntries
     * is cleared so that a second callback starts the line afresh. The GPS work needs both
     * sportModel and a non-empty gpsList, which onGetEvent sets.
     */
    override fun onMapReady(huaweiMap: HuaweiMap) {
        this.huaweiMap = huaweiMap
        TelephonyUtils.getInstance().setMap(huaweiMap)
        paceEntries.clear()
        if (sportModel != null) {
            if (!gpsList.isNullOrEmpty()) {
                // The job is re-read from the fields inside the coroutine, and it returns early if
                // they became null. lifecycleScope ties it to the activity's lifecycle.
                // setPaceLine runs fully before setStepPaceLine, which may replace its pace
                // entries.
                lifecycleScope.launch {
                    val model = sportModel ?: return@launch
                    val gps = gpsList ?: return@launch
                    withContext(Dispatchers.IO) {
                        setPaceLine(model, gps)
                        setStepPaceLine(model, gps)
                    }
                }
                // With a map present the tab strip gets three titles, map first. setupTabs then
                // selects index 0 again.
                mBind.z.setTitles(R.string.map, R.string.overview, R.string.chart)
                setupTabs()
            }
        }
    }

    /**
     * Follows the same steps as the Huawei callback, with the Google map kept in presenter
     * instead.
     */
    override fun onMapReady(googleMap: com.google.android.gms.maps.GoogleMap) {
        this.presenter = googleMap
        TelephonyUtils.getInstance().setMap(googleMap)
        paceEntries.clear()
        if (sportModel != null) {
            if (!gpsList.isNullOrEmpty()) {
                lifecycleScope.launch {
                    val model = sportModel ?: return@launch
                    val gps = gpsList ?: return@launch
                    withContext(Dispatchers.IO) {
                        setPaceLine(model, gps)
                        setStepPaceLine(model, gps)
                    }
                }
                mBind.z.setTitles(R.string.map, R.string.overview, R.string.chart)
                setupTabs()
            }
        }
    }

    /**
     * Called from initView and from each map callback after the titles change. Each call sets the
     * active colour, reselects tab 0 and attaches a new SportTabSelectedListener bound to this
     * activity.
     */
    fun setupTabs() {
        mBind.z.setActiveColor(
            ContextCompat.getColor(
                OSportApplication.getContext(),
                R.color.icon_green_color
            )
        )
        mBind.z.setTabIndex(0, true)
        mBind.z.setOnTabStripSelectedIndexListener(SportTabSelectedListener(this))
    }

    /**
     * Runs from onGetEvent on the thread the event was posted on. It performs its database queries
     * and all of its view updates in that call. Later steps override earlier visibility choices,
     * so the order of the blocks below decides what is finally shown.
     */
    fun showSportDetail(model: SportModel) {
        var headerUrl = ""
        LogUtil.d("\u8fd0\u52a8\u8be6\u60c5\uff1a$model")
        // The presence of GPS points picks between F and d. onResume starts the map load only when
        // F is visible, so this choice also decides whether a map is requested.
        if (!gpsList.isNullOrEmpty()) {
            mBind.d.visibility = View.GONE
            mBind.F.visibility = View.VISIBLE
        } else {
            mBind.d.visibility = View.VISIBLE
            mBind.F.visibility = View.GONE
            val currentSport = sportModel
            if (currentSport != null) {
                // Devices other than the two CRP types use the full code table and always pass a
                // URL to Glide. CRP devices use a shorter table and call Glide only when a header
                // URL was found.
                if (deviceInfo.deviceType != "DEVICE_CRP" && deviceInfo.deviceType != "DEVICE_CRP_RING") {
                    val sportCode = currentSport.sportType
                    val isChildAccount = userInfo.isChildAccount
                    // Codes with no entry fall back to map_sport. Code -23 reuses the indoor run
                    // image. Code 42 depends on the app package: two particular package names get
                    // the rower image, and all others the walk image.
                    val resourceID = when (sportCode) {
                        1 -> R.drawable.map_walk_male
                        2 -> R.drawable.map_running_male
                        3 -> R.drawable.map_runindoor_male
                        4 -> R.drawable.map_climbing_male
                        5 -> R.drawable.map_crossrun_male
                        6 -> R.drawable.map_cycling_male
                        7 -> R.drawable.map_swimming_male
                        8 -> R.drawable.map_badminton_male
                        9 -> R.drawable.map_baseball_male
                        10 -> R.drawable.map_basketball_male
                        11 -> R.drawable.map_football_male
                        12 -> R.drawable.map_skipping_male
                        13 -> R.drawable.map_tabletennis_male
                        14 -> R.drawable.map_volleyball_male
                        15 -> R.drawable.map_yoga_male
                        16 -> R.drawable.map_tennis
                        17 -> R.drawable.map_rower
                        18 -> R.drawable.map_elliptical
                        19 -> R.drawable.map_stair_climber
                        20 -> R.drawable.map_workout
                        21 -> R.drawable.map_golf
                        22 -> R.drawable.map_gym
                        27 -> R.drawable.map_spinning
                        28 -> R.drawable.map_pilates
                        29 -> R.drawable.map_aerobic_exercises
                        30 -> R.drawable.map_boxing
                        31 -> R.drawable.map_skating
                        23 -> R.drawable.map_cricket
                        -23 -> R.drawable.map_runindoor_male
                        24 -> R.drawable.map_aerobic_exercises
                        25 -> R.drawable.map_lazycar_male
                        26 -> R.drawable.map_rugby_male
                        42 -> {
                            val appPackage = AppUtils.formatUtils.getAppPackage(OSportApplication.getContext())
                            if (appPackage == "com.dradanor.fitness4kids" || appPackage == "com.abyxfit.abyxfitkiddo") {
                                R.drawable.map_rower
                            } else {
                                R.drawable.map_walk_male
                            }
                        }
                        else -> R.drawable.map_sport
                    }
                    mBind.d.setImageResource(resourceID)
                    // The activity header map is keyed by the mapped sport type as a string.
                    // headerUrl keeps its empty start value when the key is absent or maps to
                    // null.
                    val sportType = FormatUtils.mapSportType(sportCode)
                    val deviceModel = SportImageManager.sportPushImageData
                    if (deviceModel != null) {
                        val activityHeader = deviceModel.activityHeader
                        if (activityHeader != null && activityHeader.isNotEmpty()
                            && deviceModel.activityHeader.containsKey(sportType.toString())
                        ) {
                            val url = deviceModel.activityHeader[sportType.toString()]
                            if (url != null) {
                                headerUrl = url
                            }
                        }
                        LogUtil.d("\u8fd0\u52a8\u7c7b\u578b\u540dsportType= $sportType\uff1a$headerUrl")
                        val context = OSportApplication.getContext()
                        // DiskCacheStrategy.NONE stops Glide from writing this image to its disk
                        // cache. skipMemoryCache(false) still allows the memory cache. The table
                        // drawable is both the placeholder and the error image.
                        Glide.with(context).load(headerUrl)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(resourceID)
                            .error(resourceID).into(mBind.d)
                    }
                } else {
                    val sportCode = currentSport.sportType
                    val isChildAccount = userInfo.isChildAccount
                    val resourceID = when (sportCode) {
                        1 -> R.drawable.map_walk_male
                        2 -> R.drawable.map_running_male
                        4 -> R.drawable.map_climbing_male
                        6 -> R.drawable.map_cycling_male
                        7 -> R.drawable.map_swimming_male
                        8 -> R.drawable.map_badminton_male
                        9 -> R.drawable.map_baseball_male
                        10 -> R.drawable.map_basketball_male
                        11 -> R.drawable.map_football_male
                        12 -> R.drawable.map_skipping_male
                        21 -> R.drawable.map_golf
                        22 -> R.drawable.map_gym
                        17 -> R.drawable.map_rower
                        else -> R.drawable.map_sport
                    }
                    mBind.d.setImageResource(resourceID)
                    val sportType = FormatUtils.mapSportType(sportCode)
                    val deviceModel = SportImageManager.sportPushImageData
                    if (deviceModel != null) {
                        val activityHeader = deviceModel.activityHeader
                        if (activityHeader != null && activityHeader.isNotEmpty()
                            && deviceModel.activityHeader.containsKey(sportType.toString())
                        ) {
                            val url = deviceModel.activityHeader[sportType.toString()]
                            if (url != null) {
                                headerUrl = url
                            }
                        }
                        LogUtil.d("\u8fd0\u52a8\u7c7b\u578b\u540dsportType $sportType\uff1a$headerUrl")
                        // Unlike the first branch, the CRP branch keeps the table drawable set
                        // above when no header URL exists, because Glide is not called at all.
                        if (headerUrl.isNotEmpty()) {
                            val context = OSportApplication.getContext()
                            Glide.with(context).load(headerUrl)
                                .skipMemoryCache(false)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(resourceID)
                                .error(resourceID).into(mBind.d)
                        }
                    }
                }
            }
        }
        // A name from SportImageManager's map, keyed by the mapped type string, takes priority.
        // Otherwise FormatUtils supplies the name from the raw code.
        val sportNameMap = SportImageManager.sportNameMap
        val sportTypeKey = FormatUtils.mapSportType(model.sportType)
        if (sportNameMap != null && sportNameMap.containsKey(sportTypeKey.toString())) {
            LogUtil.d("\u8fd0\u52a8\u7c7b\u578b\u540d\uff1a" + sportNameMap[sportTypeKey.toString()])
            val name = sportNameMap[sportTypeKey.toString()] as String?
            mBind.h1.text = name
        } else {
            mBind.h1.text = FormatUtils.getSportTypeName(model.sportType)
        }
        // Only this local copy is converted, so later code that reads model.distance still sees
        // the stored value.
        var distance = model.distance
        // Unit setting 1 converts to miles and swaps l1's unit text. For example, 5.0 becomes
        // 3.1068560 and shows as "3.11".
        if (SharedPreferencesUtils.readInt("CURR_UNIT", 0) == 1) {
            distance *= 0.6213712f
            mBind.l1.text = OSportApplication.getContext().getString(R.string.imdistanceunit)
        }
        // Z may be overwritten with calories later by showCaloriesOrTime, which also changes l1 to
        // the calorie unit.
        mBind.Z.text = FormatUtils.formatNumber(distance, "0.00")
        mBind.S0.text = FormatUtils.formatNumber(model.calories, "0.00")
        mBind.Y.text = FormatUtils.formatNumber(model.calories, "0.00")
        mBind.X0.text = AppUtils.formatDuration(model.sportTime.toInt())
        mBind.n1.text = AppUtils.formatDuration(model.sportTime.toInt())
        mBind.T0.text = model.steps.toString()
        // The three heart rate rows are hidden both when the device_support_hr preference is false
        // and when the stored average is not positive. Max and min are shown only when the average
        // is positive.
        if (!SharedPreferencesUtils.readBoolean("device_support_hr", false)) {
            mBind.C.visibility = View.GONE
            mBind.J.visibility = View.GONE
            mBind.K.visibility = View.GONE
        } else if (model.avgHeartRate > 0) {
            mBind.Z0.text = model.avgHeartRate
                .toString() + " " + OSportApplication.getContext().getString(R.string.today_bpm_oneup)
            mBind.a1.text = model.maxHeartRate
                .toString() + " " + OSportApplication.getContext().getString(R.string.today_bpm_oneup)
            mBind.b1.text = model.minHeartRate
                .toString() + " " + OSportApplication.getContext().getString(R.string.today_bpm_oneup)
        } else {
            mBind.C.visibility = View.GONE
            mBind.J.visibility = View.GONE
            mBind.K.visibility = View.GONE
        }
        // The pace chart header starts as pace in min/km. Only the branch for types 4 and 6 below
        // replaces it with real-time speed and distance unit per hour.
        mBind.n.i.text = ResUtils.getString(R.string.sport_chart_pace)
        mBind.n.j.text = "min/km"

        // The walk list is checked first, so any code in it gets the pace text and the distance
        // unit. paceText is what the pace chart updater later reads through avgPaceText.
        if (model.sportType in SportConstants.SPORT_TYPE_WALK_LIST) {
            paceText = AppUtils.getPace(model.distance, model.sportTime)
            mBind.q1.text = AppUtils.getDistanceUnit()
            mBind.J0.text = ResUtils.getString(R.string.sport_avg_pace)
        } else if (model.sportType != 4 && model.sportType != 6) {
            paceText = AppUtils.getSpeed(model.sportTime, model.distance)
            mBind.q1.text = AppUtils.getSpeedUnit()
            mBind.J0.text = ResUtils.getString(R.string.gps_current_avgpeed)
        } else {
            paceText = AppUtils.getSpeed(model.sportTime, model.distance)
            mBind.q1.text = AppUtils.getSpeedUnit()
            mBind.J0.text = ResUtils.getString(R.string.gps_current_avgpeed)

            mBind.n.i.text = ResUtils.getString(R.string.gps_current_realtimespeed)
            mBind.n.k.text = ResUtils.getString(R.string.gps_current_realtimespeed)
            mBind.n.j.text = AppUtils.getDistanceUnit() + "/h"
        }
        // For types other than 4 and 6, a positive stored average pace is used. Otherwise pace is
        // computed when both distance and time are positive. If neither applies, V0 and n.d keep
        // their earlier text.
        if (model.sportType != 4 && model.sportType != 6) {
            if ((model.avgPace ?: 0) > 0) {
                val pace = AppUtils.formatPace(model.avgPace ?: 0)
                mBind.V0.text = pace
                mBind.n.d.text = pace
            } else if (model.distance > 0.0F && model.sportTime > 0L) {
                val pace = AppUtils.getPace(model.distance, model.sportTime)
                mBind.V0.text = pace
                mBind.n.d.text = pace
            }
            val maxPaceValue = model.maxPace
            if (maxPaceValue != null) {
                mBind.n.f.text = AppUtils.formatPace(maxPaceValue.toInt())
            }
        } else {
            // Types 4 and 6 show speed. A positive stored average is used when present, else the
            // value is derived from distance and time.
            if (model.avgSpeed > 0) {
                val speed = FormatUtils.formatNumber(model.avgSpeed, "0.00")
                mBind.V0.text = speed
                mBind.n.d.text = speed
            } else {
                // 平均速度 = 距离 / 时间 * 3.6
                val speed = FormatUtils.formatNumber(
                    (CommonExt.divide(model.distance * 1000, model.sportTime) * 3.6).toFloat(),
                    "0.00"
                )
                // The derived speed is distance * 1000 / sportTime * 3.6. For example, 10 over
                // 3600 gives 10000 / 3600 * 3.6 = 10.00.
                mBind.V0.text = speed
                mBind.n.d.text = speed
            }
            // maxSpeed is shown as stored, with two decimals.
            mBind.n.f.text = FormatUtils.formatNumber(model.maxSpeed, "0.00")
        }
        // Date takes milliseconds, so startTime is scaled by 1000. The pattern comes from the
        // time_format choice made in initView.
        mBind.g1.text = CommonExt.formatDate(dateFormat, Date(model.startTime * 1000))
        mBind.r1.text = userInfo.name

        // 1 means the session has no GPS points. It gates showCaloriesOrTime for code 6 and the
        // second layout rule below.
        val isEmpty = if (gpsList.isNullOrEmpty()) 1 else 0

        var curDeviceSportType = model.sportType
        // DEVICE_CRP devices number sports differently, so their codes are remapped before the
        // layout rules. For example, device code 0 becomes 1 and 2 becomes 6; codes not listed
        // pass through. The image and title above still used the raw model.sportType.
        if (deviceInfo.deviceType == "DEVICE_CRP") {
            sportTypeCode = when (curDeviceSportType) {
                12 -> 15
                13 -> 22
                19 -> 17
                20 -> 5
                0 -> 1
                1 -> 2
                2 -> 6
                3 -> 12
                4 -> 8
                5 -> 10
                6 -> 11
                7 -> 7
                8 -> 4
                else -> curDeviceSportType
            }
            curDeviceSportType = sportTypeCode
        }
        // Code 6, which the image table maps to cycling, always hides N. It swaps to the calories
        // or time layout only when there are no GPS points.
        if (curDeviceSportType == 6) {
            if (isEmpty != 0) {
                showCaloriesOrTime(model)
            }
            mBind.N.visibility = View.GONE
        } else if (curDeviceSportType != 21 && curDeviceSportType != 20 && curDeviceSportType != 19) {
            // The listed codes hide N, B, G and D, and show O when there is neither calories nor
            // distance, else A. Codes outside this list and outside 19 to 21, such as 1 to 5,
            // leave the layout as it was.
            if (curDeviceSportType == 7 || curDeviceSportType == 8 || curDeviceSportType == 9 || curDeviceSportType == 10
                || curDeviceSportType == 11 || curDeviceSportType == 12 || curDeviceSportType == 13
                || curDeviceSportType == 14 || curDeviceSportType == 15 || curDeviceSportType == 22
                || curDeviceSportType == 18 || curDeviceSportType == 17 || curDeviceSportType == 16
                || curDeviceSportType == 27 || curDeviceSportType == 28 || curDeviceSportType == 29
                || curDeviceSportType == 30 || curDeviceSportType == 31 || curDeviceSportType == 24
                || curDeviceSportType == 25 || curDeviceSportType == 26 || curDeviceSportType == 23
            ) {
                mBind.N.visibility = View.GONE
                mBind.B.visibility = View.GONE
                mBind.G.visibility = View.GONE
                if (!(model.calories > 0.0F) && !(model.distance > 0.0F)) {
                    mBind.O.visibility = View.VISIBLE
                    mBind.A.visibility = View.GONE
                } else {
                    mBind.A.visibility = View.VISIBLE
                    mBind.O.visibility = View.GONE
                }
                mBind.D.visibility = View.GONE
                showCaloriesOrTime(model)
            }
        } else {
            // Codes 19, 20 and 21 get the same visibility choices as the list above, without the
            // showCaloriesOrTime rewrite.
            mBind.N.visibility = View.GONE
            mBind.B.visibility = View.GONE
            if (!(model.calories > 0.0F) && !(model.distance > 0.0F)) {
                mBind.O.visibility = View.VISIBLE
                mBind.A.visibility = View.GONE
            } else {
                mBind.A.visibility = View.VISIBLE
                mBind.O.visibility = View.GONE
            }
            mBind.D.visibility = View.GONE
            mBind.G.visibility = View.GONE
        }
        // A second rule, keyed on the raw code and skipped for DEVICE_CRP: a session without GPS
        // whose code is not in this list gets the reduced layout and the calories or time rewrite.
        // Codes 6, 7 and 12 are examples that qualify.
        if (!listOf(
                0, 1, 2, 3, 4, 5, 8, 9, 10, 11, 13, 14, 15, 16, 17, 18, -23, 24, 25,
                26, 27, 28, 29, 30, 31, 32, 33, 50, 51, 129
            ).contains(model.sportType) && isEmpty != 0
            && deviceInfo.deviceType != "DEVICE_CRP"
        ) {
            mBind.N.visibility = View.GONE
            mBind.B.visibility = View.GONE
            mBind.G.visibility = View.GONE
            if (!(model.calories > 0.0F) && !(model.distance > 0.0F)) {
                mBind.O.visibility = View.VISIBLE
                mBind.A.visibility = View.GONE
            } else {
                mBind.A.visibility = View.VISIBLE
                mBind.O.visibility = View.GONE
            }
            mBind.D.visibility = View.GONE
            showCaloriesOrTime(model)
        }

        // G is hidden when the stored average pace is missing or below 1.
        if (model.avgPace == null) {
            mBind.G.visibility = View.GONE
        } else if ((model.avgPace ?: 0) < 1) {
            mBind.G.visibility = View.GONE
        }
        // W0 shows the active time, sportTime minus pauseTime. For example, 1800 minus 120 formats
        // 1680.
        val okmPace = AppUtils.formatDuration(model.sportTime.toInt() - model.pauseTime)
        mBind.W0.text = okmPace
        // With no positive distance, the inner test reduces to calories alone: O appears when
        // calories are not positive, otherwise A.
        if (model.distance <= 0.0F) {
            mBind.G.visibility = View.GONE
            mBind.N.visibility = View.GONE
            mBind.B.visibility = View.GONE
            if (!(model.calories > 0.0F) && !(model.distance > 0.0F)) {
                mBind.O.visibility = View.VISIBLE
                mBind.A.visibility = View.GONE
            } else {
                mBind.A.visibility = View.VISIBLE
                mBind.O.visibility = View.GONE
            }
            mBind.D.visibility = View.GONE
        }
        // This runs after every earlier rule, so a missing or negative average pace always ends
        // with A shown and B and G hidden. Only the triathlon block below can change B and A
        // again.
        if (model.avgPace == null) {
            mBind.A.visibility = View.VISIBLE
            mBind.B.visibility = View.GONE
            mBind.G.visibility = View.GONE
        } else if ((model.avgPace ?: 0) < 0) {
            mBind.A.visibility = View.VISIBLE
            mBind.B.visibility = View.GONE
            mBind.G.visibility = View.GONE
        }

        // Each section builder runs its own query on this thread. The step chart is skipped for
        // records that hide their steps, while the stride chart still runs.
        setHeartRate(model)
        if (!model.isStepHidden) {
            setStepShow(model)
        }
        setPaceShow(model)
        setAltitudeShow(model)

        // Laps are sorted ascending through QueryHelper, so each lap's distance can be taken from
        // the change in endDistance.
        val query = QueryHelper.sortedFind(
            DbManager.db.query(SportOneLapModel::class, "index == \$0", model.index),
            Sort.ASCENDING
        )
        LogUtil.d("\u67e5\u8be2\u5230\u7684\u8fd0\u52a8\u5708\u6570\u6570\u636e\uff1a$query")
        // Lap data is rebuilt only when laps exist. Without laps the section is hidden and lapData
        // keeps whatever it held before.
        if (query.isNotEmpty()) {
            mBind.q.a.visibility = View.VISIBLE
            setLapTitleColor(5)
            mBind.n.b.visibility = View.GONE
            lapData.clear()
            val distanceOneLap = model.distanceOneLap
            val sportStartTime = model.startTime
            var index = 0
            // Each lap's distance is its endDistance minus the previous one, both truncated to
            // Int. For example, end values 1000, 2000 and 2600 give laps of 1000, 1000 and 600.
            var lastEndDistance = 0
            for (data in query) {
                index++
                lapData.add(
                    SportOneLapData(
                        index,
                        data.lapDuration,
                        data.lapPace,
                        data.endDistance.toInt() - lastEndDistance,
                        data.endDistance.toInt(),
                        sportStartTime
                    )
                )
                lastEndDistance = data.endDistance.toInt()
            }
            LogUtil.d("\u8f93\u51fadistanceOneLap=\uffe5$distanceOneLap")
            // The lap length is divided by 1000 and shown with one decimal in place of %s; for
            // example, 400 shows "0.4". A non-positive length shows "1.0".
            if (distanceOneLap > 0) {
                mBind.q.g.text = getString(R.string.plan_run_distance)
                    .replace("%s", FormatUtils.formatNumber(distanceOneLap / 1000f, "0.0").toString())
            } else {
                mBind.q.g.text = getString(R.string.plan_run_distance).replace("%s", "1.0")
            }
        } else {
            mBind.q.a.visibility = View.GONE
        }

        // first().find() yields the single matching triathlon record, or null when the session has
        // none.
        val triathlon = DbManager.db.query(SportTriathlonModel::class, "index == \$0", model.index).first().find()
        LogUtil.d("\u67e5\u8be2\u5230\u7684\u94c1\u4eba\u4e09\u9879\u6570\u636e\uff1a$triathlon")
        if (triathlon != null) {
            setLapTitleColor(6)
            mBind.v.a.visibility = View.VISIBLE
            // Swim and cycle distances are divided by 1000 and shown with two decimals; for
            // example, 1500 gives "1.50". Non-positive values show "0.00".
            val swimDis =
                (if (triathlon.swimDistance > 0.0F) FormatUtils.formatNumber(triathlon.swimDistance / 1000f, "0.00") else "0.00")
            val bikeDis =
                (if (triathlon.cycleDistance > 0.0F) FormatUtils.formatNumber(triathlon.cycleDistance / 1000f, "0.00") else "0.00")
            // Triathlon calories are divided by 1000 as well before formatting, then the calorie
            // unit is appended.
            if (triathlon.calories > 0.0F) {
                mBind.v.m.text = FormatUtils.formatNumber(triathlon.calories / 1000f, "0.00") +
                    OSportApplication.getContext().getString(R.string.caloriesunit)
            } else {
                mBind.v.m.text = "0.00" + OSportApplication.getContext().resources.getString(R.string.caloriesunit)
            }
            mBind.v.h.text = AppUtils.formatTime(triathlon.swimTime.toInt())
            mBind.v.i.text = AppUtils.formatTime(triathlon.firstTransitionTime.toInt())
            mBind.v.j.text =
                "${swimDis}${OSportApplication.getContext().getString(R.string.kmdistanceunit)}"
            mBind.v.e.text = AppUtils.formatTime(triathlon.cycleTime.toInt())
            mBind.v.f.text = AppUtils.formatTime(triathlon.secondTransitionTime.toInt())
            mBind.v.l.text =
                "${bikeDis}${OSportApplication.getContext().getString(R.string.kmdistanceunit)}"
            mBind.v.g.text = AppUtils.formatTime(triathlon.runTime.toInt())

            // A triathlon forces B visible and hides A and O, overriding the pace-based choice
            // above. N and D are hidden only when steps or calories are not positive.
            mBind.B.visibility = View.VISIBLE
            mBind.A.visibility = View.GONE
            mBind.O.visibility = View.GONE
            if (model.steps <= 0) {
                mBind.N.visibility = View.GONE
            }
            if (model.calories <= 0.0F) {
                mBind.D.visibility = View.GONE
            }
            // The three listeners share the triathlon and model, differing only in the last
            // argument: 1, 2 and 0.
            mBind.v.d.setOnClickListener(TriathlonClickListener(triathlon, model, this, 1))
            mBind.v.b.setOnClickListener(TriathlonClickListener(triathlon, model, this, 2))
            mBind.v.c.setOnClickListener(TriathlonClickListener(triathlon, model, this, 0))
        } else {
            mBind.v.a.visibility = View.GONE
        }
        // The adapter is built over lapData on every call, including when the lap section is
        // hidden.
        mBind.q.b.layoutManager = LinearLayoutManager(this)
        val turnsAdapter = SportNumberTurnsAdapter(R.layout.item_number_turns, lapData)
        mBind.q.b.setAdapter(turnsAdapter)
        setOxygenLevelShow(model)
    }

    /**
     * 海拔部分
     */
    fun setAltitudeShow(model: SportModel) {
        // Altitude samples for the session, sorted ascending before the cumulative x values are
        // built.
        val query = QueryHelper.sortedFind(
            DbManager.db.query(SportAltitudeModel::class, "index == \$0", model.index),
            Sort.ASCENDING
        )
        LogUtil.d("\u67e5\u8be2\u5230\u7684\u6d77\u62d4\u6570\u636e\uff1a$query")
        // Nothing is cleared or shown when there are no samples, so the section keeps its layout
        // visibility.
        if (query.isNotEmpty()) {
            altitudeEntries.clear()
            setLapTitleColor(4)
            mBind.l.a.visibility = View.VISIBLE
            // Both extremes start beyond any reading, so the first sample sets them.
            var maxHigh = Int.MIN_VALUE
            var minHigh = Int.MAX_VALUE
            var number = 0
            // The x value is the running sum of durations. For example, durations 10, 10 and 10
            // give x values 10, 20 and 30.
            for (altitudeModel in query) {
                number += altitudeModel.duration
                if (altitudeModel.altitude < minHigh) {
                    minHigh = altitudeModel.altitude
                }
                if (altitudeModel.altitude > maxHigh) {
                    maxHigh = altitudeModel.altitude
                }
                altitudeEntries.add(Entry(number.toFloat(), altitudeModel.altitude.toFloat()))
            }
            mBind.l.e.text = maxHigh.toString()
            mBind.l.c.text = minHigh.toString()
            mBind.l.h.text = getString(R.string.mdistanceunit)
            mBind.d1.text = maxHigh.toString()
            mBind.e1.text = minHigh.toString()
            // The texts are written first. The section is then hidden when both extremes are 0 or
            // either lies outside ±10000. d1 and e1 outside the section keep the values.
            if (maxHigh == 0 && minHigh == 0 || maxHigh > 10000 || minHigh < -10000) {
                mBind.l.a.visibility = View.GONE
            }
            if (altitudeEntries.isNotEmpty()) {
                val lineColor =
                    ContextCompat.getColor(OSportApplication.getContext(), R.color.colorSportAltitude)
                val barDataSet = UiHelper.createLineDataSet(altitudeEntries, lineColor, lineColor, 1.0f)
                barDataSet.setDrawFilled(true)
                barDataSet.setDrawCircles(false)
                barDataSet.setFillColor(lineColor)
                barDataSet.setFillAlpha(80)
                barDataSet.mode = com.github.mikephil.charting.data.LineDataSet.Mode.HORIZONTAL_BEZIER
                val xAxis = mBind.l.b.xAxis
                xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
                mBind.l.b.axisRight.isEnabled = false
                mBind.l.b.legend.isEnabled = false
                xAxis.setDrawAxisLine(true)
                xAxis.setDrawGridLines(false)
                xAxis.setLabelCount(6, true)
                // The x axis starts at -0.5 so that a first point at x 0 is not drawn on the axis
                // edge.
                xAxis.setAxisMinimum(-0.5f)
                xAxis.valueFormatter = ChartValueFormatter(19)
                // Theme colours apply only when the theme defines globalTextColor. An empty value
                // falls back to white. A value Color.parseColor cannot read throws
                // IllegalArgumentException.
                if (getThemeColor()?.globalTextColor != null) {
                    val textColor = getThemeColor()?.globalTextColor
                    xAxis.textColor = if (textColor != "" && !TextUtils.isEmpty(textColor)) Color.parseColor(textColor)
                    else Color.WHITE
                    val gridColor = getThemeColor()?.globalTextColor
                    xAxis.axisLineColor = if (gridColor != "" && !TextUtils.isEmpty(gridColor)) Color.parseColor(gridColor)
                    else Color.WHITE
                }
                mBind.l.b.description.isEnabled = false
                val leftYAxis = mBind.l.b.axisLeft
                leftYAxis.setLabelCount(6, false)
                // The !! below cannot fail because altitudeEntries was checked to be non-empty.
                // The top of the axis is the highest altitude plus 2; for example, 120 gives 122.
                val maxVal = altitudeEntries.maxByOrNull { it.y }
                val minVal = altitudeEntries.minByOrNull { it.y }
                // 左侧y轴的最大最小值
                leftYAxis.setAxisMinimum(minVal!!.y)
                leftYAxis.setAxisMaximum(maxVal!!.y + 2)
                if (getThemeColor()?.globalTextColor != null) {
                    val textColor = getThemeColor()?.globalTextColor
                    leftYAxis.textColor = if (textColor != "" && !TextUtils.isEmpty(textColor)) Color.parseColor(textColor)
                    else Color.WHITE
                    val axisColor = getThemeColor()?.globalTextColor
                    leftYAxis.gridColor = if (axisColor != "" && !TextUtils.isEmpty(axisColor)) Color.parseColor(axisColor)
                    else Color.WHITE
                    val gridColor = getThemeColor()?.globalTextColor
                    leftYAxis.axisLineColor = if (gridColor != "" && !TextUtils.isEmpty(gridColor)) Color.parseColor(gridColor)
                    else Color.WHITE
                }
                leftYAxis.setDrawAxisLine(false)
                leftYAxis.enableGridDashedLine(5f, 5f, 0f)
                leftYAxis.valueFormatter = ChartValueFormatter(20)
                barDataSet.fillFormatter = ChartFillFormatter(leftYAxis, 8)
                val lineData = com.github.mikephil.charting.data.LineData(barDataSet)
                lineData.notifyDataChanged()
                mBind.l.b.setData(lineData)
                mBind.l.b.invalidate()
                mBind.l.b.animateX(1000)
            }
        }
    }

    /**
     * 心率部分
     */
    fun setHeartRate(model: SportModel) {
        // Cleared on every call, so reloading a session does not append to the previous heart
        // line.
        heartRateEntries.clear()
        val query2 = DbManager.db.query(SportHrModel::class, "index == \$0", model.index).find()
        LogUtil.d("\u663e\u793a\u8fd0\u52a8\u62a5\u8868\uff1a\u5fc3\u7387\u6570\u636e-\u300b$query2")

        //实际运动的时间
        val sportTimeZ = model.sportTime.toInt()

        // The session time is spread evenly over the samples. For example, 1800 over 360 gives
        // 5.0, and the first sample sits at x 5.0, not 0.
        if (query2.isNotEmpty()) {
            setLapTitleColor(1)
            mBind.p.b.visibility = View.VISIBLE
            val totalTime = sportTimeZ.toFloat()
            val time = totalTime / query2.size
            var higTemp = 0F
            var heightTimeVal = 0F
            var anaerobicTimeVal = 0f
            var vo2maxTimeVal = 0f
            var weightLossTimeVal = 0f
            var aerobicTimeVal = 0f
            var boringTimeVal = 0f
            // Samples of 10 or less get no chart point but still add time to the lowest zone,
            // because they fall through to the else branch.
            for (it in query2) {
                higTemp += time
                //取心率大于10的值
                if (it.heartRate > 10) {
                    heartRateEntries.add(Entry(higTemp, it.heartRate.toFloat()))
                }
                val heartRate = it.heartRate
                // The zone bounds are fixed beats-per-minute ranges. For example, 150 adds to the
                // third bucket, 119 to the fourth, and 97 to the remainder.
                when {
                    heartRate >= 182 -> {
                        //最大心率
                        heightTimeVal += time
                    }

                    heartRate in 161..181 -> {
                        //无氧
                        anaerobicTimeVal += time
                    }

                    heartRate in 140..160 -> {
                        //极限心率
                        vo2maxTimeVal += time
                    }

                    heartRate in 119..139 -> {
                        //心肺心率
                        weightLossTimeVal += time
                    }

                    heartRate in 98..118 -> {
                        //心脏心率
                        aerobicTimeVal += time
                    }

                    else -> {
                        boringTimeVal += time
                    }
                }
            }

            // zone minutes stored by the device replace the values computed from the samples
            if (model.limitMinutes != 0
                || model.anaerobicMinutes != 0
                || model.vo2maxMinutes != 0
                || model.fatBurnMinutes != 0
                || model.aerobicMinutes != 0
            ) {
                LogUtil.d(
                    "sport.limit==\uffe5" + model.aerobicMinutes + " +" + model.fatBurnMinutes + "+"
                        + model.vo2maxMinutes
                )
                // Stored zone minutes are converted to the same units as totalTime with * 60 and
                // replace every computed zone.
                heightTimeVal = model.limitMinutes * 60.0F
                anaerobicTimeVal = model.anaerobicMinutes * 60.0F
                vo2maxTimeVal = model.vo2maxMinutes * 60.0F
                weightLossTimeVal = model.fatBurnMinutes * 60.0F
                aerobicTimeVal = model.aerobicMinutes * 60.0F
                // The remainder zone gets whatever the five stored zones leave. For example, 1800
                // minus (5 + 10) * 60 gives 900. It turns negative when the stored minutes exceed
                // sportTime.
                boringTimeVal = totalTime - (model.limitMinutes + model.anaerobicMinutes + model.vo2maxMinutes +
                    model.fatBurnMinutes + model.aerobicMinutes) * 60.0F
            }
            // A zero stored maximum hides the section, but the zone texts and chart below are
            // still filled.
            if (model.maxHeartRate == 0) {
                mBind.p.b.visibility = View.GONE
            }

            mBind.p.e.text = model.maxHeartRate.toString()
            mBind.p.c.text = model.avgHeartRate.toString()

            mBind.p.m.text = AppUtils.formatDuration(heightTimeVal.toInt())
            // Each bar takes the zone time as a fraction of totalTime. For example, 300 of 1800
            // gives about 0.167. A sportTime of 0 makes every fraction 0 / 0, which is NaN.
            mBind.p.g.setPercent(heightTimeVal / totalTime)
            mBind.p.n.text = AppUtils.formatDuration(anaerobicTimeVal.toInt())
            mBind.p.h.setPercent(anaerobicTimeVal / totalTime)
            mBind.p.o.text = AppUtils.formatDuration(vo2maxTimeVal.toInt())
            mBind.p.i.setPercent(vo2maxTimeVal / totalTime)
            mBind.p.p.text = AppUtils.formatDuration(weightLossTimeVal.toInt())
            mBind.p.j.setPercent(weightLossTimeVal / totalTime)
            mBind.p.q.text = AppUtils.formatDuration(aerobicTimeVal.toInt())
            mBind.p.k.setPercent(aerobicTimeVal / totalTime)
            mBind.p.r.text = AppUtils.formatDuration(boringTimeVal.toInt())
            mBind.p.l.setPercent(boringTimeVal / totalTime)
            mBind.p.x.text = " $minuteUnit"
            mBind.p.y.text = " $minuteUnit"
            mBind.p.z.text = " $minuteUnit"
            mBind.p.A.text = " $minuteUnit"
            mBind.p.B.text = " $minuteUnit"
            mBind.p.C.text = " $minuteUnit"

            //-----图表部分------
            val lineColor =
                ContextCompat.getColor(OSportApplication.getContext(), R.color.pick_heart_color)
            val barDataSet = UiHelper.createLineDataSet(heartRateEntries, lineColor, lineColor, 1.0f)
            barDataSet.setDrawFilled(true)
            barDataSet.setDrawCircles(false)
            barDataSet.setFillColor(lineColor)
            barDataSet.setFillAlpha(80)
            barDataSet.mode = com.github.mikephil.charting.data.LineDataSet.Mode.HORIZONTAL_BEZIER
            val xAxis = mBind.p.a.xAxis
            xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
            mBind.p.a.axisRight.isEnabled = false
            mBind.p.a.legend.isEnabled = false
            xAxis.setDrawAxisLine(true)
            xAxis.setDrawGridLines(false)
            xAxis.setLabelCount(6, false)
            xAxis.setAxisMinimum(-0.5f)
            if (getThemeColor()?.globalTextColor != null) {
                val textColor = getThemeColor()?.globalTextColor
                xAxis.textColor = if (textColor != "" && !TextUtils.isEmpty(textColor)) Color.parseColor(textColor)
                else Color.WHITE
                val gridColor = getThemeColor()?.globalTextColor
                xAxis.axisLineColor = if (gridColor != "" && !TextUtils.isEmpty(gridColor)) Color.parseColor(gridColor)
                else Color.WHITE
            }
            xAxis.valueFormatter = ChartValueFormatter(23)
            mBind.p.a.description.isEnabled = false
            val leftYAxis = mBind.p.a.axisLeft
            leftYAxis.setLabelCount(7, false)
            if (getThemeColor()?.globalTextColor != null) {
                val textColor = getThemeColor()?.globalTextColor
                leftYAxis.textColor = if (textColor != "" && !TextUtils.isEmpty(textColor)) Color.parseColor(textColor)
                else Color.WHITE
                val axisColor = getThemeColor()?.globalTextColor
                leftYAxis.gridColor = if (axisColor != "" && !TextUtils.isEmpty(axisColor)) Color.parseColor(axisColor)
                else Color.WHITE
                val gridColor = getThemeColor()?.globalTextColor
                leftYAxis.axisLineColor = if (gridColor != "" && !TextUtils.isEmpty(gridColor)) Color.parseColor(gridColor)
                else Color.WHITE
            }
            // Unlike the other charts, the heart rate y range is fixed at 0 to 199 rather than
            // taken from the data, so readings above 199 run past the top.
            leftYAxis.setAxisMinimum(0f)
            leftYAxis.setAxisMaximum(199f)
            leftYAxis.setDrawAxisLine(false)
            leftYAxis.enableGridDashedLine(5f, 5f, 0f)
            val lineData = com.github.mikephil.charting.data.LineData(barDataSet)
            lineData.notifyDataChanged()
            mBind.p.a.setData(lineData)
            mBind.p.a.invalidate()
            mBind.p.a.animateX(1000)
        } else {
            mBind.p.b.visibility = View.GONE
        }
    }

    fun showCaloriesOrTime(model: SportModel) {
        if (!(model.calories > 0.0F) && !(model.distance > 0.0F)) {
            mBind.O.visibility = View.VISIBLE
            mBind.A.visibility = View.GONE
            mBind.B.visibility = View.GONE
            mBind.D.visibility = View.GONE
            mBind.I.visibility = View.GONE
            mBind.n1.text = AppUtils.formatDuration(model.sportTime.toInt())
        } else {
            // G and D are hidden in this branch as well, so a session with calories or distance
            // loses both sections whenever this method runs.
            mBind.G.visibility = View.GONE
            mBind.D.visibility = View.GONE
            mBind.Z.text = FormatUtils.formatNumber(model.calories, "0.00")
            mBind.l1.text = getString(R.string.caloriesunit)
            mBind.O.visibility = View.GONE
            mBind.I.visibility = View.VISIBLE
        }
        LogUtil.d("\u8f93\u51fasport.calories=" + model.calories + "++" + model.distance)
    }

    /**
     * 步频部分
     */
    fun setStepShow(model: SportModel) {
        // The same step query as setStepPaceLine and setPaceShow, run again here.
        val query2 = DbManager.db.query(SportStepModel::class, "index == \$0", model.index).find()
        LogUtil.d("\u67e5\u8be2\u5230\u7684\u6b65\u6570\u6570\u636e\uff1a$query2")
        if (query2.isNotEmpty()) {
            stepEntries.clear()
            setLapTitleColor(3)
            mBind.m.a.visibility = View.VISIBLE
            //步频=步数/分钟
            var highLimited = 0f
            var stepCount = 0
            var index = 0
            // index is the cumulative duration used as x, and stepCount is the total step count
            // used for the average below.
            for (it in query2) {
                index += it.duration
                stepCount += it.steps
                // Cadence is steps per duration unit, with 0 when the duration is 0. The highest
                // value becomes the fallback maximum.
                val freq = if (it.duration != 0) it.steps.toFloat() / it.duration else 0f
                if (freq > highLimited) {
                    highLimited = freq
                }
                // Cadences of 0.1 or less are left out of the chart unless the cumulative duration
                // is still 0.
                LogUtil.d("\u6b65\u9891\u586b\u5145\u7684\u6570\u636e\uff1a$index   $freq  $stepCount")
                //过滤脏数据
                if (!(freq > 0.1) && index != 0) {
                    continue
                }
                stepEntries.add(Entry(index.toFloat(), freq))
            }
            // The average is total steps over total duration, times 60. For example, 3000 over
            // 1800 gives 100. A total duration of 0 gives NaN or Infinity, whose toInt is 0 or
            // Int.MAX_VALUE.
            val minute = 60f
            //算出平均每秒的步数乘60，算出每分钟的步数
            val reference = stepCount.toFloat() / index * minute
            // A positive stored average takes priority. Null and non-positive values both fall
            // back to the computed value.
            if (model.avgStepFreq != null) {
                if ((model.avgStepFreq ?: 0) > 0) {
                    mBind.m.c.text = model.avgStepFreq.toString()
                } else {
                    mBind.m.c.text = reference.toInt().toString()
                }
            } else {
                mBind.m.c.text = reference.toInt().toString()
            }
            if (model.maxStepFreq != null) {
                if ((model.maxStepFreq ?: 0) > 0) {
                    mBind.m.e.text = model.maxStepFreq.toString()
                } else {
                    // The fallback maximum is the highest cadence times 60. For example, 2.8 gives
                    // 168.
                    mBind.m.e.text = (minute * highLimited).toInt().toString()
                }
            } else {
                mBind.m.e.text = (minute * highLimited).toInt().toString()
            }
            // The section is hidden when no stored maximum exists and no record produced a
            // positive cadence.
            if ((model.maxStepFreq == null || model.maxStepFreq == 0) && highLimited == 0f) {
                mBind.m.a.visibility = View.GONE
            }
            if (stepEntries.isNotEmpty()) {
                val lineColor =
                    ContextCompat.getColor(OSportApplication.getContext(), R.color.colorSportWalk)
                val barDataSet = UiHelper.createLineDataSet(stepEntries, lineColor, lineColor, 1.0f)
                barDataSet.setDrawFilled(true)
                barDataSet.setDrawCircles(false)
                barDataSet.setFillColor(lineColor)
                barDataSet.setFillAlpha(80)
                barDataSet.mode = com.github.mikephil.charting.data.LineDataSet.Mode.HORIZONTAL_BEZIER
                val xAxis = mBind.m.b.xAxis
                xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
                mBind.m.b.axisRight.isEnabled = false
                mBind.m.b.legend.isEnabled = false
                xAxis.setDrawAxisLine(true)
                xAxis.setDrawGridLines(false)
                xAxis.setLabelCount(6, true)
                xAxis.setAxisMinimum(-0.5f)
                if (getThemeColor()?.globalTextColor != null) {
                    val textColor = getThemeColor()?.globalTextColor
                    xAxis.textColor = if (textColor != "" && !TextUtils.isEmpty(textColor)) Color.parseColor(textColor)
                    else Color.WHITE
                    val gridColor = getThemeColor()?.globalTextColor
                    xAxis.axisLineColor = if (gridColor != "" && !TextUtils.isEmpty(gridColor)) Color.parseColor(gridColor)
                    else Color.WHITE
                }
                xAxis.valueFormatter = ChartValueFormatter(21)
                mBind.m.b.description.isEnabled = false
                val leftYAxis = mBind.m.b.axisLeft
                leftYAxis.setLabelCount(6, false)
                // The y axis spans exactly the lowest to highest plotted cadence. The !! is backed
                // by the non-empty check above.
                val maxVal = stepEntries.maxByOrNull { it.y }
                val minVal = stepEntries.minByOrNull { it.y }
                leftYAxis.setAxisMinimum(minVal!!.y)
                leftYAxis.setAxisMaximum(maxVal!!.y)
                if (getThemeColor()?.globalTextColor != null) {
                    val textColor = getThemeColor()?.globalTextColor
                    leftYAxis.textColor = if (textColor != "" && !TextUtils.isEmpty(textColor)) Color.parseColor(textColor)
                    else Color.WHITE
                    val axisColor = getThemeColor()?.globalTextColor
                    leftYAxis.gridColor = if (axisColor != "" && !TextUtils.isEmpty(axisColor)) Color.parseColor(axisColor)
                    else Color.WHITE
                    val gridColor = getThemeColor()?.globalTextColor
                    leftYAxis.axisLineColor = if (gridColor != "" && !TextUtils.isEmpty(gridColor)) Color.parseColor(gridColor)
                    else Color.WHITE
                }
                leftYAxis.setDrawAxisLine(false)
                leftYAxis.enableGridDashedLine(5f, 5f, 0f)
                leftYAxis.valueFormatter = ChartValueFormatter(22)
                barDataSet.fillFormatter = ChartFillFormatter(leftYAxis, 9)
                val lineData = com.github.mikephil.charting.data.LineData(barDataSet)
                lineData.notifyDataChanged()
                mBind.m.b.setData(lineData)
                mBind.m.b.invalidate()
                mBind.m.b.animateX(1000)
            }
        } else {
            mBind.m.a.visibility = View.GONE
        }
    }

    /**
     * 步长部分
     */
    fun setPaceShow(model: SportModel) {
        // Runs the step query again, this time to derive stride length for the section at u.
        val query2 = DbManager.db.query(SportStepModel::class, "index == \$0", model.index).find()
        LogUtil.d("\u67e5\u8be2\u5230\u7684\u6b65\u6570\u6570\u636e\uff1a$query2")
        if (query2.isNotEmpty()) {
            strideEntries.clear()
            setLapTitleColor(7)
            mBind.u.a.visibility = View.VISIBLE
            var lastStride = 0f
            var highLimited = 0f
            var strideCount = 0
            var index = 0
            for (stepModel in query2) {
                index += stepModel.duration
                // Stride is the record's distance divided by its steps, with 0 when there are no
                // steps. For example, 150 over 200 gives 0.75, which becomes 75 after the * 100
                // below.
                val freq = if (stepModel.steps != 0) {
                    stepModel.distance.toFloat() / stepModel.steps
                } else {
                    0f
                }
                if (freq > highLimited) {
                    highLimited = freq
                }
                if (freq > 0f) {
                    // strideCount counts the positive strides and lastStride sums them, so
                    // reference below is their average times 100. With no positive stride it is
                    // 0f / 0, which is NaN and turns into 0 through toInt.
                    strideCount++
                    lastStride += freq
                }
                LogUtil.d("\u6b65\u9891\u586b\u5145\u7684\u6570\u636e\uff1a$index   $freq")
                // Stride values of 0.1 or less stay off the chart unless the cumulative duration
                // is still 0.
                if (!(freq > 0.1) && index != 0) {
                    continue
                }
                strideEntries.add(Entry(index.toFloat(), freq))
            }
            val oneHundred = 100f
            val reference = lastStride / strideCount * oneHundred
            // Metric units give the average as an Int. Imperial units give a feet-and-inches
            // String from strideText.
            val minRef: Any = if (SharedPreferencesUtils.readInt("CURR_UNIT", 0) == 0) {
                reference.toInt()
            } else {
                strideText(reference)
            }
            // A positive stored average stride is formatted through strideText and takes priority
            // over the computed value.
            if (model.avgStride > 0) {
                mBind.u.c.text = strideText(model.avgStride.toFloat())
            } else {
                mBind.u.c.text = minRef.toString()
            }
            // The maximum stride is the highest value times 100, truncated. For example, 0.82
            // gives 82.
            val maxStride = (highLimited * oneHundred).toInt()
            mBind.u.h.text = if (SharedPreferencesUtils.readInt("CURR_UNIT", 0) == 0) "cm" else getString(R.string.ftin)
            mBind.u.e.text = strideText(maxStride.toFloat())
            // In the imperial case minRef is a String, which never equals the Int values here, so
            // only metric units can hide the section by this rule.
            if (model.avgStride == 0 && minRef == 0 || minRef == maxStride) {
                mBind.u.a.visibility = View.GONE
            }
            if (strideEntries.isNotEmpty()) {
                val lineColor =
                    ContextCompat.getColor(OSportApplication.getContext(), R.color.colorLgreen)
                val barDataSet = UiHelper.createLineDataSet(strideEntries, lineColor, lineColor, 1.0f)
                barDataSet.setDrawFilled(true)
                barDataSet.setDrawCircles(false)
                barDataSet.setFillColor(lineColor)
                barDataSet.setFillAlpha(80)
                barDataSet.mode = com.github.mikephil.charting.data.LineDataSet.Mode.HORIZONTAL_BEZIER
                val xAxis = mBind.u.b.xAxis
                xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
                mBind.u.b.axisRight.isEnabled = false
                mBind.u.b.legend.isEnabled = false
                xAxis.setDrawAxisLine(true)
                xAxis.setDrawGridLines(false)
                xAxis.setLabelCount(6, true)
                xAxis.setAxisMinimum(-0.5f)
                if (getThemeColor()?.globalTextColor != null) {
                    val textColor = getThemeColor()?.globalTextColor
                    xAxis.textColor = if (textColor != "" && !TextUtils.isEmpty(textColor)) Color.parseColor(textColor)
                    else Color.WHITE
                    val gridColor = getThemeColor()?.globalTextColor
                    xAxis.axisLineColor = if (gridColor != "" && !TextUtils.isEmpty(gridColor)) Color.parseColor(gridColor)
                    else Color.WHITE
                }
                xAxis.valueFormatter = ChartValueFormatter(25)
                mBind.u.b.description.isEnabled = false
                val leftYAxis = mBind.u.b.axisLeft
                leftYAxis.setLabelCount(6, false)
                val maxVal = strideEntries.maxByOrNull { it.y }
                val minVal = strideEntries.minByOrNull { it.y }
                leftYAxis.setAxisMinimum(minVal!!.y)
                leftYAxis.setAxisMaximum(maxVal!!.y)
                if (getThemeColor()?.globalTextColor != null) {
                    val textColor = getThemeColor()?.globalTextColor
                    leftYAxis.textColor = if (textColor != "" && !TextUtils.isEmpty(textColor)) Color.parseColor(textColor)
                    else Color.WHITE
                    val axisColor = getThemeColor()?.globalTextColor
                    leftYAxis.gridColor = if (axisColor != "" && !TextUtils.isEmpty(axisColor)) Color.parseColor(axisColor)
                    else Color.WHITE
                    val gridColor = getThemeColor()?.globalTextColor
                    leftYAxis.axisLineColor = if (gridColor != "" && !TextUtils.isEmpty(gridColor)) Color.parseColor(gridColor)
                    else Color.WHITE
                }
                leftYAxis.setDrawAxisLine(false)
                leftYAxis.enableGridDashedLine(5f, 5f, 0f)
                leftYAxis.valueFormatter = ChartValueFormatter(26)
                barDataSet.fillFormatter = ChartFillFormatter(leftYAxis, 10)
                val lineData = com.github.mikephil.charting.data.LineData(barDataSet)
                lineData.notifyDataChanged()
                mBind.u.b.setData(lineData)
                mBind.u.b.invalidate()
                mBind.u.b.animateX(1000)
            }
        } else {
            mBind.u.a.visibility = View.GONE
        }
    }

    /**
     * Metric shows truncated centimetres. Imperial shows feet from cm / 30.48 and the remaining
     * inches from the remainder / 2.54, both truncated. For example, 75 gives 2 feet and 14.04 /
     * 2.54 = 5 inches, so 2'5".
     */
    private fun strideText(cm: Float): String =
        if (SharedPreferencesUtils.readInt("CURR_UNIT", 0) == 0) cm.toInt().toString()
        else "${(cm / 30.48f).toInt()}'${(cm % 30.48f / 2.54f).toInt()}\""

    /**
     * 血氧、最大摄氧量与负荷部分
     */
    fun setOxygenLevelShow(model: SportModel) {
        // Either a positive average or a positive minimum opens the oxygen section.
        val avgOxygen = model.avgOxygen
        val minOxygen = model.minOxygen
        if (avgOxygen > 0 || minOxygen > 0) {
            setLapTitleColor(9)
            // The section has one level row: it shows the average's level, the lowest's only for a
            // record without an average.
            FormatUtils.setOxygenLevel(mBind.V, avgOxygen, mBind.x)
            if (avgOxygen <= 0) FormatUtils.setOxygenLevel(mBind.V, minOxygen, mBind.x)
            mBind.k.visibility = View.VISIBLE
            // Both readings are divided by 10 and shown with one decimal. For example, 975 shows
            // 97.5.
            mBind.U.text = FormatUtils.formatNumber(model.avgOxygen / 10.0F, "0.0").toString()
            mBind.W.text = FormatUtils.formatNumber(model.minOxygen / 10.0F, "0.0").toString()
        }
        val vo2Max = model.vo2Max
        val level = model.vo2MaxLevel
        // The VO2 max section appears only for a positive value.
        if (vo2Max > 0) {
            setLapTitleColor(10)
            mBind.w.visibility = View.VISIBLE
            val levelView = mBind.t1
            val progressBar = mBind.y
            val descView = mBind.u1
            val levelRes: Int
            val progress: Int
            // Levels 1 to 6 map to progress 7, 21, 35, 49, 63 and 77, steps of 14. Levels 0 and 4
            // both use the normal text, at progress 0 and 49. Any other level, negative ones
            // included, gets the outstanding text at 91.
            when (level) {
                0 -> {
                    levelRes = R.string.single_measurement_level_normal
                    progress = 0
                }
                1 -> {
                    levelRes = R.string.sport_vo2_max_verypoor
                    progress = 7
                }
                2 -> {
                    levelRes = R.string.sport_vo2_max_poor
                    progress = 21
                }
                3 -> {
                    levelRes = R.string.sport_vo2_max_fair
                    progress = 35
                }
                4 -> {
                    levelRes = R.string.single_measurement_level_normal
                    progress = 49
                }
                5 -> {
                    levelRes = R.string.sport_vo2_max_good
                    progress = 63
                }
                6 -> {
                    levelRes = R.string.sport_vo2_max_excellent
                    progress = 77
                }
                else -> {
                    levelRes = R.string.sport_vo2_max_outstanding
                    progress = 91
                }
            }
            // The description takes the same level text in place of %s.
            levelView?.text = OSportApplication.getContext().getString(levelRes)
            descView?.text = OSportApplication.getContext().getString(R.string.sport_vo2_max_desc)
                .replace("%s", OSportApplication.getContext().resources.getString(levelRes))
            progressBar?.setCurrX(progress)
            mBind.s1.text = model.vo2Max.toString()
        }
        val trainingLoad = model.trainingLoad
        if (trainingLoad > 0) {
            setLapTitleColor(11)
            mBind.r.visibility = View.VISIBLE
            // The load bar shows the load as a fraction of 3. For example, 1 gives about 0.33.
            mBind.b.setPercent(model.trainingLoad / 3.0F)
            mBind.M0.text = model.trainingLoad.toString()
            mBind.L0.text =
                OSportApplication.getContext().getString(R.string.sport_vo2_max_outstanding) + trainingLoad
        }
        // The evaluation header is shown when any of the three sections above became visible, and
        // it is coloured as type 8.
        if (mBind.k.visibility == View.VISIBLE
            || mBind.w.visibility == View.VISIBLE
            || mBind.r.visibility == View.VISIBLE
        ) {
            setLapTitleColor(8)
            mBind.Q.visibility = View.VISIBLE
            val url = AppUtils.getUrl("sportsevaluation")
            // The link button is hidden when AppUtils returns an empty URL for "sportsevaluation".
            // It gets a listener either way.
            mBind.i.visibility = if (url == "") View.GONE else View.VISIBLE
            mBind.i.setOnClickListener(com.google.android.material.snackbar.SharedClickListener(7, this, url))
        }
    }

    /** Colours the titles of a chart section (the pace chart updater's name for setLapTitleColor). */
    fun showChartSection(type: Int) = setLapTitleColor(type)

    /**
     * Colours one section's texts with the theme's globalTextColor, or white when that value is
     * empty. It does nothing when the theme has no globalTextColor. The callers use 1 for heart
     * rate, 2 for pace, 3 for step cadence, 4 for altitude, 5 for laps, 6 for triathlon, 7 for
     * stride, 8 for the evaluation header, 9 for oxygen, 10 for VO2 max and 11 for load.
     */
    fun setLapTitleColor(type: Int) {
        if (getThemeColor()?.globalTextColor != null) {
            val textColorValue = getThemeColor()?.globalTextColor
            val textColor = if (textColorValue != "" && !TextUtils.isEmpty(textColorValue)) {
                Color.parseColor(textColorValue)
            } else {
                Color.WHITE
            }
            val subColorValue = getThemeColor()?.globalSubTextColor
            if (subColorValue != "" && !TextUtils.isEmpty(subColorValue)) {
                Color.parseColor(subColorValue)
            }
            // A type outside 1 to 11 changes nothing.
            when (type) {
                1 -> {
                    mBind.p.m.setTextColor(textColor)
                    mBind.p.n.setTextColor(textColor)
                    mBind.p.o.setTextColor(textColor)
                    mBind.p.p.setTextColor(textColor)
                    mBind.p.q.setTextColor(textColor)
                    mBind.p.r.setTextColor(textColor)
                    mBind.p.x.setTextColor(textColor)
                    mBind.p.y.setTextColor(textColor)
                    mBind.p.z.setTextColor(textColor)
                    mBind.p.A.setTextColor(textColor)
                    mBind.p.B.setTextColor(textColor)
                    mBind.p.C.setTextColor(textColor)
                    mBind.p.F.setTextColor(textColor)
                    mBind.p.D.setTextColor(textColor)
                    mBind.p.v.setTextColor(textColor)
                    mBind.p.s.setTextColor(textColor)
                    mBind.p.t.setTextColor(textColor)
                    mBind.p.w.setTextColor(textColor)
                    mBind.p.u.setTextColor(textColor)
                    mBind.p.e.setTextColor(textColor)
                    mBind.p.f.setTextColor(textColor)
                    mBind.p.c.setTextColor(textColor)
                    mBind.p.d.setTextColor(textColor)
                    mBind.p.E.setTextColor(textColor)
                }
                2 -> {
                    mBind.n.i.setTextColor(textColor)
                    mBind.n.d.setTextColor(textColor)
                    mBind.n.e.setTextColor(textColor)
                    mBind.n.f.setTextColor(textColor)
                    mBind.n.g.setTextColor(textColor)
                    mBind.n.l.setTextColor(textColor)
                    mBind.n.k.setTextColor(textColor)
                    mBind.n.h.setTextColor(textColor)
                }
                3 -> {
                    mBind.m.c.setTextColor(textColor)
                    mBind.m.d.setTextColor(textColor)
                    mBind.m.e.setTextColor(textColor)
                    mBind.m.f.setTextColor(textColor)
                    mBind.m.g.setTextColor(textColor)
                }
                4 -> {
                    mBind.l.g.setTextColor(textColor)
                    mBind.l.h.setTextColor(textColor)
                    mBind.l.e.setTextColor(textColor)
                    mBind.l.f.setTextColor(textColor)
                    mBind.l.c.setTextColor(textColor)
                    mBind.l.d.setTextColor(textColor)
                }
                5 -> {
                    mBind.q.g.setTextColor(textColor)
                    mBind.q.g.setTextColor(textColor)
                    mBind.q.d.setTextColor(textColor)
                    mBind.q.c.setTextColor(textColor)
                    mBind.q.d.setTextColor(textColor)
                    mBind.q.e.setTextColor(textColor)
                    mBind.q.f.setTextColor(textColor)
                }
                6 -> {
                    mBind.v.m.setTextColor(textColor)
                    mBind.v.h.setTextColor(textColor)
                    mBind.v.i.setTextColor(textColor)
                    mBind.v.j.setTextColor(textColor)
                    mBind.v.e.setTextColor(textColor)
                    mBind.v.f.setTextColor(textColor)
                    mBind.v.l.setTextColor(textColor)
                    mBind.v.g.setTextColor(textColor)
                    mBind.v.n.setTextColor(textColor)
                    mBind.v.k.setTextColor(textColor)
                }
                7 -> {
                    mBind.u.g.setTextColor(textColor)
                    mBind.u.c.setTextColor(textColor)
                    mBind.u.d.setTextColor(textColor)
                    mBind.u.e.setTextColor(textColor)
                    mBind.u.f.setTextColor(textColor)
                }
                8 -> {
                    mBind.Y0.setTextColor(textColor)
                }
                9 -> {
                    mBind.P0.setTextColor(textColor)
                    mBind.U.setTextColor(textColor)
                    mBind.V.setTextColor(textColor)
                    mBind.O0.setTextColor(textColor)
                    mBind.R0.setTextColor(textColor)
                    mBind.W.setTextColor(textColor)
                    mBind.X.setTextColor(textColor)
                    mBind.Q0.setTextColor(textColor)
                }
                10 -> {
                    mBind.i1.setTextColor(textColor)
                    mBind.s1.setTextColor(textColor)
                    mBind.t1.setTextColor(textColor)
                    mBind.u1.setTextColor(textColor)
                }
                11 -> {
                    mBind.f1.setTextColor(textColor)
                    mBind.M0.setTextColor(textColor)
                    mBind.N0.setTextColor(textColor)
                    mBind.L0.setTextColor(textColor)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Sticky delivery means an event posted before this activity registers in initView still
     * reaches it. POSTING runs the handler, including its database queries, on the poster's
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(eventBean: EventBean) {
        val type = eventBean.type
        val data = eventBean.data
        // The data is cast to SportModel, so any other payload throws ClassCastException. The GPS
        // query must finish before showSportDetail, which reads gpsList.
        if (type == "SPORT_DATE") {
            sportModel = data as SportModel
            LogUtil.d("\u663e\u793a\u8fd0\u52a8\u62a5\u8868  $sportModel")
            val model = sportModel
            if (model != null) {
                val index = model.index
                LogUtil.d("queryGpsById==$index")
                gpsList = DbManager.db.query(GpsModel::class, "gpsIndex == \$0", index).find()
                showSportDetail(model)
            }
            // For SPORT_DATE the activity unregisters even when the model is null. This stops
            // delivery of every event type, the share results included.
            unregisterEventBus(this)
        } else if (type == "SPORT_GPS_DATE") {
            // The GPS variant hides z and shows T before loading, and it unregisters only when a
            // model was present.
            mBind.z.visibility = View.GONE
            mBind.T.visibility = View.VISIBLE
            sportModel = data as SportModel
            LogUtil.d("\u663e\u793a\u8fd0\u52a8\u62a5\u8868  $sportModel")
            val model = sportModel
            if (model != null) {
                val index = model.index
                LogUtil.d("queryGpsById==$index")
                gpsList = DbManager.db.query(GpsModel::class, "gpsIndex == \$0", index).find()
                showSportDetail(model)
                unregisterEventBus(this)
            }
            // The listener is attached even when the model is null.
            mBind.T.setOnClickListener(SportDetailsClickListener(this, 0))
        } else if (type == "STRAVA_SHARE_FAILED") {
            // A failure alert appears only after this screen asked for a share and only when the
            // Int index in the event matches the current session.
            if (shareRequested) {
                val sportIndex = data as Int
                val model = sportModel
                if (model != null && sportIndex == model.index) {
                    showAlert(
                        OSportApplication.getContext().getString(R.string.sport_strava_share_fail),
                        false, R.drawable.icon_fail, true
                    )
                }
            }
        } else if (type == "STRAVA_SHARE_SUCCESS" && shareRequested) {
            // A matching success shows an alert and posts a sticky UPDATE_TYPE_SPORT event stamped
            // with the current Date.
            val sportIndex = data as Int
            val model = sportModel
            if (model != null && sportIndex == model.index) {
                showAlert(
                    getString(R.string.sport_strava_share_succeed),
                    false, R.drawable.icon_success, true
                )
                app.callbacks.EventBus.getDefault().postSticky(EventBean("UPDATE_TYPE_SPORT", Date()))
            }
        }
    }

    override fun initInfo() {

    }

    /**
     * Registers for events before any view setup, so a sticky sport event may be handled while the
     * rest of this method has not yet run.
     */
    override fun initView() {
        registerEventBus(this)
        // Stored format choices 0 to 2 reorder year, month and day. The default 3, and any other
        // value, gives day-month-year.
        val timeFormat = SharedPreferencesUtils.readInt("time_format", 3)
        dateFormat =
            when (timeFormat) {
                0 -> "yyyy-MM-dd HH:mm"
                1 -> "yyyy-dd-MM HH:mm"
                2 -> "MM-dd-yyyy HH:mm"
                else -> "dd-MM-yyyy HH:mm"
            }

        // Either the ring or the screenless bracelet preference marks a ring device, which keeps
        // GPS pace in setStepPaceLine.
        isRingDevice = SharedPreferencesUtils.readBoolean("device_ring", false)
            || SharedPreferencesUtils.readBoolean("device_screenless_bracelet", false)

        mBind.c.setColorFilter(
            ContextCompat.getColor(
                OSportApplication.getContext(),
                R.color.toolbarIconColor
            )
        )
        mBind.c.setOnClickListener(SportDetailsClickListener(this, 1))
        // A disabled share feature only hides j. Its colour filter and listener are still set
        // below.
        if (!AppUtils.isShareEnabled()) {
            mBind.j.visibility = View.GONE
        }
        mBind.j.setColorFilter(
            ContextCompat.getColor(
                OSportApplication.getContext(),
                R.color.toolbarIconColor
            )
        )
        mBind.j.setOnClickListener(SportDetailsClickListener(this, 2))
        val formatUtils = AppUtils.formatUtils
        // One app package always gets the single overview title. Other packages get the chart
        // title only when trackPoints has entries.
        if (formatUtils.getAppPackage(OSportApplication.getContext()) == "com.dradanor.gojiactive") {
            mBind.z.setTitles(R.string.overview)
        } else if (trackPoints.isNotEmpty()) {
            mBind.z.setTitles(R.string.overview, R.string.chart)
        } else {
            mBind.z.setTitles(R.string.overview)
        }
        setupTabs()
        mBind.G0.text = OSportApplication.getContext().getString(R.string.today_avg) + " " +
            OSportApplication.getContext().getString(R.string.manage_hr)
        mBind.g.setOnClickListener(SportDetailsClickListener(this, 3))
        mBind.e.setOnClickListener(SportDetailsClickListener(this, 4))
        // Theme colours apply only when the theme defines globalTextColor. parseColorOrDefault
        // turns each stored string into a colour.
        if (getThemeColor()?.globalTextColor != null) {
            mBind.h1.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.navTextColor))
            mBind.g.setColorFilter(FormatUtils.parseColorOrDefault(getThemeColor()?.navImageColor))
            mBind.j.setColorFilter(FormatUtils.parseColorOrDefault(getThemeColor()?.navImageColor))
            mBind.z.setInactiveColor(FormatUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.Z.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
            mBind.r1.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))

            // Exactly two background colours give a left-to-right GradientDrawable on t. Any other
            // count uses only the first colour.
            val backGroundColorLists = getBackGroundColorLists()
            if (backGroundColorLists != null && backGroundColorLists.size == 2) {
                val colors = intArrayOf(
                    FormatUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0)),
                    FormatUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1))
                )
                //创建GradientDrawable对象
                val g = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                //设置背景
                mBind.t.background = g
            } else {
                mBind.t.setBackgroundColor(
                    FormatUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0))
                )
            }

            // P takes the theme's cell background unless the tab bar select colour is "white".
            if (getThemeColor()?.tabbarSelectColor != "white") {
                mBind.P.setBackgroundColor(FormatUtils.parseColorOrDefault(getThemeColor()?.homeCellBackColor))
                if (isBlackTheme && !isNightMode) {
                    mBind.P.setBackgroundColor(FormatUtils.parseColorOrDefault(getThemeColor()?.homeCellBackColor))
                }
            }
        }
        // The navigation image colour is applied to c and g unless the tab bar select colour is
        // "white". An empty value falls back to white.
        if (getThemeColor()?.navImageColor != "") {
            if (getThemeColor()?.tabbarSelectColor != "white") {
                val backColor = getThemeColor()?.navImageColor
                mBind.c.setColorFilter(
                    if (backColor != "" && !TextUtils.isEmpty(backColor)) Color.parseColor(backColor)
                    else Color.WHITE
                )
                val shareColor = getThemeColor()?.navImageColor
                mBind.g.setColorFilter(
                    if (shareColor != "" && !TextUtils.isEmpty(shareColor)) Color.parseColor(shareColor)
                    else Color.WHITE
                )
            }
            // For one package with a white tab bar selection, g is forced to white.
            if (packageName == "com.dradanor.crivitwatch") {
                if (getThemeColor()?.tabbarSelectColor == "white") {
                    mBind.g.setColorFilter(
                        ContextCompat.getColor(OSportApplication.getContext(), AgentWebR.color.white)
                    )
                }
            }
        }
        val appPackage = formatUtils.getAppPackage(OSportApplication.getContext())
        // Two app package names force the icons j and g and the title h1 to white, overriding the
        // theme colours set above.
        if (appPackage == "com.dradanor.fitness4kids" || appPackage == "com.abyxfit.abyxfitkiddo") {
            mBind.j.setColorFilter(
                ContextCompat.getColor(
                    OSportApplication.getContext(),
                    AgentWebR.color.white
                )
            )
            mBind.g.setColorFilter(
                ContextCompat.getColor(
                    OSportApplication.getContext(),
                    AgentWebR.color.white
                )
            )
            mBind.h1.setTextColor(
                ContextCompat.getColor(
                    OSportApplication.getContext(),
                    AgentWebR.color.white
                )
            )
        }
        // D stays hidden for devices without a heart sensor, whatever showSportDetail decides for
        // it.
        if (!hasHeartSensor) {
            mBind.D.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The full refresh runs until the map load starts. Later resumes only set the stored map
        // on TelephonyUtils again.
        if (shouldRefresh) {
            if (getThemeColor()?.globalTextColor != null) {
                val textColorValue = getThemeColor()?.globalTextColor
                val textColor = if (textColorValue != "" && !TextUtils.isEmpty(textColorValue)) {
                    Color.parseColor(textColorValue)
                } else {
                    Color.WHITE
                }
                val subColorValue = getThemeColor()?.globalSubTextColor
                val subTextColor = if (subColorValue != "" && !TextUtils.isEmpty(subColorValue)) {
                    Color.parseColor(subColorValue)
                } else {
                    Color.WHITE
                }
                mBind.Z0.setTextColor(textColor)
                mBind.X0.setTextColor(textColor)
                mBind.W0.setTextColor(textColor)
                mBind.K0.setTextColor(textColor)
                mBind.V0.setTextColor(textColor)
                mBind.q1.setTextColor(textColor)
                mBind.H0.setTextColor(textColor)
                mBind.T0.setTextColor(textColor)
                mBind.j1.setTextColor(textColor)
                mBind.G0.setTextColor(subTextColor)
                mBind.o1.setTextColor(subTextColor)
                mBind.J0.setTextColor(subTextColor)
                mBind.U0.setTextColor(subTextColor)
                mBind.p1.setTextColor(subTextColor)
                mBind.g1.setTextColor(subTextColor)
                mBind.l1.setTextColor(subTextColor)
                mBind.S0.setTextColor(textColor)
                mBind.a1.setTextColor(textColor)
                mBind.b1.setTextColor(textColor)
                mBind.L.setTextColor(textColor)
                mBind.h.setTextColor(textColor)
                mBind.n1.setTextColor(textColor)
                mBind.Y.setTextColor(textColor)
                mBind.k1.setTextColor(subTextColor)
                mBind.m1.setTextColor(subTextColor)
            }
            // The name replaces the one set in showSportDetail only when it is not empty.
            val userName = userInfo.name
            if (userName != "") {
                mBind.r1.text = userName
            }

            // Outside the two children's packages, the avatar URL is loaded into S whenever it is
            // not empty.
            val appPackage = AppUtils.formatUtils.getAppPackage(OSportApplication.getContext())
            if (appPackage != "com.dradanor.fitness4kids" && appPackage != "com.abyxfit.abyxfitkiddo") {
                mBind.S.bringToFront()
                val avatar: String = userInfo.avatar
                if (avatar != "") {
                    Glide.with(this).load(avatar).into(mBind.S)
                }
            } else {
                // 预设头像
                when (SharedPreferencesUtils.readString("avatar_selection", "12")) {
                    "0" -> {
                        // The selection string n, from 0 to 11, picks portrait preset n + 1. The
                        // stored default "12" and any other value fall through to the else branch.
                        mBind.f.setBackgroundResource(R.drawable.portrait_preset01)
                        mBind.f.visibility = View.VISIBLE
                        mBind.S.visibility = View.GONE
                    }

                    "1" -> {
                        mBind.f.setBackgroundResource(R.drawable.portrait_preset02)
                        mBind.f.visibility = View.VISIBLE
                        mBind.S.visibility = View.GONE
                    }

                    "2" -> {
                        mBind.f.setBackgroundResource(R.drawable.portrait_preset03)
                        mBind.f.visibility = View.VISIBLE
                        mBind.S.visibility = View.GONE
                    }

                    "3" -> {
                        mBind.f.setBackgroundResource(R.drawable.portrait_preset04)
                        mBind.f.visibility = View.VISIBLE
                        mBind.S.visibility = View.GONE
                    }

                    "4" -> {
                        mBind.f.setBackgroundResource(R.drawable.portrait_preset05)
                        mBind.f.visibility = View.VISIBLE
                        mBind.S.visibility = View.GONE
                    }

                    "5" -> {
                        mBind.f.setBackgroundResource(R.drawable.portrait_preset06)
                        mBind.f.visibility = View.VISIBLE
                        mBind.S.visibility = View.GONE
                    }

                    "6" -> {
                        mBind.f.setBackgroundResource(R.drawable.portrait_preset07)
                        mBind.f.visibility = View.VISIBLE
                        mBind.S.visibility = View.GONE
                    }

                    "7" -> {
                        mBind.f.setBackgroundResource(R.drawable.portrait_preset08)
                        mBind.f.visibility = View.VISIBLE
                        mBind.S.visibility = View.GONE
                    }

                    "8" -> {
                        mBind.f.setBackgroundResource(R.drawable.portrait_preset09)
                        mBind.f.visibility = View.VISIBLE
                        mBind.S.visibility = View.GONE
                    }

                    "9" -> {
                        mBind.f.setBackgroundResource(R.drawable.portrait_preset10)
                        mBind.f.visibility = View.VISIBLE
                        mBind.S.visibility = View.GONE
                    }

                    "10" -> {
                        mBind.f.setBackgroundResource(R.drawable.portrait_preset11)
                        mBind.f.visibility = View.VISIBLE
                        mBind.S.visibility = View.GONE
                    }

                    "11" -> {
                        mBind.f.setBackgroundResource(R.drawable.portrait_preset12)
                        mBind.f.visibility = View.VISIBLE
                        mBind.S.visibility = View.GONE
                    }

                    else -> {
                        // Without a path, or with the name_path preference off, the else branch
                        // falls back to the first preset portrait.
                        val patriarchBean: PatriarchBean? = PatriarchBean().queryFirst(androidx.work.impl.utils.SharedFunction(12))
                        mBind.f.visibility = View.GONE
                        mBind.S.visibility = View.VISIBLE
                        val filePath = patriarchBean?.iconPath
                        if (filePath != null && SharedPreferencesUtils.readBoolean("name_path", false)) {
                            val context = OSportApplication.getContext()
                            Glide.with(context).load(filePath).into(mBind.S)
                        } else {
                            mBind.f.visibility = View.VISIBLE
                            mBind.S.visibility = View.GONE
                            mBind.f.setBackgroundResource(R.drawable.portrait_preset01)
                        }
                    }
                }
            }
            // The scroll view is attached on every full refresh.
            mBind.a.setScrollView(mBind.R)
            // The map is requested only when F is visible, meaning showSportDetail found GPS
            // points before this resume. shouldRefresh is cleared inside the Main coroutine, just
            // before loadMap runs.
            if (mBind.F.visibility == View.VISIBLE) {
                lifecycleScope.launch(Dispatchers.Main) {
                    shouldRefresh = false
                    TelephonyUtils.getInstance().loadMap(this@SportDetailsActivity, R.id.rl_map)
                }
            }
        } else if (huaweiMap != null) {
            // On later resumes the map this activity already holds is set on the shared
            // TelephonyUtils again. This map is checked before the Google map.
            TelephonyUtils.getInstance().setMap(huaweiMap!!)
        } else if (presenter != null) {
            // Reached only when no Huawei map is held.
            TelephonyUtils.getInstance().setMap(presenter!!)
        }
    }

    override fun onClick(v: View) {

    }

    /**
     * Only request code 10 with RESULT_OK and share_type 2 starts the share. Other results leave
     * shareRequested unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 10 && data != null && data.getIntExtra("share_type", 0) == 2) {
            shareRequested = true
            val model = sportModel
            if (model != null) {
                // The work runs in this activity's MainScope on Dispatchers.IO. onDestroy's
                // cancel() cancels it if it is still running.
                launch(Dispatchers.IO) { createStravaXmlCoroutine(model) }
            }
        }
    }

    /**
     * The map fragment is removed before the stored map and TelephonyUtils are cleared. cancel()
     * then ends the MainScope coroutines, while lifecycleScope jobs are cancelled by the lifecycle
     * itself.
     */
    override fun onDestroy() {
        super.onDestroy()
        val fragmentManager = supportFragmentManager
        val fragment = fragmentManager.findFragmentById(R.id.rl_map)
        // The map fragment is removed only when it is visible. TelephonyUtils is cleared either
        // way.
        if (fragment != null && fragment.isVisible) {
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(fragment)
            transaction.commit()
        }
        // Only the Google map held in presenter is cleared here. The Huawei map is left to the
        // TelephonyUtils clear call.
        presenter?.clear()
        TelephonyUtils.getInstance().clear()
        cancel()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
