// Stand-in for the Huawei UCS credential SDK's analytics hook (vendor, not served) that Dispatcher implements.
package com.huawei.wisesecurity.ucs.credential.outer

import android.content.Context

/** Reports [event] under [logTag]. */
interface HACapability {
    fun onEvent(context: Context?, logTag: String?, x: og.b?)
}
