/*
 * Widget holding the notification cards as a list, in the order given.
 */
package com.talvovan.merchant.data.model.entities

data class NotificationWidgetList(
    val notificationList: List<NotificationWidget>
) : BaseWidget()
