/*
 * Handles the two buttons of a dialog in ContactActivity: cancel closes it, while OK starts a
 * PermissionX request for the read-contacts permission and then closes the dialog.
 */
package com.dradanor.orunningplus.function.contact;

import com.dradanor.orunningplus.view.CommonDialog;
import com.permissionx.guolindev.request.PermissionBuilder;
import permission.PermissionRequester;

public final class ContactPermissionDialogListener implements CommonDialog.OnClickBottomListener {
    public final CommonDialog dialog;

    public final ContactActivity activity;

    public ContactPermissionDialogListener(CommonDialog commonDialog, ContactActivity contactActivity) {
        this.dialog = commonDialog;
        this.activity = contactActivity;
    }

    @Override
    public void onCancelClick() {
        this.dialog.dismiss();
    }

    @Override
    public void onOkClick() {
        ContactActivity contactActivity = activity;
        String[] permissionsString = new String[1];
        permissionsString[0] = "android.permission.READ_CONTACTS";
        PermissionBuilder perRequest = PermissionRequester.init(contactActivity).permissions(kotlin.collections.ArraysKt.toList(permissionsString));
        // Two separate ContactPermissionCallback instances, both bound to the same activity, serve
        // the forward-to-settings hook and the final result; the hook is set before request() so
        // it is in place when the flow runs.
        perRequest.onForwardToSettings(new ContactPermissionCallback(contactActivity));
        perRequest.request(new ContactPermissionCallback(contactActivity));
        this.dialog.dismiss();
    }
}
