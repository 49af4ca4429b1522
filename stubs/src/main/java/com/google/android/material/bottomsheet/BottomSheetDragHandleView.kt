// Stand-in for Material Components internals that schema.MultiCallbackAdapter (its accessibility kind) calls; the served material 1.4.0 has no BottomSheetDragHandleView.
package com.google.android.material.bottomsheet

import android.content.Context
import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand

/** The drag handle of a bottom sheet. */
class BottomSheetDragHandleView(context: Context) : View(context) {
    companion object {
        /** The handle's accessibility action (expand or collapse the sheet). */
        @JvmStatic
        fun a(handle: BottomSheetDragHandleView, view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean =
            throw UnsupportedOperationException("Material bottom-sheet drag handle internals are not part of this build")
    }
}
