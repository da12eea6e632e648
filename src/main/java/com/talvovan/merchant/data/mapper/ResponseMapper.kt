/*
 * Turns Retrofit and base-response payloads into app entities: contact phones, the shift screen's
 * widget list and the workload, and it also builds a workload update request in the other
 * direction. The widget path reads the server time once from the response. It hands that time down
 * to the active-order extension functions in this package, so order timers can be moved onto the
 * device clock. Enum and nested conversions are delegated to those extension functions.
 */
package com.talvovan.merchant.data.mapper

import com.talvovan.merchant.data.model.entities.ActiveOrderWidgetList
import com.talvovan.merchant.data.model.entities.BaseWidget
import com.talvovan.merchant.data.model.entities.CurrentShiftWidget
import com.talvovan.merchant.data.model.entities.NotificationWidgetList
import com.talvovan.merchant.data.model.entities.Phone
import com.talvovan.merchant.data.model.entities.PlaceholderWidget
import com.talvovan.merchant.data.model.entities.Workload
import com.talvovan.merchant.data.model.entities.WorkloadState
import com.talvovan.merchant.data.network.request.WorkloadUpdateRequest
import com.talvovan.merchant.data.network.response.ActiveOrdersWidgetResponse
import com.talvovan.merchant.data.network.response.BaseResponse
import com.talvovan.merchant.data.network.response.CurrentShiftWidgetResponse
import com.talvovan.merchant.data.network.response.NotificationWidgetResponse
import com.talvovan.merchant.data.network.response.PlaceholderWidgetResponse
import com.talvovan.merchant.data.network.response.ShiftWidgetResponse
import com.talvovan.merchant.data.network.response.UnknownWidgetResponse
import com.talvovan.merchant.data.network.response.WorkloadResponse
import com.talvovan.merchant.data.network.response.order.ClientPhoneResponse
import com.talvovan.merchant.data.network.response.order.CourierPhoneResponse
import com.talvovan.merchant.util.extensions.getServerTime

import java.time.Duration

import retrofit2.Response

object ResponseMapper {

    /**
     * Both phone mappers copy name and number as they are; client and courier differ only in which
     * nested object is read.
     */
    fun mapClientPhone(response: BaseResponse<ClientPhoneResponse>) =
        Phone(response.data.client.name, response.data.client.phone)

    fun mapCourierPhone(response: BaseResponse<CourierPhoneResponse>) =
        Phone(response.data.courier.name, response.data.courier.phone)

    /**
     * A null Response or a missing body gives an empty list rather than an error, unlike the order
     * info mapper, which throws.
     */
    fun mapShiftWidgets(widgetsResponse: Response<BaseResponse<List<ShiftWidgetResponse>>>?): List<BaseWidget> {
        return widgetsResponse?.body()?.let { response ->
            val serverTime = widgetsResponse.getServerTime()

            // Unknown widget types are dropped first, so one unsupported widget does not fail the
            // whole list; the throwing branch below only keeps the when exhaustive and is not
            // reached. The remaining widgets keep their server order.
            response.data.filterNot { it is UnknownWidgetResponse }.map { widgetResponse ->
                when (widgetResponse) {
                    is CurrentShiftWidgetResponse -> CurrentShiftWidget(
                        title = widgetResponse.content.title,
                        subtitle = widgetResponse.content.subtitle,

                        statusIndicator = widgetResponse.content.indicator.mapCurrentShiftIndicator(),
                        attention = widgetResponse.content.attention?.mapCurrentShiftAttention(),
                        actionsAvailable = widgetResponse.content.actionsAvailable.isNotEmpty()
                    )

                    is NotificationWidgetResponse -> NotificationWidgetList(
                        notificationList = widgetResponse.content.map { it.mapNotificationWidget() }
                    )

                    is PlaceholderWidgetResponse -> PlaceholderWidget(
                        placeholder = widgetResponse.content.placeholder
                    )

                    is ActiveOrdersWidgetResponse -> ActiveOrderWidgetList(
                        activeOrderWidgetList = widgetResponse.content.map { it.mapActiveOrdersWidget(serverTime) }
                    )

                    is UnknownWidgetResponse -> throw IllegalArgumentException("Response widget with unknown type can not be mapped")
                }
            }
        } ?: listOf()
    }

    /**
     * Only the state is converted; cooking times and allowed intervals pass through unchanged.
     */
    fun mapWorkload(response: BaseResponse<WorkloadResponse>) = Workload(
        state = response.data.state.mapWorkloadState(),
        cookingTimeDefault = response.data.cookingTimeDefault,
        cookingTimeMedium = response.data.cookingTimeMedium,
        cookingTimeHigh = response.data.cookingTimeHigh,
        allowedIntervals = response.data.allowedIntervals
    )

    /**
     * This is the reverse of mapWorkload's state conversion; a null duration goes into the request
     * as is.
     */
    fun mapWorkloadUpdateRequest(shiftState: WorkloadState, duration: Duration?) =
        WorkloadUpdateRequest(shiftState.mapWorkloadStateRequest(), duration)

}
