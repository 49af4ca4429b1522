/*
 * Turns clicks on the region-map screen's buttons into actions on RegionMapActivity, reading and
 * changing its regionMapList and mapAdapter. The free-space checks read the "map_remainder_size"
 * preference; a missing value counts as zero, which means no space. The push path checks that a
 * single selected file fits. It then either opens a confirm dialog whose RegionMapDialogListener
 * receives the file path, or posts RegionMapRunnable action 1 to show the low-space toast.
 */
package com.dradanor.orunningplus.function.regionMap

import android.view.View
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.LogTags
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CommonDialog
import java.io.File

/**
 * The action picks the behavior: 0 and 1 open region selection, 2 pushes a local map file, 4
 * selects every map shown, and 3 or any other value shows the delete dialog.
 */
class RegionMapButtonClickListener(private val activity: RegionMapActivity, private val action : Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(action){
            0->{
                // Actions 0 and 1 run identical code: the choose screen opens only when the stored
                // remainder is above zero.
                if (SharedPrefsUtils.getInt("map_remainder_size", 0)>0){
                    activity.startTo(RegionMapChooseActivity::class.java)
                }else{
                    activity.showToast(AppContextHolder.getAppContext().resources.getString(R.string.offline_map_device_space_lack))
                }
            }
            1->{
                if (SharedPrefsUtils.getInt("map_remainder_size", 0)>0){
                    activity.startTo(RegionMapChooseActivity::class.java)
                }else{
                    activity.showToast(AppContextHolder.getAppContext().resources.getString(R.string.offline_map_device_space_lack))
                }
            }
            2->{
                GeoLogUtils.logDebug(LogTags.tag, "tvRegionMapLocalPush")
                // A push needs exactly one selected map. A null list, an empty one or a selection
                // of two or more shows the please-select toast instead.
                if (activity.regionMapList.isNullOrEmpty().not() && activity.regionMapList?.size == 1){
                    GeoLogUtils.logDebug(LogTags.tag, "当前推送的文件"+ activity.regionMapList?.firstOrNull())
                    val filePath = activity.regionMapList?.firstOrNull()?.filePath
                    if (filePath != null) {
                        val absolutePathData = DateUtils.getFileLong(
                            File(filePath)
                        )
                        GeoLogUtils.logDebug(LogTags.tag, "absolutePathData=$absolutePathData")
                        var pathDataSize = 0
                        // The byte count is divided by 1024 before the comparison, so 5,242,880
                        // bytes gives 5120. A result of zero or below leaves pathDataSize at 0.
                        if (absolutePathData >0){
                            pathDataSize = (absolutePathData / 1024).toInt()
                        }
                        val surplusSize = SharedPrefsUtils.getInt("map_remainder_size", 0)
                        // The comparison is strict, so a 5120 file against a remainder of 5120
                        // counts as not fitting and goes to the low-space toast.
                        if (pathDataSize < surplusSize){
                            val dialog: CommonDialog = activity.getDialog(
                                AppContextHolder.getAppContext().resources.getString(
                                    R.string.reminder
                                ),
                                AppContextHolder.getAppContext().resources.getString(
                                    R.string.offline_map_push_device_tip
                                ))
                            dialog.setOnClickBottomListener_2(RegionMapDialogListener(dialog,activity, filePath))
                            dialog.show(activity.supportFragmentManager, "showDialogPushDial")
                        }else{
                            // RegionMapRunnable action 1 shows the device-space-lack toast on the
                            // UI thread.
                            activity.runOnUiThread(RegionMapRunnable(activity,1))
                        }
                    }
                 }else{
                     activity.showToast(AppContextHolder.getAppContext().resources.getString(R.string.picture_please_select))
                 }

            }
            3->{
                // With no list set, nothing happens; otherwise the dialog receives the current
                // selection.
                activity.regionMapList?.let { activity.showDeleteDialog(it) }
            }
            4->{
                // Ticks every row and holds them all as the chosen maps.
                activity.mapAdapter?.data?.forEach { it.isSelect = true }
                activity.mapAdapter?.notifyDataSetChanged()
                // Copying into a new ArrayList means later changes to the adapter's list do not
                // change the stored selection.
                activity.regionMapList = activity.mapAdapter?.data?.let { ArrayList(it) }
            }
            else->{
                // Any unlisted action behaves like 3 and asks to delete the current selection.
                activity.regionMapList?.let { activity.showDeleteDialog(it) }
            }
        }
    }

}
