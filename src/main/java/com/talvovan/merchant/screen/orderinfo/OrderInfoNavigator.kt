package com.talvovan.merchant.screen.orderinfo

/**
 * The only navigation action this screen declares.
 */
interface OrderInfoNavigator {

    fun close()
}
