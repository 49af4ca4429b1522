// Stand-in for the JieLi RCSP protocol library (com.jieli.jl_rcsp, vendor, not served): the result of one
// operation on the watch.
package com.jieli.jl_rcsp.interfaces.watch;

import com.jieli.jl_rcsp.model.base.BaseError;

public interface OnWatchOpCallback<T> {
    void onSuccess(T result);

    default void onFailed(BaseError error) {}
}
