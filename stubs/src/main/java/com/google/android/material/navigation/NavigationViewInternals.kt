// Stand-in for Material Components internals (NavigationView.a in newer Material, its shaped-background drawing step) that schema.MultiCallbackAdapter calls; the served material 1.4.0 has no such member.
package com.google.android.material.navigation

import android.graphics.Canvas

object NavigationViewInternals {
    @JvmStatic
    fun a(view: NavigationView, canvas: Canvas): Unit =
        throw UnsupportedOperationException("Material NavigationView internals are not part of this build")
}
