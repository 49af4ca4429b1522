/*
 * Mirrors a dialog checkbox into a shared boolean reference and tints the dialog's positive button
 * to match: green when checked, gray when not. Because the reference is shared rather than copied,
 * any other holder of the same BooleanRef reads the current checkbox state.
 */
package com.dradanor.orunningplus.function.main

import androidx.core.content.ContextCompat
import com.dradanor.orunningplus.ColorRes
import com.dradanor.orunningplus.OSportApplication
import com.dradanor.orunningplus.utils.logDebug
import com.dradanor.orunningplus.view.CommonDialog
import kotlin.jvm.internal.Ref

class PositiveColorListener(
    val dialog: CommonDialog,
    val enabledRef: Ref.BooleanRef
) : CommonDialog.OnCheckBoxListener {
    override fun onCheckBoxEnable(element: Boolean) {
        logDebug("onCheckBoxEnable $element")
        enabledRef.element = element
        if (element) {
            dialog.setPositiveTextColor(
                ContextCompat.getColor(OSportApplication.getAppContext(), ColorRes.icon_green_color)
            )
        } else {
            dialog.setPositiveTextColor(
                ContextCompat.getColor(OSportApplication.getAppContext(), ColorRes.gray_date_text_color)
            )
        }
    }
}
