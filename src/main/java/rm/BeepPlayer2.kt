package rm

import android.content.Context
import android.content.res.AssetFileDescriptor

/**
 * Holds one prompt sound for the watch's alerts: BleService creates the single instance and loads
 * the asset it plays (the second prompt sound).
 */
class BeepPlayer2(val context: Context) {
    var assetFileDescriptor: AssetFileDescriptor? = null

    companion object {
        @JvmField
        @Volatile
        var instance: BeepPlayer2? = null
    }
}
