/*
 * Turns the order screen's network responses into domain entities through a tree of Kotlin
 * extension functions, each mapping one response type and calling the mappers of its nested
 * responses. Four public entry points wrap private builders: info content, item structure, total
 * and action. Result mapping is also public. Enum responses are translated constant by constant
 * with exhaustive `when` expressions. Absent optional objects become null, and absent optional
 * lists become empty lists. No state is shared; the only outside input is the `Instant` that
 * callers pass for the timer.
 */
package com.talvovan.merchant.data.mapper

import com.talvovan.merchant.data.model.entities.Coordinates
import com.talvovan.merchant.data.model.entities.OrderAction
import com.talvovan.merchant.data.model.entities.OrderActionAlert
import com.talvovan.merchant.data.model.entities.OrderActionEstimation
import com.talvovan.merchant.data.model.entities.OrderActionRadioComment
import com.talvovan.merchant.data.model.entities.OrderActionRadioElement
import com.talvovan.merchant.data.model.entities.OrderActionStyle
import com.talvovan.merchant.data.model.entities.OrderActionType
import com.talvovan.merchant.data.model.entities.OrderAlertType
import com.talvovan.merchant.data.model.entities.OrderClient
import com.talvovan.merchant.data.model.entities.OrderClientReview
import com.talvovan.merchant.data.model.entities.OrderCourier
import com.talvovan.merchant.data.model.entities.OrderEstimationStyle
import com.talvovan.merchant.data.model.entities.OrderFullAddress
import com.talvovan.merchant.data.model.entities.OrderInfoContent
import com.talvovan.merchant.data.model.entities.OrderKeyValue
import com.talvovan.merchant.data.model.entities.OrderModificator
import com.talvovan.merchant.data.model.entities.OrderModificatorOptions
import com.talvovan.merchant.data.model.entities.OrderPlace
import com.talvovan.merchant.data.model.entities.OrderResult
import com.talvovan.merchant.data.model.entities.OrderResultAddress
import com.talvovan.merchant.data.model.entities.OrderResultStyle
import com.talvovan.merchant.data.model.entities.OrderServiceSubcategory
import com.talvovan.merchant.data.model.entities.OrderStructure
import com.talvovan.merchant.data.model.entities.OrderSubcategoryItem
import com.talvovan.merchant.data.model.entities.OrderTime
import com.talvovan.merchant.data.model.entities.OrderTimeLine
import com.talvovan.merchant.data.model.entities.OrderTimeLineType
import com.talvovan.merchant.data.model.entities.OrderTotal
import com.talvovan.merchant.data.network.response.order.CoordinatesResponse
import com.talvovan.merchant.data.network.response.order.OrderActionAlertResponse
import com.talvovan.merchant.data.network.response.order.OrderActionEstimationResponse
import com.talvovan.merchant.data.network.response.order.OrderActionRadioCommentResponse
import com.talvovan.merchant.data.network.response.order.OrderActionRadioElementResponse
import com.talvovan.merchant.data.network.response.order.OrderActionResponse
import com.talvovan.merchant.data.network.response.order.OrderActionStyleResponse
import com.talvovan.merchant.data.network.response.order.OrderActionTypeResponse
import com.talvovan.merchant.data.network.response.order.OrderAlertTypeResponse
import com.talvovan.merchant.data.network.response.order.OrderClientResponse
import com.talvovan.merchant.data.network.response.order.OrderClientReviewResponse
import com.talvovan.merchant.data.network.response.order.OrderCourierResponse
import com.talvovan.merchant.data.network.response.order.OrderEstimationStyleResponse
import com.talvovan.merchant.data.network.response.order.OrderFullAddressResponse
import com.talvovan.merchant.data.network.response.order.OrderHiddenAddressResponse
import com.talvovan.merchant.data.network.response.order.OrderInfoContentResponse
import com.talvovan.merchant.data.network.response.order.OrderItemsResponse
import com.talvovan.merchant.data.network.response.order.OrderKeyValueResponse
import com.talvovan.merchant.data.network.response.order.OrderModificatorOptionsResponse
import com.talvovan.merchant.data.network.response.order.OrderModificatorResponse
import com.talvovan.merchant.data.network.response.order.OrderPlaceResponse
import com.talvovan.merchant.data.network.response.order.OrderResultResponse
import com.talvovan.merchant.data.network.response.order.OrderResultStyleResponse
import com.talvovan.merchant.data.network.response.order.OrderServiceSubcategoryResponse
import com.talvovan.merchant.data.network.response.order.OrderSubcategoryItemResponse
import com.talvovan.merchant.data.network.response.order.OrderTimeLineResponse
import com.talvovan.merchant.data.network.response.order.OrderTimeLineTypeResponse
import com.talvovan.merchant.data.network.response.order.OrderTimeResponse
import com.talvovan.merchant.data.network.response.order.OrderTotalResponse

import java.time.Instant

/**
 * Assembles the header part of an order: address, client, time, timer, state, place, number, tags
 * and couriers. `now` is used only for the timer, so the mapping reads no clock itself. Address,
 * client, time, timer and state stay null when the response lacks them. Place and tags are
 * required by their types, so a response without them cannot reach this point. A missing courier
 * list becomes an empty list.
 */
