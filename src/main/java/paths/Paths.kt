package paths

import java.io.File

typealias IntentKeys = constants.IntentKeys

/** The app's own files folder, where dials and AGPS files are kept. */
val agpsDir: File
    get() = constants.IntentKeys.agpsDir
