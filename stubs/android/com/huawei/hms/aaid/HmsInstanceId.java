// Stand-in for Huawei HMS Core's HmsInstanceId (com.huawei.hms:push), which no registry serves.
// There is no HMS Core on this host: the id and the push token are what a test hands in with
// setAaid / setToken; without them there is no id (the task fails) and the token is empty.
package com.huawei.hms.aaid;

import android.content.Context;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.entity.AAIDResult;

public class HmsInstanceId {
    private static String aaid;
    private static String token = "";

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    /** Sets the anonymous id this device reports (a test's call). */
    public static void setAaid(String id) {
        aaid = id;
    }

    /** Sets the push token this device reports (a test's call). */
    public static void setToken(String pushToken) {
        token = pushToken == null ? "" : pushToken;
    }

    public Task<AAIDResult> getAAID() {
        if (aaid == null) {
            return Task.forException(new IllegalStateException("HMS Core is not available"));
        }
        return Task.forResult(new AAIDResult(aaid));
    }

    public String getToken(String appId, String scope) {
        return token;
    }
}
