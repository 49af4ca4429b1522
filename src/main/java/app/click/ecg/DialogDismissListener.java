/*
 * Click handler that closes the AlertDialog it was given.
 */
package app.click.ecg;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener implements View.OnClickListener {
    
    public final int caseId;
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog, int caseId) {
        this.caseId = caseId;
        this.dialog = dialog;
    }

    /**
     * Whatever caseId holds, whether 0 to 3 or any other value, the click ends in
     * dialog.dismiss(), so the id does not change the outcome.
     */
    @Override
    public void onClick(View view) {
        switch (caseId) {
            case 0: dialog.dismiss(); break;
            case 1: dialog.dismiss(); break;
            case 2: dialog.dismiss(); break;
            case 3: dialog.dismiss(); break;
            default: dialog.dismiss(); break;
        }
    }
}
