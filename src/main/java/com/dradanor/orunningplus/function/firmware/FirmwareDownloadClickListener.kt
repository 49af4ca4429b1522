/*
 * Handles the confirm and cancel buttons of the firmware download dialog. Confirming with a
 * non-null URL either starts the upgrade from a cached file or downloads a fresh one into a
 * timestamped folder, and both paths disable the upgrade button; the dialog is dismissed
 * afterwards. Cancelling re-enables the button and stops the update timeout that is started before
 * a download.
 */
package com.dradanor.orunningplus.function.firmware

import constants.IntentKeys
import constants.PermissionConstants
import com.dradanor.orunningplus.databinding.ActivityFirmwareUpdateBinding
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import com.dradanor.orunningplus.view.CommonDialog
import app.core.TaskHolder
import java.io.File
import text.LogText

class FirmwareDownloadClickListener(val activity: FirmwareUpdateActivity,
                                    val downloadUrl: String?,
                                    val useCachedFile: Boolean)
    : CommonDialog.OnClickBottomListener {
  override fun onOkClick() {
    downloadUrl?.let {
      val zdFirmware = SharedPrefsUtils.getV("zd_device_dfu_file_path", "")
      GeoLogUtils.debug("selectedFile=  " + zdFirmware + " ++  " + activity.deviceInfo.firmwarePath)
      val device = activity.deviceInfo
      // The cached file is used only when useCachedFile is set, the stored path equals the
      // device's firmwarePath, and that file exists; matching paths with a deleted file fall
      // through to a new download.
      val selectedFile = zdFirmware == device.firmwarePath
      val dUUpdated = if (selectedFile) {
        val exists = DateUtils.isFileExists(device.firmwarePath)
        GeoLogUtils.debug(LogText.builder("selectedFile= ", " ", "  ", useCachedFile, exists).append(it).append("  ").append(zdFirmware).toString())
        exists
      } else {
        false
      }
      if (useCachedFile && dUUpdated) {
        activity.startUpgradeDevice(zdFirmware)
      } else {
        GeoLogUtils.debug("文件下载开始 " + it + "  ")
        if (!activity.progressDialog.isShowing) activity.progressDialog.show()
        try {
          activity.startUpdateTimeout()
          val pathDir = IntentKeys.agpsDir
          if (!pathDir.exists()) {
            pathDir.mkdirs()
          }

          // Each download gets its own folder named by the current milliseconds, so attempts made
          // at different milliseconds do not share a folder.
          val path = pathDir.absolutePath + File.separator + "UpgradeBinFile" + File.separator + System.currentTimeMillis()
          if (!DateUtils.isPathExists(path)) {
            DateUtils.createPath(path)
          }
          DateUtils.getLazyInstance().download(it, path, TaskHolder(5, path, activity, false))
        } catch (e: Exception) {
          e.printStackTrace()
          GeoLogUtils.error("文件下载失败 权限被拒绝")
          // Any exception from creating the folders or starting the download is handled by
          // requesting storage permissions again.
          activity.checkPermission(PermissionConstants.storagePermissions)
        }
      }
      (activity.getMBind() as ActivityFirmwareUpdateBinding).btnUpgrade.isEnabled = false
    }
    activity.commonDialog?.dismiss()
  }

  override fun onCancelClick() {
    (activity.getMBind() as ActivityFirmwareUpdateBinding).btnUpgrade.isEnabled = true
    activity.stopUpdateTimeout()
    activity.commonDialog?.dismiss()
  }
}
