package com.talvovan.merchant.data.model.entities

import androidx.annotation.DrawableRes
import com.talvovan.merchant.R

/**
 * background is the drawable of the action button drawn in this style.
 */
enum class OrderActionStyle(@DrawableRes val background: Int) {
    DEFAULT(R.drawable.bg_order_action_default),
    CANCEL(R.drawable.bg_order_action_cancel),
    FINISH(R.drawable.bg_order_action_finish)
}
