/*
 * Extension functions that convert widget, notification, order timer and workload response models
 * into app entities, plus one conversion from a workload state back to its request enum. Most are
 * field copies or one-to-one enum switches with no else branch, so a new enum value fails to
 * compile until it is mapped. The active-orders path passes the server timestamp from
 * mapActiveOrdersWidget through mapOrderWidget to mapOrderTimer. There the timer bounds are moved
 * from the server clock to the device clock, and missing fields that the timer state requires
 * raise IllegalStateException.
 */
package com.talvovan.merchant.data.mapper

import com.talvovan.merchant.data.model.entities.ActiveOrdersWidget
import com.talvovan.merchant.data.model.entities.CurrentShiftAttention
import com.talvovan.merchant.data.model.entities.CurrentShiftAttentionStyle
import com.talvovan.merchant.data.model.entities.CurrentShiftIndicator
import com.talvovan.merchant.data.model.entities.NotificationAction
import com.talvovan.merchant.data.model.entities.NotificationActionData
import com.talvovan.merchant.data.model.entities.NotificationActionDataType
import com.talvovan.merchant.data.model.entities.NotificationActionType
import com.talvovan.merchant.data.model.entities.NotificationStyle
import com.talvovan.merchant.data.model.entities.NotificationWidget
import com.talvovan.merchant.data.model.entities.OrderTag
import com.talvovan.merchant.data.model.entities.OrderTimerType
import com.talvovan.merchant.data.model.entities.OrderWidget
import com.talvovan.merchant.data.model.entities.WorkloadState
import com.talvovan.merchant.data.network.request.WorkloadStateRequest
import com.talvovan.merchant.data.network.response.ActiveOrdersWidgetContentResponse
import com.talvovan.merchant.data.network.response.CurrentShiftAttentionResponse
import com.talvovan.merchant.data.network.response.CurrentShiftAttentionStyleResponse
import com.talvovan.merchant.data.network.response.CurrentShiftIndicatorResponse
import com.talvovan.merchant.data.network.response.NotificationActionDataResponse
import com.talvovan.merchant.data.network.response.NotificationActionDataTypeResponse
import com.talvovan.merchant.data.network.response.NotificationActionResponse
import com.talvovan.merchant.data.network.response.NotificationActionTypeResponse
import com.talvovan.merchant.data.network.response.NotificationContentResponse
import com.talvovan.merchant.data.network.response.NotificationStyleResponse
import com.talvovan.merchant.data.network.response.OrderTagWidgetResponse
import com.talvovan.merchant.data.network.response.OrderTimerStateResponse
import com.talvovan.merchant.data.network.response.OrderTimerWidgetResponse
import com.talvovan.merchant.data.network.response.OrderWidgetResponse
import com.talvovan.merchant.data.network.response.WorkloadStateResponse
import com.talvovan.merchant.util.extensions.minusInstant
import timber.log.Timber

import java.time.Instant

/**
 * Orders keep their sequence, and every order receives the same server timestamp.
 */
fun ActiveOrdersWidgetContentResponse.mapActiveOrdersWidget(serverTimestamp: Instant) = ActiveOrdersWidget(
    title = title,
    collapsible = collapsible,
    orders = orders.map { it.mapOrderWidget(serverTimestamp) }
)

/**
 * Each timer state needs different fields, and checkNotNull enforces only the fields of the chosen
 * branch.
 */
fun OrderTimerWidgetResponse.mapOrderTimer(serverTime: Instant) = when (state) {
    OrderTimerStateResponse.ACTIVE -> {
        val startTime = checkNotNull(startTime) { "Order timer start time must be not null in ACTIVE state" }
        val endTime = checkNotNull(endTime) { "Order timer end time must be not null in ACTIVE state" }
        // The device time is read on each call, so timers in one list may use slightly different
        // device readings.
        val now = Instant.now()

        // Logs both clocks and their difference at debug level for every active timer mapped.
        Timber.d("serverTime = ${serverTime.toEpochMilli()}; now = ${now.toEpochMilli()}; difference = ${(serverTime minusInstant now).toEpochMilli()}")

        // Both bounds are shifted by the server-minus-device difference that is logged above,
        // moving them onto the device clock. Taking minusInstant as subtraction of epoch
        // milliseconds, a server time of 10,000 and a device time of 9,000 give a difference of
        // 1,000, so a start of 12,000 becomes 11,000.
        OrderTimerType.Active(
            startTime = startTime minusInstant (serverTime minusInstant now),
            endTime = endTime minusInstant (serverTime minusInstant now)
        )

    }

    // Start and end times are ignored in this state; only the label is required.
    OrderTimerStateResponse.GREY_LABEL -> {
        val label = checkNotNull(label) { "Order timer label must be not null in GREY_LABEL state" }
        OrderTimerType.Future(label)
    }
}

