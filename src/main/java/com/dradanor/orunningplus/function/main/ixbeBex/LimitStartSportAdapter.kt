/*
 * Binds each SportModel to one row of a sport-history list. A row shows an icon or a GPS track,
 * the duration, a mode label and one main figure, which is distance, calories or minutes. convert
 * looks up the row's GPS points in RealmDatabase.db by gpsIndex. It then picks the icon, label and
 * display mode from sportType and hands the main figure to the static updateDistanceView.
 * Afterwards convert checks distance again and overrides that figure for zero-distance records.
 * Colors come from a theme model read once when the adapter is built, while remote icons and type
 * names are read from SportResourceLoader on every bind.
 */
package com.dradanor.orunningplus.function.main.ixbeBex

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jieli.component.utils.ComponentUtils
import com.dradanor.db.model.DataColorModel
import com.dradanor.db.model.GpsModel
import com.dradanor.db.model.SportModel
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.SportPushImageData
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.utils.SportResourceLoader
import com.dradanor.orunningplus.utils.ThemeSettings
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.dradanor.orunningplus.view.traView.TrajectoryView
import com.veepoo.protocol.ProtocolHelper
import app.database.RealmDatabase
import device.DeviceTypeChecker
import com.veepoo.protocol.DeviceInfoProvider
import com.bumptech.glide.load.engine.DiskCacheStrategy
import logs.LogHelper
import res.StringRes
import app.device.TelephonyUtils
import app.map.track.GpsConverter
import java.util.ArrayList

/**
 * Rows are recycled by BaseQuickAdapter, so convert sets every visibility it touches in both
 * directions. Otherwise a row would keep a state left over from the previous item.
 */
