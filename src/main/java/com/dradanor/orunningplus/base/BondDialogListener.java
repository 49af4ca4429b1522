/*
 * Reacts to the user's answer in a bonding dialog. OK sends an accepted bond state to the watch
 * connection and reports success. Cancel sends a refused state, reports failure and then
 * disconnects. Both paths close the dialog as their last step.
 */
package com.dradanor.orunningplus.base;

import com.crrepa.ble.conn.CRPBleConnection;
import com.dradanor.orunningplus.manager.ManagerHolder;
import com.dradanor.orunningplus.view.CommonDialog;

public final class BondDialogListener implements CommonDialog.OnClickBottomListener {
    public final CommonDialog dialog;

    public BondDialogListener(CommonDialog commonDialog) {
        this.dialog = commonDialog;
    }

    @Override
    public final void onCancelClick() {
        // The connection may be null when no device is linked, and the state reports below still
        // run in that case.
        CRPBleConnection bleConnection = ManagerHolder.getConnectionManager().bleConnection;
        if (bleConnection != null) {
            bleConnection.sendBondState(false);
        }
        ManagerHolder.getUserManager().notifyConnectionState("CONNECTION_FAILED");
        // The failure state is reported before the disconnect call is made.
        ManagerHolder.getConnectionManager().disConnectBle();
        dialog.dismiss();
    }

    @Override
    public final void onOkClick() {
        CRPBleConnection bleConnection = ManagerHolder.getConnectionManager().bleConnection;
        if (bleConnection != null) {
            bleConnection.sendBondState(true);
        }
        // Unlike cancel, OK leaves the BLE link open.
        ManagerHolder.getUserManager().notifyConnectionState("CONNECTION_SUCCESS");
        dialog.dismiss();
    }
}
