/*
 * Handles a dialog's bottom buttons: cancel just dismisses, while OK shares the stored bitmap,
 * which must be non-null, and then dismisses.
 */
package app.map.track

import android.content.Context
import android.graphics.Bitmap
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.CommonDialog

class BindDialogSaveListener(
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
