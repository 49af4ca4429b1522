/*
 * An RxJava completion action that sets uploading_user_property to true in shared preferences and
 * logs a debug message.
 */
package com.dradanor.orunningplus.base;

import com.dradanor.orunningplus.utils.AppLogger;
import com.dradanor.orunningplus.utils.SharedPrefsUtils;

import io.reactivex.rxjava3.functions.Action;

public final class UploadPropertyTask implements Action {
    public final int action;

    public UploadPropertyTask(int action) {
        this.action = action;
    }

    @Override
    public final void run() {
        // Both branches write true and log; only the order differs, so every action value leaves
        // the same stored state.
        switch (this.action) {
            case 0:
                SharedPrefsUtils.putValue(Boolean.TRUE, "uploading_user_property");
                AppLogger.logDebug("请求完成");
                return;
            default:
                AppLogger.logDebug("请求完成");
                SharedPrefsUtils.putValue(Boolean.TRUE, "uploading_user_property");
                return;
        }
    }
}
