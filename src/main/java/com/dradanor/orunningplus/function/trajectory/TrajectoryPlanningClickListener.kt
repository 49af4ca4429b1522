/*
 * Turns clicks on the manual route planning screen into edits of that screen's state. Each
 * listener instance is fixed to one integer action, and onClick switches on it to do one of these:
 * save the route, undo or redo the last point, add a point at the map target, toggle panels,
 * change map type, close the screen, open the add-point screen, recenter the camera, flip
 * locationReady, or show a map-style popup. All state lives on the
 * TrajectoryManualPlanningActivity passed in. Adding, undoing and redoing each append or remove
 * the last entry of pointList, markers, polylineFlags and showLineList, so those lists must stay
 * the same length.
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
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import timer.TimeoutTimer
import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean
import com.dradanor.orunningplus.databinding.ActivityTrajectoryManualPlanningBinding
import com.dradanor.orunningplus.function.childTask.ChildTaskUtils
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import app.callbacks.EventDispatcher
import app.lambdas.DelegateFunction0
import app.debug.BleLogHelper
import event.EventMessage
import app.welcome.WindowAlphaResetListener
import maps.RoutePlanningHolder
import com.google.android.gms.maps.CameraUpdateFactory
import res.StringRes
import io.realm.RealmList

/**
 * 手动规划页面点击监听器，按 action 分发点击事件
 */
class TrajectoryPlanningClickListener(val activity: TrajectoryManualPlanningActivity, val action: Int) : View.OnClickListener {

