/*
 * Routes clicks on the ECG measuring screen by a fixed action code: 0 closes the screen, and any
 * other code starts or stops measuring on the activity.
 */
package app.click.ecg;

import android.view.View;

import com.dradanor.orunningplus.function.ecg.EcgMeasurActivity;

public final class EcgMeasurClickListener implements View.OnClickListener {
    
    public final int action;
    public final EcgMeasurActivity activity;

    public EcgMeasurClickListener(EcgMeasurActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Only action 0 finishes the activity; every other code, not just 1, falls through to the
     * toggle.
     */
    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: { // Back
                activity.finish();
                break;
            }
            default: { // Toggle measuring
                // The flag flips before the refresh, so toggleMeasure sees the new state.
                activity.setMeasuring(!activity.getMeasuring());
                activity.toggleMeasure();
                break;
            }
        }
    }
}
