/*
 * Serves three roles picked by type. As the picker's result callback it resolves the chosen Uri to
 * a file path, stores it as clockFacePath and shows it with Glide; on DEVICE_OPLAYER devices it
 * also shows a draggable time overlay. As an ActivityCallback its run() reports a send result. As
 * the overlay's direction listener it writes clockFaceType, which SaveDialCoroutine later sends.
 */
package com.dradanor.orunningplus.function.main.clockface

import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import com.bumptech.glide.Glide
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.databinding.ActivityCustomClockFaceBinding
import com.dradanor.orunningplus.manager.ManagerHolder
import com.dradanor.orunningplus.utils.ActivityCallback
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.utils.GeoLogUtils
import com.dradanor.orunningplus.view.drag.DialDragView
import java.util.Date

class PhotoPickerCallback(
    val activity: CustomClockFaceActivity,
    val type: Int,
) : ActivityResultCallback<Uri?>, ActivityCallback, DialDragView.OnTimeTextDirectionListener {

    override fun onActivityResult(uri: Uri?) {

        // A null Uri leaves the image and state unchanged.
        if (uri != null) {

            val path = DateUtils.getPathFromUri(AppContextHolder.getContext(), uri) ?: return

            GeoLogUtils.logDebugTagged("PhotoPicker", "Selected URI: $path")
            GeoLogUtils.logDebug("文件选择   $path")

            val deviceinfo = ManagerHolder.settingsManager.getDeviceInfo()

            // On every device an unresolved path keeps the previous clockFacePath; a resolved one is
            // stored as is.
            path?.let { activity.clockFacePath = it }

            Glide.with(activity)
                .load(path.toString())
                .into((activity.mBind as ActivityCustomClockFaceBinding).ivClockFace)
            // Only for a deviceType of exactly DEVICE_OPLAYER: the overlay starts at the current
            // time, e.g. 09:05, and its listener is a new type-3 callback whose onChange sets
            // clockFaceType.
            if (("DEVICE_OPLAYER") == deviceinfo.deviceType) {
                val timeString =
                    DateUtils.formatDate("HH:mm", Date())
                (activity.mBind as ActivityCustomClockFaceBinding).dialDragView.setText(timeString)
                (activity.mBind as ActivityCustomClockFaceBinding).dialDragView.visibility = View.VISIBLE
                (activity.mBind as ActivityCustomClockFaceBinding).dialDragView.setLayout()
                (activity.mBind as ActivityCustomClockFaceBinding).dialDragView
                    .setTimeTextDirectionListener(PhotoPickerCallback(activity, 3))
            }
        }
    }

    // Called when sending the dial finishes or the send timer runs out
    override fun run() {
        // Type 1 posts SendResultRunnable with 0; any other type, such as the type 2 handed to the
        // send timer, posts it with 1. mIsSending is cleared on the calling thread, possibly
        // before the runnable runs.
        when (type) {
            1 -> {
                activity.runOnUiThread(SendResultRunnable(activity, 0))
                activity.mIsSending = false
            }

            else -> {
                activity.runOnUiThread(SendResultRunnable(activity, 1))
                activity.mIsSending = false
            }
        }
    }

    override fun onChange(dialTimeTextDirection: Int) {
        activity.clockFaceType = dialTimeTextDirection
        GeoLogUtils.logError("dialTimeTextDirection = $dialTimeTextDirection")

    }
}
