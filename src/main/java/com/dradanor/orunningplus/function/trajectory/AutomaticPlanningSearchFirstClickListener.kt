/*
 * Dispatches taps on the automatic route-planning search screen: each listener instance is created
 * with an integer action code, and onClick runs the branch for that code against state held on
 * AutomaticPlanningSearchFirstActivity. The branches read and write that activity's coordinates,
 * place names, toggle flags, searchType, popup window and view binding, so the listener keeps no
 * state of its own. Some branches open follow-up activities with intent extras. Others save or
 * delete favourite-place beans through Realm extension functions, or switch the route-preference
 * buttons and call activity.startSearch again. The map-style popup branch registers two more
 * instances of this listener, and the save branch packs the planned route into a
 * GpsAutomaticPlanningBean that reaches the next screen through ShareData.
 */
package com.dradanor.orunningplus.function.trajectory

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.just.agentweb.R
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.ColorDrawableIds
import com.dradanor.orunningplus.DrawableIds
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.ViewIds
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchCompanyBean
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningHistorySearchFamilyBean
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningRecordBean
import com.dradanor.orunningplus.databinding.ActivityAutomaticPlanningSearchFirstBinding
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.view.them.ThemeTextView
import com.vicpin.krealmextensions.delete
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.save
import com.dradanor.orunningplus.utils.LogTags
import io.realm.RealmList
import maps.CameraUpdates
import share.ShareData
import java.util.Date
import res.StringRes

/**
 * Holds only the activity and the action code, so one instance can serve many clicks; every click
 * reads the activity's fields again instead of caching them.
 */
