/*
 * Command callback that logs a do-not-disturb send. It builds a message from the stored value
 * followed by a plus sign and hands that message, together with the code, to BleLogHelper.
 */
package com.dradanor.orunningplus.manager;

import command.CommandCallback;
import app.debug.BleLogHelper;
import com.dradanor.orunningplus.utils.LogTags;

public final class DndSendTask implements CommandCallback {
    public final int value;
    public final int code;

    public DndSendTask(int value, int code) {
        this.value = value;
        this.code = code;
    }

    @Override
    public final void run() {
        String tag = LogTags.TAG;
        StringBuilder builder = new StringBuilder("勿扰发送 ").append(this.value).append("+");
        BleLogHelper.appendIntAndLog(this.code, builder);
    }
}
