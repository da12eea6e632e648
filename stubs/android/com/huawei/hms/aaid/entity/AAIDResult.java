// Stand-in for Huawei HMS Core's AAIDResult (com.huawei.hms:push), which no registry serves:
// the anonymous application id of this install.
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
