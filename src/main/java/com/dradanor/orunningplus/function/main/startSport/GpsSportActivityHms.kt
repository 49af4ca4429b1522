/*
 * Runs a phone-tracked workout screen that collects data from several sources: HMS location
 * callbacks, an accelerometer StepDetector, and EventBus messages carrying heart-rate, step,
 * calorie and connection data from the paired watch or band. It shows these values on the sport,
 * map and data layouts. setDisplayMode picks which one of nine values updateCurrentItem mirrors
 * into the large readouts. pauseSport and resumeSport stop and restart the one-second RxJava
 * timer, the location updates and the step sensor together, and EventBus types "2" and "3" reach
 * them too. The shared totals (totalDistance, totalStep, totalCalories, heartRateList,
 * locationList) feed the voice prompts and saveSportRecord, which writes a SportModel and related
 * rows to Realm and then opens a details screen.
 */
package com.dradanor.orunningplus.function.main.startSport

import android.Manifest
import android.animation.Animator
import android.app.NotificationManager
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

import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.SupportMapFragment
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker
import com.dradanor.db.model.SportModel
import com.dradanor.db.model.SportStepModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.SportDataAllInfo
import com.dradanor.orunningplus.databinding.ActivityGpsSportBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.function.details.ixbeBexDetails.SportLimitDetailsActivity
import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity
import com.dradanor.orunningplus.function.main.clockface.DeviceEventRunnable
import com.dradanor.orunningplus.function.trajectory.TrajectoryMapLocationCallback
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.BleDeviceManager
import com.dradanor.orunningplus.manager.HealthRecordQuery
import com.dradanor.orunningplus.manager.RingBleManager
import com.dradanor.orunningplus.manager.SportDataWriter
import com.dradanor.orunningplus.manager.SportModelWriteBlock
import com.dradanor.orunningplus.manager.WatchManager
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SportUtils
import com.dradanor.orunningplus.utils.FormatUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.NotificationHelper
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.SportResourceLoader
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.orunningplus.view.gpsClickView.LongClickProgressView

import app.callbacks2.MultiCallback

import app.database.RealmDatabase

import app.dispatch3.DateRangeUtils

import com.dradanor.orunningplus.utils.DateFormatUtils

import app.ui.factory.BleReceiveDispatcher

import event.EventMessage

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import app.debug.BleLogHelper

import org.greenrobot.eventbus.ThreadMode

import pedometer.StepCallback
import pedometer.StepDetector

import startsport.BraceletShortSportClickListener
import app.listeners.ActivityTaskHolder
import app.listeners.GpsSportClickListenerHms
import startsport.GpsStatusCallback
import app.listeners.HmsActionFunction
import app.listeners.HmsLocationCallback
import app.listeners.HmsSportConfirmListener
import startsport.LongClickEndListener
import startsport.ShortSportClickListener
import app.listeners.TimerResultHandler
import app.listeners.TtsInitListener

import app.ble.connector.WatchfaceCallbacks

import uischeduler.UiSchedulers

import app.tasks.BackgroundTask

import userinfo.UserInfoHelper


/**
 * Receives the map through onMapReady and satellite events through onGpsStatusChanged.
 * onGpsStatusChanged reads locationManager, which is null between onStop and the next onResume, so
 * satellite counting pauses while the screen is stopped.
 */
class GpsSportActivityHms : BaseActivity<ActivityGpsSportBinding>(), OnMapReadyCallback, GpsStatus.Listener, app.mvp.LocationTarget {

    /**
     * Read by updateDistance, whose average speed divides by its size, and by saveSportRecord,
     * which takes the fastest and slowest pace from it and stores every entry as a GPS point when
     * selectGps is true.
     */
    val locationList = ArrayList<Location>()

    /**
     * Changed only in updateDistance, and only while the speed row is visible; setDisplayMode
     * modes 7 and 6 show maxSpeed and avgSpeed.
     */
    var maxSpeed = 0f
    var avgSpeed = 0f

    /**
     * Set at the end of updateDistance as totalDistance times 1000 over totalStep, truncated. For
     * example, 3 distance units and 2000 steps give 1.5, stored as 1.
     */
    var pacePerKm: Int = 0
    /**
     * Holds totalDistance as it was at the end of the last recorded step segment. updateSteps and
     * the step tail in saveSportRecord store the difference times 1000 as segment distance.
     */
    var lastDistance: Float = 0F

    /**
     * True when either the device_ring or the device_screenless_bracelet preference is set (read
     * in initView). It lets updateSteps record a segment whenever more than 60 seconds have
     * passed, not only during the first minute.
     */
    var isRingDevice = false

    /**
     * Computed at the end of initData. While it is false, every UPDATE_TYPE_HR event is dropped
     * before it reaches heartRate or heartRateList.
     */
    var hasHeartRate = false

    // Huawei location handling
    val locationRequest: LocationRequest = LocationRequest.create().apply {
        // Interval and fastest interval are both 5000 ms at high accuracy. requestLocationSettings
        // passes this request to checkLocationSettings.
        interval = 5000
        fastestInterval = 5000
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }
    /**
     * Assigned only in initData when fine location is granted. pauseSport and onDestroy check
     * isInitialized before calling removeLocationUpdates, so they skip the call when location was
     * never set up.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Assigned in the same permission branch as fusedLocationClient and always alongside it. This
     * is why removeLocationUpdates can pass it whenever the client is initialized.
     */
    lateinit var locationCallback: TrajectoryMapLocationCallback
    val mapZoom: Float = 15f
    /**
     * Starts at the coordinates in the stored user info. The my-location button animates the
     * camera to this point at mapZoom, which is 15.
     */
    var myLatLng: LatLng = UserInfoHelper.getUserInfo().run {
        LatLng(latitude, longitude)
    }

    /**
     * Holds the number of half voice-distance intervals already announced. updateDistance speaks a
     * progress prompt each time the computed count differs from it.
     */
    var lastDistanceKm = 0
    var stepAlerted = false
    /**
     * distanceAlerted and calorieAlerted are set to true when their goal prompt fires and are
     * never cleared in this class. Each goal is therefore spoken at most once per activity
     * instance.
     */
    var distanceAlerted = false
    var calorieAlerted = false

    /** Whether sport data and state go to the watch (set when the watch reports it is worn). */
    @JvmField var isTrackingEnabled = true

    /**
     * Set by initView to one more than the largest stored SportModel sportId. The same id keys the
     * step series, the heart-rate series and the GPS points written by saveSportRecord.
     */
    var sportId = 0
    /**
     * Set only when the band short-sport dialog is shown. After that, event "1" does nothing for
     * the rest of this activity's life.
     */
    var tooShortDialogShown = false
    /**
     * Recounted from zero on each satellite-status event and posted as UPDATE_TYPE_GPS_COUNT,
     * which onGetEvent turns into a signal icon.
     */
    var satelliteCount = 0

    /**
     * lastSteps and lastTime hold the step count and sportTime at the end of the last recorded
     * SportStepModel segment; updateSteps measures each new segment from them.
     */
    var lastSteps = 0
    var lastTime: Long = 0L

    /**
     * These three are created in initData only when hasResult is true. Otherwise they stay null,
     * and the register and unregister calls in pauseSport, resumeSport and onDestroy do nothing.
     */
    var sensorManager: SensorManager? = null
    var stepSensor: Sensor? = null
    var stepListener: StepDetector? = null

    /**
     * If this is set before the map is ready, onMapReady centres the camera on it.
     */
    var lastLocation: Location? = null

    /**
     * startAnswerTimer sets this to now on every start and resume. saveSportRecord's date field
     * and its duplicate search window therefore come from the most recent (re)start, not the first
     * one.
     */
    var startDate: Date = Date()

    // LocationManager
    var locationManager: LocationManager? = null
    /**
     * Holds the timer subscription. It is disposed in pauseSport, saveSportRecord and onDestroy,
     * and before startAnswerTimer subscribes again, so at most one timer runs at a time.
     */
    @JvmField var disposable: Disposable? = null

    /**
     * Cached texts that setDisplayMode shows again when the user switches to distance (1) or pace
     * (4).
     */
    var distanceText: String = "00.00"
    var paceText = "00'00\""

    // TTS
    var tts: TextToSpeech? = null
    var marker: Marker? = null

    // Huawei Map
    var map: HuaweiMap? = null

    var wakeLock: PowerManager.WakeLock? = null

    // Sport data
    var totalDistance = 0f

    var totalStep = 0
    /**
     * Every call to updateDistance that computes a speed adds it here. avgSpeed is this sum
     * divided by locationList.size; for example, speeds 10 and 12 with two stored fixes give 11.
     */
    var totalSpeedSum = 0f
    /**
     * Snapshot of totalStep taken in pauseSport. resumeSport sets totalStep back to it.
     */
    var pausedStep = 0
    /**
     * heartRate holds the last UPDATE_TYPE_HR value, including zero. Only positive values reach
     * updateHeartRate and heartRateList.
     */
    var totalCalories = 0f
    var heartRate = 0

    /**
     * Elapsed seconds. startAnswerTimer counts on from this value. saveSportRecord and event "1"
     * treat a sport as too short when it has under 180 seconds and under 0.1 distance units.
     */
    var sportTime: Long = 0
    var currentSpeed = 0f
    var instantSpeed = 0f

