// Stand-in for Material Components internals (BottomAppBar.a in newer Material) that SwitchRunnable (action 10) calls; the served material 1.4.0 has no such member.
package com.google.android.material.bottomappbar

import android.view.View

object BottomAppBarInternals {
    @JvmStatic
    fun a(view: View): Unit =
        throw UnsupportedOperationException("Material BottomAppBar internals are not part of this build")
}
