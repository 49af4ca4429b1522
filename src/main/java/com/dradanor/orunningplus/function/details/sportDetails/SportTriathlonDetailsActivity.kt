/*
 * Shows the detail page for one triathlon leg. onGetEvent receives a TriathlonInfo tagged
 * SPORT_TRIATHLON_DATE, reads the GPS, heart-rate, step, altitude and lap rows that match that
 * leg's sport id and time window, and fills the summary text, the heart-rate zone bars and the
 * line charts. The map is requested from onResume through the shared TelephonyUtils helper. Its
 * Google or Huawei onMapReady starts a background load only when triathlonInfo and a non-empty
 * gpsList are already set. calculateSportSegments turns GPS points into track points, kilometre
 * marks and a pace series, switches that series to step-based values when step rows exist, and
 * then hands everything to TriathlonPaceUpdater on the main thread.
 */
package com.dradanor.orunningplus.function.details.sportDetails

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import chart.AxisValueFormatter
import com.bumptech.glide.Glide
import com.github.mikephil.charting.data.Entry
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback as GoogleMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.just.agentweb.R
import com.dradanor.db.model.GpsModel
import com.dradanor.db.model.SportAltitudeModel
import com.dradanor.db.model.SportHrModel
import com.dradanor.db.model.SportModel
import com.dradanor.db.model.SportOneLapModel
import com.dradanor.db.model.SportStepModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R as AppR
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.SportOneLapData
import com.dradanor.orunningplus.bean.TriathlonInfo
import com.dradanor.orunningplus.databinding.ActivitySportDetailsBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.details.ixbeBexDetails.LimitFillFormatter
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ResourceUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.SportDataCache
import event.EventMessage
import format.DataFormatUtils
import app.reminder.ViewHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.StringRes
import io.realm.kotlin.query.Sort
import sports.SportTypes
import storage.DbHolder
import app.device.TelephonyUtils
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Implements both the Google and the Huawei map-ready callbacks, so the same activity serves
 * either map library. It is also a CoroutineScope backed by MainScope, which onDestroy cancels.
 * The map load jobs, however, are launched in lifecycle.coroutineScope.
 */
