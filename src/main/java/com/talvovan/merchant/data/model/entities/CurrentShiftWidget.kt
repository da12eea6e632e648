/*
 * Current-shift widget: title, subtitle, indicator, an optional attention and whether actions are
 * available.
 */
package com.talvovan.merchant.data.model.entities

data class CurrentShiftWidget(
    val title: String,
    val subtitle: String,
    val statusIndicator: CurrentShiftIndicator,
    val attention: CurrentShiftAttention?,
    val actionsAvailable: Boolean
) : BaseWidget()