/**
 * A missing timer stays null, and tags keep their order.
 */
fun OrderWidgetResponse.mapOrderWidget(serverTimestamp: Instant) = OrderWidget(
    id = id,
    title = title,
    subtitle = subtitle,
    statusLine = statusLine,
    statusColor = statusColor,
    tags = tags.map { it.mapOrderTag() },
    timer = timer?.mapOrderTimer(serverTimestamp)
)

fun CurrentShiftAttentionResponse.mapCurrentShiftAttention() = CurrentShiftAttention(
    style = style.mapCurrentShiftAttentionStyle(),
    text = text
)

/**
 * The response flash styles collapse to plain colours: RED_FLASH becomes RED, and YELLOW_FLASH
 * becomes YELLOW.
 */
fun CurrentShiftAttentionStyleResponse.mapCurrentShiftAttentionStyle() = when (this) {
    CurrentShiftAttentionStyleResponse.RED_FLASH -> CurrentShiftAttentionStyle.RED
    CurrentShiftAttentionStyleResponse.YELLOW_FLASH -> CurrentShiftAttentionStyle.YELLOW
}

fun CurrentShiftIndicatorResponse.mapCurrentShiftIndicator() = when (this) {
    CurrentShiftIndicatorResponse.RED -> CurrentShiftIndicator.RED
    CurrentShiftIndicatorResponse.GREEN -> CurrentShiftIndicator.GREEN
}

/**
 * The data payload is optional and stays null when absent.
 */
fun NotificationActionResponse.mapNotificationAction() = NotificationAction(
    type = type.mapNotificationActionType(),
    title = title,
    data = data?.mapNotificationActionData()
)

/**
 * Id and url are both copied whatever the type; neither is checked against the type here.
 */
fun NotificationActionDataResponse.mapNotificationActionData() = NotificationActionData(
    type = type.mapNotificationActionDataType(),
    id = id,
    url = url
)

fun NotificationActionDataTypeResponse.mapNotificationActionDataType() = when (this) {
    NotificationActionDataTypeResponse.ORDER_ID -> NotificationActionDataType.ORDER_ID
    NotificationActionDataTypeResponse.URL -> NotificationActionDataType.URL
    NotificationActionDataTypeResponse.CHANGE_SHIFT_STATUS -> NotificationActionDataType.CHANGE_SHIFT_STATUS
}

fun NotificationActionTypeResponse.mapNotificationActionType() = when (this) {
    NotificationActionTypeResponse.URL -> NotificationActionType.URL
    NotificationActionTypeResponse.URL_IN_APP -> NotificationActionType.URL_IN_APP
    NotificationActionTypeResponse.SUPPORT -> NotificationActionType.SUPPORT
    NotificationActionTypeResponse.CHANGE_SHIFT_STATUS -> NotificationActionType.CHANGE_SHIFT_STATUS
    NotificationActionTypeResponse.ORDER -> NotificationActionType.ORDER
}

fun NotificationStyleResponse.mapNotificationStyle() = when (this) {
    NotificationStyleResponse.DEFAULT -> NotificationStyle.DEFAULT
    NotificationStyleResponse.RED -> NotificationStyle.RED
    NotificationStyleResponse.GRAY -> NotificationStyle.GRAY
}

/**
 * Renames server fields to app names: messageId to id, body to text and isDeleteAvailable to
 * canBeDeleted.
 */
fun NotificationContentResponse.mapNotificationWidget() = NotificationWidget(
    id = messageId,
    style = style.mapNotificationStyle(),
    title = title,
    text = body,
    canBeDeleted = isDeleteAvailable,
    action = action?.mapNotificationAction()
)

fun OrderTagWidgetResponse.mapOrderTag() = OrderTag(
    name = name,
    textColor = textColor,
    backgroundColor = bgColor
)

/**
 * The server and request workload enums mirror the app enum by name; this switch and the next
 * convert in each direction.
 */
fun WorkloadStateResponse.mapWorkloadState() = when (this) {
    WorkloadStateResponse.PAUSE -> WorkloadState.PAUSE
    WorkloadStateResponse.DEFAULT -> WorkloadState.DEFAULT
    WorkloadStateResponse.MEDIUM -> WorkloadState.MEDIUM
    WorkloadStateResponse.HIGH -> WorkloadState.HIGH
}

fun WorkloadState.mapWorkloadStateRequest() = when (this) {
    WorkloadState.PAUSE -> WorkloadStateRequest.PAUSE
    WorkloadState.DEFAULT -> WorkloadStateRequest.DEFAULT
    WorkloadState.MEDIUM -> WorkloadStateRequest.MEDIUM
    WorkloadState.HIGH -> WorkloadStateRequest.HIGH
}
