/*
 * One notification card; its id may be null, and canBeDeleted flags whether it can be removed.
 */
package com.talvovan.merchant.data.model.entities

data class NotificationWidget(
    val id: String?,
    val style: NotificationStyle,
    val title: String,
    val text: String,
    val canBeDeleted: Boolean,
    val action: NotificationAction?
)
