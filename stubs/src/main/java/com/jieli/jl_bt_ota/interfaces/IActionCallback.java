// Stand-in for the JieLi OTA library (com.jieli.jl_bt_ota, vendor, not served): the result of one
// action, success with its value or a BaseError.
package com.jieli.jl_bt_ota.interfaces;

import com.jieli.jl_bt_ota.model.base.BaseError;

public interface IActionCallback {
    default void onSuccess(Object result) {}

    default void onError(BaseError error) {}
}
