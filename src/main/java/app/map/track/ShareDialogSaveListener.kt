/*
 * Cancel only dismisses the dialog. OK passes the non-null bitmap to the share helper and then
 * dismisses, so a null bitmap must never reach OK.
 */
package app.map.track

import android.content.Context
import android.graphics.Bitmap
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.CommonDialog

class ShareDialogSaveListener(
    private val dialog: CommonDialog,
    private val bitmap: Bitmap?,
    private val context: Context
) : CommonDialog.OnClickBottomListener {

    override fun onCancelClick() {
        dialog.dismiss()
    }

    override fun onOkClick() {
        DateUtils.shareBitmap(context, bitmap!!)
        dialog.dismiss()
    }
}
