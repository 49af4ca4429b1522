/*
 * Shows the details of one recorded sport session: summary figures, heart-rate zones, cadence,
 * stride, altitude, laps, a triathlon breakdown, and a map plus pace or speed chart when GPS
 * points exist. A sticky event delivers the SportModel to onGetEvent, which queries its GPS points
 * and calls bindSportData; that method fills the summary and then each section from Realm queries
 * keyed by the sport's index. onResume loads the map fragment, and either onMapReady clears
 * gpsPaceEntries and launches coroutine work when a sport and GPS points are present.
 * buildChartData turns GPS points, or step records when present, into pace or speed entries and
 * hands them to loadSportPaceChart on the main thread. The entry lists and accumulatedDistance are
 * instance state shared by these steps, and onDestroy removes the map fragment, clears the shared
 * TelephonyUtils state and cancels the coroutine scope.
 */
package com.dradanor.orunningplus.function.details.ixbeBexDetails

import com.dradanor.orunningplus.view.setViewCountInRow
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import chart.ChartAxisFormatter
import com.bumptech.glide.Glide
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.just.agentweb.R
import com.dradanor.db.model.DeviceInfoModel
import com.dradanor.db.model.GpsModel
import com.dradanor.db.model.SportAltitudeModel
import com.dradanor.db.model.SportHrModel
import com.dradanor.db.model.SportModel
import com.dradanor.db.model.SportOneLapModel
import com.dradanor.db.model.SportStepModel
import com.dradanor.db.model.SportTriathlonModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.SportOneLapData
import com.dradanor.orunningplus.databinding.ActivitySportLimitDetailsBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.manager.DeviceManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ResUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.SportTypeNames
import com.dradanor.orunningplus.utils.TimeFormatUtils
import constants.IntentKeys
import constants.SportTypeGroups
import database.RealmManager
import event.EventMessage
import com.dradanor.orunningplus.utils.DateFormatUtils
import app.reminder.ViewHelper
import mapapi.MapHandle
import mapapi.MapReadyListener
import app.device.TelephonyUtils
import res.StringRes
import io.realm.kotlin.query.Sort
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the two map-ready callbacks (MapHandle and HuaweiMap) and acts as its own
 * CoroutineScope backed by mainScope, so coroutines it launches stop when onDestroy calls
 * cancel().
 */
