/*
 * Defines a closed set of notification color themes, each supplying the same five color slots in
 * the constructor's order. Because the class is sealed, a `when` over a style can cover every
 * theme without an else branch.
 */
package com.talvovan.merchant.data.model.entities

import androidx.annotation.ColorRes
import com.talvovan.merchant.R

/**
 * Every field holds a color resource id; the notification holder resolves it against its context.
 */
sealed class NotificationWidgetStyle(
    @ColorRes val backgroundColor: Int,
    @ColorRes val buttonBackgroundColor: Int,
    @ColorRes val titleColor: Int,
    @ColorRes val buttonTextColor: Int,
    @ColorRes val descriptionTextColor: Int
) {
    /**
     * The Default theme. As an object it is a single shared instance, so styles can be compared by
     * identity.
     */
    object Default : NotificationWidgetStyle(
        R.color.colorNotificationDefaultBackground,
        R.color.colorNotificationDefaultButtonBackground,
        R.color.colorNotificationDefaultTitle,
        R.color.colorNotificationDefaultButtonText,
        R.color.colorNotificationDefaultDescription
    )

    /**
     * The Red theme, which takes all five slots from the matching Red color resources.
     */
    object Red : NotificationWidgetStyle(
        R.color.colorNotificationRedBackground,
        R.color.colorNotificationRedButtonBackground,
        R.color.colorNotificationRedTitle,
        R.color.colorNotificationRedButtonText,
        R.color.colorNotificationRedDescription
    )

    /**
     * The Gray theme, which follows the same slot order as Default and Red.
     */
    object Gray : NotificationWidgetStyle(
        R.color.colorNotificationGrayBackground,
        R.color.colorNotificationGrayButtonBackground,
        R.color.colorNotificationGrayTitle,
        R.color.colorNotificationGrayButtonText,
        R.color.colorNotificationGrayDescription
    )
}
