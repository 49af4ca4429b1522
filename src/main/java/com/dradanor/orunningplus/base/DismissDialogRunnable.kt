package com.dradanor.orunningplus.base

import kotlin.jvm.internal.Ref
import app.loading.LoadingDialog2

class DismissDialogRunnable(val dialogRef: Ref.ObjectRef<*>) : Runnable {
    override fun run() {
        (dialogRef.element as LoadingDialog2).dismiss()
    }
}
