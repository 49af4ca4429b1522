/*
 * Command callback run after the wrist-raise screen-wake setting is sent successfully. It hands a
 * message builder and the stored enabled flag to ComponentUtilsAliases.A.
 */
package com.dradanor.orunningplus.manager;

import command.CommandCallback;
import com.dradanor.orunningplus.utils.LogTags;

public final class WristWakeSendTask implements CommandCallback {
    public final boolean enabled;

    public WristWakeSendTask(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        String tag = LogTags.TAG;
        com.jieli.component.utils.ComponentUtilsAliases.A(new StringBuilder("翻腕亮屏发送成功 "), this.enabled);
    }
}
