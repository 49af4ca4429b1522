// Stand-in for HMS Location kit internals that TaggedHandler and MultiCallbackHandler (their location-router kinds) call; no served package has them under this name.
package com.huawei.location.router;

import com.huawei.location.router.entity.StatusInfo;

/** A location-router reply: its JSON body and status. */
public class RouterResponse {
    private final String body;
    private final StatusInfo statusInfo;

    public RouterResponse(String body, StatusInfo statusInfo) {
        this.body = body;
        this.statusInfo = statusInfo;
    }

    public String getBody() { return body; }
    public StatusInfo getStatusInfo() { return statusInfo; }
}
