package com.dradanor.orunningplus.utils

import com.dradanor.orunningplus.BuildConfig

/** Build settings the screens read. */
class AppConfig {
    /** Debug output is on in debug builds. */
    val isSwitchDebug: Boolean
        get() = BuildConfig.DEBUG

    companion object {
        private val instance = AppConfig()

        @JvmStatic
        fun getInstance(): AppConfig = instance
    }
}
