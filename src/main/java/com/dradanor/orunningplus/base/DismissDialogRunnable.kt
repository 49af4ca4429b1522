/*
 * Dismisses the dialog held by the ref, which must be a SosAlarmDialog or the cast throws.
 */
package com.dradanor.orunningplus.base

import kotlin.jvm.internal.Ref
import app.loading.SosAlarmDialog

class DismissDialogRunnable(val dialogRef: Ref.ObjectRef<*>) : Runnable {
    override fun run() {
        (dialogRef.element as SosAlarmDialog).dismiss()
    }
}
