/*
 * Runnable that shows its text in the top message view of the HMS GPS sport screen, which uses the
 * same ActivityGpsSportBinding layout.
 */
package app.listeners;

import com.dradanor.orunningplus.databinding.ActivityGpsSportBinding;
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivityHms;

public final class HmsSportTextTask implements Runnable {

    public final int                   mode;
    public final GpsSportActivityHms activity;
    public final String                text;

    public HmsSportTextTask(final GpsSportActivityHms activity, final String text, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        // Both branches call the same showMessage, so mode does not change what is shown; because
        // it updates a view, the task has to run on the main thread.
        switch (this.mode) {
            case 0: {
                ((ActivityGpsSportBinding) this.activity.getMBind()).topLayout.messageView.showMessage(this.text);
            }
            break;
            default: {
                ((ActivityGpsSportBinding) this.activity.getMBind()).topLayout.messageView.showMessage(this.text);
            }
        }

    }
}
