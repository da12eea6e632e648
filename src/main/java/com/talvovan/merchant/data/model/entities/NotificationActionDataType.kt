/*
 * Kind of target that a notification action's data refers to.
 */
package com.talvovan.merchant.data.model.entities

enum class NotificationActionDataType {
    ORDER_ID,
    URL,
    CHANGE_SHIFT_STATUS
}
