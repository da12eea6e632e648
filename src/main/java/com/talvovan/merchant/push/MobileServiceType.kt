/*
 * Push backends a device may offer; UNKNOWN has no provider mapping.
 */
package com.talvovan.merchant.push

enum class MobileServiceType {

    GOOGLE,
    HUAWEI,
    UNKNOWN
}
