package com.talvovan.merchant.screen.orderinfo

import androidx.annotation.ColorRes
import com.talvovan.merchant.R
import com.talvovan.merchant.data.model.entities.OrderActionStyle

/**
 * The text colour of a dialog's accept button for the style of the action it confirms.
 */
@ColorRes
fun OrderActionStyle.acceptButtonColor(): Int = when (this) {
    OrderActionStyle.DEFAULT -> R.color.order_action_default
    OrderActionStyle.CANCEL -> R.color.order_action_cancel
    OrderActionStyle.FINISH -> R.color.order_action_finish
}
