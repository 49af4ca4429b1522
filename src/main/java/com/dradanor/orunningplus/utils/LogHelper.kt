package com.dradanor.orunningplus.utils

/** The app's logger, called under this name by some files: [AppLogger]. */
typealias LogHelper = AppLogger
