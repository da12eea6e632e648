package com.talvovan.merchant.data.model.entities

enum class DishMeasure(val titleShort: String) {
    GRAMS("г"),
    MILLIS("мл"),
    PIECES("шт")
}