    /**
     * The clicked view is not used. The branch depends on the action given at construction. Any
     * action outside 0 to 13 falls through to the else branch, which builds the map-style popup.
     */
    override fun onClick(v: View) {
        when (action) {
            // Action 0 copies the planned points into a GpsAutomaticPlanningBean, stores it in
            // RoutePlanningHolder.planningBean, opens AutomaticPlanningSaveTrackActivity, and then
            // posts an event.
            0 -> {
                        //保存路线
                        GeoLogUtils.logDebug("输出markerPositions=${activity.markerPositions} mLabelPointsPath=${activity.pointPaths}")
                        // A null markerPositions and an empty one both end in the same no-route
                        // toast. Saving happens only when the list has at least one entry.
                        activity.markerPositions?.let {
                            if (it.size> 0) {
                                // toInt() truncates and does not round, so a total of 1234.9 is
                                // stored as 1234.
                                val distanceToStart = activity.getTotalDistance().toInt()
                                val lastTitle = activity.lastTitle
                                val mLabelPoints = CommonUtils.latLngListToRealmList(activity.pointLatLngs)
                                val markerPositions = CommonUtils.latLngListToRealmList(activity.markerPositions!!)
                                // The bean keeps the closing times as text, as the track screens read them.
                                val mLabelPointsCloseTimes = RealmList<String>().apply { activity.pointClosingTimes.forEach { add(it?.toString() ?: "") } }
                                val mLabelPointsIsReopens = activity.pointOpenFlags
                                val mPointsNames = activity.pointNames
                                val pointDistances = activity.pointDistances
                                val mLabelPointsPath = activity.pointPaths
                                // The arguments are positional, so their order must match the
                                // bean's constructor. The casts check only that each value is a
                                // RealmList; the element types are erased and not checked at run
                                // time.
                                RoutePlanningHolder.planningBean = GpsAutomaticPlanningBean(0, null, null, 0, null, false, false,
                                    lastTitle, distanceToStart, null, null, markerPositions as RealmList<Double>, mLabelPoints as RealmList<Double>,
                                    mPointsNames as RealmList<String>, pointDistances, mLabelPointsPath as RealmList<String>, mLabelPointsCloseTimes, mLabelPointsIsReopens)
                                // The bean is assigned before the save screen is started and
                                // before the event is posted.
                                activity.startTo(AutomaticPlanningSaveTrackActivity::class.java)
                                EventDispatcher.getDefault().post(EventMessage("end_type_gps_saved_sport_type", 0));
                            }else{
                                Toast.makeText(
                                    AppContextHolder.getAppContext(),
                                    AppContextHolder.getAppContext().resources.getString(StringRes.rp_no_route_tip),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }?: run {
                            Toast.makeText(
                                AppContextHolder.getAppContext(),
                                AppContextHolder.getAppContext().resources.getString(StringRes.rp_no_route_tip),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
            }
            // Action 1 undoes the last point. It drops the tail of pointList, polylineFlags,
            // showLineList and markers, and pops undoStack. It then records the removed point and
            // marker in pendingMarkers for action 2. Nothing happens when pointList is empty.
            1 -> {
                if (activity.pointList!!.isNotEmpty()) {
                    // The map is cleared again after the marker is removed, so the redraw below
                    // starts from an empty map.
                    activity.map?.clear()
                    val lastPoint = activity.pointList!!.removeAt(activity.pointList!!.size - 1)
                    // Each list is checked for emptiness on its own. If one list is already
                    // shorter than pointList, the undo still goes ahead.
                    if (activity.polylineFlags.isNotEmpty()) activity.polylineFlags.removeAt(activity.polylineFlags.size - 1)
                    if (activity.showLineList.isNotEmpty()) activity.showLineList.removeAt(activity.showLineList.size - 1)
                    // When markers is empty, mMarker is null. The pair saved in pendingMarkers
                    // then has a null marker, and action 2 discards that pair without restoring
                    // the point.
                    val mMarker = if (activity.markers!!.size >= 1) {
                        activity.markers!!.removeAt(activity.markers!!.size - 1)
                    } else null
                    mMarker?.remove()
                    if (!activity.undoStack.empty()) {
                        activity.undoStack.pop()
                    }
                    activity.map?.clear()

                    // The condition holds when more than one polyline remains or at least one
                    // point is left. For example, with 1 polyline and 0 points it is false, so no
                    // start marker is added and polylineList is kept. With 2 points and 3
                    // polylines, the last polyline is removed, leaving 2.
                    if (activity.polylineList.size > 1 || activity.pointList!!.size >= 1) {
                        // Any exception from removing the polyline is printed, and the start
                        // marker is still added afterwards.
                        try {
                            if (activity.polylineList.size >= 1) {
                                activity.polylineList.removeAt(activity.polylineList.size - 1)?.remove()
                                GeoLogUtils.logDebug("输出currentPolylineList=${activity.polylineList.size}")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The start marker goes at the activity's current target, not at the point
                        // that is now last in pointList.
                        activity.startMarker = activity.map?.addMarker(MarkerOptions().apply {
                            position(activity.getCurrentTarget())
                            draggable(true)
                            icon(RoutePlanningHolder.fromResource(DrawableIds.icon_starting))
                        })
                    }
                    // Redo in action 2 runs the same sequence: clear markerPositions, then
                    // updateProjectedPolyline, then drawRoute.
                    activity.markerPositions!!.clear() // 清空实时标注点
                    activity.updateProjectedPolyline()
                    activity.drawRoute()
                    // 记录撤回动作
                    activity.pendingMarkers.add(Pair(lastPoint, mMarker))
                }
            }
            // Action 2 redoes the most recent undo by taking the last pendingMarkers entry. The
            // let only copies both halves into a new Pair for destructuring.
            2 -> {
                if (activity.pendingMarkers.isNotEmpty()) {
                    val (removed, marker) = activity.pendingMarkers.removeAt(activity.pendingMarkers.size - 1).let { pair ->
                        Pair(
                            pair.first, // 第一个值
                            pair.second  // 第二个值
                        )
                    }
                    // If either half is null, the entry is consumed but nothing is restored. The
                    // route is still recomputed and redrawn below.
                    if (removed != null && marker != null) {
                        // 恢复数据
                        activity.pointList!!.add(removed)
                        activity.markers!!.add(marker)
                        // A restored point gets polylineFlags false and showLineList true. Action
                        // 3 gives a newly added point the opposite pair: true and false.
                        activity.polylineFlags.add(false)
                        activity.showLineList.add(true)
                        // 恢复图层
                        activity.startMarker = activity.map?.addMarker(MarkerOptions().apply {
                            position(removed)
                            draggable(true)
                            icon(RoutePlanningHolder.fromResource(DrawableIds.icon_starting))
                        })
                        // polylineHistory is indexed by the current polylineList size. With 5
                        // history entries and 3 polylines, history[3] is appended and the list
                        // grows to 4. When the history is no longer than the list, nothing is
                        // appended.
                        if(activity.polylineHistory.size> 0 && activity.polylineHistory.size> activity.polylineList.size) {
                            val polylineAdd = activity.polylineHistory.get(activity.polylineList.size)
                            activity.polylineList.add(polylineAdd)
                        }
                    }
                    activity.markerPositions!!.clear()
                    activity.updateProjectedPolyline()
                    activity.drawRoute()
                }
            }
            // Action 3 adds a point. When locationReady is true and selectedMode is not 2, it uses
            // the routed branch. When selectedMode is 2, it only shows a loading toast. When
            // locationReady is false, it falls to the straight-line branch at the end.
            3 -> {
                if (activity.locationReady) {
                    if (activity.selectedMode != 2) {
                        val point = activity.getCurrentTarget()
                        val last = activity.lastPoint
                        val undoStack = activity.undoStack
                        // lastPoint is null before any point has been added, because it is
                        // assigned at the end of both branches below.
                        if (last != null) {
                            // A point is added when latitude or longitude differs from the last
                            // point. A tap that matches the last point in both coordinates adds
                            // nothing, but the timeout timer and loading prompt below still start.
                            if (last.latitude != activity.getCurrentTarget().latitude || activity.lastPoint!!.longitude != activity.getCurrentTarget().longitude) {
                                // The bookkeeping here matches the first-point branch. Each list
                                // gets one entry, so undo can trim them all together.
                                activity.pointList!!.add(point)
                                undoStack.push(point)
                                activity.polylineFlags.add(true)
                                activity.showLineList.add(false)
                                val mMarker = activity.map?.addMarker(MarkerOptions().apply {
                                    position(point)
                                    icon(RoutePlanningHolder.fromResource(DrawableIds.icon_starting))
                                })
                                // The !! throws if the map is null, because addMarker then returns
                                // null.
                                activity.markers!!.add(mMarker!!)
                                activity.currentPolyline?.remove()
                                // After the second point is added, pointList has size 2 and
                                // polylineFlags[1] is read. With the lists in step, that flag is
                                // the true just appended, so the polyline code runs.
                                if (!activity.pointList.isNullOrEmpty() && activity.pointList!!.size >= 2) {
                                   var pStart=activity.pointList!![activity.pointList!!.size-1]
                                    var isShowPolyline=activity.polylineFlags[activity.pointList!!.size-1]
                                    GeoLogUtils.logDebugTagged("TAG","showPolylineshowPolyline=:$isShowPolyline")
                                    if (isShowPolyline) {
                                        // A polyline built from the single new point is kept in
                                        // polylines.
                                        val polyline = activity.map?.addPolyline(PolylineOptions().apply {
                                            add(pStart)
                                        })
                                        activity.polylines.add(polyline)
                                    }
                                    // pStart1 is the previous point and pStart2 is the one just
                                    // added. The routed path, if requested, runs between them.
                                    var pStart1=activity.pointList!![activity.pointList!!.size-2]
                                    var pStart2=activity.pointList!![activity.pointList!!.size-1]
                                    if(isShowPolyline){
                                        BleLogHelper.logValue(activity.pointList!!.size, "updatePointProjectshowPolyline:")
                                        if (activity.pointList!!.size >= 2) {
                                            GeoLogUtils.logDebugTagged("TAG","updatePointProjectshowPolyline==:$pStart1---${pStart2}")
                                            val totalDistanceee=activity.getTotalDistance()
                                            val totalSegmentDistance=activity.calculateSegmentDistance()
                                            GeoLogUtils.logDebugTagged("TAG","updatePointProjectshowPolylintotalDistancee==:$totalDistanceee---${totalSegmentDistance}")
                                            // Requests a routed path between the last two points
                                            // only while total minus segment distance stays under
                                            // 50000. Otherwise no route is requested,
                                            // the loading dialog is dismissed if showing, p() is called
                                            // on the timer held from the previous tap, and
                                            // addPoint() runs directly.
                                            if (activity.getTotalDistance()- activity.calculateSegmentDistance()<50000.0){
                                                // With a total of 52000 and a segment of 3000, the
                                                // difference is 49000, so the route is requested.
                                                // With 60000 and 5000 it is 55000, so the else
                                                // branch runs. The callback is
                                                // TrajectoryRequestCallback kind 1, and the
                                                // completion is DelegateFunction0 kind 11 cast to a
                                                // function type.
                                                MapServiceHelper().requestRoute(0, pStart1, pStart2,
                                                    TrajectoryRequestCallback(activity, 1),
                                                    DelegateFunction0(activity, 11) as () -> Unit)
                                            }else{
                                                if (activity.syncHelper.isShowing()) {
                                                    activity.syncHelper.dismiss()
                                                }
                                                activity.tokenHolder?.p()
                                                activity.addPoint()
                                            }
                                        }
                                        if (activity.pointList!!.isEmpty()) {
                                            activity.map?.clear()
                                        }
                                    }
                                }

                                // The total is divided by 1000 before display. When CURR_UNIT is 0
                                // it is shown as it is. Otherwise it is multiplied by 0.6213712.
                                // For example, 5000 shows as 5.00, or 3.11 after the factor, using
                                // the pattern 0.00. The text is joined with distanceUnitLabel into
                                // binding.j.
                                val binding = activity.mBind as ActivityTrajectoryManualPlanningBinding
                                val distance = activity.getTotalDistance().toFloat() / 1000
                                ChildTaskUtils.setConcatText(
                                    if (SharedPrefsUtils.getInt("CURR_UNIT", 0) == 0) CommonUtils.formatNumber(
                                        distance, "0.00"
                                    ) else CommonUtils.formatNumber(distance * 0.6213712f, "0.00"), activity.distanceUnitLabel, binding.j
                                )
                            }
                            // 超时时间10s
                            val timeoutTimer = TimeoutTimer(8, false)
                            // This assignment replaces the timer from the previous tap. The
                            // over-limit branch above runs earlier in the same click, so it calls
                            // p() on that previous timer and not on this one. The timer is then
                            // given a 10000 ms value and a ManualPlanningLocationCallback.
                            activity.tokenHolder = timeoutTimer
                            timeoutTimer.o(10000L, ManualPlanningLocationCallback(activity))
                            // 显示加载中提示
                            activity.syncHelper.show(activity,AppContextHolder.getAppContext().resources.getString(StringRes.srl_header_loading))
                        } else {
                            // The first point has no previous point to route from. It is drawn at
                            // once and handed to DispatchRunnable kind 3 after 1500 ms on the main
                            // thread.
                            activity.pointList!!.add(point)
                            undoStack.push(point)
                            activity.polylineFlags.add(true)
                            activity.showLineList.add(false)

                            val mMarker = activity.map?.addMarker(MarkerOptions().apply {
                                position(point)
                                icon(RoutePlanningHolder.fromResource(DrawableIds.icon_starting))
                            })
                            activity.markers!!.add(mMarker!!)
                            // The first point is drawn at once with redrawTrack(false). No timeout
                            // timer or loading prompt is started for it.
                            activity.redrawTrack(false)
                            // 延迟1.5s执行
                            val mainLooper = Looper.getMainLooper()
                            val handler = Handler(mainLooper)
                            val timePingbi:Long = 1500
                            val addCommentRunnable = DispatchRunnable(3, point, activity)
                            handler.postDelayed(addCommentRunnable, timePingbi)

                        }
                        // lastPoint is set after both branches. It is also set after a tap that
                        // matched the last point and added nothing, in which case the value is
                        // unchanged.
                        activity.lastPoint = point
                    } else {
                        // With selectedMode 2, no point is added and lastPoint is left as it was.
                        // The toast shows the loading text.
                        Toast.makeText(
                            activity, AppContextHolder.getAppContext().resources.getString(StringRes.srl_header_loading),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // Straight-line mode replaces historyPoints with an empty list before
                    // addPoint() runs. The polyline is then built from whatever historyPoints
                    // holds afterwards, with width 10 and a fixed color. It is appended to
                    // polylineList, which action 1 trims from the end.
                    activity.historyPoints= ArrayList()
                    activity.addPoint()
                    val options = PolylineOptions().apply {
                        addAll(activity.historyPoints!!)
                        width(10f)
                        color(Color.parseColor("#00C996"))
                    }
                    val polyline = activity.map?.addPolyline(options)
                    activity.polylineList.add(polyline)
                }
            }
            // Action 4 shows view d and makes view c invisible while keeping its layout space. It
            // removes the previous lastMarker. When there are at least two marker positions, it
            // puts a new marker at the first one. With a single position, the old marker is
            // removed and no new one is added.
            4 -> {
                (activity.mBind as ActivityTrajectoryManualPlanningBinding).d.visibility = View.VISIBLE
                (activity.mBind as ActivityTrajectoryManualPlanningBinding).c.visibility = View.INVISIBLE
                activity.lastMarker?.let {
                    it.remove()
                }
                val positions = activity.markerPositions
                if (positions != null && positions.size > 1) {
                    activity.lastMarker = activity.map?.addMarker(MarkerOptions().apply {
                        position(activity.markerPositions!![0])
                        icon(RoutePlanningHolder.fromResource(DrawableIds.icon_zhongjiandian))
                    })
                }
            }
            // Action 5 shows view c and takes view k out of the layout. Action 9 does the same,
            // also hides d and removes lastMarker, which reverses what action 4 shows.
            5 -> {
                (activity.mBind as ActivityTrajectoryManualPlanningBinding).c.visibility = View.VISIBLE
                (activity.mBind as ActivityTrajectoryManualPlanningBinding).k.visibility = View.GONE
            }
            // Map type 1 is the Google Maps normal type and 2 is satellite. Actions 6 and 7 are
            // attached to the popup's icons by the else branch, and each closes the popup after
            // switching.
            6 -> {
                activity.map?.mapType = 1
                activity.popupWindow.dismiss()
            }
            7 -> {
                activity.map?.mapType = 2
                activity.popupWindow.dismiss()
            }
            // Action 8 closes the planning screen. It is unrelated to the 8 passed to
            // WindowAlphaResetListener below, which is that class's own kind.
            8 -> {
                activity.finish()
            }
            9 -> {
                (activity.mBind as ActivityTrajectoryManualPlanningBinding).c.visibility = View.VISIBLE
                (activity.mBind as ActivityTrajectoryManualPlanningBinding).k.visibility = View.GONE
                (activity.mBind as ActivityTrajectoryManualPlanningBinding).d.visibility = View.GONE
                activity.lastMarker?.let {
                    it.remove()
                }
            }
            // Action 10 needs both pendingLatLng and markerPositions, and shows the no-route toast
            // otherwise. The distance from trackDistanceTo is multiplied by 1000 and then
            // truncated, so 1.2345 becomes 1234. That value and the point are passed to
            // AutomaticPlanningAddPointActivity as extras.
            10 -> {
                if (activity.pendingLatLng != null && activity.markerPositions!= null) {
                    val distanceToStart = ShareUtils.trackDistanceTo(activity.markerPositions!!, activity.pendingLatLng!!) * 1000
                    GeoLogUtils.logDebug("输出markerPositions=${distanceToStart} markerPositions${activity.markerPositions} \n ${activity.pendingLatLng}")
                    val intent = Intent(
                        activity,
                        AutomaticPlanningAddPointActivity::class.java
                    )
                    intent.putExtra("mLabelPoint", activity.pendingLatLng)
                    intent.putExtra("distanceToStart",distanceToStart.toInt())
                    activity.startActivity(intent)
                }else{
                    Toast.makeText(
                        AppContextHolder.getAppContext(),
                        AppContextHolder.getAppContext().resources.getString(StringRes.rp_no_route_tip),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // The camera jumps to homeLatLng at zoom 15 without animation.
            11 -> {
                activity.map?.moveCamera(CameraUpdateFactory.newLatLngZoom(activity.homeLatLng, 15f))
            }
            // Action 12 sets locationReady to true, so action 3 uses the routed branch. It also
            // gives views g and h the _p and _n drawables. Action 13 clears the flag and restores
            // the plain drawables. Both use !!, which throws if getDrawable returns null.
            12 -> {
                activity.locationReady=true
                (activity.mBind as ActivityTrajectoryManualPlanningBinding).g.setBackground(
                    ContextCompat.getDrawable(AppContextHolder.getAppContext(), DrawableIds.icon_quxian_p)!!
                )
                (activity.mBind as ActivityTrajectoryManualPlanningBinding).h.setBackground(
                    ContextCompat.getDrawable(AppContextHolder.getAppContext(), DrawableIds.icon_zhixian_n)!!
                )
            }
            13 -> {
                activity.locationReady=false
                (activity.mBind as ActivityTrajectoryManualPlanningBinding).g.setBackground(
                    ContextCompat.getDrawable(AppContextHolder.getAppContext(), DrawableIds.icon_quxian)!!
                )
                (activity.mBind as ActivityTrajectoryManualPlanningBinding).h.setBackground(
                    ContextCompat.getDrawable(AppContextHolder.getAppContext(), DrawableIds.icon_zhixian)!!
                )

            }
            else -> {
                // 切换地图状态
                val pop = LayoutInflater.from(activity).inflate(LayoutIds.pop_trajectory_planning, null)
                // The popup view is inflated again on every click. Its two icons replace leftIcon
                // and rightIcon and get listeners for actions 6 and 7.
                activity.leftIcon = pop.findViewById(ViewIds.iv_row_trajectory_planning)
                activity.rightIcon = pop.findViewById(ViewIds.iv_trajectory_planning)
                //地图样式切换popWindow颜色修改
                val tvSportMapStandard = pop.findViewById<ThemeTextView>(ViewIds.tv_sport_map_standard)
                val tvSportSatelliteMap = pop.findViewById<ThemeTextView>(ViewIds.tv_sport_satellite_map)
                val llPop =pop.findViewById<LinearLayout>(ViewIds.ll_pop_trajectory_planning_map_bgk)
                // Theme colors are applied only when a global text color exists. For one specific
                // package name, the two labels use the nav text color instead of the global one.
                // An empty color string falls back to white. Color.parseColor throws
                // IllegalArgumentException on a malformed string.
                if (activity.getThemeColor()?.getGlobalTextColor()!=null) {
                    if (activity.packageName=="com.dradanor.avonsmart"){
                        tvSportMapStandard.setTextColor(if (activity.getThemeColor()?.getNavTextColor() == "" || TextUtils.isEmpty(activity.getThemeColor()?.getNavTextColor())) ContextCompat.getColor(activity, R.color.white) else Color.parseColor(activity.getThemeColor()?.getNavTextColor()))
                        tvSportSatelliteMap.setTextColor(if (activity.getThemeColor()?.getNavTextColor() == "" || TextUtils.isEmpty(activity.getThemeColor()?.getNavTextColor())) ContextCompat.getColor(activity, R.color.white) else Color.parseColor(activity.getThemeColor()?.getNavTextColor()))
                    }else{
                        tvSportMapStandard.setTextColor(if (activity.getThemeColor()?.getGlobalTextColor() == "" || TextUtils.isEmpty(activity.getThemeColor()?.getGlobalTextColor())) ContextCompat.getColor(activity, R.color.white) else Color.parseColor(activity.getThemeColor()?.getGlobalTextColor()))
                        tvSportSatelliteMap.setTextColor(if (activity.getThemeColor()?.getGlobalTextColor() == "" || TextUtils.isEmpty(activity.getThemeColor()?.getGlobalTextColor())) ContextCompat.getColor(activity, R.color.white) else Color.parseColor(activity.getThemeColor()?.getGlobalTextColor()))
                    }
                    llPop.setBackgroundColor(if (activity.getThemeColor()?.getHomeCellBackColor() == "" || TextUtils.isEmpty(activity.getThemeColor()?.getHomeCellBackColor())) ContextCompat.getColor(activity, R.color.white) else Color.parseColor(activity.getThemeColor()?.getHomeCellBackColor()))
                }
                activity.leftIcon?.setOnClickListener(TrajectoryPlanningClickListener(activity, 6))
                activity.rightIcon?.setOnClickListener(TrajectoryPlanningClickListener(activity, 7))

                // The same activity.popupWindow is reused. Its content and properties are reset on
                // every click, even while it is showing.
                val popupWindow = activity.popupWindow
                // 设置 PopupWindow 属性
                popupWindow.apply {
                    setContentView(pop)
                    softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                    isOutsideTouchable = true
                    isFocusable = true
                    isClippingEnabled = false
                }
                // 创建动画
                val translateAnimation = TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT,
                    0f,
                    Animation.RELATIVE_TO_PARENT,
                    0f,
                    Animation.RELATIVE_TO_PARENT,
                    1f,
                    Animation.RELATIVE_TO_PARENT,
                    0f
                ).apply {
                    // The content slides up from one parent height below (fromY 1) to its resting
                    // place (toY 0) over 200 ms, speeding up as it goes.
                    interpolator = AccelerateInterpolator()
                    duration = 200

                }
                // 显示 PopupWindow
                if (!popupWindow.isShowing) {
                    // The popup is anchored to the map container at the bottom center with no
                    // offset, and it is shown only when it is not already showing.
                    popupWindow.showAtLocation(
                        activity.findViewById<View>(ViewIds.map_container_trajectory),
                        Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                        0,
                        0
                    )
                    pop.startAnimation(translateAnimation)
                    // 使背景变灰
                    val lp = activity.window.attributes
                    // Setting window alpha to 0.5 dims the whole activity behind the popup. The
                    // dimming is applied only when the popup was just shown. The dismiss listener
                    // is then set again on every click, shown or not.
                    lp.alpha = 0.5f
                    activity.window.attributes = lp
                }

                // 设置 PopupWindow 关闭监听器
                popupWindow.setOnDismissListener(WindowAlphaResetListener(activity, 8))

            }
        }
    }
}
