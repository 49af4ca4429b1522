/*
 * Handles clicks on the ECG report screen: actions 0 and 1 both open the share dialog, and any
 * other code closes the screen.
 */
package app.click.ecg;

import android.view.View;

import com.dradanor.orunningplus.function.ecg.EcgReportActivity;

public final class EcgReportClickListener implements View.OnClickListener {
    
    public final int action;
    public final EcgReportActivity activity;

    public EcgReportClickListener(EcgReportActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Because the default case finishes the activity, an unexpected action code leaves the report
     * instead of doing nothing.
     */
    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: { // Share
                activity.showShareDialog();
                break;
            }
            case 1: { // Share
                activity.showShareDialog();
                break;
            }
            default: { // Back
                activity.finish();
                break;
            }
        }
    }
}
