// Stand-in for Huawei wisesecurity KFS's KfsValidationException (the library is not served; its key-store code is in the source and
// throws this).
package com.huawei.wisesecurity.kfs.exception;

public class KfsValidationException extends KfsException {
    public KfsValidationException(String message) {
        super(message);
    }
}
