/*
 * On OK, renders the custom dial view to bitmaps, scales a time-including capture to 240 by 240,
 * saves it, and passes its path and the colour mode to sendLocalDial. When no background image is
 * set, a default background is switched on around the captures and then off again. The time views
 * are switched on only for the second capture. Cancel only dismisses the dialog.
 */
package app.callbacks2

import android.graphics.Bitmap
import android.graphics.Matrix
import com.dradanor.db.model.ZdDialInfoModel
import com.dradanor.orunningplus.databinding.ActivityNewCustomChildDialBinding
import com.dradanor.orunningplus.function.diaChildDesign.CustomChildDialActivity
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.CommonDialog
import app.database.RealmDatabase
import constants.IntentKeys
import io.realm.kotlin.ext.query
import storage.DialInfoStore
import java.io.File

class SaveDialPreviewListener(private val dialog: CommonDialog, private val activity: CustomChildDialActivity) : CommonDialog.OnClickBottomListener {

    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onOkClick() {
        dialog.dismiss()
        // A new dial gets an id from the current time in seconds, shifted right by 4 bits with bit
        // 31 set; for example, 3200 seconds gives 200 OR 0x80000000. An existing id is kept.
        activity.dialId = if (activity.dialId == -1L) {
            ((System.currentTimeMillis() / 1000) shr 4) or 0x80000000L
        } else {
            activity.dialId
        }
        // Uses the first stored dial info row and creates a default one when the table is empty.
        // Its width and height are only logged.
        val dialInfo = RealmDatabase.db.query<ZdDialInfoModel>().first().find()
            ?: DialInfoStore.createDefault(RealmDatabase.db)
        val dialWidth = dialInfo.dialWidth
        val dialHeight = dialInfo.dialHeight

        val dialView = (activity.mBind as ActivityNewCustomChildDialBinding).customDialView

        // Check if there is no background image and adjust accordingly
        if (dialView.backgroundBitmap == null) {
            dialView.showDefaultBackground = true
            dialView.invalidate() // Redraw before capturing
        }

        // Capture the bitmap regardless of background
        val sourceBitmap = DateUtils.viewToBitmap(dialView)

        val originWK = sourceBitmap!!.width
        val originHK = sourceBitmap.height
        val newWK = 240
        val newHK = 240
        // The scale factors map the capture onto 240 by 240; for example, a 480 by 480 view gives
        // 0.5 on each axis.
        val scaleXK = newWK.toFloat() / originWK
        val scaleYK = newHK.toFloat() / originHK

        val newBitmapK = sourceBitmap.let {
            val matrix = Matrix()
            val newWidth = if (it.width <= 0) 1 else it.width // Ensure newWidth is > 0
            val newHeight = if (it.height <= 0) 1 else it.height // Ensure newHeight is > 0
            matrix.postScale(scaleXK, scaleYK)
            // Passing the full source size together with the scaling matrix gives a filtered
            // bitmap of about 240 by 240.
            Bitmap.createBitmap(it, 0, 0, newWidth, newHeight, matrix, true)!!
        }

        AppLogger.logDebug("输出photoPath==${activity.pendingName}")
        // Capture again with the time views state switched on
        val dialViewWithTime = (activity.mBind as ActivityNewCustomChildDialBinding).customDialView
        // Only this second capture has the time views state set to true, and it is set back to
        // false, false straight after.
        dialViewWithTime.setTimeViewsState(true, true)
        val sourceBitmapWithTime = DateUtils.viewToBitmap(dialViewWithTime)
        dialViewWithTime.setTimeViewsState(false, false)
        // Switch the default background off again
        if (dialView.backgroundBitmap == null) {
            dialView.showDefaultBackground = false
            dialView.invalidate()
        }
        val timeOriginWK = sourceBitmapWithTime!!.width
        val timeOriginHK = sourceBitmapWithTime.height
        val timeNewHK = 240
        val timeNewWK = 240
        val newBitmap = sourceBitmapWithTime.let {
            val matrix = Matrix()
            val newWidth = if (it.width <= 0) 1 else it.width // Ensure newWidth is > 0
            val newHeight = if (it.height <= 0) 1 else it.height // Ensure newHeight is > 0
            val scaleX = timeNewWK.toFloat() / timeOriginWK
            val scaleY = timeNewHK.toFloat() / timeOriginHK
            matrix.postScale(scaleX, scaleY)
            Bitmap.createBitmap(it, 0, 0, newWidth, newHeight, matrix, true)!!
        }
        // The time-including bitmap is the one saved, as preview, under agpsDir in
        // DialDesign/bgChildDial.
        val saveBitmap = DateUtils.saveBitmap(
            newBitmap, "${IntentKeys.agpsDir.absolutePath}${File.separator}DialDesign${File.separator}bgChildDial", "preview"
        )

        AppLogger.logDebug("输出saveBitmap==￥${dialWidth} ${saveBitmap.absolutePath} ${dialHeight}")

        // pendingName now holds the saved file path. Being non-empty, it also lets the layout taps
        // in DialDesignClickListener rebuild the text view.
        activity.pendingName = saveBitmap.absolutePath

        AccountManager.getUserManager().sendLocalDial(activity.colorMode, activity.pendingName)
    }
}
