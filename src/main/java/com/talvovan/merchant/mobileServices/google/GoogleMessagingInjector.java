/*
 * Assigns the given PushManager to a GoogleMessagingService's notifier field, with no other logic.
 */
package com.talvovan.merchant.mobileServices.google;

import com.talvovan.merchant.push.PushManager;

public final class GoogleMessagingInjector{
    public static void setNotifier(
            GoogleMessagingService instance, PushManager notifier) {

        instance.notifier = notifier;

    }
}
