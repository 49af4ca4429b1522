// Stand-in for the Topstep (Fc) watch SDK's media key controller that rx.internal.util.SharedModeCallbacks (music control messages) calls; the vendor SDK is not served.
package music

import android.media.AudioManager
import android.os.SystemClock
import android.view.KeyEvent

/** Sends media keys through the audio manager and remembers the mute state it changed. */
open class MediaKeyController(@JvmField val audioManager: AudioManager) {
    @JvmField var ringMuted: Boolean = false
    @JvmField var musicMuted: Boolean = false
    @JvmField var savedRingerMode: Int = AudioManager.RINGER_MODE_NORMAL

    /** Sends a down and an up event of [keyCode] (an android.view.KeyEvent code). */
    open fun sendMediaKey(keyCode: Int) {
        val now = SystemClock.uptimeMillis()
        audioManager.dispatchMediaKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0))
        audioManager.dispatchMediaKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0))
    }
}
