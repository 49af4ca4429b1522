/*
 * Serves as the mode 0 share-dialog listener: cancel dismisses the dialog, while OK shares the
 * merged bitmap, which is force-unwrapped, before dismissing it.
 */
package app.map.track

import android.content.Context
import android.graphics.Bitmap
import com.dradanor.orunningplus.utils.DateUtils
import com.dradanor.orunningplus.view.CommonDialog

class ShareImageDialogListener(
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
