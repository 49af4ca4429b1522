/*
 * Binds each SportModel of a history list into a reused row: duration, start date, pace or speed,
 * distance or calories, a GPS trajectory or a sport icon, and a sport name. convert reads the
 * model and queries Realm for GpsModel points that share its gpsIndex. Whether that result is
 * empty switches between the trajectory view and the icon, and for some types it also picks the
 * indoor layout. A when over sportType picks a local drawable and fallback name and calls
 * updateDistanceViews with an indoor flag, and a later block overrides the distance column for
 * records with no distance. Remote icon URLs and names from SportResourceLoader replace the local
 * ones when present, and views whose visibility can change are set on every path because holders
 * are recycled.
 */
package com.dradanor.orunningplus.function.main.ixbeBex.historySport

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import bi.PermissionConstants
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.GpsModel
import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.SportResourceLoader
import com.dradanor.orunningplus.utils.ThemeSettings
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.dradanor.orunningplus.view.traView.TrajectoryView
import app.reminder.DeviceTypeUtils
import app.helpers.SportValueBinder
import app.database.RealmDatabase
import app.device.TelephonyUtils
import app.debug.BleLogHelper
import java.util.Date
import com.dradanor.orunningplus.utils.DateFormatUtils
import res.StringRes
import g1.GlideOptions

/**
 * 历史记录
 */

