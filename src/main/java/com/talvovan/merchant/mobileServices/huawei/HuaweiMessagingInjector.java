/*
 * Sets a HuaweiMessagingService's two dependency fields: setTokenHandler stores the MobileService
 * and setMessageListener stores the PushManager, each independently of the other and without null
 * checks.
 */
package com.talvovan.merchant.mobileServices.huawei;

import com.talvovan.merchant.push.MobileService;
import com.talvovan.merchant.push.PushManager;

public final class HuaweiMessagingInjector{
    public static void setTokenHandler(
            HuaweiMessagingService instance, MobileService tokenHandler) {
        instance.tokenHandler = tokenHandler;
    }

    public static void setMessageListener(
            HuaweiMessagingService instance, PushManager messageListener) {

        instance.messageListener = messageListener;

    }
}
