package audio

import android.content.Context
import android.media.AudioManager
import com.dradanor.orunningplus.AppContextHolder

/**
 * The phone's media volume and playback state as the watch is told them, read from the audio
 * service on every call (the refresh calls read them again at once).
 */
class MediaVolumeManager private constructor(context: Context) {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private var currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    private var musicActive = audioManager.isMusicActive

    fun getMaxVolume(): Int = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    fun getCurrentVolume(): Int {
        refreshVolume()
        return currentVolume
    }

    fun isMusicActive(): Boolean {
        refreshPlaybackState()
        return musicActive
    }

    fun refreshVolume() {
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    fun refreshPlaybackState() {
        musicActive = audioManager.isMusicActive
    }

    companion object {
        @JvmStatic
        val instance: MediaVolumeManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MediaVolumeManager(AppContextHolder.getAppContext())
        }
    }
}
