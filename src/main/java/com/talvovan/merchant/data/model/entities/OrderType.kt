/*
 * Order kinds, each with a fixed English title rather than a string resource.
 */
package com.talvovan.merchant.data.model.entities

enum class OrderType(val title: String) {
    ORDER_TYPE_DINE_IN("Dine in"),
    ORDER_TYPE_TAKE_AWAY("Take away"),
    ORDER_TYPE_DELIVERY("Delivery"),
    ORDER_TYPE_COURIER("Courier")
}
