/*
 * Opens a follow-up screen for one recorded ECG and hands it the model through the app's event bus
 * under the key ECG_DETAIL_DATA. Action 0 leads to the report screen, and any other action leads
 * to the details screen.
 */
package app.click.ecg;

import android.view.View;

import com.dradanor.db.model.ECGModel;
import com.dradanor.orunningplus.function.ecg.EcgDetailsActivity;
import com.dradanor.orunningplus.function.ecg.EcgReplayActivity;
import com.dradanor.orunningplus.function.ecg.EcgReportActivity;

import app.callbacks.EventBus;
import event.EventMessage;

public final class EcgReplayClickListener implements View.OnClickListener {
    
    public final int action;
    public final EcgReplayActivity activity;
    public final ECGModel model;

    public EcgReplayClickListener(EcgReplayActivity activity, ECGModel model, int action) {
        this.action = action;
        this.activity = activity;
        this.model = model;
    }

    /**
     * Both branches start the screen first and then post the same model as a sticky message; only
     * the target screen differs, so a new branch should reuse the same key.
     */
    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: { // Report
                activity.startTo(EcgReportActivity.class);
                EventBus.getInstance().postSticky(new EventMessage("ECG_DETAIL_DATA", model));
                break;
            }
            default: { // Details
                activity.startTo(EcgDetailsActivity.class);
                EventBus.getInstance().postSticky(new EventMessage("ECG_DETAIL_DATA", model));
                break;
            }
        }
    }
}
