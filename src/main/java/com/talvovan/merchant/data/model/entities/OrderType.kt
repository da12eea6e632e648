package com.talvovan.merchant.data.model.entities

enum class OrderType(val title: String) {
    ORDER_TYPE_DINE_IN("В зале"),
    ORDER_TYPE_TAKE_AWAY("С собой"),
    ORDER_TYPE_DELIVERY("Доставка"),
    ORDER_TYPE_COURIER("Курьер")
}
