/*
 * Shape of an action alert: plain, radio choices or estimations.
 */
package com.talvovan.merchant.data.model.entities

enum class OrderAlertType {
    PLAIN,
    RADIO,
    ESTIMATION
}
