/*
 * OK dismisses the dialog and opens the app store through CommonUtils using the application
 * context. Cancel only dismisses it.
 */
package com.dradanor.orunningplus.function.main;

import android.content.Context;

import com.dradanor.orunningplus.AppContextHolder;
import com.dradanor.orunningplus.utils.CommonUtils;
import com.dradanor.orunningplus.view.CommonDialog;

public final class ClearCacheDialogListener implements CommonDialog.OnClickBottomListener {
    private final CommonDialog dialog;
    @Override
    public final void onOkClick() {
        this.dialog.dismiss();
        // The application context is used because this listener holds only the dialog, not an
        // activity.
        Context context = AppContextHolder.getAppContext();
        CommonUtils.INSTANCE.openAppStore(context);
    }

    @Override
    public final void onCancelClick() {
        this.dialog.dismiss();
    }

    public ClearCacheDialogListener(CommonDialog dialog) {
        this.dialog = dialog;
    }
}
