package com.dradanor.orunningplus.utils

/** The app's logger under the name some files call it by: [AppLogger]. */
typealias EasyLog = AppLogger
