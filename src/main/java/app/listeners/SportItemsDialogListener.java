/*
 * Permission prompt handler for the start-sport screen: OK asks the fragment to request the
 * permissions listed in items and then closes the dialog, while cancel only closes it, so no
 * request is made.
 */
package app.listeners;

import com.dradanor.orunningplus.function.main.startSport.StartSportFragment;
import com.dradanor.orunningplus.view.CommonDialog;

/**
 * @see CommonDialog.OnClickBottomListener
 */
public final class SportItemsDialogListener implements CommonDialog.OnClickBottomListener {

    public final StartSportFragment fragment;
    public final String[]  items;
    public final CommonDialog     dialog;

    public SportItemsDialogListener(final StartSportFragment fragment, final String[] items, final CommonDialog dialog) {
        this.fragment = fragment;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public final void onCancelClick() {
        this.dialog.dismiss();
    }

    @Override
    public final void onOkClick() {
        this.fragment.requestPermissions(this.items);
        this.dialog.dismiss();
    }
}
