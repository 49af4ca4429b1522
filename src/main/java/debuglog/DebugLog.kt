package debuglog

import com.dradanor.orunningplus.utils.AppLogger

/** The app's logger, called under this name by some files: [AppLogger]. */
typealias DebugLog = AppLogger
