/*
 * Replays a recorded workout as a marker moving along its GPS track on a map, with time, distance
 * and speed shown beside it. A sticky event delivers the workout record, and its GPS points are
 * then loaded from the database. When either map callback fires and that data is present,
 * setPaceLine walks the points on a background dispatcher and switches to the main thread for
 * every marker or text update. The shared playing flag, flipped by the play button and by back
 * handling, decides whether each step waits and updates the readouts.
 */
package com.dradanor.orunningplus.function.details.sportDetails

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.github.mikephil.charting.data.Entry
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.just.agentweb.R
import com.dradanor.db.model.GpsModel
import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.databinding.ActivitySportPlayBackBinding
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DeviceFunctionUtils
import com.dradanor.orunningplus.utils.LogUtils
import event.EventMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.device.TelephonyUtils
import mapsapi.TrackMap
import mapsapi.TrackMapReadyCallback
import app.callbacks.Subscribe
import org.greenrobot.eventbus.ThreadMode
import storage.RealmHelper
import res.StringRes

/**
 * Describe: .运动回放界面
 */
class SportPlayBackActivity : BaseActivity<ActivitySportPlayBackBinding>(), TrackMapReadyCallback, CoroutineScope by MainScope(), OnMapReadyCallback {

    /**
     * Offset in km added to every step's increment in setPaceLine. It is computed at the end of a
     * pass that runs without playback, so the next pass spreads the gap to the recorded distance
     * evenly across the steps.
     */
    private var distanceCorrection = 0f//距离修正
    var sportModel: SportModel? = null //运动数据
    var gpsList:List<GpsModel>? = null//gps数据
    @JvmField var huaweiMap:HuaweiMap? = null
    @JvmField var trackData:TrackMap? = null
    var playing:Boolean = false
    private var firstResume = true
    /**
     * Wait in milliseconds between points during playback. It stays at 100 unless setPaceLine
     * shortens it for long tracks.
     */
    var delayMillis = 100L
    var backPressed = false

    var paceEntries: ArrayList<Entry>? = null
    var timeText:String = "00:00"
    var distanceText:String = "0.00"
    var paceText:String = "0'00\""
    /**
     * Set in onGetEvent and used only to choose the unit label and the caption.
     */
    var showRealtimeSpeed = false

    override fun getLayoutId(): Int =
        com.dradanor.orunningplus.R.layout.activity_sport_play_back

    override fun initView() {
        registerEventBus(this)

        initToolbar(mBind.includeToolbar, getString(StringRes.sport_map_trajectory_replay), true)

        timeText = intent?.getStringExtra("time").toString()
        distanceText = intent?.getStringExtra("distance").toString()
        paceText = intent?.getStringExtra("pace").toString()
        paceEntries = intent?.getParcelableArrayListExtra<Entry>("paceEntries")

        // Pressing the button again while playing only clears the flag, which setPaceLine reads at
        // every step.
        mBind.ivPlayTrajectory.setOnClickListener{
            playing = !playing
            if (playing) launchPlayBack()
        }
        // Matches onBackPressed: while playing, the first press stops playback and a later press
        // leaves the screen.
        mBind.includeToolbar.ivBack.setOnClickListener{
            backPressed = true
            if (playing){
                playing = false
            }else{
                onBackPressed()
            }
        }

        mBind.tvUnitStr.text = if (DeviceFunctionUtils.getPreferenceInt("CURR_UNIT", 0) == 0) {
            OSportApplication.getContext().getString(StringRes.kmdistanceunit)
        } else {
            OSportApplication.getContext().getString(StringRes.imdistanceunit)
        }
        // Null or empty theme color strings fall back to white rather than being passed to
        // Color.parseColor.
        if(getThemeColor()?.globalTextColor != null) {
            val navBackColor = getThemeColor()?.navBackColor
            mBind.includeToolbar.customToolbarLayout.setBackgroundColor(
                if (navBackColor != "" && !TextUtils.isEmpty(navBackColor)) Color.parseColor(navBackColor) else ContextCompat.getColor(OSportApplication.getContext(), R.color.white))
            val navTextColor = getThemeColor()?.navTextColor
            mBind.includeToolbar.tvTitle.setTextColor(
                if (navTextColor != "" && !TextUtils.isEmpty(navTextColor)) Color.parseColor(navTextColor) else ContextCompat.getColor(OSportApplication.getContext(), R.color.white))
        }
        if (getThemeColor()?.navImageColor != "" && getThemeColor()?.themeName != "white") {
            val navImageColor = getThemeColor()?.navImageColor
            mBind.includeToolbar.ivBack.setColorFilter(
                if (navImageColor != "" && !TextUtils.isEmpty(navImageColor)) Color.parseColor(navImageColor) else ContextCompat.getColor(OSportApplication.getContext(), R.color.white))
        }

        mBind.tvTime.setTextColor(CommonUtils.getColor("#ffffff"))
        mBind.tvUnitStr.setTextColor(CommonUtils.getColor("#ffffff"))
        mBind.tvDistance.setTextColor(CommonUtils.getColor("#ffffff"))
        mBind.tvCalorieValue.setTextColor(CommonUtils.getColor("#ffffff"))
        mBind.tvCalorie.setTextColor(CommonUtils.getColor("#ffffff"))
        mBind.tvAltitudeValue.setTextColor(CommonUtils.getColor("#ffffff"))
        mBind.tvTypeN.setTextColor(CommonUtils.getColor("#ffffff"))
        mBind.tvPaceTstr.setTextColor(CommonUtils.getColor("#ffffff"))

        // When the app's package name equals this value, the toolbar is forced to white icons and
        // title on a black background, overriding the theme colors set above.
        if (CommonUtils.getPackageName(OSportApplication.getContext()) == "com.dradanor.crivitwatch"){
            mBind.includeToolbar.ivBack.setColorFilter(ContextCompat.getColor(OSportApplication.getContext(), R.color.white))
            mBind.includeToolbar.tvTitle.setTextColor(ContextCompat.getColor(OSportApplication.getContext(), R.color.white))
            mBind.includeToolbar.customToolbarLayout.setBackgroundColor(ContextCompat.getColor(OSportApplication.getContext(), R.color.black))
        }
        // A two-entry color list becomes a left-to-right gradient and returns early. Any other
        // list paints a solid background from its first entry.
        if (getThemeColor()?.themeName != null){
            val colorLists = getThemeColor()?.backGroundColorLists
            if (colorLists != null && colorLists.size == 2) {
                val colors = intArrayOf(CommonUtils.getColor(getBackGroundColorLists()?.get(0)), CommonUtils.getColor(getBackGroundColorLists()?.get(1)))
                //创建 drawable
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                mBind.llBackground.background = gradientDrawable
                return
            }
            mBind.llBackground.setBackgroundColor(CommonUtils.getColor(getBackGroundColorLists()?.get(0)))
        }
    }


