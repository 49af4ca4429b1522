// Stand-in for HMS's ApiException (HMS Core is not served): the error an HMS call fails with, with its status code.
package com.huawei.hms.common;

public class ApiException extends Exception {
    /** HMS Core is missing on this device. */
    public static final int HMS_CORE_NOT_INSTALLED = 907135000;

    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /** The failure every HMS stand-in answers with. */
    public static ApiException hmsUnavailable() {
        return new ApiException(HMS_CORE_NOT_INSTALLED, "HMS Core is not available");
    }
}
