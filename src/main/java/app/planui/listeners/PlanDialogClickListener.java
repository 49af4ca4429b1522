package app.planui.listeners;

import com.dradanor.orunningplus.function.plan.IntroductoryRunningPlanActivity;
import com.dradanor.orunningplus.utils.DateUtils;
import com.dradanor.orunningplus.view.CommonDialog;

/**
 * Bottom-button listener for a CommonDialog of IntroductoryRunningPlanActivity.
 *
 * OK     → calls shareUtils.shareScreenshot with the activity, then dismisses the dialog
 * Cancel → dismisses the dialog
 */
public final class PlanDialogClickListener implements CommonDialog.OnClickBottomListener {
    public final CommonDialog dialog;
    public final IntroductoryRunningPlanActivity activity;

    public PlanDialogClickListener(CommonDialog dialog, IntroductoryRunningPlanActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        // Cancel only dismisses; nothing is shared.
        dialog.dismiss();
    }

    @Override
    public void onOkClick() {
        // The share call runs before dismissal, so the dialog is still showing while it executes.
        DateUtils.shareUtils.shareScreenshot(activity, activity);
        dialog.dismiss();
    }
}