private fun buildInfoContent(response: OrderInfoContentResponse, now: Instant) = OrderInfoContent(
    screenTitle = response.screenTitle,
    headline = response.headline,
    toAddress = response.toAddress?.toFullAddress(),
    client = response.client?.toClient(),
    time = response.time?.toTime(),
    timer = response.timer?.mapOrderTimer(now),
    state = response.merchantOrderState?.toOrderStatus(),
    place = response.place.toPlace(),
    number = response.number,
    tags = response.tags.map { it.toOrderTag() },
    couriers = response.couriers?.map { it.toCourier() } ?: emptyList()
)

/**
 * Maps the order contents by converting header rows to key/value pairs and each service category,
 * with its items and their modificators, through the nested mappers below. Both lists are non-null
 * in the response.
 */
private fun buildStructure(response: OrderItemsResponse) = OrderStructure(
    attentionMessage = response.attentionMessage,
    headerItems = response.headerItems.map { it.toKeyValue() },
    servicesText = response.servicesText,
    serviceCategories = response.serviceCategories.map { it.toServiceSubcategory() }
)

/**
 * Maps the response's `total` to the header row and each detail to its own row, keeping their
 * order.
 */
private fun buildTotal(response: OrderTotalResponse) = OrderTotal(
    headerItem = response.total.toKeyValue(),
    details = response.details.map { it.toKeyValue() }
)

/**
 * Only the alert is optional; title, type and style must be present and map one to one.
 */
private fun buildAction(response: OrderActionResponse) = OrderAction(
    title = response.title,
    actionType = response.actionType.toActionType(),
    style = response.style.toActionStyle(),
    alert = response.alert?.toActionAlert()
)

/**
 * The public entry points delegate to the private builders, so callers see only these extension
 * names.
 */
fun OrderInfoContentResponse.toInfoContent(now: Instant) = buildInfoContent(this, now)

fun OrderItemsResponse.toStructure() = buildStructure(this)

fun OrderTotalResponse.toTotal() = buildTotal(this)

fun OrderActionResponse.toAction() = buildAction(this)

/**
 * Builds the address shown on a result, keeping only the street and coordinates of the response.
 */
fun OrderHiddenAddressResponse.toResultAddress() = OrderResultAddress(
    street = street,
    coordinates = coordinates.toCoordinates()
)

fun CoordinatesResponse.toCoordinates() = Coordinates(
    latitude = latitude,
    longitude = longitude
)

/**
 * Only the timeline and client review are optional here. A null timeline becomes an empty list
 * through `orEmpty()`, so callers never handle null. A null review or address stays null.
 */
fun OrderResultResponse.toResult() = OrderResult(
    title = title,
    subtitle = subtitle,
    style = style.toResultStyle(),
    toAddress = toAddress?.toResultAddress(),
    timeline = timeline?.map { it.toTimeLine() }.orEmpty(),
    clientReview = clientReview?.toClientReview()
)

/**
 * A missing `canShowNumber` becomes false, so the author is hidden unless the response allows it.
 * The response's `message` is stored as the subtitle.
 */
fun OrderClientReviewResponse.toClientReview() = OrderClientReview(
    title = title,
    subtitle = message,
    canShowAuthor = canShowNumber ?: false
)

/**
 * `time` is passed through unchanged; only the type is translated.
 */
fun OrderTimeLineResponse.toTimeLine() = OrderTimeLine(
    message = message,
    time = time,
    type = type.toTimeLineType()
)

/**
 * `when` is used as an expression with no `else`, so adding a constant to the response enum fails
 * compilation until a branch is added here. The same holds for every enum mapper in this file.
 */
fun OrderTimeLineTypeResponse.toTimeLineType() = when (this) {
    OrderTimeLineTypeResponse.GREEN_TICK -> OrderTimeLineType.GREEN_TICK
    OrderTimeLineTypeResponse.RED_EXCLAMATION -> OrderTimeLineType.RED_EXCLAMATION
}

/**
 * Translates the two result styles by name.
 */
fun OrderResultStyleResponse.toResultStyle() = when (this) {
    OrderResultStyleResponse.RED -> OrderResultStyle.RED
    OrderResultStyleResponse.GREEN -> OrderResultStyle.GREEN
}

/**
 * Keeps the items in response order, mapping each one together with its modificators.
 */
private fun OrderServiceSubcategoryResponse.toServiceSubcategory() = OrderServiceSubcategory(
    name = name,
    items = items.map { it.toSubcategoryItem() }
)

/**
 * Count, comment and price are copied without checks; each modificator is mapped in turn.
 */
private fun OrderSubcategoryItemResponse.toSubcategoryItem() = OrderSubcategoryItem(
    count = count,
    name = name,
    comment = comment,
    price = price,
    modificators = modificators.map { it.toModificator() }
)

/**
 * Each option keeps its own name and price.
 */
private fun OrderModificatorResponse.toModificator() = OrderModificator(
    name = name,
    options = options.map { it.toModificatorOptions() }
)

