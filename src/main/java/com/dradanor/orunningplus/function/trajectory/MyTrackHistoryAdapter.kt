/*
 * Binds each saved track to a swipe-to-delete row. Each row shows the track's name, its distance
 * in km or miles (picked by the "CURR_UNIT" preference), a device icon, site name, date, sport
 * label, and a TrajectoryView drawn from the track's stored locations. The row's LeftDeleteView
 * gets a TrackHistorySwipeCallback as its status listener. Touches and clicks on the content area
 * and the delete button go to MultiTouchListener and HistoryItemClickListener, which receive this
 * adapter and the holder. Theme colours come from one DataColorModel that is read when the adapter
 * is created and shared by every row.
 */
package com.dradanor.orunningplus.function.trajectory

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.db.model.DataColorModel
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean
import com.dradanor.orunningplus.function.connect.MultiTouchListener
import com.dradanor.orunningplus.function.weather.LeftDeleteView
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.dradanor.orunningplus.view.traView.TrajectoryView
import app.device.TelephonyUtils
import res.StringRes
import app.map.track.GpsConverter

class MyTrackHistoryAdapter(layoutResId: Int, datas: MutableList<GpsAutomaticPlanningBean>?) :
    BaseQuickAdapter<GpsAutomaticPlanningBean, BaseViewHolder>(layoutResId, datas) {
    var slideEnabled : Boolean = false

    var leftDeleteView: LeftDeleteView? = null
    /** Told about a row whose track was deleted (HistoryItemClickListener), with its bean. */
    var statusChangeListener : ((GpsAutomaticPlanningBean?) -> Unit)? = null

   /**
    * Read once at construction; when it or its globalTextColor is null, the layout's own text
    * colours stay in place.
    */
   val themeColor: DataColorModel? = GeoLogUtils.dispatcherType4.getColorModel()

    /**
     * Every view is re-set on each bind, so a recycled row shows the new item. The one exception
     * is the sport label: it is left as it was for an unknown type. The delete button and the
     * content area both get a HistoryItemClickListener, built through two constructors that differ
     * by argument order: (holder, adapter, item) and (holder, item, adapter).
     */
    override fun convert(holder: BaseViewHolder, item: GpsAutomaticPlanningBean) {
        val tv_my_track_name = holder.getView(ViewIds.tv_my_track_name) as ThemeTextView
        val tv_sport_model_my_track = holder.getView(ViewIds.tv_sport_model_my_track) as ThemeTextView
        val iv_sport_device_my_track = holder.getView(ViewIds.iv_sport_device_my_track) as ImageView
        val tv_sport_distance_my_track = holder.getView(ViewIds.tv_sport_distance_my_track) as ThemeTextView
        val tv_str_km_my_track = holder.getView(ViewIds.tv_str_km_my_track) as ThemeTextView
        val tv_sport_time_my_track = holder.getView(ViewIds.tv_sport_time_my_track) as ThemeTextView
        val tv_sport_date_my_track = holder.getView(ViewIds.tv_sport_date_my_track) as ThemeTextView
        // The only nullable lookup: if the layout has no track view, the drawing step below is
        // skipped.
        val tv_location_my_track = holder.getView(ViewIds.tv_location_my_track) as TrajectoryView?

        val locationColor = themeColor?.globalTextColor
        // The global text colour is only the switch here. All six text views actually receive the
        // gray text colour, parsed through parseColorOrDefault.
        if(locationColor !=null){
            holder.setTextColor(ViewIds.tv_my_track_name, CommonUtils.parseColorOrDefault(themeColor?.getGrayTextColor()))
            holder.setTextColor(ViewIds.tv_sport_model_my_track, CommonUtils.parseColorOrDefault(themeColor?.getGrayTextColor()))
            holder.setTextColor(ViewIds.tv_sport_distance_my_track, CommonUtils.parseColorOrDefault(themeColor?.getGrayTextColor()))
            holder.setTextColor(ViewIds.tv_str_km_my_track, CommonUtils.parseColorOrDefault(themeColor?.getGrayTextColor()))
            holder.setTextColor(ViewIds.tv_sport_time_my_track, CommonUtils.parseColorOrDefault(themeColor?.getGrayTextColor()))
            holder.setTextColor(ViewIds.tv_sport_date_my_track, CommonUtils.parseColorOrDefault(themeColor?.getGrayTextColor()))
        }

            // The row's root view must be a LeftDeleteView, or this cast throws
            // ClassCastException.
            val leftDeleteView = holder.itemView as LeftDeleteView

            leftDeleteView.setSlide(true)

        tv_my_track_name.text = item.name
        // Entry 0 is the metric unit and entry 1 the imperial one. CURR_UNIT must be 0 or 1,
        // because it indexes this array when the unit label is set.
        val str_km = arrayOf(ShareUtils.getAppString(StringRes.kmdistanceunit), ShareUtils.getAppString(StringRes.imdistanceunit))
        var distance = item.distance.toFloat()
        val unit = SharedPrefsUtils.getInt("CURR_UNIT", 0)
        // The distance is treated as metres. For 5000, unit 0 shows 5.00 and unit 1 shows 5000 ×
        // 0.6213712 / 1000 = 3.11.
        distance = if (unit == 1) distance * 0.6213712f else item.distance.toFloat()
        tv_sport_distance_my_track.text = CommonUtils.formatNumber(distance / 1000, "0.00") + ""
        // The device icon is shown only for tracks with isSwatch; the view is GONE otherwise, so
        // it takes no space.
        if (item.isSwatch){
            iv_sport_device_my_track.visibility = View.VISIBLE
        }else{
            iv_sport_device_my_track.visibility = View.GONE
        }
        tv_str_km_my_track.text = str_km[unit]
        tv_sport_time_my_track.text = item.siteName
        // The date is shown with seconds, for example 2-digit month and day and a 24-hour clock.
        tv_sport_date_my_track.text = DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", item.date)
        // type类型 0 标识跑步地图，1标识骑行地图,2步行,3驾驶
        when (item.type) {
            0 -> tv_sport_model_my_track.text = ShareUtils.getAppString(StringRes.sport_type_run)
            1 -> tv_sport_model_my_track.text = ShareUtils.getAppString(StringRes.sport_type_cycing)
            2 -> tv_sport_model_my_track.text = ShareUtils.getAppString(StringRes.sport_type_walk)
            3-> tv_sport_model_my_track.text = ShareUtils.getAppString(StringRes.sport_type_drive)
        }
        if (item.isOpen)
            (holder.itemView as LeftDeleteView).setSlide(true)
        else
            (holder.itemView as LeftDeleteView).setSlide(true)

        (holder.itemView as LeftDeleteView).mStatusChangeLister = TrackHistorySwipeCallback(this, holder, 0)

        // If the track has no location data, the TrajectoryView is not updated at all. If the
        // shared converter is null or not a GpsConverter, the view receives a null list.
        val locationStrs = item.latLngDataBean
        if (locationStrs != null) {
            val latLngList = (TelephonyUtils.getSharedInstance().converter as GpsConverter?)?.toLocationList(locationStrs)
            tv_location_my_track?.setLocationList(latLngList)
        }

        (holder.itemView as LeftDeleteView).mStatusChangeLister = TrackHistorySwipeCallback(this, holder, 1)
        (holder.getView(ViewIds.ll_track_automatic) as LinearLayout).setOnTouchListener(MultiTouchListener(this, 1))

        (holder.getView(ViewIds.cv_delete) as RelativeLayout).setOnClickListener(HistoryItemClickListener(holder, this, item))
        (holder.getView(ViewIds.ll_track_automatic) as LinearLayout).setOnClickListener(HistoryItemClickListener(holder, item, this))
    }
}
