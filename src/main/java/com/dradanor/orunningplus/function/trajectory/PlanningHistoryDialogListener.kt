/*
 * Handles a dialog on the detailed planning history screen: cancel only closes it; OK closes it,
 * passes a localized tip to the screen's recorder, then saves the history.
 */
package com.dradanor.orunningplus.function.trajectory

import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.view.CommonDialog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import res.StringRes

/**
 * 轨迹规划历史
 */
class PlanningHistoryDialogListener(
    val dialog: CommonDialog,
    val activity: AutomaticPlanningDetailedHistoryPointActivityHms
) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onOkClick() {
        dialog.dismiss()
        activity.recorder.Q(
            activity.activity,
            AppContextHolder.getContext().resources.getString(StringRes.settings_agps_tip)
        )
        // GlobalScope ties the save to no lifecycle, so it keeps running after the screen closes.
        GlobalScope.launch(kotlinx.coroutines.Dispatchers.Default) { activity.saveDetailedHistory() }
    }
}
