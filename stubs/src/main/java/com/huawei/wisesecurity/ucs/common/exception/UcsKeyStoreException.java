// Stand-in for Huawei wisesecurity UCS's UcsKeyStoreException (the library is not served): a key-store failure.
package com.huawei.wisesecurity.ucs.common.exception;

public class UcsKeyStoreException extends Exception {
    public UcsKeyStoreException(String message) {
        super(message);
    }
}
