/*
 * Runs one phone-tracked workout screen in which a one-second RxJava timer, fused location
 * updates, an accelerometer step detector and EventBus messages from a paired device all feed
 * shared fields such as totalDistance, totalStep, totalCalories, heartRate and elapsedTime. The
 * update methods turn those fields into text, and updateDisplayItem writes to the large display
 * only the item whose number equals displayMode. pauseSport and resumeSport stop and restart the
 * timer, location updates and step sensor together, and resuming restores totalStep from the pause
 * snapshot. Ending goes through saveSportRecord, which drops short or duplicate runs and otherwise
 * stores the summary, step segments, heart rates and GPS points before opening a details screen.
 * Voice prompts start in updateDistance and pass through speakSportInfo into a queued TextToSpeech
 * instance.
 */
package com.dradanor.orunningplus.function.main.startSport

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.GpsStatus
import android.location.Location
import android.location.LocationManager
import android.os.PowerManager
import android.speech.tts.TextToSpeech
import android.view.KeyEvent
import android.view.View
import android.view.ViewAnimationUtils
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import com.google.android.gms.maps.model.LatLng
import com.jieli.component.utils.ComponentUtils
import com.dradanor.db.model.SportModel
import com.dradanor.db.model.SportStepModel
import com.dradanor.db.model.UserInfoModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.SportDataAllInfo
import com.dradanor.orunningplus.databinding.ActivityGpsSportBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.details.ixbeBexDetails.SportLimitDetailsActivity
import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity
import com.dradanor.orunningplus.function.main.clockface.DeviceEventRunnable
import com.dradanor.orunningplus.function.trajectory.LocationUpdateCallback
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.manager.RingBleManager
import com.dradanor.orunningplus.manager.SportDataWriter
import com.dradanor.orunningplus.manager.SportModelWriteBlock
import com.dradanor.orunningplus.manager.WatchManager
import com.dradanor.orunningplus.service.LocationForegroundService
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.FormatUtils
import com.dradanor.orunningplus.utils.NotificationHelper
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.SportTypeCache
import com.dradanor.orunningplus.utils.SportUtils
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.orunningplus.view.gpsClickView.LongClickProgressView
import com.veepoo.protocol.ProtocolHelper
import database.DatabaseHolder
import app.dispatch3.DateRangeUtils
import app.ui.factory.BleReceiveDispatcher
import event.EventMessage
import com.dradanor.orunningplus.utils.DateFormatUtils
import app.listeners.ActivityTaskHolder
import app.listeners.GnssSatelliteCallback
import app.listeners.GpsEndConfirmListener
import app.listeners.GpsEndConfirmListenerAlt
import app.listeners.GpsLocationCallback
import app.listeners.GpsLongClickListener
import app.listeners.GpsSportActionCallback
import app.listeners.GpsSportClickListener
import app.listeners.GpsSportConfirmListener
import app.listeners.TimerResultHandler
import app.listeners.TtsInitListener
import kotlin.jvm.internal.Ref
import logging.ViewLogUtils
import org.greenrobot.eventbus.ThreadMode
import app.callbacks2.MultiCallback
import stepcounter.StepDetector
import stepcounter.StepSensorListener
import app.tasks.BackgroundTask
import text.TextBuilder
import app.callback.TaggedAdapter
import user.UserInfoProvider
import app.ble.connector.WatchfaceCallbacks
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Serves as the map fragment's OnMapReadyCallback and as a GpsStatus.Listener, and its onClick
 * receives the icons that initView registers with setOnClickListener(this).
 */
class GpsSportActivity : BaseActivity<ActivityGpsSportBinding>(), OnMapReadyCallback, GpsStatus.Listener {
    /**
     * Both speeds are produced by the speed formula in updateDistance; switchDisplayMode
     * multiplies them by 0.6213712 when CURR_UNIT is not 0.
     */
    var maxSpeed = 0F
    var avgSpeed = 0F
    /**
     * Set in initView from the device_ring and device_screenless_bracelet prefs. It lets
     * updateStepCount record a new segment once more than 60 s have passed since the last one.
     */
    var isRingOrBracelet = false
    lateinit var fusedLocationClient: FusedLocationProviderClient
    var locationManager: LocationManager? = null
    lateinit var locationCallback: LocationUpdateCallback
    /**
     * Holds the last integer from the voice-interval computation in updateDistance. A prompt is
     * spoken only when a new value differs from this one.
     */
    var lastDistanceInt = 0
    var hasHeartRateSupport = false //  是否支持心率数据
    var timeGoalReached = false // 时间目标
    var distanceGoalReached = false // 距离目标
    var calorieGoalReached = false //卡路里目标
    /**
     * Assigned in initView as the largest stored SportModel id plus one. It keys the summary, step
     * segments, heart rates and GPS points written at the end.
     */
    var sportId = 0 //运动数据ID
    /**
     * Set when a type "1" event shows the too-short dialog. After that, every later type "1" event
     * is ignored.
     */
    @JvmField var reminderShown = false
    /**
     * Recounted from zero on each satellite-status event.
     */
    var gpsSatelliteCount = 0
    /**
     * These three fields are the baseline of the last recorded step segment. updateStepCount and
     * saveSportRecord measure their deltas from them.
     */
    var lastStepCount = 0
    var lastElapsedTime = 0L
    var lastDistance = 0F
    var sensorManager: SensorManager? = null
    var accelerometerSensor: Sensor? = null
    var sensorListener: StepSensorListener? = null
    /**
     * onMapReady centres on this location. While it is null, the camera is not moved.
     */
    var lastLocation: Location? = null
    /**
     * Holds the single timer subscription. startTimer disposes the old one before creating a new
     * one, and pause, save and destroy dispose it and set it to null.
     */
    @JvmField var timerTask: Disposable? = null
    var tts: TextToSpeech? = null
    var googleMap: GoogleMap? = null
    var wakeLock: PowerManager.WakeLock? = null
    /**
     * Kept in the unit that the speed comment in updateDistance assumes. The step segments scale
     * it by 1000 to get integer distances.
     */
    @JvmField var totalDistance = 0F
    /**
     * Sum of the speeds computed in each updateDistance call while the map detail panel is
     * visible. avgSpeed divides it by locationPoints.size.
     */
    var totalSpeedSum = 0F
    @JvmField var totalStep = 0
    /**
     * Snapshot of totalStep taken at the last pause. resumeSport writes it back.
     */
    var lastTotalStep = 0
    var totalCalories = 0F
    var heartRate = 0
    /**
     * Seconds of running time. startTimer seeds the interval with this value, so counting
     * continues from where a pause left it.
     */
    @JvmField var elapsedTime = 0L
    var currentSpeed = 0F
    var paceSample = 0F

    /**
     * These location samples supply the divisor for avgSpeed, the minimum and maximum pace, and
     * the GPS points saved with the run.
     */
    val locationPoints = ArrayList<Location>()

    /**
     * Asks for a location every 5 s at high accuracy. The same object is handed to AccountManager
     * and to the settings check in requestLocationUpdates.
     */
    val locationRequest: LocationRequest = LocationRequest.create().apply {
        interval = 5000L
        fastestInterval = 5000L
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }
    val defaultZoom = 15f
    /**
     * Computed once, when the activity is constructed, from the current user info. The my-location
     * button animates to this point, not to the latest location.
     */
    var homeLatLng: LatLng = run {
        val model: UserInfoModel = UserInfoProvider.getCurrentUserInfo()
        LatLng(model.latitude, model.longitude)
    }
    /**
     * Reset by every startTimer call, so after a resume it holds the resume time. saveSportRecord
     * uses its day for the date value and for the duplicate range.
     */
    var startDate = Date()
    var distanceText = "00.00" //距离
    var timeText = "00'00\"" //时间
    val heartRateList = ArrayList<Int>()

    /**
     * distanceGoal and distanceVoiceStep both read VOICE_DISTANCE with default 6, so the one-time
     * goal and the voice half-step come from the same setting.
     */
    val distanceGoal = SharedPrefsUtils.getFloat("VOICE_DISTANCE", 6F)
    val distanceVoiceStep = SharedPrefsUtils.getFloat("VOICE_DISTANCE", 6F)
    val timeGoal = SharedPrefsUtils.getInt("VOICE_TIME", 2400)
    /**
     * Compared against the Float totalCalories in updateDistance.
     */
    val calorieGoal = SharedPrefsUtils.getInt("VOICE_CALORIES", 600)

    /**
     * Resolved once at construction; speakSportInfo joins them into the spoken text.
     */
    val goalText: String = ShareUtils.getAppString(R.string.sport_goal)
    val reachText: String = ShareUtils.getAppString(R.string.gps_voice_exercise_reach)
    val distanceUnit: String = ShareUtils.getAppString(R.string.kmdistanceunit)
    val caloriesText: String = ShareUtils.getAppString(R.string.sport_detail_calories)
    val minuteText: String = ShareUtils.getAppString(R.string.minute)

    /**
     * The map points of this run so far; the track line is drawn through them.
     */
    val pendingRecords: ArrayList<LatLng> = ArrayList()

    /** The marker of the current position on the map, made at the first fix. */
    var marker: com.google.android.gms.maps.model.Marker? = null

    // 1 距离, 2 时间, 3 心率, 4 平均配速, 5 实时速度, 6 平均速度, 7 最大速度, 8 热量, 9 步数
    var displayMode = 1

