/*
 * Command callback that logs the language code sent to the device by appending the stored byte to
 * a fixed message. The byte is widened to an int with its sign kept, so a code above 127 logs as a
 * negative number.
 */
package com.dradanor.orunningplus.manager;

import command.CommandCallback;
import app.debug.BleLogHelper;
import com.dradanor.orunningplus.utils.LogTags;

public final class LanguageCodeSendTask implements CommandCallback {
    public final byte languageCode;

    public LanguageCodeSendTask(byte languageCode) {
        this.languageCode = languageCode;
    }

    @Override
    public final void run() {
        String tag = LogTags.TAG;
        StringBuilder builder = new StringBuilder("同步语言代码  ");
        BleLogHelper.appendIntAndLog(this.languageCode, builder);
    }
}
