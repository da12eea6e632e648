// Stand-in for Huawei HMS Core's HuaweiApiAvailability (com.huawei.hms:base), which no registry
// serves. There is no HMS Core on this host, so it reports SERVICE_MISSING unless a test sets
// another result with setAvailability.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();
    private static int availability = SERVICE_MISSING;

    private HuaweiApiAvailability() {
    }

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    /** Sets the result reported from now on (a test's call). */
    public static void setAvailability(int result) {
        availability = result;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return availability;
    }
}
