package storage

import constants.IntentKeys
import java.io.File

/** The folders of the MelriTec dial files: their sources are kept under the app's own files folder. */
object BaseEnv {
    @JvmField
    val MELRITEC_LOCAL_SOURCE_DIR: File = IntentKeys.rootDir
}
