/*
 * Handles every click on the manual trajectory-planning screen with one listener, where the
 * actionId fixed at construction picks a branch in a single when block. Each branch reads and
 * changes the host activity's state directly: pointList, the parallel polylineFlags and
 * showLineList lists, markerList, undoStack, polylines and trailPoints. Adding a point (action 1)
 * appends to these lists together. Removing one (action 13) pops them together and stores the
 * point in trailPoints. The final else branch pops trailPoints to put it back, so the lists must
 * stay in step. Other branches toggle panels, switch the map type, open the map-type popup, or
 * pass the planned route to the next screen.
 */
package com.dradanor.orunningplus.function.trajectory

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.MarkerOptions
import com.huawei.hms.maps.model.Polyline
import com.huawei.hms.maps.model.PolylineOptions
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean
import com.dradanor.orunningplus.databinding.ActivityTrajectoryManualPlanningBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.LogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import app.callbacks.EventBus
import event.EventMessage
import app.lambdas.DelegateFunction0
import app.debug.BleLogHelper
import app.map.track.TrackMapPresenter
import planning.PlanningBeanHolder
import app.welcome.WindowAlphaResetListener
import res.StringRes
import io.realm.RealmList
import timer.TimeoutTimer

/**
 * Holds no state beyond the activity and actionId. Action 11 creates instances with actionId 4 and
 * 5 for the popup icons. Any actionId not listed in the when block, such as 14, reaches the else
 * branch that restores the last removed point.
 */
