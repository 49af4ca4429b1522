// Stand-in for HMS Location kit internals that TaggedHandler and MultiCallbackHandler (their location-router kinds) call; no served package has them under this name.
package com.huawei.location;

import com.huawei.location.router.RouterResponse;

/** A location-updates request call; with no HMS core present it is never answered. */
public class RequestLocationUpdatesTaskCall {
    public void onComplete(RouterResponse response) {
        throw new UnsupportedOperationException("HMS Location kit internals are not part of this build");
    }

    public void doExecute(RouterResponse response) {
        throw new UnsupportedOperationException("HMS Location kit internals are not part of this build");
    }
}
