/*
 * Handles the two buttons of a confirm dialog for LimitUserInfoActivity: cancel only dismisses it,
 * while OK first calls requestPickImage on the activity and then dismisses the dialog.
 */
package com.dradanor.orunningplus.function.main.profile.activity;

import com.dradanor.orunningplus.view.CommonDialog;

public final class LimitUserDialogListener implements CommonDialog.OnClickBottomListener {
    public final CommonDialog dialog;
    public final LimitUserInfoActivity f$1;

    public LimitUserDialogListener(CommonDialog commonDialog, LimitUserInfoActivity limitUserInfoActivity) {
        this.dialog = commonDialog;
        this.f$1 = limitUserInfoActivity;
    }

    @Override
    public final void onCancelClick() {
        this.dialog.dismiss();
    }

    @Override
    public final void onOkClick() {
        LimitUserInfoActivity this$0 = this.f$1;
        CommonDialog dialog = this.dialog;
        this$0.requestPickImage();
        dialog.dismiss();
    }
}
