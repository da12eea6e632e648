/*
 * Immutable phone dialog UI state; each field defaults to null or false.
 */
package com.talvovan.merchant.screen.phoneDialog

data class PhoneDialogState(
    val isLoading: Boolean = false,
    val displayName: String? = null,
    val nameRes: Int? = null,
    val phone: String? = null
)
