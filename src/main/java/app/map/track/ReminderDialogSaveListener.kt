/*
 * Button listener for a share prompt: cancel closes the dialog, while OK shares the bitmap and
 * then closes it. The bitmap must not be null by then, because it is force-unwrapped.
 */
package app.map.track

import android.content.Context
import android.graphics.Bitmap
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.CommonDialog

class ReminderDialogSaveListener(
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
