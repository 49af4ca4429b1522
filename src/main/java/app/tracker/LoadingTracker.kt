package app.tracker

import android.content.Context
import android.media.AudioAttributes
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * The alert of the SOS dialog: while it shows, the phone plays its alarm sound (the ringtone when
 * there is no alarm sound) and vibrates in a repeating pattern; stop ends both.
 */
class LoadingTracker(private val context: Context) {

    private var ringtone: Ringtone? = null

    /** Whether the alert is running. */
    var isRunning = false
        private set

    fun start() {
        if (isRunning) return
        isRunning = true
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
            ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        ringtone = uri?.let { RingtoneManager.getRingtone(context, it) }?.apply {
            audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) isLooping = true
            play()
        }
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        if (vibrator != null && vibrator.hasVibrator()) {
            // 0.5 s on, 0.5 s off, repeated from the start.
            vibrator.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 500, 500), 0))
        }
    }

    fun stop() {
        if (!isRunning) return
        isRunning = false
        ringtone?.stop()
        ringtone = null
        (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)?.cancel()
    }

    companion object {
        /** The one alert the SOS dialogs share. */
        @Volatile
        @JvmStatic
        var instance: LoadingTracker? = null
    }
}
