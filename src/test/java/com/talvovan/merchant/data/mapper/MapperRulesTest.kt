/*
 * Plain JUnit checks of the response mappers, with no Android runtime. An active order timer is
 * given in server time and is moved onto the device clock by subtracting how far the server is
 * ahead. mapShiftWidgets reads that server time from the x-server-time header, in epoch seconds,
 * maps each known widget type and drops unknown ones, and keeps the order of the rest. Every
 * server order status must map to its own app status, with no two sharing one.
 */
package com.talvovan.merchant.data.mapper

import com.talvovan.merchant.data.model.entities.ActiveOrderWidgetList
import com.talvovan.merchant.data.model.entities.CurrentShiftIndicator
import com.talvovan.merchant.data.model.entities.CurrentShiftWidget
import com.talvovan.merchant.data.model.entities.OrderStatus
import com.talvovan.merchant.data.model.entities.OrderTimerType
import com.talvovan.merchant.data.model.entities.PlaceholderWidget
import com.talvovan.merchant.data.network.response.ActiveOrdersWidgetContentResponse
import com.talvovan.merchant.data.network.response.ActiveOrdersWidgetResponse
import com.talvovan.merchant.data.network.response.BaseResponse
import com.talvovan.merchant.data.network.response.CurrentShiftContentResponse
import com.talvovan.merchant.data.network.response.CurrentShiftIndicatorResponse
import com.talvovan.merchant.data.network.response.CurrentShiftWidgetResponse
import com.talvovan.merchant.data.network.response.OrderTimerStateResponse
import com.talvovan.merchant.data.network.response.OrderTimerWidgetResponse
import com.talvovan.merchant.data.network.response.OrderWidgetResponse
import com.talvovan.merchant.data.network.response.PlaceholderContentResponse
import com.talvovan.merchant.data.network.response.PlaceholderWidgetResponse
import com.talvovan.merchant.data.network.response.ShiftWidgetResponse
import com.talvovan.merchant.data.network.response.UnknownWidgetResponse
import com.talvovan.merchant.data.network.response.order.OrderStatusResponse
import okhttp3.Headers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response
import java.time.Duration
import java.time.Instant

/**
 * The mapping rules the jobs rest on: timers moved onto the device clock by the server time,
 * widget and status mapping.
 */
class MapperRulesTest {

    /**
     * An active timer with no label, as the server sends it, with both ends in server time.
     */
    private fun activeTimer(start: Instant, end: Instant) =
        OrderTimerWidgetResponse(OrderTimerStateResponse.ACTIVE, start, end, null)

    @Test
    fun activeTimerIsShiftedByTheServerClockLead() {
        val now = Instant.now()
        // The server's clock is 10 minutes ahead of the device's.
        val serverTime = now.plus(Duration.ofMinutes(10))
        // Starts at the server's now and runs 30 minutes.
        val timer = activeTimer(serverTime, serverTime.plus(Duration.ofMinutes(30)))

        // With the device at T and the server at T+10 min, the start T+10 min maps to T and the
        // end T+40 min maps to T+30 min; the 5-second margin allows for time passing between the
        // two clock readings.
        val mapped = timer.mapOrderTimer(serverTime) as OrderTimerType.Active

        assertTrue(Duration.between(now, mapped.startTime).abs() < Duration.ofSeconds(5))
        assertTrue(Duration.between(now.plus(Duration.ofMinutes(30)), mapped.endTime).abs() < Duration.ofSeconds(5))
    }

    @Test
    fun greyLabelTimerShowsItsLabel() {
        // A grey-label timer has no times at all, and only its text is carried over.
        val timer = OrderTimerWidgetResponse(OrderTimerStateResponse.GREY_LABEL, null, null, "at 18:30")

        assertEquals(OrderTimerType.Future("at 18:30"), timer.mapOrderTimer(Instant.now()))
    }

    @Test
    fun shiftWidgetsAreMappedAndUnknownOnesDropped() {
        val now = Instant.now()
        // Whole epoch seconds, as the header carries them; the server is one minute ahead of the
        // device.
        val serverSeconds = now.plus(Duration.ofMinutes(1)).epochSecond
        val order = OrderWidgetResponse(
            "ord-1", "#1", "2 items", "New", null, emptyList(),
            activeTimer(Instant.ofEpochSecond(serverSeconds), Instant.ofEpochSecond(serverSeconds).plus(Duration.ofMinutes(20)))
        )
        val widgets: List<ShiftWidgetResponse> = listOf(
            CurrentShiftWidgetResponse(CurrentShiftContentResponse("Open", "till 23:00", CurrentShiftIndicatorResponse.GREEN, null, listOf("change"))),
            UnknownWidgetResponse,
            PlaceholderWidgetResponse(PlaceholderContentResponse("No orders yet")),
            ActiveOrdersWidgetResponse(listOf(ActiveOrdersWidgetContentResponse("New", true, listOf(order))))
        )
        // The server time reaches the mapper only through this header, not through the body.
        val response = Response.success(BaseResponse(widgets), Headers.of("x-server-time", serverSeconds.toString()))

        val mapped = ResponseMapper.mapShiftWidgets(response)

        // Four widgets go in and three come out: the unknown one is dropped, and the rest keep
        // their order.
        assertEquals(3, mapped.size)
        val shift = mapped[0] as CurrentShiftWidget
        assertEquals(CurrentShiftIndicator.GREEN, shift.statusIndicator)
        // The shift content here has one action, "change", and the mapped widget must report
        // actions as available.
        assertTrue(shift.actionsAvailable)
        assertEquals("No orders yet", (mapped[1] as PlaceholderWidget).placeholder)
        val timer = (mapped[2] as ActiveOrderWidgetList).activeOrderWidgetList[0].orders[0].timer as OrderTimerType.Active
        // The timer starts one server minute ahead, i.e. now on the device.
        assertTrue(Duration.between(now, timer.startTime).abs() < Duration.ofSeconds(5))
    }

    @Test
    fun everyServerOrderStatusHasItsOwnStatus() {
        assertEquals(OrderStatus.ORDER_STATUS_CREATED, OrderStatusResponse.ORDER_STATUS_CREATED.toOrderStatus())
        assertEquals(OrderStatus.ORDER_WAITING_COURIER, OrderStatusResponse.ORDER_WAITING_COURIER.toOrderStatus())
        assertEquals(OrderStatus.ORDER_STATUS_UNKNOWN, OrderStatusResponse.ORDER_STATUS_UNKNOWN.toOrderStatus())
        // If two server statuses mapped to the same app status, the set would be smaller than the
        // number of enum values.
        assertEquals(OrderStatusResponse.values().size, OrderStatusResponse.values().map { it.toOrderStatus() }.toSet().size)
    }
}
