/*
 * Continuation that serves as the end point of a coroutine. Each instance runs with an empty
 * coroutine context and at most logs the final result. Only types 2 and 4 log it, under the
 * asyncSleepToHealthConnect label; every other type drops it.
 */
package com.dradanor.orunningplus.manager;

import com.dradanor.orunningplus.utils.AppLogger;

public final class SleepSyncContinuation2 implements kotlin.coroutines.Continuation<Object> {
    public final int type;

    public SleepSyncContinuation2(int i) {
        this.type = i;
    }

    @Override
    public kotlin.coroutines.CoroutineContext getContext() {
        // Every type, known or not, gets EmptyCoroutineContext, so this continuation adds no
        // dispatcher, job or other element.
        switch (this.type) {
            case 0:
                return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            case 1:
                return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            case 2:
                return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            case 3:
                return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            case 4:
                return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            case 5:
                return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            case 6:
                return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            case 7:
                return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            case 8:
                return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            case 9:
                return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            case 10:
                return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            default:
                return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        }
    }


    @Override
    public void resumeWith(Object $result) {
        // The result is never inspected. A failure delivered here is logged for types 2 and 4 and
        // ignored for the rest; it is not rethrown.
        switch (this.type) {
            case 2:
                AppLogger.logValue("asyncSleepToHealthConnect Result: ", $result);
                break;
            case 4:
                AppLogger.logValue("asyncSleepToHealthConnect Result: ", $result);
                break;
            default:
                break;
        }
    }
}
