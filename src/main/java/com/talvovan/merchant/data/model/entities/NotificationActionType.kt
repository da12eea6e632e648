/*
 * Five kinds of action a notification can trigger.
 */
package com.talvovan.merchant.data.model.entities

enum class NotificationActionType {
    URL,
    URL_IN_APP,
    SUPPORT,
    CHANGE_SHIFT_STATUS,
    ORDER
}
