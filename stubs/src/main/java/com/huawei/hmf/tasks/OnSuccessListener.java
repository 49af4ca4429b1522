// Stand-in for HMS's task success listener (the HMS Core tasks library com.huawei.hmf is not served).
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
