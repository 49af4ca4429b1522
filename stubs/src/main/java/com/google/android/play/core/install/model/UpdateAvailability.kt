// Stand-in for Play Core's update availability values (app-update is not served).
package com.google.android.play.core.install.model

object UpdateAvailability {
    const val UPDATE_AVAILABLE = 2
}
