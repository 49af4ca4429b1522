package com.dradanor.orunningplus.function.trajectory

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

/**
 * The dismiss message of the route planning screen's first-visit tip (TipDialog), picked by
 * [kind]. 0: the tip was confirmed and is closed; the reference the screen kept to it
 * ([dialogRef]) is cleared, so the closed tip is not held.
 */
class TrajectoryPlanningOnSmartDialogDismiss(
    private val dialogRef: Ref.ObjectRef<*>,
    private val kind: Int
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        when (kind) {
            0 -> (dialogRef as Ref.ObjectRef<Any?>).element = null
            else -> throw IllegalArgumentException("TrajectoryPlanningOnSmartDialogDismiss: no kind $kind")
        }
    }
}
