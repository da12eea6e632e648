/*
 * Lists the push warnings the order list can show, each pairing header and description strings
 * with an optional button.
 */
package com.talvovan.merchant.screen.main.orderlist

import androidx.annotation.StringRes
import com.talvovan.merchant.R

enum class PushState(
  @StringRes val headerRes: Int,
  @StringRes val descriptionRes: Int,
  val hasButton: Boolean,
  @StringRes val buttonRes: Int = -1
) {

  /**
   * LOW_VOLUME has no button, so its buttonRes keeps the -1 default.
   */
  LOW_VOLUME(R.string.push_low_volume_header, R.string.push_low_volume_description, false),
  DISABLED(R.string.push_disabled_header, R.string.push_disabled_description, true, R.string.push_disabled_button)
}
