// Stand-in for HMS Push's AAIDResult (HMS Core is not served): the anonymous application id of this install.
package com.huawei.hms.aaid.entity;

public class AAIDResult {
    private final String id;

    public AAIDResult(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
