/*
 * Handles clicks on the buttons of the region-picking screen, with kind choosing the action. One
 * action closes the screen. The other captures the selected area and opens a naming dialog whose
 * RenameDialogClickListener receives the corners.
 */
package com.dradanor.orunningplus.function.regionMap

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.View
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.CommonDialog
import res.StringRes

@SuppressLint("SetTextI18n")
class RegionMapChooseClickListener(private val activity: RegionMapChooseActivity, private val kind: Int) : View.OnClickListener {

    /** kind 0 closes the screen, otherwise asks for a name for the selected region. */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                activity.finish()
            }
            else -> {
                // The corners are read before the marker is hidden and the snapshot is taken, and
                // they are then passed to the rename listener.
                val pendingMapInfo = activity.getMapCorners()
                GeoLogUtils.logDebug("corners==" + pendingMapInfo)
                // Converts 250 dp to pixels with the system density; for example, density 2.75
                // gives 687.
                val screenWidth = (250 * Resources.getSystem().displayMetrics.density).toInt()
                // The centre marker is hidden so that it does not appear in the snapshot.
                activity.mapHelper?.isVisible = false
                activity.map?.snapshot(com.google.android.material.sidesheet.PickerAndSnapshotCallback(activity, screenWidth, 4))
                CommonDialog().setInptut(true).setTitle(activity.getString(StringRes.task_enter_name)).apply {
                    getEditText()?.hint = this@RegionMapChooseClickListener.activity.getString(StringRes.task_enter_name)
                    setOnClickBottomListener(RenameDialogClickListener(this, this@RegionMapChooseClickListener.activity, pendingMapInfo))
                }.show(activity.supportFragmentManager, "showNameDialog")
            }
        }
    }
}
