/*
 * Builds an OrderInfo from a raw Retrofit order response, failing fast when it carries no data and
 * otherwise handing each response section to its own converter.
 */
package com.talvovan.merchant.data.mapper

import com.talvovan.merchant.data.model.entities.OrderInfo
import com.talvovan.merchant.data.network.response.BaseResponse
import com.talvovan.merchant.data.network.response.order.OrderInfoResponse
import com.talvovan.merchant.util.extensions.getServerTime

import retrofit2.Response

object OrderInfoResponseMapper {

    fun mapOrderInfo(orderResponse: Response<BaseResponse<OrderInfoResponse>>?): OrderInfo {
        // A null response, body or data all end here as IllegalStateException, so callers never
        // receive a partly built OrderInfo.
        val responseBody =
            orderResponse?.body()?.data ?: throw IllegalStateException("Response body must not be null")
        // Past the check above, orderResponse is known to be non-null; its server time feeds only
        // the info content mapping.
        val serverInstant = orderResponse.getServerTime()
        return OrderInfo(
            result = responseBody.orderResult?.run {
                toResult()
            },
            content = responseBody.orderInfo.toInfoContent(serverInstant),
            structure = responseBody.orderItems.toStructure(),
            total = responseBody.orderTotal.toTotal(),
            actions = responseBody.orderActions?.map { it.toAction() } ?: listOf()
        )
    }
}