class LimitStartSportAdapter(layoutResId: Int, data: ArrayList<SportModel?>) :
    BaseQuickAdapter<SportModel?, BaseViewHolder>(layoutResId, data) {
    companion object {
        @JvmStatic
        fun updateDistanceView(
            item: SportModel,
            helper: BaseViewHolder?,
            tvKmStr: ThemeTextView?,
            tvTime: ThemeTextView?,
            isCalorieMode: Boolean
        ) {

            // In calorie mode a record with any distance or calories shows calories. Only a record
            // with both at zero falls back to its duration in minutes.
            if (isCalorieMode) {
                if (item.distance > 0.0f || item.calories > 0.0f) {
                    if (helper != null)
                        // The calorie value goes into the same tv_sport_distance slot that
                        // distance would use, so the row layout stays fixed and only the unit
                        // label changes.
                        DeviceInfoProvider.displayCaloriesValue(
                            item, "0.00", helper,
                            ViewIds.tv_sport_distance
                        )

                    if (tvKmStr != null)
                        tvKmStr!!.setText(
                            ComponentUtils.getStringResource(
                                OSportApplication.contextHolder,
                                StringRes.caloriesunit, "getString(...)"
                            )
                        )
                } else {
                    // When distance and calories are both zero, the main slot gets the same
                    // formatted duration that convert already wrote into tv_sport_time.
                    helper?.setText(
                        ViewIds.tv_sport_distance,
                        DateUtils.formatDuration(
                            item.duration.toInt()
                        )
                    )
                    if (tvKmStr != null)
                        tvKmStr!!.setText(
                            ComponentUtils.getStringResource(
                                OSportApplication.contextHolder,
                                StringRes.minuteshort, "getString(...)"
                            )
                        )
                    // The time view is hidden because it would otherwise show the same duration
                    // text a second time.
                    tvTime?.visibility = View.GONE
                }
            } else {
                // Distance mode still enters this branch when distance is zero but calories are
                // positive. For example, distance 0.0 with calories 150 shows "0.00" with the km
                // unit, and convert later replaces that.
                if (item.distance > 0.0f || item.calories > 0.0f) {
                    var distance: Float = item.distance
                    var str: String? =
                        ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.kmdistanceunit, "getString(...)")
                    // CURR_UNIT defaults to 0, so only a stored value of exactly 1 switches to the
                    // imperial unit. Any other value keeps kilometres.
                    val curr_unit: Int = SharedPrefsUtils.getInt("CURR_UNIT", 0)
                    if (curr_unit == 1) {
                        // kilometres to miles
                        distance *= 0.6213712f
                        // Worked example: a distance of 10.0 is scaled to 6.213712, then formatted
                        // with the "0.00" pattern, and the label becomes the imperial unit string.
                        str =
                            ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.imdistanceunit, "getString(...)")
                    }
                    helper?.setText(
                        ViewIds.tv_sport_distance, CommonUtils.formatNumber(distance, "0.00")
                    )
                    // tvKmStr is optional because callers may pass null when the row has no unit
                    // label. In that case only the number is written.
                    if (tvKmStr != null) tvKmStr!!.text = str
                } else {
                    if (helper != null) {
                        helper.setText(
                            ViewIds.tv_sport_distance, DateUtils.formatDuration(
                                item.duration.toInt()
                            )
                        )
                    }
                    if (tvKmStr != null)
                        tvKmStr!!.setText(
                            ComponentUtils.getStringResource(
                                OSportApplication.contextHolder,
                                StringRes.minuteshort, "getString(...)"
                            )
                        )
                    // As in calorie mode, the duration now sits in the main slot, so the separate
                    // time view is hidden.
                    tvTime?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The theme is read once, when the adapter is built. A theme changed later only shows up in
     * rows bound by a new adapter.
     */
    val colorModel: DataColorModel? = ThemeSettings.instance.getColorModel()

    private val futuresLock = DateUtils.getInstance().refresh()
    /**
     * This is only an initial snapshot. convert replaces it from SportResourceLoader on every bind
     * so that a map loaded later is picked up.
     */
    private var sportTypeNames = SportResourceLoader.sportMap

    /**
     * The steps run in this order: device badge, duration, theme colors, GPS track or icon,
     * type-specific choice of mode, zero-distance override, and finally the remote icon and label.
     * Later steps overwrite texts written by earlier ones.
     */
    public override fun convert(helper: BaseViewHolder?, item: SportModel?) {
        // A null item leaves the recycled views as they were, because nothing is reset before this
        // return.
        if (item == null) return
        var icoSportDevice: ImageView? = null
        icoSportDevice = helper?.getView<ImageView>(ViewIds.iv_sport_device)

        // The device badge appears only for dataSource 2. Every other value, including unset ones,
        // hides it.
        if (item.dataSource == 2) {
            icoSportDevice?.visibility = View.VISIBLE
        } else {
            icoSportDevice?.visibility = View.GONE
        }
        // The duration is always written here. updateDistanceView may copy it into the main slot
        // and hide this view.
        helper?.setText(
            ViewIds.tv_sport_time, DateUtils.formatDuration(
                item.duration.toInt()
            )
        )
        val tvMode: TextView? = helper?.getView<ThemeTextView>(ViewIds.tv_sport_model)
        val tvRunKm: TextView? = helper?.getView<ThemeTextView>(ViewIds.tv_sport_distance)
        val tvKmStr: ThemeTextView? = helper?.getView<ThemeTextView>(ViewIds.tv_str_km)
        val tvTime: ThemeTextView? = helper?.getView<ThemeTextView>(ViewIds.tv_sport_time)
        // This view is made visible again on every bind, because updateDistanceView can hide it
        // and the view holder may be reused for a record that has distance.
        tvTime?.visibility = View.VISIBLE
        var trvLocation: TrajectoryView? = helper?.getView<TrajectoryView>(ViewIds.tv_location)
        var icoSportIcon: ImageView? = helper?.getView<ImageView>(ViewIds.iv_sport_icon)
        val gpsIndex = item.gpsIndex
        LogHelper.log(gpsIndex, "queryGpsById==")
        // The query runs each time a row is bound, filtering GpsModel by the item's gpsIndex. It
        // returns up to the whole matching set, and its emptiness decides between track and icon
        // here and in several branches below.
        val gpsModelList = ProtocolHelper.queryList(
            arrayOf<Any?>(gpsIndex), 1, RealmDatabase.db, GpsModel::class, "gpsIndex == \$0"
        )

        var strsport_type = ""
        // If colorModel is null, the comparison with "" is true, so this block still runs. Every
        // color then falls back to white, because TextUtils.isEmpty(null) is true.
        if (colorModel?.getNavImageColor() != "") {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so the
            // stored theme strings must be valid color codes.
            tvKmStr?.setTextColor(if (colorModel?.getGrayTextColor().equals("") || TextUtils.isEmpty(colorModel?.getGrayTextColor())) Color.WHITE else Color.parseColor(
                colorModel?.getGrayTextColor()!!
            ))
            tvRunKm?.setTextColor(if (colorModel?.getGlobalTextColor().equals("") || TextUtils.isEmpty(colorModel?.getGlobalTextColor())) Color.WHITE else Color.parseColor(
                colorModel?.getGlobalTextColor()!!
            ))
            tvTime?.setTextColor(if (colorModel?.getGrayTextColor().equals("") || TextUtils.isEmpty(colorModel?.getGrayTextColor())) Color.WHITE else Color.parseColor(
                colorModel?.getGrayTextColor()!!
            ))
            tvMode?.setTextColor(if (colorModel?.getGrayTextColor().equals("") || TextUtils.isEmpty(colorModel?.getGrayTextColor())) Color.WHITE else Color.parseColor(
                colorModel?.getGrayTextColor()!!
            ))
        }
        // Records without GPS points show the sport icon. Records with points show the drawn
        // trajectory instead, and the two views are always toggled together.
        if (gpsModelList.isEmpty()) {
            icoSportIcon?.visibility = View.VISIBLE
            trvLocation?.visibility = View.GONE
        } else {
            icoSportIcon?.visibility = View.GONE
            trvLocation?.visibility = View.VISIBLE
            // The GPS rows are filtered to GpsModel before conversion. A null converter leaves gps
            // null, which is passed on to the trajectory view as it is.
            var gps =
                (TelephonyUtils.getSharedInstance().gpsConverter as GpsConverter?)?.toLocationList(gpsModelList.filterIsInstance<GpsModel>())

            trvLocation?.setLocationList(gps)
        }
        // iconId is assigned in every branch, so the compiler accepts it as a val. Unknown types
        // and -23 get 0.
        val iconId: Int
        if (item.sportType == 1) {
            iconId = DrawableIds.sport_history_walking_big
            strsport_type =
                ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.sport_type_walk, "getString(...)")
            updateDistanceView(item, helper, tvKmStr, tvTime, false)
        } else if (item.sportType == 2) {
            iconId = DrawableIds.sport_history_running_big
            strsport_type =
                ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.sport_type_run, "getString(...)")
            updateDistanceView(item, helper, tvKmStr, tvTime, false)
        } else if (item.sportType == 3) {
            iconId = DrawableIds.sport_history_run_indoor_big
            strsport_type =
                ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.sport_type_runindoor, "getString(...)")
            // Indoor running switches to calorie mode only for the DEVICE_CRP device type. All
            // other devices show distance.
            if (DeviceTypeChecker.isDeviceType("DEVICE_CRP")) {
                updateDistanceView(item, helper, tvKmStr, tvTime, true)

            } else {
                updateDistanceView(item, helper, tvKmStr, tvTime, false)
            }
        } else if (item.sportType == 4) {
            iconId = DrawableIds.sport_history_hiking_big
            strsport_type =
                ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.sport_type_hiking, "getString(...)")
            updateDistanceView(item, helper, tvKmStr, tvTime, false)
        } else if (item.sportType == 5) {
            iconId = DrawableIds.sport_history_running_big
            strsport_type =
                ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.sport_type_cross_run, "getString(...)")
            updateDistanceView(item, helper, tvKmStr, tvTime, false)
        } else if (item.sportType == 6) {
            iconId = DrawableIds.sport_history_cycling_big
            strsport_type =
                ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.sport_type_cycing, "getString(...)")
            // Cycling with no GPS track shows calories, while cycling with a track shows distance.
            if (gpsModelList.isEmpty()) {
                updateDistanceView(item, helper, tvKmStr, tvTime, true)
            } else {
                updateDistanceView(item, helper, tvKmStr, tvTime, false)
            }

        } else if (item.sportType == 7) {
            iconId = DrawableIds.sport_history_swimming_big
            strsport_type =
                ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.sport_type_swim, "getString(...)")
            // From here on, every listed type except -23 uses calorie mode. Types 24 and 31 reuse
            // the icons of 18 and 12, and 31 also reuses the skipping label.
            updateDistanceView(item, helper, tvKmStr, tvTime, true)


        } else if (item.sportType == 8) {
            iconId = DrawableIds.sport_history_badminton
            strsport_type =
                ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.sport_type_badminton, "getString(...)")
            updateDistanceView(item, helper, tvKmStr, tvTime, true)
        } else if (item.sportType == 9) {
            iconId = DrawableIds.sport_history_baseball
            strsport_type =
                ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.sport_type_baseball, "getString(...)")
            updateDistanceView(item, helper, tvKmStr, tvTime, true)
        } else if (item.sportType == 10) {
            iconId = DrawableIds.sport_history_basketball
            strsport_type =
                ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.sport_type_basketball, "getString(...)")
            updateDistanceView(item, helper, tvKmStr, tvTime, true)
        } else if (item.sportType == 11) {
            iconId = DrawableIds.sport_history_football
            strsport_type =
                ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.sport_type_football, "getString(...)")
            updateDistanceView(item, helper, tvKmStr, tvTime, true)
        } else if (item.sportType == 12) {
            iconId = DrawableIds.sport_history_skipping
            strsport_type =
                ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.sport_type_skipping, "getString(...)")
            updateDistanceView(item, helper, tvKmStr, tvTime, true)
        } else if (item.sportType == 13) {
            iconId = DrawableIds.sport_history_tabletennis
            strsport_type =
                ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.sport_type_tabletennis, "getString(...)")
            updateDistanceView(item, helper, tvKmStr, tvTime, true)
        } else if (item.sportType == 14) {
            iconId = DrawableIds.sport_history_volleyball
            strsport_type =
                ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.sport_type_volleyball, "getString(...)")
            updateDistanceView(item, helper, tvKmStr, tvTime, true)
        } else if (item.sportType == 15) {
            iconId = DrawableIds.sport_history_yoga
            strsport_type =
                ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.sport_type_yoga, "getString(...)")
            updateDistanceView(item, helper, tvKmStr, tvTime, true)
        } else if (item.sportType == 16) {
            iconId = DrawableIds.sport_history_tennis
            strsport_type =
                ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.sport_type_tennis, "getString(...)")
            updateDistanceView(item, helper, tvKmStr, tvTime, true)
        } else if (item.sportType == 17) {
            iconId = DrawableIds.sport_history_rower
            strsport_type =
                ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.sport_type_rower, "getString(...)")
            updateDistanceView(item, helper, tvKmStr, tvTime, true)
        } else if (item.sportType == 18) {
            iconId = DrawableIds.sport_history_elliptical
            strsport_type =
                ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.sport_type_elliptical, "getString(...)")
            updateDistanceView(item, helper, tvKmStr, tvTime, true)
        } else if (item.sportType == 19) {
            iconId = DrawableIds.sport_history_stair_climber
            strsport_type =
                ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.sport_type_stairClimber, "getString(...)")
            updateDistanceView(item, helper, tvKmStr, tvTime, true)
        } else if (item.sportType == 20) {
            iconId = DrawableIds.sport_history_workout
            strsport_type =
                ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.sport_type_workout, "getString(...)")
            updateDistanceView(item, helper, tvKmStr, tvTime, true)
        } else if (item.sportType == 21) {
            iconId = DrawableIds.sport_history_golf
            strsport_type =
                ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.sport_type_golf, "getString(...)")
            updateDistanceView(item, helper, tvKmStr, tvTime, true)
        } else if (item.sportType == 22) {
            iconId = DrawableIds.sport_history_gym
            strsport_type =
                ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.sport_type_gym, "getString(...)")
            updateDistanceView(item, helper, tvKmStr, tvTime, true)
        } else if (item.sportType==27){
            iconId = DrawableIds.sport_history_spinning
            strsport_type =
                ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.sport_type_spinning, "getString(...)")
            updateDistanceView(item, helper, tvKmStr, tvTime, true)
        }
        else if (item.sportType==28){
            iconId = DrawableIds.sport_history_pilates
            strsport_type =
                ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.sport_type_pilates, "getString(...)")
            updateDistanceView(item, helper, tvKmStr, tvTime, true)

        }
        else if (item.sportType==29){
            iconId = DrawableIds.sport_history_aerobic_exercises
            strsport_type =
                ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.sport_type_aerobic_exercises, "getString(...)")
            updateDistanceView(item, helper, tvKmStr, tvTime, true)

        }
        else if (item.sportType==30){
            iconId = DrawableIds.sport_history_boxing
            strsport_type =
                ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.sport_type_boxing, "getString(...)")
            updateDistanceView(item, helper, tvKmStr, tvTime, true)
        }
        else if (item.sportType==31){
            iconId = DrawableIds.sport_history_skipping
            strsport_type =
                ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.sport_type_skipping, "getString(...)")
            updateDistanceView(item, helper, tvKmStr, tvTime, true)
        }
        else if (item.sportType == 23) {
            iconId = DrawableIds.sport_history_cricket
            strsport_type = ComponentUtils.getStringResource(
                OSportApplication.contextHolder, StringRes.sport_type_cricket, "getString(...)")
            updateDistanceView(item, helper, tvKmStr, tvTime, true)
        }
        else if (item.sportType == 24) {
            iconId = DrawableIds.sport_history_elliptical
            strsport_type = ComponentUtils.getStringResource(
                OSportApplication.contextHolder, StringRes.sport_type_exercisebike, "getString(...)"
            )
            updateDistanceView(item, helper, tvKmStr, tvTime, true)
        }
        else if (item.sportType == 25) {
            iconId = DrawableIds.sport_history_lazycar
            strsport_type = ComponentUtils.getStringResource(
                OSportApplication.contextHolder, StringRes.sport_type_lazycar, "getString(...)")
            updateDistanceView(item, helper, tvKmStr, tvTime, true)
        }
        else if (item.sportType == 26) {
            iconId = DrawableIds.sport_history_rugby
            strsport_type = ComponentUtils.getStringResource(
                OSportApplication.contextHolder, StringRes.sport_type_rugby, "getString(...)")
            updateDistanceView(item, helper, tvKmStr, tvTime, true)
        }

        else if(item.sportType== -23){
            updateDistanceView(item, helper, tvKmStr, tvTime, false)
            iconId=0

        }else {
            iconId = 0
            LogHelper.log(item.sportType, "未知运动  ")
            // Unknown types show calories only when there is no GPS track, no distance and
            // positive calories. Everything else goes through distance mode.
            if (gpsModelList.isEmpty() && item.distance <= 0.0f) {
                if (item.calories > 0) {
                    updateDistanceView(item, helper, tvKmStr, tvTime, true)
                } else {
                    updateDistanceView(item, helper, tvKmStr, tvTime, false)
                }
            } else {
                updateDistanceView(item, helper, tvKmStr, tvTime, false)
            }
        }
        // This override runs after every branch above. Example: a walk (type 1) with distance 0
        // and calories 120 first shows "0.00" km, then is rewritten here to calories with the
        // calorie unit.
        if (item.distance <= 0.0f) {
            if (item.calories > 0) {
                if (helper != null)
                    DeviceInfoProvider.displayCaloriesValue(item, "0.00", helper, ViewIds.tv_sport_distance)
                tvKmStr?.text = ComponentUtils.getStringResource(OSportApplication.contextHolder, StringRes.caloriesunit, "getString(...)")
            } else {
                // With zero distance and zero calories, the main slot shows the duration in
                // minutes and the time view is hidden, whatever the branch chose before.
                tvTime?.visibility = View.GONE
                helper?.setText(ViewIds.tv_sport_distance, DateUtils.formatDuration(item.duration!!.toInt()))
                tvKmStr?.text =
                    ComponentUtils.getStringResource(OSportApplication.contextHolder,
                        StringRes.minuteshort,
                        "getString(...)"
                    )
            }

        }

        // Both the icon and the mode label are set only inside this block. A layout without
        // iv_sport_icon leaves tv_sport_model untouched.
        if (icoSportIcon != null) {
            // The local drawable is set first, so the row shows something before Glide delivers
            // the remote image.
            icoSportIcon.setImageResource(iconId)

            // The abstract image URL and the type name are looked up with the string form of this
            // mapped index, not with the raw sportType.
            val sport_type_index = CommonUtils.mapSportType(
                item.sportType
            )

            val mPushImage: SportPushImageData? = SportResourceLoader.imageData
            if (mPushImage != null) {
                // A missing key yields
                // a null URL for Glide.
                var url_img = mPushImage.abstractImages
                    .get(sport_type_index.toString())

                // Glide keeps the image in memory but writes nothing to disk. iconId serves as
                // both placeholder and error image, so a failed load leaves the local drawable in
                // place.
                Glide.with(AppContextHolder.getAppContext())
                    .load(url_img)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(iconId)
                    .error(iconId)
                    .into(icoSportIcon)
            }
            sportTypeNames = SportResourceLoader.sportMap
            // A name from the loaded sport map wins over the locally chosen label. Without a
            // matching key, the label chosen by sportType is used, which is empty for -23 and
            // unknown types.
            if (sportTypeNames != null && sportTypeNames!!.containsKey(sport_type_index.toString())) {
                ComponentUtils.logWithPrefix(sportTypeNames!![sport_type_index.toString()], "运动类型名：")
                val textToShow = sportTypeNames!![sport_type_index.toString()]
                tvMode?.text = textToShow
            } else {
                tvMode?.text = strsport_type
            }
        }



    }

}
