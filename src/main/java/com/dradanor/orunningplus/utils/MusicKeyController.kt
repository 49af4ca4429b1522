/*
 * Sends media key events and volume steps to the system through a single AudioManager taken from
 * the application context. One shared instance is created on first use by getInstance. Next,
 * previous and play/pause presses are debounced: a press is sent only if more than 300 ms have
 * passed since the last accepted one. Those times are kept in lastNextTrackTime and
 * lastPlayPauseTime, while pause and volume calls are never debounced.
 */
package com.dradanor.orunningplus.utils

import android.content.Context
import android.media.AudioManager
import android.view.KeyEvent
import com.dradanor.orunningplus.OSportApplication

class MusicKeyController {
    val audioManager: AudioManager = OSportApplication.appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Both timestamps start at 0, so the first press always passes.
     */
    var lastPlayPauseTime: Long = 0
    var lastNextTrackTime: Long = 0

    companion object {
        val lock: Any = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Any() }

        /** The one controller, made on first use. */
        val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MusicKeyController() }

        @JvmStatic
        fun getInstance(): MusicKeyController = lazyInstance.value
    }

    init {
        OSportApplication.appContext.packageManager
    }

    fun skipToNext() {
        GeoLogUtils.logDebug("音乐控制 isMusicActive3 +" + lastNextTrackTime)
        val timer = System.currentTimeMillis()
        // For example, after a press accepted at 1000 ms, a press at 1250 is dropped (250 ≤ 300)
        // and one at 1400 is sent. Dropped presses don't move the timestamp.
        if (timer - lastNextTrackTime > 300) {
            lastNextTrackTime = timer
            GeoLogUtils.sendMediaKey(audioManager, KeyEvent.KEYCODE_MEDIA_NEXT)
            logMusicState()

        }
    }

    fun pause() {
        GeoLogUtils.sendMediaKey(audioManager, KeyEvent.KEYCODE_MEDIA_PAUSE)
    }
    fun togglePlayPause() {
        val timer = System.currentTimeMillis()
        if (timer - lastPlayPauseTime > 300) {
            lastPlayPauseTime = timer
            // The music state is read before the key is sent, so the log below reports the state
            // the toggle acted on.
            val b =  audioManager.isMusicActive
                GeoLogUtils.sendMediaKey(audioManager, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
            if (!b) {
                GeoLogUtils.logDebug("音乐控制 isMusicActive0")
            }
        }
    }

    fun skipToPrevious() {
        GeoLogUtils.logDebug("音乐控制 isMusicActive2")
        val timer = System.currentTimeMillis()
        // Shares lastPlayPauseTime with togglePlayPause, so a previous press within 300 ms of an
        // accepted play/pause is dropped, and the reverse also holds.
        if (timer - lastPlayPauseTime > 300) {
            lastPlayPauseTime = timer
            GeoLogUtils.sendMediaKey(audioManager, KeyEvent.KEYCODE_MEDIA_PREVIOUS)
            logMusicState()
        }

    }

    fun volumeDown() {
        // Lowers the music stream by one step and shows the system volume panel.
        audioManager.adjustStreamVolume(
            AudioManager.STREAM_MUSIC,
            AudioManager.ADJUST_LOWER,
            AudioManager.FLAG_SHOW_UI
        )
    }

    fun volumeUp() {
        audioManager.adjustStreamVolume(
            AudioManager.STREAM_MUSIC,
            AudioManager.ADJUST_RAISE,
            AudioManager.FLAG_SHOW_UI
        )
    }

    fun logMusicState() {
        val b = audioManager.isMusicActive
        GeoLogUtils.logDebug("音乐控制 isMusicActive =" + audioManager + "++ " + b)
    }
}
