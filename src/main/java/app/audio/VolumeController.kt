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

    companion object {
        /**
         * One shared instance, created on first access under a lock.
         */
        val instance: VolumeController by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { VolumeController() }
    }
}
