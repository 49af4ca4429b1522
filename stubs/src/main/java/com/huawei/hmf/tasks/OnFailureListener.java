// Stand-in for HMS's task failure listener (com.huawei.hmf is not served).
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