    /**
     * caloriesHidden leaves calories out of the voice prompt. When hasDeviceFeature is false,
     * initView hides the heart-rate views.
     */
    val caloriesHidden = SportUtils.getDeviceConfig().isCaloriesHidden()
    val hasDeviceFeature = SportUtils.getDeviceConfig().isExtraDataShown()
    val isNight = SharedPrefsUtils.getBoolean("IS_NIGHT", false)
    var deviceModel: String = ""

    /**
     * 是否选择了 GPS 轨迹
     */
    var isBandSupported = true

    /**
     * 是否有结果页
     */
    @JvmField var hasResult = true

    /**
     * updateStepCount appends segments here. When no result page is expected, saveSportRecord adds
     * a closing segment and writes the list.
     */
    val stepSegmentsList: ArrayList<SportStepModel> = ArrayList()
    var distanceUnitName = "" // 距离单位
    var speedUnitName = "" // 速度单位
    var sportType = 1
    /**
     * Registered by registerGnssCallback and unregistered in onStop.
     */
    val gnssCallback = GnssSatelliteCallback(0)

    /**
     * speakSportInfo clears all four flags for the rest of this screen whenever voice is off.
     */
    var voiceShowDistance = SharedPrefsUtils.getBoolean("IS_SHOW_DISTANCE", true) //语音播报信息之距离
    var voiceShowTime = SharedPrefsUtils.getBoolean("IS_SHOW_TIME", true)
    var voiceShowHeart = SharedPrefsUtils.getBoolean("IS_SHOW_HEART", true)
    var voiceShowCalories = SharedPrefsUtils.getBoolean("IS_SHOW_CALORIES", true)

    /**
     * Updated from type "4" events.
     */
    @JvmField var isWearing = true
    /**
     * Added to the BleReceiveDispatcher listeners in initData only if it is absent, and removed in
     * onDestroy.
     */
    val deviceInfoListener = ActivityTaskHolder(this, 0)

    /**
     * Runs three steps in order: the interval voice prompt, the one-time distance and calorie goal
     * prompts, then the distance text. When the map detail panel is shown, it also updates the
     * speed statistics.
     */
    fun updateDistance() {
        // With the default 6 the half step is 3. A prompt fires each time the integer from
        // roundedRatio(totalDistance, 3) changes, in either direction.
        val halfStep = distanceVoiceStep / 2
        val totalDistanceInt =
            DateFormatUtils.roundedRatio(totalDistance.toDouble(), halfStep.toDouble()).toInt()
        if (totalDistanceInt != lastDistanceInt) {
            lastDistanceInt = totalDistanceInt
            speakSportInfo(true)
        }
        // Each goal flag latches, so its prompt is spoken once. With a goal of 6, the first call
        // where totalDistance reaches 6 speaks and later calls skip.
        if (!distanceGoalReached && distanceGoal - totalDistance <= 0F) {
            distanceGoalReached = true
            speakSportInfo(false)
        }
        if (!calorieGoalReached && calorieGoal - totalCalories <= 0F) {
            calorieGoalReached = true
            speakSportInfo(false)
        }
        val distance = totalDistance
        // A CURR_UNIT of 0 keeps the value; any other value multiplies it by 0.6213712, the
        // kilometre-to-mile factor, so 5 becomes "3.11".
        val text = if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0) {
            FormatUtils.formatNumber(distance, "0.00")
        } else {
            FormatUtils.formatNumber(distance * 0.6213712F, "0.00")
        }
        // Kept so that switchDisplayMode can show the distance again without recomputing it.
        distanceText = text
        updateDisplayItem(1, text, distanceUnitName)

