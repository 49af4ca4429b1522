package app.audio

import android.media.AudioManager

class VolumeController {

    /**
     * Must be assigned before any method below is called, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var audioManager: AudioManager

    fun getMaxVoiceVolume(): Int {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
    }

    fun getVoiceVolume(): Int {
        return audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
    }

    fun getMusicVolume(): Int {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    fun getMaxMusicVolume(): Int {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }

    fun isMusicActive(): Boolean {
        return audioManager.isMusicActive
    }

    fun setVoiceVolume(volume: Int) {
        // FLAG_PLAY_SOUND makes the system play a feedback tone at the new level.
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, volume, AudioManager.FLAG_PLAY_SOUND)
    }

    fun setMusicVolume(volume: Int) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND)
    }

    // The same volumes under the names the watch managers use: media = music, call = voice call.
    fun getVolume(): Int = getMusicVolume()

    fun getMaxVolume(): Int = getMaxMusicVolume()

    fun getMediaVolume(): Int = getMusicVolume()

    fun getMediaMaxVolume(): Int = getMaxMusicVolume()

    fun getCallVolume(): Int = getVoiceVolume()

    fun getCallMaxVolume(): Int = getMaxVoiceVolume()

    /** The lowest music volume the stream allows (0 before Android 9). */
    fun getMinVolume(): Int =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC)
        } else {
            0
        }

    /** The music volume as a percentage of its maximum (0 when the maximum is 0). */
    fun getVolumePercent(): Int {
        val max = getMaxMusicVolume()
        return if (max <= 0) 0 else getMusicVolume() * 100 / max
    }

    /** 1 when the music stream is muted, else 0. */
    fun getMute(): Int = if (audioManager.isStreamMute(AudioManager.STREAM_MUSIC)) 1 else 0

    fun isPlaying(): Boolean = isMusicActive()

    /** Reads the system stream's volume now. */
    fun updateSystemVolume(): Int = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM)

    companion object {
        /**
         * One shared instance, created on first access under a lock.
         */
        @get:JvmName("instanceValue")
        val instance: VolumeController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { VolumeController() }

        @JvmStatic
        fun getInstance(): VolumeController = instance
    }
}
