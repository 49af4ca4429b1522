/*
 * Binds each SportModel record to one row of the sport history list, filling in time, calories,
 * pace or speed, date, theme colours, a GPS trajectory or a sport icon, and the sport name. A
 * Realm query for the record's GPS points runs on every bind. Its result decides whether the
 * trajectory view replaces the icon and, for some sport types, which layout bindDistanceRow picks.
 * convert sets the texts first, then calls bindDistanceRow to choose between a distance, a
 * calories and a duration-only layout, then runs checks on distance, pace and heart rate that can
 * override that choice, so the order of these steps matters. The theme colour model and the
 * calorie setting are read only once, when the adapter is built.
 */
package com.dradanor.orunningplus.function.main.sport

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.GpsModel
import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.bean.SportPushImageData
import com.dradanor.orunningplus.manager.HealthDataManager
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.NumberUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.SportResourceLoader
import com.dradanor.orunningplus.utils.ThemeSettings
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.dradanor.orunningplus.view.traView.TrajectoryView
import app.database.RealmDatabase
import com.dradanor.orunningplus.utils.DateFormatUtils
import track.TrackManager
import java.util.Date

/**
 * The layout passed as layoutResId is expected to hold every view id looked up in convert; rows
 * are bound through BaseQuickAdapter's convert callback.
 */
