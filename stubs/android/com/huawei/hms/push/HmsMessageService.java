// Stand-in for Huawei Push Kit's HmsMessageService (com.huawei.hms:push), which no registry
// serves: the service the push host delivers messages and new tokens to (here: whoever calls
// onMessageReceived / onNewToken on it).
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
