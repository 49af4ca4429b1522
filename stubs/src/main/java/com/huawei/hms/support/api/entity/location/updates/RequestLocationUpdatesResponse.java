// Stand-in for HMS Location kit internals that TaggedHandler and MultiCallbackHandler (their location-router kinds) call; no served package has them under this name.
package com.huawei.hms.support.api.entity.location.updates;

/** The (empty) body of a location-updates reply. */
public class RequestLocationUpdatesResponse {
}
