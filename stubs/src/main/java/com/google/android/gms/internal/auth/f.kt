// Stand-in for the Google services settings observer (Gservices internals) that DispatchCallback (lookupValue) registers under this minified name.
package com.google.android.gms.internal.auth

import android.database.ContentObserver
import android.os.Handler

/** Marks the settings cache stale when the settings change. */
class f(@JvmField val kind: Int, handler: Handler?) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        app.dispatch2.g.d.set(true)
    }
}
