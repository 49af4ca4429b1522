// Stand-in for Play Core update-state internals that MessageHandler calls under this minified name: Play is not available, so no update is pending or running.
package com.google.android.play.core.appupdate

object c_2 {
    @JvmStatic
    fun o(): Boolean = false

    @JvmStatic
    fun n(): Boolean = false
}
