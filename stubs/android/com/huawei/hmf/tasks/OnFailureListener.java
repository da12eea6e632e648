// Stand-in for Huawei's hmf tasks library (com.huawei.hmf:tasks), which no registry serves:
// the failure callback of a Task.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
