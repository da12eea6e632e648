package com.talvovan.merchant.data.model.entities

/**
 * path is the {action} segment of POST /v1.3/merchant/orders/{action}.
 */
enum class OrderActionType(val path: String) {
    ACCEPT("accept"),
    DECLINE("decline"),
    READY("ready"),
    ON_WAY("on_way"),
    FINISHED("finished")
}