private fun OrderModificatorOptionsResponse.toModificatorOptions() = OrderModificatorOptions(
    name = name,
    price = price
)

/**
 * The response's `message` becomes the subtitle and `actionMessage` becomes the button title.
 * Radio elements and estimations may be absent for any alert type. `orEmpty()` turns a missing
 * list into an empty one, so a plain alert with neither list gets two empty lists rather than
 * nulls.
 */
private fun OrderActionAlertResponse.toActionAlert() = OrderActionAlert(
    title = title,
    subtitle = message,
    buttonTitle = actionMessage,
    type = type.toAlertType(),
    radioElements = radioElements.orEmpty().map { it.toRadioElement() },
    estimations = estimations.orEmpty().map { it.toActionEstimation() }
)

/**
 * `isDefault` is copied as sent, so the list may mark several estimations as default, or none.
 */
private fun OrderActionEstimationResponse.toActionEstimation() = OrderActionEstimation(
    value = value,
    title = title,
    subtitle = subtitle,
    isDefault = isDefault,
    style = style.toEstimationStyle()
)

/**
 * Value and name are copied; the comment setting is translated to the entity enum.
 */
private fun OrderActionRadioElementResponse.toRadioElement() = OrderActionRadioElement(
    value = value,
    name = name,
    comment = comment.toActionRadioComment()
)

/**
 * Keeps the three comment modes distinct: not available, available and required.
 */
private fun OrderActionRadioCommentResponse.toActionRadioComment() = when (this) {
    OrderActionRadioCommentResponse.NOT_AVAILABLE -> OrderActionRadioComment.NOT_AVAILABLE
    OrderActionRadioCommentResponse.AVAILABLE -> OrderActionRadioComment.AVAILABLE
    OrderActionRadioCommentResponse.REQUIRED -> OrderActionRadioComment.REQUIRED
}

/**
 * Only the display string is carried over.
 */
private fun OrderTimeResponse.toTime() = OrderTime(
    displayTime = displayTime
)

/**
 * Coordinates are required here, unlike on the order, where the whole address may be absent.
 */
private fun OrderFullAddressResponse.toFullAddress() = OrderFullAddress(
    address = street,
    addressComment = fullAddress,
    locationComment = comment,
    coordinates = coordinates.toCoordinates()
)

/**
 * Copies the display name and number visibility straight from the response fields.
 */
private fun OrderClientResponse.toClient() = OrderClient(
    phoneNumber = displayName,
    phoneNumberVisibility = canShowNumber
)

/**
 * City and network use mappers that take no other input, so the place depends only on this
 * response.
 */
private fun OrderPlaceResponse.toPlace() = OrderPlace(
    id = id,
    name = name,
    slug = slug,
    city = cityResponse.toCity(),
    network = network.toNetwork(),
    type = address
)

/**
 * Each courier keeps its id and whether it can be rated, so a courier list keeps one entry per
 * response item.
 */
private fun OrderCourierResponse.toCourier() = OrderCourier(
    id = id,
    name = displayName,
    phoneNumberVisibility = canShowNumber,
    canRate = canRateCourier
)

/**
 * Shared by the header rows, the total and its details, so all of them produce the same key/value
 * type.
 */
private fun OrderKeyValueResponse.toKeyValue() = OrderKeyValue(
    key = key,
    value = value
)

/**
 * Translates each of the five action types one to one.
 */
private fun OrderActionTypeResponse.toActionType() = when (this) {
    OrderActionTypeResponse.ACCEPT -> OrderActionType.ACCEPT
    OrderActionTypeResponse.DECLINE -> OrderActionType.DECLINE
    OrderActionTypeResponse.READY -> OrderActionType.READY
    OrderActionTypeResponse.ON_WAY -> OrderActionType.ON_WAY
    OrderActionTypeResponse.FINISHED -> OrderActionType.FINISHED
}

/**
 * Three styles map one to one; there is no default branch.
 */
private fun OrderActionStyleResponse.toActionStyle() = when (this) {
    OrderActionStyleResponse.DEFAULT -> OrderActionStyle.DEFAULT
    OrderActionStyleResponse.CANCEL -> OrderActionStyle.CANCEL
    OrderActionStyleResponse.FINISH -> OrderActionStyle.FINISH
}

/**
 * Alert types map one to one, and the alert's lists are filled separately in `toActionAlert`.
 */
private fun OrderAlertTypeResponse.toAlertType() = when (this) {
    OrderAlertTypeResponse.PLAIN -> OrderAlertType.PLAIN
    OrderAlertTypeResponse.ESTIMATION -> OrderAlertType.ESTIMATION
    OrderAlertTypeResponse.RADIO -> OrderAlertType.RADIO
}

/**
 * Estimation colours map by name: green, red and grey.
 */
private fun OrderEstimationStyleResponse.toEstimationStyle() = when (this) {
    OrderEstimationStyleResponse.GREEN -> OrderEstimationStyle.GREEN
    OrderEstimationStyleResponse.RED -> OrderEstimationStyle.RED
    OrderEstimationStyleResponse.GREY -> OrderEstimationStyle.GREY
}
