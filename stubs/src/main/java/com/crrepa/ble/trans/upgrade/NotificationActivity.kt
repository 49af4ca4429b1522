// Stand-in for the CRP watch SDK (com.crrepa, vendor, not served): the screen the SDK's upgrade
// notification opens; it has nothing to show of its own and closes at once.
package com.crrepa.ble.trans.upgrade

import android.app.Activity
import android.os.Bundle

class NotificationActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
