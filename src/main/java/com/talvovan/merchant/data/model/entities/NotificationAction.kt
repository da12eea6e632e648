/*
 * A notification's action: its type, title and an optional data payload.
 */
package com.talvovan.merchant.data.model.entities

data class NotificationAction(
    val type: NotificationActionType,
    val title: String,
    val data: NotificationActionData?
)
