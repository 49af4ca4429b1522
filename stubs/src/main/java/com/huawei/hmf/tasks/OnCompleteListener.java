// Stand-in for HMS's task completion listener (com.huawei.hmf is not served).
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
