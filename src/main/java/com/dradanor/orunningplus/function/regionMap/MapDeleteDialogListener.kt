/*
 * Handles the two buttons of the delete-confirmation dialog on the region map list. On confirm,
 * each selected entry gets a blocking Realm write through HealthWriteAction, is removed from the
 * activity's adapter, and has its map file and preview image deleted from disk. The names of the
 * removed entries are then packed into one BLE command and written to the device, unless the
 * activity is showing local maps. Cancel only dismisses the dialog. The dialog, the entry list and
 * the activity come from the caller, and the adapter's data list is changed in place.
 */
package com.dradanor.orunningplus.function.regionMap

import android.annotation.SuppressLint
import com.dradanor.orunningplus.bean.RegionMapInfo
import com.dradanor.orunningplus.manager.BleConstants
import com.dradanor.orunningplus.manager.HealthWriteAction
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.CommonDialog
import app.database.RealmDatabase
import bleutils.BleDebugLog
import bleutils.ByteHexUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.nio.charset.StandardCharsets

internal class MapDeleteDialogListener(
    private val dialog: CommonDialog,
    private val mapInfos: List<RegionMapInfo?>,
    private val activity: RegionMapActivity
) : CommonDialog.OnClickBottomListener {

    @SuppressLint("SuspiciousIndentation", "NotifyDataSetChanged")
    override fun onOkClick() {
        val mapList = ArrayList<String>()
        // Every entry must be non-null, because the !! on isSelect throws otherwise, and
        // activity.deviceMac must be set as soon as any entry is selected.
        for (i in mapInfos.indices) {
            val bean = mapInfos[i]
            val isSelect = bean!!.isSelect
            if (isSelect) {
                val deviceMac = activity.deviceMac
                val id = bean.id
                RealmDatabase.db.writeBlocking(HealthWriteAction(deviceMac!!, id, 4))
                val adapter = activity.mapAdapter
                // The Realm write above runs even when the entry is no longer in the adapter; only
                // the list removal, the name collection and the file deletions depend on finding
                // it.
                val indexOf = if (adapter?.data == null) -1 else adapter.data!!.indexOf(bean)
                if (indexOf != -1) {
                    activity.mapAdapter?.data?.removeAt(indexOf)
                    activity.mapAdapter?.notifyItemRemoved(indexOf)
                    val mapName = bean.mapName
                    if (mapName != null) mapList.add(mapName)
                    val filePath: String? = bean.filePath
                    filePath?.let { path ->
                        val file = File(path)
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                    val previewPath = bean.previewImgPath
                    previewPath?.let { path ->
                        val file = File(path)
                        if (file.exists()) {
                            if (!file.delete()) GeoLogUtils.logDebugTagged("FileDelete", "无法删除文件: $path")
                            else GeoLogUtils.logDebugTagged(
                                "FileDelete",
                                "删除文件成功: $path"
                            )
                        }
                    }
                }
            }
        }
        dialog.dismiss()
        if (mapList.isNotEmpty() && !activity.showingLocal) {
            val bleManager = BleConstants.getBleManager()
            GeoLogUtils.logDebug("mapList$mapList")
            val bleSender = BleConstants.getHealthManager()
            // payload: name count, then per name its length (low byte, high byte) and UTF-8 bytes
            val bytes = try {
                val stream = ByteArrayOutputStream()
                // write(Int) keeps only the low 8 bits, so the count byte wraps above 255 names;
                // for example, the names "A" and "BC" give 02 01 00 41 02 00 42 43.
                stream.write(mapList.size)
                for (mapName in mapList) {
                    val fileNameBytes = mapName.toByteArray(StandardCharsets.UTF_8)
                    val fileNameLength = fileNameBytes.size
                    stream.write(fileNameLength and 0xFF)
                    stream.write(fileNameLength shr 8 and 0xFF)
                    stream.write(fileNameBytes)
                }
                BleDebugLog.log("number== " + ByteHexUtils.toHexString(stream.toByteArray()))
                bleSender.buildCommand((-90).toByte(), 9.toByte(), stream.toByteArray())
            } catch (e: IOException) {
                e.printStackTrace()
                // On an IOException the command is still built and written, but with no payload.
                bleSender.buildCommand((-90).toByte(), 9.toByte())
            }
            bleManager.writeCommand(bytes)
        }
        // The titles refresh after every confirm, even when nothing was selected.
        activity.updateTitles()
    }

    override fun onCancelClick() {
        dialog.dismiss()
    }

}
