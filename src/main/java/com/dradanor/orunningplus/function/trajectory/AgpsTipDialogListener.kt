/*
 * Handles the two buttons of a tip dialog shown over the detailed history point screen: cancel
 * only closes it, while OK closes it, shows the settings_agps_tip string through the activity's
 * trajectoryRecorder, then passes fields read from the activity's planningBean to
 * ShareUtils.saveTrackBin.
 */
package com.dradanor.orunningplus.function.trajectory

import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.utils.ShareUtils
import com.dradanor.orunningplus.view.CommonDialog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import res.StringRes

class AgpsTipDialogListener(val dialog: CommonDialog, val activity: AutomaticPlanningDetailedHistoryPointActivity) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onOkClick() {
        dialog.dismiss()
        activity.trajectoryRecorder.show(activity, AppContextHolder.getContext().resources.getString(StringRes.settings_agps_tip))
        // The save runs on a Default-dispatcher coroutine so the click returns at once;
        // planningBean, its latLngDataBean and its name must be non-null when the coroutine runs,
        // or the !! throws inside it.
        GlobalScope.launch(kotlinx.coroutines.Dispatchers.Default) {
            val labelPoint = activity.planningBean!!.labelPoint
            val labelPointName = activity.planningBean!!.labelPointName
            val latLngDataBean = activity.planningBean!!.latLngDataBean!!
            val name = activity.planningBean!!.name!!
            val type = activity.planningBean!!.type
            val distance = activity.planningBean!!.distance
            activity.planningBean!!.startLatLng
            activity.planningBean!!.endLatLng
            ShareUtils.saveTrackBin(labelPoint, labelPointName, latLngDataBean, name, type, distance)
        }
    }
}
