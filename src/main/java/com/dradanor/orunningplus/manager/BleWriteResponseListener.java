/*
 * Handles the SDK's write-command acknowledgement by logging its integer status through
 * BleLogHelper with a fixed prefix; nothing else here reacts to the status.
 */
package com.dradanor.orunningplus.manager;

import app.debug.BleLogHelper;
import com.dradanor.orunningplus.utils.LogTags;
import com.veepoo.protocol.listener.base.IBleWriteResponse;

public final class BleWriteResponseListener implements IBleWriteResponse {
    @Override // com.veepoo.protocol.listener.base.IBleWriteResponse
    public final void onResponse(int status) {
        String tag = LogTags.TAG;
        BleLogHelper.logIntString(status, "write cmd status: ");
    }
}
