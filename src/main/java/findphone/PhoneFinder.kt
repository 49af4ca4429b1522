package findphone

import android.content.Context
import android.media.AudioAttributes
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * "Find my phone" from the watch: rings the phone's ringtone and vibrates until stopped. One
 * instance is kept in [instance] by its callers.
 */
class PhoneFinder(context: Context) {

    private val appContext = context.applicationContext ?: context

    private var ringtone: Ringtone? = null

    fun start() {
        stop()
        val uri = RingtoneManager.getActualDefaultRingtoneUri(appContext, RingtoneManager.TYPE_RINGTONE)
            ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
        ringtone = RingtoneManager.getRingtone(appContext, uri)?.apply {
            audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build()
            play()
        }
        val vibrator = appContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        vibrator?.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 800, 400), 0))
    }

    fun stop() {
        ringtone?.stop()
        ringtone = null
        (appContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)?.cancel()
    }

    companion object {
        @JvmStatic
        var instance: PhoneFinder? = null
    }
}
