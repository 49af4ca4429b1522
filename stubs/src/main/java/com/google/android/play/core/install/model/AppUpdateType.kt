// Stand-in for Play Core's update flow types (app-update is not served).
package com.google.android.play.core.install.model

object AppUpdateType {
    const val IMMEDIATE = 1
}
