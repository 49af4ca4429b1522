package rm

import android.content.Context
import android.content.res.AssetFileDescriptor

/**
 * Holds one prompt sound for the watch's alerts: BleService creates the single instance and loads
 * the asset it plays (the alarm beep).
 */
class BeepPlayer(val context: Context) {
    var assetFileDescriptor: AssetFileDescriptor? = null

    companion object {
        @JvmField
        @Volatile
        var instance: BeepPlayer? = null
    }
}
