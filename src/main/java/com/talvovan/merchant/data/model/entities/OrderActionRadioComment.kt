/*
 * Whether a radio option's comment is not available, available or required.
 */
package com.talvovan.merchant.data.model.entities

enum class OrderActionRadioComment {
    NOT_AVAILABLE,
    AVAILABLE,
    REQUIRED
}
