// Stand-in for HMS UCS credential internals that MultiCallbackHandler (the GRS URL kind) calls; no served package has them under this name.
package com.huawei.wisesecurity.ucs.credential.outer;

/** Looks up a service's URL by key; no HMS GRS service is present in this build. */
public interface GrsCapability {
    String synGetGrsUrl(String serviceName, String key);
}