        if (mBind.includeData.flMapDetail.visibility == View.VISIBLE) {
            val speed: Float = try {
                // totalDistance × 3600 / elapsedTime gives km/h when distance is in km and time in
                // seconds: 3 km over 1200 s gives 9. A fix while elapsedTime is still 0 (the countdown)
                // gives no speed: a Float divided by 0 is Infinity and throws nothing.
                if (elapsedTime > 0L) totalDistance * 3600 / elapsedTime else 0.0f
            } catch (e: Exception) {
                AppLogger.logError("\u6570\u636e\u5f02\u5e38 $e ")
                0.0f
            }
            AppLogger.logDebug("totalDistance $totalDistance answerTime  $elapsedTime speed   $speed")
            // avgSpeed is the running sum of per-call speeds divided by the number of stored
            // location samples, not by the number of calls. Sums of 9 and 10 over 2 samples give
            // 9.5.
            val speedSum = totalSpeedSum + speed
            totalSpeedSum = speedSum
            if (maxSpeed < speed) {
                maxSpeed = speed
            }
            if (speedSum > 0F) {
                avgSpeed = speedSum / locationPoints.size
            }
            // Item 5 shows currentSpeed, which is not computed in this method. Items 5 to 7 pass
            // the raw values to SportUtils.formatSpeed, while switchDisplayMode formats them
            // itself.
            updateDisplayItem(5, SportUtils.formatSpeed(currentSpeed), speedUnitName)
            updateDisplayItem(6, SportUtils.formatSpeed(avgSpeed), speedUnitName)
            updateDisplayItem(7, SportUtils.formatSpeed(maxSpeed), speedUnitName)
        }
    }

    /**
     * Writes the calories rounded to whole units into the sport and map panels. If calories are
     * the selected item, they also go to the main display.
     */
    fun updateCalories(calorie: Float) {
        mBind.includeSport.tvTotalCalorie.text = FormatUtils.formatNumber(calorie, "0")
        mBind.includeMap.tvMarkCalorie.text = FormatUtils.formatNumber(calorie, "0")
        updateDisplayItem(8, FormatUtils.formatNumber(calorie, "0"), getString(R.string.caloriesunit))
    }

    fun updateHeartRate(heart: Int) {
        // Every value reaching this method is appended. saveSportRecord derives the min, max and
        // average from this list, along with the colon-joined string.
        heartRateList.add(heart)
        mBind.includeSport.tvHrRate.text = heart.toString()
        mBind.includeSport.tvDeviceHr.text = heart.toString()
        mBind.includeMap.tvMarkHr.text = heart.toString()
        updateDisplayItem(3, heart.toString(), getString(R.string.manage_hr))
    }

    /**
     * Records a step segment only when the step count rose and one of two things holds: a ring or
     * screenless bracelet has gone more than 60 s since the last segment, or the run is still in
     * its first 60 s. Otherwise the method only refreshes the step text.
     */
    fun updateStepCount(step: Int) {
        val currentElapsedTime = this.elapsedTime
        val elapsedDelta = currentElapsedTime - this.lastElapsedTime
        val stepDelta = step - this.lastStepCount
        if ((this.isRingOrBracelet && elapsedDelta > 60L && stepDelta > 0) || (currentElapsedTime < 60L && stepDelta > 0)) {
            this.lastElapsedTime = currentElapsedTime
            this.lastStepCount = step
            val currentDistance = this.totalDistance
            val distanceDelta = currentDistance - this.lastDistance
            this.lastDistance = currentDistance

            val segments = stepSegmentsList
            // Gaps longer than 120 s are split into two segments. The first covers elapsedDelta -
            // 60 s and has no step or distance set; the second covers the final 60 s at the
            // per-minute rate. For a gap of 180 s with 300 steps and 0.27 distance, the first
            // segment is 120 s. The second has step 300 / 180 × 60 = 100 and distance 0.27 / 180 ×
            // 60000 = 90.
            if (elapsedDelta > 120L) {
                val seconds = elapsedDelta.toFloat()
                val segment1 = SportStepModel()
                segment1.consumeTime = (elapsedDelta - 60).toInt()
                segments.add(segment1)

                val segment2 = SportStepModel()
                segment2.consumeTime = 60
                segment2.step = (stepDelta / seconds * 60).toInt()
                segment2.distance = (distanceDelta / seconds * 60000).toInt()
                segments.add(segment2)
            } else {
                val segment = SportStepModel()
                segment.consumeTime = elapsedDelta.toInt()
                segment.step = stepDelta
                segment.distance = (distanceDelta * 1000).toInt()
                segments.add(segment)
            }
        }

        // The step text is refreshed on every call, whether or not a segment was recorded.
        mBind.includeSport.tvSportSteps.text = step.toString()
        updateDisplayItem(9, step.toString(), getString(R.string.steps_unit))
    }

    /**
     * Ends the run. The timer is disposed first so that elapsedTime stops changing while the
     * totals are read and stored.
     */
    fun saveSportRecord() {
        timerTask?.dispose()
        timerTask = null

        // For the DEVICE_CRP type nothing is stored; the screen just closes.
        if (deviceModel == "DEVICE_CRP") {
            finish()
            return
        }

        // Both branches share the short-run and duplicate checks. This branch, taken when no
        // result page is expected, passes the account key as mac and also writes step segments and
        // heart rates. It marks the record as GPS and uses write mode 3 with requestStatus 2.
        if (!hasResult) {
            ViewLogUtils.printCount(totalStep, "saveSport totalStep  ")
            // A run is discarded only when it is both under 0.1 distance and under 180 s. A run of
            // 0.05 over 200 s is therefore still saved.
            if (totalDistance < 0.1 && elapsedTime < 180L) {
                finish()
            } else {
                val dateValue = SportUtils.toDateInt(startDate)
                val account = ManagerHolder.getCurrentAccountKey()

                // A stored record counts as a duplicate when it has the same mac, duration, steps,
                // calories and distance, and its time lies within the DateRangeUtils bounds for
                // startDate's day.
                val sameSports = DatabaseHolder.db
                    .query(
                        SportModel::class,
                        "mac == $0 AND sportTime == $1 AND step == $2 AND calories == $3 AND distance == $4 AND time >= $5 AND time <= $6",
                        account,
                        elapsedTime,
                        totalStep,
                        totalCalories,
                        totalDistance,
                        DateRangeUtils.startOfDay(startDate),
                        DateRangeUtils.endOfDay(startDate)
                    ).find()
                // When a duplicate is found, only a log line is written; this path neither saves
                // nor calls finish().
                if (!sameSports.toList().isEmpty()) {
                    AppLogger.logDebug("GPS \u6295\u5c4f \u91cd\u590d\u8fd0\u52a8")
                } else {
                    val sportModel = SportModel()

                    var minSpeedValue = 0
                    var maxSpeedValue = 0
                    // Location.speed is in metres per second, so 1000 / speed is seconds per
                    // kilometre: 2.5 m/s gives 400. minSpeedValue keeps the smallest pace, with 0
                    // meaning none yet, and maxSpeedValue keeps the largest. Samples with zero
                    // speed are skipped, so both values stay 0 if no sample was moving.
                    for (location in locationPoints) {
                        if (location.speed > 0F) {
                            val speedValue = (1000 / location.speed).toInt()
                            if (minSpeedValue == 0 || minSpeedValue > speedValue) {
                                minSpeedValue = speedValue
                            }
                            if (maxSpeedValue < speedValue) {
                                maxSpeedValue = speedValue
                            }
                        }
                    }
                    // recordPace runs only when both the duration and the distance are positive.
                    if (elapsedTime > 0L && totalDistance > 0F) {
                        DateFormatUtils.recordPace(elapsedTime, totalDistance / 1000)
                    }

                    var dataHr = ""
                    // minHr starts at 99999 so any reading replaces it. With an empty list, the
                    // stored values are minHr 99999, maxHr 0 and avgHr 0. For [120, 130], dataHr
                    // is "120:130:" and avgHr is 250 / 2 = 125 by integer division.
                    var minHr = 99999
                    var sumHr = 0
                    var maxHr = 0
                    for (hr in heartRateList) {
                        if (hr < minHr) {
                            minHr = hr
                        }
                        if (hr > maxHr) {
                            maxHr = hr
                        }
                        sumHr += hr
                        dataHr = "" + dataHr + hr + ":"
                    }
                    val avgHr = if (sumHr > 0) sumHr / heartRateList.size else 0

                    val segments = stepSegmentsList
                    // Steps counted since the last recorded segment become a closing segment,
                    // measured from the baselines that updateStepCount keeps. This way the stored
                    // segments cover the whole of totalStep.
                    if (totalStep > lastStepCount) {
                        val strModel = SportStepModel()
                        strModel.consumeTime = (elapsedTime - lastElapsedTime).toInt()
                        strModel.step = totalStep - lastStepCount
                        strModel.distance = ((totalDistance - lastDistance) * 1000).toInt()
                        segments.add(strModel)
                    }

                    // Segments and heart rates are written under sportId with list kinds 0 and 1,
                    // before the summary record itself.
                    if (segments.size > 0) {
                        val strId = sportId
                        DatabaseHolder.db.writeBlocking(SportDataWriter(strId, segments, 0))
                    }

                    if (heartRateList.size > 0) {
                        val strId = sportId
                        DatabaseHolder.db.writeBlocking(SportDataWriter(strId, heartRateList, 1))
                    }

                    sportModel.id = sportId
                    sportModel.mac = account
                    // time is the moment of saving in Unix seconds, while date comes from
                    // startDate.
                    sportModel.time = Date().time / 1000
                    sportModel.step = totalStep
                    sportModel.distance = totalDistance
                    sportModel.type = sportType
                    sportModel.date = dateValue
                    sportModel.sportTime = elapsedTime
                    sportModel.calories = totalCalories

                    sportModel.maxHR = maxHr
                    sportModel.minHR = minHr
                    sportModel.avgHR = avgHr

                    sportModel.fatigue = 0
                    sportModel.recoveryTime = 0
                    sportModel.trainingEffect = 0

                    // These fields receive the seconds-per-kilometre values from the loop above.
                    sportModel.minPace = minSpeedValue
                    sportModel.maxPace = maxSpeedValue
                    sportModel.avgSpeed = 0
                    sportModel.data_heart = dataHr
                    sportModel.data_sport = ""
                    sportModel.dataSource = 0
                    sportModel.isGps = true
                    sportModel.requestStatus = 2

                    DatabaseHolder.db.writeBlocking(SportModelWriteBlock(sportModel, 3))

                    ChildTaskUtils.logSportModel("\u4fdd\u5b58\u904b\u52d5  ", sportModel)

                    // GPS points are stored only when a GPS track was chosen. Each point gets the
                    // same pace conversion, a truncated altitude and the time of saving rather
                    // than the time of the location sample.
                    if (this.isBandSupported) {
                        for (location in locationPoints) {
                            val latitude = location.latitude
                            val longitude = location.longitude
                            val speed = if (location.speed > 0F) (1000 / location.speed).toInt() else 0
                            HealthRecordQuery.saveGpsPoint(
                                sportId,
                                latitude,
                                longitude,
                                location.altitude.toInt(),
                                0,
                                speed,
                                -1,
                                Date()
                            )
                        }
                    }

                    // The summary is posted as a sticky event, so a subscriber that registers
                    // after this call can still receive it.
                    app.callbacks.EventBus.getDefault().postSticky(EventMessage("SPORT_GPS_DATE", sportModel))

                    val activityIntent = Intent(this, SportDetailsActivity::class.java)
                    // For one package name, SportLimitDetailsActivity opens instead of
                    // SportDetailsActivity; in both cases this screen then finishes.
                    startActivity(
                        if (packageName == "com.example.partnerapp")
                            Intent(this, SportLimitDetailsActivity::class.java)
                        else activityIntent
                    )
                    finish()
                }
            }
        } else {
            // Taken when a result page is expected. It queries and saves without the account key
            // and writes neither the step segments nor the heart-rate list. It leaves mac and
            // isGps unassigned on the model and uses write mode 2 with requestStatus 1; the rest
            // mirrors the branch above.
            ViewLogUtils.printCount(totalStep, "saveSport totalStep  ")
            if (totalDistance < 0.1 && elapsedTime < 180L) {
                finish()
            } else {
                val dateValue = SportUtils.toDateInt(startDate)

                val sameSports = DatabaseHolder.db
                    .query(
                        SportModel::class,
                        "mac == $0 AND sportTime == $1 AND step == $2 AND calories == $3 AND distance == $4 AND time >= $5 AND time <= $6",
                        "",
                        elapsedTime,
                        totalStep,
                        totalCalories,
                        totalDistance,
                        DateRangeUtils.startOfDay(startDate),
                        DateRangeUtils.endOfDay(startDate)
                    ).find()
                if (!sameSports.toList().isEmpty()) {
                    AppLogger.logDebug("GPS \u6295\u5c4f \u91cd\u590d\u8fd0\u52a8")
                } else {
                    val sportModel = SportModel()

                    var minSpeedValue = 0
                    var maxSpeedValue = 0
                    for (location in locationPoints) {
                        val speed = location.speed
                        if (speed > 0F) {
                            val speedValue = (1000 / location.speed).toInt()
                            if (minSpeedValue == 0 || minSpeedValue > speedValue) {
                                minSpeedValue = speedValue
                            }
                            if (maxSpeedValue < speedValue) {
                                maxSpeedValue = speedValue
                            }
                        }
                    }

                    if (elapsedTime > 0L && totalDistance > 0F) {
                        DateFormatUtils.recordPace(elapsedTime, totalDistance / 1000)
                    }

                    var dataHr = ""
                    var sumHr = 0
                    var maxHr = 0
                    var minHr = 99999
                    for (hr in heartRateList) {
                        if (hr < minHr) {
                            minHr = hr
                        }
                        if (hr > maxHr) {
                            maxHr = hr
                        }
                        sumHr += hr
                        dataHr = "" + dataHr + hr + ":"
                    }
                    val avgHr = if (sumHr > 0) sumHr / heartRateList.size else 0

                    sportModel.id = sportId
                    sportModel.time = Date().time / 1000
                    sportModel.step = totalStep
                    sportModel.distance = totalDistance
                    sportModel.type = sportType
                    sportModel.date = dateValue
                    sportModel.sportTime = elapsedTime
                    sportModel.calories = totalCalories

                    sportModel.maxHR = maxHr
                    sportModel.minHR = minHr
                    sportModel.avgHR = avgHr

                    sportModel.fatigue = 0
                    sportModel.recoveryTime = 0
                    sportModel.trainingEffect = 0

                    sportModel.minPace = minSpeedValue
                    sportModel.maxPace = maxSpeedValue
                    sportModel.avgSpeed = 0
                    sportModel.data_heart = dataHr
                    sportModel.data_sport = ""
                    sportModel.dataSource = 0
                    sportModel.requestStatus = 1

                    DatabaseHolder.db.writeBlocking(SportModelWriteBlock(sportModel, 2))

                    ChildTaskUtils.logSportModel("\u4fdd\u5b58\u904b\u52d5  ", sportModel)

                    if (this.isBandSupported) {
                        for (location in locationPoints) {
                            val latitude = location.latitude
                            val longitude = location.longitude
                            val speed = if (location.speed > 0F) (1000 / location.speed).toInt() else 0
                            HealthRecordQuery.saveGpsPoint(
                                sportId,
                                latitude,
                                longitude,
                                location.altitude.toInt(),
                                0,
                                speed,
                                -1,
                                Date()
                            )
                        }
                    }

                    app.callbacks.EventBus.getDefault().postSticky(EventMessage("SPORT_GPS_DATE", sportModel))

                    val activityIntent = Intent(this, SportDetailsActivity::class.java)
                    startActivity(
                        if (packageName == "com.example.partnerapp")
                            Intent(this, SportLimitDetailsActivity::class.java)
                        else activityIntent
                    )
                    finish()
                }
            }
        }
    }

    /**
     * Called once the fragment added in initData has its map. The camera moves and the my-location
     * layer is set only when lastLocation exists and a location permission is held; otherwise only
     * the button hiding runs.
     */
    override fun onMapReady(map: GoogleMap) {
        this.googleMap = map
        val mapView: View = mBind.includeMap.mvGpsSportMap
        // 隐藏地图自带的定位按钮
        val parent = mapView.findViewById<View>("1".toInt()).parent
        (parent as View).findViewById<View>("2".toInt()).visibility = View.GONE

        val location = lastLocation
        if (location != null) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            // For a location at latitude 48.9 and longitude 2.3, the my-location layer is turned
            // on, because the longitude is below 72.004.
            val latitude = location.latitude
            val longitude = location.longitude
            // 位置在中国范围外时为 true
            this.googleMap?.isMyLocationEnabled =
                longitude < 72.004 || longitude > 137.8347 || latitude < 0.8293 || latitude > 55.8271
            // Animates to the last known location at defaultZoom, which is 15.
            this.googleMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        location.latitude, location.longitude
                    ), defaultZoom
                )
            )
        }
    }

    /**
     * Undoes what resumeSport starts. It swaps the buttons and stops the timer so that elapsedTime
     * freezes, then snapshots totalStep. Finally it stops location updates, the step sensor and
     * the foreground location service.
     */
    fun pauseSport() {
        mBind.includeSport.ivResume.visibility = View.VISIBLE
        mBind.includeSport.llEnd.visibility = View.VISIBLE
        mBind.includeSport.ivPause.visibility = View.GONE

        timerTask?.dispose()
        timerTask = null
        lastTotalStep = totalStep
        AppLogger.logDebug("pauseShow   lastTotalStep $lastTotalStep  ")
        // fusedLocationClient is lateinit and is set only when fine location was granted in
        // initData, hence the isInitialized check. sensorManager is null when no step sensor was
        // registered, so the unregister below does nothing in that case.
        if (this::fusedLocationClient.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
        sensorManager?.unregisterListener(sensorListener, accelerometerSensor)
        stopService(Intent(this, LocationForegroundService::class.java))
    }

    /**
     * Only the listed states change anything; other strings are ignored. The action callback is
     * posted to clShowMore's queue and runs after the current event. A successful connection posts
     * the code-1 callback that the resume button also wraps, and the disconnected states post the
     * code-0 callback that the pause button wraps.
     */
    fun updateConnectionState(state: String) {
        when (state) {
            "CONNECTION_SUCCESS" -> {
                mBind.includeSport.cvDeviceState.setCardBackgroundColor(getColor(R.color.icon_green_color))
                mBind.includeSport.tvDeviceState.text = getString(R.string.device_state_success)
                mBind.includeSport.clShowMore.post(GpsSportActionCallback(this, 1))
            }

            "bluetooth_enabled_change", "CONNECTION_FAILED_RECONNECT", "CONNECTION_FAILED", "CONNECTIONNTING" -> {
                mBind.includeSport.cvDeviceState.setCardBackgroundColor(getColor(R.color.bt_grey_color))
                mBind.includeSport.tvDeviceState.text = getString(R.string.device_state_not_conn)
                mBind.includeSport.clShowMore.post(GpsSportActionCallback(this, 0))
            }
        }
    }

    /**
     * Restarts the timer from the current elapsedTime and restores the buttons. It then registers
     * the sensor and location updates again, so any steps added to totalStep while paused are
     * dropped by the restore below.
     */
    fun resumeSport() {
        startTimer()
        mBind.includeSport.ivResume.visibility = View.GONE
        mBind.includeSport.llEnd.visibility = View.GONE
        mBind.includeSport.ivPause.visibility = View.VISIBLE
        val gpsSelected = isBandSupported
        // totalStep is reset to the paused snapshot.
        totalStep = lastTotalStep
        AppLogger.logDebug("resumeSport   totalStep $totalStep  $gpsSelected")
        // sensorManager is null unless initData set up the step sensor, so this call does nothing
        // in that case.
        sensorManager?.registerListener(
            sensorListener,
            accelerometerSensor,
            SensorManager.SENSOR_DELAY_UI
        )
        // Also restarts the foreground location service that pauseSport stopped.
        requestLocationUpdates()
    }

    /**
     * Writes a value and its unit to the main display in all three panels. It does so only when
     * mode is the selected displayMode and the device type is not DEVICE_YC; any other call
     * changes nothing. This lets the update methods call it for every item without checking first.
     */
    fun updateDisplayItem(mode: Int, value: String, unit: String) {
        if (deviceModel != "DEVICE_YC" && displayMode == mode) {
            mBind.includeSport.tvMainDistance.text = value
            mBind.includeMap.tvMarkDistance.text = value
            mBind.includeData.tvMarkTime1.text = value
            mBind.includeSport.tagDistance.text = unit
            mBind.includeMap.tagDistance.text = unit
            mBind.includeData.tagTime1.text = unit
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gps_sport
    }

    /**
     * Chooses the item on the main display. All nine icons are reset first and then the chosen one
     * is highlighted; an unknown mode leaves all nine unselected and shows nothing new. The mode
     * is saved under SPORT_CURR_DISPLAY, which onResume and the next launch read back.
     */
    fun switchDisplayMode(mode: Int) {
        mBind.includeData.ivDistance.setImageResource(R.drawable.current_distance)
        mBind.includeData.ivTime.setImageResource(R.drawable.current_time)
        mBind.includeData.ivHr.setImageResource(R.drawable.current_heartrate)
        mBind.includeData.ivPace.setImageResource(R.drawable.current_avgpace)
        mBind.includeData.ivSpeed.setImageResource(R.drawable.current_realtimespeed)
        mBind.includeData.ivAvgSpeed.setImageResource(R.drawable.current_avgspeed)
        mBind.includeData.ivMaxSpeed.setImageResource(R.drawable.current_maxspeed)
        mBind.includeData.ivCalories.setImageResource(R.drawable.current_calories)
        mBind.includeData.ivStep.setImageResource(R.drawable.current_steps)

        displayMode = mode
        SharedPrefsUtils.putValue(mode, "SPORT_CURR_DISPLAY")
        // The time text always goes to tvTimeDuration, whatever mode is chosen.
        mBind.includeSport.tvTimeDuration.text = timeText

        when (mode) {
            1 -> {
                mBind.includeData.ivDistance.setImageResource(R.drawable.current_distance_selected)
                updateDisplayItem(1, distanceText, distanceUnitName)
            }

            2 -> {
                mBind.includeData.ivTime.setImageResource(R.drawable.current_time_selected)
                updateDisplayItem(2, SportUtils.formatDuration(elapsedTime.toInt()), getString(R.string.sport_chart_time))
            }

            3 -> {
                mBind.includeData.ivHr.setImageResource(R.drawable.current_heartrate_selected)
                updateDisplayItem(3, heartRate.toString(), getString(R.string.manage_hr))
            }

            4 -> {
                mBind.includeData.ivPace.setImageResource(R.drawable.current_avgpace_selected)
                // Mode 4 uses timeText as its value.
                updateDisplayItem(4, timeText, getString(R.string.sport_avg_pace))
            }

            5 -> {
                // Speeds are shown with two decimals and multiplied by 0.6213712 when CURR_UNIT is
                // not 0, so 10 becomes "6.21".
                val speed = if (SharedPrefsUtils.getInt("CURR_UNIT", 0) != 0) { // 英制单位
                    currentSpeed * 0.6213712f
                } else {
                    currentSpeed
                }
                updateDisplayItem(5, FormatUtils.formatNumber(speed, "0.00"), speedUnitName)
                mBind.includeData.ivSpeed.setImageResource(R.drawable.current_realtimespeed_selected)
            }

            6 -> {
                val speed = if (SharedPrefsUtils.getInt("CURR_UNIT", 0) != 0) { // 英制单位
                    avgSpeed * 0.6213712f
                } else {
                    avgSpeed
                }
                updateDisplayItem(6, FormatUtils.formatNumber(speed, "0.00"), speedUnitName)
                mBind.includeData.ivAvgSpeed.setImageResource(R.drawable.current_avgspeed_selected)
            }

            7 -> {
                val speed = if (SharedPrefsUtils.getInt("CURR_UNIT", 0) != 0) { // 英制单位
                    maxSpeed * 0.6213712f
                } else {
                    maxSpeed
                }
                updateDisplayItem(7, FormatUtils.formatNumber(speed, "0.00"), speedUnitName)
                mBind.includeData.ivMaxSpeed.setImageResource(R.drawable.current_maxspeed_selected)
            }

            8 -> {
                mBind.includeData.ivCalories.setImageResource(R.drawable.current_calories_selected)
                // Calories are shown here with two decimals but as whole numbers in
                // updateCalories.
                updateDisplayItem(8, FormatUtils.formatNumber(totalCalories, "0.00"), getString(R.string.caloriesunit))
            }

            9 -> {
                mBind.includeData.ivStep.setImageResource(R.drawable.current_steps_selected)
                updateDisplayItem(9, totalStep.toString(), getString(R.string.steps_unit))
            }
        }
    }

    /**
     * Hides the popup, then offers to continue (the negative button) or end (the positive button).
     * GpsEndConfirmListenerAlt handles the choice.
     */
    fun showTooShortDialog() {
        mBind.includeSport.clPopup.visibility = View.GONE
        val dialog = getDialog(getString(R.string.reminder), getString(R.string.too_short_tip))
            .setNegtiveText(
                OSportApplication.getContext().resources
                    .getString(R.string.gps_sport_continue)
            ).setPositiveText(
                OSportApplication.getContext().resources
                    .getString(R.string.gps_sport_end)
            )
        dialog.setOnClickBottomListener(GpsEndConfirmListenerAlt(dialog, this))
        dialog.show(supportFragmentManager, "showExerciseLittleDialog")
    }

    /**
     * Prepares the run. It reads the intent flags, adapts the layout to the device and sport type,
     * and registers the event and BLE listeners. It then starts location updates, the voice
     * engine, the step sensor and the GNSS callback, and finally adds the map and the long-press
     * end control.
     */
    override fun initData() {
        isBandSupported = intent.getBooleanExtra("select_gps", true)
        hasResult = intent.getBooleanExtra("result", true)
        val dm = ProtocolHelper.getDeviceType()
        if (dm != "") deviceModel = dm
        // The DEVICE_CRP type always runs without a GPS track, overriding the select_gps extra.
        if (deviceModel == "DEVICE_CRP") {
            isBandSupported = false
            mBind.includeMap.llDevice.visibility = View.GONE
            mBind.includeData.llMapDetail.visibility = View.GONE
        }

        // Without a GPS track the map views are hidden. When no result page is expected,
        // resolveDisplayType limits which items may stay selected, and a saved selection outside
        // that set falls back to 2 (time). Category 1 allows items 1, 2, 3, 8 and 9, so a saved 4
        // becomes 2.
        if (!isBandSupported) {
            mBind.includeMap.rlMap.visibility = View.INVISIBLE
            mBind.includeSport.ivMap.visibility = View.INVISIBLE
            mBind.includeSport.tvGpsRate.visibility = View.GONE
            mBind.includeData.imageView2.visibility = View.GONE
            mBind.includeData.flMapDetail.visibility = View.GONE
            mBind.includeData.tvMapHome.visibility = View.GONE
            if (!hasResult) {
                val displayType = resolveDisplayType()
                val currDisplay = SharedPrefsUtils.getInt("SPORT_CURR_DISPLAY", 1)
                when (displayType) {
                    1 -> {
                        if (currDisplay != 1 && currDisplay != 8 && currDisplay != 9 && currDisplay != 3 && currDisplay != 2) {
                            switchDisplayMode(2)
                        }
                        mBind.includeData.llMapDetail.visibility = View.GONE
                        mBind.includeMap.llDevice.visibility = View.GONE
                    }

                    2 -> {
                        if (currDisplay != 2 && currDisplay != 1 && currDisplay != 4 && currDisplay != 8 && currDisplay != 9 && currDisplay != 3) {
                            switchDisplayMode(2)
                        }
                    }

                    3 -> {
                        if (currDisplay != 2 && currDisplay != 8 && currDisplay != 9 && currDisplay != 3) {
                            switchDisplayMode(2)
                        }
                        mBind.includeData.llPace.visibility = View.GONE
                        mBind.includeData.llMapDetail.visibility = View.GONE
                        mBind.includeMap.llDevice.visibility = View.GONE
                    }

                    4 -> {
                        if (currDisplay != 2 && currDisplay != 1 && currDisplay != 4 && currDisplay != 8 && currDisplay != 9 && currDisplay != 3 && currDisplay != 6) {
                            switchDisplayMode(2)
                        }
                        mBind.includeData.flMapDetail.visibility = View.VISIBLE
                    }

                    else -> {
                        if (currDisplay != 2 && currDisplay != 3 && currDisplay != 8) {
                            switchDisplayMode(2)
                        }
                        mBind.includeSport.llDataPace.visibility = View.GONE
                        mBind.includeSport.llDataSimple.visibility = View.VISIBLE
                        mBind.includeData.llPace.visibility = View.GONE
                        mBind.includeData.llMapDetail.visibility = View.GONE
                        mBind.includeMap.llDevice.visibility = View.GONE
                        mBind.includeData.llSpeed.visibility = View.GONE
                    }
                }
            }
        } else if (sportType == 6) {
            mBind.includeSport.llDataPace.visibility = View.GONE
            mBind.includeSport.llDataSimple.visibility = View.VISIBLE
            mBind.includeData.llSpeed.visibility = View.GONE
        }

        // The current sportType goes to the watch manager and, for the ring device type, to the
        // ring manager as well. State 0 is then sent to the user manager.
        WatchManager.instance.setWatchType(sportType)
        if (BleDeviceManager.getInstance().getSavedDevice().deviceType == "DEVICE_CRP_RING") {
            RingBleManager.instance.setModeFromCode(sportType)
        }
        ManagerHolder.getUserManager().sendSportState(0)

        registerEventBus(this)
        val listeners = BleReceiveDispatcher.instance.listeners
        // The listener is added only when it is absent, so running this setup again does not
        // register it twice.
        if (!listeners.contains(deviceInfoListener)) {
            listeners.add(deviceInfoListener)
        }

        requestLocationUpdates()

        // TextToSpeech initialises asynchronously and reports to TtsInitListener. Pitch, language
        // and the 0.7 rate are set on the instance right away.
        tts = TextToSpeech(this, TtsInitListener(this, 0)).apply { setPitch(1.2f) }
        tts?.language = Locale.getDefault()
        tts?.setSpeechRate(0.7f)

        // The phone's accelerometer step detector runs only when a result page is expected.
        // Otherwise sensorManager stays null, and later sensor calls are skipped by their ?.
        // calls.
        if (hasResult) {
            val manager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
            sensorManager = manager
            val sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            accelerometerSensor = sensor
            val listener = StepSensorListener()
            sensorListener = listener
            sensorManager?.registerListener(
                listener, sensor, SensorManager.SENSOR_DELAY_UI
            )
            val detector = StepDetector()
            // The detector reports the steps it finds through WatchfaceCallbacks with code 5.
            detector.listener = WatchfaceCallbacks(this, 5)
            sensorListener?.stepDetector = detector
        }

        registerGnssCallback()
        // fusedLocationClient is set only when fine location is granted, and in that case the
        // inner check always passes. So locationCallback is set exactly when fusedLocationClient
        // is, which is why pauseSport and onDestroy test only the client.
        if (ContextCompat.checkSelfPermission(
                OSportApplication.getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            fusedLocationClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(this)
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // The last known location is delivered to GpsLocationCallback.
                fusedLocationClient.lastLocation.addOnCompleteListener(GpsLocationCallback(this))
                locationCallback = LocationUpdateCallback(this, 4)
                // The location service asks for updates with this request and hands them to this callback.
                app.device.AccountManager.getInstance().locationRequest = locationRequest
                app.device.AccountManager.getInstance().locationCallback = locationCallback
            }
        }

        // getMapAsync calls onMapReady on this activity once the map is ready.
        val mapFragment = SupportMapFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fl_map, mapFragment)
        transaction.commit()
        mapFragment.getMapAsync(this)

        val longClickView = findViewById<View>(R.id.lpv_long_click_end) as LongClickProgressView
        longClickView.setRingColor(
            ContextCompat.getColor(
                OSportApplication.getContext(), R.color.blue_heart_color
            )
        )
        longClickView.setCenterImage()
        longClickView.setOnLongClickStateListener(GpsLongClickListener(this))

        // hasHeartRateSupport needs both the device_support_hr flag and at least one heart rate
        // stored today for the saved device. Without it, UPDATE_TYPE_HR events are ignored.
        val needUpdateData = HealthRecordQuery.getHeartRatesForDay(
            ManagerHolder.getSettingsManager().getDevice().mac, Date(), false
        )
        hasHeartRateSupport =
            SharedPrefsUtils.getBoolean("device_support_hr", false) && !needUpdateData.isEmpty()
    }

    override fun initInfo() {}

    /**
     * Applies the screen-on flag, theme colours and feature visibility. It then reads the sport
     * type, sets the title, assigns sportId and the units, restores the selected item and wires
     * the click handlers.
     */
    override fun initView() {
        // The keep-screen-on pref defaults to on; onDestroy clears the flag.
        if (SharedPrefsUtils.getBoolean("gps_screen_always_on", true)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        mBind.includeMap.llMapBg.setBackgroundColor(ShareUtils.getAppColor(R.color.sport_bg_deep_blue))
        val themeColor = getThemeColor()
        if (themeColor?.themeName != "") {
            // For one package name, every label takes colorPrimary. Each applyColor call returns
            // the binding that the next call uses.
            if (packageName == "com.example.partnerapp") {
                var binding = ViewLogUtils.applyColor(R.color.colorPrimary, mBind.includeMap.tvMarkDistance, this) as ActivityGpsSportBinding
                binding = ViewLogUtils.applyColor(R.color.colorPrimary, binding.includeMap.tagDistance, this) as ActivityGpsSportBinding
                binding = ViewLogUtils.applyColor(R.color.colorPrimary, binding.includeMap.tagHr, this) as ActivityGpsSportBinding
                binding = ViewLogUtils.applyColor(R.color.colorPrimary, binding.includeMap.tagTime, this) as ActivityGpsSportBinding
                binding = ViewLogUtils.applyColor(R.color.colorPrimary, binding.includeMap.tvMarkHr, this) as ActivityGpsSportBinding
                binding = ViewLogUtils.applyColor(R.color.colorPrimary, binding.includeMap.tvMarkTime, this) as ActivityGpsSportBinding
                binding = ViewLogUtils.applyColor(R.color.colorPrimary, binding.includeMap.tvMarkPace, this) as ActivityGpsSportBinding
                binding = ViewLogUtils.applyColor(R.color.colorPrimary, binding.includeMap.tvMarkSpeed, this) as ActivityGpsSportBinding
                binding = ViewLogUtils.applyColor(R.color.colorPrimary, binding.includeMap.tvMarkCalorie, this) as ActivityGpsSportBinding
                binding = ViewLogUtils.applyColor(R.color.colorPrimary, binding.includeMap.tagCalorie, this) as ActivityGpsSportBinding
                binding = ViewLogUtils.applyColor(R.color.colorPrimary, binding.includeSport.tvCalorieTag, this) as ActivityGpsSportBinding
                binding = ViewLogUtils.applyColor(R.color.colorPrimary, binding.includeSport.tvDeviceHr, this) as ActivityGpsSportBinding
                binding = ViewLogUtils.applyColor(R.color.colorPrimary, binding.includeSport.tvTimeDuration, this) as ActivityGpsSportBinding
                binding = ViewLogUtils.applyColor(R.color.colorPrimary, binding.includeSport.tvHrTag, this) as ActivityGpsSportBinding
                binding = ViewLogUtils.applyColor(R.color.colorPrimary, binding.includeSport.tvStepTag, this) as ActivityGpsSportBinding
                binding = ViewLogUtils.applyColor(R.color.colorPrimary, binding.includeSport.tvTimeTag, this) as ActivityGpsSportBinding
                binding = ViewLogUtils.applyColor(R.color.colorPrimary, binding.includeData.tvDistanceLabel, this) as ActivityGpsSportBinding
                binding = ViewLogUtils.applyColor(R.color.colorPrimary, binding.includeData.tvTimeLabel, this) as ActivityGpsSportBinding
                binding = ViewLogUtils.applyColor(R.color.colorPrimary, binding.includeData.tvHrLabel, this) as ActivityGpsSportBinding
                binding = ViewLogUtils.applyColor(R.color.colorPrimary, binding.includeData.tvPaceLabel, this) as ActivityGpsSportBinding
                binding = ViewLogUtils.applyColor(R.color.colorPrimary, binding.includeData.tvSpeedLabel, this) as ActivityGpsSportBinding
                binding = ViewLogUtils.applyColor(R.color.colorPrimary, binding.includeData.tvAvgSpeedLabel, this) as ActivityGpsSportBinding
                binding = ViewLogUtils.applyColor(R.color.colorPrimary, binding.includeData.tvMaxSpeedLabel, this) as ActivityGpsSportBinding
                binding = ViewLogUtils.applyColor(R.color.colorPrimary, binding.includeData.tvCaloriesLabel, this) as ActivityGpsSportBinding
                binding.includeData.tvStepLabel.setTextColor(ShareUtils.getAppColor(R.color.colorPrimary))
            } else {
                // In all other cases, values take the theme's global text colour and labels take
                // its grey text colour, both through parseColorOrDefault.
                mBind.includeMap.tvMarkDistance.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.includeMap.tagDistance.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.includeMap.tagHr.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.includeMap.tagTime.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.includeMap.tvMarkHr.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.includeMap.tvMarkTime.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.includeMap.tvMarkPace.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.includeMap.tvMarkSpeed.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.includeMap.tvMarkCalorie.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.includeMap.tagCalorie.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                mBind.includeData.tvDistanceLabel.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
                mBind.includeData.tvTimeLabel.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
                mBind.includeData.tvHrLabel.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
                mBind.includeData.tvPaceLabel.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
                mBind.includeData.tvSpeedLabel.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
                mBind.includeData.tvAvgSpeedLabel.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
                mBind.includeData.tvMaxSpeedLabel.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
                mBind.includeData.tvCaloriesLabel.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
                mBind.includeData.tvStepLabel.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            }
        }
        // Without the extra data feature, the heart-rate views are hidden and the simple layout is
        // shown.
        if (!hasDeviceFeature) {
            mBind.includeMap.llHeartMap.visibility = View.GONE
            mBind.includeData.llHeart.visibility = View.GONE
            mBind.includeSport.llDataHeart.visibility = View.GONE
            mBind.includeSport.llDataSimple.visibility = View.VISIBLE
        }
        // sportType keeps the intent value. For DEVICE_CRP, only the title falls back to type 1
        // when the value is not 1, 2, 4, 5 or 6: a 7 is titled as type 1 but still stored as 7.
        var modelType = intent.getIntExtra("model", 1)
        sportType = modelType
        AppLogger.logDebug("model==$modelType $deviceModel")
        if (deviceModel == "DEVICE_CRP" && modelType != 1 && modelType != 2 && modelType != 4 && modelType != 5 && modelType != 6) {
            modelType = 1
        }
        val typeNames = SportTypeCache.typeNames
        val typeCode = FormatUtils.mapSportType(modelType)
        var typeName: String? = null
        // A cached type name is used when one exists for the mapped code and the device is not
        // DEVICE_CRP. Otherwise FormatUtils.getSportTypeName supplies the title.
        if (typeNames != null && typeNames.containsKey(typeCode.toString()) && deviceModel != "DEVICE_CRP") {
            typeName = ChildTaskUtils.logAndGet(
                "\u8fd0\u52a8\u7c7b\u578b\u540d\uff1a",
                typeNames[typeCode.toString()], typeCode, typeNames
            ) as String?
        }
        val name = typeName ?: ""
        val title = if (name == "") FormatUtils.getSportTypeName(modelType) else name
        mBind.includeSport.tvSportType.text = title
        mBind.includeData.ivBack.setOnClickListener(GpsSportClickListener(this, 0))
        mBind.includeSport.tvMainDistance.setOnClickListener(GpsSportClickListener(this, 1))

        // sportId is the largest stored id plus one, or 1 when the table is empty.
        val maxId = DatabaseHolder.db.query(SportModel::class, "TRUEPREDICATE")
            .max("id", Int::class).find()
        sportId = (maxId ?: 0) + 1
        distanceUnitName = SportUtils.getDistanceUnit()
        speedUnitName = SportUtils.getSpeedUnit()
        isRingOrBracelet = SharedPrefsUtils.getBoolean("device_ring", false) ||
                SharedPrefsUtils.getBoolean("device_screenless_bracelet", false)
        // Restores the last selected display item.
        switchDisplayMode(SharedPrefsUtils.getInt("SPORT_CURR_DISPLAY", 1))
        mBind.includeSport.ivSettings.setOnClickListener(GpsSportClickListener(this, 2))
        mBind.includeSport.ivSettingsLimit.setOnClickListener(GpsSportClickListener(this, 3))
        mBind.includeSport.clShowMore.setOnClickListener(GpsSportClickListener(this, 4))
        // The map, map-exit, my-location, lock, unlock and display-mode icons are handled by onClick.
        mBind.includeData.run { listOf(ivDistance, ivTime, ivHr, ivPace, ivSpeed, ivAvgSpeed, ivMaxSpeed, ivCalories, ivStep) }
            .plus(listOf(mBind.includeSport.ivMap, mBind.includeSport.ivMapLimit, mBind.includeMap.ivExit, mBind.includeMap.ivMyLocation,
                mBind.includeSport.ivLock, mBind.includeSport.ivUnlock)).forEach { it.setOnClickListener(this) }

        // Pause and resume taps go to GpsSportActionCallback (0 pause, 1 resume) on the main
        // thread; the code gives no throttle window, so every tap is handled.
        mBind.includeSport.ivPause.setOnClickListener { MultiCallback(GpsSportActionCallback(this, 0), 20).call(null) }
        mBind.includeSport.ivResume.setOnClickListener { MultiCallback(GpsSportActionCallback(this, 1), 21).call(null) }

        // For one package name, the title bar, map and settings icons switch to their alternate
        // views, and the device heart-rate text becomes clickable. ivResume is also re-anchored to
        // follow iv_settings_limit.
        if (packageName == "com.example.partnerapp") {
            mBind.includeSport.llTitleLimit.visibility = View.VISIBLE
            mBind.includeSport.llTitle.visibility = View.INVISIBLE
            mBind.includeSport.llTitleRight.visibility = View.INVISIBLE
            mBind.includeSport.ivMap.visibility = View.INVISIBLE
            mBind.includeSport.ivMapLimit.visibility = View.VISIBLE
            mBind.includeSport.ivSettings.visibility = View.INVISIBLE
            mBind.includeSport.ivSettingsLimit.visibility = View.VISIBLE
            mBind.includeSport.tvDeviceHr.setOnClickListener(GpsSportClickListener(this, 5))
            val params = mBind.includeSport.ivResume.layoutParams as RelativeLayout.LayoutParams
            params.removeRule(RelativeLayout.END_OF)
            params.addRule(RelativeLayout.END_OF, R.id.iv_settings_limit)
            mBind.includeSport.ivResume.layoutParams = params
        }
    }

    /**
     * 运动语音播报
     */
    fun speakSportInfo(isGoalReached: Boolean) {
        // Builds one utterance and queues it. With voice off, the four per-item flags are cleared
        // for the rest of this screen, even if voice is turned on later, and nothing is spoken.
        // The prefix is reachText when called with true (the interval prompt from updateDistance)
        // and goalText when called with false (a goal just met).
        val spearStringBuffer = StringBuffer()
        if (!SharedPrefsUtils.getBoolean("IS_VOICE_OPEN", true)) {
            voiceShowDistance = false
            voiceShowTime = false
            voiceShowHeart = false
            voiceShowCalories = false
        }

        if (SharedPrefsUtils.getBoolean("IS_VOICE_OPEN", true)) {
            if (isGoalReached) {
                spearStringBuffer.append(reachText)
            } else {
                spearStringBuffer.append(goalText)
            }

            // The distance part also posts a notification unless is_gps_notification_open is
            // turned off.
            if (voiceShowDistance) {
                val distanceKm = DateFormatUtils.toKilometers(totalDistance)
                val builder = StringBuilder("... ").append(distanceKm).append(" ")
                val unit = distanceUnit
                spearStringBuffer.append(builder.append(unit).toString())
                if (SharedPrefsUtils.getBoolean("is_gps_notification_open", true)) {
                    val text = ShareUtils.getAppString(R.string.sport_goal) +
                            distanceKm + " " + unit
                    NotificationHelper.sendNotification(OSportApplication.getContext(), text)
                }
            }
            // The minutes come from roundedRatio(elapsedTime, 60).
            if (voiceShowTime) {
                spearStringBuffer.append(
                    TextBuilder.appendInt(
                        DateFormatUtils.roundedRatio(elapsedTime.toDouble(), 60.0).toInt(), "... ", " "
                    ).append(minuteText).toString()
                )
            }
            // Calories are left out when the device config hides them. Otherwise the value goes
            // through the same toKilometers formatter as the distance.
            if (voiceShowCalories && !caloriesHidden) {
                spearStringBuffer.append(
                    StringBuilder("... ").append(DateFormatUtils.toKilometers(totalCalories)).append(" ")
                        .append(caloriesText).toString()
                )
            }
            if (voiceShowHeart) {
                spearStringBuffer.append(
                    "... " + ShareUtils.getAppString(R.string.gps_voice_heartrate).replace("%s", heartRate.toString()) + " "
                )
            }
            AppLogger.logDebug("speak: spearStringBuffer = $spearStringBuffer")
            // QUEUE_ADD appends after any speech still playing, so back-to-back prompts play in
            // order.
            tts?.speak(spearStringBuffer, TextToSpeech.QUEUE_ADD, null, "")
        }
    }

    /**
     * Without any location permission, nothing starts. Otherwise the foreground service starts and
     * the location settings are checked for locationRequest. Success goes to the code-2 action
     * callback and failure goes to GpsLocationCallback.
     */
    fun requestLocationUpdates() {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) return
        startForegroundService(Intent(this, LocationForegroundService::class.java))

        val locationRequestList = ArrayList<LocationRequest>()
        val request: LocationRequest? = locationRequest
        // locationRequest is a non-null val, so the list always holds it.
        if (request != null) {
            locationRequestList.add(request)
        }

        // 检查是否启用位置服务
        val settingsTask = com.google.android.gms.location.LocationServices.getSettingsClient(this).checkLocationSettings(LocationSettingsRequest.Builder().addAllLocationRequests(locationRequestList).build())
        settingsTask.addOnSuccessListener(MultiCallback(GpsSportActionCallback(this, 2), 22))
        settingsTask.addOnFailureListener(GpsLocationCallback(this))
    }

    /**
     * Starts or restarts the one-second timer. The old subscription is disposed first so only one
     * timer ticks.
     */
    fun startTimer() {
        AppLogger.logDebug("answerTime $elapsedTime")
        startDate = Date()

        if (timerTask != null) {
            timerTask?.dispose()
            timerTask = null
        }
        // intervalRange counts up from elapsedTime, first after 1 s and then every second, so a
        // resume at 300 emits 300, 301 and so on. Each value is handled on the main thread by
        // TaggedAdapter with code 2.
        timerTask =
            io.reactivex.rxjava3.core.Flowable.intervalRange(
                elapsedTime, Integer.MAX_VALUE.toLong(), 1L, 1L, TimeUnit.SECONDS
            )
                .observeOn(AndroidSchedulers.mainThread()).doOnNext(TaggedAdapter(this, 2))
                .doOnComplete(DeviceEventRunnable(24))
                .subscribe(TimerResultHandler.onNext, TimerResultHandler.onError)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both map icons hide the detail panel and reveal the map from the tapped icon's
            // screen position.
            R.id.iv_map -> {
                mBind.includeSport.rlSportDetail.visibility = View.GONE
                animateRevealView(mBind.includeSport.ivMap, mBind.includeMap.rlMap)
            }

            R.id.iv_map_limit -> {
                mBind.includeSport.rlSportDetail.visibility = View.GONE
                animateRevealView(mBind.includeSport.ivMapLimit, mBind.includeMap.rlMap)
            }

            // Recentres on homeLatLng from the user profile, not on the latest location.
            R.id.iv_my_location -> {
                googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(homeLatLng, defaultZoom)
                )
            }

            R.id.iv_exit -> {
                mBind.includeMap.rlMap.visibility = View.GONE
                animateRevealView(mBind.includeMap.ivExit, mBind.includeSport.rlSportDetail)
            }

            R.id.iv_lock -> {
                mBind.includeSport.llUnlockBg.visibility = View.GONE
                mBind.includeSport.llLockContain.visibility = View.VISIBLE
            }

            // Unlocking releases the wake lock if one is held and enables the display, map and
            // settings controls again.
            R.id.iv_unlock -> {
                mBind.includeSport.llUnlockBg.visibility = View.VISIBLE
                mBind.includeSport.llLockContain.visibility = View.GONE
                if (wakeLock != null) {
                    wakeLock?.release()
                    wakeLock = null
                }
                mBind.includeSport.tvMainDistance.isEnabled = true
                mBind.includeSport.ivMap.isEnabled = true
                mBind.includeSport.ivMapLimit.isEnabled = true
                mBind.includeSport.ivSettings.isEnabled = true
                mBind.includeSport.ivSettingsLimit.isEnabled = true
            }

            // The nine icons map to display modes 1 to 9.
            R.id.iv_distance -> {
                switchDisplayMode(1)
            }

            R.id.iv_time -> {
                switchDisplayMode(2)
            }

            R.id.iv_hr -> {
                switchDisplayMode(3)
            }

            R.id.iv_pace -> {
                switchDisplayMode(4)
            }

            R.id.iv_speed -> {
                switchDisplayMode(5)
            }

            R.id.iv_avg_speed -> {
                switchDisplayMode(6)
            }

            R.id.iv_max_speed -> {
                switchDisplayMode(7)
            }

            R.id.iv_calories -> {
                switchDisplayMode(8)
            }

            R.id.iv_step -> {
                switchDisplayMode(9)
            }
        }
    }

    /**
     * Releases everything the screen started. In turn it stops the voice engine, timer and step
     * sensor and cancels notification 10106. It then unregisters the event bus, location updates,
     * foreground service and BLE listener, and clears the keep-screen-on flag, all before
     * super.onDestroy.
     */
    override fun onDestroy() {
        tts?.stop()
        tts?.shutdown()
        tts = null

        timerTask?.dispose()
        timerTask = null
        sensorManager?.unregisterListener(sensorListener, accelerometerSensor)

        val notificationManager =
            OSportApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(10106)
        unregisterEventBus(this)
        // Uses the same isInitialized guard as pauseSport, since the client may never have been
        // set.
        if (this::fusedLocationClient.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
        stopService(Intent(this, LocationForegroundService::class.java))
        val listeners = BleReceiveDispatcher.instance.listeners
        if (!listeners.isEmpty() && listeners.contains(deviceInfoListener)) {
            listeners.remove(deviceInfoListener)
        }

        val flag = window.attributes.flags
        if (flag and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        super.onDestroy()
    }

    /**
     * Receives EventBus messages on the main thread. message.type selects the branch, and data is
     * cast to the type that branch expects, so a payload of another type makes the cast throw.
     */
    @app.callbacks.Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(messageEvent: EventMessage) {
        val messageObject = messageEvent.data
        when (messageEvent.type) {
            "4" -> {
                isWearing = messageObject as Boolean
            }

            "2" -> {
                pauseSport()
            }

            "3" -> {
                resumeSport()
            }

            "1" -> {
                // Type "1" ends the run and is acted on only while reminderShown is false. For a
                // ring, a short run (under 0.1 distance and under 180 s) gets a single-button end
                // dialog and sets reminderShown; a ring run that is not short does nothing here.
                // Any other device saves right away.
                if (!reminderShown) {
                    if (SharedPrefsUtils.getBoolean("device_ring", false)) {
                        if (totalDistance < 0.1 && elapsedTime < 180L) {
                            reminderShown = true
                            mBind.includeSport.clPopup.visibility = View.GONE
                            val dialog = CommonDialog()
                                .setTitle(
                                    OSportApplication.getContext().resources.getString(R.string.reminder)
                                )
                                .setMessage(
                                    OSportApplication.getContext().resources.getString(R.string.too_short_tip)
                                )
                                .setSingle(true)
                                .setPositiveText(
                                    OSportApplication.getContext().resources.getString(R.string.gps_sport_end)
                                )
                            dialog.setOnClickBottomListener(GpsEndConfirmListener(dialog, this))
                            dialog.show(supportFragmentManager, "showExerciseLittleBraceletDialog")
                        }
                    } else {
                        saveSportRecord()
                    }
                }
            }

            "UPDATE_TYPE_HR" -> {
                // Heart data is dropped when it is hidden in settings or when hasHeartRateSupport
                // is false. Otherwise heartRate takes the value even when it is 0, but only
                // positive values are displayed and stored.
                val currHeart = messageObject as Int
                val heartHidden = !SharedPrefsUtils.getBoolean("IS_SHOW_HEART", true)
                val noHeartSupport = !hasHeartRateSupport
                AppLogger.logDebug("\u8f93\u51faupdate_type_hr=currHeart$currHeart  $heartHidden $noHeartSupport")
                if (!SharedPrefsUtils.getBoolean("IS_SHOW_HEART", true) || !hasHeartRateSupport) return
                heartRate = currHeart
                if (currHeart > 0) {
                    updateHeartRate(currHeart)
                }
            }

            "UPDATE_TYPE_GPS_COUNT" -> {
                val count = messageObject as Int
                AppLogger.logDebug("\u8fd0\u52a8\u63a5\u6536\u536b\u661f\u6570\u91cf $count ")
                // More than 30 satellites show the strong icon, 21 to 30 medium, 11 to 20 weak,
                // and 10 or fewer none; 25 gives medium.
                val signalDrawable: Drawable = when {
                    count > 30 -> ContextCompat.getDrawable(this, R.drawable.gps_strong)!!
                    count > 20 -> ContextCompat.getDrawable(this, R.drawable.gps_medium)!!
                    count > 10 -> ContextCompat.getDrawable(this, R.drawable.gps_weak)!!
                    else -> ContextCompat.getDrawable(this, R.drawable.gps_no)!!
                }
                mBind.includeSport.tvGpsRate.setCompoundDrawablesWithIntrinsicBounds(null, null, signalDrawable, null)
            }

            "SportDateType" -> {
                if (messageObject != null) {
                    // The map is wrapped in a Ref and handed to BackgroundTask with code 25, which
                    // runs on the UI thread.
                    val dataRef = Ref.ObjectRef<HashMap<*, *>>()
                    dataRef.element = messageObject as HashMap<*, *>
                    runOnUiThread(BackgroundTask(25, dataRef, this))
                }
            }

            "sportDateALLType" -> {
                if (messageObject != null) {
                    val info = messageObject as SportDataAllInfo
                    AppLogger.logDebug(
                        "\u8f93\u51fasportDateALLType=" + info.step + " distance" + info.distance +
                                " calorie" + info.calories + " heartRate" + info.hr
                    )
                    // Combined device data goes to BackgroundTask with code 26 on the UI thread.
                    runOnUiThread(BackgroundTask(26, info, this))
                }
            }

            "BLUETOOTH_MESSAGE" -> {
                if (messageObject is String) {
                    updateConnectionState(messageObject)
                }
            }

            "bluetooth_enabled_change" -> {
                updateConnectionState("bluetooth_enabled_change")
            }
        }
    }

    /**
     * Counts the satellites that usedInFix reports, stopping once the count passes maxSatellites.
     * It posts the count as UPDATE_TYPE_GPS_COUNT, which onGetEvent turns into the signal icon.
     * After onStop, locationManager is null, so events return early until onRestart.
     */
    override fun onGpsStatusChanged(event: Int) {
        if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            val gpsStatus = locationManager?.getGpsStatus(null) ?: return
            val maxSatellites: Int = gpsStatus.maxSatellites
            val iterator = gpsStatus.satellites.iterator()
            this.gpsSatelliteCount = 0
            while (iterator.hasNext() && this.gpsSatelliteCount <= maxSatellites) {
                if (iterator.next().usedInFix()) {
                    this.gpsSatelliteCount++
                }
            }
            app.callbacks.EventBus.getDefault().post(EventMessage("UPDATE_TYPE_GPS_COUNT", this.gpsSatelliteCount))
        }
    }

    /**
     * Every key-up is reported as handled, without calling super.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return true
    }

    /**
     * Re-reads the selected item and applies the distance and time visibility prefs again;
     * INVISIBLE keeps their layout space.
     */
    override fun onResume() {
        super.onResume()

        displayMode = SharedPrefsUtils.getInt("SPORT_CURR_DISPLAY", 1)

        // When no device is connected, the device heart-rate text shows the connect prompt.
        if (!BleDeviceManager.getInstance().isConnected()) {
            ProtocolHelper.setTextRes(
                OSportApplication, R.string.settings_conn, "getString(...)", mBind.includeSport.tvDeviceHr
            )
        }

        if (SharedPrefsUtils.getBoolean("IS_SHOW_DISTANCE", true)) {
            mBind.includeSport.tvMainDistance.visibility = View.VISIBLE
            mBind.includeSport.tagDistance.visibility = View.VISIBLE
        } else {
            mBind.includeSport.tvMainDistance.visibility = View.INVISIBLE
            mBind.includeSport.tagDistance.visibility = View.INVISIBLE
        }

        if (SharedPrefsUtils.getBoolean("IS_SHOW_TIME", true)) {
            mBind.includeSport.tvTime.visibility = View.VISIBLE
            mBind.includeSport.tagTime.visibility = View.VISIBLE
        } else {
            mBind.includeSport.tvTime.visibility = View.INVISIBLE
            mBind.includeSport.tagTime.visibility = View.INVISIBLE
        }

        SharedPrefsUtils.getBoolean("IS_SHOW_HEART", true)
    }

    /**
     * On every stop, the GNSS callback is unregistered and locationManager is cleared; onRestart
     * registers the callback again.
     */
    override fun onStop() {
        locationManager?.unregisterGnssStatusCallback(gnssCallback)
        locationManager = null
        super.onStop()
    }

    override fun onRestart() {
        super.onRestart()
        registerGnssCallback()
    }

    /**
     * Sets locationManager and, with fine location granted, registers the GNSS callback that
     * onStop unregisters. Called from initData and again after each stop.
     */
    private fun registerGnssCallback() {
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (ContextCompat.checkSelfPermission(
                OSportApplication.getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            locationManager?.registerGnssStatusCallback(gnssCallback)
        }
    }

    // 按运动类型决定可显示的数据项
    private fun resolveDisplayType(): Int {
        val sportType = this.sportType
        // Returns a category from 0 to 4 that initData turns into the set of allowed items. The
        // same sportType can land in different categories by device: 1 gives 2 for DEVICE_CRP and
        // 4 otherwise. 126 gives 1 for both, and unlisted types give 0.
        if (deviceModel == "DEVICE_CRP") {
            return when (sportType) {
                20, 21 -> 2
                33, 34, 50, 51 -> 3
                53, 58, 80 -> 2
                99, 105, 109 -> 3
                126 -> 1
                102, 103 -> 3
                0, 1, 2, 3, 5 -> 2
                4, 6 -> 3
                8, 9, 10 -> 3
                15, 16, 17 -> 3
                25, 26, 27 -> 2
                28 -> 3
                else -> 0
            }
        } else {
            return when (sportType) {
                0, 1, 2, 3 -> 4
                4, 9, 10 -> 3
                21, 58, 80 -> 4
                102 -> 3
                126 -> 1
                33, 34, 50, 51 -> 3
                15, 16, 17 -> 3
                105, 106, 107, 108 -> 3
                else -> 0
            }
        }
    }

    companion object {

        const val DEFAULT_FLAG = 0

        /**
         * Asks whether to keep going or to end. The dialog is held in a Ref so that
         * GpsSportConfirmListener can reach it.
         */
        fun showDisconnectTips(activity: GpsSportActivity) {
            val dialogRef = Ref.ObjectRef<CommonDialog>()
            val dialog = CommonDialog()
                .setTitle(activity.getString(R.string.reminder))
                .setMessage(activity.getString(R.string.sport_ble_alerts_when_end_tip))
                .setNegtive(activity.getString(R.string.sport_ble_alerts_keep_options))
                .setPositive(activity.getString(R.string.sport_ble_alerts_end_options))
            dialogRef.element = dialog
            dialog.setOnClickBottomListener(GpsSportConfirmListener(dialogRef, activity))
            dialogRef.element.show(activity.supportFragmentManager, "showDisconnectTips")
        }

        /**
         * Queues text behind any speech in progress, and only when voice is on. A null tts makes
         * this do nothing.
         */
        fun speakText(activity: GpsSportActivity, text: String) {
            if (SharedPrefsUtils.getBoolean("IS_VOICE_OPEN", true)) {
                AppLogger.logDebug("speak  " + text)
                activity.tts?.speak(text, TextToSpeech.QUEUE_ADD, null, "")
            }
        }

        /**
         * Reveals target with a circle that grows from radius 0 to the target's height, centred on
         * the anchor's on-screen coordinates. The view is made visible before the animation
         * starts.
         */
        fun animateRevealView(anchor: View, target: View) {
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)

            val anim = ViewAnimationUtils.createCircularReveal(
                target, location[0], location[1], 0f, target.height.toFloat()
            )
            target.visibility = View.VISIBLE

            anim.start()
        }
    }
}
