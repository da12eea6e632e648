/*
 * Immutable snapshot that RadioDialogController.render draws in full; a null button color or radio
 * list is skipped there, so the view keeps its previous color and items.
 */
package com.talvovan.merchant.screen.orderinfo.radioDialog

import com.talvovan.merchant.data.model.entities.OrderActionRadioElement

data class OrderRadioDialogState(
    val isLoading: Boolean = false,
    val title: String? = null,
    val actionMessage: String? = null,
    val acceptButtonColor: Int? = null,
    val isCommentVisible: Boolean = false,
    val isActionButtonEnabled: Boolean = true,
    val radioElements: List<OrderActionRadioElement>? = null
)