class SportAdapter(layoutResId: Int, data: ArrayList<SportModel>) :
    BaseQuickAdapter<SportModel, BaseViewHolder>(layoutResId, data) {
    /**
     * Starts from SportResourceLoader.sportMap and is reassigned from it on every bind, so names
     * loaded after construction are still picked up; keys are the string form of
     * NumberUtils.mapSportType's result.
     */
    var sportNames =
        SportResourceLoader.sportMap
    /**
     * Read once at construction, so a theme change after the adapter is built does not reach rows
     * bound later.
     */
    val colorModel = ThemeSettings.getColorModel()
    // 检查用户是否启用了热量消耗显示设置
    val showCalories =
        DateUtils.getSportSetting().isShowCalories()
    
    /**
     * Called for each position shown, including rows whose views are reused from another position.
     * A null item leaves the row as it was. Most visibility changes below are conditional, so a
     * view's final state depends on the whole sequence of steps, not on any single one.
     */
    @SuppressLint("SetTextI18n", "WrongConstant")
    override fun convert(holder: BaseViewHolder?, item: SportModel?) {
        if (item!=null){

            // 同步状态
            val ivDevice = holder?.getView<ImageView>(R.id.iv_sport_device)
            // Only dataSource 2 shows the device badge; any other value hides it.
            if (item.dataSource == 2) {
                ivDevice?.visibility = View.VISIBLE
            } else {
                ivDevice?.visibility = View.GONE
            }
            // 显示 Strava 同步状态图标
            val ivStrava = holder?.getView<ImageView>(R.id.iv_sport_strava)
            if (item.isStravaUploaded) {
                ivStrava?.visibility = View.VISIBLE
            } else {
                ivStrava?.visibility = View.GONE
            }

            holder?.setText(
                R.id.tv_sport_time,
                DateUtils.formatDuration(item.duration.toInt())
            )

            //卡路里
            holder?.setText(
                R.id.tv_sport_kcal,
                NumberUtils.formatNumber(item.calories, "0.00")
            )

            // Sport types 4 and 6 put a speed in the pace slot; every other type puts a pace
            // there.
            if (item.sportType == 4 || item.sportType == 6) {
                var speed = 0.00
                if (item.avgSpeed > 0){
                    // A stored speed of 5000 or more sets no text in this branch; values above
                    // 5000 are hidden later by the range check after the when block.
                    if (item.avgSpeed < 5000){
                        holder?.setText(
                            R.id.tv_sport_pace,
                            NumberUtils.formatNumber((item.avgSpeed).toFloat(),"0.00")
                        )
                    }
                }else{
                    // With no stored speed, speed is rebuilt as distance × 1000 divided by
                    // duration, then × 3.6. For example, distance 5 and duration 1800 give 5000 /
                    // 1800 ≈ 2.78, and × 3.6 = 10.00.
                    speed = DateFormatUtils.safeDivide((item.distance*1000).toDouble(),(item.duration)) * 3.6
                    holder?.setText(
                        R.id.tv_sport_pace,
                        NumberUtils.formatNumber((speed).toFloat(),"0.00")
                    )
                }

            } else {
                GeoLogUtils.logDebug("平均配速 22 "+item.avgPace)
                // avgPace is nullable and read as 0 when null, so a missing pace falls through to
                // the distance/duration fallback.
                if ((item.avgPace ?: 0) > 0) {
                    if ((item.avgPace ?: 0) < 5000) {
                        val pace = DateUtils.formatPace(item.avgPace ?: 0)
                        holder?.setText(R.id.tv_sport_pace, pace)
                    }
                } else if (item.distance > 0 && item.duration > 0) {
                    val paceFallback = DateUtils.calculatePace(item.distance, item.duration)
                    holder?.setText(
                        R.id.tv_sport_pace,
                        paceFallback
                    )
                } else {
                    GeoLogUtils.logDebug("平均配速为空")
                    // With no stored pace and no usable distance and duration, a zero pace is
                    // shown.
                    holder?.setText(R.id.tv_sport_pace, "00'00\"")
                }
            }


            // startTime is multiplied by 1000 because Date takes milliseconds, so a startTime of
            // 1000000 becomes 1000000000 ms.
            holder?.setText(
                R.id.tv_sport_date,
                DateFormatUtils.formatDate("MM-dd HH:mm", Date(item.startTime * 1000))
            )

            val tvSportType = holder?.getView<ThemeTextView>(R.id.tv_sport_model)
            val tvDistance = holder?.getView<ThemeTextView>(R.id.tv_sport_distance)
            val tvKm = holder?.getView<ThemeTextView>(R.id.tv_str_km)
            // Named sportType, but it holds the pace view tv_sport_pace; this is the view passed
            // to bindDistanceRow as sportType.
            val sportType = holder?.getView<ThemeTextView>(R.id.tv_sport_pace)
            val tvHr = holder?.getView<ThemeTextView>(R.id.tv_sport_hr2)
            val tvKcal = holder?.getView<ThemeTextView>(R.id.tv_sport_kcal)
            val tvTime = holder?.getView<ThemeTextView>(R.id.tv_sport_time)
            val tvDate = holder?.getView<ThemeTextView>(R.id.tv_sport_date)
            val llRunning = holder?.getView<LinearLayout>(R.id.ll_running)

            // 根据设置控制热量消耗TextView的显示/隐藏
            if (!showCalories) {
                // This only hides the view. When showCalories is true it does nothing here, and
                // visibility comes from bindDistanceRow and the later distance check.
                tvKcal?.visibility = View.GONE
            }

            //轨迹图标
            val trajectoryView = holder?.getView<TrajectoryView>(
                R.id.tv_location
            )
            val sportImage = holder?.getView<ImageView>(R.id.iv_sport_icon)
            // Loads every GPS point whose gpsIndex matches this record, binding the value to the
            // $0 placeholder. This query runs on every bind. An empty result makes the row show
            // the static icon instead of a trajectory.
            val gpsIndex = item.gpsIndex
            GeoLogUtils.logDebug("queryGpsById==" + gpsIndex)
            val gpsArrays =
                RealmDatabase.db.query(GpsModel::class, "gpsIndex == $0", gpsIndex).find()
            // When colorData is null, colorData?.navImageColor is also null, which differs from
            // "", so the theme block still runs. Each colour then falls back to white, because
            // TextUtils.isEmpty(null) is true. Color.parseColor throws IllegalArgumentException
            // for a string it cannot parse.
            val colorData = colorModel
            @ColorInt
            var color = 0

            // 应用主题颜色到各个TextView
            if (colorData?.navImageColor != "") {
                //定制化按主题色显示 - 时间字体颜色跟随主题色
                color = if (colorData?.grayTextColor != "" && !TextUtils.isEmpty(colorData?.grayTextColor)) {
                    Color.parseColor(colorData?.grayTextColor)
                } else {
                    Color.WHITE
                }
                tvKm?.setTextColor(color)

                // The distance text is the only view coloured from globalTextColor; all the other
                // views use grayTextColor.
                color = if (colorData?.globalTextColor != "" && !TextUtils.isEmpty(colorData?.globalTextColor)) {
                    Color.parseColor(colorData?.globalTextColor)
                } else {
                    Color.WHITE
                }
                tvDistance?.setTextColor(color)

                color = if (colorData?.grayTextColor != "" && !TextUtils.isEmpty(colorData?.grayTextColor)) {
                    Color.parseColor(colorData?.grayTextColor)
                } else {
                    Color.WHITE
                }
                sportType?.setTextColor(color)

                color = if (colorData?.grayTextColor != "" && !TextUtils.isEmpty(colorData?.grayTextColor)) {
                    Color.parseColor(colorData?.grayTextColor)
                } else {
                    Color.WHITE
                }
                tvHr?.setTextColor(color)

                color = if (colorData?.grayTextColor != "" && !TextUtils.isEmpty(colorData?.grayTextColor)) {
                    Color.parseColor(colorData?.grayTextColor)
                } else {
                    Color.WHITE
                }
                tvKcal?.setTextColor(color)

                color = if (colorData?.grayTextColor != "" && !TextUtils.isEmpty(colorData?.grayTextColor)) {
                    Color.parseColor(colorData?.grayTextColor)
                } else {
                    Color.WHITE
                }
                tvTime?.setTextColor(color)

                color = if (colorData?.grayTextColor != "" && !TextUtils.isEmpty(colorData?.grayTextColor)) {
                    Color.parseColor(colorData?.grayTextColor)
                } else {
                    Color.WHITE
                }
                tvDate?.setTextColor(color)

                color = if (colorData?.grayTextColor != "" && !TextUtils.isEmpty(colorData?.grayTextColor)) {
                    Color.parseColor(colorData?.grayTextColor)
                } else {
                    Color.WHITE
                }
                tvSportType?.setTextColor(color)

            }

            var sportModeID = 0

            var sportType1 = ""
            // The same gpsArrays result later decides the layout for type 6 and for unknown types
            // in the when block below.
            if (gpsArrays.isEmpty()) {
                sportImage?.visibility = View.VISIBLE
                trajectoryView?.visibility = View.GONE
            } else {
                sportImage?.visibility = View.GONE
                trajectoryView?.visibility = View.VISIBLE

                // converter is nullable, so latLngList may be null, and it is passed to
                // setLocationList unchanged.
                val latLngList = TrackManager.getInstance().converter?.toLatLngList(gpsArrays)
                trajectoryView?.setLocationList(latLngList)
            }


            // Each branch picks a local drawable and a localised fallback name, then calls
            // bindDistanceRow with an inDoor flag. false means the distance layout whenever
            // distance or calories exist. true means the calories layout. bindDistanceRow runs
            // only when holder is non-null.
            when (item.sportType) {
                1 -> {
                    sportModeID = R.drawable.sport_history_walking_big
                    sportType1 = OSportApplication.getContext().getString(R.string.sport_type_walk)
                    holder?.let {
                        bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this,false)
                    }
                }
                2 -> {
                    sportModeID = R.drawable.sport_history_running_big
                    sportType1 = OSportApplication.getContext().getString(R.string.sport_type_run)
                    holder?.let {
                        bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this,false)
                    }
                }
                3 -> {
                    sportModeID = R.drawable.sport_history_run_indoor_big
                    sportType1 = OSportApplication.getContext().getString(R.string.sport_type_runindoor)
                    holder?.let {
                        // Type 3 gets the calories layout only when
                        // HealthDataManager.isCurrentUserId("DEVICE_CRP") returns true; otherwise
                        // it gets the distance layout.
                        if (HealthDataManager.isCurrentUserId("DEVICE_CRP")) {
                            bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this, true)
                        }else{
                            bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this,false)
                        }

                    }
                }
                4 -> {
                    sportModeID = R.drawable.sport_history_hiking_big
                    sportType1 = OSportApplication.getContext().getString(R.string.sport_type_hiking)
                    holder?.let {
                        bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this,false)
                    }
                }
                5 -> {
                    // Type 5 reuses the running drawable and differs from type 2 only in its name
                    // string.
                    sportModeID = R.drawable.sport_history_running_big
                    sportType1 = OSportApplication.getContext().getString(R.string.sport_type_cross_run)
                    holder?.let {
                        bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this,false)
                    }
                }
                6 -> {
                    sportModeID = R.drawable.sport_history_cycling_big
                    sportType1 = OSportApplication.getContext().getString(R.string.sport_type_cycing)
                    holder?.let {
                        // Type 6 depends on GPS data. With no points, bindGps is true and the row
                        // gets the calories layout; with points, it gets the distance layout.
                        val bindGps = gpsArrays.isEmpty()
                        bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this,bindGps)
                    }
                }
                7 -> {
                    sportModeID = R.drawable.sport_history_swimming_big
                    sportType1 = OSportApplication.getContext().getString(R.string.sport_type_swim)
                    holder?.let {
                        bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this, true)
                    }
                }
                8 -> {
                    sportModeID = R.drawable.sport_history_badminton
                    sportType1 = OSportApplication.getContext().getString(R.string.sport_type_badminton)
                    holder?.let {
                        bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this, true)
                    }
                }
                9 -> {
                    sportModeID = R.drawable.sport_history_baseball
                    sportType1 = OSportApplication.getContext().getString(R.string.sport_type_baseball)
                    holder?.let {
                        bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this, true)
                    }
                }
                10 -> {
                    sportModeID = R.drawable.sport_history_basketball
                    sportType1 = OSportApplication.getContext().getString(R.string.sport_type_basketball)
                    holder?.let {
                        bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this, true)
                    }
                }
                11 -> {
                    sportModeID = R.drawable.sport_history_football
                    sportType1 = OSportApplication.getContext().getString(R.string.sport_type_football)
                    holder?.let {
                        bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this, true)
                    }
                }
                12 -> {
                    sportModeID = R.drawable.sport_history_skipping
                    sportType1 = OSportApplication.getContext().getString(R.string.sport_type_skipping)
                    holder?.let {
                        bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this, true)
                    }
                }
                13 -> {
                    sportModeID = R.drawable.sport_history_tabletennis
                    sportType1 = OSportApplication.getContext().getString(R.string.sport_type_tabletennis)
                    holder?.let {
                        bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this, true)
                    }
                }
                14 -> {
                    sportModeID = R.drawable.sport_history_volleyball
                    sportType1 = OSportApplication.getContext().getString(R.string.sport_type_volleyball)
                    holder?.let {
                        bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this, true)
                    }
                }
                15 -> {
                    sportModeID = R.drawable.sport_history_yoga
                    sportType1 = OSportApplication.getContext().getString(R.string.sport_type_yoga)
                    holder?.let {
                        bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this, true)
                    }
                }
                16 -> {
                    sportModeID = R.drawable.sport_history_tennis
                    sportType1 = OSportApplication.getContext().getString(R.string.sport_type_tennis)
                    holder?.let {
                        bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this, true)
                    }
                }

                17 -> {
                    sportModeID = R.drawable.sport_history_rower
                    sportType1 = OSportApplication.getContext().getString(R.string.sport_type_rower)
                    holder?.let {
                        bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this, true)
                    }
                }

                18 -> {
                    sportModeID = R.drawable.sport_history_elliptical
                    sportType1 = OSportApplication.getContext().getString(R.string.sport_type_elliptical)
                    holder?.let {
                        bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this, true)
                    }
                }

                19 -> {
                    sportModeID = R.drawable.sport_history_stair_climber
                    sportType1 = OSportApplication.getContext().getString(R.string.sport_type_stairClimber)
                    holder?.let {
                        bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this, true)
                    }
                }

                20 -> {
                    sportModeID = R.drawable.sport_history_workout
                    sportType1 = OSportApplication.getContext().getString(R.string.sport_type_workout)
                    holder?.let {
                        bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this, true)
                    }
                }

                21 -> {
                    sportModeID = R.drawable.sport_history_golf
                    sportType1 = OSportApplication.getContext().getString(R.string.sport_type_golf)
                    holder?.let {
                        bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this, true)
                    }
                }

                22 -> {
                    sportModeID = R.drawable.sport_history_gym
                    sportType1 = OSportApplication.getContext().getString(R.string.sport_type_gym)
                    holder?.let {
                        bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this, true)
                    }
                }

                27 -> {
                    sportModeID = R.drawable.sport_history_spinning
                    sportType1 = OSportApplication.getContext().getString(R.string.sport_type_spinning)
                    holder?.let {
                        bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this, true)
                    }
                }

                28 -> {
                    sportModeID = R.drawable.sport_history_pilates
                    sportType1 = OSportApplication.getContext().getString(R.string.sport_type_pilates)
                    holder?.let {
                        bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this, true)
                    }
                }

                29 -> {
                    sportModeID = R.drawable.sport_history_aerobic_exercises
                    sportType1 = OSportApplication.getContext().getString(R.string.sport_type_aerobic_exercises)
                    holder?.let {
                        bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this, true)
                    }
                }

                30 -> {
                    sportModeID = R.drawable.sport_history_boxing
                    sportType1 = OSportApplication.getContext().getString(R.string.sport_type_boxing)
                    holder?.let {
                        bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this, true)
                    }
                }

                31 -> {
                    // Type 31 uses the same drawable and string as type 12.
                    sportModeID = R.drawable.sport_history_skipping
                    sportType1 = OSportApplication.getContext().getString(R.string.sport_type_skipping)
                    holder?.let {
                        bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this, true)
                    }
                }

                // The branch order in this when does not matter, because each case is a distinct
                // constant.
                23 -> {
                    sportModeID = R.drawable.sport_history_cricket
                    sportType1 = OSportApplication.getContext().getString(R.string.sport_type_cricket)
                    holder?.let {
                        bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this,true)
                    }
                }

                24 -> {
                    // Type 24 reuses the elliptical drawable of type 18 but has its own name
                    // string.
                    sportModeID = R.drawable.sport_history_elliptical
                    sportType1 = OSportApplication.getContext().getString(R.string.sport_type_exercisebike)
                    holder?.let {
                        bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this, true)
                    }
                }

                25 -> {
                    sportModeID = R.drawable.sport_history_lazycar
                    sportType1 = OSportApplication.getContext().getString(R.string.sport_type_lazycar)
                    holder?.let {
                        bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this, true)
                    }
                }

                26 -> {
                    sportModeID = R.drawable.sport_history_rugby
                    sportType1 = OSportApplication.getContext().getString(R.string.sport_type_rugby)
                    holder?.let {
                        bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this, true)
                    }
                }

                -23 ->{
                    // Type -23 sets no drawable and no name, so sportModeID stays 0 and sportType1
                    // stays empty; its visible name can then come only from sportNames.
                    holder?.let {
                        bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this, false)
                    }
                }

                else -> {
                    // Unknown types get the calories layout only when there are no GPS points and
                    // distance is not positive. For example, 0 points with distance 0 gives true,
                    // while 0 points with distance 3 gives false.
                    var bool = false
                    GeoLogUtils.logDebug("未知运动  " + item.sportType)
                    if (gpsArrays.isEmpty() && !(item.distance > 0)) {
                        bool = true
                    }
                    holder?.let {
                        bindDistanceRow(tvHr,item,sportType,it,tvKm,tvKcal,tvTime,this, bool )
                    }
                }
            }

            // This runs after bindDistanceRow for every type and overrides it. An outdoor record
            // with distance 0 and calories 120 first gets "0.00" with the distance unit from
            // bindDistanceRow; this block then replaces that with "120.00" and the calories unit,
            // and makes the pace slot invisible.
            if (item.distance <= 0) {
                if (item.calories > 0) {
                    sportType?.visibility = View.INVISIBLE
                    holder?.setText(
                        R.id.tv_sport_distance,
                        NumberUtils.formatNumber(item.calories, "0.00")
                    )
                    tvKm?.text = OSportApplication.getContext().getString(R.string.caloriesunit)
                } else {
                    // With no distance and no calories, the row becomes duration-only and shows
                    // the average heart rate; the heart-rate check below hides that again if
                    // avgHeartRate is below 1.
                    sportType?.visibility = View.GONE
                    tvKcal?.visibility = View.GONE
                    tvTime?.visibility = View.GONE
                    holder?.setText(
                        R.id.tv_sport_distance,
                        DateUtils.formatDuration(item.duration.toInt())
                    )
                    holder?.setText(R.id.tv_sport_hr2, item.avgHeartRate.toString() + "")
                    tvKm?.text = OSportApplication.getContext().getString(R.string.minuteshort)
                    tvHr?.visibility = View.VISIBLE
                }
            }

            // The pace slot is hidden when either stored value is above 5000; a null avgPace
            // counts as 0 and passes.
            if ((item.avgSpeed <= 5000) && ((item.avgPace ?: 0) <= 5000)) {
                // 配速/速度在正常范围内
            } else {
                sportType?.visibility = View.GONE
            }

            // tvHr can be visible here only after a duration-only layout was chosen, and an
            // average heart rate below 1 hides it.
            if (tvHr?.visibility == View.VISIBLE) {
                if (item.avgHeartRate < 1) {
                    tvHr.visibility = View.GONE
                }
            }

            // The icon, the thumbnail and the sport name are all set only when the layout contains
            // the icon view, so without it tvSportType keeps whatever text it had.
            if (sportImage != null) {
                sportImage.setImageResource(sportModeID)

                // The string form of this mapped value is the key for both the thumbnail map and
                // the name map.
                val sportType2 = NumberUtils.mapSportType(item.sportType)

                // 获取运动缩略图
                val imageData: SportPushImageData? = SportResourceLoader.imageData
                if (imageData != null) {
                    // The map value is cast to String?. A missing entry gives a null url, while a
                    // non-String value would throw ClassCastException.
                    val url = imageData.abstractImages.get(sportType2.toString()) as String?
                    val appContext = OSportApplication.getContext()
                    // Glide is given the application context, so the request follows the
                    // application's lifecycle rather than a screen's. The local drawable serves as
                    // both placeholder and error image, and disk caching is off while memory
                    // caching stays on.
                    Glide.with(appContext)
                        .load(url)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(sportModeID)
                        .error(sportModeID)
                        .into(sportImage)
                }

                // sportNames is refreshed from sportMap here, so the !! dereferences below act on
                // the same map that was just checked for null.
                val imageMap = SportResourceLoader.sportMap
                sportNames = imageMap

                if (imageMap != null && imageMap.containsKey(sportType2.toString())) {
                    // 确保运动类型存在并且名称已经加载后再设置
                    GeoLogUtils.logDebug("运动类型名：" + this.sportNames!!.get(sportType2.toString()))
                    val sportTypeName = this.sportNames!!.get(sportType2.toString())
                    tvSportType?.text = sportTypeName
                } else {
                    // Falls back to the localised name set in the when block; this is empty for
                    // type -23 and for unknown types.
                    tvSportType?.text = sportType1
                }
            }


        }
    }

    companion object {
        @JvmStatic
        fun bindDistanceRow(
            tvHr: ThemeTextView?,
            item: SportModel,
            sportType: ThemeTextView?,
            holder: BaseViewHolder?,
            tvKm: ThemeTextView?,
            tvKcal: ThemeTextView?,
            tvTime: ThemeTextView?,
            adapter: SportAdapter,
            inDoor:Boolean
        ) {
            tvHr?.visibility = View.GONE
            tvTime?.visibility = View.VISIBLE
            if (inDoor) {
                // Indoor rows with any distance or calories show calories, even when only distance
                // is positive: distance 2 with calories 0 shows "0.00" with the calories unit.
                if (item.distance > 0 || item.calories > 0){
                    // INVISIBLE keeps the pace slot's space in the row, whereas GONE in the
                    // duration-only case removes that space.
                    sportType?.visibility = View.INVISIBLE
                    val caloriesDisplay = "0.00"
                    holder?.setText(
                        R.id.tv_sport_distance,
                        NumberUtils.formatNumber(item.calories, caloriesDisplay)
                    )
                    tvKm?.text = OSportApplication.getContext().getString(R.string.caloriesunit)
                }else{
                    sportType?.visibility = View.GONE
                    tvKcal?.visibility = View.GONE
                    tvTime?.visibility = View.GONE
                    holder?.setText(
                        R.id.tv_sport_distance,
                        DateUtils.formatDuration(item.duration.toInt())
                    )
                    holder?.setText(R.id.tv_sport_hr2, item.avgHeartRate.toString() + "")
                    tvKm?.text = OSportApplication.getContext().getString(R.string.minuteshort)
                    tvHr?.visibility = View.VISIBLE
                }
            } else {
                // Outdoor rows switch to duration-only only when distance and calories are both
                // zero or below.
                if (item.distance <= 0 && item.calories <= 0){
                    sportType?.visibility = View.GONE
                    tvKcal?.visibility = View.GONE
                    tvTime?.visibility = View.GONE
                    holder?.setText(
                        R.id.tv_sport_distance,
                        DateUtils.formatDuration(item.duration.toInt())
                    )
                    holder?.setText(R.id.tv_sport_hr2, item.avgHeartRate.toString() + "")
                    tvKm?.text = OSportApplication.getContext().getString(R.string.minuteshort)
                    tvHr?.visibility = View.VISIBLE
                }else {
                    sportType?.visibility = View.VISIBLE
                    // Calories are shown again only if the user setting allows it; otherwise the
                    // GONE set in convert stays.
                    if (adapter.showCalories) {
                        tvKcal?.visibility = View.VISIBLE
                    }

                    // A CURR_UNIT of 1 selects miles; any other value, including the default 0,
                    // keeps kilometres.
                    val ucurrUnit = SharedPrefsUtils.getInt(
                        "CURR_UNIT", 0
                    )
                    var distance = item.distance
                    var unit = OSportApplication.getContext().getString(R.string.kmdistanceunit)
                    // km -> mile
                    if (ucurrUnit == 1) {
                        // Uses 0.6213712 miles per km, so a distance of 10 becomes 6.213712 and is
                        // shown as "6.21".
                        distance *= 0.6213712f
                        unit = OSportApplication.getContext().getString(R.string.imdistanceunit)
                    }
                    holder?.setText(
                        R.id.tv_sport_distance,
                        NumberUtils.formatNumber(distance,"0.00")
                    )
                    tvKm?.text = unit
                }

            }
        }
    }
}
