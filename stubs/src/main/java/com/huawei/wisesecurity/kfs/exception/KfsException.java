// Stand-in for Huawei wisesecurity KFS's KfsException (the library is not served; its key-store code is in the source and
// throws this).
package com.huawei.wisesecurity.kfs.exception;

public class KfsException extends Exception {
    public KfsException(String message) {
        super(message);
    }
}
