// Stand-in for Huawei's hmf tasks library (com.huawei.hmf:tasks), which no registry serves:
// the success callback of a Task.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
