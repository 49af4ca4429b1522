package com.dradanor.orunningplus.utils

/** The app's logger and coordinate helpers, called under this name by most files: [AppLogger]. */
typealias GeoLogUtils = AppLogger
