/*
 * Handles the two buttons of the dialog shown when saving a planned track. Both build a
 * GpsAutomaticPlanningBean from the activity's plan, name and label-point lists, save it with
 * Realm, post a history-update event and close the dialog. Cancel then opens the planning details
 * screen; OK opens that screen only when the user manager reports no connection, otherwise shows
 * the trajectory sender, and finally runs saveGpsBean on a background coroutine.
 */
package com.dradanor.orunningplus.function.trajectory

import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.bean.GpsAutomaticPlanningBean
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.CommonUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.CommonDialog
import com.vicpin.krealmextensions.save
import event.EventMessage
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import res.StringRes

import java.util.Date

class PlanningSaveTrackDialogListener(
    val activity: AutomaticPlanningSaveTrackActivity,
    val dialog: CommonDialog
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        // The !! on planningBean, trackPointName and siteName throw NullPointerException before
        // anything is saved when any is null; date is the time of this click.
        GpsAutomaticPlanningBean(
                type = activity.sportType,
                date = Date(),
                distance = activity.planningBean!!.distance,
                startLatLng = activity.planningBean!!.startLatLng,
                endLatLng = activity.planningBean!!.endLatLng,
                name = activity.trackPointName!!,
                siteName = activity.planningBean!!.siteName!!,
                latLngDataBean = activity.planningBean!!.latLngDataBean,
                labelPoint = activity.labelPoints,
                labelPointName = activity.labelPointNames,
                labelPointDistance = activity.labelPointDistances,
                labelPointPath = activity.labelPointPaths,
                labelPointClosingTime = activity.labelPointClosingTimes,
                labelPointIsClosingTime = activity.labelPointIsClosingTimes
            ).save()
        val event = EventMessage()
        // Same event type as in onOkClick; posting after save() lets a receiver that reloads
        // history find the new record.
        event.type = "UPDATE_TYPE_HISTORY_PLANNING2"
        app.callbacks.EventBus.getDefault().post(event)
        activity.startTo(TrajectoryPlanningDetailsActivity::class.java)
        dialog.dismiss()
    }

    override fun onOkClick() {//保存轨迹
        // The !! throws when the plan has no latLngDataBean, before the bean is built.
        com.jieli.component.utils.ComponentUtilsAliases.x(
            "输出markerPositions=",
            CommonUtils.realmListToLatLngList(activity.planningBean?.latLngDataBean!!)
        )
        val planningBean = activity.planningBean
        GeoLogUtils.logDebug("planningBeanplanningBean￥planningBeanplanningBean￥${planningBean}")
        GeoLogUtils.logDebug("planningBeanplanningBean￥planningBeanplanningBean￥${activity.labelPointPaths} \n${activity.labelPointIsClosingTimes} \n${activity.labelPointClosingTimes}")
        // Same fields as the cancel path, so both buttons store an identical record apart from the
        // save time.
        val planningBean2 = GpsAutomaticPlanningBean(
            type = activity.sportType,
            date = Date(),
            distance = planningBean!!.distance,
            startLatLng = planningBean.startLatLng,
            endLatLng = planningBean.endLatLng,
            name = activity.trackPointName!!,
            siteName = planningBean.siteName!!,
            latLngDataBean = planningBean.latLngDataBean,
            labelPoint = activity.labelPoints,
            labelPointName = activity.labelPointNames,
            labelPointDistance = activity.labelPointDistances,
            labelPointPath = activity.labelPointPaths,
            labelPointClosingTime = activity.labelPointClosingTimes,
            labelPointIsClosingTime = activity.labelPointIsClosingTimes
        )
        planningBean2.save()
        val event = EventMessage()
        event.type = "UPDATE_TYPE_HISTORY_PLANNING2"
        app.callbacks.EventBus.getDefault().post(event)
        // Only the connected case skips the details screen and passes the localized tip to
        // trajectorySender instead.
        if (!ManagerHolder.userManager.isConnected()) {
            activity.startTo(TrajectoryPlanningDetailsActivity::class.java)
        } else {
            activity.trajectorySender.show(
                activity.activity,
                AppContextHolder.getContext().resources.getString(StringRes.settings_agps_tip)
            )
        }
        dialog.dismiss()
        // The try covers only starting the coroutine; an exception thrown inside saveGpsBean
        // surfaces on the coroutine, not in this catch.
        try {
            GlobalScope.launch(kotlinx.coroutines.Dispatchers.Default) { planningBean2.saveGpsBean() }
        } catch (e: Exception) {
        }
    }
}
