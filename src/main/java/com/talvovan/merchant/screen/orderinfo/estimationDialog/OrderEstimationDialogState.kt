/*
 * Everything the estimation dialog renders; by default nothing loads, texts are empty, both step
 * buttons are disabled, and null color resource ids leave colors unchanged.
 */
package com.talvovan.merchant.screen.orderinfo.estimationDialog

data class OrderEstimationDialogState(
    val isLoading: Boolean = false,
    val title: String? = null,
    val actionMessage: String? = null,
    val actionColor: Int? = null,
    val message: String? = null,
    val isReduceEnabled: Boolean = false,
    val isEnlargeEnabled: Boolean = false,
    val timerValue: String? = null,
    val timerSubtitle: String? = null,
    val timerBackgroundColor: Int? = null
)
