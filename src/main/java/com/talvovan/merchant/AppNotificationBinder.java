/*
 * Writes the given handler directly into the app's notificationHandler field, replacing any
 * previous value.
 */
package com.talvovan.merchant;

import com.talvovan.merchant.util.NotificationHandler;

public final class AppNotificationBinder {
    public static void setNotificationHandler(TalvovanApp app, NotificationHandler handler) {
        app.notificationHandler = handler;
    }
}
