/*
 * Draws a route feature on the search screen's map: its [longitude, latitude] coordinates become
 * LatLng points, drawn as a green polyline with start and end markers. The total distance is then
 * written to tvDistance. It replaces the activity's route state (routePoints, pathPoints and the
 * per-point lists) with fresh lists, so later readers see only this route.
 */
package com.dradanor.orunningplus.function.trajectory

import android.graphics.Color
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.bean.Feature
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import maps.RoutePlanningHolder
import res.StringRes

suspend fun AutomaticPlanningSearchFirstActivity.drawFeatureRoute(data: Feature) {
    //绘制线路地图操作
    val polylineOptions = PolylineOptions()
    data?.let { json ->
        //初始化路线经纬度集合
        val mLatLngDataList: MutableList<LatLng> = ArrayList()
        //获取经纬度集合
        val featuresBeanList = json.getGeometry().getCoordinates()
        // Each coordinate entry is read as index 0 longitude and index 1 latitude, then swapped
        // into LatLng's (lat, lng) order.
        for (latLngData in featuresBeanList) {
            val lng = latLngData[0]
            val lat = latLngData[1]
            // Coordinates are stored as [longitude, latitude]; points that need it are converted
            val latLng: LatLng? = if (latLngData.size < 2) {
                null
            } else if (GeoLogUtils.isRawCoordinate(lat, lng)) {
                LatLng(lat, lng)
            } else {
                val point = GeoLogUtils.convertCoordinate(lat, lng)
                LatLng(point.latitude, point.longitude)
            }
            mLatLngDataList.add(latLng!!)
        }
        //为PolylineOptions添加每个更新后的经纬度数据集合
        polylineOptions.addAll(mLatLngDataList)
        //设置路线为绿色
        polylineOptions.color(Color.parseColor("#00C996"))
        //设置路线宽度
        polylineOptions.width(10f)
        // Clearing the map removes the earlier polyline and markers before this route is drawn.
        googleMap?.clear()
        pathPoints = ArrayList()
        routePoints = ArrayList()
        ArrayList<LatLng>()
        pointDataList = ArrayList()
        pointPaths = ArrayList()
        pointOpenFlags = ArrayList()
        // routePoints keeps every point in order, duplicates included, while pathPoints keeps only
        // the first occurrence of each; for A, B, A, C pathPoints is A, B, C.
        routePoints!!.addAll(mLatLngDataList)
        for (point in mLatLngDataList) {
            if (!pathPoints.contains(point)) {
                pathPoints.add(point)
            }
        }
        // The maximum is the last index of pathPoints, e.g. 4 distinct points give 3; an empty
        // route gives -1.
        mBind.E.setMax(pathPoints.size - 1)
        //添加
        googleMap?.addPolyline(polylineOptions)
        // Markers are placed only for more than two points, so a two-point route gets a line
        // without start or end markers.
        if (mLatLngDataList.size > 2) {
            startMarker = googleMap!!.addMarker(
                MarkerOptions().position(mLatLngDataList.get(0)).draggable(false)
                    .icon(RoutePlanningHolder.fromResource(DrawableIds.icon_starting))
            )
            endMarker = googleMap!!.addMarker(
                MarkerOptions().position(mLatLngDataList.get(mLatLngDataList.size - 1)).draggable(false)
                    .icon(RoutePlanningHolder.fromResource(DrawableIds.icon_end))
            )
        }
        //        设置距离
        var distanceUnit = ""
        // CURR_UNIT 0, also the default, picks the kilometre unit label; any other value picks the
        // imperial one, and the same test below picks the matching number.
        if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0) {
            distanceUnit = OSportApplication.contextHolder.getString(StringRes.kmdistanceunit)
        } else {
            distanceUnit = OSportApplication.contextHolder.getString(StringRes.imdistanceunit)
        }
        // The total from calculateTotalDistance is divided by 1000 before display, e.g. 2500 gives
        // 2.50 with the kilometre unit, or 2.5 × 0.6213712 ≈ 1.55 with the imperial unit, both
        // formatted to two decimals.
        val distance = calculateTotalDistance().toFloat() / 1000
        ChildTaskUtils.setConcatText(
            if (SharedPrefsUtils.getInt(
                    "CURR_UNIT", 0
                ) == 0
            ) CommonUtils.formatNumber(
                distance, "0.00"
            ) else CommonUtils.formatNumber(
                distance * 0.6213712f, "0.00"
            ), distanceUnit, mBind.tvDistance
        )

    }
}
