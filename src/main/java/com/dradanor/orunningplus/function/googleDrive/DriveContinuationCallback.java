package com.dradanor.orunningplus.function.googleDrive;

import com.dradanor.orunningplus.utils.LogTags;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Resumes a suspended caller with the callback value; type 0 expects a String, and every other
 * type expects a g8.h.
 */
public final class DriveContinuationCallback implements Function1 {
    public final int type;
    public final zw.l_2 continuation;

    public DriveContinuationCallback(zw.l_2 continuation, int type) {
        this.type = type;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        zw.l_2 continuation = this.continuation;
        switch (this.type) {
            case 0:
                String str = (String) obj;
                String tag = LogTags.TAG;
                vh.a_2.q("createDriveSyncFile: 创建文件成功 ", str);
                continuation.resumeWith(str);
                return Unit.INSTANCE;
            default:
                // A value of another class throws ClassCastException here, and the continuation is
                // then not resumed.
                continuation.resumeWith((g8.h) obj);
                return Unit.INSTANCE;
        }
    }
}