    // Settings
    val heartRateList = ArrayList<Int>()
    /**
     * The distance goal for the one-time goal prompt in updateDistance; the default is 6.
     */
    val voiceDistance = SharedPrefsUtils.getFloat("VOICE_DISTANCE", 6f)
    /**
     * Halved in updateDistance to give the distance step between progress prompts; the default of
     * 6 gives a prompt every 3 units.
     */
    val voiceDistanceInterval = SharedPrefsUtils.getFloat("VOICE_DISTANCE", 6f)
    val voiceTimeInterval = SharedPrefsUtils.getInt("VOICE_TIME", 2400)
    /**
     * Calorie goal for the one-time calorie prompt; the default is 600.
     */
    val voiceCaloriesInterval = SharedPrefsUtils.getInt("VOICE_CALORIES", 600)

    /**
     * goalText, voiceReachText, distanceUnit, caloriesText and minuteText are the pieces from
     * which speakSportStatus builds its spoken sentence.
     */
    val goalText: String =
        ShareUtils.getAppString(R.string.sport_goal)
    val voiceReachText: String =
        ShareUtils.getAppString(R.string.gps_voice_exercise_reach)
    val distanceUnit: String =
        ShareUtils.getAppString(R.string.kmdistanceunit)
    val caloriesText: String =
        ShareUtils.getAppString(R.string.sport_detail_calories)
    val minuteText: String =
        ShareUtils.getAppString(R.string.minute)
    val pendingRecords = ArrayList<LatLng>()

    /**
     * The mode number is the readout id used by updateCurrentItem: 1 distance, 2 time, 3 heart
     * rate, 4 pace, 5 speed, 6 average speed, 7 max speed, 8 calories, 9 steps. onResume reloads
     * it from SPORT_CURR_DISPLAY.
     */
    var currentDisplayMode = 1 // 默认显示距离

    /**
     * When caloriesVoiceDisabled is set, calories are left out of spoken summaries. When
     * showSportExtras is false, initView hides the calorie views and switches the sport layout to
     * its time-only block.
     */
    val caloriesVoiceDisabled = SportUtils.getDeviceConfig().isCaloriesHidden()
    val showSportExtras = SportUtils.getDeviceConfig().isExtraDataShown()

    init {
        SharedPrefsUtils.getBoolean("IS_NIGHT", false)
    }

    /**
     * Empty until initData copies a non-empty product string into it. DEVICE_CRP disables GPS and
     * skips saving. DEVICE_YC makes updateCurrentItem write nothing.
     */
    var deviceType = ""

    /**
     * When false, map, satellite, GPS-signal and speed views are hidden and no GPS points are
     * saved. DEVICE_CRP forces it to false.
     */
    var selectGps = true
    /**
     * Read from the "result" extra. True registers the phone's accelerometer step detector and
     * saves with dataSource 1. False selects the save branch that also stores the step and
     * heart-rate series, with dataSource 2.
     */
    var hasResult = true
    /**
     * Filled by updateSteps with timed step segments. saveSportRecord adds one final segment and
     * then writes the whole list under sportId.
     */
    val sportStepList = ArrayList<SportStepModel>()
    var distanceUnitStr = ""
    var speedUnit = ""
    /**
     * Takes the intent's "model" value before initView remaps unsupported DEVICE_CRP types to 1.
     * The stored sportType therefore keeps the original value; only the shown name uses the
     * remapped one.
     */
    var sportType = 1
    /**
     * Registered in initData, and again in onResume after onStop, only when fine location is
     * granted, and unregistered in onStop.
     */
    val gnssStatusCallback = GpsStatusCallback(1)

    /**
     * Read by speakSportStatus to decide which parts to speak. When voice is off, speakSportStatus
     * sets all four to false, and nothing here sets them back.
     */
    var showDistance = SharedPrefsUtils.getBoolean("IS_SHOW_DISTANCE", true)
    var showTime = SharedPrefsUtils.getBoolean("IS_SHOW_TIME", true)
    var showHeart = SharedPrefsUtils.getBoolean("IS_SHOW_HEART", true)
    var showCalories = SharedPrefsUtils.getBoolean("IS_SHOW_CALORIES", true)

    /**
     * Replaced by the Boolean carried in EventBus type "4".
     */
    var hasSportData = true
    /**
     * Added to BleReceiveDispatcher's listener list in initData only if not already present, so
     * repeated setup does not add it twice. onDestroy removes it.
     */
    val deviceInfoListener = ActivityTaskHolder(this, 1)

    /**
     * Keeps the dialog in a Ref.ObjectRef so HmsSportConfirmListener is given a holder for this
     * exact CommonDialog. Title, message and both button labels are set before the listener is
     * attached and the dialog is shown under the tag showDisconnectTips.
     */
    fun showDisconnectTips() {
        val dialogRef = Ref.ObjectRef<CommonDialog>()
        dialogRef.element = CommonDialog()
            .setTitle(getString(R.string.reminder))
            .setMessage(getString(R.string.sport_ble_alerts_when_end_tip))
            .setNegtive(getString(R.string.sport_ble_alerts_keep_options))
            .setPositive(getString(R.string.sport_ble_alerts_end_options))
        dialogRef.element.setOnClickBottomListener(HmsSportConfirmListener(dialogRef, this))
        dialogRef.element.show(supportFragmentManager, "showDisconnectTips")
    }

    /**
     * QUEUE_ADD puts the text after any speech already playing instead of cutting it off. Nothing
     * is spoken when IS_VOICE_OPEN is false or tts is null.
     */
    fun speak(text: String) {
        if (SharedPrefsUtils.getBoolean("IS_VOICE_OPEN", true)) {
            BleLogHelper.logWithPrefix("speak  ", text)
            tts?.speak(text, TextToSpeech.QUEUE_ADD, null, "")
        }
    }

    /**
     * 以被点击View的屏幕位置为圆心，圆形展开显示隐藏的View
     *
     * @param pressedButton 被点击的那个View
     * @param revealedView 点击后，显示隐藏的View
     */
    fun circularRevealShow(pressedButton: View, revealedView: View) {
        val location = IntArray(2)
        pressedButton.getLocationOnScreen(location)
        // The reveal grows from radius 0 to the revealed view's height. The view is made visible
        // before start so the animation has a visible target.
        val animator: Animator = ViewAnimationUtils.createCircularReveal(
            revealedView,
            location[0],
            location[1],
            0f,
            revealedView.height.toFloat()
        )
        revealedView.visibility = View.VISIBLE
        animator.start()
    }

