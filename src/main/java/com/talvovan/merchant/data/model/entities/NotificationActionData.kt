package com.talvovan.merchant.data.model.entities

/**
 * id is set for ORDER_ID actions, url for URL actions.
 */
data class NotificationActionData(
    val type: NotificationActionDataType,
    val id: String?,
    val url: String?
)
