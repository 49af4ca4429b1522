// Stand-in for the Realtek SDK's LE connection helper that KeyUtil (initSdk) sets up; no served package has it under this name.
package com.realsil.sdk.core.bluetooth.connection.le

import android.content.Context

/** The shared LE connection helper: n is the instance, h creates it. */
class a_2(@JvmField val context: Context?) {
    companion object {
        @JvmField var n: a_2? = null

        @JvmStatic
        fun h(context: Context?) {
            n = a_2(context)
        }
    }
}
