/*
 * Turns a callback-style Drive result into a coroutine resume: the caller hands this object out as
 * a Function1, and invoking it passes the value to the stored continuation and returns Unit.
 */
package com.dradanor.orunningplus.function.googleDrive;

import com.dradanor.orunningplus.utils.LogTags;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Resumes a suspended caller with the callback value; type 0 expects a String, and every other
 * type expects a FileList.
 */
public final class DriveContinuationCallback implements Function1 {
    public final int type;
    public final kotlin.coroutines.Continuation continuation;

    public DriveContinuationCallback(kotlin.coroutines.Continuation continuation, int type) {
        this.type = type;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.coroutines.Continuation continuation = this.continuation;
        // If the argument's runtime type does not match the branch, the cast throws
        // ClassCastException before resumeWith runs, so the continuation is not resumed.
        switch (this.type) {
            case 0:
                String str = (String) obj;
                String tag = LogTags.TAG;
                // The log entry with the returned string is written before the suspended caller is
                // resumed.
                com.dradanor.orunningplus.utils.AppLogger.log("createDriveSyncFile: 创建文件成功 ", str);
                continuation.resumeWith(str);
                return Unit.INSTANCE;
            default:
                continuation.resumeWith((com.google.api.services.drive.model.FileList) obj);
                return Unit.INSTANCE;
        }
    }
}
