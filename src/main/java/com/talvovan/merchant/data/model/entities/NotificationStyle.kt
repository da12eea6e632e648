package com.talvovan.merchant.data.model.entities

/**
 * Each style carries the colour resources its notification card is drawn with.
 */
enum class NotificationStyle(val colors: NotificationWidgetStyle) {
    DEFAULT(NotificationWidgetStyle.Default),
    RED(NotificationWidgetStyle.Red),
    GRAY(NotificationWidgetStyle.Gray)
}
