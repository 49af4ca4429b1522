package app.belridex;

import com.dradanor.orunningplus.manager.HealthRecordQuery;
import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.view.CommonDialog;

import java.util.List;

import textutils.NumberUtils;

/**
 * Parses "breath/emotion" text and saves both numbers only when both parse.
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
            Integer breathRate = NumberUtils.parseIntOrNull(parts.get( 0 ));
            // Input without a "/" yields no second part, so nothing is saved.
            Integer emotionValue = parts.size() > 1 ? NumberUtils.parseIntOrNull(parts.get( 1 )) : null;
            if (breathRate != null && emotionValue != null) {
                AppLogger.log("Number 1: "+breathRate);
                AppLogger.log("Number 2: "+emotionValue);
                // Argument order is breath rate first, emotion value second, matching the text
                // order, e.g. "18/3" saves 18 and 3.
                HealthRecordQuery.saveValues(breathRate,emotionValue);
            } else {
                AppLogger.log("Invalid input");
            }
        }
        // Runs on every path, including invalid or null input.
        dialog.dismiss();
    }
}
