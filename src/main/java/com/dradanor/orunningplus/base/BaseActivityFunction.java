/*
 * A Kotlin lambda object that produces a value for a BaseActivity on demand, with the path chosen
 * by the action tag given at construction.
 */
package com.dradanor.orunningplus.base;

import kotlin.jvm.functions.Function0;

public final class BaseActivityFunction implements Function0 {
    public final int action;
    public final BaseActivity activity;

    public BaseActivityFunction(BaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Any nonzero action takes the delegate path, and only 0 takes the lazy-value path.
        if (this.action != 0) {
            return BaseActivity.createDelegateValue(activity);
        }
        return BaseActivity.createLazyValue(activity);
    }
}
