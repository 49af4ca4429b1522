/*
 * Turns the watch library's file-transfer callbacks for a dial upload into EventBus messages:
 * progress goes out as "DIAL_SEND_PROGRESS" and the end as "DIAL_SEND_END" with true or false. On
 * success it also does a blocking Realm write through DialInfoWriter, then hands the two preview
 * bitmaps to CrpWatchManager.saveDialPreview. The constructor value stored in mI chooses between
 * two near-identical behaviours for each callback.
 */
package com.dradanor.orunningplus.manager

import com.dradanor.db.model.ZdDialInfoModel
import android.graphics.Bitmap
import app.callbacks.EventBus
import com.crrepa.ble.conn.listener.CRPFileTransListener
import com.jieli.component.utils.ComponentUtilsAliases
import com.dradanor.orunningplus.utils.GeoLogUtils
import app.database.RealmDatabase
import app.debug.BleLogHelper
import event.EventMessage
import kotlin.jvm.internal.Ref

/**
 * The bitmaps arrive as Ref holders and are read only when the transfer completes, so whatever the
 * creator has stored in them by then is what gets saved. The second one may be null.
 */
class DialFileTransListener(
    val transManager: CrpWatchManager,
    val firstBitmap: Ref.ObjectRef<Bitmap>,
    val secondBitmap: Ref.ObjectRef<Bitmap?>,
    i: Int
) : CRPFileTransListener {
    private val mI: Int = i

    private fun release() {

    }

    override fun onError(errorCode: Int) {

        when (mI) {
            0 -> {
                GeoLogUtils.logDebug("onError: $errorCode")
                EventBus.getDefault().post(
                    EventMessage(
                        "DIAL_SEND_END",
                        false
                    )
                )
            }
            else -> {
                // In the non-zero mode a failure is reported only while transManager.pendingFlag
                // is true. The flag is cleared right after posting, so one pending send yields at
                // most one failure event.
                BleLogHelper.logIntString(  errorCode, "onError: ")
                if (transManager.pendingFlag) {
                    EventBus.getDefault().post(
                        EventMessage(
                            "DIAL_SEND_END",
                            false
                        )
                    )
                    transManager.pendingFlag = false
                }
            }
        }


    }

    override fun onTransCompleted() {
        val transManagerRef = transManager
        val firstBitmapRef = firstBitmap
        val secondBitmapRef = secondBitmap
        when (mI) {
            0 -> {
                GeoLogUtils.logDebug("onTransCompleted")
                // The success event is posted before the database write and the preview save, so
                // listeners may react before the dial record exists.
                EventBus.getDefault().post(EventMessage("DIAL_SEND_END", true))
                val accountKey = ComponentUtilsAliases.h()
                // DialInfoWriter puts the dial record it wrote into this holder.
                val dialIdRef = Ref.ObjectRef<ZdDialInfoModel?>()
                RealmDatabase.db.writeBlocking<Any?>(DialInfoWriter(accountKey, dialIdRef, 0))

                val firstPreview = firstBitmapRef.element
                val secondPreview = secondBitmapRef.element
                transManagerRef.saveDialPreview(firstPreview, secondPreview)
            }
            else -> {
                GeoLogUtils.logDebug("onTransCompleted")
                EventBus.getDefault().post(EventMessage("DIAL_SEND_END", true))
                val currentAccountKey = ComponentUtilsAliases.h()
                val dialId = Ref.ObjectRef<ZdDialInfoModel?>()
                // This differs from mode 0 only in the last DialInfoWriter argument.
                RealmDatabase.db.writeBlocking<Any?>(
                    DialInfoWriter(
                        currentAccountKey,
                        dialId,
                        1
                    )
                )
                val firstPreview = firstBitmap.element
                val secondPreview = secondBitmap.element
                transManager.saveDialPreview(firstPreview, secondPreview)
            }
        }

    }

    override fun onTransProgressChanged(progress: Int) {
        when (mI) {
            0 -> {
                GeoLogUtils.logDebug("onTransProgressChanged: $progress")
                EventBus.getDefault().post(EventMessage("DIAL_SEND_PROGRESS", progress))
            }
            else -> {
                GeoLogUtils.logDebug("onTransProgressChanged: $progress")
                EventBus.getDefault().post(EventMessage("DIAL_SEND_PROGRESS", progress))
            }
        }
    }

    /**
     * Only mode 0 logs the start, and neither mode posts an event for it.
     */
    override fun onTransProgressStarting() {
        when (mI) {
            0 -> {
                GeoLogUtils.logDebug("onTransProgressStarting")
            }
            else -> {}
        }
    }
}
