// Stand-in for Huawei wisesecurity KFS's CodecException (the library is not served; its key-store code is in the source and
// throws this).
package com.huawei.wisesecurity.kfs.exception;

public class CodecException extends KfsException {
    public CodecException(String message) {
        super(message);
    }
}
