/*
 * Answers the two buttons of a CommonDialog shown over SportStatisticsActivity: cancel only closes
 * the dialog, while OK first shares a screenshot of the activity.
 */
package app.landevio;

import com.dradanor.orunningplus.function.sportStatistics.SportStatisticsActivity;
import com.dradanor.orunningplus.utils.DateUtils;
import com.dradanor.orunningplus.utils.ShareUtils;
import com.dradanor.orunningplus.view.CommonDialog;

public final class CommonDialogListener implements CommonDialog.OnClickBottomListener {
    public final SportStatisticsActivity listener;
    public final CommonDialog listener2;

    public CommonDialogListener(CommonDialog dialog, SportStatisticsActivity activity) {
        this.listener2 = dialog;
        this.listener = activity;
    }

    @Override // com.dradanor.orunningplus.view.CommonDialog.OnClickBottomListener
    public final void onCancelClick() {
        this.listener2.dismiss();
    }

    @Override // com.dradanor.orunningplus.view.CommonDialog.OnClickBottomListener
    public final void onOkClick() {
        ShareUtils shareUtils = DateUtils.shareUtils;
        SportStatisticsActivity sportStatisticsActivity = this.listener;
        // The activity is passed as both arguments to shareScreenshot, and the dialog is dismissed
        // only after that call returns, so it closes on OK as well as on cancel.
        shareUtils.shareScreenshot(sportStatisticsActivity, sportStatisticsActivity);
        this.listener2.dismiss();
    }
}
