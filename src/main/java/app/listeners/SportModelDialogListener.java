/*
 * Permission prompt handler for the sport mode selection screen: OK makes the activity request its
 * own list of location permissions and then closes the dialog, while cancel only closes it,
 * leaving the permissions unrequested.
 */
package app.listeners;

import com.dradanor.orunningplus.function.main.startSport.SportSelectModelActivity;
import com.dradanor.orunningplus.view.CommonDialog;

/**
 * @see CommonDialog.OnClickBottomListener
 */
public final class SportModelDialogListener implements CommonDialog.OnClickBottomListener {
    
    public final CommonDialog          dialog;
    public final SportSelectModelActivity activity;
    
    public SportModelDialogListener(final SportSelectModelActivity activity, final CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override public final void onCancelClick() {
        this.dialog.dismiss();
    }
    
    @Override public final void onOkClick() {
        final SportSelectModelActivity a = this.activity;
        a.requestLocationPermissions(a.getLocationPermissions());
        this.dialog.dismiss();
    }
}
