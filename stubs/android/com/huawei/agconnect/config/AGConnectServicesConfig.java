// Stand-in for Huawei AppGallery Connect's AGConnectServicesConfig (com.huawei.agconnect:
// agconnect-core), which no registry serves. The real one reads agconnect-services.json; this one
// answers the values a test puts in with put, and null for any other path.
package com.huawei.agconnect.config;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class AGConnectServicesConfig {
    private static final Map<String, String> values = new HashMap<>();

    private AGConnectServicesConfig() {
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    /** Sets the value of a config path such as "client/app_id" (a test's call). */
    public static void put(String path, String value) {
        values.put(path, value);
    }

    public String getString(String path) {
        return values.get(path);
    }
}
