/*
 * Runnable that shows its text in the top message view of the GPS sport screen.
 */
package app.listeners;

import com.dradanor.orunningplus.databinding.ActivityGpsSportBinding;
import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity;

public final class GpsSportTextTask implements Runnable {
    
    public final int                   mode;
    
    
    public final GpsSportActivity activity;
    public final String                text;
    
    public GpsSportTextTask(final GpsSportActivity activity, final String text, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.text = text;
    }
    
    @Override public final void run() {
        // Both branches call the same showMessage, so mode does not change what is shown; because
        // it updates a view, the task has to run on the main thread.
        switch (this.mode) {
            case 0:
                ((ActivityGpsSportBinding) this.activity.getMBind()).topLayout.messageView.showMessage(this.text);
                break;
            default:
                ((ActivityGpsSportBinding) this.activity.getMBind()).topLayout.messageView.showMessage(this.text);
        }
        
    }
}
