// Stand-in for Huawei wisesecurity KFS's CryptoException (the library is not served; its key-store code is in the source and
// throws this).
package com.huawei.wisesecurity.kfs.exception;

public class CryptoException extends KfsException {
    public CryptoException(String message) {
        super(message);
    }
}
