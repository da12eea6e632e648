/*
 * Business kind, one of three: default, marketplace or B2B.
 */
package com.talvovan.merchant.data.model.entities

enum class BusinessType {
    DEFAULT,
    MARKETPLACE,
    B2B
}
