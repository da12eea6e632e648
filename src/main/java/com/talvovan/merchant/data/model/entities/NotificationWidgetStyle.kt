package com.talvovan.merchant.data.model.entities

import androidx.annotation.ColorInt

/**
 * Every field holds a packed ARGB color int, not a color resource id.
 */
sealed class NotificationWidgetStyle(
    @ColorInt val backgroundColor: Int,
    @ColorInt val buttonBackgroundColor: Int,
    @ColorInt val titleColor: Int,
    @ColorInt val buttonTextColor: Int,
    @ColorInt val descriptionTextColor: Int
)
