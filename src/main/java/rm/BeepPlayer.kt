package rm

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.AudioAttributes
import android.media.MediaPlayer

/**
 * Holds one prompt sound for the watch's alerts: BleService creates the single instance and loads
 * the asset it plays (the alarm beep), which the watch's find-phone request plays over and over until stopped.
 */
class BeepPlayer(val context: Context) {
    var assetFileDescriptor: AssetFileDescriptor? = null

    /** The player of the sound while it plays; null when stopped. */
    var player: MediaPlayer? = null
        private set

    /** Plays the sound BleService opened, looping, as an alarm; does nothing without one or when it can't be read. */
    @Synchronized
    fun play() {
        val fd = assetFileDescriptor ?: return
        stop()
        val sound = MediaPlayer()
        try {
            sound.setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build())
            sound.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
            sound.isLooping = true
            sound.prepare()
            sound.start()
            player = sound
        } catch (e: java.io.IOException) {
            sound.release()
        }
    }

    @Synchronized
    fun stop() {
        player?.release()
        player = null
    }

    companion object {
        @JvmField
        @Volatile
        var instance: BeepPlayer? = null
    }
}
