/*
 * Handles taps on exit-point list rows, and the mode fixed at construction picks the variant.
 * While activity.isEditing is true, a tap flips the tapped point's isSelect flag in the activity's
 * exitPointBeans. It does this either by updating the stored point with the same name, or, when
 * the list does not contain the point, by appending a copy with the flipped flag. When not
 * editing, the row's string map in pointInfoMaps is read and AutomaticPlanningAddPointActivity is
 * started with the coordinate, distance, name, path and closing-time values as extras. Mode 1 and
 * the other modes also store the tapped point and its position in selectedExitPoint and
 * selectedIndex. Only the other modes refresh the adapter after opening the add-point screen.
 */
package com.dradanor.orunningplus.function.trajectory

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.bean.SelectExitPointBean
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.parseLatLng

class SelectExitPointItemClickListener(private val activity: AutomaticPlanningSaveTrackPointActivity, private val mode: Int) : OnItemClickListener {
  override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
    when (mode) {
      0 -> {
        if (activity.isEditing) {
          // The row is read from the adapter's data by position; a null adapter throws
          // NullPointerException through !!.
          val selectExitPointBean = adapter!!.data[position] as SelectExitPointBean?
          if (selectExitPointBean != null && selectExitPointBean.isSelect) {
            // contains checks equality, but firstOrNull matches by name, so when names repeat, the
            // first point with that name is the one changed. Example: tapping a selected row named
            // "A" sets the stored "A" to isSelect false and copies the row's distance and latLng
            // onto it. A null exitPointBeans throws here because of !!.
            if (activity.exitPointBeans?.contains(selectExitPointBean)!!) {
              val selectedItem = activity.exitPointBeans!!.firstOrNull { it?.name == selectExitPointBean.name }
              selectedItem?.distance = selectExitPointBean.distance
              selectedItem?.latLng = selectExitPointBean.latLng
              selectedItem?.isSelect = false
            } else {
              // The appended copy carries isSelect false, and the tapped object itself is not
              // modified.
              val selectExitPointBean2 = SelectExitPointBean(selectExitPointBean.name,selectExitPointBean.distance, selectExitPointBean.latLng, false)
              activity.exitPointBeans?.add(selectExitPointBean2)
            }
          } else {
            // A null row also lands in this branch. If the list holds no null entry, a point whose
            // name, distance and latLng are all null is appended with isSelect true.
            if (activity.exitPointBeans?.contains(selectExitPointBean) == true) {
              val selectedItem = activity.exitPointBeans!!.firstOrNull { it?.name == selectExitPointBean?.name }
              selectedItem?.distance = selectExitPointBean?.distance
              selectedItem?.latLng = selectExitPointBean?.latLng
              selectedItem?.isSelect = true
            } else {
              val selectExitPointBean2 = SelectExitPointBean(selectExitPointBean?.name, selectExitPointBean?.distance, selectExitPointBean?.latLng,true)
              activity.exitPointBeans?.add(selectExitPointBean2)
            }
          }
          ComponentUtilsAliases.x(
            "输出selectExitPointBeanList2=",
            activity.exitPointBeans
          )
          // Every row is redrawn, so the selection icons show the new flags.
          activity.exitPointAdapter?.notifyDataSetChanged()
        }else{
          // pointInfoMaps is indexed by the same position as the adapter row, and each entry maps
          // string keys to values.
          val latlngStr = activity.pointInfoMaps[position]["latlng"]
          val distance = activity.pointInfoMaps[position]["distance"]
          val name = activity.pointInfoMaps[position]["mLabelPointsName"]
          val path = activity.pointInfoMaps[position]["pointPath"]
          val time = activity.pointInfoMaps[position]["pointClosingTime"]
          val timeList = activity.pointInfoMaps[position]["pointIsClosingTime"]
          GeoLogUtils.logDebug("planningBeanplanningBean￥${latlngStr!!.parseLatLng()} ++${activity.planningBean}",)
          val selectExitPointIntent = Intent(activity,AutomaticPlanningAddPointActivity::class.java)
          selectExitPointIntent.putExtra("mLabelPoint", latlngStr.parseLatLng())
          // A missing "latlng" or "distance" entry throws because of !!, and the distance must be
          // an integer string: "1200" is sent as 1200, while "12.5" throws NumberFormatException.
          selectExitPointIntent.putExtra("distanceToStart", distance!!.toInt())
          selectExitPointIntent.putExtra("pointsName", name)
          selectExitPointIntent.putExtra("pointPath", path)
          selectExitPointIntent.putExtra("pointClosingTime", time)
          selectExitPointIntent.putExtra("pointIsClosingTime", timeList)
          activity.startActivity(selectExitPointIntent)
        }
      }

      1 -> {
        // selectedExitPoint and selectedIndex are set before the edit check, so they are updated
        // in both branches.
        val selectExitPointBean = adapter!!.data[position] as SelectExitPointBean?
        activity.selectedExitPoint = selectExitPointBean
        activity.selectedIndex = position
        if (activity.isEditing) {
          if (selectExitPointBean != null && selectExitPointBean.isSelect) {
            // The same toggle as mode 0: the point that name-matches is switched off, or a copy
            // with isSelect false is appended.
            if (activity.exitPointBeans?.contains(selectExitPointBean)!!) {
              val selectedItem = activity.exitPointBeans!!.firstOrNull { it?.name == selectExitPointBean.name }
              selectedItem?.distance = selectExitPointBean.distance
              selectedItem?.latLng = selectExitPointBean.latLng
              selectedItem?.isSelect = false
            } else {
              val selectExitPointBean2 = SelectExitPointBean(selectExitPointBean.name,selectExitPointBean.distance, selectExitPointBean.latLng, false)
              activity.exitPointBeans?.add(selectExitPointBean2)
            }
          } else {
            if (activity.exitPointBeans?.contains(selectExitPointBean) == true) {
              val selectedItem = activity.exitPointBeans!!.firstOrNull { it?.name == selectExitPointBean?.name }
              selectedItem?.distance = selectExitPointBean?.distance
              selectedItem?.latLng = selectExitPointBean?.latLng
              selectedItem?.isSelect = true
            } else {
              // The same as mode 0, written with let: a copy with isSelect true is appended to the
              // list.
              SelectExitPointBean(selectExitPointBean?.name, selectExitPointBean?.distance, selectExitPointBean?.latLng,true)
                .let { activity.exitPointBeans?.add(it) }
            }
          }
          ComponentUtilsAliases.x(
            "输出selectExitPointBeanList2=",
            activity.exitPointBeans
          )
          // The adapter is refreshed only after a toggle; opening the add-point screen does not
          // refresh it.
          activity.exitPointAdapter?.notifyDataSetChanged()
        }else{
          // The extras are built the same way as in mode 0, and the same !! and toInt rules apply.
          val latlngStr = activity.pointInfoMaps[position]["latlng"]
          val distance = activity.pointInfoMaps[position]["distance"]
          val name = activity.pointInfoMaps[position]["mLabelPointsName"]
          val path = activity.pointInfoMaps[position]["pointPath"]
          val time = activity.pointInfoMaps[position]["pointClosingTime"]
          val timeList = activity.pointInfoMaps[position]["pointIsClosingTime"]
          GeoLogUtils.logDebug("planningBeanplanningBean￥${latlngStr!!.parseLatLng()} ++$selectExitPointBean",)
          val selectExitPointIntent = Intent(activity,AutomaticPlanningAddPointActivity::class.java)
          selectExitPointIntent.putExtra("mLabelPoint", latlngStr.parseLatLng())
          selectExitPointIntent.putExtra("distanceToStart", distance!!.toInt())
          selectExitPointIntent.putExtra("pointsName", name)
          selectExitPointIntent.putExtra("pointPath", path)
          selectExitPointIntent.putExtra("pointClosingTime", time)
          selectExitPointIntent.putExtra("pointIsClosingTime", timeList)
          activity.startActivity(selectExitPointIntent)

        }
      }

      else -> {
        // Like mode 1, this records the tapped point and position before the edit check.
        val selectExitPointBean = adapter!!.data[position] as SelectExitPointBean?
        activity.selectedExitPoint = selectExitPointBean
        activity.selectedIndex = position
        if (activity.isEditing) {
          GeoLogUtils.logDebug("输出selectExitPointBeanList2=" + activity.exitPointBeans + "  " + selectExitPointBean)
          if (selectExitPointBean != null && selectExitPointBean.isSelect) {
            // The toggle rules are the same as in the other modes, including the name-based match.
            if (activity.exitPointBeans?.contains(selectExitPointBean)!!) {
              val selectedItem = activity.exitPointBeans!!.firstOrNull { it?.name == selectExitPointBean.name }
              selectedItem?.distance = selectExitPointBean.distance
              selectedItem?.latLng = selectExitPointBean.latLng
              selectedItem?.isSelect = false
            } else {
              val selectExitPointBean2 = SelectExitPointBean(selectExitPointBean.name, selectExitPointBean.distance, selectExitPointBean.latLng, false)
              activity.exitPointBeans?.add(selectExitPointBean2)
            }
          } else {
            if (activity.exitPointBeans?.contains(selectExitPointBean) == true) {
              val selectedItem = activity.exitPointBeans!!.firstOrNull { it?.name == selectExitPointBean?.name }
              selectedItem?.distance = selectExitPointBean?.distance
              selectedItem?.latLng = selectExitPointBean?.latLng
              selectedItem?.isSelect = true
            } else {
              val selectExitPointBean2 = SelectExitPointBean(selectExitPointBean?.name, selectExitPointBean?.distance, selectExitPointBean?.latLng, true)
              activity.exitPointBeans?.add(selectExitPointBean2)
            }
          }
        }else{
          // The same add-point launch as in the other modes.
          val latlngStr = activity.pointInfoMaps[position]["latlng"]
          val distance = activity.pointInfoMaps[position]["distance"]
          val name = activity.pointInfoMaps[position]["mLabelPointsName"]
          val path = activity.pointInfoMaps[position]["pointPath"]
          val time = activity.pointInfoMaps[position]["pointClosingTime"]
          val timeList = activity.pointInfoMaps[position]["pointIsClosingTime"]
          GeoLogUtils.logDebug("planningBeanplanningBean￥${latlngStr!!.parseLatLng()} ++$selectExitPointBean",)
          val selectExitPointIntent = Intent(activity,AutomaticPlanningAddPointActivity::class.java)
          selectExitPointIntent.putExtra("mLabelPoint", latlngStr.parseLatLng())
          selectExitPointIntent.putExtra("distanceToStart", distance!!.toInt())
          selectExitPointIntent.putExtra("pointsName", name)
          selectExitPointIntent.putExtra("pointPath", path)
          selectExitPointIntent.putExtra("pointClosingTime", time)
          selectExitPointIntent.putExtra("pointIsClosingTime", timeList)
          activity.startActivity(selectExitPointIntent)
        }

        // This refresh runs after both branches, including after the add-point screen is started.
        activity.exitPointAdapter?.notifyDataSetChanged()
      }
    }

  }
}
