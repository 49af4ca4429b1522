package rm

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * Makes the phone ring (the alarm beep BleService opened, [BeepPlayer]) and vibrate when the watch asks to find it,
 * until the watch (or the user) says it was found.
 */
class PhoneFinder(context: Context) {
    private val appContext = context.applicationContext ?: context

    /** Whether the phone is ringing now. */
    @Volatile
    var ringing: Boolean = false
        private set

    /** Starts ringing and vibrating; does nothing if already ringing. */
    @Synchronized
    fun start() {
        if (ringing) return
        ringing = true
        BeepPlayer.instance?.play()
        val vibrator = appContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 800, 600), 0))
        } else {
            @Suppress("DEPRECATION")
            vibrator?.vibrate(longArrayOf(0, 800, 600), 0)
        }
    }

    /** Stops ringing and vibrating. */
    @Synchronized
    fun stop() {
        ringing = false
        BeepPlayer.instance?.stop()
        (appContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)?.cancel()
    }

    /** The watch's find-phone key: the first press starts the ringing, the next stops it. */
    fun find() {
        if (ringing) stop() else start()
    }

    companion object {
        /** The one finder, made on the first request. */
        @JvmStatic
        @Volatile
        var instance: PhoneFinder? = null
    }
}
