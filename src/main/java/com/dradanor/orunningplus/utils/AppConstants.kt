package com.dradanor.orunningplus.utils

/** Constants shared across the app. */
object AppConstants {
    /** The app's log tag. */
    const val TAG = LogTags.TAG
}