class SportTriathlonDetailsActivity : BaseActivity<ActivitySportDetailsBinding>(), GoogleMapReadyCallback,
    CoroutineScope by MainScope(), OnMapReadyCallback {

    companion object {
        const val defaultValue: Int = 0
    }

    //谷歌地图
    var googleMap: GoogleMap? = null
    /**
     * GPS rows of the current leg, filled in onGetEvent and null until then. A null or empty list
     * means there is no map: the header image is shown instead, and onMapReady starts no load job.
     */
    var gpsList: List<GpsModel>? = null
    /**
     * The leg being shown, taken from the event. showStepChart, showStepRateChart and
     * showAltitudeChart build their filters from its sportId, startTime and entTime, so they need
     * it set first, as onGetEvent does before calling them.
     */
    var triathlonInfo: TriathlonInfo? = null
    /**
     * Leg distance after the division by 1000 in onGetEvent; the summary, unit conversion and pace
     * text use this value. It is overwritten only when the matching per-leg field is positive,
     * except for model 7, which sets it to 0.
     */
    var distance = 0f
    /**
     * Second distance figure, shown in tvSpeText and tvSpeAverageText. It is also divided by 1000
     * and overwritten only when the matching extra field is positive.
     */
    var extraDistance = 0f
    var isMapLoaded = false

    //未满一公里的累计距离
    var accumulatedDistance = 0f
    /**
     * Computed once at construction from StringRes.minuteshort. It is appended as the unit after
     * each heart-rate zone duration in onGetEvent.
     */
    val minuteUnit: String =
        com.jieli.component.utils.ComponentUtilsAliases.j(OSportApplication.contextHolder, StringRes.minuteshort, "getString(...)")
    /**
     * Feature switches read once when the activity is created. The first hides the calorie row in
     * initView when it is false. The second, together with the night flag, decides whether the top
     * bar gets a second colour pass.
     */
    val isGpsCalorieEnabled = DateUtils.getFeatureConfig().getGpsCalorieEnabled()
    val isRemoteThemeHomeCardColor = DateUtils.getFeatureConfig().getRemoteThemeHomecard()
    val isNightTheme = SharedPrefsUtils.getBoolean("IS_NIGHT", false)

    init {
        ManagerHolder.getInstance().getUserInfo().getGender()
    }

    /**
     * Date pattern for the start time text. initView replaces it with the pattern chosen by the
     * time_format preference.
     */
    var timeFormat = "dd-MM-yyyy HH:mm"
    /**
     * Makes onResume load the map fragment and bind the scroll view only on the first resume.
     * Later resumes only refresh the avatar and the name.
     */
    var firstLoad = true
    /**
     * Average pace or speed text for the leg. onGetEvent writes it through formatPace or
     * formatSpeed depending on the sport model.
     */
    var currPaceS = "00'00\""
    /**
     * Pace chart series. x is seconds into the leg; y is the negated pace, or the speed for models
     * 4 and 6. onMapReady clears it before the load job refills it.
     */
    val currPaceEntryList: ArrayList<Entry> = arrayListOf()//配速list数据
    val hrEntryList: ArrayList<Entry> = arrayListOf()//心率数据
    /**
     * Cadence series from showStepChart: x is the cumulative step-row duration and y is steps per
     * second.
     */
    val currStepEntryList: ArrayList<Entry> = arrayListOf()//步频数据
    /**
     * Stride series from showStepRateChart: y is distance per step, before the ×100 applied for
     * display.
     */
    val currStepRateEntryList: ArrayList<Entry> = arrayListOf()//步幅数据
    /**
     * Altitude series from showAltitudeChart; x is the cumulative sample duration.
     */
    val panAltitudeXMinY: ArrayList<Entry> = arrayListOf()//海拔数据
    /**
     * Lap rows for the lap list. onGetEvent clears and refills this list, and the same list object
     * is handed to the lap adapter.
     */
    val oneLapData: ArrayList<SportOneLapData> = arrayListOf()//一圈数据

    // The leg's distance, pace text and pace series under the names its pace chart updater reads.
    val sportDistance: Float get() = distance
    var paceText: String
        get() = currPaceS
        set(value) { currPaceS = value }
    val paceEntries: ArrayList<Entry> get() = currPaceEntryList
    /** Set while a share is being started, so repeated taps are dropped. */
    var isSharing = false
    /**
     * Wraps this activity in SportTriathlonShareCoroutine and runs it. Because it is a suspending
     * function, it has to be called from inside a coroutine.
     */
    suspend fun sportTriathlonShareCoroutine() = SportTriathlonShareCoroutine(this).run()
    /**
     * Map points for every GPS point, appended in calculateSportSegments in the order of the list
     * passed in. initView checks whether it is empty to pick the tab titles.
     */
    val latLngList: ArrayList<LatLng> = arrayListOf()//构造点集合。
    private val hrDataList: ArrayList<Any> = arrayListOf()
    /**
     * GPS points since the last kilometre mark. It is seeded with the first point, then averaged
     * and cleared each time a mark is passed.
     */
    val segmentGpsList: ArrayList<GpsModel> = arrayListOf()//当前一公里内的点

    /**
     * 按 gps 点计算配速曲线和每公里配速，之后用步数数据替换配速曲线
     */
    suspend fun calculateSportSegments(sport: SportModel, info: TriathlonInfo, gpsPoints: List<GpsModel>) {
        // Each GPS point is treated as covering an equal share of the leg's time. For example,
        // 1800 s over 600 points gives 3 s per point. gpsPoints must not be empty: first() below
        // throws on an empty list, and with zero points this division gives Infinity.
        val pointSeconds = info.sportTime.toFloat() / gpsPoints.size
        // lastGps is the previous point used for the distance. At index 0 it equals the current
        // point, so the first segment is 0 km long and its speed is 0.
        var lastGps = gpsPoints.first()
        // Boxed counter, so gpsMarkerCoroutine receives the same mutable object and sees the
        // kilometre number that was just incremented.
        val kilometerCount = Ref.IntRef()//配速计算次数
        segmentGpsList.add(lastGps)//初始点加入段
        GeoLogUtils.logDebug("当前模式： " + info.model)
        //配速hashMap
        val kilometerPaceList = ArrayList<HashMap<String, Int>>()
        // Passes a copy of the points to the track rendering job on the main thread before the
        // per-point loop starts adding them one by one.
        withContext(Dispatchers.Main) { gpsTrackRenderJob(gpsPoints.toMutableList()) }
        val remainingList = gpsPoints.toMutableList()
        for (index in gpsPoints.indices) {
            val gps = gpsPoints[index]
            // Each point is stored in latLngList and also, on the main thread, added to the shared
            // map helper, one main-thread hop per point.
            latLngList.add(LatLng(gps.getLatitude(), gps.getLongitude()))
            withContext(Dispatchers.Main) { TelephonyUtils.getSharedInstance().addPoint(gps.getLatitude(), gps.getLongitude()) }
            // Device pace is clamped into 0..1080 for the chart. A pace of 0 may then be replaced
            // by one derived from the measured segment below.
            var pace = gps.getPace()
            if (pace < 0) {
                pace = 0
            }
            if (pace > 1080) {
                pace = 1080
            }
            // Straight-line distance between consecutive points; the division by 1000 turns metres
            // into kilometres.
            val segmentDistance = DateUtils.calcDistanceMeters(
                lastGps.getLongitude(),
                lastGps.getLatitude(),
                gps.getLongitude(),
                gps.getLatitude()
            ) / 1000
            // Speed in km/h from the segment's km over the point's duration in hours: 0.01 km in 3
            // s gives 0.01 / (3 / 3600) = 12 km/h.
            val speed = segmentDistance / (pointSeconds / 3600f)
            accumulatedDistance += segmentDistance
            segmentGpsList.add(gps)
            // A missing device pace is derived as seconds per km: 3 s over 0.01 km gives 300,
            // which is 5'00". A zero-length segment leaves the pace at 0.
            if (pace == 0 && segmentDistance != 0f) {
                GeoLogUtils.logDebug("计算配速：-》 $pointSeconds   $segmentDistance")
                pace = (pointSeconds / segmentDistance).toInt()
            }
            // A mark is taken only when the running total strictly exceeds 1 km. At most one mark
            // is taken per point, so a jump of more than 2 km between two points still yields only
            // one mark, and the rest stays in accumulatedDistance.
            if (accumulatedDistance > 1f) {//1公里配速插入
                accumulatedDistance -= 1f
                kilometerCount.element++
                withContext(Dispatchers.Main) { gpsMarkerCoroutine(kilometerCount, gps) }
                var paceSum = 0
                // The kilometre's average uses the raw device pace of every point in the segment,
                // not the clamped or derived value from above.
                for (segmentGps in segmentGpsList) {
                    paceSum += segmentGps.getPace()
                }
                val averagePace = paceSum / segmentGpsList.size
                val paceMap = HashMap<String, Int>()
                paceMap["avgPace"] = averagePace
                // Kilometre time is the number of points times seconds per point: 200 points at 3
                // s each give 600.
                paceMap["time"] = (segmentGpsList.size * pointSeconds).toInt()
                kilometerPaceList.add(paceMap)
                // Points already counted in a kilometre are removed from remainingList, and the
                // segment starts over empty.
                remainingList.removeAll(segmentGpsList)
                segmentGpsList.clear()
            }
            // Builds the negative of the pace through its text form: 300 becomes -300, and 0
            // becomes "-0", which parses as 0.
            val paceValue = "-$pace".toInt()
            // Models 4 and 6 plot speed; all others plot the negated pace. x is index times
            // seconds per point, so point 10 at 3 s each sits at 30.
            if (info.model != 4 && info.model != 6) {
                currPaceEntryList.add(Entry(index * pointSeconds, paceValue.toFloat()))
            } else {
                currPaceEntryList.add(Entry(index * pointSeconds, speed))
            }
            lastGps = gps
        }
        //获取步数数据并装填到配速list中
        val stepList: List<SportStepModel> = com.veepoo.protocol.OneLineHelpers.j(
            arrayOf<Any?>(info.sportId, info.startTime, info.entTime),
            3,
            DbHolder.db,
            SportStepModel::class,
            "index == $0 AND startTime >= $1 AND startTime < $2 "
        )
        com.jieli.component.utils.ComponentUtilsAliases.y("显示运动报表：步数数据-》", stepList)
        // When step rows exist, they replace the whole GPS-based pace series. With none, the
        // series built in the loop above stays.
        if (stepList.isNotEmpty()) {
            currPaceEntryList.clear()
            // Running sum of the row durations. It is used as each entry's x, so the series ends
            // at the total step time.
            var stepTime = 0
            for (step in stepList) {
                GeoLogUtils.logDebug("步数详情-》 $step")
                stepTime += step.getDuration()
                // Pace from a step row in seconds per km: 60 s over 200 m gives 60 / 0.2 = 300. A
                // row with 0 distance gets a pace of 0.
                val paceSeconds = if (step.getDistance() != 0) {
                    (step.getDuration() / (step.getDistance() / 1000f)).toInt()
                } else {
                    0
                }
                // Speed in km/h from the pace: 3600 / 300 = 12. A pace of 0 gives a speed of 0
                // instead of a division by zero.
                val speed = if (paceSeconds == 0) 0f else 3600f / paceSeconds
                GeoLogUtils.logDebug("计算时速：$speed   =  3600 /  $paceSeconds")
                GeoLogUtils.logDebug("计算时速：格式化：" + String.format("%.2f", speed))
                // Whole minutes plus zero-padded seconds, used only for the log line: 300 gives
                // 5'00" and 65 gives 1'05".
                val paceText = "${paceSeconds / 60}'" + String.format("%02d", paceSeconds % 60) + "\""
                GeoLogUtils.logDebug("显示运动报表：配速-》  $paceText")
                val paceValue = "-$paceSeconds".toInt()
                // Same rule as in the GPS loop: models 4 and 6 take the speed, others the negated
                // pace, and continue skips the speed append.
                if (info.model != 4 && info.model != 6) {
                    currPaceEntryList.add(Entry(stepTime.toFloat(), paceValue.toFloat()))
                    continue
                }
                currPaceEntryList.add(Entry(stepTime.toFloat(), speed))
            }
        }
        // Once both series are final, hands the leg, the sport and copies of the point and step
        // lists to TriathlonPaceUpdater on the main thread.
        withContext(Dispatchers.Main) { TriathlonPaceUpdater(this@SportTriathlonDetailsActivity, info, sport, gpsPoints.toMutableList(), stepList.toMutableList()).update() }
    }

    /**
     * 设置 tab 选择监听器
     */
    fun setupTabStrip() {
        // Sets the active tab colour, selects tab 0 and attaches the listener. initView calls
        // this, and onMapReady calls it again after adding a map tab, so tab 0 then becomes the
        // map.
        getMBind().tabTitle.setActiveColor(
            ContextCompat.getColor(AppContextHolder.getAppContext(), AppR.color.icon_green_color)
        )
        getMBind().tabTitle.setTabIndex(0, true)
        getMBind().tabTitle.setOnTabStripSelectedIndexListener(SportTriathlonDetailsTabListener(this))
    }

    //显示海拔
    fun showAltitudeChart(sport: SportModel) {
        // Altitude samples for the leg, sorted ascending by the query result. This filter includes
        // entTime (<=), while the step, GPS and heart-rate filters exclude it.
        val altitudeModelList: List<SportAltitudeModel> = ViewHelper.findSorted(
            DbHolder.db.query(
                SportAltitudeModel::class,
                "index == $0 AND time >= $1 AND time <= $2 ",
                triathlonInfo?.sportId,
                triathlonInfo?.startTime,
                triathlonInfo?.entTime
            ),
            Sort.ASCENDING
        )
        com.jieli.component.utils.ComponentUtilsAliases.y("查询到的海拔数据：", altitudeModelList)
        // With no samples, the altitude panel keeps whatever visibility the layout gives it, and
        // the chart is not touched.
        if (altitudeModelList.isNotEmpty()) {
            panAltitudeXMinY.clear()
            getMBind().llAltitudeInfo.root.visibility = View.VISIBLE
            var maxT = Int.MIN_VALUE
            var minT = Int.MAX_VALUE
            var deviation = 0
            // x is the running sum of durations. Samples of 12, 15 and 9 m taken 10 s apart give
            // (10,12), (20,15) and (30,9), with a maximum of 15 and a minimum of 9.
            for (altitude in altitudeModelList) {
                deviation += altitude.getDuration()
                // Both extremes start beyond any reading, so the first sample sets them.
                if (altitude.getAltitude() < minT) {
                    minT = altitude.getAltitude()
                }
                if (altitude.getAltitude() > maxT) {
                    maxT = altitude.getAltitude()
                }
                panAltitudeXMinY.add(Entry(deviation.toFloat(), altitude.getAltitude().toFloat()))
            }

            sport.getAscent()
            sport.getDescent()
            // maxT and minT from the loop fill both the panel texts and the maximum and minimum
            // labels beside the chart.
            getMBind().llAltitudeInfo.tvAltitudePosition.text =
                getString(StringRes.cumulative_elevation_gain) + " " + maxT
            getMBind().llAltitudeInfo.tvAltitude.text =
                getString(StringRes.cumulative_elevation_loss) + " " + minT
            getMBind().llAltitudeInfo.tvAltitudeUnit.text = getString(StringRes.mdistanceunit)

            getMBind().tvAltitudeMax.text = maxT.toString()
            getMBind().tvAltitudeMin.text = minT.toString()

            // Always true inside this branch, because every sample adds an entry. It protects the
            // !! on maxEntry and minEntry below.
            if (panAltitudeXMinY.isNotEmpty()) {
                val userColor = com.jieli.component.utils.ComponentUtilsAliases.b(
                    OSportApplication.contextHolder,
                    AppR.color.colorSportAltitude
                )
                // Filled, circle-free horizontal bezier line. A fill alpha of 80 out of 255 keeps
                // the grid visible under the area.
                val lineDataSet = ChildTaskUtils.createChartData(panAltitudeXMinY, userColor, userColor, 1.0f)
                lineDataSet.setDrawFilled(true)
                lineDataSet.setDrawCircles(false)
                lineDataSet.setFillColor(userColor)
                lineDataSet.setFillAlpha(80)
                lineDataSet.mode = com.github.mikephil.charting.data.LineDataSet.Mode.HORIZONTAL_BEZIER
                val xAxis = getMBind().llAltitudeInfo.lcAltitude.xAxis
                xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
                getMBind().llAltitudeInfo.lcAltitude.axisRight.isEnabled = false
                getMBind().llAltitudeInfo.lcAltitude.legend.isEnabled = false
                xAxis.setDrawAxisLine(true)
                xAxis.setDrawGridLines(false)
                xAxis.setLabelCount(6, true)
                xAxis.setAxisMinimum(-0.5f)
                xAxis.valueFormatter = AxisValueFormatter(27)
                // When the theme has a text colour, it is parsed for the labels and the axis line,
                // and an empty string falls back to white. Color.parseColor throws
                // IllegalArgumentException for text that is not a valid colour.
                if (getThemeColor()?.getTextColor() != null) {
                    val labelColor = getThemeColor()?.getTextColor()
                    xAxis.textColor = if (labelColor != "" && !TextUtils.isEmpty(labelColor)) Color.parseColor(labelColor)
                    else Color.WHITE
                    val lineColor = getThemeColor()?.getTextColor()
                    xAxis.axisLineColor = if (lineColor != "" && !TextUtils.isEmpty(lineColor)) Color.parseColor(lineColor)
                    else Color.WHITE
                }

                getMBind().llAltitudeInfo.lcAltitude.description.isEnabled = false

                val yAxis = ViewHelper.axisLeft(getMBind().llAltitudeInfo.lcAltitude, "getAxisLeft(...)", 6, false)

                val maxEntry = panAltitudeXMinY.maxByOrNull { it.y }
                val minEntry = panAltitudeXMinY.minByOrNull { it.y }
                // The y range runs from the lowest sample to 10 above the highest: 9 to 25 for the
                // example above.
                yAxis.setAxisMinimum(minEntry!!.y)
                yAxis.setAxisMaximum(maxEntry!!.y + 10)

                if (getThemeColor()?.getTextColor() != null) {
                    val labelColor = getThemeColor()?.getTextColor()
                    yAxis.textColor = if (labelColor != "" && !TextUtils.isEmpty(labelColor)) Color.parseColor(labelColor)
                    else Color.WHITE
                    val gridColor = getThemeColor()?.getTextColor()
                    yAxis.gridColor = if (gridColor != "" && !TextUtils.isEmpty(gridColor)) Color.parseColor(gridColor)
                    else Color.WHITE
                    val lineColor = getThemeColor()?.getTextColor()
                    yAxis.axisLineColor = if (lineColor != "" && !TextUtils.isEmpty(lineColor)) Color.parseColor(lineColor)
                    else Color.WHITE
                }

                yAxis.setDrawAxisLine(false)
                yAxis.enableGridDashedLine(5f, 5f, 0f)
                yAxis.valueFormatter = AxisValueFormatter(28)
                lineDataSet.fillFormatter = LimitFillFormatter(yAxis, 13)
                val lineData = com.github.mikephil.charting.data.LineData(lineDataSet)
                // The data is refreshed, assigned and invalidated to redraw. animateX(1000) then
                // reveals the line left to right over one second.
                lineData.notifyDataChanged()
                getMBind().llAltitudeInfo.lcAltitude.data = lineData
                getMBind().llAltitudeInfo.lcAltitude.invalidate()
                getMBind().llAltitudeInfo.lcAltitude.animateX(1000)
            }
        }
    }

    //显示步频
    fun showStepChart() {
        // 查询当前运动类型的所有步数记录
        val stepList: List<SportStepModel> = com.veepoo.protocol.OneLineHelpers.j(
            arrayOf<Any?>(triathlonInfo?.sportId, triathlonInfo?.startTime, triathlonInfo?.entTime),
            3,
            DbHolder.db,
            SportStepModel::class,
            "index == $0 AND startTime >= $1 AND startTime < $2 "
        )
        com.jieli.component.utils.ComponentUtilsAliases.y("查询到的步数数据：", stepList)
        // With no step rows, the cadence panel keeps its layout visibility and the series is left
        // as it was.
        if (stepList.isNotEmpty()) {
            currStepEntryList.clear()
            getMBind().llStepChartInfo.root.visibility = View.VISIBLE
            var allStep = 0
            var allStepTime = 0
            var maxStepRate = 0f
            for (step in stepList) {
                allStepTime += step.getDuration()
                allStep += step.getSteps()
                // Cadence per row in steps per second: 180 steps in 60 s gives 3. A row with 0
                // duration gives 0 instead of dividing by zero.
                val stepRate = if (step.getDuration() != 0) step.getSteps().toFloat() / step.getDuration() else 0f
                if (stepRate > maxStepRate) {
                    maxStepRate = stepRate
                }
                GeoLogUtils.logDebug("步频填充的数据：$allStepTime   $stepRate  $allStep")
                currStepEntryList.add(Entry(allStepTime.toFloat(), stepRate))
            }
            val minute = 60f
            //平均步频
            getMBind().llStepChartInfo.tvStepAverage.text = (allStep.toFloat() / allStepTime * minute).toInt().toString()
            getMBind().llStepChartInfo.tvStepMax.text =
                getString(StringRes.sport_chart_pace_fast) + " " + (maxStepRate * minute).toInt()

            if (currStepEntryList.isNotEmpty()) {
                val userColor = com.jieli.component.utils.ComponentUtilsAliases.b(
                    OSportApplication.contextHolder,
                    AppR.color.colorSportWalk
                )
                val lineDataSet = ChildTaskUtils.createChartData(currStepEntryList, userColor, userColor, 1.0f)
                lineDataSet.setDrawFilled(true)
                lineDataSet.setDrawCircles(false)
                lineDataSet.setFillColor(userColor)
                lineDataSet.setFillAlpha(80)
                lineDataSet.mode = com.github.mikephil.charting.data.LineDataSet.Mode.HORIZONTAL_BEZIER
                val xAxis = getMBind().llStepChartInfo.lcStep.xAxis
                xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
                getMBind().llStepChartInfo.lcStep.axisRight.isEnabled = false
                getMBind().llStepChartInfo.lcStep.legend.isEnabled = false
                xAxis.setDrawAxisLine(true)
                xAxis.setDrawGridLines(false)
                xAxis.setLabelCount(6, true)
                xAxis.setAxisMinimum(-0.5f)
                if (getThemeColor()?.getTextColor() != null) {
                    val labelColor = getThemeColor()?.getTextColor()
                    xAxis.textColor = if (labelColor != "" && !TextUtils.isEmpty(labelColor)) Color.parseColor(labelColor)
                    else Color.WHITE
                    val lineColor = getThemeColor()?.getTextColor()
                    xAxis.axisLineColor = if (lineColor != "" && !TextUtils.isEmpty(lineColor)) Color.parseColor(lineColor)
                    else Color.WHITE
                }

                //修改x轴参数
                xAxis.valueFormatter = AxisValueFormatter(29)

                getMBind().llStepChartInfo.lcStep.description.isEnabled = false

                val yAxis = ViewHelper.axisLeft(getMBind().llStepChartInfo.lcStep, "getAxisLeft(...)", 6, false)
                val maxEntry = currStepEntryList.maxByOrNull { it.y }
                val minEntry = currStepEntryList.minByOrNull { it.y }
                // The y axis runs exactly from the lowest to the highest cadence entry. With a
                // single distinct value, both ends coincide.
                yAxis.setAxisMinimum(minEntry!!.y)
                yAxis.setAxisMaximum(maxEntry!!.y)
                if (getThemeColor()?.getTextColor() != null) {
                    val labelColor = getThemeColor()?.getTextColor()
                    yAxis.textColor = if (labelColor != "" && !TextUtils.isEmpty(labelColor)) Color.parseColor(labelColor)
                    else Color.WHITE
                    val gridColor = getThemeColor()?.getTextColor()
                    yAxis.gridColor = if (gridColor != "" && !TextUtils.isEmpty(gridColor)) Color.parseColor(gridColor)
                    else Color.WHITE
                    val lineColor = getThemeColor()?.getTextColor()
                    yAxis.axisLineColor = if (lineColor != "" && !TextUtils.isEmpty(lineColor)) Color.parseColor(lineColor)
                    else Color.WHITE
                }
                yAxis.setDrawAxisLine(false)
                yAxis.enableGridDashedLine(5f, 5f, 0f)
                yAxis.valueFormatter = SportChartFormatter(0)
                lineDataSet.fillFormatter = LimitFillFormatter(yAxis, 14)
                val lineData = com.github.mikephil.charting.data.LineData(lineDataSet)
                lineData.notifyDataChanged()
                getMBind().llStepChartInfo.lcStep.data = lineData
                getMBind().llStepChartInfo.lcStep.invalidate()
                getMBind().llStepChartInfo.lcStep.animateX(1000)
            }
        }
    }

    //卡路里
    fun showCalories(sport: SportModel) {
        // This branch runs when neither calories nor distance is positive; !(x > 0f) is also true
        // for NaN. The calorie views hide and tvHrCalorieTitle shows the duration. Otherwise
        // tvDistanceTotalText, which onGetEvent earlier set to the distance, is overwritten with
        // calories and the calorie unit.
        if (!(sport.getCalories() > 0f) && !(sport.getDistance() > 0f)) {
            getMBind().llPosition.visibility = View.VISIBLE
            getMBind().llSpeEnd.visibility = View.GONE
            getMBind().llStepRateInfo.visibility = View.GONE
            getMBind().llCalorieSport.visibility = View.GONE
            getMBind().llCalorieValue.visibility = View.GONE
            getMBind().llCalorieUnit.visibility = View.GONE
            getMBind().tvHrCalorieTitle.text = DateUtils.formatDuration(sport.getDuration().toInt())
        } else {
            getMBind().llStepInfo.visibility = View.GONE
            getMBind().llCalorieSport.visibility = View.GONE
            getMBind().tvDistanceTotalText.text = CommonUtils.formatNumber(sport.getCalories(), "0.00")
            getMBind().tvDistanceTotalUnit.text = getString(StringRes.caloriesunit)
            getMBind().llPosition.visibility = View.GONE
            getMBind().llCalorieValue.visibility = View.VISIBLE
            getMBind().llCalorieUnit.visibility = View.VISIBLE
        }

        GeoLogUtils.logDebug("输出sport.calories=" + sport.getCalories() + "++" + sport.getDistance())
    }

    /**
     * 步幅表
     */
    fun showStepRateChart() {
        // 查询当前运动类型的所有步数记录
        val stepList: List<SportStepModel> = com.veepoo.protocol.OneLineHelpers.j(
            arrayOf<Any?>(triathlonInfo?.sportId, triathlonInfo?.startTime, triathlonInfo?.entTime),
            3,
            DbHolder.db,
            SportStepModel::class,
            "index == $0 AND startTime >= $1 AND startTime < $2 "
        )
        com.jieli.component.utils.ComponentUtilsAliases.y("查询到的步数数据：", stepList)
        if (stepList.isNotEmpty()) {
            currStepRateEntryList.clear()
            getMBind().llScrollStepRateInfo.root.visibility = View.VISIBLE
            var maxStepRate = 0f
            var stepTime = 0
            var step = 0
            var stepDistance = 0
            for (stepModel in stepList) {
                stepTime += stepModel.getDuration()
                step += stepModel.getSteps()
                stepDistance += stepModel.getDistance()
                // Stride per row is distance divided by steps: 150 over 200 steps gives 0.75,
                // which is shown ×100 as 75 cm. Rows with 0 steps give 0.
                val stepRate = if (stepModel.getSteps() != 0) stepModel.getDistance().toFloat() / stepModel.getSteps() else 0f
                if (stepRate > maxStepRate) {
                    maxStepRate = stepRate
                }
                GeoLogUtils.logDebug("步频填充的数据：$stepTime   $stepRate")
                currStepRateEntryList.add(Entry(stepTime.toFloat(), stepRate))
            }
            // If no row has a positive stride, both the stride panel and the cadence panel are
            // hidden. That is why onGetEvent calls this after showStepChart; in the other order,
            // showStepChart would make the cadence panel visible again.
            if (maxStepRate == 0f) {
                getMBind().llScrollStepRateInfo.root.visibility = View.GONE
                getMBind().llStepChartInfo.root.visibility = View.GONE
            }
            val hundred = 100f
            //平均步幅
            val avgStepRate = (stepDistance.toFloat() / step * hundred).toInt()
            getMBind().llScrollStepRateInfo.tvStepRateAverage.text = avgStepRate.toString()
            getMBind().llScrollStepRateInfo.tvScrollItem.text = "cm"
            getMBind().llScrollStepRateInfo.tvStepRateMax.text =
                getString(StringRes.sport_chart_pace_fast) + " " + (maxStepRate * hundred).toInt()

            if (currStepRateEntryList.isNotEmpty()) {
                val userColor = com.jieli.component.utils.ComponentUtilsAliases.b(
                    OSportApplication.contextHolder,
                    AppR.color.colorLgreen
                )
                val lineDataSet = ChildTaskUtils.createChartData(currStepRateEntryList, userColor, userColor, 1.0f)
                lineDataSet.setDrawFilled(true)
                lineDataSet.setDrawCircles(false)
                lineDataSet.setFillColor(userColor)
                lineDataSet.setFillAlpha(80)
                lineDataSet.mode = com.github.mikephil.charting.data.LineDataSet.Mode.HORIZONTAL_BEZIER
                val xAxis = getMBind().llScrollStepRateInfo.lcStepRate.xAxis
                xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
                getMBind().llScrollStepRateInfo.lcStepRate.axisRight.isEnabled = false
                getMBind().llScrollStepRateInfo.lcStepRate.legend.isEnabled = false
                xAxis.setDrawAxisLine(true)
                xAxis.setDrawGridLines(false)
                xAxis.setLabelCount(6, true)
                xAxis.setAxisMinimum(-0.5f)
                if (getThemeColor()?.getTextColor() != null) {
                    val labelColor = getThemeColor()?.getTextColor()
                    xAxis.textColor = if (labelColor != "" && !TextUtils.isEmpty(labelColor)) Color.parseColor(labelColor)
                    else Color.WHITE
                    val lineColor = getThemeColor()?.getTextColor()
                    xAxis.axisLineColor = if (lineColor != "" && !TextUtils.isEmpty(lineColor)) Color.parseColor(lineColor)
                    else Color.WHITE
                }

                xAxis.valueFormatter = SportChartFormatter(3)

                getMBind().llScrollStepRateInfo.lcStepRate.description.isEnabled = false

                val yAxis = ViewHelper.axisLeft(getMBind().llScrollStepRateInfo.lcStepRate, "getAxisLeft(...)", 6, false)
                val maxEntry = currStepRateEntryList.maxByOrNull { it.y }
                val minEntry = currStepRateEntryList.minByOrNull { it.y }
                // As with cadence, the y axis spans exactly from the smallest to the largest
                // stride entry.
                yAxis.setAxisMinimum(minEntry!!.y)
                yAxis.setAxisMaximum(maxEntry!!.y)
                if (getThemeColor()?.getTextColor() != null) {
                    val labelColor = getThemeColor()?.getTextColor()
                    yAxis.textColor = if (labelColor != "" && !TextUtils.isEmpty(labelColor)) Color.parseColor(labelColor)
                    else Color.WHITE
                    val gridColor = getThemeColor()?.getTextColor()
                    yAxis.gridColor = if (gridColor != "" && !TextUtils.isEmpty(gridColor)) Color.parseColor(gridColor)
                    else Color.WHITE
                    val lineColor = getThemeColor()?.getTextColor()
                    yAxis.axisLineColor = if (lineColor != "" && !TextUtils.isEmpty(lineColor)) Color.parseColor(lineColor)
                    else Color.WHITE
                }

                yAxis.setDrawAxisLine(false)
                yAxis.enableGridDashedLine(5f, 5f, 0f)
                yAxis.valueFormatter = SportChartFormatter(4)
                lineDataSet.fillFormatter = LimitFillFormatter(yAxis, 15)
                val lineData = com.github.mikephil.charting.data.LineData(lineDataSet)
                lineData.notifyDataChanged()
                getMBind().llScrollStepRateInfo.lcStepRate.data = lineData
                getMBind().llScrollStepRateInfo.lcStepRate.invalidate()
                getMBind().llScrollStepRateInfo.lcStepRate.animateX(1000)
            }
        }
    }

    /**
     * Google map callback. It passes the map to the shared helper, keeps it for onDestroy and
     * clears the pace series that the load job refills. Only when a leg and GPS points exist does
     * it launch triathlonLoadJob on Dispatchers.Default and switch the tabs to map, overview and
     * chart.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        TelephonyUtils.getSharedInstance().setMap(googleMap)
        this.googleMap = googleMap
        currPaceEntryList.clear()
        if (triathlonInfo != null) {
            if (!gpsList.isNullOrEmpty()) {
                lifecycle.coroutineScope.launch(Dispatchers.Default) { triathlonLoadJob() }
                getMBind().tabTitle.setTitles(intArrayOf(StringRes.map, StringRes.overview, StringRes.chart))
                setupTabStrip()
            }
        }
    }

    override fun getLayoutId(): Int {
        return AppR.layout.activity_sport_details
    }

    override fun initData() {
    }

    override fun initInfo() {
    }

    /**
     * Registers this activity for events, picks the date pattern and sets up the toolbar and tabs.
     * It then applies the theme colours to labels, chart titles and icons.
     */
    override fun initView() {
        registerEventBus(this)
        // time_format defaults to 3. Values 0, 1 and 2 map to their own patterns; any other value
        // maps to day-month-year.
        val format = SharedPrefsUtils.getInt("time_format", 3)
        timeFormat = when (format) {
            0 -> "yyyy-MM-dd HH:mm"
            1 -> "yyyy-dd-MM HH:mm"
            2 -> "MM-dd-yyyy HH:mm"
            else -> "dd-MM-yyyy HH:mm"
        }
        getMBind().loadingPage.visibility = View.GONE
        getMBind().ivBack.setColorFilter(
            ContextCompat.getColor(AppContextHolder.getAppContext(), AppR.color.toolbarIconColor)
        )
        getMBind().ivBack.setOnClickListener(DetailsClickListener(this, 0))
        GeoLogUtils.logDebug("运动详情 $triathlonInfo ")

        // One package name gets only the overview tab. Otherwise, a non-empty latLngList adds the
        // chart tab. onMapReady replaces these titles when GPS points exist.
        if (ViewHelper.isAppPackage(OSportApplication.contextHolder, DateUtils.scheme, "com.dradanor.gojiactive")) {
            getMBind().tabTitle.setTitles(intArrayOf(StringRes.overview))
        } else if (latLngList.isNotEmpty()) {
            getMBind().tabTitle.setTitles(intArrayOf(StringRes.overview, StringRes.chart))
        } else {
            getMBind().tabTitle.setTitles(intArrayOf(StringRes.overview))
        }

        setupTabStrip()

        //心率管理
        getMBind().tvHrTitle.text = AppContextHolder.getAppContext().resources.getString(StringRes.manage_hr)
        getMBind().ivHr.setOnClickListener(DetailsClickListener(this, 1))

        //主题色绘制
        if (getThemeColor()?.getTextColor() != null) {
            val themeColorThem = CommonUtils.parseColorOrDefault(getThemeColor()?.getTextColor())
            val themeTitleColor = CommonUtils.parseColorOrDefault(getThemeColor()?.getTextColor())
            // These three theme codes keep the layout's own title colour.
            if (getThemeColor()?.getThemeCode() != "white"
                && getThemeColor()?.getThemeCode() != "babyblue"
                && getThemeColor()?.getThemeCode() != "Avonsmart"
            ) {
                getMBind().tvTitle.setTextColor(themeColorThem)
            }
            //变色图标
            if (!(packageName == "com.dradanor.crivitwatch" && getThemeColor()?.getThemeCode() == "white")) {
                getMBind().ivHr.setColorFilter(CommonUtils.parseColorOrDefault(getThemeColor()?.getTextColor()))
                getMBind().loadingPage.setColorFilter(CommonUtils.parseColorOrDefault(getThemeColor()?.getTextColor()))
            }
            getMBind().tabTitle.setInactiveColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getTextColor()))

            getMBind().tvDistanceTotalText.setTextColor(themeColorThem)
            getMBind().tvUserName.setTextColor(themeColorThem)
            getMBind().tvTimeLabel.setTextColor(themeColorThem)
            getMBind().tvTime.setTextColor(themeColorThem)
            getMBind().tvFATime.setTextColor(themeColorThem)
            getMBind().tvCalorieLabel.setTextColor(themeColorThem)
            getMBind().tvSpeCalorieAverage.setTextColor(themeColorThem)
            getMBind().tvTimeTitle.setTextColor(themeColorThem)
            getMBind().tvHrLabel.setTextColor(themeColorThem)
            getMBind().tvStepTotalText.setTextColor(themeColorThem)
            getMBind().tvFATimeLabel.setTextColor(themeColorThem)
            getMBind().tvHrTitle.setTextColor(themeTitleColor)
            getMBind().tvDistanceLabel.setTextColor(themeTitleColor)
            getMBind().tvSpeUnitKmh.setTextColor(themeTitleColor)
            getMBind().tvAvgSpeedLabel.setTextColor(themeTitleColor)
            getMBind().tvStartTimeLabel.setTextColor(themeTitleColor)
            getMBind().tvStartTime.setTextColor(themeTitleColor)
            getMBind().tvDistanceTotalUnit.setTextColor(themeTitleColor)
            getMBind().tvSpeText.setTextColor(themeColorThem)
            getMBind().tvAltitudeMaxLabel.setTextColor(themeColorThem)
            getMBind().tvAltitudeMinLabel.setTextColor(themeColorThem)
            getMBind().tvSpeLabel.setTextColor(themeColorThem)
            getMBind().tvHrManage.setTextColor(themeColorThem)

            //心率区间内容
            getMBind().hrInfo.tvMaximumTime.setTextColor(themeColorThem)
            getMBind().hrInfo.tvExtremeTime.setTextColor(themeColorThem)
            getMBind().hrInfo.tvAdvancedTime.setTextColor(themeColorThem)
            getMBind().hrInfo.tvAerobicTime.setTextColor(themeColorThem)
            getMBind().hrInfo.tvFatBurnTime.setTextColor(themeColorThem)
            getMBind().hrInfo.tvWarmUpTime.setTextColor(themeColorThem)
            getMBind().hrInfo.tvMaximumUnit.setTextColor(themeColorThem)
            getMBind().hrInfo.tvExtremeUnit.setTextColor(themeColorThem)
            getMBind().hrInfo.tvAdvancedUnit.setTextColor(themeColorThem)
            getMBind().hrInfo.tvAerobicUnit.setTextColor(themeColorThem)
            getMBind().hrInfo.tvFatBurnUnit.setTextColor(themeColorThem)
            getMBind().hrInfo.tvWarmUpUnit.setTextColor(themeColorThem)
            getMBind().hrInfo.tvHrAverageTitle.setTextColor(themeColorThem)
            getMBind().hrInfo.tvWarmUpTitle.setTextColor(themeColorThem)
            getMBind().hrInfo.tvAerobicTitle.setTextColor(themeColorThem)
            getMBind().hrInfo.tvMaximumTitle.setTextColor(themeColorThem)
            getMBind().hrInfo.tvExtremeTitle.setTextColor(themeColorThem)
            getMBind().hrInfo.tvFatBurnTitle.setTextColor(themeColorThem)
            getMBind().hrInfo.tvAdvancedTitle.setTextColor(themeColorThem)
            getMBind().hrInfo.tvHrAverage.setTextColor(themeColorThem)
            getMBind().hrInfo.tvHrMax.setTextColor(themeColorThem)
            getMBind().hrInfo.tvHrMaxTitle.setTextColor(themeColorThem)
            getMBind().tvHrCalorieTitle.setTextColor(themeColorThem)

            getMBind().kpiItem.chartTitleSpeedTitle.setTextColor(themeColorThem)
            getMBind().kpiItem.chartTitleDistance.setTextColor(themeColorThem)
            getMBind().kpiItem.chartTitleDuration.setTextColor(themeColorThem)
            getMBind().kpiItem.chartTitlePaceTitle.setTextColor(themeColorThem)
            getMBind().kpiItem.chartTitleDurationTitle.setTextColor(themeColorThem)
            getMBind().kpiItem.chartTitleDistanceTitle.setTextColor(themeColorThem)
            getMBind().llStepChartInfo.tvStepAverage.setTextColor(themeColorThem)
            getMBind().llStepChartInfo.tvStepMax.setTextColor(themeColorThem)
            getMBind().llStepChartInfo.tvStepTitle.setTextColor(themeColorThem)
            getMBind().llScrollStepRateInfo.tvStepRateTitle.setTextColor(themeColorThem)
            getMBind().llScrollStepRateInfo.tvStepRateAverage.setTextColor(themeColorThem)
            getMBind().llScrollStepRateInfo.tvStepRateMax.setTextColor(themeColorThem)
            getMBind().llAltitudeInfo.tvAltitudeTitle.setTextColor(themeColorThem)
            getMBind().llAltitudeInfo.tvAltitudeUnit.setTextColor(themeColorThem)
            getMBind().llAltitudeInfo.tvAltitudePosition.setTextColor(themeColorThem)
            getMBind().llAltitudeInfo.tvAltitude.setTextColor(themeColorThem)
            getMBind().llLap.tvLapDistanceTitle.setTextColor(themeColorThem)
            getMBind().llLap.tvLapDistanceTitle.setTextColor(themeColorThem)
            getMBind().llLap.tvLapTime.setTextColor(themeColorThem)
            getMBind().llLap.tvLapNumber.setTextColor(themeColorThem)
            getMBind().llLap.tvLapTime.setTextColor(themeColorThem)
            getMBind().llLap.tvLapPace.setTextColor(themeColorThem)
            getMBind().llLap.tvLapDistance.setTextColor(themeColorThem)
            getMBind().tvSpeAverageText.setTextColor(themeColorThem)
            getMBind().topHr.tvTitle.setTextColor(themeColorThem)
            getMBind().topHr.tvCalorieUnit.setTextColor(themeColorThem)
            getMBind().topHr.tvStepValue.setTextColor(themeColorThem)
            getMBind().topHr.tvStepUnit.setTextColor(themeColorThem)
            getMBind().topHr.tvHrValue.setTextColor(themeColorThem)
            getMBind().topHr.tvHrUnit.setTextColor(themeColorThem)
            getMBind().topHr.tvDistanceUnit.setTextColor(themeColorThem)
            getMBind().topHr.tvCalorieValue.setTextColor(themeColorThem)
            getMBind().topHr.tvTimeValue.setTextColor(themeColorThem)
            getMBind().topHr.tvDistanceValue.setTextColor(themeColorThem)

            // Two background colours give a left-to-right gradient behind the GPS info. Any other
            // list size uses its first entry as a solid colour.
            val backGroundColorLists = getBackGroundColorLists()
            if (backGroundColorLists != null && backGroundColorLists.size == 2) {
                val a = CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0))
                val colors = intArrayOf(a, CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(1)))
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                getMBind().gpsInfo.background = gradientDrawable
            } else {
                getMBind().gpsInfo.setBackgroundColor(
                    CommonUtils.parseColorOrDefault(getBackGroundColorLists()?.get(0))
                )
            }
            // The white theme keeps the layout's top bar; every other theme paints it with the
            // theme line colour.
            if (getThemeColor()?.getThemeCode() != "white") {
                getMBind().vTop.setBackgroundColor(CommonUtils.parseColorOrDefault(getThemeColor()?.getLineColor()))
                if (isRemoteThemeHomeCardColor && !isNightTheme) {
                    getMBind().vTop.setBackgroundColor(
                        CommonUtils.parseColorOrDefault(getThemeColor()?.getLineColor())
                    )
                }
            }
        }

        //变色图标
        if (getThemeColor()?.getIconColor() != "") {
            if (getThemeColor()?.getThemeCode() != "white") {
                val backIconColor = getThemeColor()?.getIconColor()
                getMBind().ivBack.setColorFilter(
                    if (backIconColor != "" && !TextUtils.isEmpty(backIconColor)) Color.parseColor(backIconColor)
                    else Color.WHITE
                )
                val hrIconColor = getThemeColor()?.getIconColor()
                getMBind().ivHr.setColorFilter(
                    if (hrIconColor != "" && !TextUtils.isEmpty(hrIconColor)) Color.parseColor(hrIconColor)
                    else Color.WHITE
                )
            }
            // For that package with the white theme, the heart icon is tinted white.
            if (packageName == "com.dradanor.crivitwatch" && getThemeColor()?.getThemeCode() == "white") {
                ChildTaskUtils.setImageTint(R.color.white, getMBind().ivHr)
            }
        }

        // The calorie row hides when the GPS calorie feature is off. The heart-rate row in topHr
        // is always hidden on this page.
        if (!isGpsCalorieEnabled) {
            getMBind().llCalorieSport.visibility = View.GONE
        }
        getMBind().topHr.llHr.visibility = View.GONE
    }

    override fun onClick(v: View) {
    }

    /**
     * Unregisters from events, removes the map fragment if it is still visible, clears the Google
     * map and cancels this activity's MainScope. Jobs in lifecycle.coroutineScope are cancelled by
     * the lifecycle when it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
        val fm = supportFragmentManager  // 获取FragmentManager
        val fragment = fm.findFragmentById(AppR.id.rl_map)  // 通过容器ID查找Fragment
        if (fragment != null && fragment.isVisible) {
            val ft = fm.beginTransaction()  // 开启事务
            ft.remove(fragment)  // 移除Fragment
            ft.commit()  // 提交事务
        }
        googleMap?.clear()
        cancel()
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    fun onGetEvent(event: EventMessage) {
        // Alias of oneLapData. The lap adapter at the end receives this same list.
        val lapDataList = oneLapData
        if (event.tag == "SPORT_TRIATHLON_DATE") {//图表数据
            // Unchecked cast: event data that is not a TriathlonInfo throws ClassCastException.
            val info = event.data as TriathlonInfo
            triathlonInfo = info
            GeoLogUtils.logDebug("显示运动报表  $info")
            val bean = triathlonInfo
            if (bean != null) {
                // The filter string selects GPS rows whose gpsIndex equals the sport id and whose
                // time lies in [startTime, entTime).
                gpsList = com.veepoo.protocol.OneLineHelpers.j(
                    arrayOf<Any?>(bean.sportId, bean.startTime, bean.entTime),
                    3,
                    DbHolder.db,
                    GpsModel::class,
                    "gpsIndex == $0 AND time >= $1 AND time < $2 "
                )
                val startTime = bean.startTime
                val entTime = bean.entTime
                GeoLogUtils.logDebug("显示运动报表：gpsList数据-》$startTime++ $entTime ++$gpsList")
                // Model 6 (cycling), 2 (running) and 7 (swimming) each read their own distance
                // fields, divided by 1000. Any other model keeps the previous distance and
                // extraDistance.
                if (bean.model == 6) {
                    //骑行
                    if (bean.sportTriathlon.getCycleDistance() > 0f) {
                        distance = bean.sportTriathlon.getCycleDistance() / 1000
                    }
                    if (bean.sportTriathlon.getCycleExtra() > 0f) {
                        extraDistance = bean.sportTriathlon.getCycleExtra() / 1000
                    }
                } else if (bean.model == 2) {
                    //跑步
                    if (bean.sportTriathlon.getRunDistance() > 0f) {
                        distance = bean.sportTriathlon.getRunDistance() / 1000
                    }
                    if (bean.sportTriathlon.getRunExtra() > 0f) {
                        extraDistance = bean.sportTriathlon.getRunExtra() / 1000
                    }
                } else if (bean.model == 7) {
                    //游泳
                    distance = 0f
                    if (bean.sportTriathlon.getSwimExtra() > 0f) {
                        extraDistance = bean.sportTriathlon.getSwimExtra() / 1000
                    }
                }
                // Local copies, so the rest of this method reads one fixed value for each
                // distance.
                val sport = bean.sport
                val sportDistance = distance
                val sportExtraDistance = extraDistance

                ChildTaskUtils.logSportModel("运动详情：", sport)

                // With GPS points, the map view replaces the header image. Without them, the
                // header shows a gendered local image for models 2, 6 and 7, or a generic one
                // otherwise.
                if (!gpsList.isNullOrEmpty()) {
                    getMBind().ivHeader.visibility = View.GONE
                    getMBind().mvMapView.visibility = View.VISIBLE
                } else {
                    getMBind().ivHeader.visibility = View.VISIBLE
                    getMBind().mvMapView.visibility = View.GONE
                    val model = bean.model
                    ManagerHolder.getInstance()
                    // Gender 1 selects the male images; any other value selects the female ones.
                    val isMale = HealthDataManager.getUser().getGender() == 1
                    val resImg: Int = if (model == 2) {
                        if (isMale) AppR.mipmap.map_running_male else AppR.mipmap.map_running_female
                    } else if (model == 6) {
                        if (isMale) AppR.mipmap.map_cycling_male else AppR.mipmap.map_cycling_female
                    } else if (model == 7) {
                        if (isMale) AppR.mipmap.map_swimming_male else AppR.mipmap.map_swimming_female
                    } else {
                        AppR.mipmap.map_sport
                    }
                    getMBind().ivHeader.setImageResource(resImg)
                    val sportType = CommonUtils.mapSportType(model)
                    // If the cache holds a remote header URL keyed by the mapped sport type, Glide
                    // loads it over the local image. The local image serves as both placeholder
                    // and error image, and DiskCacheStrategy.NONE keeps the download out of
                    // Glide's disk cache.
                    val pushImageData = SportDataCache.pushImageData
                    if (pushImageData != null) {
                        val activityHeader = pushImageData.activityHeader
                        // A missing map or a missing key yields an empty URL.
                        val headerUrl = if (activityHeader.isNullOrEmpty()
                            || !pushImageData.activityHeader.containsKey(sportType.toString())
                        ) {
                            ""
                        } else {
                            pushImageData.activityHeader[sportType.toString()] ?: ""
                        }
                        GeoLogUtils.logDebug("运动类型名sportType= $sportType：$headerUrl")
                        val context = AppContextHolder.getAppContext()
                        Glide.with(context).load(headerUrl).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(resImg).error(resImg).into(getMBind().ivHeader)
                    }
                }

                //自定义运动类型名
                val customHashmap = SportDataCache.customSportNames
                // A custom name stored under the mapped sport type key overrides the built-in
                // sport type text in the title.
                val sportType = CommonUtils.mapSportType(bean.model)
                if (customHashmap != null && customHashmap.containsKey(sportType.toString())) {
                    val typeStr = ChildTaskUtils.logSportTypeName(
                        "运动类型名：",
                        customHashmap[sportType.toString()],
                        sportType,
                        customHashmap
                    ) as String?
                    getMBind().tvTitle.text = typeStr
                } else {
                    getMBind().tvTitle.text = CommonUtils.getSportTypeText(bean.model)
                }

                // When CURR_UNIT is 1, the imperial distance unit string and tvDistanceTotalUnit
                // go to OneLineHelpers.q, and the km value is scaled by 0.6213712: 10 km becomes
                // 6.21.
                val shownDistance = if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 1) {
                    com.veepoo.protocol.OneLineHelpers.q(
                        OSportApplication.contextHolder,
                        StringRes.imdistanceunit,
                        "getString(...)",
                        getMBind().tvDistanceTotalUnit
                    )
                    0.6213712f * sportDistance
                } else {
                    sportDistance
                }
                getMBind().tvDistanceTotalText.text = CommonUtils.formatNumber(shownDistance, "0.00")
                getMBind().tvSpeText.text = CommonUtils.formatNumber(sportExtraDistance, "0.00")
                getMBind().tvSpeAverageText.text = CommonUtils.formatNumber(sportExtraDistance, "0.00")
                //时间
                getMBind().tvTime.text = DateUtils.formatDuration(bean.sportTime.toInt())
                getMBind().tvHrCalorieTitle.text = DateUtils.formatDuration(bean.sportTime.toInt())
                getMBind().tvStepTotalText.text = sport.getSteps().toString()
                if (bean.model == 7 || bean.model == 6) {
                    getMBind().llDis.visibility = View.GONE
                }
                // These three blocks are hidden for every leg shown on this page.
                getMBind().llFastAverageLeft.visibility = View.GONE
                getMBind().llPaceLimit.visibility = View.GONE
                getMBind().llChartItem.visibility = View.GONE

                getMBind().kpiItem.chartTitleSpeedTitle.text =
                    ResourceUtils.getLocalizedString(StringRes.sport_chart_pace)
                getMBind().kpiItem.chartTitleSpeed.text = "min/km"

                // Models in paceSportTypes show an average pace; the others show a speed. Models 4
                // and 6 also retitle the chart KPI to real-time speed, with a distance-per-hour
                // unit.
                if (SportTypes.paceSportTypes.contains(bean.model)) {
                    currPaceS = DateUtils.formatPace(sportDistance, bean.sportTime)
                    getMBind().tvTimeTitle.text = DateUtils.getDistanceUnit()
                    getMBind().tvSpeUnitKmh.text = ResourceUtils.getLocalizedString(StringRes.sport_avg_pace)
                } else if (bean.model != 4 && bean.model != 6) {
                    currPaceS = DateUtils.formatSpeed(bean.sportTime, sportDistance)
                    getMBind().tvTimeTitle.text = DateUtils.getSpeedUnit()
                    getMBind().tvSpeUnitKmh.text = ResourceUtils.getLocalizedString(StringRes.gps_current_avgpeed)
                } else {
                    currPaceS = DateUtils.formatSpeed(bean.sportTime, sportDistance)
                    getMBind().tvTimeTitle.text = DateUtils.getSpeedUnit()
                    getMBind().tvSpeUnitKmh.text = ResourceUtils.getLocalizedString(StringRes.gps_current_avgpeed)
                    getMBind().kpiItem.chartTitleSpeedTitle.text =
                        ResourceUtils.getLocalizedString(StringRes.gps_current_realtimespeed)
                    getMBind().kpiItem.chartTitleSpeed.text = DateUtils.getDistanceUnit() + "/h"
                }

                // This branch is keyed on the sport record's own type rather than the leg model
                // used above.
                if (sport.getSportType() != 4 && sport.getSportType() != 6) {
                    // A stored average pace takes priority. Otherwise, the pace is derived from
                    // distance and duration when both are positive. With neither, the texts keep
                    // their earlier values.
                    if ((sport.getAvgPace() ?: 0) > 0) {
                        //平均配速
                        val avgPace = DateUtils.formatPaceSeconds(sport.getAvgPace() ?: 0)
                        getMBind().tvSpeCalorieAverage.text = avgPace
                        getMBind().kpiItem.chartTitleDistance.text = avgPace
                    } else if (sport.getDistance() > 0f && sport.getDuration() > 0L) {
                        val avgPace = DateUtils.formatPace(sport.getDistance(), sport.getDuration())
                        getMBind().tvSpeCalorieAverage.text = avgPace
                        getMBind().kpiItem.chartTitleDistance.text = avgPace
                    }
                    //最快配速
                    val maxPace = sport.getMaxPace()
                    // The fastest pace is written only when the record has one.
                    if (maxPace != null) {
                        getMBind().kpiItem.chartTitleDuration.text = DateUtils.formatPaceSeconds(maxPace.toInt())
                    }
                } else {
                    //平均速度
                    if (sport.getAvgSpeed() > 0) {
                        // The stored average speed comes first. Otherwise the speed is derived
                        // from distance × 1000 and the duration, then scaled by 3.6.
                        val avgSpeed = CommonUtils.formatNumber(sport.getAvgSpeed().toFloat(), "0.00")
                        getMBind().tvSpeCalorieAverage.text = avgSpeed
                        getMBind().kpiItem.chartTitleDistance.text = avgSpeed
                    } else {
                        val avgSpeed = CommonUtils.formatNumber(
                            (DataFormatUtils.calcSpeed(sport.getDistance() * 1000, sport.getDuration()) * 3.6).toFloat(),
                            "0.00"
                        )
                        getMBind().tvSpeCalorieAverage.text = avgSpeed
                        getMBind().kpiItem.chartTitleDistance.text = avgSpeed
                    }
                    //最快速度
                    sport.getMaxSpeed()
                    getMBind().kpiItem.chartTitleDuration.text = CommonUtils.formatNumber(sport.getMaxSpeed(), "0.00")
                }
                // The start time is stored in seconds; × 1000 gives the milliseconds that Date
                // expects.
                getMBind().tvStartTime.text = DataFormatUtils.formatDate(timeFormat, Date(sport.getStartTime() * 1000))
                ManagerHolder.getInstance()
                getMBind().tvUserName.text = HealthDataManager.getUser().getNickName()

                // True when the leg has no GPS points.
                val isVisible = gpsList.isNullOrEmpty()

                val model = bean.model
                // The visibility blocks below run in order, and later ones override earlier ones.
                // The final block for models 6, 2 and 7 decides llPosition, llSpeEnd and
                // llStepRateInfo for those models.
                if (model == 6) {
                    //骑行
                    if (isVisible) {
                        // Cycling shows calories only when there are no GPS points.
                        showCalories(sport)
                    }
                    getMBind().llDis.visibility = View.GONE
                } else if (model == 7) {
                    //游泳
                    getMBind().llDis.visibility = View.GONE
                    getMBind().llStepRateInfo.visibility = View.GONE
                    getMBind().llStepInfo.visibility = View.GONE
                    if (!(sportExtraDistance > 0f) && !(sportDistance > 0f)) {
                        getMBind().llPosition.visibility = View.VISIBLE
                        getMBind().llSpeEnd.visibility = View.GONE
                    } else {
                        getMBind().llSpeEnd.visibility = View.VISIBLE
                        getMBind().llPosition.visibility = View.GONE
                    }
                    getMBind().llCalorieSport.visibility = View.GONE
                    //卡路里
                    showCalories(sport)
                }

                //其他
                if (!listOf(
                        1, 2, 3, 4, 5, 8, 9, 10, 11, 13, 14, 15, 16, 17, 18, -23,
                        24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 50, 51
                    ).contains(bean.model) && isVisible
                ) {//没有gps 属于单设备运动
                    // Models outside this list that have no GPS points get the compact layout. The
                    // distance, cadence and step rows hide; llPosition or llSpeEnd shows depending
                    // on whether any distance is positive; then calories are shown.
                    getMBind().llDis.visibility = View.GONE
                    getMBind().llStepRateInfo.visibility = View.GONE
                    getMBind().llStepInfo.visibility = View.GONE
                    if (!(sportExtraDistance > 0f) && !(sportDistance > 0f)) {
                        getMBind().llPosition.visibility = View.VISIBLE
                        getMBind().llSpeEnd.visibility = View.GONE
                    } else {
                        getMBind().llSpeEnd.visibility = View.VISIBLE
                        getMBind().llPosition.visibility = View.GONE
                    }
                    getMBind().llCalorieSport.visibility = View.GONE
                    //卡路里
                    showCalories(sport)
                }

                // Any leg without a positive distance hides the distance, steps and cadence rows.
                // Whether llSpeEnd shows then depends only on the extra distance.
                if (sportDistance <= 0f) {
                    getMBind().llStepInfo.visibility = View.GONE
                    getMBind().llDis.visibility = View.GONE
                    getMBind().llStepRateInfo.visibility = View.GONE
                    if (!(sportExtraDistance > 0f) && !(sportDistance > 0f)) {
                        getMBind().llPosition.visibility = View.VISIBLE
                        getMBind().llSpeEnd.visibility = View.GONE
                    } else {
                        getMBind().llSpeEnd.visibility = View.VISIBLE
                        getMBind().llPosition.visibility = View.GONE
                    }
                    getMBind().llCalorieSport.visibility = View.GONE
                }
                getMBind().tvFATime.text = DateUtils.formatDuration(bean.sportTime.toInt())

                if (bean.model == 6) {
                    getMBind().llPosition.visibility = View.GONE
                    getMBind().llSpeEnd.visibility = View.GONE
                    getMBind().llStepRateInfo.visibility = View.VISIBLE
                } else if (bean.model == 2) {
                    getMBind().llPosition.visibility = View.GONE
                    getMBind().llSpeEnd.visibility = View.GONE
                    getMBind().llStepRateInfo.visibility = View.VISIBLE
                } else if (bean.model == 7) {
                    getMBind().llPosition.visibility = View.GONE
                    getMBind().llStepRateInfo.visibility = View.GONE
                    getMBind().llSpeEnd.visibility = View.VISIBLE
                }

                //心率
                hrEntryList.clear()
                // The filter string selects heart-rate rows of the leg whose startTime lies in
                // [startTime, entTime).
                val hrList: List<SportHrModel> = com.veepoo.protocol.OneLineHelpers.j(
                    arrayOf<Any?>(bean.sportId, bean.startTime, bean.entTime),
                    3,
                    DbHolder.db,
                    SportHrModel::class,
                    "index == $0 AND startTime >= $1 AND startTime < $2 "
                )
                GeoLogUtils.logDebug("显示运动报表：心率数据-》" + hrList + "++ " + startTime + "++ " + entTime)
                val sportTime = bean.sportTime.toInt()
                if (hrList.isNotEmpty()) {
                    getMBind().hrInfo.llHrChart.visibility = View.VISIBLE
                    // Each sample stands for an equal slice of the leg: 1800 s over 600 samples
                    // gives 3 s. That slice is both the x step and the time added to the sample's
                    // zone.
                    val chartSize = bean.sportTime / hrList.size
                    var pickHrDatas = 0f
                    //心率区间时长
                    var maximumCount = 0f
                    var extremeCount = 0f
                    var advancedCount = 0f
                    var aerobicCount = 0f
                    var fatBurnCount = 0f
                    var limitBelowFatBurn = 0f
                    for (hr in hrList) {
                        val interval = chartSize.toFloat()
                        pickHrDatas += interval
                        hrEntryList.add(Entry(pickHrDatas, hr.getHeartRate().toFloat()))
                        val heartRate = hr.getHeartRate()
                        // Zone bounds in bpm: above 181 maximum, 161 to 181 extreme, 140 to 160
                        // advanced, 119 to 139 aerobic, 98 to 118 fat burn. Any value not matched
                        // by these ranges goes to the last bucket.
                        if (heartRate > 181) {
                            maximumCount += interval
                        } else if (heartRate in 161 until 182) {
                            extremeCount += interval
                        } else if (heartRate in 140 until 161) {
                            advancedCount += interval
                        } else if (heartRate in 119 until 140) {
                            aerobicCount += interval
                        } else if (heartRate in 98 until 119) {
                            fatBurnCount += interval
                        } else {
                            limitBelowFatBurn += interval
                        }
                    }
                    // When the record carries any device zone minutes, they replace the
                    // sample-based totals, converted to seconds. The lowest bucket becomes the
                    // rest of the leg: for 1800 s with 5 and 10 minutes in two zones, it is 1800 −
                    // 900 = 900.
                    if (sport.getMaximumMinutes() != 0 || sport.getExtremeMinutes() != 0 || sport.getAdvancedMinutes() != 0
                        || sport.getAerobicMinutes() != 0 || sport.getFatBurnMinutes() != 0
                    ) {
                        GeoLogUtils.logDebug(
                            "sport.limit==￥" + sport.getFatBurnMinutes() + " +" + sport.getAerobicMinutes() + "+" +
                                    sport.getAdvancedMinutes()
                        )
                        maximumCount = sport.getMaximumMinutes() * 60f
                        extremeCount = sport.getExtremeMinutes() * 60f
                        advancedCount = sport.getAdvancedMinutes() * 60f
                        aerobicCount = sport.getAerobicMinutes() * 60f
                        fatBurnCount = sport.getFatBurnMinutes() * 60f
                        limitBelowFatBurn = sportTime - (sport.getMaximumMinutes() + sport.getExtremeMinutes() +
                                sport.getAdvancedMinutes() + sport.getAerobicMinutes() + sport.getFatBurnMinutes()) * 60f
                    }

                    getMBind().hrInfo.tvHrAverage.text = sport.getAvgHeartRate().toString()
                    getMBind().hrInfo.tvHrMax.text = sport.getMaxHeartRate().toString()

                    val maximumSeconds = maximumCount.toInt()
                    getMBind().hrInfo.tvMaximumTime.text = DateUtils.formatDuration(maximumSeconds) + " " + minuteUnit
                    getMBind().hrInfo.tvMaximumTime.text = DateUtils.formatDuration(maximumSeconds)
                    // Each bar shows zone seconds divided by the leg's total seconds: 900 out of
                    // 1800 gives 0.5.
                    val totalSeconds = sportTime.toFloat()
                    getMBind().hrInfo.pbMaximum.setPercent(maximumCount / totalSeconds)
                    getMBind().hrInfo.tvExtremeTime.text = DateUtils.formatDuration(extremeCount.toInt())
                    getMBind().hrInfo.pbExtreme.setPercent(extremeCount / totalSeconds)
                    getMBind().hrInfo.tvAdvancedTime.text = DateUtils.formatDuration(advancedCount.toInt())
                    getMBind().hrInfo.pbAdvanced.setPercent(advancedCount / totalSeconds)
                    getMBind().hrInfo.tvAerobicTime.text = DateUtils.formatDuration(aerobicCount.toInt())
                    getMBind().hrInfo.pbAerobic.setPercent(aerobicCount / totalSeconds)
                    getMBind().hrInfo.tvFatBurnTime.text = DateUtils.formatDuration(fatBurnCount.toInt())
                    getMBind().hrInfo.pbFatBurn.setPercent(fatBurnCount / totalSeconds)
                    getMBind().hrInfo.tvWarmUpTime.text = DateUtils.formatDuration(limitBelowFatBurn.toInt())
                    getMBind().hrInfo.pbWarmUp.setPercent(limitBelowFatBurn / totalSeconds)
                    getMBind().hrInfo.tvMaximumUnit.text = " $minuteUnit"
                    getMBind().hrInfo.tvExtremeUnit.text = " $minuteUnit"
                    getMBind().hrInfo.tvAdvancedUnit.text = " $minuteUnit"
                    getMBind().hrInfo.tvAerobicUnit.text = " $minuteUnit"
                    getMBind().hrInfo.tvFatBurnUnit.text = " $minuteUnit"
                    getMBind().hrInfo.tvWarmUpUnit.text = " $minuteUnit"
                    val chartColor = com.jieli.component.utils.ComponentUtilsAliases.b(
                        OSportApplication.contextHolder,
                        AppR.color.pick_heart_color
                    )
                    val lHrXMinY = ChildTaskUtils.createChartData(hrEntryList, chartColor, chartColor, 1.0f)
                    lHrXMinY.setDrawFilled(true)
                    lHrXMinY.setDrawCircles(false)
                    lHrXMinY.setFillColor(chartColor)
                    lHrXMinY.setFillAlpha(80)
                    lHrXMinY.mode = com.github.mikephil.charting.data.LineDataSet.Mode.HORIZONTAL_BEZIER
                    val lcHrChart = getMBind().hrInfo.lcHrChart
                    val xAxis = lcHrChart.xAxis
                    xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
                    lcHrChart.axisRight.isEnabled = false
                    lcHrChart.legend.isEnabled = false
                    xAxis.setDrawAxisLine(true)
                    xAxis.setDrawGridLines(false)
                    // Unlike the other charts, the heart-rate x labels are not forced to an even
                    // spread.
                    xAxis.setLabelCount(6, false)
                    xAxis.setAxisMinimum(-0.5f)
                    if (getThemeColor()?.getTextColor() != null) {
                        val labelColor = getThemeColor()?.getTextColor()
                        xAxis.textColor = if (labelColor != "" && !TextUtils.isEmpty(labelColor)) Color.parseColor(labelColor)
                        else Color.WHITE
                        val lineColor = getThemeColor()?.getTextColor()
                        xAxis.axisLineColor = if (lineColor != "" && !TextUtils.isEmpty(lineColor)) Color.parseColor(lineColor)
                        else Color.WHITE
                    }
                    xAxis.valueFormatter = SportChartFormatter(1)

                    lcHrChart.description.isEnabled = false

                    val yAxis = ViewHelper.axisLeft(lcHrChart, "getAxisLeft(...)", 7, false)
                    if (getThemeColor()?.getTextColor() != null) {
                        val labelColor = getThemeColor()?.getTextColor()
                        yAxis.textColor = if (labelColor != "" && !TextUtils.isEmpty(labelColor)) Color.parseColor(labelColor)
                        else Color.WHITE
                        val gridColor = getThemeColor()?.getTextColor()
                        yAxis.gridColor = if (gridColor != "" && !TextUtils.isEmpty(gridColor)) Color.parseColor(gridColor)
                        else Color.WHITE
                        val lineColor = getThemeColor()?.getTextColor()
                        yAxis.axisLineColor = if (lineColor != "" && !TextUtils.isEmpty(lineColor)) Color.parseColor(lineColor)
                        else Color.WHITE
                    }
                    // Fixed range of 0 to 199, independent of the samples.
                    yAxis.setAxisMinimum(0f)
                    yAxis.setAxisMaximum(199f)
                    yAxis.setDrawAxisLine(false)
                    yAxis.enableGridDashedLine(5f, 5f, 0f)
                    val lineData = com.github.mikephil.charting.data.LineData(lHrXMinY)
                    lineData.notifyDataChanged()
                    lcHrChart.data = lineData
                    lcHrChart.invalidate()
                    lcHrChart.animateX(1000)
                } else {
                    // With no heart-rate rows, the whole heart-rate chart block is hidden.
                    getMBind().hrInfo.llHrChart.visibility = View.GONE
                }

                //步频
                showStepChart()

                //步幅
                showStepRateChart()

                //海拔
                showAltitudeChart(sport)

                //查询运动圈数
                val oneLapList: List<SportOneLapModel> = ViewHelper.findSorted(
                    DbHolder.db.query(
                        SportOneLapModel::class,
                        "index == $0 AND time >= $1 AND time <= $2 ",
                        triathlonInfo?.sportId,
                        triathlonInfo?.startTime,
                        triathlonInfo?.entTime
                    ),
                    Sort.ASCENDING
                )
                // Lap rows sorted ascending; this filter includes entTime.
                com.jieli.component.utils.ComponentUtilsAliases.y("查询到的运动圈数数据：", oneLapList)
                // When laps exist, the lap list replaces the pace KPI block.
                if (oneLapList.isNotEmpty()) {
                    getMBind().llLap.llLap.visibility = View.VISIBLE
                    getMBind().kpiItem.llPace.visibility = View.GONE
                    lapDataList.clear()
                    val distanceOneLap = sport.getLapDistance()
                    val startSportTime = sport.getStartTime()
                    var lapIndex = 0
                    var tempTime = 0
                    // Lap times are cumulative, so each lap's duration is its time minus the
                    // previous lap's time: 300, 610 and 905 give 300, 310 and 295.
                    for (lap in oneLapList) {
                        lapIndex++
                        lapDataList.add(
                            SportOneLapData(
                                lapIndex,
                                lap.getPace(),
                                lap.getDistance(),
                                lap.getTime().toInt() - tempTime,
                                lap.getTime().toInt(),
                                startSportTime
                            )
                        )
                        tempTime = lap.getTime().toInt()
                    }
                    GeoLogUtils.logDebug("输出distanceOneLap=￥$distanceOneLap")

                    // The lap length is shown as the lap distance divided by 1000 with one
                    // decimal, so 400 gives 0.4. A value that is not positive shows 1.0.
                    if (distanceOneLap > 0) {
                        getMBind().llLap.tvLapDistanceTitle.text =
                            getString(StringRes.plan_run_distance).replace("%s", CommonUtils.formatNumber(distanceOneLap / 1000f, "0.0"))
                    } else {
                        getMBind().llLap.tvLapDistanceTitle.text =
                            getString(StringRes.plan_run_distance).replace("%s", "1.0")
                    }
                } else {
                    getMBind().llLap.llLap.visibility = View.GONE
                }
                // The adapter is attached even when there are no laps. It then holds whatever the
                // list already contains.
                getMBind().llLap.rvNumberTurns.layoutManager = LinearLayoutManager(this)
                val sportNumberTurnsAdapter = SportNumberTurnsAdapter(AppR.layout.item_number_turns, lapDataList)
                getMBind().llLap.rvNumberTurns.adapter = sportNumberTurnsAdapter
            }
        }
    }

    /**
     * Huawei map callback. It follows the same flow as the Google one, but it does not store the
     * map in googleMap, and the job it launches is triathlonLoadAndStyleJob.
     */
    override fun onMapReady(huaweiMap: HuaweiMap) {
        TelephonyUtils.getSharedInstance().setMap(huaweiMap)
        currPaceEntryList.clear()
        if (triathlonInfo != null) {
            if (!gpsList.isNullOrEmpty()) {
                lifecycle.coroutineScope.launch(Dispatchers.Default) { triathlonLoadAndStyleJob() }
                getMBind().tabTitle.setTitles(intArrayOf(StringRes.map, StringRes.overview, StringRes.chart))
                setupTabStrip()
            }
        }
    }

    /**
     * Keeps the avatar above the map, then reloads the avatar and nickname on every resume. Empty
     * values leave the current image and name in place.
     */
    override fun onResume() {
        super.onResume()
        getMBind().avatarMap.bringToFront()
        ManagerHolder.getInstance()
        val url = HealthDataManager.getUser().getAvatar()
        ManagerHolder.getInstance()
        val name = HealthDataManager.getUser().getNickName()
        if (url != "") {
            Glide.with(this).load(url).into(getMBind().avatarMap)
        }
        if (name != "") {
            getMBind().tvUserName.text = name
        }
        // Loading the map fragment, with this activity as the callback, and binding the scroll
        // view both happen only on the first resume.
        if (firstLoad) {
            firstLoad = false
            TelephonyUtils.getSharedInstance().loadMapFragment(supportFragmentManager, AppR.id.rl_map, this)
            getMBind().sv.setScrollView(getMBind().llParent)
        }
    }
}
