/*
 * Handles the buttons on the save-track-point screen, and the action code fixed at construction
 * picks what a click does. Action 0 turns the activity's exit points into flat coordinate, name
 * and distance lists, builds a new GpsAutomaticPlanningBean from them and the activity's
 * planningBean, stores it in PlanningCache, posts it as an event and closes the screen. Action 1
 * enters edit mode, action 2 deletes the selected points and rebuilds the list adapter, and any
 * other code leaves edit mode. All state is shared through the activity's fields, and isEditing in
 * particular decides how SelectExitPointItemClickListener handles row taps.
 */
package com.dradanor.orunningplus.function.trajectory

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradanor.orunningplus.LayoutIds
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean
import com.dradanor.orunningplus.bean.SelectExitPointBean
import com.dradanor.orunningplus.databinding.ActivityAutomaticPlanningSaveTrackPointBinding
import com.dradanor.orunningplus.utils.GeoLogUtils
import app.callbacks.EventDispatcher
import event.EventMessage
import planning.PlanningCache
import io.realm.RealmList
import java.util.Date
import com.google.android.gms.maps.model.LatLng

class PlanningButtonClickListener(private val activity: AutomaticPlanningSaveTrackPointActivity, private val action: Int) :
  View.OnClickListener {
  override fun onClick(v: View?) {
    when(action){
      0->{
        // planningType keeps its earlier value when the bean or its type is null.
        if (activity.planningBean?.type!=null){
          activity.planningType = activity.planningBean?.type!!
        }
        // These are the activity's own mutable lists, so the points are appended to whatever those
        // lists already hold.
        val exitPoints = activity.exitPointBeans
        val distances: MutableList<Int> = activity.distances
        val pointNames: MutableList<String> = activity.pointNames
        val latLngList: MutableList<LatLng> = activity.latLngList
        if (exitPoints != null) {
          for (point in exitPoints) {
            // Because of the !! calls, a null point, coordinate, name or distance throws
            // NullPointerException, and the save does not happen.
            latLngList.add(point?.latLng!!)
            pointNames.add(point!!.name!!)
            distances.add(point.distance!!)
          }
        }
        val pointNamesList = RealmList<String>()
        pointNamesList.addAll(pointNames)
        val distancesList = RealmList<Int>()
        distancesList.addAll(distances)
        RealmList<Double>()

        var pointsLatLng: RealmList<Double>? = null
        // The coordinates are flattened as latitude, longitude pairs: the points (1.0, 2.0) and
        // (3.0, 4.0) become [1.0, 2.0, 3.0, 4.0]. With no points the list stays null, and the
        // constructor then gets an empty RealmList.
        if (latLngList.size > 0) {
          pointsLatLng = RealmList()
          for (i in latLngList){
            pointsLatLng.add(i.latitude)
            pointsLatLng.add(i.longitude)
          }
        }
        // The bean is saved and posted only when planningBean has a siteName; otherwise nothing is
        // cached, but the activity still finishes.
        if (activity.planningBean?.siteName!=null){
          // The id is 0 and the time is the current date. Each withSavedPoints call pairs one of
          // the bean's label-point lists with paths, dataList or openFlags and with savedRows,
          // using "" or 0 as the default value.
          val newSavePlanningBean = GpsAutomaticPlanningBean(
            0,
            Date(), activity.planningBean!!.name, activity.planningType,
            null, false,false, activity.planningBean?.siteName!!, activity.planningBean!!.distance, activity.planningBean!!.startLatLng, activity.planningBean!!.endLatLng, activity.planningBean!!.latLngDataBean,
            pointsLatLng ?: RealmList(), pointNamesList, distancesList, withSavedPoints(activity.planningBean!!.labelPointPath, activity.paths, activity.savedRows, ""),
            withSavedPoints(activity.planningBean!!.labelPointClosingTime, activity.dataList, activity.savedRows, ""),
            withSavedPoints(activity.planningBean!!.labelPointIsClosingTime, activity.openFlags, activity.savedRows, 0),
          )
          PlanningCache.lastPlanningBean = newSavePlanningBean
          // Receivers of the "update_type_manual_planning_points" event get the same bean object
          // that was cached.
          EventDispatcher.getInstance().post(EventMessage("update_type_manual_planning_points", newSavePlanningBean))
        }
        activity.finish()
      }

      1->{
        // While isEditing is true, a row tap toggles that point's selection instead of opening the
        // add-point screen.
        activity.isEditing = true
        activity.exitPointAdapter?.showSelectIcon = true
        (activity.mBind as ActivityAutomaticPlanningSaveTrackPointBinding).i.visibility = View.GONE
        (activity.mBind as ActivityAutomaticPlanningSaveTrackPointBinding).g.visibility = View.VISIBLE
        (activity.mBind as ActivityAutomaticPlanningSaveTrackPointBinding).h.visibility = View.VISIBLE
        activity.setupExitPointList()
      }

      2->{
        // The selected points are collected first and removed afterwards, because removing from a
        // standard list while iterating over it throws ConcurrentModificationException.
        val itemsToRemove: MutableList<SelectExitPointBean?> = ArrayList()
        val exitPoints = activity.exitPointBeans
        if (exitPoints != null) {
          for (point in exitPoints) {
            if (point != null && point.isSelect) {
              itemsToRemove.add(point)
            }
          }
        }
        // removeAll matches by equals, so every collected point is dropped from the activity's
        // list.
        exitPoints?.removeAll(itemsToRemove)
        GeoLogUtils.logDebug("输出selectExitPointBeanList2==" + exitPoints + " itemsToRemove=" + itemsToRemove)
        // The new adapter wraps the same list. Its listener uses mode 1, which also records
        // selectedExitPoint and selectedIndex on each tap.
        activity.exitPointAdapter = SelectExitPointAdapter(LayoutIds.item_automatic_planning_exit_layout, exitPoints)
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        (activity.mBind as ActivityAutomaticPlanningSaveTrackPointBinding).e.layoutManager = linearLayoutManager
        (activity.mBind as ActivityAutomaticPlanningSaveTrackPointBinding).e.adapter = activity.exitPointAdapter
        activity.exitPointAdapter?.setOnItemClickListener(SelectExitPointItemClickListener(activity, 1))
      }
      else->{
        // Leaving edit mode does not reset the isSelect flags on the points.
        activity.exitPointAdapter?.showSelectIcon = false
        activity.isEditing = false
        (activity.mBind as ActivityAutomaticPlanningSaveTrackPointBinding).i.visibility = View.VISIBLE
        (activity.mBind as ActivityAutomaticPlanningSaveTrackPointBinding).g.visibility = View.GONE
        (activity.mBind as ActivityAutomaticPlanningSaveTrackPointBinding).h.visibility = View.GONE
      }
    }

  }
}