class AutomaticPlanningSearchFirstClickListener(
    val activity: AutomaticPlanningSearchFirstActivity,
    val action: Int
) :  View.OnClickListener {
    /**
     * Codes 0 to 20 each have a branch, and any other code falls to the final else, which toggles
     * the general collection record. An early return inside a branch leaves onClick entirely, so
     * nothing after it in that branch runs.
     */
    override fun onClick(it: View) {
        when(action){
            0->{
                // 防御性检查
                val currentPoint = activity.pendingPoint
                val pathPoints = activity.pathPoints
                // Both the pending marker point and the planned path are needed to measure the
                // distance; if either is null, a short toast appears and no screen opens.
                if (currentPoint == null || pathPoints == null) {
                    Toast.makeText(
                        AppContextHolder.appContext,
                        AppContextHolder.appContext.resources.getString(StringRes.rp_no_route_tip),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                // 计算距离
                val distanceMeters = ShareUtils.trackDistanceTo(pathPoints, currentPoint) * 1000

                // The distance computed just above is trackDistanceTo's result times 1000, so that
                // result is treated as kilometres: 1.2507 becomes 1250.7 metres.
                GeoLogUtils.logDebug(
                    "输出marker" +
                            "Positions=${distanceMeters} " +
                            "markerPositions${activity.pathPoints} \n " +
                            "${activity.pendingPoint}"
                )

                // 创建新的 Intent
                val intent = Intent(activity, AutomaticPlanningAddPointActivity::class.java).apply {
                    putExtra("mLabelPoint", currentPoint)
                    // toInt truncates toward zero, so 1250.7 metres is sent as 1250.
                    putExtra("distanceToStart", distanceMeters.toInt())
                }
                activity.startActivity(intent)
            }
            1->{
                // The flag is flipped before the check below, so a tap while it is false turns it
                // true and takes the save path.
                activity.isCollectMatched = !activity.isCollectMatched
                val currentDate = Date()
                // The elements are nullable because endLatLng may be null; in that case both
                // entries are null. The list is then cast to RealmList<Double> for the bean field.
                val latlng = RealmList(
                    activity.endLatLng?.latitude,
                    activity.endLatLng?.longitude
                )
                // The same bean is built whether the toggle turns on or off: it is saved when the
                // toggle is on and passed to delete when it is off.
                val planingRecordBean = GpsAutomaticPlanningHistorySearchFamilyBean().apply {
                    date = currentDate
                    @Suppress("UNCHECKED_CAST")
                    historySearchFamilyLatLng = latlng as RealmList<Double>
                    historySearchFamilyName = activity.endName
                    historySearchFamilyDetailName = activity.endDetailName
                }
                if (activity.isCollectMatched) {
                    activity.mBind.tvCollection.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        DrawableIds.icon_map_home_p,
                        0,
                        0
                    )
                    // At most one home entry is kept, because every existing family bean is
                    // cleared before the new one is saved. When endDetailName is null, nothing is
                    // stored, but the icon above has already switched to the pressed state.
                    if (activity.endDetailName != null) {
                        GpsAutomaticPlanningHistorySearchFamilyBean().deleteAll()
                        planingRecordBean.save()
                    }
                } else {
                    activity.mBind.tvCollection.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        DrawableIds.icon_map_home,
                        0,
                        0
                    )
                    // When the toggle is off, the icon reverts, and the bean describing the
                    // current destination goes to delete together with an
                    // AutomaticPlanningSearchCallback built with code 3.
                    planingRecordBean.delete(AutomaticPlanningSearchCallback(activity,3))
                }
            }
            2->{
                // Mirrors the home toggle for the company favourite; here the bean is built with
                // named constructor arguments, and the coordinate list is passed without a cast.
                activity.isCompanyMatched = !activity.isCompanyMatched
                val currentDate = Date()
                val latlng = RealmList(
                    activity.endLatLng?.latitude,
                    activity.endLatLng?.longitude
                )
                val planingRecordBean = GpsAutomaticPlanningHistorySearchCompanyBean(recordDate = currentDate, searchLat = latlng, searchName = activity.endName, searchDetailName = activity.endDetailName)
                if (activity.isCompanyMatched) {
                    activity.mBind.tvCompany.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        DrawableIds.icon_map_con_company_p,
                        0,
                        0
                    )
                    // As with home, all earlier company beans are removed so only the newly saved
                    // one remains, and nothing is saved when endDetailName is null.
                    if (activity.endDetailName != null) {
                        GpsAutomaticPlanningHistorySearchCompanyBean().deleteAll()
                        planingRecordBean.save()
                    }
                } else {
                    activity.mBind.tvCompany.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        DrawableIds.icon_map_con_company,
                        0,
                        0
                    )
                    // The company removal hands delete a callback built with code 2.
                    planingRecordBean.delete(AutomaticPlanningSearchCallback(activity,2))
                }
            }
            // A new popup view is inflated on every tap of this code and set as the content of the
            // activity's single popupWindow, replacing the previous content.
            3->{
                // 创建弹窗视图
                val popView: View = LayoutInflater.from(activity).inflate(
                    LayoutIds.pop_trajectory_planning,
                    null
                )
                // The two images are kept on the activity and wired below to codes 12 and 13, so
                // picking either one changes the map type and closes the popup.
                activity.leftImage = popView.findViewById<ImageView>(ViewIds.iv_row_trajectory_planning)
                activity.rightImage = popView.findViewById<ImageView>(ViewIds.iv_trajectory_planning)
                val tvMap = popView.findViewById<ThemeTextView>(ViewIds.tv_sport_map_standard)
                val tvSatelliteMap = popView.findViewById<ThemeTextView>(ViewIds.tv_sport_satellite_map)
                val llLayout = popView.findViewById<LinearLayout>(ViewIds.ll_pop_trajectory_planning_map_bgk)

                //替换主题样式颜色
                activity.themeColor?.globalTextColor?.also { themeTextColor ->

                    if (activity.packageName == "com.example.partnerapp") {
                        // For one fixed package name, both labels take navTextColor instead of
                        // globalTextColor; in either case, the two labels get the same colour.
                        tvMap.setTextColor(
                            if (activity.themeColor?.navTextColor != "" &&
                                !TextUtils.isEmpty(activity.themeColor?.navTextColor)
                            ) Color.parseColor(activity.themeColor?.navTextColor)
                            else ContextCompat.getColor(activity, R.color.white)
                        )
                        tvSatelliteMap.setTextColor(
                            if (activity.themeColor?.navTextColor != "" &&
                                !TextUtils.isEmpty(activity.themeColor?.navTextColor)
                            ) Color.parseColor(activity.themeColor?.navTextColor)
                            else ContextCompat.getColor(activity, R.color.white)
                        )
                    } else {
                        tvMap.setTextColor(
                            if (activity.themeColor?.globalTextColor != "" &&
                                !TextUtils.isEmpty(activity.themeColor?.globalTextColor)
                            ) Color.parseColor(activity.themeColor?.globalTextColor)
                            else ContextCompat.getColor(activity, R.color.white)
                        )
                        tvSatelliteMap.setTextColor(
                            if (activity.themeColor?.globalTextColor != "" &&
                                !TextUtils.isEmpty(activity.themeColor?.globalTextColor)
                            ) Color.parseColor(activity.themeColor?.globalTextColor)
                            else ContextCompat.getColor(activity, R.color.white)
                        )
                    }
                    // The background uses homeCellBackColor, whatever the package name, and falls
                    // back to white.
                    llLayout.setBackgroundColor(
                        if (activity.themeColor?.homeCellBackColor != "" &&
                            !TextUtils.isEmpty(activity.themeColor?.homeCellBackColor)
                        ) Color.parseColor(activity.themeColor?.homeCellBackColor)
                        else ContextCompat.getColor(activity, R.color.white)
                    )
                }


                // Each new popup view gets fresh listeners for the two map-type images.
                activity.leftImage?.setOnClickListener(AutomaticPlanningSearchFirstClickListener(activity,12))
                activity.rightImage?.setOnClickListener(AutomaticPlanningSearchFirstClickListener(activity,13))

                // 配置PopupWindow
                activity.popupWindow.contentView = popView
                activity.popupWindow.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                // Full width with content height makes the popup a sheet across the bottom of the
                // screen.
                activity.popupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
                activity.popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Outside touches and focus let a tap outside or the back key dismiss the popup,
                // which runs the dismiss listener set below. With clipping disabled, the window
                // may extend past the screen edges.
                activity.popupWindow.isOutsideTouchable = true
                activity.popupWindow.isFocusable = true
                activity.popupWindow.isClippingEnabled = false

                // 创建滑动动画
                val slideUpAnimation: Animation = TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f
                )
                // The translation moves the view from one parent height below its final place (Y
                // relative to the parent, from 1.0 to 0.0) up into position, speeding up over 200
                // ms.
                slideUpAnimation.interpolator =
                    AccelerateInterpolator() // 添加变速器
                slideUpAnimation.duration = 200L // 设置动画时长（毫秒）

                // 显示弹窗
                if (!activity.popupWindow.isShowing) {
                    // The popup is shown only when it is not already showing, so a second tap
                    // while it is open neither stacks windows nor dims the screen again. Opening
                    // it anchors it to the bottom centre of the map container and dims the
                    // activity window to alpha 0.5.
                    activity.popupWindow.showAtLocation(
                        activity.findViewById<View>(ViewIds.map_container_search_first),
                        Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                        0,
                        0 // 底部无需偏移
                    )
                    popView.startAnimation(slideUpAnimation)

                    // 设置窗口透明度为半透明
                    val lp = activity.window.attributes
                    lp.alpha = 0.5f
                    activity.window.attributes = lp
                }

                // 设置关闭监听器
                activity.popupWindow.setOnDismissListener { // 恢复窗口透明度
                    // setOnDismissListener replaces any earlier listener, so this single listener
                    // restores full alpha however the popup is closed, including by the dismiss
                    // calls in codes 12 and 13.
                    val lp = activity.window.attributes
                    lp.alpha = 1.0f
                    activity.window.attributes = lp
                }

            }
            4->{
                // Recentres on defaultLatLng at zoom 15; nothing happens while googleMap is null.
                activity.googleMap?.animateCamera(
                    CameraUpdates.newLatLngZoom(
                        activity.defaultLatLng,
                        15.0f
                    )
                )
            }
            5->{
                GeoLogUtils.logDebug("sv_city_automatic_pianning_toolbar_commonsv_city_automatic_pianning_toolbar_common")
                // Intent启动目标Activity

                // 创建Intent并配置参数
                val intent = Intent(AppContextHolder.appContext, AutomaticPlanningRoutePunctuationSearchActivity::class.java).apply {
                    // 传递基本搜索参数
                    putExtra("isConvert", activity.isSearchActive)
                    // Concatenating with an empty string turns a null name into the text "null"
                    // instead of a null extra.
                    putExtra("startMacName", "" + activity.myLocationName)
                    putExtra("macName", "" + activity.endName)
                    putExtra("city", "null") // 注意：直接传递String，无需包装
                    // 传递经纬度
                    putExtra("startlnglastLat", activity.defaultLatLng.latitude)
                    // Code 5 sends defaultLatLng's coordinates directly, without touching
                    // selectedStart or selectedEnd.
                    putExtra("startlnglastLong", activity.defaultLatLng.longitude)
                }
                activity.startActivity(intent)
            }
            6->{
                // Intent启动目标Activity
                val intent = Intent(AppContextHolder.appContext, AutomaticPlanningRoutePunctuationSearchActivity::class.java).apply {
                    // 传递基本搜索参数
                    if (activity.selectedStart == null){
                        // A missing start is filled with defaultLatLng on the activity itself, so
                        // the default persists for later searches and for the save branch.
                        activity.selectedStart = activity.defaultLatLng
                    }
                    putExtra("isConvert", activity.isSearchActive)
                    putExtra("startMacName", "" + activity.myLocationName)
                    putExtra("macName", "" + activity.endName)
                    putExtra("city", "null") // 注意：直接传递String，无需包装
                    // 传递经纬度
                    putExtra("startlnglastLat", activity.selectedStart?.latitude)
                    // Apart from the coordinates, the extras match those of code 5.
                    putExtra("startlnglastLong", activity.selectedStart?.longitude)
                }
                activity.startActivity(intent)

            }
            7->{
                // Intent启动目标Activity
                val intent = Intent(AppContextHolder.appContext, AutomaticPlanningRoutePunctuationSearchActivity::class.java).apply {

                    // The end point is defaulted the same way as the start in code 6, and
                    // isConvert is sent inverted compared with codes 5 and 6.
                    if (activity.selectedEnd == null){
                        activity.selectedEnd = activity.defaultLatLng
                    }
                    LogTags.logDebugStr("输出latlnglastName￥", activity.endName)
                    // 传递基本搜索参数
                    putExtra("isConvert", !activity.isSearchActive)
                    putExtra("startMacName", "" + activity.myLocationName)
                    putExtra("macName", "" + activity.endName)
                    putExtra("city", "null") // 注意：直接传递String，无需包装
                    // 传递经纬度
                    putExtra("startlnglastLat", activity.selectedEnd?.latitude)
                    putExtra("startlnglastLong", activity.selectedEnd?.longitude)
                }
                activity.startActivity(intent)

            }
            8->{

                GeoLogUtils.logDebug("输出searchFamilyBean" +
                        "searchCompanyBean" +
                        "${activity.startLatLng ?: activity.myLatLng} " +
                        "latlngStartName${activity.startName}" +
                        "latlnglast${activity.endLatLng}" +
                        " latlnglastName${activity.endName}")

                // Shows the input and path-menu panels and hides the result panel before the end
                // point is drawn.
                activity.mBind.clInput.visibility = View.VISIBLE
                activity.mBind.clResult.visibility = View.GONE
                activity.mBind.clPathMenu.visibility = View.VISIBLE

                // The !! throws NullPointerException if no end point has been chosen; googleMap is
                // asserted non-null the same way below.
                val latlnglastEnd = activity.endLatLng!! // 获取终点坐标

                // 1. 显示终点标记并移动镜头到该位置
                activity.googleMap!!.animateCamera(
                    CameraUpdates.newLatLngZoom(
                        latlnglastEnd,
                        15.0f
                    )
                ) // 缩放级别15
                // The old marker is removed before the new one is added, so the map holds one end
                // marker.
                activity.endMarker?.remove() // 移除原有终点标记

                // 创建并添加新的终点标记
                activity.endMarker = activity.googleMap!!.addMarker(
                    MarkerOptions().apply {
                        position(latlnglastEnd)
                        draggable(false) // 禁止拖动
                        icon(ShareData.iconFromResource(DrawableIds.icon_end))
                    }
                )
                GeoLogUtils.logDebug("开始搜索"+"$latlnglastEnd latlngStart=${ activity.myLatLng }")

                // 2. 情况1：终点和起点都存在时触发搜索
                if (activity.endLatLng != null && activity.myLatLng != null) {
                    // The progress bar appears before selectedStart and selectedEnd are checked.
                    // The search itself uses those two fields rather than the endLatLng and
                    // myLatLng tested above.
                    activity.mBind.progressBar.visibility = View.VISIBLE

                    GeoLogUtils.logDebug("开始搜索")
                    val startLatLng = activity.selectedStart ?: return // 失败返回
                    val endLatLng = activity.selectedEnd ?: return     // 失败返回
                    // Types 1 (fastest) and 3 (highway) search with 1; types 0 and 2 search with
                    // 0. For example, searchType 3 leads to startSearch(start, end, 1).
                    val searchStart = when (activity.searchType) {
                        1, 3 -> 1
                        else -> 0
                    }
                    activity.startSearch(startLatLng, endLatLng, searchStart)



                } else {
                    // 3. 情况2：仅显示终点标记，隐藏进度条
                    activity.mBind.progressBar.visibility = View.GONE
                }
            }
            // Codes 9, 10, 11 and 15 form a one-of-four group. Each marks its own button with the
            // green background, clears the other three, stores searchType 0, 1, 2 or 3, and then
            // searches again.
            9->{
                // 1. 更新按钮状态
                activity.mBind.tvBtnAc.setBackgroundResource(ColorDrawableIds.bg_main_green)
                activity.mBind.tvBtnFastest.background = null
                activity.mBind.tvBtnShortest.background = null
                activity.mBind.tvBtnHighway.background = null

                // 2. 设置当前搜索类型
                activity.searchType = 0

                // 3. 获取并验证经纬度参数
                val startLatLng = activity.selectedStart ?: return // 失败返回
                val endLatLng = activity.selectedEnd ?: return     // 失败返回

                // The search argument here equals the type; the other buttons follow the same 0/1
                // mapping as the search in code 8.
                activity.startSearch(startLatLng, endLatLng, 0)
            }
            10->{
                // 1. 更新最快搜索按钮状态
                activity.mBind.tvBtnAc.background = null
                activity.mBind.tvBtnFastest.setBackgroundResource(ColorDrawableIds.bg_main_green)
                activity.mBind.tvBtnShortest.background = null
                activity.mBind.tvBtnHighway.background = null

                // 2. 设置当前搜索类型
                activity.searchType = 1

                // 3. 获取并验证经纬度参数
                val startLatLng = activity.selectedStart ?: return // 失败返回
                // Type 1 searches with 1.
                val endLatLng = activity.selectedEnd ?: return     // 失败返回

                // 4. 触发搜索
                activity.startSearch(startLatLng, endLatLng, 1)
            }
            11->{
                // 1. 更新最短搜索按钮状态
                activity.mBind.tvBtnAc.background = null
                activity.mBind.tvBtnFastest.background = null
                activity.mBind.tvBtnShortest.setBackgroundResource(ColorDrawableIds.bg_main_green)
                activity.mBind.tvBtnHighway.background = null

                // 2. 设置当前搜索类型
                activity.searchType = 2

                // 3. 获取并验证经纬度参数
                val startLatLng = activity.selectedStart ?: return // 失败返回
                // Type 2 (shortest) searches with 0, the same argument as type 0.
                val endLatLng = activity.selectedEnd ?: return     // 失败返回

                // 4. 触发搜索
                activity.startSearch(startLatLng, endLatLng, 0)
            }
            12->{
                // 切换为标准地图
                activity.googleMap!!.setMapType(1)
                // Dismissing the popup also triggers the dismiss listener, which restores the
                // window alpha.
                activity.popupWindow.dismiss()
            }
            13->{
                // 切换为卫星地图
                activity.googleMap!!.setMapType(2)
                activity.popupWindow.dismiss()
            }
            14->{
                // Navigation goes through the activity's startTo helper.
                activity.startTo(AutomaticPlanningMeasurementActivity::class.java)
            }
            15->{
                // 1. 更新高速优先按钮状态
                activity.mBind.tvBtnAc.background = null
                activity.mBind.tvBtnFastest.background = null
                activity.mBind.tvBtnShortest.background = null
                activity.mBind.tvBtnHighway.setBackgroundResource(ColorDrawableIds.bg_main_green)

                // 2. 设置当前搜索类型为高速
                activity.searchType = 3

                // 3. 获取并验证经纬度参数
                val startLatLng = activity.selectedStart ?: return // 失败返回
                // Type 3 (highway) searches with 1, the same argument as type 1.
                val endLatLng = activity.selectedEnd ?: return     // 失败返回

                // 4. 手动触发搜索（高速优先）
                activity.startSearch(startLatLng, endLatLng, 1)
            }
            16->{
                // Path entries are copied as strings in the same order as pointPaths.
                val points = RealmList<String>()
                // pointPaths is copied into a new RealmList for the saved bean; a missing path is
                // stored as "" so the entries stay aligned with the points.
                points.addAll(activity.pointPaths.map { it ?: "" })


                // 数据准备
                val routeType = activity.searchType
                // The total distance is truncated for the bean: 1234.9 becomes 1234.
                val totalDistance = activity.calculateTotalDistance()
                val distanceInt = totalDistance.toInt()
                // The !! throws if myLocationName is null, in which case no bean is built and the
                // save screen does not open.
                val routeName = activity.myLocationName!!
                val markerPositionList = activity.pointLatLngs
                // Marker coordinates are flattened in pairs as lat0, lng0, lat1, lng1, and so on,
                // so two markers give a list of four Doubles.
                val markerLatLngList = RealmList<Double>().apply {
                    markerPositionList.forEach { latLng ->
                        add(latLng.latitude)
                        add(latLng.longitude)
                    }
                }

                // 转换数据
                val startPoint = CommonUtils.latLngToRealmList(activity.selectedStart)
                val endPoint = CommonUtils.latLngToRealmList(activity.selectedEnd)
                // The start, end and path coordinates are converted to RealmLists by CommonUtils
                // and cast to the bean's field types below.
                val routePointList = CommonUtils.latLngListToRealmList(activity.pathPoints) // 转换后的List
                val labelName = activity.pointNames
                val labelDistance = activity.pointDistances

                // The bean is only built in memory here, not saved. It is put into
                // ShareData.planningBean before startActivity so that the next screen can find it
                // there.
                val routeBeanLocal = GpsAutomaticPlanningBean(
                    siteName = routeName,
                    type = routeType,
                    labelPoint = markerLatLngList,
                    startLatLng = startPoint as RealmList<Double>,
                    endLatLng = endPoint as RealmList<Double>,
                    labelPointName = labelName as RealmList<String>,
                    labelPointDistance = labelDistance,
                    labelPointPath = points,
                    distance = distanceInt,
                    latLngDataBean = routePointList as RealmList<Double>
                )

                GeoLogUtils.logDebug("mLabelPointsName"+activity.pointNames)

                // 数据传递和跳转
                ShareData.planningBean = routeBeanLocal
                // The intent carries no extras; the route travels through ShareData.planningBean.
                val intent = Intent(activity, AutomaticPlanningSaveTrackActivity::class.java)
                activity.startActivity(intent)
            }
            17->{
                // Codes 17 and 18 swap between the bottom controller and the path menu, so only
                // one of the two is visible at a time.
                activity.mBind.llBottomController.visibility = View.VISIBLE
                activity.mBind.clPathMenu.visibility = View.GONE
            }
            18->{
                activity.mBind.llBottomController.visibility = View.GONE
                activity.mBind.clPathMenu.visibility = View.VISIBLE
            }
            19->{
                // Codes 19 and 20 do the same thing: they close the activity.
                activity.finish()
            }
            20->{
                activity.finish()
            }else ->{
            // Any code outside 0 to 20 toggles the general collection. endDetailName is first
            // overwritten with endName, so the record stores the same text as both its name and
            // its detail name.
            activity.isHomeMatched = !activity.isHomeMatched

            activity.endDetailName = activity.endName
            val currentDate = Date()
            val latlng = RealmList(
                activity.endLatLng?.latitude,
                activity.endLatLng?.longitude
            )
            val collectionRecordBean = GpsAutomaticPlanningRecordBean().apply {
                date = currentDate
                // The !! assertions throw when endName is null; this happens before the icon
                // changes and before anything is saved.
                collectionRecordName = activity.endName!!
                collectionRecordDetailName = activity.endDetailName!!
                @Suppress("UNCHECKED_CAST")
                collectionRecordLatLng = latlng as RealmList<Double>
            }
            // Unlike the home and company favourites, earlier records are not cleared before
            // saving, so several collection entries can exist.
            if (activity.isHomeMatched) {
                activity.mBind.tvBtnCollection.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    DrawableIds.icon_map_icon_collect_p,
                    0,
                    0
                )

                LogTags.logDebugStr("输出collectionRecordName=",activity.endDetailName)
                if (activity.endDetailName != null) {
                    collectionRecordBean.save()
                }
            } else {
                activity.mBind.tvBtnCollection.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    DrawableIds.icon_map_collect,
                    0,
                    0
                )
                if (activity.endDetailName != null) {

                    // Removing a collection entry passes delete a callback built with code 1.
                    collectionRecordBean.delete(AutomaticPlanningSearchCallback(activity,1))
                }
            }
        }}
    }
}
