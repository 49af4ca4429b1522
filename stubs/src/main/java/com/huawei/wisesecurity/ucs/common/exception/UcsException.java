// Stand-in for Huawei wisesecurity UCS's UcsException (the library is not served; its credential code is in the
// source and throws this): an error with a numeric code.
package com.huawei.wisesecurity.ucs.common.exception;

public class UcsException extends Exception {
    private final long errorCode;

    public UcsException(long errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public long getErrorCode() {
        return errorCode;
    }
}