class TrajectoryPlanningClickListenerHms(val activity: TrajectoryManualPlanningActivityHms, val actionId:Int): View.OnClickListener {
    /**
     * The clicked view v is never read, so the result depends only on actionId and the activity's
     * current state.
     */
    override fun onClick(v: View?) {
        when(actionId){
            0 ->{
                // Action 0 only closes the planning screen.
                activity.finish()
            }
            1 ->{
                // Action 9 sets isFirstLocation to true and action 10 sets it to false. When it is
                // true, a tap drops a marker point at the map centre; otherwise the else branch
                // extends pathPoints instead.
                if (activity.isFirstLocation){
                    // When unitMode is 2, the tap shows a loading toast and returns before any
                    // list, marker or lastPoint is touched.
                    if (activity.unitMode == 2) {
                        Toast.makeText(
                            activity,
                            OSportApplication.contextHolder.appContext.resources.getString(StringRes.srl_header_loading),
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    // The candidate point is the centre of the visible map, not a tapped
                    // coordinate.
                    val centerLatLng = activity.getCenterLatLng()
                    // recentMarkers is the same stack object as undoStack, so pushes here show up
                    // when action 13 pops it.
                    val recentMarkers = activity.undoStack
                    // A point is appended when latitude or longitude differs from lastPoint, so
                    // only a tap whose centre equals the previous point adds nothing.
                    if (activity.lastPoint != null) {
                        // If the centre equals lastPoint, this whole append and redraw block is
                        // skipped. The timer and loading dialog below still start.
                        if (activity.lastPoint!!.latitude != activity.getCenterLatLng().latitude || activity.lastPoint!!.longitude != activity.getCenterLatLng().longitude) {
                                // Each of pointList, undoStack, polylineFlags and showLineList
                                // gains one entry per added point. This keeps index i of the flag
                                // lists tied to point i, and action 13 trims all of them from the
                                // end.
                                activity.pointList!!.add(centerLatLng)
                                recentMarkers.push(centerLatLng)
                                activity.polylineFlags.add(true)
                                activity.showLineList.add(false)
                                // A marker is created only when the map exists, and it goes into
                                // markerList so action 13 can remove the marker of the last point.
                                val marker = if (activity.map != null) ChildTaskUtils.addIconMarker(
                                    DrawableIds.icon_starting,
                                    MarkerOptions().position(centerLatLng),
                                    activity.map!!
                                ) else null
                                activity.markerList!!.add(marker!!)
                                // The previous linePolyline is removed from the map before any new
                                // segment is drawn.
                                activity.linePolyline?.remove()
                                // A route segment needs at least two points. The size check alone
                                // already covers the empty case.
                                if ((activity.pointList != null) && (!activity.pointList!!.isEmpty()) && (activity.pointList!!.size >= 2)) {
                                    val lastPoint = activity.pointList!![activity.pointList!!.size - 1]
                                    // Reads the flag at the new point's index. It is the true just
                                    // appended only while polylineFlags and pointList have the
                                    // same length.
                                    val showPolyline = activity.polylineFlags[activity.pointList!!.size - 1] //是否添加显示折线

                                    LogUtils.logTag("TAG", "showPolylineshowPolyline=:$showPolyline")
                                    if (showPolyline) {
                                        // A one-point, 5px polyline is added and kept in
                                        // polylineList.
                                        val polylineOptions: PolylineOptions =
                                            PolylineOptions().add(lastPoint).width(5f)
                                        val polyline: Polyline? = activity.map?.addPolyline(polylineOptions)
                                        activity.polylineList.add(polyline)

                                    }

                                    // The segment runs from the previous point to the new one.
                                    // finalLastPoint is the same entry as lastPoint above.
                                    val secondLastPoint = activity.pointList!![activity.pointList!!.size - 2]
                                    val finalLastPoint = activity.pointList!![activity.pointList!!.size - 1]
                                    if (showPolyline) {
                                        BleLogHelper.logValue(activity.pointList!!.size, "updatePointProjectshowPolyline:")
                                        if (activity.pointList!!.size >=2) {
                                            LogUtils.logTag("TAG", "updatePointProjectshowPolyline==:" + secondLastPoint +"---"+ finalLastPoint)
                                            val totalDistance = activity.getTotalDistance()
                                            val computeTrackLength = activity.computeTrackLength()
                                            LogUtils.logTag("TAG", "updatePointProjectshowPolylintotalDistancee==:" + totalDistance + "---" + computeTrackLength)
                                            // A route is requested only while getTotalDistance
                                            // minus computeTrackLength is below 50000.0. For
                                            // example, totals of 12000 and 3000 give 9000, so a
                                            // route is requested; 80000 and 20000 give 60000,
                                            // which takes the else branch.
                                            if ((activity.getTotalDistance() - activity.computeTrackLength()) < 50000.0) {
                                                // Both ends are converted with toGoogleLatLng before
                                                // the request. The result goes to
                                                // TrajectoryResultHandler with code 2, and a
                                                // DelegateFunction0 bound to the activity with 12 is
                                                // passed as the second callback.
                                                MapServiceHelper().requestRoute(
                                                    0,
                                                    TrackMapPresenter.toGoogleLatLng(
                                                        secondLastPoint
                                                    )!!,
                                                    TrackMapPresenter.toGoogleLatLng(
                                                        finalLastPoint
                                                    )!!,
                                                    TrajectoryResultHandler(activity, 2),
                                                    DelegateFunction0(
                                                        activity,
                                                        12
                                                    ) as () -> Unit
                                                )
                                            } else {
                                                // When the distance check fails, any loading dialog
                                                // is closed and p is called on authHelper.
                                                // addPointAtCenter then runs instead of a routed
                                                // segment.
                                                if (activity.utilHelper.isShowing()) {
                                                    activity.utilHelper.dismiss()
                                                }
                                                if (activity.authHelper != null) {
                                                    activity.authHelper?.p()
                                                }
                                                activity.addPointAtCenter()
                                            }
                                        }
                                        if (activity.pointList!!.isEmpty()) {
                                            activity.map?.clear()
                                        }

                                    }


                                }
                                // The distance label is binding field j. It is refreshed after
                                // every accepted point, whether or not a route was requested.
                                val siv: android.widget.TextView =
                                    (activity.mBind as ActivityTrajectoryManualPlanningBinding).j
                                // Kilometres times 0.6213712 gives miles. For example, a
                                // getTotalDistance of 5000 shows 5.00 when CURR_UNIT is 0 and
                                // about 3.11 otherwise.
                                val DISTANCE_TRANSFER_MI = 0.6213712f
                                // CURR_UNIT 为 0 时显示公里，否则换算为英里
                                val distance =
                                    if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0) {
                                        (activity.getTotalDistance().toFloat() / 1000)
                                    } else {
                                        (activity.getTotalDistance().toFloat() / 1000) * DISTANCE_TRANSFER_MI
                                    }
                                // The value is formatted to two decimals and joined with unitLabel
                                // into the label.
                                val str = CommonUtils.formatNumber(distance, "0.00")
                                ChildTaskUtils.setConcatText(
                                    str,
                                    activity.unitLabel,
                                    siv
                                )
                        }

                        // Runs on every tap that has a previous point, including a duplicate
                        // centre. It replaces any earlier authHelper with a new TimeoutTimer and
                        // passes 10000L and a ManualPlanningLocationCallbackHms for this activity
                        // to o. It then shows the same loading text used in the early return.
                        activity.authHelper = TimeoutTimer(8, false)
                        activity.authHelper!!.o(10000L, ManualPlanningLocationCallbackHms(activity))
                        val text =
                            OSportApplication.contextHolder.appContext.resources.getString(StringRes.srl_header_loading)
                        activity.utilHelper.show(activity, text)
                    } else {
                        // The first tap has no lastPoint, so there is nothing to route from. The
                        // point is appended the same way, the lines are redrawn with
                        // redrawPolylines(false), and a DispatchRunnable carrying the point is
                        // posted to the main looper 1500 ms later.
                        activity.pointList!!.add(centerLatLng)
                        recentMarkers.push(centerLatLng)
                        activity.polylineFlags.add(true)
                        activity.showLineList.add(false)
                        val marker = activity.map?.let {
                            ChildTaskUtils.addIconMarker(
                                DrawableIds.icon_starting,
                                MarkerOptions().position(centerLatLng),
                                it
                            )
                        }
                        activity.markerList!!.add(marker!!)
                        activity.redrawPolylines(false)
                        Handler(Looper.getMainLooper()).postDelayed(
                            DispatchRunnable(5, centerLatLng, activity),
                            1500L
                        )
                    }
                    // lastPoint is updated after both branches, so the next tap is compared with
                    // this centre.
                    activity.lastPoint = centerLatLng


                }else{
                    // pathPoints is replaced by a fresh list on every tap in this mode, before
                    // addPointAtCenter runs. The polyline is built from whatever pathPoints holds
                    // afterwards, drawn 5px wide in a fixed green, and added to polylines, the
                    // list that actions 13 and else shrink and extend.
                    activity.pathPoints = ArrayList()
                    activity.addPointAtCenter()

                    val polylineOptions: PolylineOptions = PolylineOptions().addAll(activity.pathPoints!!)
                        .width(5f).color(Color.parseColor("#00C996"))
                    val polyline: Polyline? = activity.map?.addPolyline(polylineOptions)
                    activity.polylines.add(polyline)
                }
            }
            // Action 2 shows panel d, hides panel c and replaces the cursor marker.
            2 ->{
                (activity.mBind as ActivityTrajectoryManualPlanningBinding).d.visibility = View.VISIBLE
                (activity.mBind as ActivityTrajectoryManualPlanningBinding).c.visibility = View.INVISIBLE
                // The old cursor marker is removed first so that at most one is on the map. When
                // markerPositions has one entry or fewer, no new one is added and the cursor stays
                // gone.
                activity.cursorMarker?.remove()
                // 在第一个标记点处重新绘制中间点标记
                if (activity.markerPositions != null && activity.markerPositions!!.size > 1) {
                    val addIconMarker = activity.map?.let {
                        ChildTaskUtils.addIconMarker(
                            DrawableIds.icon_zhongjiandian,
                            MarkerOptions().position(activity.markerPositions!![0]), it
                        )
                    }
                    // The midpoint icon is placed at markerPositions[0] and stored as
                    // cursorMarker, so actions 2 and 6 can remove it later.
                    activity.cursorMarker = addIconMarker
                }
            }
            // Action 3 shows panel c and hides panel k. Action 6 does the same, also hides d and
            // drops the cursor marker.
            3 ->{
                (activity.mBind as ActivityTrajectoryManualPlanningBinding).c.visibility = View.VISIBLE
                (activity.mBind as ActivityTrajectoryManualPlanningBinding).k.visibility = View.GONE
            }
            // Actions 4 and 5 come from the popup built in action 11. Each sets map type 1 or 2
            // and then dismisses the popup, which fires the dismiss listener set there.
            4-> {
                activity.map?.setMapType(1)
                activity.infoWindow.dismiss()
            }
            5 -> {
                activity.map?.setMapType(2)
                activity.infoWindow.dismiss()
            }
            6->{
                (activity.mBind as ActivityTrajectoryManualPlanningBinding).c.visibility = View.VISIBLE
                (activity.mBind as ActivityTrajectoryManualPlanningBinding).k.visibility = View.GONE
                (activity.mBind as ActivityTrajectoryManualPlanningBinding).d.visibility = View.GONE

                activity.cursorMarker?.remove()
            }
            7->{
                // Action 7 needs both pendingPoint and markerPositions; otherwise it shows the
                // no-route toast. The track length to pendingPoint is multiplied by 1000 and
                // truncated by toInt, so 1.2345 becomes 1234.5 and is sent as 1234.
                if (activity.pendingPoint != null && activity.markerPositions != null) {
                    val distance = TrackMapPresenter.trackLengthTo(activity.markerPositions!!, activity.pendingPoint!!) * 1000
                    LogUtils.log("输出markerPositions=" + distance + " markerPositions" + activity.markerPositions + " \n " + activity.pendingPoint)
                    // The pending point and its distance go to AutomaticPlanningAddPointActivity
                    // as intent extras.
                    val intent = Intent(activity, AutomaticPlanningAddPointActivity::class.java)
                    intent.putExtra("mLabelPointHms", activity.pendingPoint)
                    intent.putExtra("distanceToStart", distance.toInt())
                    activity.startActivity(intent)
                } else {
                    Toast.makeText(
                        OSportApplication.contextHolder.appContext,
                        OSportApplication.contextHolder.appContext.resources.getString(StringRes.rp_no_route_tip),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Action 8 moves the camera straight to initialLatLng at zoom 15, with no animation.
            8 ->{
                // 回到初始位置
                activity.map?.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.initialLatLng, 15f))
            }
            // Actions 9 and 10 switch the mode that action 1 reads. Each swaps the backgrounds of
            // g and h between the icon_quxian/icon_zhixian drawables with and without the _p and
            // _n suffixes.
            9 ->{
                activity.isFirstLocation = true
                (activity.mBind as ActivityTrajectoryManualPlanningBinding).g.background = ContextCompat.getDrawable(OSportApplication.contextHolder.appContext,
                    DrawableIds.icon_quxian_p)!!
                (activity.mBind as ActivityTrajectoryManualPlanningBinding).h.background = ContextCompat.getDrawable(OSportApplication.contextHolder.appContext,
                    DrawableIds.icon_zhixian_n)!!
            }
            10->{
                activity.isFirstLocation = false
                (activity.mBind as ActivityTrajectoryManualPlanningBinding).g.background = ContextCompat.getDrawable(OSportApplication.contextHolder.appContext,
                    DrawableIds.icon_quxian)!!
                (activity.mBind as ActivityTrajectoryManualPlanningBinding).h.background = ContextCompat.getDrawable(OSportApplication.contextHolder.appContext,
                    DrawableIds.icon_zhixian)!!
            }
            // The popup layout is inflated again on every tap, and leftIcon and rightIcon on the
            // activity are overwritten with the new views.
            11->{ // 地图类型弹窗
                val oRunningView = LayoutInflater.from(activity)
                    .inflate(LayoutIds.pop_trajectory_planning, null)
                activity.leftIcon = oRunningView.findViewById(ViewIds.iv_row_trajectory_planning)
                activity.rightIcon = oRunningView.findViewById(ViewIds.iv_trajectory_planning)
                val sv_sport_map_standard = oRunningView.findViewById<ThemeTextView>(ViewIds.tv_sport_map_standard)
                val sv_sport_satellite_map = oRunningView.findViewById<ThemeTextView>(ViewIds.tv_sport_satellite_map)
                val ll_pop_trajectory_planning_map_bgk: LinearLayout = oRunningView.findViewById(ViewIds.ll_pop_trajectory_planning_map_bgk)
                // Theme colours apply only when globalTextColor is non-null. For the one package
                // name checked, both labels use navTextColor; otherwise they use globalTextColor.
                // An empty or null value falls back to white, and TextUtils.isEmpty covers both
                // cases.
                if (activity.themeColor?.globalTextColor != null) {
                    if (activity.packageName == "com.dradanor.avonsmart") {
                        if (activity.themeColor?.navTextColor == "" || TextUtils.isEmpty(activity.themeColor?.navTextColor)) {
                            sv_sport_map_standard.setTextColor(Color.WHITE)
                        } else {
                            sv_sport_map_standard.setTextColor(
                                Color.parseColor(activity.themeColor!!.navTextColor)
                            )
                        }
                        if (activity.themeColor?.navTextColor == "" || TextUtils.isEmpty(activity.themeColor?.navTextColor)) {
                            sv_sport_satellite_map.setTextColor(Color.WHITE)
                        } else {
                            sv_sport_satellite_map.setTextColor(
                                Color.parseColor(activity.themeColor!!.navTextColor)
                            )
                        }

                    } else {
                        if (activity.themeColor?.globalTextColor == "" || TextUtils.isEmpty(activity.themeColor?.globalTextColor)) {
                            sv_sport_map_standard.setTextColor(Color.WHITE)
                        } else {
                            sv_sport_map_standard.setTextColor(
                                Color.parseColor(activity.themeColor!!.globalTextColor)
                            )
                        }
                        if (activity.themeColor?.globalTextColor == "" || TextUtils.isEmpty(activity.themeColor?.globalTextColor)) {
                            sv_sport_satellite_map.setTextColor(Color.WHITE)
                        } else {
                            sv_sport_satellite_map.setTextColor(
                                Color.parseColor(activity.themeColor!!.globalTextColor)
                            )
                        }
                    }
                    // The popup background uses homeCellBackColor, or white when it is empty.
                    if (activity.themeColor?.homeCellBackColor == "" || TextUtils.isEmpty(activity.themeColor?.homeCellBackColor)) {
                        ll_pop_trajectory_planning_map_bgk.setBackgroundColor(Color.WHITE)
                    } else {
                        ll_pop_trajectory_planning_map_bgk.setBackgroundColor(
                            Color.parseColor(activity.themeColor!!.homeCellBackColor)
                        )
                    }
                }
                //标准地图
                activity.leftIcon?.setOnClickListener(
                    TrajectoryPlanningClickListenerHms(
                        activity,
                        4
                    )
                )
                //卫星地图
                activity.rightIcon?.setOnClickListener(
                    TrajectoryPlanningClickListenerHms(
                        activity,
                        5
                    )
                )
                // The popup is full width and as tall as its content. A touch outside it dismisses
                // it, it takes focus, and it may extend past the screen edges.
                activity.infoWindow.setContentView(oRunningView)
                activity.infoWindow.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                activity.infoWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
                activity.infoWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                activity.infoWindow.isOutsideTouchable = true
                activity.infoWindow.isFocusable = true
                activity.infoWindow.isClippingEnabled = false
                //设置动画
                val animation = TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT,
                    0f,
                    Animation.RELATIVE_TO_PARENT,
                    0f,
                    Animation.RELATIVE_TO_PARENT,
                    1f,
                    Animation.RELATIVE_TO_PARENT,
                    0f
                ).apply {
                    // The content slides up from one parent height below its final place to its
                    // final place over 200 ms, speeding up as it goes.
                    interpolator = AccelerateInterpolator()
                    duration = 200
                }
                //初始化PopWindows，并展示
                if (!activity.infoWindow.isShowing) {
                    // The popup is shown at the bottom centre of the map container only if it is
                    // not already showing, so repeated taps do not show it twice. The window is
                    // dimmed to alpha 0.5 only in that case.
                    activity.infoWindow.showAtLocation(
                        activity.findViewById<View>(ViewIds.map_container_trajectory),
                        Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                        0,
                        0
                    )
                    oRunningView.startAnimation(animation)
                    val lp: WindowManager.LayoutParams =
                        activity.window.attributes //这是设置透明度，不需要可以不设置。
                    lp.alpha =
                        0.5f //代表透明程度
                    activity.window.attributes = lp
                }
                // The dismiss listener is set on every tap, even when the popup was already
                // showing.
                activity.infoWindow.setOnDismissListener(
                    WindowAlphaResetListener(
                        activity,
                        9
                    )
                )
            }

            // Action 12 saves the route only when markerPositions is non-null and non-empty;
            // otherwise it shows the no-route toast.
            12 -> {
                LogUtils.log("输出markerPositions=" + activity.markerPositions + " mLabelPointsPath=" + activity.pointPaths)
                if (activity.markerPositions != null) {
                    if (activity.markerPositions!!.isNotEmpty()) {

                        // getTotalDistance is truncated to an int, for example 5432.9 becomes
                        // 5432.
                        val distanceToStart = activity.getTotalDistance().toInt()
                        val pointNames = activity.text
                        // Coordinate lists are converted with latLngListToRealmList. The per-point
                        // names, distances, paths and open states are cast straight to RealmList
                        // types.
                        val pointLatLngs = TrackMapPresenter.latLngListToRealmList(activity.pointLatLngs) as RealmList<Double>
                        val mLabelPointsPath = TrackMapPresenter.latLngListToRealmList(activity.markerPositions!!) as RealmList<Double>

                        // Closing times become strings, with a null entry stored as an empty
                        // string, so the list keeps one entry per point.
                        val gpsAutomaticPlanningBean = GpsAutomaticPlanningBean(
                            0, null, null, 0, "", false, false, pointNames, distanceToStart, null, null,
                            mLabelPointsPath, pointLatLngs, activity.pointNames as RealmList<String>, activity.pointDistances as RealmList<Int>, activity.pointPaths as RealmList<String>, RealmList<String>().apply { activity.pointClosingTimes.forEach { add(it?.toString() ?: "") } }, activity.pointOpenStates as RealmList<Int>
                        )
                        // The bean is placed in PlanningBeanHolder before startTo opens
                        // AutomaticPlanningSaveTrackActivity, and the save event is posted after
                        // the navigation call.
                        PlanningBeanHolder.bean = gpsAutomaticPlanningBean
                        activity.startTo(AutomaticPlanningSaveTrackActivity::class.java)

                        // 发送事件
                        EventBus.getDefault().post(
                            EventMessage(
                                "end_type_gps_saved_sport_type",
                                0
                            )
                        )
                    } else {
                        Toast.makeText(
                            OSportApplication.contextHolder.appContext,
                            OSportApplication.contextHolder.appContext.resources.getString(StringRes.rp_no_route_tip),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        OSportApplication.contextHolder.appContext,
                        OSportApplication.contextHolder.appContext.resources.getString(StringRes.rp_no_route_tip),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // This removes the last point, its flags and its marker and stores the point and marker
            // in trailPoints so the final branch can restore them. An empty pointList makes the tap
            // do nothing.
            13->{
                // The map is cleared both before and after the lists are trimmed. The flag lists
                // and undoStack are trimmed only when they are non-empty, so if they are shorter
                // than pointList no exception is thrown.
                if (!activity.pointList!!.isEmpty()) {
                    activity.map?.clear()
                    val lastPoint = activity.pointList!!.removeAt(activity.pointList!!.size - 1)
                    if (activity.polylineFlags.isNotEmpty()) activity.polylineFlags.removeAt(activity.polylineFlags.size - 1)
                    if (activity.showLineList.isNotEmpty()) activity.showLineList.removeAt(activity.showLineList.size - 1)
                    // The last marker is removed from the map, but the object is kept in
                    // trailPoints. The else branch returns it to markerList and draws a new start
                    // marker in its place.
                    val lastMarker = if (activity.markerList!!.size >= 1) {
                        val marker = activity.markerList!!.removeAt(activity.markerList!!.size - 1)
                        marker.apply { remove() }
                    } else {
                        null
                    }
                    if (!activity.undoStack.empty()) {
                        activity.undoStack.pop()
                    }
                    activity.map?.clear()

                    // A polyline is trimmed and a draggable start marker is placed at the map
                    // centre when more than one polyline or at least one point remains. After
                    // removing the only point with a single polyline, neither condition holds and
                    // no marker is added. Any exception while removing the polyline is printed and
                    // the step goes on.
                    if (activity.polylines.size > 1 || activity.pointList!!.size >= 1) {
                        try {
                            if (activity.polylines.size >= 1) {
                                val last = activity.polylines.removeAt(activity.polylines.size - 1)
                                last?.remove()
                                LogUtils.log("输出currentPolylineList="+activity.polylines.size)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        activity.startMarker = if (activity.map != null) ChildTaskUtils.addIconMarker(
                            DrawableIds.icon_starting,
                            MarkerOptions().position(activity.getCenterLatLng()).draggable(true),
                            activity.map!!
                        ) else null
                    }
                    // markerPositions is cleared before refreshTrack and updatePolyline run, every
                    // time a point is removed.
                    activity.markerPositions!!.clear()
                    activity.refreshTrack()
                    activity.updatePolyline()
                    //添加移除的点
                    activity.trailPoints.add(Pair(lastPoint, lastMarker))

                }
            }
            else ->{
                // The restore branch does nothing when trailPoints is empty. It pops the most
                // recently removed point, so repeated taps restore points in reverse order of
                // removal.
                if (activity.trailPoints.isNotEmpty()) {
                    val lastTrail = activity.trailPoints.removeAt(activity.trailPoints.size - 1)
                    val lastPoint = lastTrail.first
                    val lastMarker = lastTrail.second

                    // The point goes back only when both the point and its marker were saved. A
                    // point saved with a null marker is dropped, but the track still refreshes
                    // below.
                    if (lastPoint != null && lastMarker != null) {
                        activity.pointList!!.add(lastPoint)
                        activity.markerList!!.add(lastMarker)
                        // A restored point gets flags false and true, the reverse of the true and
                        // false that action 1 appends for a new point.
                        activity.polylineFlags.add(false)
                        activity.showLineList.add(true)

                        // The restored marker object goes back only into markerList. The draggable
                        // start marker drawn here at the restored point is the one shown on the
                        // map.
                        activity.startMarker = if (activity.map != null) ChildTaskUtils.addIconMarker(
                            DrawableIds.icon_starting,
                            MarkerOptions().position(lastPoint).draggable(true),
                            activity.map!!
                        ) else null

                        // A stored segment is reused by index. With two polylines and four
                        // segments, segmentList[2] is appended; when segmentList is not longer
                        // than polylines, no segment is added back.
                        if (activity.segmentList.isNotEmpty() && (activity.segmentList.size > activity.polylines.size)) {
                            val polyline = activity.segmentList[activity.polylines.size]
                            activity.polylines.add(polyline)
                        }
                    }
                    // markerPositions is cleared and the track redrawn on every restore tap while
                    // trailPoints is non-empty, even when the popped pair had a null member.
                    activity.markerPositions!!.clear()
                    activity.refreshTrack()
                    activity.updatePolyline()
                }
            }
        }
    }
}
