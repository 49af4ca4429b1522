/*
 * Handles taps on rows of the exit-point list shown by AutomaticPlanningSaveTrackPointActivityHms,
 * branching first on the constructor's mode and then on the activity's hasLabelPoints flag. With
 * label points, the tapped SelectExitPointBean is matched by name against the activity's
 * selectExitPoints list, which is updated in place or appended to, and the list is redrawn.
 * Without them, the row's entry in labelPointMaps is read by position and forwarded as extras to
 * AutomaticPlanningAddPointActivity. All shared state lives on the activity: hasLabelPoints,
 * selectExitPoints, labelPointMaps, adapter, currentExitPoint and selectedIndex. For modes other
 * than 0 without label points, the same position indexes both adapter.data and labelPointMaps, so
 * the two must stay in the same order.
 */
package com.dradanor.orunningplus.function.trajectory

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.bean.SelectExitPointBean
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.ShareUtils

/**
 * The mode picks one of three branches: 0 only edits the selection or opens the add-point screen,
 * 1 also records the tapped row first, and any other value records it and also refreshes the
 * adapter after either path.
 */
class ExitPointItemClickListener(val activity: AutomaticPlanningSaveTrackPointActivityHms, val mode: Int) : OnItemClickListener {
    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        when (mode) {
            0 -> {
                // hasLabelPoints decides between editing the selection list in place and opening
                // the add-point screen for the tapped point.
                if (activity.hasLabelPoints) {
                    val clickBean =
                        adapter.data[position] as SelectExitPointBean?

                    //获取localSelectList
                    val localSelectList = activity.selectExitPoints
                    // A tapped row already marked selected is recorded in selectExitPoints as
                    // unselected: a matching entry is updated, otherwise an unselected copy is
                    // appended. selectExitPoints must be non-null here, because the !! throws
                    // otherwise.
                    if (clickBean != null && clickBean.isSelect) {
                        if (localSelectList?.contains(clickBean)!!) {
                            // Entries are matched by name, not by identity. The first entry with
                            // the same name takes the tapped row's distance and latLng, and break
                            // leaves any later entries with that name untouched.
                            for (bean in localSelectList!!){
                                if (bean?.name  == clickBean.name ){
                                    bean?.distance = clickBean.distance
                                    bean?.latLng = clickBean.latLng
                                    bean?.isSelect = false
                                    break
                                }
                            }
                        }else{
                            val beanTemp = SelectExitPointBean(clickBean.name,clickBean.distance,clickBean.latLng,false)
                            localSelectList?.add(beanTemp)
                        }
                    } else if (localSelectList?.contains(clickBean) == true){
                        for (bean in localSelectList){
                            if (bean?.name  == clickBean?.name ){
                                bean?.distance = clickBean?.distance
                                bean?.latLng = clickBean?.latLng
                                bean?.isSelect = true
                                break
                            }
                        }

                    }
                    else{
                        // Example: tapping unselected row "B" while the list holds only "A"
                        // appends a new bean B with isSelect true; the row's own bean is left
                        // unchanged.
                        val beanTemp = SelectExitPointBean(clickBean?.name,clickBean?.distance,clickBean?.latLng,true)
                        localSelectList?.add(beanTemp)
                    }

                    ComponentUtilsAliases.x("输出selectExitPointBeanList2=",localSelectList)
                    //更新adapter
                    activity.adapter?.notifyDataSetChanged()

                } else {
                    // Without label points, the row is read from labelPointMaps at the same
                    // position, looking up each value by the string keys below.
                    val pointMaps = activity.labelPointMaps
                    val latLng = pointMaps[position]["latlng"]
                    val distance = pointMaps[position]["distance"]
                    val pointsName = pointMaps[position]["mLabelPointsName"]
                    val pointPath = pointMaps[position]["pointPath"]
                    val pointTime = pointMaps[position]["pointClosingTime"]
                    val pointClosingTime = pointMaps[position]["pointIsClosingTime"]
                    val planningBean = activity.planningBean
                    // latLng!! here means a row without a "latlng" value throws before any Intent
                    // is built. ShareUtils.parseLatLng then turns the stored value into the
                    // mLabelPointHms extra.
                    GeoLogUtils.logDebug("planningBeanplanningBean￥${ShareUtils.parseLatLng(latLng!!)} ++$planningBean")
                    Intent(activity, AutomaticPlanningAddPointActivity::class.java)
                        .also { intent ->
                            intent.putExtra("mLabelPointHms", ShareUtils.parseLatLng(latLng))
                            // distance must be a decimal integer string such as "1200". A missing
                            // value gives a NullPointerException and non-numeric text gives a
                            // NumberFormatException, both before startActivity.
                            intent.putExtra("distanceToStart", Integer.parseInt(distance!!))
                            intent.putExtra("pointsName",pointsName)
                            intent.putExtra("pointPath",pointPath)
                            // The local names do not match the keys: pointTime holds the map's
                            // "pointClosingTime" and pointClosingTime holds the map's
                            // "pointIsClosingTime", and each is sent under its original key.
                            intent.putExtra("pointClosingTime",pointTime)
                            intent.putExtra("pointIsClosingTime",pointClosingTime)
                            activity.startActivity(intent)
                        }
                }
            }
            // Works like mode 0, but the tapped bean and its position are stored on the activity
            // as currentExitPoint and selectedIndex before either branch runs, even if that branch
            // then throws or opens another screen.
            1 -> {
                val clickBean =
                    adapter.data[position] as SelectExitPointBean?

                activity.currentExitPoint = clickBean
                activity.selectedIndex = position
                if (activity.hasLabelPoints) {
                    //获取localSelectList
                    val localSelectList = activity.selectExitPoints
                    if (clickBean != null && clickBean.isSelect) {
                        if (localSelectList?.contains(clickBean)!!) {
                            for (bean in localSelectList!!){
                                if (bean?.name  == clickBean.name ){
                                    bean?.distance = clickBean.distance
                                    bean?.latLng = clickBean.latLng
                                    bean?.isSelect = false
                                    break
                                }
                            }
                        }else{
                            val beanTemp = SelectExitPointBean(clickBean.name,clickBean.distance,clickBean.latLng,false)
                            localSelectList?.add(beanTemp)
                        }
                    } else if (localSelectList?.contains(clickBean) == true){
                        for (bean in localSelectList){
                            if (bean?.name  == clickBean?.name ){
                                bean?.distance = clickBean?.distance
                                bean?.latLng = clickBean?.latLng
                                bean?.isSelect = true
                                break
                            }
                        }

                    }
                    else{
                        val beanTemp = SelectExitPointBean(clickBean?.name,clickBean?.distance,clickBean?.latLng,true)
                        localSelectList?.add(beanTemp)
                    }

                    ComponentUtilsAliases.x("输出selectExitPointBeanList2=",localSelectList)
                    //更新adapter
                    activity.adapter?.notifyDataSetChanged()
                } else {
                    val pointMaps = activity.labelPointMaps
                    val latLng = pointMaps[position]["latlng"]
                    val distance = pointMaps[position]["distance"]
                    val pointsName = pointMaps[position]["mLabelPointsName"]
                    val pointPath = pointMaps[position]["pointPath"]
                    val pointTime = pointMaps[position]["pointClosingTime"]
                    val pointClosingTime = pointMaps[position]["pointIsClosingTime"]
                    GeoLogUtils.logDebug("planningBeanplanningBean￥${ShareUtils.parseLatLng(latLng!!)} ++$clickBean")
                    Intent(activity, AutomaticPlanningAddPointActivity::class.java)
                        .also { intent ->
                            intent.putExtra("mLabelPointHms", ShareUtils.parseLatLng(latLng))
                            intent.putExtra("distanceToStart", Integer.parseInt(distance!!))
                            intent.putExtra("pointsName",pointsName)
                            intent.putExtra("pointPath",pointPath)
                            intent.putExtra("pointClosingTime",pointTime)
                            intent.putExtra("pointIsClosingTime",pointClosingTime)
                            activity.startActivity(intent)
                        }
                }
            }
            else ->{
                //获取点击的数据
                val clickBean =
                    adapter.data[position] as SelectExitPointBean?

                activity.currentExitPoint = clickBean
                // Any mode other than 0 and 1 lands here. Unlike the other modes, it refreshes the
                // adapter after both branches, not only after editing the selection list.
                activity.selectedIndex = position
                if (activity.hasLabelPoints) {
                    GeoLogUtils.logDebug("输出selectExitPointBeanList2=${activity.selectExitPoints}  $clickBean")
                    //获取localSelectList
                    val localSelectList = activity.selectExitPoints
                    if (clickBean != null && clickBean.isSelect) {
                        if (localSelectList?.contains(clickBean)!!) {
                            for (bean in localSelectList!!){
                                if (bean?.name  == clickBean.name ){
                                    bean?.distance = clickBean.distance
                                    bean?.latLng = clickBean.latLng
                                    bean?.isSelect = false
                                    break
                                }
                            }
                        }else{
                            val beanTemp = SelectExitPointBean(clickBean.name,clickBean.distance,clickBean.latLng,false)
                            localSelectList?.add(beanTemp)
                        }

                    } else if (localSelectList?.contains(clickBean) == true){
                        for (bean in localSelectList){
                            if (bean?.name  == clickBean?.name ){
                                bean?.distance = clickBean?.distance
                                bean?.latLng = clickBean?.latLng
                                bean?.isSelect = true
                                break
                            }
                        }

                    }
                    else{
                        localSelectList?.add(SelectExitPointBean(clickBean?.name,clickBean?.distance,clickBean?.latLng,true))
                    }
                } else {
                    val pointMaps = activity.labelPointMaps
                    val latLng = pointMaps[position]["latlng"]
                    val distance = pointMaps[position]["distance"]
                    val pointsName = pointMaps[position]["mLabelPointsName"]
                    val pointPath = pointMaps[position]["pointPath"]
                    val pointTime = pointMaps[position]["pointClosingTime"]
                    val pointClosingTime = pointMaps[position]["pointIsClosingTime"]
                    GeoLogUtils.logDebug("planningBeanplanningBean￥${ShareUtils.parseLatLng(latLng!!)} ++$clickBean")
                    Intent(activity, AutomaticPlanningAddPointActivity::class.java)
                        .also { intent ->
                            intent.putExtra("mLabelPointHms", ShareUtils.parseLatLng(latLng))
                            intent.putExtra("distanceToStart", Integer.parseInt(distance!!))
                            intent.putExtra("pointsName",pointsName)
                            intent.putExtra("pointPath",pointPath)
                            intent.putExtra("pointClosingTime",pointTime)
                            intent.putExtra("pointIsClosingTime",pointClosingTime)
                            activity.startActivity(intent)
                        }
                }
                // This also runs after startActivity, so the list is redrawn even when the
                // add-point screen is opened.
                activity.adapter?.notifyDataSetChanged()

            }
        }
    }


}