    /**
     * Called with totals already updated. For example, with the default interval of 6, the step is
     * 3; if divide(totalDistance, 3) gives 2.4, the count is 2, and if lastDistanceKm was 1 a
     * progress prompt with the reach prefix is spoken. At distance 0 the count is 0, equal to the
     * initial value, so nothing is spoken.
     */
    fun updateDistance() {
        val interval = voiceDistanceInterval / 2
        val distanceCount = DateFormatUtils.divide(totalDistance, interval).toInt()
        if (distanceCount != lastDistanceKm) {
            lastDistanceKm = distanceCount
            speakSportStatus(true)
        }
        // Fires once when totalDistance reaches voiceDistance, then speaks the summary with
        // goalText as its prefix.
        if (!distanceAlerted && voiceDistance - totalDistance <= 0f) {
            distanceAlerted = true
            speakSportStatus(false)
        }
        // Same one-shot rule for calories: with the default of 600, the prompt fires on the first
        // call where totalCalories is 600 or more.
        if (!calorieAlerted && voiceCaloriesInterval - totalCalories <= 0f) {
            calorieAlerted = true
            speakSportStatus(false)
        }
        // With CURR_UNIT 0 the raw distance is formatted to two decimals. Any other value scales
        // it by 0.6213712 first, so 5.00 becomes 3.11.
        val distanceFormatted: String = if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0) {
            FormatUtils.formatNumber(totalDistance, "0.00")
        } else {
            FormatUtils.formatNumber(totalDistance * 0.6213712f, "0.00")
        }
        distanceText = distanceFormatted
        // Changes the large readout only when distance (mode 1) is selected. distanceText is still
        // cached for later use by setDisplayMode.
        updateCurrentItem(1, distanceText, distanceUnitStr)
        // 计算平均速度和配速
        if (getMBind().layoutData.llSpeed.visibility == View.VISIBLE) {
            var speed: Float
            try {
                // Distance times 3600 over elapsed seconds. For example, 2 distance units in 600 s
                // gives 12. A fix while sportTime is still 0 gives no speed (a Float over 0 is Infinity).
                speed = if (sportTime > 0L) totalDistance * 3600 / sportTime else 0f
            } catch (e: Exception) {
                GeoLogUtils.error("数据异常 $e ")
                speed = 0f
            }
            GeoLogUtils.debug("totalDistance $totalDistance answerTime  $sportTime speed   $speed")
            totalSpeedSum += speed
            if (maxSpeed < speed) maxSpeed = speed
            // The totalSpeedSum > 0 check leaves avgSpeed unchanged until some positive speed has
            // been added.
            if (totalSpeedSum > 0) avgSpeed = totalSpeedSum / locationList.size

            // Modes 5, 6 and 7 reach the large readout only when that mode is selected; the values
            // are formatted through CommonUtils.formatSpeed.
            updateCurrentItem(5, CommonUtils.formatSpeed(currentSpeed), speedUnit)
            updateCurrentItem(6, CommonUtils.formatSpeed(avgSpeed), speedUnit)
            updateCurrentItem(7, CommonUtils.formatSpeed(maxSpeed), speedUnit)
        }
        pacePerKm = (totalDistance * 1000 / totalStep).toInt()
    }

    /**
     * Writes to three views with no decimals. totalCalories is not changed here, and
     * setDisplayMode mode 8 shows totalCalories with two decimals instead.
     */
    fun updateCalories(calories: Float) {
        getMBind().layoutSport.heartpace.text = FormatUtils.formatNumber(calories, "0")
        getMBind().layoutMap.tv4.text = FormatUtils.formatNumber(calories, "0")
        updateCurrentItem(8, FormatUtils.formatNumber(calories, "0"), getString(R.string.caloriesunit))
    }

    /**
     * Each value is appended to heartRateList. saveSportRecord builds max, min, average and the
     * colon-joined hrData string from that list.
     */
    fun updateHeartRate(value: Int) {
        heartRateList.add(value)
        getMBind().layoutSport.tvHeartRate.text = value.toString()
        getMBind().layoutSport.heart.text = value.toString()
        getMBind().layoutMap.tv2.text = value.toString()
        updateCurrentItem(3, value.toString(), getString(R.string.manage_hr))
    }

    /**
     * The recording condition groups as (ring and over 60 s and new steps) or (under 60 s of sport
     * and new steps). So non-ring devices record segments only in the first minute, and calls with
     * no new steps record nothing. The step text is refreshed in every case.
     */
    fun updateSteps(steps: Int) {
        val time = sportTime
        val duration = time - lastTime
        val stepDiff = steps - lastSteps
        if (isRingDevice && duration > 60L && stepDiff > 0 || time < 60L && stepDiff > 0) {
            lastTime = time
            lastSteps = steps
            val distance = totalDistance
            val distanceDiff = distance - lastDistance
            lastDistance = distance
            // A gap longer than 120 s is split into a rest segment and a 60-second moving segment
            // scaled to one minute. For example, 300 s, 500 steps and 0.4 distance give a
            // 240-second rest segment, then 60 s with 100 steps and distance 80.
            if (duration > 120L) {
                // 间隔过长时拆成静止段和最后一分钟的运动段
                val durationF = duration.toFloat()
                val restModel = SportStepModel()
                restModel.consumeTime = (duration - 60).toInt()
                sportStepList.add(restModel)
                val stepModel = SportStepModel()
                stepModel.consumeTime = 60
                stepModel.step = (stepDiff / durationF * 60).toInt()
                stepModel.distance = (distanceDiff / durationF * 60000).toInt()
                sportStepList.add(stepModel)
            } else {
                // Short gaps are stored as one segment. For example, 90 s, 150 steps and 0.12
                // distance give consumeTime 90, step 150 and distance 120.
                val stepModel = SportStepModel()
                stepModel.consumeTime = duration.toInt()
                stepModel.step = stepDiff
                stepModel.distance = (distanceDiff * 1000).toInt()
                sportStepList.add(stepModel)
            }
        }
        getMBind().layoutSport.tvStep.text = steps.toString()
        updateCurrentItem(9, steps.toString(), getString(R.string.steps_unit))
    }

    override fun initView() {
        // The keep-screen-on flag is on unless gps_screen_always_on is false; onDestroy clears it.
        if (SharedPrefsUtils.getBoolean("gps_screen_always_on", true)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        getMBind().layoutMap.llTop.setBackgroundColor(ShareUtils.getResColor(R.color.sport_bg_deep_blue))

        // A null theme also enters this block, because null differs from "". In that case the
        // second branch passes null colour strings to parseColorOrDefault.
        if (getThemeColor()?.themeName != "") {
            // For this package name, every listed title and value uses colorPrimary. Other
            // packages use the theme's globalTextColor for map values and grayTextColor for data
            // titles.
            if (packageName == "com.timeproducts.limitsmart") {
                getMBind().layoutMap.mildle.setTextColor(ShareUtils.getResColor(R.color.colorPrimary))
                getMBind().layoutMap.tvUnit1.setTextColor(ShareUtils.getResColor(R.color.colorPrimary))
                getMBind().layoutMap.tvTitle1.setTextColor(ShareUtils.getResColor(R.color.colorPrimary))
                getMBind().layoutMap.tvTitle2.setTextColor(ShareUtils.getResColor(R.color.colorPrimary))
                getMBind().layoutMap.tv2.setTextColor(ShareUtils.getResColor(R.color.colorPrimary))
                getMBind().layoutMap.tvUnit2.setTextColor(ShareUtils.getResColor(R.color.colorPrimary))
                getMBind().layoutMap.tv3.setTextColor(ShareUtils.getResColor(R.color.colorPrimary))
                getMBind().layoutMap.tvUnit3.setTextColor(ShareUtils.getResColor(R.color.colorPrimary))
                getMBind().layoutMap.tv4.setTextColor(ShareUtils.getResColor(R.color.colorPrimary))
                getMBind().layoutMap.tvUnit4.setTextColor(ShareUtils.getResColor(R.color.colorPrimary))
                getMBind().layoutSport.tvHeartTitle.setTextColor(ShareUtils.getResColor(R.color.colorPrimary))
                getMBind().layoutSport.heart.setTextColor(ShareUtils.getResColor(R.color.colorPrimary))
                getMBind().layoutSport.pace.setTextColor(ShareUtils.getResColor(R.color.colorPrimary))
                getMBind().layoutSport.tvTimeTitle.setTextColor(ShareUtils.getResColor(R.color.colorPrimary))
                getMBind().layoutSport.tvStepTitle.setTextColor(ShareUtils.getResColor(R.color.colorPrimary))
                getMBind().layoutSport.tvCaloriesTitle.setTextColor(ShareUtils.getResColor(R.color.colorPrimary))
                getMBind().layoutData.tvPaceTitle.setTextColor(ShareUtils.getResColor(R.color.colorPrimary))
                getMBind().layoutData.tvSpeedTitle.setTextColor(ShareUtils.getResColor(R.color.colorPrimary))
                getMBind().layoutData.tvAvgSpeedTitle.setTextColor(ShareUtils.getResColor(R.color.colorPrimary))
                getMBind().layoutData.tvMaxSpeedTitle.setTextColor(ShareUtils.getResColor(R.color.colorPrimary))
                getMBind().layoutData.tvHrTitle.setTextColor(ShareUtils.getResColor(R.color.colorPrimary))
                getMBind().layoutData.tvCaloriesTitle.setTextColor(ShareUtils.getResColor(R.color.colorPrimary))
                getMBind().layoutData.tvDistanceTitle.setTextColor(ShareUtils.getResColor(R.color.colorPrimary))
                getMBind().layoutData.tvStepTitle.setTextColor(ShareUtils.getResColor(R.color.colorPrimary))
                getMBind().layoutData.tvTimeTitle.setTextColor(ShareUtils.getResColor(R.color.colorPrimary))
            } else {
                getMBind().layoutMap.mildle.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                getMBind().layoutMap.tvUnit1.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                getMBind().layoutMap.tvTitle1.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                getMBind().layoutMap.tvTitle2.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                getMBind().layoutMap.tv2.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                getMBind().layoutMap.tvUnit2.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                getMBind().layoutMap.tv3.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                getMBind().layoutMap.tvUnit3.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                getMBind().layoutMap.tv4.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))
                getMBind().layoutMap.tvUnit4.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.globalTextColor))

                getMBind().layoutData.tvPaceTitle.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
                getMBind().layoutData.tvSpeedTitle.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
                getMBind().layoutData.tvAvgSpeedTitle.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
                getMBind().layoutData.tvMaxSpeedTitle.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
                getMBind().layoutData.tvHrTitle.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
                getMBind().layoutData.tvCaloriesTitle.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
                getMBind().layoutData.tvDistanceTitle.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
                getMBind().layoutData.tvStepTitle.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
                getMBind().layoutData.tvTimeTitle.setTextColor(FormatUtils.parseColorOrDefault(getThemeColor()?.grayTextColor))
            }
        }

        // Hides the calorie views on the map and data layouts and swaps the sport layout's extra
        // block for its time-only block.
        if (!showSportExtras) {
            getMBind().layoutMap.llCaloriesMap.visibility = View.GONE
            getMBind().layoutData.llCalories.visibility = View.GONE
            getMBind().layoutSport.llExtra.visibility = View.GONE
            getMBind().layoutSport.llTimeOnly.visibility = View.VISIBLE
        }
        // Defaults to 1. For DEVICE_CRP, any type other than 1, 2, 4, 5 or 6 is shown with type
        // 1's name, but sportType keeps the value read here.
        var model = intent.getIntExtra("model", 1)
        sportType = model
        GeoLogUtils.debug("model==$model $deviceType")
        if (deviceType == "DEVICE_CRP" && model != 1 && model != 2 && model != 4 && model != 5 && model != 6) {
            model = 1
        }
        val typeNames = SportResourceLoader.sportTypeNames
        val typeKey = FormatUtils.mapSportType(model)
        var typeName: String? = null
        // The configured name is used only when present and the device is not DEVICE_CRP. A
        // missing or empty name falls back to FormatUtils.getSportTypeName.
        if (typeNames != null && typeNames.containsKey(typeKey.toString()) && deviceType != "DEVICE_CRP") {
            typeName = ChildTaskUtils.logAndGet(
                "运动类型名：",
                typeNames[typeKey.toString()],
                typeKey,
                typeNames
            ) as String?
        }
        val nameFromConfig = typeName ?: ""
        val sportName = if (nameFromConfig == "") FormatUtils.getSportTypeName(model) else nameFromConfig
        getMBind().layoutSport.tvSportType.text = sportName
        getMBind().layoutData.ivShowMap.setOnClickListener(GpsSportClickListenerHms(this, 1))
        getMBind().layoutSport.dist.setOnClickListener(GpsSportClickListenerHms(this, 2))

        // Queries every SportModel for the largest sportId; an empty table yields null, so the
        // first sport gets id 1.
        val maxSportId = RealmDatabase.db.query(SportModel::class, "TRUEPREDICATE", *arrayOf<Any?>())
            .max("sportId", Int::class)
            .find()
        sportId = (maxSportId ?: 0) + 1
        distanceUnitStr = CommonUtils.getDistanceUnit()
        speedUnit = CommonUtils.getSpeedUnit()
        isRingDevice = SharedPrefsUtils.getBoolean("device_ring", false) ||
                SharedPrefsUtils.getBoolean("device_screenless_bracelet", false)

        // setDisplayMode also writes the mode back to SPORT_CURR_DISPLAY and refreshes the icons
        // and readout.
        setDisplayMode(SharedPrefsUtils.getInt("SPORT_CURR_DISPLAY", 1))

        // 设置监听器
        getMBind().layoutSport.ivLock.setOnClickListener(GpsSportClickListenerHms(this, 3))
        getMBind().layoutSport.ivLockLimit.setOnClickListener(GpsSportClickListenerHms(this, 4))
        getMBind().layoutSport.ivWarning.setOnClickListener(GpsSportClickListenerHms(this, 5))
        // The map, map-exit, my-location, unlock and display-mode icons are handled by onClick.
        getMBind().layoutData.run { listOf(ivDistance, ivTime, ivHr, ivPace, ivSpeed, ivAvgSpeed, ivMaxSpeed, ivCalories, ivStep) }
            .plus(listOf(getMBind().layoutSport.ivMap, getMBind().layoutSport.ivMapLimit, getMBind().layoutMap.ivExit,
                getMBind().layoutMap.ivMyLocation, getMBind().layoutSport.ivUnlock)).forEach { it.setOnClickListener(this) }
        // Pause and start taps are handled on the main thread, by HmsActionFunction with 1 for
        // pause and 0 for start; the code gives no throttle window, so every tap is handled.
        getMBind().layoutSport.tvPause.setOnClickListener { MultiCallback(HmsActionFunction(this, 1), 23).call(null) }
        getMBind().layoutSport.tvStart.setOnClickListener { MultiCallback(HmsActionFunction(this, 0), 24).call(null) }
        // For this package, the settings, map and lock controls switch to their alternative views.
        // The start button is re-anchored after iv_settings_limit; the old END_OF rule is removed
        // first and the params are set back so the change takes effect.
        if (packageName == "com.timeproducts.limitsmart") {
            getMBind().layoutSport.ivSettingsLimit.visibility = View.VISIBLE
            getMBind().layoutSport.ivSettings.visibility = View.INVISIBLE
            getMBind().layoutSport.llStatus.visibility = View.INVISIBLE
            getMBind().layoutSport.ivMap.visibility = View.INVISIBLE
            getMBind().layoutSport.ivMapLimit.visibility = View.VISIBLE
            getMBind().layoutSport.ivLock.visibility = View.INVISIBLE
            getMBind().layoutSport.ivLockLimit.visibility = View.VISIBLE
            getMBind().layoutSport.heart.setOnClickListener(GpsSportClickListenerHms(this, 0))
            val lp: RelativeLayout.LayoutParams =
                getMBind().layoutSport.tvStart.layoutParams as RelativeLayout.LayoutParams
            lp.removeRule(RelativeLayout.END_OF)
            lp.addRule(RelativeLayout.END_OF, R.id.iv_settings_limit)
            getMBind().layoutSport.tvStart.layoutParams = lp
        }
    }

    override fun initInfo() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_gps_sport_hms
    }


    override fun initData() {
        // Both flags default to true when the intent omits them.
        selectGps = intent.getBooleanExtra("select_gps", true)
        hasResult = intent.getBooleanExtra("result", true)
        // A non-empty value here overrides deviceType; an empty one leaves it as it is.
        val product = com.veepoo.protocol.OneLineHelpers.e()
        if (product != "") {
            deviceType = product
        }
        // DEVICE_CRP always runs without GPS and hides both map entry points before the no-GPS
        // layout below is applied.
        if (deviceType == "DEVICE_CRP") {
            selectGps = false
            getMBind().layoutMap.ivMapGone.visibility = View.GONE
            getMBind().layoutData.llMap.visibility = View.GONE
        }

        if (!selectGps) {
            getMBind().layoutMap.rlMap.visibility = View.INVISIBLE
            getMBind().layoutSport.ivMap.visibility = View.INVISIBLE
            getMBind().layoutSport.mapsate.visibility = View.GONE
            getMBind().layoutData.llGpsSignal.visibility = View.GONE
            getMBind().layoutData.llSpeed.visibility = View.GONE
            getMBind().layoutData.llMapEntry.visibility = View.GONE
            // Without GPS and with hasResult false, sportType is sorted into a bucket (with a
            // separate table for DEVICE_CRP). Each bucket keeps the saved display mode only if it
            // is in that bucket's allowed set; otherwise it switches to time (2). For example, a
            // non-CRP type 4 falls in bucket 3, so a saved mode 1 becomes 2.
            if (!hasResult) {

                val sportTypes = when {
                    deviceType == "DEVICE_CRP" -> when (sportType) {
                        0, 1, 2, 3, 5, 20, 21, 25, 26, 27, 53, 58, 80 -> 2
                        4, 6, 8, 9, 10, 15, 16, 17, 28, 33, 34, 50, 51, 99, 102, 103, 105, 109 -> 3
                        126 -> 1
                        else -> 0
                    }
                    else -> when (sportType) {
                        0, 1, 2, 3, 21, 58, 80 -> 4
                        4, 9, 10, 15, 16, 17, 33, 34, 50, 51, 102, 105, 106, 107, 108 -> 3
                        126 -> 1
                        else -> 0
                    }
                }
                val currDisplay = SharedPrefsUtils.getInt("SPORT_CURR_DISPLAY", 1)
                when (sportTypes) {
                    // Bucket 1 allows modes 1, 2, 3, 8 and 9 and hides both map entries.
                    1 -> {
                        if (currDisplay != 1 && currDisplay != 8 && currDisplay != 9 && currDisplay != 3 && currDisplay != 2) {
                            setDisplayMode(2)
                        }
                        getMBind().layoutData.llMap.visibility = View.GONE
                        getMBind().layoutMap.ivMapGone.visibility = View.GONE
                    }

                    // Bucket 2 allows modes 1, 2, 3, 4, 8 and 9 and leaves the map entries as they
                    // are.
                    2 -> {
                        if (currDisplay != 2 && currDisplay != 1 && currDisplay != 4 && currDisplay != 8 && currDisplay != 9 && currDisplay != 3) {
                            setDisplayMode(2)
                        }
                    }

                    // Bucket 3 allows modes 2, 3, 8 and 9 and also hides the pace row.
                    3 -> {
                        if (currDisplay != 2 && currDisplay != 8 && currDisplay != 9 && currDisplay != 3) {
                            setDisplayMode(2)
                        }
                        getMBind().layoutData.llPace.visibility = View.GONE
                        getMBind().layoutData.llMap.visibility = View.GONE
                        getMBind().layoutMap.ivMapGone.visibility = View.GONE
                    }

                    // Bucket 4 allows modes 1, 2, 3, 4, 6, 8 and 9. It makes the speed row visible
                    // again after the no-GPS block hid it, so updateDistance computes speed
                    // statistics.
                    4 -> {
                        if (currDisplay != 2 && currDisplay != 1 && currDisplay != 4 && currDisplay != 8
                            && currDisplay != 9 && currDisplay != 3 && currDisplay != 6
                        ) {
                            setDisplayMode(2)
                        }
                        getMBind().layoutData.llSpeed.visibility = View.VISIBLE

                    }

                    else -> {
                        // Every other type allows only modes 2, 3 and 8 and reduces the sport
                        // layout to the time-only block.
                        if (currDisplay != 2 && currDisplay != 3 && currDisplay != 8) {
                            setDisplayMode(2)
                        }
                        getMBind().layoutSport.llSportInfo.visibility = View.GONE
                        getMBind().layoutSport.llTimeOnly.visibility = View.VISIBLE
                        getMBind().layoutData.llPace.visibility = View.GONE
                        getMBind().layoutData.llMap.visibility = View.GONE
                        getMBind().layoutMap.ivMapGone.visibility = View.GONE
                        getMBind().layoutData.llTime.visibility = View.GONE

                    }
                }
            }

        } else {
            // With GPS on, only sportType 6 switches to the time-only layout and hides the data
            // page's time row.
            if (sportType == 6) {
                getMBind().layoutSport.llSportInfo.visibility = View.GONE
                getMBind().layoutSport.llTimeOnly.visibility = View.VISIBLE
                getMBind().layoutData.llTime.visibility = View.GONE
            }
        }

        // Sends the sport type to the watch. If the saved device is a DEVICE_CRP_RING, it also
        // goes to the ring, and then the sport state 0 is sent.
        WatchManager.instance.setSportMode(sportType)
        if (BleDeviceManager.getInstance().getSavedDevice().deviceType == "DEVICE_CRP_RING") {
            RingBleManager.instance.setSportMode(sportType)
        }
        AccountManager.getUserManager().sendSportState(0)

        //接收计步等运动数据
        registerEventBus(this)
        val deviceInfoListeners = BleReceiveDispatcher.instance.listeners
        // The contains check keeps the listener from being added twice if initData runs again.
        if (!deviceInfoListeners.contains(deviceInfoListener)) {
            deviceInfoListeners.add(deviceInfoListener)
        }
        // Checks location settings only when fine or coarse location is granted.
        requestLocationSettings()

        // Speech uses pitch 1.2, rate 0.7 and the device's default locale; TtsInitListener
        // receives the engine's init result.
        tts = TextToSpeech(this, TtsInitListener(this, 1))
            .apply {
                setPitch(1.2f)
            }
        tts?.language = Locale.getDefault()
        tts?.setSpeechRate(0.7f)
        // The accelerometer step detector runs only when hasResult is true; its StepCallback
        // forwards to a SharedModeCallbacks built with this activity.
        if (hasResult) {
            sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
            stepSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            stepListener = StepDetector()
            sensorManager?.registerListener(stepListener, stepSensor, SensorManager.SENSOR_DELAY_UI)
            val stepCallback = StepCallback()
            stepCallback.listener = rx.internal.util.SharedModeCallbacks(this, 9)
            stepListener?.callback = stepCallback
        }
        // 设置 LocationManager
        registerGnssCallback()
        if (ContextCompat.checkSelfPermission(
                OSportApplication.getAppContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            // 设置 Huawei 定位客户端
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
            // 获取权限并启动定位
            var hasLocationPermission = true
            // Fine location is already granted at this point, so the inner check passes,
            // hasLocationPermission stays true, and locationCallback is assigned whenever
            // fusedLocationClient is.
            if (::fusedLocationClient.isInitialized) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    hasLocationPermission = false
                } else {
                    // The last known location is delivered to HmsLocationCallback when the task
                    // completes, whether or not it succeeded.
                    fusedLocationClient.lastLocation.addOnCompleteListener(
                        HmsLocationCallback(this)
                    )
                }
            }
            if (hasLocationPermission) {
                locationCallback = TrajectoryMapLocationCallback(this, 5) // 更新轨迹信息
            }
        }

        // 设置地图
        val mMapProvider = SupportMapFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_map, mMapProvider)
            .commit()
        mMapProvider.getMapAsync(this)

        // 长按结束运动按钮
        val longClickProgressView = findViewById<View>(R.id.lpv_long_click_end) as LongClickProgressView
        // The end control is a long-press progress ring; LongClickEndListener decides what
        // completing the long press does.
        longClickProgressView.setRingColor(
            ContextCompat.getColor(
                OSportApplication.getAppContext(),
                R.color.blue_heart_color
            )
        )
        longClickProgressView.setCenterImage()
        longClickProgressView.setOnLongClickStateListener(LongClickEndListener(this))

        // Heart rate counts as available only when device_support_hr is set and today's records
        // for the current device contain at least one value.
        val list = HealthRecordQuery.getHeartRatesForDay(
            AccountManager.getDeviceStore().getCurrentDevice().mac,
            Date(), false
        )
        hasHeartRate = SharedPrefsUtils.getBoolean("device_support_hr", false) && list.isNotEmpty()
    }

    /**
     * Sets locationManager and, with fine location granted, registers gnssStatusCallback, which
     * onStop unregisters. Called from initData and from onResume after a stop.
     */
    private fun registerGnssCallback() {
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        if (ContextCompat.checkSelfPermission(
                OSportApplication.getAppContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            locationManager?.registerGnssStatusCallback(gnssStatusCallback)
        }
    }

    override fun onStop() {
        // Unregisters first and then sets locationManager to null. onResume checks for null to
        // know it must register again.
        locationManager?.unregisterGnssStatusCallback(gnssStatusCallback)
        locationManager = null
        super.onStop()
    }

    override fun onResume() {
        super.onResume()

        // Reloads the readout mode from SPORT_CURR_DISPLAY. The icons are not repainted here.
        currentDisplayMode = SharedPrefsUtils.getInt("SPORT_CURR_DISPLAY", 1)

        // locationManager is null only after onStop, so this registers the satellite callback
        // again exactly once per stop.
        if (locationManager == null) {
            registerGnssCallback()
        }

        // While no device is connected, the heart-rate view shows the connect text instead of a
        // number.
        if (!BleDeviceManager.getInstance().isConnected()) {
            getMBind().layoutSport.heart.text =
                OSportApplication.getAppContext().resources.getString(R.string.settings_conn)
        }

        // INVISIBLE rather than GONE keeps the layout space when the distance or time readout is
        // turned off.
        if (SharedPrefsUtils.getBoolean("IS_SHOW_DISTANCE", true)) {
            getMBind().layoutSport.dist.visibility = View.VISIBLE
            getMBind().layoutSport.disttext.visibility = View.VISIBLE
        } else {
            getMBind().layoutSport.dist.visibility = View.INVISIBLE
            getMBind().layoutSport.disttext.visibility = View.INVISIBLE
        }
        if (SharedPrefsUtils.getBoolean("IS_SHOW_TIME", true)) {
            getMBind().layoutSport.time.visibility = View.VISIBLE
            getMBind().layoutSport.timetext.visibility = View.VISIBLE
        } else {
            getMBind().layoutSport.time.visibility = View.INVISIBLE
            getMBind().layoutSport.timetext.visibility = View.INVISIBLE
        }
        SharedPrefsUtils.getBoolean("IS_SHOW_HEART", true)
    }

    override fun onDestroy() {
        // 关闭 TTS
        tts?.stop()
        tts?.shutdown()
        tts = null
        (OSportApplication.getAppContext().getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
            .cancel(10106)
        unregisterEventBus(this)
        sensorManager?.unregisterListener(stepListener, stepSensor)
        disposable?.dispose()
        disposable = null
        // Only the initialization check is needed, because locationCallback is assigned together
        // with the client.
        if (::fusedLocationClient.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
        val deviceInfoListeners = BleReceiveDispatcher.instance.listeners
        // The listener is removed only if it is in the list.
        if (!deviceInfoListeners.isEmpty() && deviceInfoListeners.contains(deviceInfoListener)) {
            deviceInfoListeners.remove(deviceInfoListener)
        }
        // Clears the keep-screen-on flag only when initView set it.
        if ((window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        super.onDestroy()
    }

    /**
     * Runs once in initData and again on every resumeSport. Does nothing without location
     * permission. Separate HmsLocationCallback instances receive the success and failure results
     * of the settings check.
     */
    fun requestLocationSettings() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
            val locationSettingsRequest = builder.build()
            val settingsClient = LocationServices.getSettingsClient(this)
            val task = settingsClient.checkLocationSettings(locationSettingsRequest)
            task.addOnSuccessListener(HmsLocationCallback(this))
            task.addOnFailureListener(HmsLocationCallback(this))
        }
    }

    fun resumeSport() {
        // Starting the timer also resets startDate. The start and long-press end controls are
        // hidden and pause is shown again, matching the reverse of pauseSport.
        startAnswerTimer()
        getMBind().layoutSport.tvStart.visibility = View.GONE
        getMBind().layoutSport.flLongClickEnd.visibility = View.GONE
        getMBind().layoutSport.tvPause.visibility = View.VISIBLE
        // totalStep is reset to the paused snapshot in every case. For example, with 300 at
        // pause and no later change, it stays 300.
        totalStep = pausedStep

        GeoLogUtils.debug("resumeSport   totalStep $totalStep  ")
        // Registers the step detector again after pauseSport unregistered it; when hasResult is
        // false the sensor fields are null and this does nothing.
        sensorManager?.registerListener(stepListener, stepSensor, SensorManager.SENSOR_DELAY_UI)

        requestLocationSettings()
    }

    /**
     * DEVICE_YC never updates the large readouts. For other devices, only the selected mode's
     * value and unit are written, mirrored into the sport, map and data layouts.
     */
    fun updateCurrentItem(id: Int, data: String, unit: String) {
        if (deviceType == "DEVICE_YC") {
            return
        }
        if (currentDisplayMode == id) {
            getMBind().layoutSport.dist.text = data
            getMBind().layoutMap.mildle.text = data
            getMBind().layoutData.tvRealSpeed.text = data
            getMBind().layoutSport.disttext.text = unit
            getMBind().layoutMap.tvUnit1.text = unit
            getMBind().layoutData.tvSpeedTip.text = unit
        }
    }

    override fun onGpsStatusChanged(event: Int) {
        // Only satellite-status events are handled. The count covers satellites used in the fix
        // and stops growing once it passes maxSatellites.
        if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            val gpsStatus = locationManager?.getGpsStatus(null)
            // The status is null when locationManager is null after onStop; the event is then
            // ignored.
            if (gpsStatus == null) {
                return
            }
            val maxSatellites = gpsStatus.maxSatellites
            satelliteCount = 0
            val iterator = gpsStatus.satellites.iterator()
            while (iterator.hasNext() && satelliteCount <= maxSatellites) {
                if (iterator.next().usedInFix()) {
                    satelliteCount++
                }
            }
            // 处理获取到的 GPS 卫星数量
            app.callbacks.EventBus.getDefault().post(EventMessage("UPDATE_TYPE_GPS_COUNT", satelliteCount))
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Each map entry hides the sport detail and reveals the map from the pressed icon.
            // iv_exit does the opposite and reveals the sport detail.
            R.id.iv_map -> {
                getMBind().layoutSport.rlSportDetail.visibility = View.GONE
                circularRevealShow(getMBind().layoutSport.ivMap, getMBind().layoutMap.rlMap)
            }

            R.id.iv_map_limit -> {
                getMBind().layoutSport.rlSportDetail.visibility = View.GONE
                circularRevealShow(getMBind().layoutSport.ivMapLimit, getMBind().layoutMap.rlMap)
            }

            R.id.iv_my_location -> map?.animateCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, mapZoom))
            R.id.iv_exit -> {
                getMBind().layoutMap.rlMap.visibility = View.GONE
                circularRevealShow(getMBind().layoutMap.ivExit, getMBind().layoutSport.rlSportDetail)
            }

            // Locking swaps the control panel for the locked panel. Unlocking swaps back, releases
            // and clears any wake lock, and enables the readout, map and lock buttons again.
            R.id.iv_lock -> {
                getMBind().layoutSport.rlControl.visibility = View.GONE
                getMBind().layoutSport.rlLocked.visibility = View.VISIBLE
            }

            R.id.iv_unlock -> {
                getMBind().layoutSport.rlControl.visibility = View.VISIBLE
                getMBind().layoutSport.rlLocked.visibility = View.GONE
                wakeLock?.release()
                wakeLock = null
                getMBind().layoutSport.dist.isEnabled = true
                getMBind().layoutSport.ivMap.isEnabled = true
                getMBind().layoutSport.ivMapLimit.isEnabled = true
                getMBind().layoutSport.ivLock.isEnabled = true
                getMBind().layoutSport.ivLockLimit.isEnabled = true
            }

            // Each data icon selects its readout mode, using the numbering explained at
            // currentDisplayMode.
            R.id.iv_distance -> {
                setDisplayMode(1)
            }

            R.id.iv_time -> {
                setDisplayMode(2)
            }

            R.id.iv_hr -> {
                setDisplayMode(3)
            }

            R.id.iv_pace -> {
                setDisplayMode(4)

            }

            R.id.iv_avg_speed -> {
                setDisplayMode(6)

            }

            R.id.iv_max_speed -> {
                setDisplayMode(7)

            }

            R.id.iv_speed -> {
                setDisplayMode(5)

            }

            R.id.iv_calories -> {
                setDisplayMode(8)
            }

            R.id.iv_step -> {
                setDisplayMode(9)
            }
        }
    }

    /**
     * Resets all nine icons to unselected, stores the mode and marks only the chosen icon. It also
     * always writes paceText into the sport layout's pace view. A mode outside 1–9 leaves every
     * icon unselected and writes no readout.
     */
    fun setDisplayMode(mode: Int) {
        // 重置所有图标
        getMBind().layoutData.ivDistance.setImageResource(R.drawable.current_distance)
        getMBind().layoutData.ivTime.setImageResource(R.drawable.current_time)
        getMBind().layoutData.ivHr.setImageResource(R.drawable.current_heartrate)
        getMBind().layoutData.ivPace.setImageResource(R.drawable.current_avgpace)
        getMBind().layoutData.ivSpeed.setImageResource(R.drawable.current_realtimespeed)
        getMBind().layoutData.ivAvgSpeed.setImageResource(R.drawable.current_avgspeed)
        getMBind().layoutData.ivMaxSpeed.setImageResource(R.drawable.current_maxspeed)
        getMBind().layoutData.ivCalories.setImageResource(R.drawable.current_calories)
        getMBind().layoutData.ivStep.setImageResource(R.drawable.current_steps)

        // 更新当前显示模式
        currentDisplayMode = mode
        SharedPrefsUtils.putValue(mode, "SPORT_CURR_DISPLAY")
        getMBind().layoutSport.pace.text = paceText
        // 更新显示
        when (mode) {
            1 -> {
                getMBind().layoutData.ivDistance.setImageResource(R.drawable.current_distance_selected)
                updateCurrentItem(1, distanceText, distanceUnitStr)
            }

            2 -> {
                getMBind().layoutData.ivTime.setImageResource(R.drawable.current_time_selected)
                // Time is shown as CommonUtils.formatTime of sportTime in whole seconds.
                updateCurrentItem(
                    2,
                    CommonUtils.formatTime(sportTime.toInt()),
                    getString(R.string.sport_chart_time)
                )
            }

            3 -> {
                getMBind().layoutData.ivHr.setImageResource(R.drawable.current_heartrate_selected)
                updateCurrentItem(
                    3,
                    heartRate.toString(),
                    getString(R.string.manage_hr)
                )
            }

            4 -> {
                getMBind().layoutData.ivPace.setImageResource(R.drawable.current_avgpace_selected)
                updateCurrentItem(
                    4,
                    paceText,
                    getString(R.string.sport_avg_pace)
                )

            }

            5 -> {
                // Modes 5, 6 and 7 scale by 0.6213712 when CURR_UNIT is not 0. For example, an
                // avgSpeed of 10 shows as 6.21.
                updateCurrentItem(
                    5,
                    FormatUtils.formatNumber(
                        if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0) currentSpeed
                        else currentSpeed * 0.6213712f, "0.00"
                    ),
                    speedUnit
                )
                getMBind().layoutData.ivSpeed.setImageResource(R.drawable.current_realtimespeed_selected)
            }

            6 -> {
                updateCurrentItem(
                    6,
                    FormatUtils.formatNumber(
                        if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0) avgSpeed
                        else avgSpeed * 0.6213712f, "0.00"
                    ),
                    speedUnit
                )
                getMBind().layoutData.ivAvgSpeed.setImageResource(R.drawable.current_avgspeed_selected)
            }

            7 -> {
                updateCurrentItem(
                    7,
                    FormatUtils.formatNumber(
                        if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0) maxSpeed
                        else maxSpeed * 0.6213712f, "0.00"
                    ),
                    speedUnit
                )
                getMBind().layoutData.ivMaxSpeed.setImageResource(R.drawable.current_maxspeed_selected)
            }

            8 -> {
                getMBind().layoutData.ivCalories.setImageResource(R.drawable.current_calories_selected)
                // Calories show two decimals here, while updateCalories writes whole numbers.
                updateCurrentItem(
                    8,
                    FormatUtils.formatNumber(totalCalories, "0.00"),
                    getString(R.string.caloriesunit)
                )
            }

            9 -> {
                getMBind().layoutData.ivStep.setImageResource(R.drawable.current_steps_selected)
                updateCurrentItem(
                    9,
                    totalStep.toString(),
                    getString(R.string.steps_unit)
                )
            }
        }


    }

    override fun onMapReady(huaweiMap: HuaweiMap) {
        // The map is stored even without a location. Camera and layer changes happen only when
        // lastLocation is set and a location permission is granted.
        map = huaweiMap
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

            // 只在该经纬度范围之外开启我的位置图层
            map?.isMyLocationEnabled = location.longitude < 72.004 || location.longitude > 137.8347 ||
                    location.latitude < 0.8293 || location.latitude > 55.8271
            map?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        location.latitude,
                        location.longitude
                    ), mapZoom
                )
            )
        }
    }

    /**
     * Every key-up is reported as handled and super is not called, so no key-up event reaches the
     * default handling.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return true
    }


    /**
     * Hides the hand hint and shows a two-button dialog (continue or end); ShortSportClickListener
     * receives the dialog and this activity.
     */
    fun showShortSportDialog() {
        getMBind().layoutSport.ivHand.visibility = View.GONE
        val dialog = getDialog(getString(R.string.reminder), getString(R.string.too_short_tip))
            .setNegtiveText(OSportApplication.getAppContext().resources.getString(R.string.gps_sport_continue))
            .setPositiveText(OSportApplication.getAppContext().resources.getString(R.string.gps_sport_end))
        dialog.setOnClickBottomListener(ShortSportClickListener(dialog, this))
        dialog.show(supportFragmentManager, "showExerciseLittleDialog")
    }

    fun updateBluetoothState(str: String) {
        // CONNECTION_SUCCESS turns the state card green and hides the warning icon after clearing
        // its animation. The four failure or change strings turn it grey and start a flicker on
        // the warning icon. Any other string leaves the view unchanged.
        when (str) {
            "CONNECTION_SUCCESS" -> {
                getMBind().layoutSport.viewstate.setCardBackgroundColor(getColor(R.color.icon_green_color))
                getMBind().layoutSport.btstate.text = getString(R.string.device_state_success)
                getMBind().layoutSport.ivWarning.apply { animation = null }.visibility = View.GONE
            }

            "CONNECTIONNTING", "CONNECTION_FAILED",
            "CONNECTION_FAILED_RECONNECT", "bluetooth_enabled_change" -> {
                getMBind().layoutSport.viewstate.setCardBackgroundColor(getColor(R.color.bt_grey_color))
                getMBind().layoutSport.btstate.text = getString(R.string.device_state_not_conn)
                setFlickerAnimation(getMBind().layoutSport.ivWarning)
                getMBind().layoutSport.ivWarning.visibility = View.VISIBLE
            }
        }
    }

    fun saveSportRecord() {


        // The timer is stopped first, so no more ticks arrive while the record is built or after
        // the screen finishes.
        disposable?.dispose()
        disposable = null



        // DEVICE_CRP sports are never saved here; the screen simply closes.
        if (deviceType == "DEVICE_CRP") {
            finish()
            return
        }

        var heartCount: Int
        // The hasResult false branch stores the userId as mac, writes the step and heart-rate
        // series, marks the record fromDevice and uses dataSource 2 and write mode 4. The other
        // branch skips the series and uses dataSource 1 and write mode 5.
        if (!hasResult) {
            BleLogHelper.logValue(totalStep, "saveSport totalStep  ")
            // A sport with under 0.1 distance and under 180 seconds closes without saving. For
            // example, 0.05 and 120 s closes, while 0.05 and 200 s is saved.
            if (totalDistance < 0.1 && sportTime < 180) {
                finish()
                return
            }

            val time = CommonUtils.getDateInt(startDate)
            val userId: String = com.jieli.component.utils.ComponentUtilsAliases.h()
            // A stored record with the same mac, time, steps, calories and distance on startDate's
            // day counts as a duplicate. The method then returns without saving or finishing, so
            // the screen stays open.
            if (RealmDatabase.db.query(
                    SportModel::class,
                    ("mac == ${"$0"} AND sportTime == ${"$1"} AND step == ${"$2"} AND calories == ${"$3"} AND distance == ${"$4"} AND time >= ${"$5"} AND time <= ${"$6"}"),
                    *arrayOf<Any?>(
                        userId,
                        sportTime,
                        totalStep,
                        totalCalories,
                        totalDistance,
                        DateRangeUtils.dayStart(startDate),
                        DateRangeUtils.dayEnd(startDate)
                    )
                ).find().toList().isNotEmpty()
            ) {
                GeoLogUtils.debug("GPS 投屏 重复运动")
                return
            }
            val model = SportModel()
            // Location speed is in metres per second, so 1000 / speed is seconds per kilometre.
            // Speeds 4 and 2.5 give 250 and 400, stored as fastest 250 and slowest 400. Zero
            // speeds are skipped, and if none remain the fastest pace becomes 0.
            var msFastKmTime = 0
            var msFastTime = Int.MAX_VALUE
            locationList.forEach {
                if (it.speed > 0.0f) {
                    val temp = (1000 / it.speed).toInt()
                    if (msFastTime > temp) msFastTime = temp
                    if (msFastKmTime < temp) msFastKmTime = temp
                }
            }
            if (msFastTime == Int.MAX_VALUE) msFastTime = 0
            if (sportTime > 0 && totalDistance > 0) {
                val distanceKm = totalDistance / 1000
                DateFormatUtils.formatPace(sportTime, distanceKm)
            }

            // For samples 80, 100 and 90, minHr is 80, maxHr 100, avgHr 270 / 3 = 90 and hrData is
            // "80:100:90:". With no samples, maxHr 0, minHr 99999 and avgHr 0 are stored.
            heartCount = 0
            var maxHr = 0
            var minHr = 99999
            var realHr = ""
            if (heartRateList.size > 0) {
                heartRateList.forEach {
                    if (it < minHr) minHr = it
                    if (it > maxHr) maxHr = it
                    heartCount += it
                    realHr += "$it:"
                }
                if (heartCount > 0) heartCount /= heartRateList.size
            }
            // Adds the steps taken since the last recorded segment as a final segment, measured
            // from lastTime and lastDistance like the segments in updateSteps.
            if (totalStep > lastSteps) {
                val startTS = SportStepModel()
                startTS.consumeTime = (sportTime - lastTime).toInt()
                startTS.step = totalStep - lastSteps
                startTS.distance = ((totalDistance - lastDistance) * 1000).toInt()
                sportStepList.add(startTS)
            }


            if (sportStepList.size > 0) {
                // Each series is written under sportId only if it has entries; SportDataWriter's
                // last argument selects steps (0) or heart rates (1).
                RealmDatabase.db.writeBlocking(SportDataWriter(sportId, sportStepList, 0))
            }
            if (heartRateList.size > 0) {
                RealmDatabase.db.writeBlocking(SportDataWriter(sportId, heartRateList, 1))
            }
            model.sportId = sportId
            model.mac = userId
            // time is the save moment in epoch seconds, while date comes from startDate.
            model.time = Date().time / 1000
            model.step = totalStep
            model.distance = totalDistance
            model.sportType = sportType
            model.date = time
            model.sportTime = sportTime
            model.calories = totalCalories
            model.maxHr = maxHr
            model.minHr = minHr
            model.avgHr = heartCount
            model.maxStepFrequency = 0
            model.minStepFrequency = 0
            model.avgStepFrequency = 0
            model.fastestPace = msFastTime
            model.slowestPace = msFastKmTime
            model.avgPace = 0
            model.hrData = realHr
            model.paceData = ""
            model.speedData = ""
            model.fromDevice = true
            model.dataSource = 2
            RealmDatabase.db.writeBlocking(
                SportModelWriteBlock(
                    model,
                    4
                )
            )

            ChildTaskUtils.logObject("保存運動  ", model)
            if (selectGps) {

                // Each location becomes one GPS point with the same seconds-per-kilometre pace (0
                // for a zero speed), fixed values 0 and -1, and the save time rather than the fix
                // time.
                locationList.forEach {
                    HealthRecordQuery.saveGpsPoint(sportId,
                        it.latitude,
                        it.longitude,
                        it.altitude.toInt(),
                        0,
                        if (it.speed > 0.0f) (1000 / it.speed).toInt() else 0,
                        -1,
                        Date())

                }
            }
            // The saved model is posted as SPORT_GPS_DATE before the details screen is started.
            // Finishing afterwards removes this screen from the back stack.
            app.callbacks.EventBus.getDefault().postSticky(EventMessage("SPORT_GPS_DATE", model))
            var intent =
                Intent(
                    this,
                    SportDetailsActivity::class.java
                )
            // This package opens the alternative details activity; every other package opens
            // SportDetailsActivity.
            if (packageName == "com.timeproducts.limitsmart") {
                intent =
                    Intent(
                        this,
                        SportLimitDetailsActivity::class.java
                    )
            }
            startActivity(intent)
            finish()


        } else {
            // Same too-short rule as the other branch: under 0.1 distance and under 180 seconds
            // closes without saving.
            BleLogHelper.logValue(totalStep, "saveSport totalStep  ")
            if (totalDistance < 0.1 && sportTime < 180) {
                finish()
                return
            }
            val time = CommonUtils.getDateInt(startDate)
            // The duplicate search here matches mac "", and no mac is assigned to the model in
            // this branch.
            if (RealmDatabase.db.query(
                    SportModel::class,
                    ("mac == ${"$0"} AND sportTime == ${"$1"} AND step == ${"$2"} AND calories == ${"$3"} AND distance == ${"$4"} AND time >= ${"$5"} AND time <= ${"$6"}"),
                    *arrayOf<Any?>(
                        "",
                        sportTime,
                        totalStep,
                        totalCalories,
                        totalDistance,
                        DateRangeUtils.dayStart(startDate),
                        DateRangeUtils.dayEnd(startDate)
                    )
                ).find().toList().isNotEmpty()
            ) {
                GeoLogUtils.debug("GPS 投屏 重复运动")
                return
            }
            val model = SportModel()

            var msFastKmTime = 0
            var msFastTime = Int.MAX_VALUE
            locationList.forEach {
                if (it.speed > 0.0f) {
                    val temp = (1000 / it.speed).toInt()
                    if (msFastTime > temp) msFastTime = temp
                    if (msFastKmTime < temp) msFastKmTime = temp
                }
            }
            if (msFastTime == Int.MAX_VALUE) msFastTime = 0
            if (sportTime > 0 && totalDistance > 0) {
                val distanceKm = totalDistance / 1000
                DateFormatUtils.formatPace(sportTime, distanceKm)
            }

            heartCount = 0
            var maxHr = 0
            var minHr = 99999
            var realHr = ""
            // No empty-list guard is needed here: heartCount is positive only when the list has at
            // least one positive value, so the division below never divides by zero.
            heartRateList.forEach {
                if (it < minHr) minHr = it
                if (it > maxHr) maxHr = it
                heartCount += it
                realHr += "$it:"
            }
            if (heartCount > 0) heartCount /= heartRateList.size
            model.sportId = sportId
            model.time = Date().time / 1000
            model.step = totalStep
            model.distance = totalDistance
            model.sportType = sportType
            model.date = time
            model.sportTime = sportTime
            model.calories = totalCalories
            model.maxHr = maxHr
            model.minHr = minHr
            model.avgHr = heartCount
            model.maxStepFrequency = 0
            model.minStepFrequency = 0
            model.avgStepFrequency = 0
            model.fastestPace = msFastTime
            model.slowestPace = msFastKmTime
            model.avgPace = 0
            model.hrData = realHr
            model.paceData = ""
            model.speedData = ""
            // dataSource 1 marks records from this branch; it is saved with write mode 5 and
            // without step or heart-rate series.
            model.dataSource = 1
            RealmDatabase.db.writeBlocking(
                SportModelWriteBlock(
                    model,
                    5
                )
            )
            ChildTaskUtils.logObject("保存運動  ", model)
            if (selectGps) {

                locationList.forEach {
                    HealthRecordQuery.saveGpsPoint(sportId,
                        it.latitude,
                        it.longitude,
                        it.altitude.toInt(),
                        0,
                        if (it.speed > 0.0f) (1000 / it.speed).toInt() else 0,
                        -1,
                        Date())

                }
            }
            app.callbacks.EventBus.getDefault().postSticky(EventMessage("SPORT_GPS_DATE", model))
            var intent =
                Intent(
                    this,
                    SportDetailsActivity::class.java
                )
            if (packageName == "com.timeproducts.limitsmart") {
                intent =
                    Intent(
                        this,
                        SportLimitDetailsActivity::class.java
                    )
            }
            startActivity(intent)
            finish()
        }

    }


    /**
     * Shows start and the long-press end control and hides pause, the reverse of resumeSport. It
     * then stops the timer, the location updates and the step sensor.
     */
    fun pauseSport() {
        getMBind().layoutSport.tvStart.visibility = View.VISIBLE
        getMBind().layoutSport.flLongClickEnd.visibility = View.VISIBLE
        getMBind().layoutSport.tvPause.visibility = View.GONE
        disposable?.dispose()
        disposable = null

        // resumeSport restores totalStep from this snapshot.
        pausedStep = totalStep
        GeoLogUtils.debug("pauseShow   lastTotalStep $pausedStep  ")
        if (::fusedLocationClient.isInitialized) {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }

        sensorManager?.unregisterListener(stepListener, stepSensor)

    }

    /**
     * Disposes any running timer before creating a new one, so only one subscription ever drives
     * the per-second callbacks.
     */
    fun startAnswerTimer() {
        // 获取当前运动时间从sportTime开始
        GeoLogUtils.debug("answerTime $sportTime")
        val startTime = sportTime

        startDate = Date()
        if (disposable != null) {
            disposable!!.dispose()
            disposable = null
        }
        // intervalRange starts at sportTime and emits one value per second, the first after a
        // one-second delay. For example, after a pause at 125 it emits 125, then 126, and so on.
        // Each value is handled on the main thread by WatchfaceCallbacks, and completion runs
        // DeviceEventRunnable.
        disposable = io.reactivex.rxjava3.core.Flowable.intervalRange(
            startTime,
            Int.MAX_VALUE.toLong(),
            1,
            1,
            TimeUnit.SECONDS
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(WatchfaceCallbacks(this, 6))
            .doOnComplete(DeviceEventRunnable(25))
            .subscribe(TimerResultHandler.onNext, TimerResultHandler.onError)
    }

    fun speakSportStatus(showToast: Boolean) {
        val spearStringBuffer = StringBuffer()
        // With voice off, all four show flags are set to false and stay false even if voice is
        // later turned on, because nothing here restores them.
        if (!SharedPrefsUtils.getBoolean("IS_VOICE_OPEN", true)) {
            showDistance = false
            showTime = false
            showHeart = false
            showCalories = false
        }
        if (SharedPrefsUtils.getBoolean("IS_VOICE_OPEN", true)) {
            // showToast true (progress steps) starts with the reach text; false (goal prompts)
            // starts with the goal text. The parts below are appended with "..." separators.
            if (showToast)
                spearStringBuffer.append(voiceReachText)
            else
                spearStringBuffer.append(goalText)
            if (showDistance) {
                val distance = DateFormatUtils.round2(totalDistance)
                spearStringBuffer.append(
                    ("... $distance $distanceUnit"),
                )
                // When gps notifications are on, the distance part also posts a notification made
                // of the goal text, the rounded distance and the unit.
                if (SharedPrefsUtils.getBoolean("is_gps_notification_open", true)) {
                    NotificationHelper.showNotification(
                        OSportApplication.getAppContext(),
                        "${
                            OSportApplication.getAppContext().resources.getString(R.string.sport_goal)
                        }${distance} $distanceUnit"
                    )
                }

            }
            if (showTime) {
                // Minutes are the truncated result of dividing sportTime by 60, so 150 seconds is
                // spoken as 2.
                val numberOfMinutes = DateFormatUtils.divide(sportTime, 60.0).toInt()
                spearStringBuffer.append(
                    ("... $numberOfMinutes $minuteText")
                )
            }
            if (showCalories && !caloriesVoiceDisabled) {
                val calories = DateFormatUtils.round2(totalCalories)
                spearStringBuffer.append(
                    ("... $calories $caloriesText"),
                )

            }
            // The heart-rate template's %s is replaced with the last heartRate, which can be 0 if
            // no positive value has arrived.
            if (showHeart) {
                spearStringBuffer.append(
                    ("... " + OSportApplication.getAppContext().resources.getString(R.string.gps_voice_heartrate)
                        .replace("%s", heartRate.toString()) + " ")
                )
            }


            GeoLogUtils.debug(
                "speak: spearStringBuffer = $spearStringBuffer"
            )
            // The whole buffer is queued with QUEUE_ADD after any speech already playing.
            tts?.speak(spearStringBuffer, TextToSpeech.QUEUE_ADD, null, "")
        }


    }

    /**
     * Runs on the main thread, as the annotation requires. Each type string selects one action,
     * and unknown types are ignored.
     */
    @app.callbacks.Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetEvent(eventMessage: EventMessage) {
        val type = eventMessage.type
        val value = eventMessage.value
        when {
            type == "4" -> {
                hasSportData = value as Boolean
            }

            type == "2" -> {
                pauseSport()
            }

            type == "3" -> {
                resumeSport()
            }

            // Event "1" ends the sport. On a device_ring device, a too-short sport shows a
            // single-button end dialog once, and a long enough sport does nothing here. Every
            // other device calls saveSportRecord each time the event arrives.
            type == "1" -> {
                if (!tooShortDialogShown) {
                    if (SharedPrefsUtils.getBoolean("device_ring", false)) {
                        if (totalDistance < 0.1 && sportTime < 180) {
                            tooShortDialogShown = true
                            getMBind().layoutSport.ivHand.visibility = View.GONE
                            val dialog = CommonDialog()
                                .setTitle(OSportApplication.getAppContext().resources.getString(R.string.reminder))
                                .setMessage(OSportApplication.getAppContext().resources.getString(R.string.too_short_tip))
                                .setSingle(true)
                                .setPositiveText(
                                    OSportApplication.getAppContext().resources.getString(R.string.gps_sport_end)
                                )
                            dialog.setOnClickBottomListener(
                                BraceletShortSportClickListener(dialog, this)
                            )
                            dialog.show(
                                this.supportFragmentManager,
                                "showExerciseLittleBraceletDialog"
                            )
                        }
                    } else {
                        saveSportRecord()
                    }
                }
            }

            type == "UPDATE_TYPE_HR" -> {
                // Heart-rate updates are dropped while the heart display preference is off or
                // hasHeartRate is false.
                if (!SharedPrefsUtils.getBoolean("IS_SHOW_HEART", true)) return
                if (!hasHeartRate) return
                if (value != null) {
                    val heartValue = value as Int
                    heartRate = heartValue
                    if (heartValue > 0) {
                        updateHeartRate(heartValue)
                    }
                }
            }

            type == "UPDATE_TYPE_GPS_COUNT" -> {
                val count = value as Int
                GeoLogUtils.debug("运动接收卫星数量 $count ")
                // Thresholds map the count to an icon: over 30 strong, over 20 medium, over 10
                // weak, anything else none. For example, 25 shows the medium icon.
                val drawable: Drawable = if (count > 30) {
                    ContextCompat.getDrawable(this, R.drawable.gps_strong)!!
                } else if (count > 20) {
                    ContextCompat.getDrawable(this, R.drawable.gps_medium)!!
                } else if (count > 10) {
                    ContextCompat.getDrawable(this, R.drawable.gps_weak)!!
                } else {
                    ContextCompat.getDrawable(this, R.drawable.gps_no)!!
                }
                getMBind().layoutSport.mapsate.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            }

            type == "SportDateType" -> {
                if (value != null) {
                    val dataRef = Ref.ObjectRef<HashMap<*, *>>()
                    // The value must be a HashMap; any other type makes the cast throw a
                    // ClassCastException.
                    dataRef.element = value as HashMap<*, *>
                    // Bulk sport data is applied through BackgroundTask on the UI thread.
                    runOnUiThread(BackgroundTask(27, dataRef, this))
                }
            }

            type == "sportDateALLType" -> {
                if (value != null) {
                    // The value must be a SportDataAllInfo. It is logged and then handed to
                    // BackgroundTask 28 on the UI thread.
                    val sportDataAllInfo = value as SportDataAllInfo
                    GeoLogUtils.debug(
                        "输出sportDateALLType=" + sportDataAllInfo.step + " distance" + sportDataAllInfo.distance + " calorie" + sportDataAllInfo.calories + " heartRate" + sportDataAllInfo.hr
                    )
                    runOnUiThread(BackgroundTask(28, sportDataAllInfo, this))
                }
            }

            type == "BLUETOOTH_MESSAGE" -> {
                // Only String values reach updateBluetoothState; any other value type is ignored.
                if (value is String) updateBluetoothState(value)
            }

            type == "bluetooth_enabled_change" -> {
                updateBluetoothState("bluetooth_enabled_change")
            }

            else -> {}
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

}
