// Stand-in for HMS Location kit internals that TaggedHandler and MultiCallbackHandler (their location-router kinds) call; no served package has them under this name.
package com.huawei.location.router.entity;

/** A reply status: its code, error code and reason. */
public class StatusInfo {
    private final int statusCode;
    private final int errorCode;
    private final String errorReason;

    public StatusInfo(int statusCode, int errorCode, String errorReason) {
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.errorReason = errorReason;
    }

    public int getStatusCode() { return statusCode; }
    public int getErrorCode() { return errorCode; }
    public String getErrorReason() { return errorReason; }
}
