/*
 * Builds a custom dial package and passes it to the firmware manager to send. The dial package
 * name is chosen from the device model ordinal. Dial info is then fetched and the bin file copied,
 * both on the IO dispatcher. The user's image is decoded at a size near the screen shape, and the
 * plain and filled previews are merged with the copied bin by DialWriter into a temp_ file.
 * Nothing is sent when the device info has no shape, and any exception posts DIAL_SEND_END false
 * and cancels the caller's scope.
 */
package com.dradanor.orunningplus.manager

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.topstep.melritec.sdk.v2.utils.dial.DialWriter
import ble.FcDeviceInfo
import app.enums.EnumUtils
import event.EventMessage
import app.imaging.DialBitmapUtils
import com.dradanor.orunningplus.AppContextHolder
import com.dradanor.orunningplus.R
import com.dradanor.orunningplus.melriTec.CopyBinFileCoroutine
import com.dradanor.orunningplus.melriTec.FetchCustomDialCoroutine
import com.dradanor.orunningplus.melriTec.fetchDialUrl
import com.dradanor.orunningplus.utils.GeoLogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import java.io.File

class DialFileSender(
    private val manager: FirmwareUpdateManager,
    private val dialBinInfo: FcDeviceInfo,
    private val filePath: String
) {
    suspend fun send(scope: CoroutineScope) {
        try {
            val modelNumber = EnumUtils.ordinal(manager.context.connectionState.versionInfo.c())
            // The dial package name depends on the device type
            val productType = when (modelNumber) {
                3 -> "gui-8773"
                4 -> "gui-5681"
                else -> "gui"
            }
            // The connecting flag is set before any download, and this method never clears it.
            manager.isConnectingFlag = true
            val dialInfo = withContext(Dispatchers.IO, FetchCustomDialCoroutine(manager.melriTecHelper, productType))
            val dialFiles = manager.melriTecHelper.fetchDialUrl(dialInfo)
            GeoLogUtils.logDebug("MelriTec 下载表盘2 $dialFiles")
            val copiedFile = withContext(Dispatchers.IO, CopyBinFileCoroutine(dialFiles))
            GeoLogUtils.logDebug("MelriTec 下载表盘 ${copiedFile.absolutePath}")
            val deviceInfo = dialBinInfo.shape
            if (deviceInfo != null) {
                val height = deviceInfo.c
                val width = deviceInfo.b
                // This first pass reads only the image dimensions and allocates no pixels.
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(filePath, options)
                val outWidth = options.outWidth
                val outHeight = options.outHeight
                options.inSampleSize = 1
                // The sample size comes from the longer side, using integer division. For example,
                // a 1000x600 image on a 454-wide screen gives 1000/454 = 2, so the image is
                // decoded at half size. A 900-high image on a 466-high screen gives 1, so it is
                // not scaled down.
                if (outWidth > outHeight) {
                    if (outWidth > width) {
                        options.inSampleSize = outWidth / width
                    }
                } else if (outHeight > height) {
                    options.inSampleSize = outHeight / height
                }
                options.inJustDecodeBounds = false
                val userBmp: Bitmap = BitmapFactory.decodeFile(filePath, options)
                val context = AppContextHolder.getAppContext()
                val resources: Resources = context.resources
                val dialStyleBmp = BitmapFactory.decodeResource(resources, R.drawable.dial_style1)
                val previewBmp = DialBitmapUtils.createPreview(userBmp, deviceInfo)
                val previewAfterFillBmp = DialBitmapUtils.createFilledPreview(userBmp, dialStyleBmp, deviceInfo, width, height)
                // Support for feature 286 decides the flag DialWriter gets for how the file is
                // written.
                val fileBle = manager.context.connectionState.versionInfo.isSupported(286)
                val binDialFile = DialWriter(copiedFile, previewBmp!!, previewAfterFillBmp, fileBle)
                // The combined dial is written to a temp_ copy next to the downloaded file
                binDialFile.destFile = File(copiedFile.parent, "temp_${copiedFile.name}")
                // build writes the combined dial to destFile, and its returned path is the one
                // sent.
                val absolutePath = binDialFile.build().absolutePath
                GeoLogUtils.logDebug("开始发送表盘 $absolutePath")
                manager.updateFirmwareOrDial(true, absolutePath!!)
            }
        } catch (e: Exception) {
            // Failures in fetching, copying, decoding or building all end here with the same
            // failure event.
            app.callbacks.EventBus.getDefault().post(EventMessage("DIAL_SEND_END", false))
            // Cancelling the passed scope also stops any other coroutines running in it.
            scope.cancel()
        }
    }
}
