/*
 * Looks up the system AudioManager from the given context at construction and keeps both; enabled
 * starts false, and the constructor leaves the helper and dispatcher fields null.
 */
package app.audio;

import android.content.Context;
import android.media.AudioManager;

import app.ble.gatt.BleEventReceiver;

import com.dradanor.orunningplus.manager.TaskDispatcher;

public final class AudioController {
    public final Context context;
    public boolean enabled = false;
    public BleEventReceiver audioHelper;
    public AudioManager audioManager;
    public TaskDispatcher manager;

    public AudioController(final Context context) {
        this.context = context;
        if (this.audioManager == null) {
            this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
    }
}
