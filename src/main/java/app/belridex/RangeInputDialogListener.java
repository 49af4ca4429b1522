package app.belridex;

import com.dradanor.orunningplus.manager.HealthRecordQuery;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.view.CommonDialog;

import java.util.List;

/**
 * Parses "high/low" blood pressure text and saves both numbers only when both parse.
 */
public final class RangeInputDialogListener implements CommonDialog.OnClickBottomListener{
    public final String input;
    public final CommonDialog dialog;
    public RangeInputDialogListener(CommonDialog dialog,String input){
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public final void onCancelClick() {
        dialog.dismiss();
    }

    @Override
    public final void onOkClick() {
        // A null input saves nothing, but the dialog is still dismissed below.
        if (input != null) {
            // input is expected as "first/second"
            List< String > parts = kotlin.text.StringsKt.split(input, new String[]{"/"}, false, 0);
            Integer highBp = kotlin.text.StringsKt.toIntOrNull(parts.get( 0 ));
            // Input without a "/" yields no second part, so nothing is saved.
            Integer lowBp = parts.size() > 1 ? kotlin.text.StringsKt.toIntOrNull(parts.get( 1 )) : null;
            if (highBp != null && lowBp != null) {
                AppLogger.log("Number 1: "+highBp);
                AppLogger.log("Number 2: "+lowBp);
                // Argument order is the high pressure first, the low second, matching the text
                // order, e.g. "120/80" saves 120 and 80.
                HealthRecordQuery.INSTANCE.saveBloodPressure(highBp,lowBp);
            } else {
                AppLogger.log("Invalid input");
            }
        }
        // Runs on every path, including invalid or null input.
        dialog.dismiss();
    }
}