    /**
     * Sticky, so an event posted before registerEventBus in initView is still delivered once the
     * activity registers.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    fun onGetEvent(msg: EventMessage) {
        if (msg.mMsg == "SPORT_DATE"){
            sportModel = msg.mData as SportModel
            LogUtils.d("显示运动报表  ", sportModel!!)
            sportModel?.gpsIndex?.apply {
                LogUtils.i("queryGpsById==$this")
                gpsList = RealmHelper.db.query(GpsModel::class, "gpsIndex == $0", this).find()
                // Sport types 4 and 6 show live speed unless the connected device type is
                // "DEVICE_FUNDO". All other cases show pace.
                showRealtimeSpeed = (sportModel!!.sportType == 4 || sportModel!!.sportType == 6) && ManagerHolder.getSettingsManager().deviceInfo?.deviceType != "DEVICE_FUNDO"
                if (showRealtimeSpeed){
                    mBind.tvTypeN.text = (if(DeviceFunctionUtils.getPreferenceInt("CURR_UNIT", 0) == 0)
                        OSportApplication.getContext().getString(StringRes.kmdistanceunit)
                    else OSportApplication.getContext().getString(StringRes.imdistanceunit)) + "/h"
                    mBind.tvPaceTstr.text = getString(StringRes.gps_current_realtimespeed)
                }else{
                    mBind.tvTypeN.text = "/" + if(DeviceFunctionUtils.getPreferenceInt("CURR_UNIT", 0) == 0)
                        OSportApplication.getContext().getString(StringRes.kmdistanceunit)
                    else OSportApplication.getContext().getString(StringRes.imdistanceunit)
                    mBind.tvPaceTstr.text = getString(StringRes.sport_chart_pace)
                }
            }
        }
    }

    override fun initData() {
    }

    override fun initInfo() {
    }

    /**
     * Both map callbacks start the same replay. It runs only if the sticky event has already
     * supplied the workout and a non-empty point list.
     */
    override fun onMapReady(map: HuaweiMap?) {
        map?.let {
            huaweiMap = map
            TelephonyUtils.getInstance().doInitHuaweiMap(map)
            if (sportModel != null && gpsList?.isNotEmpty() == true) {
                lifecycle.coroutineScope.launch(Dispatchers.Default) { setPaceLine(sportModel!!, gpsList!!) }
            }
        }
    }

    override fun onTrackMapReady(map: TrackMap) {
        trackData = map
        TelephonyUtils.getInstance().googleMapLoad(map)
        if (sportModel != null && gpsList?.isNotEmpty() == true) {
            lifecycle.coroutineScope.launch(Dispatchers.Default) { setPaceLine(sportModel!!, gpsList!!) }
        }
    }

