/*
 * Confirms sharing on the body composition history screen. OK shares a screenshot through the
 * ShareUtils held by DateUtils and then closes the dialog, while cancel only closes it.
 */
package bodycomposition;

import com.dradanor.orunningplus.function.bodyComposition.BodyCompositionHistoryActivity;
import com.dradanor.orunningplus.utils.DateUtils;
import com.dradanor.orunningplus.utils.ShareUtils;
import com.dradanor.orunningplus.view.CommonDialog;

public final class BodyCompositionDialogListener implements CommonDialog.OnClickBottomListener {
    public final CommonDialog dialog;
    public final BodyCompositionHistoryActivity activity;

    public BodyCompositionDialogListener(CommonDialog dialog, BodyCompositionHistoryActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onCancelClick() {
        dialog.dismiss();
    }

    @Override
    public final void onOkClick() {
        ShareUtils shareUtils = DateUtils.shareUtils;
        BodyCompositionHistoryActivity activity = this.activity;
        // The history activity is passed in both parameter positions that shareScreenshot takes.
        shareUtils.shareScreenshot(activity, activity);
        dialog.dismiss();
    }
}
