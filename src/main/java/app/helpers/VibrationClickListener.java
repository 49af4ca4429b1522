/*
 * Applies a vibration mode when a row on the vibration screen is tapped. Index 0 turns vibration
 * off, 1 selects the activity's short mode, and any other index selects its long mode.
 */
package app.helpers;

import android.view.View;

import com.dradanor.orunningplus.function.main.icMiraRio.icCustomSetting.VibrationActivity;

public final class VibrationClickListener implements View.OnClickListener {
    public final int index;
    public final VibrationActivity activity;

    public VibrationClickListener(VibrationActivity activity, int i) {
        index = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VibrationActivity clickListenerActivity = this.activity;
        switch (index) {
            case 0:
                int i = VibrationActivity.OFF;
                clickListenerActivity.getClass();
                // Passes the literal 0 for off, while the other two branches read their mode
                // values from the activity.
                clickListenerActivity.setVibrationMode(0);
                break;
            case 1:
                clickListenerActivity.setVibrationMode(clickListenerActivity.getMODE_SHORT());
                break;
            default:
                clickListenerActivity.setVibrationMode(clickListenerActivity.getMODE_LONG());
                break;
        }
    }
}