    override fun onBackPressed() {
        backPressed = true
        if (playing){
            playing = false
        }else{
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // The map fragment is attached only on the first resume, so later resumes do not add it
        // again.
        if (firstResume){
            firstResume = false
            TelephonyUtils.getInstance().initMapFragment(supportFragmentManager, com.dradanor.orunningplus.R.id.rl_map, this)
        }
    }

    /**
     * Removes the map fragment if it is visible, then cancel() stops coroutines in the MainScope
     * this class delegates to.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
        val fragment = supportFragmentManager.findFragmentById(com.dradanor.orunningplus.R.id.rl_map)
        if (fragment != null && fragment.isVisible){
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
        cancel()
    }

    override fun onClick(v: View) {
    }

    /**
     * Each loop step moves the marker to the next GPS point and works out the step length and
     * speed. When playing, it waits delayMillis and updates the readouts. When not playing, it
     * updates the speed text only when the speed level changes or at the last point.
     */
    suspend fun setPaceLine(sportModel:SportModel, gpsList: List<GpsModel>){
        LogUtils.i("setPaceLine $sportModel $gpsList")
        // Seconds per point, assuming evenly spaced samples. For example, a totalTime of 600 over
        // 300 points gives 2.
        val second = sportModel.totalTime.toFloat() / gpsList.size
        var nextLatLng = gpsList.first()
        // Starting at minus the correction cancels the correction added at index 0. Because that
        // step's increment is 0, the distance begins at 0.
        var distance = -distanceCorrection
        var paceTotal = 0f
        // Long tracks are kept near 18 seconds of playback. With 360 points the wait is 50 ms,
        // with 20000 points it drops to 0 and is raised to 1, and 180 or fewer points keep 100.
        if (gpsList.size > 180){
            delayMillis = (18000L / gpsList.size).coerceIn(1L, 100L)
        }
        withContext(Dispatchers.Main) {
            TelephonyUtils.getInstance().moveMarker(gpsList.first().lat, gpsList.first().lon)
        }
        val size = gpsList.size
        for (index in 0 until size){
            val latLonModel = gpsList[index]
            // Step length in km from the previous point. At index 0 both points are the first one,
            // so this is 0.
            val increment = CommonUtils.getDistance(nextLatLng.lon, nextLatLng.lat, latLonModel.lon, latLonModel.lat) / 1000
            distance = (distance + increment + distanceCorrection).coerceAtLeast(0f)
            // This is a speed in km per hour. A 0.005 km step over 2 seconds gives 9.
            val pace = increment * 3600 / second
            if (playing) {
                delay(delayMillis)
                withContext(Dispatchers.Main) {
                    TelephonyUtils.getInstance().moveMarker(latLonModel.lat, latLonModel.lon)
                    mBind.tvAltitudeValue.text = "%.2f".format(pace)
                }
            } else {
                // Index 1 is the first real step, so it seeds the running level used for
                // comparison.
                if (index == 1) paceTotal = pace
                // 速度区间未变化且不是最后一个点时只移动标记
                if (!(TelephonyUtils.getInstance().isSamePaceLevel(paceTotal, pace) && index != gpsList.size - 1)) {
                    if (index == gpsList.size - 1) {
                        withContext(Dispatchers.Main) {
                            TelephonyUtils.getInstance().moveMarker(latLonModel.lat, latLonModel.lon)
                        }
                        // The correction is computed only when the total overshoots the recorded
                        // distance by more than 0.01 or falls below 90% of it. For example, a
                        // recorded 5.0 against a computed 4.0 at index 100 gives 0.01 per step.
                        if (index > 0 && (distance - sportModel.distance > 0.01 || sportModel.distance * 0.9 > distance)) {
                            distanceCorrection = (sportModel.distance - distance) / index
                        }
                    }
                    //更新速度
                    withContext(Dispatchers.Main) {
                        // Shows the speed of the level that just ended, and then the current speed
                        // starts the next level.
                        mBind.tvAltitudeValue.text = "%.2f".format(paceTotal)
                    }
                    paceTotal = pace
                }
                withContext(Dispatchers.Main) {
                    TelephonyUtils.getInstance().moveMarker(latLonModel.lat, latLonModel.lon)
                }
            }
            // The last point is skipped here, so the time and distance readouts keep the values
            // from the step before it.
            if (playing && index != gpsList.size - 1) {
                //更新时间和距离显示
                withContext(Dispatchers.Main) {
                    mBind.tvTime.text = DateUtils.formatElapsedTime((second * (index + 1)).toLong())
                    mBind.tvDistance.text = "%.2f".format(distance)
                }
            }
            nextLatLng = latLonModel
        }
    }

}