class IxbeBexAdapter(layoutResId: Int, data: List<SportModel>) :
    BaseQuickAdapter<SportModel, BaseViewHolder>(layoutResId, data) {

    /**
     * Map from the mapped sport-type key, as a string, to a display name. convert re-reads it from
     * SportResourceLoader.sportNames on every bind, so the value set in init is only a first
     * snapshot. When it is null or lacks a key, the local string resource chosen in the when is
     * shown instead.
     */
    var sportTypeNames: HashMap<String, String>? = null
    /**
     * Colour configuration read once when the adapter is built, so this instance does not see
     * later changes to it. It may be null, and the colour block in convert then uses its white
     * fallback for every text view.
     */
    val colorModel: DataColorModel? = GeoLogUtils.getColorConfig()


    /**
     * Runs once at construction, before the first convert call formats durations, paces and dates
     * through DateUtils.
     */
    init {
        ThemeSettings.isThemeChanged
        DateUtils.getInstance().refresh()
        sportTypeNames = SportResourceLoader.sportNames
    }


    /**
     * Binding order matters here. Pace text is written first, then updateDistanceViews sets pace
     * and time visibility and the distance column, then the distance <= 0 block may override both.
     * The icon and sport-name step comes last. A null item binds nothing, and a null holder turns
     * each view lookup and setText into a no-op, although the Realm query still runs.
     */
    public override fun convert(holder: BaseViewHolder?, item: SportModel?) {
        item?.let { bean ->
            bean.let {
                val iv_sport_device: ImageView? = holder?.getView(ViewIds.iv_sport_device)
                // Both branches set visibility because holders are reused. The device icon is
                // shown only for dataSource 2.
                if (bean.dataSource == 2) {
                    iv_sport_device?.visibility = View.VISIBLE
                } else {
                    iv_sport_device?.visibility = View.GONE
                }

                // Duration is narrowed to Int before formatting, so a Long duration above
                // Int.MAX_VALUE would wrap. The same conversion is used wherever the duration
                // replaces the distance.
                holder?.setText(
                    ViewIds.tv_sport_time,
                    DateUtils.formatDuration(it.duration.toInt())

                )

                // Types in paceSportTypes show pace as time per distance, and all other types show
                // average speed in the same tv_sport_pace view. Later steps may still hide this
                // view. When avgPace is null, this branch writes no pace text.
                if (it.sportType in PermissionConstants.paceSportTypes) {

                    (it.avgPace)?.let { pace ->
                        if (pace > 0) {
                            // A stored positive average pace is used as is and is formatted from
                            // its Int value.
                            val paceStr = DateUtils.formatPace(pace.toInt())
                            holder?.setText(ViewIds.tv_sport_pace, paceStr)
                        } else {
                            // When the stored average is zero or negative, pace is computed from
                            // the totals instead. Both totals must be positive before
                            // calculatePace is called, so a zero duration or distance never
                            // reaches it.
                            if (it.distance > 0 && it.duration > 0L) {
                                val totalPace =
                                    DateUtils.calculatePace(it.distance, it.duration)
                                holder?.setText(ViewIds.tv_sport_pace, totalPace)
                            } else {
                                // With no usable average and no usable totals, a zero pace
                                // placeholder is shown and the case is logged.
                                GeoLogUtils.logDebug("平均配速为空")
                                holder?.setText(ViewIds.tv_sport_pace, "00'00\"")
                            }
                        }
                    }
                } else {
                    // Speed is the result of DateFormatUtils.divide(distance * 1000, duration)
                    // scaled by 3.6, and the trailing comment marks it as km/h. Example: distance
                    // 5 and duration 1800 give 5000 / 1800 ≈ 2.78, and 2.78 × 3.6 formats as
                    // 10.00. Zero duration is left to DateFormatUtils.divide.
                    val speed =
                        DateFormatUtils.divide(
                            it.distance * 1000,
                            it.duration
                        ) * 3.6
                    // Formatted with two decimals from a Float, so small rounding differences from
                    // the Double result can appear.
                    holder?.setText(
                        ViewIds.tv_sport_pace,
                        CommonUtils.formatNumber(speed.toFloat(), "0.00")
                    ) // 单位：公里/时
                }

                // startTime is multiplied by 1000 because java.util.Date takes milliseconds, so
                // startTime is held in seconds. The pattern shows month-day and hour:minute only,
                // without the year.
                holder?.setText(
                    ViewIds.tv_sport_date,
                    DateFormatUtils.formatDate("MM-dd HH:mm", Date(it.startTime * 1000))
                )

                // Each lookup may return null, and every use below goes through ?., so a layout
                // that lacks one of these views simply skips it.
                val tv_sporttype: TextView? = holder?.getView(ViewIds.tv_sport_model)
                val tv_sport_distance: TextView? = holder?.getView(ViewIds.tv_sport_distance)
                val tv_str_km: ThemeTextView? = holder?.getView(ViewIds.tv_str_km)
                val tv_sport_pace: ThemeTextView? = holder?.getView(ViewIds.tv_sport_pace)
                val tv_sport_time: ThemeTextView? = holder?.getView(ViewIds.tv_sport_time)
                val tv_sport_date: TextView? = holder?.getView(ViewIds.tv_sport_date)
                // Trajectory view for the record's GPS points, shown in place of the static sport
                // icon whenever points exist.
                val tv_location: TrajectoryView? = holder?.getView(ViewIds.tv_location)
                val iv_sport_icon: ImageView? = holder?.getView(ViewIds.iv_sport_icon)

                // The GPS points for this record are loaded by gpsIndex on every bind. Whether the
                // result is empty decides three things below: trajectory versus static icon, the
                // indoor flag for type 6, and the indoor flag for unknown types.
                val gpsIndex = bean.gpsIndex
                BleLogHelper.logIntString(gpsIndex, "queryGpsById==")
                val realm = RealmDatabase.db.query(
                    GpsModel::class,
                    "gpsIndex == \$0",
                    gpsIndex
                ).find()

                // Colour theming for the text labels. Any non-empty colour string must be one that
                // Color.parseColor accepts, such as #RRGGBB or #AARRGGBB, because parseColor
                // throws IllegalArgumentException otherwise. A null or empty colour gives white.
                colorModel.let { dataColor ->
                    if (dataColor?.navImageColor != "") {
                        // The unit label, pace, time, date and type name use grayTextColor, and
                        // only the distance number uses globalTextColor.
                        tv_str_km?.setTextColor(
                            if (dataColor?.grayTextColor.isNullOrEmpty() || dataColor?.grayTextColor.isNullOrEmpty()) Color.WHITE else Color.parseColor(
                                dataColor?.grayTextColor
                            )
                        )

                        tv_sport_distance?.setTextColor(
                            if (dataColor?.globalTextColor.isNullOrEmpty() || dataColor?.globalTextColor.isNullOrEmpty()) Color.WHITE else Color.parseColor(
                                dataColor?.globalTextColor
                            )
                        )

                        tv_sport_pace?.setTextColor(
                            if (dataColor?.grayTextColor.isNullOrEmpty() || dataColor?.grayTextColor.isNullOrEmpty()) Color.WHITE else Color.parseColor(
                                dataColor?.grayTextColor
                            )
                        )

                        tv_sport_time?.setTextColor(
                            if (dataColor?.grayTextColor.isNullOrEmpty() || dataColor?.grayTextColor.isNullOrEmpty()) Color.WHITE else Color.parseColor(
                                dataColor?.grayTextColor
                            )
                        )

                        tv_sport_date?.setTextColor(
                            if (dataColor?.grayTextColor.isNullOrEmpty() || dataColor?.grayTextColor.isNullOrEmpty()) Color.WHITE else Color.parseColor(
                                dataColor?.grayTextColor
                            )
                        )

                        tv_sporttype?.setTextColor(
                            if (dataColor?.grayTextColor.isNullOrEmpty() || dataColor?.grayTextColor.isNullOrEmpty()) Color.WHITE else Color.parseColor(
                                dataColor?.grayTextColor
                            )
                        )
                    }
                }

                // With no GPS points, the sport icon is shown and the trajectory is hidden.
                // Otherwise it is the reverse. Both visibilities are set on each path, so a
                // recycled row never shows both.
                if (realm.isEmpty()) {
                    iv_sport_icon?.visibility = View.VISIBLE
                    tv_location?.visibility = View.GONE
                } else {
                    iv_sport_icon?.visibility = View.GONE
                    tv_location?.visibility = View.VISIBLE
                    // Points go through the converter held by TelephonyUtils' shared instance. If
                    // that converter is null, trackPoints is null and is still passed to
                    // setLocationList.
                    val trackPoints = realm?.let {
                        TelephonyUtils.getSharedInstance().converter?.toLocationList(it)
                    }
                    tv_location?.setLocationList(trackPoints)
                }

                // sportType holds a drawable resource id, not the model's type, and sportName
                // holds the local fallback label. Only the numbered branches assign them, so for
                // -23 and for unknown types they keep their initial values.
                var sportType = 0
                var sportName = ""
                // Each branch picks the drawable and fallback name and calls updateDistanceViews
                // with an indoor flag. Types 1, 2, 4 and 5 are always outdoor, 3 depends on the
                // device, 6 depends on GPS data, and 7 through 31 are always indoor. Type -23 is
                // outdoor with no drawable or name, and any other type is judged from GPS and
                // distance. Some types share a drawable: 2 and 5, 18 and 24, and 12 and 31.
                when (bean.sportType) {
                    1 -> {
                        sportType = DrawableIds.sport_history_walking_big
                        sportName = OSportApplication.getInstance().getString(StringRes.sport_type_walk)
                        updateDistanceViews(
                            item,
                            tv_sport_pace,
                            holder,
                            tv_str_km,
                            tv_sport_time,
                            false
                        )
                    }

                    2 -> {
                        sportType = DrawableIds.sport_history_running_big
                        sportName = OSportApplication.getInstance().getString(StringRes.sport_type_run)
                        updateDistanceViews(
                            item,
                            tv_sport_pace,
                            holder,
                            tv_str_km,
                            tv_sport_time,
                            false
                        )
                    }

                    3 -> {
                        sportType = DrawableIds.sport_history_run_indoor_big
                        sportName = OSportApplication.getInstance().getString(StringRes.sport_type_runindoor)
                        // The indoor run uses the indoor layout only when DeviceTypeUtils.isDevice
                        // reports DEVICE_CRP. Otherwise it shows distance and pace the same way as
                        // an outdoor run.
                        if (DeviceTypeUtils.isDevice("DEVICE_CRP")) {
                            updateDistanceViews(
                                item,
                                tv_sport_pace,
                                holder,
                                tv_str_km,
                                tv_sport_time,
                                true
                            )
                        } else {
                            updateDistanceViews(
                                item,
                                tv_sport_pace,
                                holder,
                                tv_str_km,
                                tv_sport_time,
                                false
                            )
                        }
                    }

                    4 -> {
                        sportType = DrawableIds.sport_history_hiking_big
                        sportName = OSportApplication.getInstance().getString(StringRes.sport_type_hiking)
                        updateDistanceViews(
                            item,
                            tv_sport_pace,
                            holder,
                            tv_str_km,
                            tv_sport_time,
                            false
                        )
                    }

                    5 -> {
                        sportType = DrawableIds.sport_history_running_big
                        sportName = OSportApplication.getInstance().getString(StringRes.sport_type_cross_run)
                        updateDistanceViews(
                            item,
                            tv_sport_pace,
                            holder,
                            tv_str_km,
                            tv_sport_time,
                            false
                        )
                    }

                    6 -> {
                        sportType = DrawableIds.sport_history_cycling_big
                        sportName = OSportApplication.getInstance().getString(StringRes.sport_type_cycing)
                        // Cycling counts as indoor only when no GPS points were found. A ride
                        // without a track shows the calories-style value, while a tracked ride
                        // shows distance and pace.
                        updateDistanceViews(
                            item,
                            tv_sport_pace,
                            holder,
                            tv_str_km,
                            tv_sport_time,
                            realm.isEmpty()
                        )
                    }

                    7 -> {
                        sportType = DrawableIds.sport_history_swimming_big
                        sportName = OSportApplication.getInstance().getString(StringRes.sport_type_swim)
                        // From here on, every listed type passes isIndoor = true. A row with
                        // distance or calories shows the SportValueBinder value with the calories
                        // unit, and a row with neither shows its duration with the short minutes
                        // unit.
                        updateDistanceViews(
                            item,
                            tv_sport_pace,
                            holder,
                            tv_str_km,
                            tv_sport_time,
                            true
                        )
                    }

                    8 -> {
                        sportType = DrawableIds.sport_history_badminton
                        sportName = OSportApplication.getInstance().getString(StringRes.sport_type_badminton)
                        updateDistanceViews(
                            item,
                            tv_sport_pace,
                            holder,
                            tv_str_km,
                            tv_sport_time,
                            true
                        )
                    }

                    9 -> {
                        sportType = DrawableIds.sport_history_baseball
                        sportName = OSportApplication.getInstance().getString(StringRes.sport_type_baseball)
                        updateDistanceViews(
                            item,
                            tv_sport_pace,
                            holder,
                            tv_str_km,
                            tv_sport_time,
                            true
                        )
                    }

                    10 -> {
                        sportType = DrawableIds.sport_history_basketball
                        sportName = OSportApplication.getInstance().getString(StringRes.sport_type_basketball)
                        updateDistanceViews(
                            item,
                            tv_sport_pace,
                            holder,
                            tv_str_km,
                            tv_sport_time,
                            true
                        )
                    }

                    11 -> {
                        sportType = DrawableIds.sport_history_football
                        sportName = OSportApplication.getInstance().getString(StringRes.sport_type_football)
                        updateDistanceViews(
                            item,
                            tv_sport_pace,
                            holder,
                            tv_str_km,
                            tv_sport_time,
                            true
                        )
                    }

                    12 -> {
                        sportType = DrawableIds.sport_history_skipping
                        sportName = OSportApplication.getInstance().getString(StringRes.sport_type_skipping)
                        updateDistanceViews(
                            item,
                            tv_sport_pace,
                            holder,
                            tv_str_km,
                            tv_sport_time,
                            true
                        )
                    }

                    13 -> {
                        sportType = DrawableIds.sport_history_tabletennis
                        sportName = OSportApplication.getInstance().getString(StringRes.sport_type_tabletennis)
                        updateDistanceViews(
                            item,
                            tv_sport_pace,
                            holder,
                            tv_str_km,
                            tv_sport_time,
                            true
                        )
                    }

                    14 -> {
                        sportType = DrawableIds.sport_history_volleyball
                        sportName = OSportApplication.getInstance().getString(StringRes.sport_type_volleyball)
                        updateDistanceViews(
                            item,
                            tv_sport_pace,
                            holder,
                            tv_str_km,
                            tv_sport_time,
                            true
                        )
                    }


                    15 -> {
                        sportType = DrawableIds.sport_history_yoga
                        sportName = OSportApplication.getInstance().getString(StringRes.sport_type_yoga)
                        updateDistanceViews(
                            item,
                            tv_sport_pace,
                            holder,
                            tv_str_km,
                            tv_sport_time,
                            true
                        )
                    }

                    16 -> {
                        sportType = DrawableIds.sport_history_tennis
                        sportName = OSportApplication.getInstance().getString(StringRes.sport_type_tennis)
                        updateDistanceViews(
                            item,
                            tv_sport_pace,
                            holder,
                            tv_str_km,
                            tv_sport_time,
                            true
                        )
                    }

                    17 -> {
                        sportType = DrawableIds.sport_history_rower
                        sportName = OSportApplication.getInstance().getString(StringRes.sport_type_rower)
                        updateDistanceViews(
                            item,
                            tv_sport_pace,
                            holder,
                            tv_str_km,
                            tv_sport_time,
                            true
                        )
                    }

                    18 -> {
                        sportType = DrawableIds.sport_history_elliptical
                        sportName = OSportApplication.getInstance().getString(StringRes.sport_type_elliptical)
                        updateDistanceViews(
                            item,
                            tv_sport_pace,
                            holder,
                            tv_str_km,
                            tv_sport_time,
                            true
                        )
                    }

                    19 -> {
                        sportType = DrawableIds.sport_history_stair_climber
                        sportName = OSportApplication.getInstance().getString(StringRes.sport_type_stairClimber)
                        updateDistanceViews(
                            item,
                            tv_sport_pace,
                            holder,
                            tv_str_km,
                            tv_sport_time,
                            true
                        )
                    }

                    20 -> {
                        sportType = DrawableIds.sport_history_workout
                        sportName = OSportApplication.getInstance().getString(StringRes.sport_type_workout)
                        updateDistanceViews(
                            item,
                            tv_sport_pace,
                            holder,
                            tv_str_km,
                            tv_sport_time,
                            true
                        )
                    }

                    21 -> {
                        sportType = DrawableIds.sport_history_golf
                        sportName = OSportApplication.getInstance().getString(StringRes.sport_type_golf)
                        updateDistanceViews(
                            item,
                            tv_sport_pace,
                            holder,
                            tv_str_km,
                            tv_sport_time,
                            true
                        )
                    }

                    22 -> {
                        sportType = DrawableIds.sport_history_gym
                        sportName = OSportApplication.getInstance().getString(StringRes.sport_type_gym)
                        updateDistanceViews(
                            item,
                            tv_sport_pace,
                            holder,
                            tv_str_km,
                            tv_sport_time,
                            true
                        )
                    }

                    27 -> {
                        sportType = DrawableIds.sport_history_spinning
                        sportName = OSportApplication.getInstance().getString(StringRes.sport_type_spinning)
                        updateDistanceViews(
                            item,
                            tv_sport_pace,
                            holder,
                            tv_str_km,
                            tv_sport_time,
                            true
                        )
                    }

                    28 -> {
                        sportType = DrawableIds.sport_history_pilates
                        sportName = OSportApplication.getInstance().getString(StringRes.sport_type_pilates)
                        updateDistanceViews(
                            item,
                            tv_sport_pace,
                            holder,
                            tv_str_km,
                            tv_sport_time,
                            true
                        )
                    }

                    29 -> {
                        sportType = DrawableIds.sport_history_aerobic_exercises
                        sportName = OSportApplication.getInstance().getString(StringRes.sport_type_aerobic_exercises)
                        updateDistanceViews(
                            item,
                            tv_sport_pace,
                            holder,
                            tv_str_km,
                            tv_sport_time,
                            true
                        )
                    }

                    30 -> {
                        sportType = DrawableIds.sport_history_boxing
                        sportName = OSportApplication.getInstance().getString(StringRes.sport_type_boxing)
                        updateDistanceViews(
                            item,
                            tv_sport_pace,
                            holder,
                            tv_str_km,
                            tv_sport_time,
                            true
                        )
                    }

                    31 -> {
                        // Type 31 reuses both the drawable and the name of type 12, so the two
                        // look the same in the list unless remote names differ.
                        sportType = DrawableIds.sport_history_skipping
                        sportName = OSportApplication.getInstance().getString(StringRes.sport_type_skipping)
                        updateDistanceViews(
                            item,
                            tv_sport_pace,
                            holder,
                            tv_str_km,
                            tv_sport_time,
                            true
                        )
                    }

                    23 -> {
                        sportType = DrawableIds.sport_history_cricket
                        sportName = OSportApplication.getInstance().getString(StringRes.sport_type_cricket)
                        updateDistanceViews(
                            item,
                            tv_sport_pace,
                            holder,
                            tv_str_km,
                            tv_sport_time,
                            true
                        )
                    }

                    24 -> {
                        // Type 24 reuses the elliptical drawable of type 18 but has its own name
                        // string.
                        sportType = DrawableIds.sport_history_elliptical
                        sportName = OSportApplication.getInstance().getString(StringRes.sport_type_exercisebike)
                        updateDistanceViews(
                            item,
                            tv_sport_pace,
                            holder,
                            tv_str_km,
                            tv_sport_time,
                            true
                        )
                    }

                    25 -> {
                        sportType = DrawableIds.sport_history_lazycar
                        sportName = OSportApplication.getInstance().getString(StringRes.sport_type_lazycar)
                        updateDistanceViews(
                            item,
                            tv_sport_pace,
                            holder,
                            tv_str_km,
                            tv_sport_time,
                            true
                        )
                    }

                    26 -> {
                        sportType = DrawableIds.sport_history_rugby
                        sportName = OSportApplication.getInstance().getString(StringRes.sport_type_rugby)
                        updateDistanceViews(
                            item,
                            tv_sport_pace,
                            holder,
                            tv_str_km,
                            tv_sport_time,
                            true
                        )
                    }

                    -23 -> {
                        // Type -23 only lays out the distance views as outdoor. No drawable or
                        // fallback name is assigned, so the local icon id stays 0, and only
                        // SportResourceLoader data can supply a picture or a name.
                        updateDistanceViews(
                            item,
                            tv_sport_pace,
                            holder,
                            tv_str_km,
                            tv_sport_time,
                            isIndoor = false
                        )
                    }

                    else -> {
                        // Types with no branch are logged and then laid out by inference, so new
                        // types still produce a row.
                        BleLogHelper.logIntString(bean.sportType, "未知运动  ")
                        // An unknown type counts as indoor only when it has no GPS points and no
                        // positive distance. Example: no points and distance 0 give indoor. Either
                        // some points or a distance of 1.2 give outdoor, which shows that distance
                        // and the pace.
                        val isIndoor = realm.isEmpty() && !(bean.distance > 0)
                        updateDistanceViews(
                            item,
                            tv_sport_pace,
                            holder,
                            tv_str_km,
                            tv_sport_time,
                            isIndoor
                        )
                    }
                }

                // This runs after the when, so for any type a record with no positive distance
                // overrides what updateDistanceViews wrote. Example: an outdoor run with distance
                // 0 and calories 120 first gets a visible pace and 0.00 km. This block then hides
                // the pace and switches to the SportValueBinder value with the calories unit,
                // leaving tv_sport_time as it was.
                if (bean.distance <= 0) {
                    if (bean.calories > 0) {
                        // INVISIBLE keeps the pace view's space in the row, whereas the no-data
                        // branch uses GONE to collapse pace and time.
                        tv_sport_pace?.visibility = View.INVISIBLE
                        if (holder != null) {
                            SportValueBinder.bindSportValue(
                                bean,
                                "0.00",
                                holder,
                                ViewIds.tv_sport_distance
                            )
                        }
                        tv_str_km?.setText(OSportApplication.getInstance().getString(StringRes.caloriesunit))
                    } else {
                        // With neither distance nor calories, the duration moves into the distance
                        // slot with the short minutes unit, and pace and time collapse. This
                        // matches what updateDistanceViews does for the same case.
                        tv_sport_pace?.visibility = View.GONE
                        tv_sport_time?.visibility = View.GONE
                        holder?.setText(
                            ViewIds.tv_sport_distance,
                            DateUtils.formatDuration(
                                it.duration.toInt()
                            )
                        )
                        tv_str_km?.setText(OSportApplication.getInstance().getString(StringRes.minuteshort))
                    }
                }
                // The icon and the type label are both set inside this block. A layout without
                // iv_sport_icon therefore also leaves tv_sport_model's text unchanged.
                iv_sport_icon?.let {
                    // The local drawable is set before any remote load, so the row shows it at
                    // once.
                    it.setImageResource(sportType)

                    // mapSportType turns the model's type into the key used, as a string, for both
                    // the remote image map and the remote name map.
                    val mapMessageToAbstractType =
                        CommonUtils.mapSportType(bean.sportType)
                    // When remote image data exists, Glide loads the URL for the mapped key, with
                    // the local drawable as both placeholder and error image, so a slow or failed
                    // load keeps the local icon. A value in abstractImages that is not a String
                    // would throw at the cast. Without imageData, only the local drawable remains.
                    SportResourceLoader.imageData?.let { imageData ->
                        val givenUrl = imageData.abstractImages[mapMessageToAbstractType.toString()] as String?
                        Glide.with(OSportApplication.getInstance()).load(givenUrl)
                            .skipMemoryCache(false)
                            .apply(GlideOptions.option_default).placeholder(sportType)
                            .error(sportType).into(it)
                    }

                    // Re-read on every bind, so names that SportResourceLoader provides after
                    // construction are picked up without recreating the adapter.
                    sportTypeNames = SportResourceLoader.sportNames
                    // A remote name for the mapped key takes priority over the local sportName
                    // chosen in the when.
                    if (sportTypeNames != null && sportTypeNames!!.containsKey(
                            mapMessageToAbstractType.toString()
                        )
                    ) {
                        ComponentUtilsAliases.t(
                            sportTypeNames!![mapMessageToAbstractType.toString()],
                            "运动类型名："
                        )
                        val uploadName =
                            sportTypeNames!![mapMessageToAbstractType.toString()]
                        tv_sporttype?.setText(uploadName)
                    } else {
                        // Fallback to the local string chosen in the when. For -23 and unknown
                        // types no local name was chosen, so the label keeps sportName's initial
                        // value.
                        tv_sporttype?.setText(sportName)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Fills the distance column, which is tv_sport_distance plus its unit label tv_str_km, and
         * sets pace and time visibility for one record. It lives in the companion and reads no
         * adapter state, and every view passed in may be null. isIndoor selects the calories-style
         * display, and otherwise distance is shown in the user's unit. In both modes, a record
         * with neither distance nor calories shows its duration instead.
         */
        fun updateDistanceViews(
            item: SportModel?,
            tv_sport_pace: ThemeTextView?,
            holder: BaseViewHolder?,
            tv_str_km: ThemeTextView?,
            tv_sport_time: ThemeTextView?,
            isIndoor: Boolean,
        ) {
            item?.let {
                // Reset first because a recycled row may have had time hidden by an earlier
                // record. Only the no-data branches hide it again.
                tv_sport_time?.visibility = View.VISIBLE
                if (isIndoor) {
                    if (it.distance > 0 || it.calories > 0) {
                        // Indoor with data: pace keeps its space but is hidden, tv_sport_distance
                        // is handed to SportValueBinder.bindSportValue with the record and a 0.00
                        // pattern, and the unit label becomes calories. A positive distance alone
                        // is enough to take this branch.
                        tv_sport_pace?.visibility = View.INVISIBLE
                        if (holder != null) {
                            SportValueBinder.bindSportValue(
                                it, "0.00", holder, ViewIds.tv_sport_distance
                            )
                        }
                        tv_str_km?.setText(OSportApplication.getInstance().getString(StringRes.caloriesunit))
                    } else {
                        // Indoor without data: the duration stands in for the distance, with pace
                        // and time collapsed.
                        tv_sport_pace?.visibility = View.GONE
                        tv_sport_time?.visibility = View.GONE
                        holder?.setText(
                            ViewIds.tv_sport_distance,
                            DateUtils.formatDuration(it.duration.toInt())
                        )
                        tv_str_km?.setText(OSportApplication.getInstance().getString(StringRes.minuteshort))
                    }
                } else {
                    // Calories alone also lead here and show 0.00 distance, which convert's
                    // distance <= 0 block then replaces.
                    if (it.distance > 0 || it.calories > 0) {
                        // Made visible again, because an earlier bind of this holder may have
                        // hidden it.
                        tv_sport_pace?.visibility = View.VISIBLE
                        var distanceValue = it.distance
                        var distanceUnit = OSportApplication.getInstance().getString(StringRes.kmdistanceunit)

                        // A CURR_UNIT of 1 switches to miles, and any other stored value,
                        // including the default 0, keeps kilometres. Example: distance 10 becomes
                        // 6.213712 and is shown as 6.21 with the miles unit.
                        if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 1) {
                            // 只有使用英里时才转换
                            distanceValue *= 0.6213712f
                            distanceUnit = OSportApplication.getInstance().getString(StringRes.imdistanceunit)
                        }

                        // Two decimals are always shown, so 3 km appears as 3.00.
                        holder?.setText(
                            ViewIds.tv_sport_distance,
                            CommonUtils.formatNumber(distanceValue, "0.00")
                        )
                        tv_str_km?.setText(distanceUnit)
                    } else {
                        // Outdoor without data mirrors the indoor case: the duration goes in the
                        // distance slot with the short minutes label, and pace and time collapse.
                        tv_sport_pace?.visibility = View.GONE
                        tv_sport_time?.visibility = View.GONE
                        holder?.setText(
                            ViewIds.tv_sport_distance,
                            DateUtils.formatDuration(it.duration.toInt())
                        )
                        tv_str_km?.setText(OSportApplication.getInstance().getString(StringRes.minuteshort))
                    }
                }
            }
        }
    }
}