class SportLimitDetailsActivity : BaseActivity<ActivitySportLimitDetailsBinding>(), MapReadyListener,
    CoroutineScope, OnMapReadyCallback {

    /**
     * Set by the MapHandle onMapReady and cleared in onDestroy; the HuaweiMap overload does not
     * assign it, so it stays null on that path.
     */
    var presenter: MapHandle? = null
    /**
     * GPS points of the current sport, set in onGetEvent; null or empty selects the no-map layout
     * in bindSportData and stops either onMapReady from launching chart work.
     */
    var gpsModels: List<GpsModel>? = null
    /**
     * The record received through the sticky event; both onMapReady overloads require it to be
     * non-null before starting chart work.
     */
    var sportModel: SportModel? = null
    /**
     * Zero until initData reads it; openStrava reads it at call time and sends it as the client_id
     * parameter.
     */
    var stravaClientId = 0
    /**
     * Set in initView when either the ring or the screenless-bracelet preference is true; when
     * set, buildChartData keeps the GPS-derived pace entries even if step records exist.
     */
    var isRingOrBracelet = false
    var hasPendingLoad = false
    /**
     * Kilometres covered since the last whole-kilometre mark in buildChartData; the overshoot past
     * each mark is kept rather than dropped, so it carries into the next kilometre.
     */
    var accumulatedDistance = 0f
    /**
     * Supplies coroutineContext; cancel() in onDestroy cancels this scope and every coroutine
     * launched on the activity itself.
     */
    val mainScope = MainScope()
    /**
     * The four values below are read once in init when the activity is constructed, so a later
     * change to the theme preference or sport config takes effect only for a new instance.
     */
    val minuteUnit: String
    val hasDeviceFeature: Boolean
    val hasSportFeature: Boolean
    val isNight: Boolean
    var stravaClientSecret: String = ""
    /**
     * Snapshots taken at construction; userInfo supplies the avatar and nickname in onResume and
     * bindSportData.
     */
    val deviceInfo: DeviceInfoModel
    val userInfo: UserInfoModel
    /**
     * Default day-first pattern, replaced in initView from the time_format preference and used to
     * format the start time in bindSportData.
     */
    var dateFormat: String = "dd-MM-yyyy HH:mm"
    /**
     * When false, onResume skips the text theming, the avatar, the nickname and the map fragment
     * load.
     */
    var isResumeReady = true
    /** Set while a share is under way: the share button ignores taps until it is cleared a second later. */
    var isShareClicked = false
    /**
     * Overwritten in bindSportData with either a pace string or a speed string depending on the
     * sport type.
     */
    var paceText: String = "00'00\""

    // Names the pace chart loader and the click listener use for members above.
    /** True when the record hides its steps, so the pace splits come from the GPS points. */
    val useGpsPace: Boolean get() = sportModel?.isStepHidden == true
    val deviceManager: DeviceInfoModel get() = deviceInfo
    val clientId: Int get() = stravaClientId
    val clientSecret: String get() = stravaClientSecret
    fun updateChartType(chartType: Int) = applyChartTextColors(chartType)
    fun loginStrava() = openStrava()
    /**
     * Forwards to the companion version, passing this activity so the static code can append to
     * its entry lists and counters.
     */
    suspend fun buildChartData(model: SportModel, list: List<GpsModel>) = buildChartData(this, model, list)
    suspend fun scrollCaptureCoroutine() = scrollCaptureCoroutine(this)

    /**
     * Runs during construction; it uses the application context and shared preferences rather than
     * the activity, so these reads do not depend on onCreate having run.
     */
    init {
        minuteUnit = OSportApplication.getContext().resources.getString(StringRes.minuteshort)
        hasDeviceFeature = DateUtils.getSportConfig().showsCalories()
        hasSportFeature = DateUtils.getSportConfig().usesCardBackground()
        isNight = SharedPrefsUtils.getBoolean("IS_NIGHT", false)
        deviceInfo = DeviceManager.getInstance().getDeviceInfo()
        userInfo = ViewHelper.getCurrentUserInfo()
    }

    /**
     * Chart entry lists reused across binds: each section clears its own list before refilling it,
     * while gpsPaceEntries is cleared in onMapReady and, when step records replace the GPS data,
     * inside buildChartData.
     */
    val gpsPaceEntries = ArrayList<Entry>()
    val heartRateEntries = ArrayList<Entry>()
    val stepEntries = ArrayList<Entry>()
    val stepCadenceEntries = ArrayList<Entry>()
    val altitudeEntries = ArrayList<Entry>()
    val lapData = ArrayList<SportOneLapData>()
    /**
     * Read in initView to decide whether a chart tab title is added next to the overview.
     */
    val chartEntries = ArrayList<Entry>()
    /**
     * Buffer of the GPS points in the kilometre under way in buildChartData; it is averaged and
     * emptied each time a full kilometre is passed.
     */
    val gpsModelList = ArrayList<GpsModel>()

    /**
     * Any launch on the activity itself runs in mainScope, so these jobs are tied to onDestroy's
     * cancel() rather than to lifecycleScope.
     */
    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    companion object {
        const val defaultValue: Int = 0

        @JvmStatic
        suspend fun buildChartData(activity: SportLimitDetailsActivity, model: SportModel, list: List<GpsModel>) {
            val avgTimePerPoint = model.duration.toFloat() / list.size
            // Starting previous at the first point means the first iteration measures that point
            // against itself.
            var previous = list.first()
            // A boxed counter of completed kilometres, handed by reference to
            // sendGpsPointCoroutine each time a kilometre is passed.
            val kmCount = Ref.IntRef()
            activity.gpsModelList.add(previous)
            GeoLogUtils.logDebug("当前模式： " + model.sportType)
            // Collects one map per completed kilometre holding the average pace of its points
            // under "avgPace" and its time under "time".
            val kmPaceList = ArrayList<HashMap<String, Int>>()
            withContext(Dispatchers.Main) { sendFirstGpsPointCoroutine(list) }
            var totalTime = 0L
            var totalDistance = 0f
            // A copy of the points from which each finished kilometre's points are removed.
            val remaining = list.toMutableList()
            for (index in list.indices) {
                val gps = list[index]
                // Each point is also added to the TelephonyUtils singleton, whose state onDestroy
                // clears.
                TelephonyUtils.getInstance().addPoint(gps.latitude, gps.longitude)
                // currentTime is the running total of each point's own duration, so it grows
                // monotonically as the loop proceeds.
                val currentTime = totalTime + gps.duration
                var pace = gps.pace
                // A negative recorded pace is clamped to 0 so that it falls into the fallback
                // below when the point moved.
                if (pace < 0) {
                    pace = 0
                }
                // The distance between consecutive points, divided by 1000 and then treated as
                // kilometres by the 1f threshold and the speed formula.
                val segmentDistance =
                    DateUtils.getDistance(previous.longitude, previous.latitude, gps.longitude, gps.latitude) / 1000
                // The segment goes into two totals: accumulatedDistance, which drops by 1 at each
                // kilometre mark, and totalDistance, which only grows; for example 2.5 after 900 s
                // gives a speed of 2.5 / 0.25 = 10.
                activity.accumulatedDistance += segmentDistance
                totalDistance += segmentDistance
                // Divides total distance by total elapsed hours. When
                // currentTime is 0, float division yields Infinity or NaN rather than throwing.
                val speed = totalDistance / (currentTime / 3600f)
                GeoLogUtils.logDebug(
                    "计算配速：-》 $avgTimePerPoint $speed  $segmentDistance ${gps.pace}  ${gps.duration} $currentTime"
                )
                activity.gpsModelList.add(gps)
                // Points without a recorded pace get one from the even time share: 3 s over 0.01
                // km gives 300 s per km.
                if (pace == 0 && segmentDistance != 0f) {
                    GeoLogUtils.logDebug("计算配速：-》 $avgTimePerPoint   $segmentDistance")
                    pace = (avgTimePerPoint / segmentDistance).toInt()
                }
                // every full kilometre: mark it and store the average pace of the points covered
                if (activity.accumulatedDistance > 1f) {
                    // Subtracting 1 instead of resetting keeps the overshoot, so 1.04 leaves 0.04
                    // toward the next kilometre.
                    activity.accumulatedDistance -= 1f
                    kmCount.element++
                    withContext(Dispatchers.Main) { sendGpsPointCoroutine(kmCount, gps, activity) }
                    // Averages the recorded pace of every buffered point with integer division,
                    // without the fallback values: paces 300, 310, 320 and 330 give 315.
                    var paceSum = 0
                    for (point in activity.gpsModelList) {
                        paceSum += point.pace
                    }
                    val avgPace = paceSum / activity.gpsModelList.size
                    val kmPace = HashMap<String, Int>()
                    kmPace["avgPace"] = avgPace
                    // The kilometre's time is the buffer size times the even time share: 300
                    // points at 3 s give 900.
                    kmPace["time"] = (activity.gpsModelList.size * avgTimePerPoint).toInt()
                    kmPaceList.add(kmPace)
                    // Removing and then clearing the buffer means the next kilometre starts with
                    // no points.
                    remaining.removeAll(activity.gpsModelList)
                    activity.gpsModelList.clear()
                }
                // The branch for types 4 and 6 below therefore reads this point's duration, since
                // previous now refers to it.
                previous = gps
                // pace is charted as a negative value
                val paceNegated = "-$pace".toInt()
                GeoLogUtils.logDebug("显示运动报表：gps点得出的配速-》$paceNegated")
                // Types other than 4 and 6 plot the negated pace only between -11999 and -1, so
                // zero and very slow paces are dropped unless avgTimePerPoint is 0; the x value is
                // index times avgTimePerPoint, for example 10 × 3 s = 30.
                if (model.sportType != 4 && model.sportType != 6) {
                    if (-11999 <= paceNegated && paceNegated < 0 || avgTimePerPoint == 0f) {
                        activity.gpsPaceEntries.add(Entry(index * avgTimePerPoint, paceNegated.toFloat()))
                    }
                } else if (previous.duration > 0 && segmentDistance > 0f || avgTimePerPoint == 0f) {
                    activity.gpsPaceEntries.add(Entry(index * avgTimePerPoint, speed))
                }
                // Carries the accumulated time into the next iteration's currentTime.
                totalTime = currentTime
            }

            // Step records for the same sport index; when present and the device is not a ring or
            // bracelet, they replace every GPS-derived entry.
            val steps = RealmManager.db.query(SportStepModel::class, "index == $0", model.index).find()
            GeoLogUtils.logDebug("显示运动报表：步数数据-》$steps")
            if (steps.isNotEmpty() && !activity.isRingOrBracelet) {
                // Clearing first means the chart shows step-derived values only, never a mix with
                // GPS values.
                activity.gpsPaceEntries.clear()
                var cumulativeTime = 0
                steps.forEach { stepModel ->
                    GeoLogUtils.logDebug("步数详情-》 $stepModel")
                    cumulativeTime += stepModel.duration
                    // Seconds per km from each record: 60 s over a distance of 200 gives 60 / 0.2
                    // = 300, which becomes 12 km/h and the label 5'00". A zero distance yields 0,
                    // so the speed is also 0.
                    val secondsPerKm = if (stepModel.distance != 0) {
                        (stepModel.duration / (stepModel.distance / 1000f)).toInt()
                    } else {
                        0
                    }
                    val speedKmH = if (secondsPerKm == 0) 0f else 3600f / secondsPerKm
                    GeoLogUtils.logDebug("计算时速：${speedKmH}   =  3600 /  $secondsPerKm")
                    GeoLogUtils.logDebug("计算时速：格式化：" + String.format("%.2f", speedKmH))
                    val pacePerKm = "${secondsPerKm / 60}'" + String.format("%02d", secondsPerKm % 60) + "\""
                    GeoLogUtils.logDebug("显示运动报表：配速-》  $pacePerKm")
                    val paceNegated = "-$secondsPerKm".toInt()
                    // Types 4 and 6 plot speed; the other types plot negated pace, keeping values
                    // below -1, so records with zero pace are dropped unless the cumulative time
                    // is still 0.
                    if (model.sportType == 4 || model.sportType == 6) {
                        // speed is charted for these modes
                        if (speedKmH > 0.1 || cumulativeTime == 0) {
                            activity.gpsPaceEntries.add(Entry(cumulativeTime.toFloat(), speedKmH))
                        }
                    } else {
                        if (paceNegated < -1 || cumulativeTime == 0) {
                            activity.gpsPaceEntries.add(Entry(cumulativeTime.toFloat(), paceNegated.toFloat()))
                        }
                    }
                }
            }
            // Hands the original points, the step records and the sport to loadSportPaceChart on
            // the main thread, after the entries are complete.
            withContext(Dispatchers.Main) { activity.loadSportPaceChart(list, steps, model) }
        }
    }

    override fun getLayoutId(): Int {
        return LayoutIds.activity_sport_limit_details
    }

    /**
     * Registration comes first so the sticky SPORT_DATE or SPORT_GPS_DATE event can reach
     * onGetEvent.
     */
    override fun initView() {
        registerEventBus(this)
        // Preference values 0, 1 and 2 pick year-first, year-day-month and month-first; any other
        // value, including the default 3, leaves the day-first pattern.
        when (SharedPrefsUtils.getInt("time_format", 3)) {
            0 -> dateFormat = "yyyy-MM-dd HH:mm"
            1 -> dateFormat = "yyyy-dd-MM HH:mm"
            2 -> dateFormat = "MM-dd-yyyy HH:mm"
            else -> dateFormat = "dd-MM-yyyy HH:mm"
        }
        isRingOrBracelet = SharedPrefsUtils.getBoolean("device_ring", false) || SharedPrefsUtils.getBoolean(
            "device_screenless_bracelet", false
        )
        // For one package name, the grid is set to three items per row and a fixed set of bound
        // views is hidden.
        if (packageName == "com.example.vendorone.appone") {
            mBind.a.setViewCountInRow(3)
            mBind.s.visibility = View.GONE
            mBind.g.visibility = View.GONE
            mBind.e.visibility = View.GONE
            mBind.o.visibility = View.GONE
            mBind.f.visibility = View.GONE
            mBind.i.visibility = View.GONE
            mBind.j.visibility = View.GONE
            mBind.l.visibility = View.GONE
            mBind.p.visibility = View.GONE
            mBind.q.visibility = View.GONE
            mBind.m.visibility = View.GONE
            mBind.n.visibility = View.GONE

        }

        // Tints the back icon with the toolbar colour; the theme block below may tint it again
        // with the theme icon colour.
        mBind.c.setColorFilter(
            ContextCompat.getColor(
                OSportApplication.getContext(), ColorRes.toolbarIconColor
            )
        )
        // Each clickable view gets SportLimitDetailsClickListener with its own code: 1 here, 2 for
        // r, 3 for h, and 0 for T in onGetEvent.
        mBind.c.setOnClickListener(SportLimitDetailsClickListener(this, 1))
        GeoLogUtils.logDebug("运动详情 $sportModel ")
        // r is hidden when Strava is disabled, but it is still tinted and given its listener
        // below.
        if (!DateUtils.isStravaEnabled()) {
            mBind.r.visibility = View.GONE
        }
        mBind.r.setColorFilter(
            ContextCompat.getColor(
                OSportApplication.getContext(), ColorRes.toolbarIconColor
            )
        )
        mBind.r.setOnClickListener(SportLimitDetailsClickListener(this, 2))

        // This flavour shows only the overview tab. The Google or Huawei onMapReady replaces the titles
        // once GPS data is present.
        if (ViewHelper.isPackageFlavor(OSportApplication, DateUtils.appPackage, "com.example.vendorthree.appfour")) {
            mBind.D.setTitles(intArrayOf(StringRes.overview))

        } else {
            // A chart tab is added only when chartEntries already holds entries at this point.
            if (chartEntries.isNotEmpty()) {
                mBind.D.setTitles(
                    intArrayOf(StringRes.overview, StringRes.chart)
                )
            } else {
                mBind.D.setTitles(intArrayOf(StringRes.overview))
            }
        }
        // Called after every title change, so the strip returns to tab 0 and keeps its selection
        // listener.
        setupTabStrip()
        mBind.W.text =
            OSportApplication.getContext().resources.getString(StringRes.today_avg) + " " +
                    OSportApplication.getContext().resources.getString(StringRes.manage_hr)
        mBind.h.setOnClickListener(SportLimitDetailsClickListener(this, 3))

        // All theme styling below requires a non-null text colour; the sub text colour parsed next
        // is not kept.
        if (themeColor?.textColor != null) {
            val textColor = CommonUtils.parseColor(themeColor?.textColor)
            CommonUtils.parseColor(themeColor?.subTextColor)
            // These three theme names keep the layout's own colour for the sport name.
            if (themeColor?.themeName != "white" && themeColor?.themeName != "babyblue" && themeColor?.themeName != "Avonsmart") {
                mBind.S0.setTextColor(CommonUtils.parseColor(themeColor?.textColor))
            }

            // For one package name, the white theme keeps the default share and r icon tint; every
            // other case uses the theme text colour.
            if (packageName == "com.example.vendortwo.appthree") {
                if (themeColor?.themeName != "white") {
                    mBind.h.setColorFilter(textColor)
                    mBind.r.setColorFilter(textColor)
                }
            } else {
                mBind.h.setColorFilter(textColor)
                mBind.r.setColorFilter(textColor)

            }
            mBind.D.setInactiveColor(textColor)

            mBind.V.setTextColor(textColor)
            mBind.Z0.setTextColor(textColor)

            // Exactly two background colours give a left-to-right gradient; any other list uses
            // only its first colour.
            if (backGroundColorLists != null && backGroundColorLists?.size == 2) {
                val colors = intArrayOf(
                    CommonUtils.parseColor(backGroundColorLists?.get(0)),
                    CommonUtils.parseColor(backGroundColorLists?.get(1))
                )

                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)

                mBind.A.setBackground(gradientDrawable)

            } else {
                mBind.A.setBackgroundColor(CommonUtils.parseColor(backGroundColorLists?.get(0)))

            }
            if (themeColor?.themeName != "white") {
                mBind.Q.setBackgroundColor(CommonUtils.parseColor(themeColor?.cardColor))

                if (hasSportFeature && !isNight) {
                    mBind.Q.setBackgroundColor(CommonUtils.parseColor(themeColor?.cardColor))
                }
            }
        }
        // A null iconColor also passes this check because null differs from "", and the inner
        // fallback then tints both icons white; the same happens when themeColor itself is null.
        if (themeColor?.iconColor != "") {
            if (themeColor?.themeName != "white") {
                val backIconColor = themeColor?.iconColor
                mBind.c.setColorFilter(
                    if (backIconColor != "" && !TextUtils.isEmpty(backIconColor)) Color.parseColor(backIconColor)
                    else Color.WHITE
                )
                val shareIconColor = themeColor?.iconColor
                mBind.h.setColorFilter(
                    if (shareIconColor != "" && !TextUtils.isEmpty(shareIconColor)) Color.parseColor(shareIconColor)
                    else Color.WHITE
                )
            }
            if (packageName == "com.example.vendortwo.appthree") {
                if (themeColor?.themeName == "white") {
                    mBind.h.setColorFilter(R.color.white)
                }
            }
        }
        // Hidden when the sport config says calories are not shown.
        if (!hasDeviceFeature) {
            mBind.H.visibility = View.GONE
        }
        // The unit labels of the heart-rate and cadence sections are wrapped in parentheses.
        mBind.x.F.text =
            "(" + OSportApplication.getContext().resources.getString(StringRes.today_bpm_oneup) + ")"
        mBind.u.h.text =
            "(" + OSportApplication.getContext().resources.getString(StringRes.history_cadenceUnit) + ")"
    }

    /**
     * Colours the labels of one chart section, chosen by chartType: 1 heart rate (x), 2 v, 3
     * cadence (u), 4 altitude (t), 5 laps (y), 6 triathlon (C) and 7 stride (B), matching the
     * section each caller fills. An empty or null colour string falls back to white, and any other
     * code changes nothing.
     */
    fun applyChartTextColors(chartType: Int) {

        if (themeColor?.textColor != null) {
            val textColorString = themeColor?.textColor
            val textColor = if (textColorString != "" && !TextUtils.isEmpty(textColorString))
                Color.parseColor(textColorString)
            else
                Color.WHITE

            val subTextColorString = themeColor?.subTextColor
            val subTextColor = if (subTextColorString != "" && !TextUtils.isEmpty(subTextColorString))
                Color.parseColor(subTextColorString)
            else
                Color.WHITE

            when (chartType) {
                1 -> {
                    mBind.x.m.setTextColor(textColor)
                    mBind.x.n.setTextColor(textColor)
                    mBind.x.o.setTextColor(textColor)
                    mBind.x.p.setTextColor(textColor)
                    mBind.x.q.setTextColor(textColor)
                    mBind.x.r.setTextColor(textColor)

                    mBind.x.x.setTextColor(textColor)
                    mBind.x.y.setTextColor(textColor)
                    mBind.x.z.setTextColor(textColor)
                    mBind.x.A.setTextColor(textColor)
                    mBind.x.B.setTextColor(textColor)
                    mBind.x.C.setTextColor(textColor)

                    mBind.x.G.setTextColor(textColor)
                    mBind.x.D.setTextColor(textColor)
                    mBind.x.v.setTextColor(textColor)
                    mBind.x.s.setTextColor(textColor)
                    mBind.x.t.setTextColor(textColor)
                    mBind.x.w.setTextColor(textColor)
                    val labelColor = themeColor?.textColor
                    mBind.x.u.setTextColor(
                        if (labelColor != "" && !TextUtils.isEmpty(labelColor)) Color.parseColor(labelColor)
                        else Color.WHITE
                    )

                    mBind.x.e.setTextColor(textColor)

                    mBind.x.f.setTextColor(textColor)

                    mBind.x.c.setTextColor(textColor)

                    mBind.x.d.setTextColor(textColor)

                    mBind.x.E.setTextColor(textColor)
                    // The unit label set in initView gets the sub text colour, while every other
                    // label in the section gets the main text colour.
                    mBind.x.F.setTextColor(subTextColor)
                }

                2 -> {
                    // In this and the next section, the first label is the unit label, which gets
                    // the sub text colour.
                    mBind.v.j.setTextColor(subTextColor)
                    mBind.v.i.setTextColor(textColor)
                    mBind.v.d.setTextColor(textColor)
                    mBind.v.e.setTextColor(textColor)

                    mBind.v.f.setTextColor(textColor)

                    mBind.v.g.setTextColor(textColor)
                    mBind.v.l.setTextColor(
                        textColor
                    )
                    mBind.v.k.setTextColor(textColor)
                    mBind.v.h.setTextColor(
                        textColor
                    )
                }

                3 -> {
                    mBind.u.h.setTextColor(subTextColor)
                    mBind.u.c.setTextColor(
                        textColor
                    )

                    mBind.u.d.setTextColor(
                        textColor
                    )

                    mBind.u.e.setTextColor(textColor)

                    mBind.u.f.setTextColor(
                        textColor
                    )
                    mBind.u.g.setTextColor(
                        textColor
                    )


                }

                4 -> {
                    mBind.t.g.setTextColor(textColor)
                    mBind.t.h.setTextColor(textColor)
                    mBind.t.e.setTextColor(textColor)

                    mBind.t.f.setTextColor(
                        textColor
                    )
                    mBind.t.c.setTextColor(textColor)

                    mBind.t.d.setTextColor(textColor)
                }

                5 -> {
                    mBind.y.g.setTextColor(textColor)
                    mBind.y.g.setTextColor(textColor)
                    mBind.y.d.setTextColor(textColor)

                    mBind.y.c.setTextColor(textColor)
                    mBind.y.d.setTextColor(textColor)
                    mBind.y.e.setTextColor(textColor)
                    mBind.y.f.setTextColor(
                        textColor
                    )
                }

                6 -> {


                    mBind.C.m.setTextColor(textColor)
                    mBind.C.h.setTextColor(textColor)
                    mBind.C.i.setTextColor(
                        textColor
                    )
                    mBind.C.j.setTextColor(
                        textColor
                    )

                    mBind.C.e.setTextColor(textColor)
                    mBind.C.f.setTextColor(
                        textColor
                    )
                    mBind.C.l.setTextColor(
                        textColor
                    )
                    mBind.C.g.setTextColor(
                        textColor
                    )
                    mBind.C.n.setTextColor(textColor)
                    mBind.C.k.setTextColor(
                        textColor
                    )

                }

                7 -> {
                    mBind.B.g.setTextColor(textColor)
                    mBind.B.c.setTextColor(
                        textColor
                    )

                    mBind.B.d.setTextColor(
                        textColor
                    )
                    mBind.B.e.setTextColor(
                        textColor
                    )

                    mBind.B.f.setTextColor(textColor)
                }

                else -> {}
            }
        }
    }

    override fun initInfo() {
    }

    /**
     * A sticky subscription delivered on the posting thread; both SPORT events store the model,
     * load its GPS points, bind the screen and then unregister so that later events of these types
     * do not rebind it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onGetEvent(event: EventMessage) {
        when (event.type) {
            "SPORT_DATE" -> {
                sportModel = event.data as SportModel
                GeoLogUtils.logDebug("显示运动报表  $sportModel")
                sportModel?.let {
                    val index = it.index
                    GeoLogUtils.logDebug("queryGpsById==$index")
                    // gpsModels must be set before bindSportData, which chooses the map or no-map
                    // layout from it. The Google and Huawei onMapReady also need it later.
                    gpsModels = RealmManager.db.query(GpsModel::class, "gpsIndex == $0", index).find()
                    bindSportData(it)
                    unregisterEventBus(this)
                }

            }

            "SPORT_GPS_DATE" -> {
                mBind.D.visibility = View.GONE

                mBind.T.visibility = View.VISIBLE

                sportModel = event.data as SportModel
                GeoLogUtils.logDebug("显示运动报表  $sportModel")
                sportModel?.let {
                    val index = it.index
                    GeoLogUtils.logDebug("queryGpsById==$index")
                    gpsModels = RealmManager.db.query(GpsModel::class, "gpsIndex == $0", index).find()

                    bindSportData(it)
                    unregisterEventBus(this)
                }
                mBind.T.setOnClickListener(SportLimitDetailsClickListener(this, 0))

            }


            "STRAVA_SHARE_FAILED" -> {

                showAlert(
                    OSportApplication.getContext().resources.getString(StringRes.sport_strava_share_fail),
                    false,
                    DrawableIds.icon_fail,
                    true
                )

            }

            "STRAVA_SHARE_SUCCESS" -> {

                showAlert(
                    getString(StringRes.sport_strava_share_succeed),
                    false,
                    DrawableIds.icon_success,
                    true
                )

            }


        }
    }


    /**
     * Each resume with isResumeReady true reapplies the theme colours, reloads the avatar and
     * nickname, and loads the map fragment again.
     */
    override fun onResume() {
        super.onResume()

        if (isResumeReady) {
            if (themeColor?.textColor != null) {

                val textColorString = themeColor?.textColor
                val textColor = if (textColorString != "" && !TextUtils.isEmpty(textColorString))
                    Color.parseColor(textColorString)
                else
                    Color.WHITE

                val subTextColorString = themeColor?.subTextColor
                val subTextColor = if (subTextColorString != "" && !TextUtils.isEmpty(subTextColorString))
                    Color.parseColor(subTextColorString)
                else
                    Color.WHITE
                mBind.V0.setTextColor(textColor)
                mBind.M0.setTextColor(textColor)
                mBind.L0.setTextColor(textColor)
                mBind.K0.setTextColor(textColor)

                mBind.Z.setTextColor(textColor)
                mBind.J0.setTextColor(textColor)
                mBind.Y0.setTextColor(textColor)
                mBind.X.setTextColor(textColor)
                mBind.H0.setTextColor(textColor)
                mBind.T0.setTextColor(textColor)
                mBind.W.setTextColor(subTextColor)
                mBind.W0.setTextColor(subTextColor)
                mBind.Y.setTextColor(subTextColor)
                mBind.I0.setTextColor(subTextColor)
                mBind.X0.setTextColor(subTextColor)
                mBind.R0.setTextColor(subTextColor)
                mBind.U0.setTextColor(subTextColor)
                mBind.G0.setTextColor(textColor)
                mBind.N0.setTextColor(textColor)
                mBind.O0.setTextColor(textColor)
                mBind.N.setTextColor(textColor)
                mBind.k.setTextColor(textColor)
                mBind.U.setTextColor(textColor)
            }
            mBind.S.bringToFront()
            // The avatar is loaded with Glide only when the head icon URL is non-empty, and the
            // nickname is written only when non-empty; bindSportData writes the nickname without
            // that check.
            userInfo.let {

                val headIconUrl = it.headIcon
                val nickname = it.nickname
                if (headIconUrl != "") {
                    Glide.with(this)
                        .load(headIconUrl)
                        .into(mBind.S)


                }
                if (nickname != "") {
                    mBind.Z0.setText(nickname)
                }

            }


            // Loading the map fragment leads to the Google or Huawei onMapReady, which start chart
            // building. Both of those clear gpsPaceEntries first, because buildChartData only
            // appends.
            TelephonyUtils.getInstance().loadMapFragment(supportFragmentManager, ViewIds.rl_map, this)
            // Links b to the scroll view R.
            mBind.b.setScrollView(mBind.R)
        }

    }

    /**
     * The map fragment is removed only when it is visible; the map handle and the TelephonyUtils
     * singleton are then cleared, and mainScope is cancelled. lifecycleScope work ends with the
     * lifecycle itself.
     */
    override fun onDestroy() {
        super.onDestroy()
        val fragmentManager = supportFragmentManager
        val mapFragment = fragmentManager.findFragmentById(ViewIds.rl_map)
        mapFragment?.let {
            if (it.isVisible) {
                val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                transaction.remove(it)
                transaction.commit()
            }
        }

        presenter?.clear()
        // Clears TelephonyUtils's shared singleton state so the next screen starts without this
        // sport's points.
        TelephonyUtils.getInstance().clear()
        cancel()
    }


    /**
     * Stores the map, binds it to the TelephonyUtils singleton and, when a sport with GPS points
     * is bound, launches work in lifecycleScope on the main thread and switches to the map,
     * overview and chart tabs.
     */
    override fun onMapReady(map: MapHandle) {
        this.presenter = map
        TelephonyUtils.getInstance().bindMap(map)

        gpsPaceEntries.clear()
        if (sportModel != null && !gpsModels.isNullOrEmpty()) {
            lifecycleScope.launch { observeSportLimitCoroutine() }
            mBind.D.setTitles(intArrayOf(StringRes.map, StringRes.overview, StringRes.chart))
            setupTabStrip()

        }
    }


    /**
     * The HuaweiMap path does the same as the MapHandle overload except that it launches on
     * Dispatchers.Default and does not store presenter.
     */
    override fun onMapReady(map: HuaweiMap) {
        TelephonyUtils.getInstance().bindMap(map)

        gpsPaceEntries.clear()
        if (sportModel != null && !gpsModels.isNullOrEmpty()) {
            lifecycle.coroutineScope.launch(Dispatchers.Default) { saveAndShowSportLimitCoroutine() }
            mBind.D.setTitles(intArrayOf(StringRes.map, StringRes.overview, StringRes.chart))
            setupTabStrip()

        }


    }

    /**
     * Sets the active tab colour, selects tab 0 and attaches SportLimitTabListener; it runs again
     * after each setTitles call so the selection matches the new titles.
     */
    fun setupTabStrip() {
        mBind.D.setActiveColor(
            ContextCompat.getColor(
                OSportApplication.getContext(), ColorRes.icon_green_color
            )
        )
        mBind.D.setTabIndex(
            0, true
        )
        mBind.D.setOnTabStripSelectedIndexListener(SportLimitTabListener(this))

    }


    override fun onClick(v: View) {
    }

    /**
     * Builds the Strava OAuth authorize request with the client id, a code response type,
     * automatic approval and activity write scope, and opens it inside WebViewActivity. The
     * redirect URI includes this app's package name, so each build gets its own redirect target.
     */
    fun openStrava() {

        val url = "https://www.strava.com/oauth/mobile/authorize"

        val uri = Uri.parse(url)
            .buildUpon()
            .appendQueryParameter("client_id", stravaClientId.toString())
            .appendQueryParameter("redirect_uri", "xs://$packageName/stravaRespone")
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("approval_prompt", "auto")
            .appendQueryParameter("scope", "activity:write")
            .build()

        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra(IntentKeys.WEB_URL, uri.toString())
        this.startActivity(intent)

    }


    /**
     * Fills the summary and every section for one sport. Later blocks deliberately override
     * visibility set by earlier ones, and setupTriathlonSection, which runs last, can override
     * them again, so the order of these steps decides what is shown.
     */
    fun bindSportData(sport: SportModel) {
        GeoLogUtils.logDebug("运动详情：$sport")
        if (!gpsModels.isNullOrEmpty()) {
            mBind.I.visibility = View.VISIBLE
            mBind.d.visibility = View.GONE
            mBind.b.visibility = View.VISIBLE
        } else {
            if (packageName == "com.example.vendorone.appone"
                || packageName == "com.example.vendorone.apptwo"

            ) {
                mBind.b.visibility = View.GONE

            }
            mBind.I.visibility = View.GONE
            mBind.d.visibility = View.VISIBLE
        }
        // nameMap is keyed by the mapped type as a string, for example mapped type 3 looks up "3";
        // a missing map or key falls back to getSportName with the raw type.
        val map = SportTypeNames.nameMap
        val sportType = CommonUtils.mapSportType(sport.sportType)
        if (map != null && map.containsKey(sportType.toString())) {
            val typeName = map[sportType.toString()]
            GeoLogUtils.logDebug("运动类型名：$typeName")
            mBind.S0.text = typeName
        } else {
            mBind.S0.text = CommonUtils.getSportName(sport.sportType)
        }

        // With CURR_UNIT 1, only this displayed distance is converted to miles with the unit label
        // changed: 10 km shows 6.21.
        var distance = sport.distance
        val distanceUnit = SharedPrefsUtils.getInt("CURR_UNIT", 0)
        if (distanceUnit == 1) {
            distance *= 0.6213712f
            mBind.U0.text = OSportApplication.getContext().resources.getString(StringRes.imdistanceunit)

        }
        mBind.V.text = CommonUtils.formatNumber(distance, "0.00")
        mBind.G0.text = CommonUtils.formatNumber(sport.calories, "0.00")
        mBind.U.text = CommonUtils.formatNumber(sport.calories, "0.00")
        mBind.L0.text = TimeFormatUtils.formatDuration(sport.duration.toInt())
        mBind.V0.text = TimeFormatUtils.formatDuration(sport.duration.toInt())

        mBind.H0.text = sport.steps.toString()
        // The heart-rate rows are filled only when the device supports heart rate and the average
        // is positive; otherwise G, L and M are hidden.
        if (SharedPrefsUtils.getBoolean("device_support_hr", false)) {


            if (sport.avgHeartRate > 0) {


                mBind.M0.text =
                    sport.avgHeartRate.toString() + " " +
                            OSportApplication.getContext().resources.getString(StringRes.today_bpm_oneup)

                mBind.N0.text =
                    sport.maxHeartRate.toString() + " " +
                            OSportApplication.getContext().resources.getString(StringRes.today_bpm_oneup)
                mBind.O0.text =
                    sport.minHeartRate.toString() + " " +
                            OSportApplication.getContext().resources.getString(StringRes.today_bpm_oneup)
            } else {
                mBind.G.visibility = View.GONE

                mBind.L.visibility = View.GONE

                mBind.M.visibility = View.GONE

            }
        } else {
            mBind.G.visibility = View.GONE

            mBind.L.visibility = View.GONE

            mBind.M.visibility = View.GONE

        }
        // Default pace labels for the chart section; the branch for types 4 and 6 below replaces
        // them with speed labels.
        mBind.v.i.text =
            "(" + ResUtils.getString(StringRes.sport_chart_pace) + ")"
        mBind.v.j.text = "min/km"
        val paceGroup = SportTypeGroups.paceSportTypes
        // Types in the pace group get a pace string and the distance unit; types 4 and 6 get a
        // speed string and speed labels including "/h" after the distance unit; every other type
        // gets a speed string without the chart label change.
        if (sport.sportType in paceGroup) {

            paceText = DateUtils.getPaceString(sport.distance, sport.duration)
            mBind.Y0.text = DateUtils.getDistanceUnit()

            mBind.Y.text = ResUtils.getString(StringRes.sport_avg_pace)

        } else if (sport.sportType != 4 && sport.sportType != 6) {
            val speed = sport.distance
            paceText = DateUtils.getSpeedString(sport.duration, speed)


            mBind.Y0.text = DateUtils.getSpeedUnit()
            mBind.Y.text = ResUtils.getString(StringRes.gps_current_avgpeed)

        } else {

            val speed = sport.distance


            paceText = DateUtils.getSpeedString(sport.duration, speed)


            mBind.Y0.text = DateUtils.getSpeedUnit()
            mBind.Y.text = ResUtils.getString(StringRes.gps_current_avgpeed)

            mBind.v.i.text = ResUtils.getString(StringRes.gps_current_realtimespeed)
            mBind.v.k.text = ResUtils.getString(StringRes.gps_current_realtimespeed)
            mBind.v.j.text = DateUtils.getDistanceUnit() + "/h"

        }
        // Average pace prefers the stored avgPace when positive, otherwise computes it from
        // distance and duration when both are positive, otherwise leaves the text untouched; the
        // maximum pace is shown only when stored.
        if (sport.sportType != 4 && sport.sportType != 6) {
            if ((sport.avgPace ?: 0) > 0) {
                val paceStr = DateUtils.formatPace(sport.avgPace ?: 0)
                mBind.J0.text = paceStr
                mBind.v.d.text = paceStr
            } else if (sport.distance > 0F && sport.duration > 0L) {
                val paceStr = DateUtils.getPaceString(sport.distance, sport.duration)
                mBind.J0.text = paceStr
                mBind.v.d.text = paceStr
            }

            val maxPace = sport.maxPace


            if (maxPace != null) {
                mBind.v.f.text = DateUtils.formatPace(maxPace.toInt())

            }

        } else {
            // For types 4 and 6, a stored average speed is used when positive; otherwise metres
            // per second is scaled by 3.6 to km/h, so 5 km in 1800 s gives about 2.78 × 3.6 =
            // 10.00.
            if (sport.avgSpeed > 0) {
                val curSpeed = CommonUtils.formatNumber(sport.avgSpeed, "0.00")

                mBind.J0.text = curSpeed
                mBind.v.d.text = curSpeed
            } else {
                val avgSpeed = (DateFormatUtils.metresPerSecond(
                    sport.distance * 1000,
                    sport.duration
                ) * 3.6)
                val curSpeed = CommonUtils.formatNumber(avgSpeed.toFloat(), "0.00")
                mBind.J0.text = curSpeed
                mBind.v.d.text = curSpeed

            }
            sport.maxSpeed
            mBind.v.f.text = CommonUtils.formatNumber(sport.maxSpeed, "0.00")
        }

        // startTime is stored in seconds and multiplied by 1000 because Date takes milliseconds.
        mBind.R0.text = DateFormatUtils.format(dateFormat, Date(sport.startTime * 1000))
        mBind.Z0.text = userInfo.nickname
        val noGpsData = gpsModels.isNullOrEmpty()
        // Type 6 shows the calories view only without GPS; types 19 to 21 and the long list below
        // hide O and F and choose E when calories or distance are positive, otherwise P.
        when (sport.sportType) {
            6 -> {
                if (noGpsData) updateCaloriesView(sport)
                mBind.O.visibility = View.GONE
            }

            21, 20, 19 -> {
                mBind.O.visibility = View.GONE

                mBind.F.visibility = View.GONE


                if (sport.calories > 0 || sport.distance > 0) {
                    mBind.E.visibility = View.VISIBLE
                    mBind.P.visibility = View.GONE

                } else {
                    mBind.P.visibility = View.VISIBLE
                    mBind.E.visibility = View.GONE
                }
                mBind.H.visibility = View.GONE
                mBind.J.visibility = View.GONE
            }

            7, 8, 9, 10, 11, 12, 13, 14, 15, 22, 18, 17, 16, 27, 28, 29, 30, 31, 24, 25, 26, 23 -> {
                mBind.O.visibility = View.GONE

                mBind.F.visibility = View.GONE
                mBind.J.visibility = View.GONE

                if (sport.calories > 0 || sport.distance > 0) {
                    mBind.E.visibility = View.VISIBLE
                    mBind.P.visibility = View.GONE

                } else {
                    mBind.P.visibility = View.VISIBLE
                    mBind.E.visibility = View.GONE
                }

                mBind.H.visibility = View.GONE
                updateCaloriesView(sport)
            }

            else -> {}
        }
        // Types outside this list that have no GPS points get the same no-distance layout and
        // calories view.
        if (!listOf(
                1, 2, 3, 4, 5, 8, 9, 10, 11, 13, 14, 15, 16, 17, 18, -23, 24, 25,
                26, 27, 28, 29, 30, 31, 32, 33, 50, 51
            ).contains(
                sport.sportType
            ) && noGpsData
        ) {
            mBind.O.visibility = View.GONE

            mBind.F.visibility = View.GONE
            mBind.J.visibility = View.GONE

            if (sport.calories > 0 || sport.distance > 0) {
                mBind.E.visibility = View.VISIBLE
                mBind.P.visibility = View.GONE

            } else {
                mBind.P.visibility = View.VISIBLE
                mBind.E.visibility = View.GONE
            }
            mBind.H.visibility = View.GONE
            updateCaloriesView(sport)
        }
        // J is hidden when the stored average pace is null or below 1.
        if (sport.avgPace == null) {
            mBind.J.visibility = View.GONE
        } else {
            if ((sport.avgPace ?: 0) < 1) {
                mBind.J.visibility = View.GONE
            }
        }
        // Moving time is the duration minus the paused time: 3600 s with 300 s paused shows 3300
        // s.
        val timeBell = sport.duration
            .toInt() - sport.pauseDuration
        mBind.K0.text = TimeFormatUtils.formatDuration(timeBell)
        // With no distance, the inner check reduces to whether calories are positive, so E shows
        // only when calories exist, otherwise P.
        if (sport.distance <= 0) {
            mBind.J.visibility = View.GONE

            mBind.O.visibility = View.GONE

            mBind.F.visibility = View.GONE

            if (sport.calories > 0 || sport.distance > 0) {
                mBind.E.visibility = View.VISIBLE
                mBind.P.visibility = View.GONE

            } else {
                mBind.P.visibility = View.VISIBLE
                mBind.E.visibility = View.GONE
            }
            mBind.H.visibility = View.GONE

        }
        // Runs after the blocks above, so a null or negative average pace forces E visible and F
        // and J hidden regardless of earlier choices.
        if (sport.avgPace == null) {
            mBind.E.visibility = View.VISIBLE
            mBind.F.visibility = View.GONE
            mBind.J.visibility = View.GONE

        } else {
            if ((sport.avgPace ?: 0) < 0) {
                mBind.E.visibility = View.VISIBLE
                mBind.F.visibility = View.GONE
                mBind.J.visibility = View.GONE

            }

        }
        setupHeartRateChart(sport)
        //未计算步频数据
        if (!sport.isStepFrequencyCalculated) {
            val list = RealmManager.db.query(SportStepModel::class, "index == $0", sport.index).find()
            GeoLogUtils.logDebug("查询到的步数数据：$list")
            // Without step records the cadence section is hidden; when the record is already
            // marked calculated, this whole block is skipped and the section keeps its layout
            // default.
            if (list.isNotEmpty()) {
                stepEntries.clear()
                applyChartTextColors(3)
                mBind.u.a.visibility = View.VISIBLE
                var maxCadence = 0f
                var totalSteps = 0
                var totalTime = 0
                list.forEach {
                    totalTime += it.duration
                    totalSteps += it.steps
                    // Each record gives a rate in steps per second at its cumulative time: 30
                    // steps in 20 s is 1.5; zero-duration records yield 0, and entries at or below
                    // 0.1 are dropped unless the time is still 0.
                    val cadence = if (it.duration != 0) {
                        it.steps.toFloat() / it.duration
                    } else {
                        0F
                    }
                    if (cadence > maxCadence) {
                        maxCadence = cadence
                    }
                    GeoLogUtils.logDebug(
                        "步频填充的数据：" + totalTime + "   " + cadence + "  " + totalSteps
                    )
                    if (cadence > 0.1 || totalTime == 0) {
                        stepEntries.add(Entry(totalTime.toFloat(), cadence))
                    }
                }
                val minute = 60f
                // Average per minute is total steps over total time times 60: 3000 steps in 1800 s
                // gives 100. With zero total time this is NaN (shown as 0) or Infinity (shown as
                // Int.MAX_VALUE by toInt).
                val avgCadence = totalSteps.toFloat() / totalTime * minute
                // Stored cadence values take priority; the computed maximum is the highest
                // per-record rate times 60, so 1.5 becomes 90.
                if (sport.avgCadence != null) {
                    mBind.u.c.text = sport.avgCadence.toString()

                } else {
                    mBind.u.c.text = avgCadence.toInt().toString()
                }
                if (sport.maxCadence != null) {
                    mBind.u.e.text = sport.maxCadence.toString()

                } else {
                    mBind.u.e.text = (minute * maxCadence).toInt().toString()

                }
                // The section is hidden only when no positive stored maximum exists and the
                // computed maximum is also 0.
                if (sport.maxCadence == null || sport.maxCadence == 0) {
                    if (maxCadence == 0F) {
                        mBind.u.a.visibility = View.GONE
                    }
                }
                // A filled bezier line with the axis only at the bottom, no right axis or legend,
                // and the theme text colour or white for labels and lines; the altitude and stride
                // charts follow the same set-up with their own formatter codes.
                if (stepEntries.isNotEmpty()) {
                    val brightRed = ContextCompat.getColor(OSportApplication.getContext(), ColorRes.colorSportWalk)
                    val lineDataSet = ChildTaskUtils.createLineDataSet(
                        stepEntries, brightRed, brightRed, 1f
                    )
                    lineDataSet.setDrawFilled(true)
                    lineDataSet.setDrawCircles(false)
                    lineDataSet.setFillColor(brightRed)
                    lineDataSet.setFillAlpha(80)
                    lineDataSet.mode = com.github.mikephil.charting.data.LineDataSet.Mode.HORIZONTAL_BEZIER
                    val xAxis = mBind.u.b.xAxis

                    xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM


                    mBind.u.b.axisRight.isEnabled = false
                    mBind.u.b.legend.isEnabled = false
                    xAxis.setDrawAxisLine(true)
                    xAxis.setDrawGridLines(false)
                    xAxis.setLabelCount(6, true)
                    xAxis.setAxisMinimum(-0.5f)

                    if (themeColor?.textColor != null) {
                        val axisTextColor = themeColor?.textColor
                        xAxis.textColor =
                            if (axisTextColor != "" && !TextUtils.isEmpty(axisTextColor)) Color.parseColor(axisTextColor)
                            else Color.WHITE
                        val axisLineColor = themeColor?.textColor
                        xAxis.axisLineColor =
                            if (axisLineColor != "" && !TextUtils.isEmpty(axisLineColor)) Color.parseColor(axisLineColor)
                            else Color.WHITE
                    }

                    xAxis.valueFormatter = ChartAxisFormatter(5)
                    mBind.u.b.description.isEnabled = false
                    val yAxis = mBind.u.b.axisLeft
                    yAxis.setLabelCount(6, false)


                    // The y range is bound exactly to the lowest and highest entry; the !! cannot
                    // fail because the list was just checked non-empty.
                    val maxYEntry = stepEntries.maxByOrNull { it.y }
                    val minYEntry = stepEntries.minByOrNull { it.y }
                    yAxis.setAxisMinimum(
                        minYEntry!!.y
                    )
                    yAxis.setAxisMaximum(maxYEntry!!.y)
                    if (themeColor?.textColor != null) {
                        val axisTextColor = themeColor?.textColor
                        yAxis.textColor =
                            if (axisTextColor != "" && !TextUtils.isEmpty(axisTextColor)) Color.parseColor(axisTextColor)
                            else Color.WHITE
                        val gridColor = themeColor?.textColor
                        yAxis.gridColor =
                            if (gridColor != "" && !TextUtils.isEmpty(gridColor)) Color.parseColor(gridColor)
                            else Color.WHITE
                        val axisLineColor = themeColor?.textColor
                        yAxis.axisLineColor =
                            if (axisLineColor != "" && !TextUtils.isEmpty(axisLineColor)) Color.parseColor(axisLineColor)
                            else Color.WHITE
                    }
                    yAxis.setDrawAxisLine(false)
                    yAxis.enableGridDashedLine(5f, 5f, 0f)
                    yAxis.valueFormatter = ChartAxisFormatter(6)
                    lineDataSet.fillFormatter = LimitFillFormatter(yAxis, 2)
                    val data = LineData(lineDataSet)
                    data.notifyDataChanged()
                    mBind.u.b.data = data
                    mBind.u.b.invalidate()
                    mBind.u.b.animateX(1000)
                }
            } else {
                mBind.u.a.visibility = View.GONE
            }
        }
        setupStepChart(sport)
        setupAltitudeChart(sport)
        // Laps are read sorted ascending through ViewHelper.findSorted, which the cumulative-time
        // subtraction below relies on.
        val lapList: List<SportOneLapModel> = ViewHelper.findSorted(
            RealmManager.db.query(SportOneLapModel::class, "index == $0", sport.index), Sort.ASCENDING
        )
        GeoLogUtils.logDebug("查询到的运动圈数数据：$lapList")
        if (lapList.isNotEmpty()) {

            applyChartTextColors(5)
            mBind.y.a.visibility = View.VISIBLE
            mBind.v.b.visibility = View.GONE
            lapData.clear()
            val lapDistance = sport.distanceOneLap
            val beginTime = sport.startTime
            var cumulativeDuration = 0
            // Each lap's totalTime is cumulative, so its own time is the difference from the
            // previous lap: totals 300, 610 and 905 give 300, 310 and 295. Lap numbers start at 1.
            lapList.forEachIndexed { index, lap ->
                lapData.add(
                    SportOneLapData(
                        index + 1,
                        lap.distance,
                        lap.pace,
                        lap.totalTime
                            .toInt() - cumulativeDuration,
                        lap.totalTime
                            .toInt(),
                        beginTime
                    )
                )
                cumulativeDuration = lap.totalTime
                    .toInt()
            }
            GeoLogUtils.logDebug("输出distanceOneLap=￥$lapDistance")
            // The lap distance is divided by 1000 and put into the %s placeholder with one
            // decimal, so 400 becomes "0.4"; a non-positive distance shows "1.0".
            if (lapDistance > 0) {

                mBind.y.g.text = getString(StringRes.plan_run_distance).replace(
                    "%s", CommonUtils.formatNumber(lapDistance / 1000f, "0.0")
                )
            } else {

                mBind.y.g.text = getString(StringRes.plan_run_distance).replace(
                    "%s", "1.0"
                )
            }
        } else {
            mBind.y.a.visibility = View.GONE

        }
        setupTriathlonSection(sport)
        // The lap list is attached after the triathlon section, using whatever lapData holds at
        // this point.
        mBind.y.b.layoutManager = LinearLayoutManager(this)
        mBind.y.b.adapter = SportNumberTurnsAdapter(LayoutIds.item_number_turns, lapData)
    }

    /**
     * Builds the altitude section from records sorted ascending, with x as the running sum of each
     * record's duration and y as its altitude.
     */
    fun setupAltitudeChart(sport: SportModel) {
        val altitudeList: List<SportAltitudeModel> = ViewHelper.findSorted(
            RealmManager.db.query(SportAltitudeModel::class, "index == $0", sport.index), Sort.ASCENDING
        )
        GeoLogUtils.logDebug("查询到的海拔数据：$altitudeList")
        if (altitudeList.isNotEmpty()) {
            altitudeEntries.clear()
            applyChartTextColors(4)

            mBind.t.a.visibility = View.VISIBLE
            var cumulativeTime = 0
            // Both extremes start beyond any reading, so the first sample sets them.
            var minAltitude = Int.MAX_VALUE
            var maxAltitude = Int.MIN_VALUE
            altitudeList.forEach {
                cumulativeTime += it.duration
                if (it.altitude < minAltitude) {
                    minAltitude = it.altitude
                }
                if (it.altitude > maxAltitude) {
                    maxAltitude = it.altitude
                }
                altitudeEntries.add(Entry(cumulativeTime.toFloat(), it.altitude.toFloat()))
            }
            if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0) {
                sport.altitudeAdd
            } else {
                sport.altitudeAdd
            }
            if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0) {
                sport.altitudeLose
            } else {
                sport.altitudeLose
            }
            mBind.t.e.text = maxAltitude.toString()
            mBind.t.c.text = minAltitude.toString()
            // Only the unit label depends on CURR_UNIT; the maximum and minimum are shown as read.
            val altitudeTitle = if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0) {
                getString(StringRes.mdistanceunit)
            } else {
                getString(StringRes.ftin)
            }
            mBind.t.h.text = "($altitudeTitle)"

            mBind.P0.text = maxAltitude.toString()

            mBind.Q0.text = minAltitude.toString()
            // The section is hidden when both extremes are 0 or either lies outside ±10000, so a
            // maximum of 10001 hides it.
            if ((maxAltitude == 0 && minAltitude == 0) || maxAltitude > 10000 || minAltitude < -10000) {
                mBind.t.a.visibility = View.GONE
            }
            if (altitudeEntries.isNotEmpty()) {
                val lineColor = ContextCompat.getColor(OSportApplication.getContext(), ColorRes.colorSportAltitude)
                val lineDataSet = ChildTaskUtils.createLineDataSet(
                    altitudeEntries, lineColor, lineColor, 1f
                )
                lineDataSet.setDrawFilled(true)
                lineDataSet.setDrawCircles(false)
                lineDataSet.setFillColor(lineColor)
                lineDataSet.setFillAlpha(80)
                lineDataSet.mode = com.github.mikephil.charting.data.LineDataSet.Mode.HORIZONTAL_BEZIER
                val xAxis = mBind.t.b.xAxis

                xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
                mBind.t.b.axisRight.isEnabled = false
                mBind.t.b.legend.isEnabled = false
                xAxis.setDrawAxisLine(true)
                xAxis.setDrawGridLines(false)
                xAxis.setLabelCount(6, true)
                xAxis.setAxisMinimum(-0.5f)

                xAxis.valueFormatter = ChartAxisFormatter(3)
                if (themeColor?.textColor != null) {
                    val axisTextColor = themeColor?.textColor
                    xAxis.textColor =
                        if (axisTextColor != "" && !TextUtils.isEmpty(axisTextColor)) Color.parseColor(axisTextColor)
                        else Color.WHITE
                    val axisLineColor = themeColor?.textColor
                    xAxis.axisLineColor =
                        if (axisLineColor != "" && !TextUtils.isEmpty(axisLineColor)) Color.parseColor(axisLineColor)
                        else Color.WHITE
                }

                mBind.t.b.description.isEnabled = false

                val yAxis = mBind.t.b.axisLeft
                yAxis.setLabelCount(6, false)

                val maxYEntry = altitudeEntries.maxByOrNull { it.y }
                val minYEntry = altitudeEntries.minByOrNull { it.y }

                yAxis.setAxisMinimum(
                    minYEntry!!.y
                )
                // Two units of headroom above the highest entry, so a peak of 52 gives an axis
                // maximum of 54.
                yAxis.setAxisMaximum(
                    maxYEntry!!.y + 2
                )
                if (themeColor?.textColor != null) {
                    val axisTextColor = themeColor?.textColor
                    yAxis.textColor =
                        if (axisTextColor != "" && !TextUtils.isEmpty(axisTextColor)) Color.parseColor(axisTextColor)
                        else Color.WHITE
                    val gridColor = themeColor?.textColor
                    yAxis.gridColor =
                        if (gridColor != "" && !TextUtils.isEmpty(gridColor)) Color.parseColor(gridColor)
                        else Color.WHITE
                    val axisLineColor = themeColor?.textColor
                    yAxis.axisLineColor =
                        if (axisLineColor != "" && !TextUtils.isEmpty(axisLineColor)) Color.parseColor(axisLineColor)
                        else Color.WHITE
                }

                yAxis.setDrawAxisLine(false)
                yAxis.enableGridDashedLine(5f, 5f, 0f)
                yAxis.valueFormatter = ChartAxisFormatter(4)
                lineDataSet.fillFormatter = LimitFillFormatter(yAxis, 1)
                val data = LineData(lineDataSet)
                data.notifyDataChanged()
                mBind.t.b.data = data
                mBind.t.b.invalidate()
                mBind.t.b.animateX(1000)
            }
        }
    }

    /**
     * Builds the stride section: each record's stride is distance over steps, for example 140 over
     * 200 steps gives 0.7, and strides above 0.1 are plotted at the record's cumulative time.
     */
    fun setupStepChart(sport: SportModel) {
        val stepList = RealmManager.db.query(SportStepModel::class, "index == $0", sport.index).find()
        GeoLogUtils.logDebug("查询到的步数数据：$stepList")
        if (stepList.isNotEmpty()) {
            applyChartTextColors(7)
            stepCadenceEntries.clear()
            mBind.B.a.visibility = View.VISIBLE

            var arealHeight = 0f
            var maxHeight = 0f
            var hasNonZero = 0
            var cumulativeTime = 0
            stepList.forEach {
                cumulativeTime += it.duration
                it.steps
                it.distance
                val stride = if (it.steps != 0) {
                    it.distance.toFloat() / it.steps
                } else {
                    0F
                }
                if (stride > maxHeight) {
                    maxHeight = stride
                }
                if (stride > 0F) {
                    hasNonZero++
                    arealHeight += stride
                }
                GeoLogUtils.logDebug(
                    "步频填充的数据：" + cumulativeTime + "   " + stride
                )
                if (stride > 0.1 || cumulativeTime == 0) {
                    stepCadenceEntries.add(Entry(cumulativeTime.toFloat(), stride))
                }
            }
            val hundred = 100f
            // hasNonZero counts the non-zero strides and arealHeight sums them, so this is their
            // average ×100. With no non-zero stride it is 0f/0 = NaN, which toInt() turns into 0.
            val avgHeight = arealHeight / hasNonZero * hundred
            var stepHeightStr: Any = 0
            // Splits a length in cm into feet and inches: 70 cm gives 70 / 30.48 = 2 feet and a
            // remainder of 9.04 cm, which is 3 inches, so the result is 2'3".
            val feetAndInches = { cm: Float -> "${(cm / (30.48f)).toInt()}'${(cm % (30.48f) / (2.54f)).toInt()}\"" }
            if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0) {
                stepHeightStr = avgHeight.toInt()
            } else {
                stepHeightStr = feetAndInches(avgHeight)
            }
            // A positive stored average stride takes priority, shown as stored for CURR_UNIT 0 or
            // converted to feet and inches otherwise.
            if (sport.avgStride > 0) {
                mBind.B.c.text = if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0) sport.avgStride.toString()
                else feetAndInches(sport.avgStride.toFloat())
            } else {
                mBind.B.c.text = stepHeightStr.toString()
            }
            var maxCadenceStr: Any? = null
            if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0) {
                mBind.B.h.text = "(cm)"
                // The maximum stride times 100, labelled cm for CURR_UNIT 0 or converted to feet
                // and inches for other units.
                maxCadenceStr = (maxHeight * hundred).toInt()
            } else {
                val yxs: String = OSportApplication.getContext().resources.getString(StringRes.ftin)
                mBind.B.h.text = "($yxs)"
                val maxStride = maxHeight * hundred
                val feet = (maxStride / (30.48f)).toInt()
                val inches = (maxStride % (30.48f) / (2.54f)).toInt()
                maxCadenceStr = "$feet'$inches\""
            }
            mBind.B.e.text = maxCadenceStr.toString()
            // Hides the section when both averages are zero or the computed average equals the
            // maximum; for example every stride 0.7 gives 70 and 70.
            if ((sport.avgStride == 0 && stepHeightStr == 0) || stepHeightStr == maxCadenceStr) {
                mBind.B.a.visibility = View.GONE
            }
            if (stepCadenceEntries.isNotEmpty()) {
                val greenColor = ContextCompat.getColor(OSportApplication.getContext(), ColorRes.colorLgreen)
                val lineDataSet = ChildTaskUtils.createLineDataSet(
                    stepCadenceEntries, greenColor, greenColor, 1f
                )
                lineDataSet.setDrawFilled(true)
                lineDataSet.setDrawCircles(false)
                lineDataSet.setFillColor(greenColor)
                lineDataSet.setFillAlpha(80)
                lineDataSet.mode = com.github.mikephil.charting.data.LineDataSet.Mode.HORIZONTAL_BEZIER
                val xAxis = mBind.B.b.xAxis

                xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM


                mBind.B.b.axisRight.isEnabled = false
                mBind.B.b.legend.isEnabled = false
                xAxis.setDrawAxisLine(true)
                xAxis.setDrawGridLines(false)
                xAxis.setLabelCount(6, true)
                xAxis.setAxisMinimum(-0.5f)

                if (themeColor?.textColor != null) {
                    val axisTextColor = themeColor?.textColor
                    xAxis.textColor =
                        if (axisTextColor != "" && !TextUtils.isEmpty(axisTextColor)) Color.parseColor(axisTextColor)
                        else Color.WHITE
                    val axisLineColor = themeColor?.textColor
                    xAxis.axisLineColor =
                        if (axisLineColor != "" && !TextUtils.isEmpty(axisLineColor)) Color.parseColor(axisLineColor)
                        else Color.WHITE
                }

                xAxis.valueFormatter = ChartAxisFormatter(9)
                mBind.B.b.description.isEnabled = false
                val yAxis = mBind.B.b.axisLeft
                yAxis.setLabelCount(6, false)


                val maxYEntry = stepCadenceEntries.maxByOrNull { it.y }
                val minYEntry = stepCadenceEntries.minByOrNull { it.y }
                yAxis.setAxisMinimum(
                    minYEntry!!.y
                )
                yAxis.setAxisMaximum(maxYEntry!!.y)
                if (themeColor?.textColor != null) {
                    val axisTextColor = themeColor?.textColor
                    yAxis.textColor =
                        if (axisTextColor != "" && !TextUtils.isEmpty(axisTextColor)) Color.parseColor(axisTextColor)
                        else Color.WHITE
                    val gridColor = themeColor?.textColor
                    yAxis.gridColor =
                        if (gridColor != "" && !TextUtils.isEmpty(gridColor)) Color.parseColor(gridColor)
                        else Color.WHITE
                    val axisLineColor = themeColor?.textColor
                    yAxis.axisLineColor =
                        if (axisLineColor != "" && !TextUtils.isEmpty(axisLineColor)) Color.parseColor(axisLineColor)
                        else Color.WHITE
                }
                yAxis.setDrawAxisLine(false)
                yAxis.enableGridDashedLine(5f, 5f, 0f)
                yAxis.valueFormatter = ChartAxisFormatter(10)
                lineDataSet.fillFormatter = LimitFillFormatter(yAxis, 3)
                val data = LineData(lineDataSet)
                data.notifyDataChanged()
                mBind.B.b.data = data
                mBind.B.b.invalidate()
                mBind.B.b.animateX(1000)
            }
        } else {
            mBind.B.a.visibility = View.GONE

        }
    }

    /**
     * Builds the heart-rate chart and zone times. Each sample stands for an equal share of the
     * duration, using integer division: 3600 s over 720 samples gives 5 s. If there are more
     * samples than seconds, that share is 0.
     */
    fun setupHeartRateChart(sport: SportModel) {


        heartRateEntries.clear()

        val heartRateList = RealmManager.db.query(SportHrModel::class, "index == $0", sport.index).find()

        GeoLogUtils.logDebug("显示运动报表：心率数据-》$heartRateList")
        val sportDuration = sport.duration.toInt()

        if (heartRateList.isNotEmpty()) {

            applyChartTextColors(1)
            mBind.x.b.visibility = View.VISIBLE

            val intevelTimeSec = sportDuration / heartRateList.size

            var timeOffset = 0
            var groupAt65To82 = 0f
            var groupAt82To96 = 0f
            var groupAt96To114 = 0f
            var groupAt114To134 = 0f
            var groupAt134To159 = 0f
            var max = 0f
            heartRateList.forEach {

                // The offset grows before the entry is added, so the first sample is plotted at
                // one interval, not at 0; samples of 10 or less are skipped on the chart but still
                // counted in the buckets.
                timeOffset += intevelTimeSec
                if (it.heartRate > 10) {
                    heartRateEntries.add(Entry(timeOffset.toFloat(), it.heartRate.toFloat()))
                }

                val heartRate = it.heartRate
                // Samples above 181 add to groupAt65To82, 161–181 to groupAt82To96, 140–160 to
                // groupAt96To114, 119–139 to groupAt114To134, 98–118 to groupAt134To159, and
                // everything lower to max.
                when {
                    heartRate > 181 -> {
                        groupAt65To82 += intevelTimeSec.toFloat()
                    }

                    heartRate in 161..181 -> {
                        groupAt82To96 += intevelTimeSec.toFloat()
                    }

                    heartRate in 140..160 -> {
                        groupAt96To114 += intevelTimeSec.toFloat()
                    }

                    heartRate in 119..139 -> {
                        groupAt114To134 += intevelTimeSec.toFloat()
                    }

                    heartRate in 98..118 -> {
                        groupAt134To159 += intevelTimeSec.toFloat()
                    }

                    else -> {
                        max += intevelTimeSec.toFloat()
                    }
                }


            }
            // Stored zone minutes replace the computed buckets whenever any of them is non-zero,
            // and max takes the remainder: 3600 s with 50 stored minutes leaves 600 s.
            if (sport.limitMinutes != 0 || sport.anaerobicMinutes != 0 || sport.aerobicMinutes != 0 ||
                sport.fatBurningMinutes != 0 || sport.warmUpMinutes != 0
            ) {
                GeoLogUtils.logDebug(
                    "sport.limit==￥" + sport.warmUpMinutes + " +" + sport.fatBurningMinutes + "+" + sport.aerobicMinutes
                )
                groupAt65To82 = sport.limitMinutes * 60F
                groupAt82To96 = sport.anaerobicMinutes * 60F
                groupAt96To114 = sport.aerobicMinutes * 60F
                groupAt114To134 = sport.fatBurningMinutes * 60F
                groupAt134To159 = sport.warmUpMinutes * 60F
                max = sportDuration - (
                        sport.limitMinutes + sport.anaerobicMinutes + sport.aerobicMinutes +
                                sport.fatBurningMinutes + sport.warmUpMinutes
                        ) * 60F
            }

            // Hidden when the stored maximum is 0, though the fields below are still filled.
            if (sport.maxHeartRate == 0) {
                mBind.x.b.visibility = View.GONE

            }
            mBind.x.e.text = sport.maxHeartRate.toString()
            mBind.x.c.text = sport.avgHeartRate.toString()
            mBind.x.m.text = TimeFormatUtils.formatDuration(groupAt65To82.toInt())
            // Each bar is the bucket's share of the whole duration: 900 s of 3600 s is 0.25; a
            // zero duration makes these Float divisions NaN or Infinity.
            mBind.x.g.setPercent(groupAt65To82 / sportDuration)
            mBind.x.n.text = TimeFormatUtils.formatDuration(groupAt82To96.toInt())
            mBind.x.h.setPercent(groupAt82To96 / sportDuration)
            mBind.x.o.text = TimeFormatUtils.formatDuration(groupAt96To114.toInt())
            mBind.x.i.setPercent(groupAt96To114 / sportDuration)
            mBind.x.p.text = TimeFormatUtils.formatDuration(groupAt114To134.toInt())
            mBind.x.j.setPercent(groupAt114To134 / sportDuration)
            mBind.x.q.text = TimeFormatUtils.formatDuration(groupAt134To159.toInt())
            mBind.x.k.setPercent(groupAt134To159 / sportDuration)
            mBind.x.r.text = TimeFormatUtils.formatDuration(max.toInt())

            mBind.x.l.setPercent(max / sportDuration)
            mBind.x.x.text = " " + minuteUnit

            mBind.x.y.text = " " + minuteUnit

            mBind.x.z.text = " " + minuteUnit

            mBind.x.A.text = " " + minuteUnit

            mBind.x.B.text = " " + minuteUnit

            mBind.x.C.text = " " + minuteUnit

            val brightRed = ContextCompat.getColor(OSportApplication.getContext(), ColorRes.pick_heart_color)
            val lineDataSet = ChildTaskUtils.createLineDataSet(
                heartRateEntries, brightRed, brightRed, 1f
            )
            lineDataSet.setDrawFilled(true)
            lineDataSet.setDrawCircles(false)
            lineDataSet.setFillColor(brightRed)
            lineDataSet.setFillAlpha(80)
            lineDataSet.mode = com.github.mikephil.charting.data.LineDataSet.Mode.HORIZONTAL_BEZIER
            val xAxis = mBind.x.a.xAxis

            xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM


            mBind.x.a.axisRight.isEnabled = false
            mBind.x.a.legend.isEnabled = false
            xAxis.setDrawAxisLine(true)
            xAxis.setDrawGridLines(false)
            xAxis.setLabelCount(6, false)
            xAxis.setAxisMinimum(-0.5f)


            if (themeColor?.textColor != null) {
                val axisTextColor = themeColor?.textColor
                xAxis.textColor =
                    if (axisTextColor != "" && !TextUtils.isEmpty(axisTextColor)) Color.parseColor(axisTextColor)
                    else Color.WHITE
                val axisLineColor = themeColor?.textColor
                xAxis.axisLineColor =
                    if (axisLineColor != "" && !TextUtils.isEmpty(axisLineColor)) Color.parseColor(axisLineColor)
                    else Color.WHITE
            }

            xAxis.valueFormatter = ChartAxisFormatter(7)
            mBind.x.a.description.isEnabled = false
            val yAxis = mBind.x.a.axisLeft
            yAxis.setLabelCount(7, false)
            if (themeColor?.textColor != null) {
                val axisTextColor = themeColor?.textColor
                yAxis.textColor =
                    if (axisTextColor != "" && !TextUtils.isEmpty(axisTextColor)) Color.parseColor(axisTextColor)
                    else Color.WHITE
                val gridColor = themeColor?.textColor
                yAxis.gridColor =
                    if (gridColor != "" && !TextUtils.isEmpty(gridColor)) Color.parseColor(gridColor)
                    else Color.WHITE
                val axisLineColor = themeColor?.textColor
                yAxis.axisLineColor =
                    if (axisLineColor != "" && !TextUtils.isEmpty(axisLineColor)) Color.parseColor(axisLineColor)
                    else Color.WHITE
            }
            // The y range is fixed at 0 to 199 regardless of the samples.
            yAxis.setAxisMinimum(
                0f
            )
            yAxis.setAxisMaximum(199f)
            yAxis.setDrawGridLines(
                false)
            yAxis.enableGridDashedLine(5f, 5f, 0f)
            val data = LineData(lineDataSet)
            data.notifyDataChanged()
            mBind.x.a.data = data
            mBind.x.a.invalidate()
            mBind.x.a.animateX(1000)
        } else {
            mBind.x.b.visibility = View.GONE

        }
    }

    /**
     * Reads the first triathlon record for this sport, which is null when none exists. Distances
     * and calories are divided by 1000 and shown with two decimals, so 1500 becomes "1.50".
     * Showing F and hiding E and P here overrides the choices made earlier in bindSportData.
     */
    fun setupTriathlonSection(sport: SportModel) {
        val triathlonList =
            RealmManager.db.query(SportTriathlonModel::class, "index == $0", sport.index).first().find()
        GeoLogUtils.logDebug("查询到的铁人三项数据：$triathlonList")
        if (triathlonList != null) {
            applyChartTextColors(6)
            mBind.C.a.visibility = View.VISIBLE

            val swimDistance = if (triathlonList.swimDistance > 0) CommonUtils.formatNumber(
                triathlonList.swimDistance / (1000f), "0.00"
            ) else "0.00"
            val cycleDistance = if (triathlonList.cycleDistance > 0) CommonUtils.formatNumber(
                triathlonList.cycleDistance / (1000f), "0.00"
            ) else "0.00"
            if (triathlonList.calories > 0) {
                mBind.C.m.text = CommonUtils.formatNumber(
                    triathlonList.calories / (1000f), "0.00"
                ).plus(OSportApplication.getContext().resources.getString(StringRes.caloriesunit))
            } else {
                mBind.C.m.text = "0.00".plus(
                    OSportApplication.getContext().resources.getString(StringRes.caloriesunit)
                )
            }
            mBind.C.h.text = TimeFormatUtils.formatTime((triathlonList.swimTime).toInt())
            mBind.C.i.text = TimeFormatUtils.formatTime((triathlonList.firstTransitionTime).toInt())

            mBind.C.j.text =
                swimDistance + OSportApplication.getContext().resources.getString(StringRes.kmdistanceunit)

            mBind.C.e.text = TimeFormatUtils.formatTime((triathlonList.cycleTime).toInt())
            mBind.C.f.text = TimeFormatUtils.formatTime((triathlonList.secondTransitionTime).toInt())

            mBind.C.l.text =
                cycleDistance + OSportApplication.getContext().resources.getString(StringRes.kmdistanceunit)

            mBind.C.g.text = TimeFormatUtils.formatTime((triathlonList.runTime).toInt())
            mBind.F.visibility = View.VISIBLE

            mBind.E.visibility = View.GONE
            mBind.P.visibility = View.GONE

            if (sport.steps <= 0) {
                mBind.O.visibility = View.GONE
            }

            if (sport.calories <= 0) {
                mBind.H.visibility = View.GONE

            }

            // The three views share the triathlon record and sport and differ only in the code
            // passed: 1, 2 and 0.
            mBind.C.d.setOnClickListener(
                TriathlonDetailsClickListener(triathlonList, sport, this, 1)
            )

            mBind.C.b.setOnClickListener(
                TriathlonDetailsClickListener(triathlonList, sport, this, 2)
            )

            mBind.C.c.setOnClickListener(
                TriathlonDetailsClickListener(triathlonList, sport, this, 0)
            )

        } else {
            mBind.C.a.visibility = View.GONE

        }
    }

    /**
     * With calories or distance, V shows calories with the calorie unit in place of the distance
     * written earlier, and K replaces J, H and P. Without either, P is shown, the other sections
     * are hidden and V0 shows the duration.
     */
    fun updateCaloriesView(sport: SportModel) {
        if (sport.calories > 0 || sport.distance > 0) {
            mBind.J.visibility = View.GONE

            mBind.H.visibility = View.GONE

            mBind.V.text = CommonUtils.formatNumber(sport.calories, "0.00")

            mBind.U0.text = getString(StringRes.caloriesunit)

            mBind.P.visibility = View.GONE
            mBind.K.visibility = View.VISIBLE


        } else {
            mBind.P.visibility = View.VISIBLE


            mBind.E.visibility = View.GONE

            mBind.F.visibility = View.GONE

            mBind.H.visibility = View.GONE

            mBind.K.visibility = View.GONE

            mBind.V0.text = TimeFormatUtils.formatDuration(sport.duration.toInt())

        }
        GeoLogUtils.logDebug(
            "输出sport.calories=" + sport.calories + "++" + sport.distance
        )
    }

    /**
     * Reads the Strava client id and secret; openStrava reads the id at call time, so this must
     * have run before the user starts authorisation.
     */
    override fun initData() {
        stravaClientId = DateUtils.getStravaClientId()
        stravaClientSecret = DateUtils.getStravaClientSecret()
    }
}
