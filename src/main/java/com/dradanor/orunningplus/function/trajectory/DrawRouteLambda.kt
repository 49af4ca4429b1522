/*
 * Draws a route from a feature's coordinates on the activity's Huawei map as a suspend lambda that
 * takes a CoroutineScope. Each coordinate is converted with MapUtil.toLatLng. The map and all of
 * the activity's point lists are then reset before the new polyline is added, so earlier routes
 * and added points are discarded. The slider E gets its range from the distinct points, and the
 * total distance from activity.calculateTotalDistance() is divided by 1000 and shown in km or
 * miles, depending on the CURR_UNIT preference.
 */
package com.dradanor.orunningplus.function.trajectory

import android.graphics.Color
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.MarkerOptions
import com.huawei.hms.maps.model.PolylineOptions
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.bean.Feature
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import kotlinx.coroutines.CoroutineScope
import mapconfig.MapConfig
import maputil.MapUtil
import res.StringRes

class DrawRouteLambda(private val feature: Feature, private val activity: AutomaticPlanningSearchFirstActivityHms) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pointsList = ArrayList<LatLng>()
        for (coordinates in feature.geometry.coordinates) {
            val lon = coordinates[0]
            val lat = coordinates[1]
            MapConfig.getInstance()
            // The non-null assertion means a coordinate that fails conversion throws, which stops
            // the drawing before the map is cleared.
            val latLng = MapUtil.toLatLng(coordinates)!!
            pointsList.add(latLng)
        }
        val polylineOptions = PolylineOptions()
            .addAll(pointsList)
            .color(Color.parseColor("#00C996")) // 可以根据需要设置线的颜色
            .width(5f) // 设置线的宽度
        // If huaweiMap is null, the clear and the polyline are skipped, but the point lists below
        // are still reset.
        activity.huaweiMap?.clear()
        activity.distancePoints = ArrayList()
        activity.pathPoints = ArrayList()
        ArrayList<LatLng>()
        activity.addPointPaths = ArrayList()
        activity.addPointMarkers = ArrayList()
        activity.addPointLatLngs = ArrayList()
        activity.pathPoints!!.addAll(pointsList)
        // keep only distinct points, in route order
        pointsList.forEach {
            // Each check scans the whole list, so the loop is quadratic in point count. A route
            // that revisits a point keeps only that point's first position.
            if (!activity.distancePoints.contains(it)) {
                activity.distancePoints.add(it)
            }
        }
        // The maximum is the last index of the distinct points. For example, 10 distinct points
        // give a range of 0 to 9, and an empty route gives -1.
        activity.mBind.E.max = activity.distancePoints.size - 1
        activity.huaweiMap?.addPolyline(polylineOptions)
        // Start and end markers are added only for more than two points, so a two-point route is
        // drawn as a line without markers.
        if (pointsList.size > 2) {
            activity.locateMarker = ChildTaskUtils.addIconMarker(
                DrawableIds.icon_starting,
                MarkerOptions().position(pointsList[0]).draggable(false),
                activity.huaweiMap!!
            )
            activity.endMarker = ChildTaskUtils.addIconMarker(
                DrawableIds.icon_end,
                MarkerOptions().position(pointsList[pointsList.size - 1]).draggable(false),
                activity.huaweiMap!!
            )
        }
        // A CURR_UNIT of 0, which is also the default when the preference is unset, selects
        // kilometres, and any other value selects miles.
        val distanceUnit = if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0) {
            OSportApplication.contextHolder.getString(StringRes.kmdistanceunit)
        } else {
            OSportApplication.contextHolder.getString(StringRes.imdistanceunit)
        }
        val distance = if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0) {
            CommonUtils.formatNumber((activity.calculateTotalDistance().toFloat() / 1000), "0.00")
        } else {
            // The factor 0.6213712 converts kilometres to miles. For example, 5000 becomes 5.0 km,
            // which gives 3.106856 and is formatted as "3.11".
            CommonUtils.formatNumber((activity.calculateTotalDistance().toFloat() / 1000) * 0.6213712f, "0.00")
        }
        ChildTaskUtils.setConcatText(distance, distanceUnit, activity.mBind.tvDistance)
    }
}
