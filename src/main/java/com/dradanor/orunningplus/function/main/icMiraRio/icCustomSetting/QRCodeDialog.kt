package com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting

import android.app.Activity
import android.app.Dialog
import com.dradanor.orunningplus.R

/** Shows the watch's business-card QR code; the caller puts the bitmap in img_qr_icon. */
object QRCodeDialog {

    @JvmStatic
    fun getQrCode(activity: Activity): Dialog {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_qr_code)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        return dialog
    }
}
