/*
 * Dish availability states; each constant carries the string resource of its label and the colour
 * resource it is shown in.
 */
package com.talvovan.merchant.data.model.entities

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.talvovan.merchant.R

enum class DishStatus(@StringRes val title: Int, @ColorRes val color: Int) {
    AVAILABLE(R.string.dish_status_available, R.color.colorDishStatusAvailable),
    NOT_AVAILABLE(R.string.dish_status_not_available, R.color.colorDishStatusNotAvailable),
    NOT_AVAILABLE_UNTIL_TOMORROW(R.string.dish_status_not_available_until_tomorrow, R.color.colorDishStatusNotAvailableUntilTomorrow)
}
