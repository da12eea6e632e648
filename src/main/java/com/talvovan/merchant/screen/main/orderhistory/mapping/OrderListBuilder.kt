/*
 * Turns a list of orders into the flat item list for the order history adapter. Orders are sorted
 * newest first, and each gets a date header shared with other orders on the same UTC day. Each
 * order's type label and price are then formatted into an OrderItem. Headers are cached by day key
 * across buildItems calls, so later pages reuse the same header instance, and rebuildItems clears
 * that cache before building. One tag view pool is created here and handed to every item.
 */
package com.talvovan.merchant.screen.main.orderhistory.mapping

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.R
import com.talvovan.merchant.data.model.entities.BusinessType
import com.talvovan.merchant.data.model.entities.Order
import com.talvovan.merchant.data.model.entities.OrderType
import eu.davidea.flexibleadapter.items.IFlexible
import java.text.DecimalFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class OrderListBuilder(private val context: Context) {

    private val tagViewPool = RecyclerView.RecycledViewPool()

    /**
     * Keyed by the dd.MM.yyyy text of the visit date; a cached header keeps the title formatted
     * when its key was first seen, until clearCache runs.
     */
    private val headersByDate = mutableMapOf<String, DateHeaderItem>()
    private val visitDateFormat: DateTimeFormatter by lazy {
        DateTimeFormatter
            .ofPattern("dd MMMM", Locale.getDefault())
            .withZone(ZoneId.of("UTC"))
    }
    private val differentYearDateFormat: DateTimeFormatter by lazy {
        DateTimeFormatter
            .ofPattern("dd MMMM yyyy", Locale.getDefault())
            .withZone(ZoneId.of("UTC"))
    }
    private val dateKeyFormat: DateTimeFormatter by lazy {
        DateTimeFormatter
            .ofPattern("dd.MM.yyyy", Locale.getDefault())
            .withZone(ZoneId.of("UTC"))
    }

    /**
     * At most two fraction digits and no trailing zeros, so 12.50 becomes 12.5 and 100.0 becomes
     * 100; the decimal separator follows the default locale.
     */
    private val priceFormat = DecimalFormat("#.##")

    /**
     * Checks run in order, so today and yesterday win over the year check; a date in another year
     * gets the year appended, and any other date shows only day and month.
     */
    private fun formatDate(time: ZonedDateTime): String = when {
        isToday(time) -> context.getString(
            R.string.today_date_header,
            visitDateFormat.format(time)
        )
        isYesterday(time) -> context.getString(
            R.string.yestarday_date_header,
            visitDateFormat.format(time)
        )
        isDifferentYear(time) -> differentYearDateFormat.format(time)
        else -> visitDateFormat.format(time)
    }

    private fun isDifferentYear(time: ZonedDateTime): Boolean {
        val now = ZonedDateTime.now(time.zone)
        return now.year != time.year
    }

    private fun isToday(time: ZonedDateTime): Boolean =
        time.toLocalDate() == LocalDate.now(time.zone)

    /**
     * Adds one day to the visit time and compares its day-of-year and year with now in the same
     * zone, which also covers a visit on the last day of the previous year.
     */
    private fun isYesterday(time: ZonedDateTime): Boolean {
        val now = ZonedDateTime.now(time.zone)
        val tomorrow = time.plusDays(1)
        val dayOfYear = now.dayOfYear
        return dayOfYear == tomorrow.dayOfYear && now.year == tomorrow.year
    }

    fun buildItems(orderList: List<Order>): List<IFlexible<*>> =
        orderList
            .sortedWith(DateDescendingComparator())
            .map { order ->
                val dateKey = dateKeyFormat.format(order.dateOfVisit)
                val dateTitle = formatDate(order.dateOfVisit)
                val header = headersByDate.getOrPut(dateKey) {
                    DateHeaderItem(dateTitle)
                }

                // Delivery orders get one of three fixed labels, checked in order: B2B first, then
                // orders with talvovanDelivery set, else self delivery. The other types use their
                // enum title.
                val resultOrderType = when (order.orderType) {
                    OrderType.ORDER_TYPE_DINE_IN,
                    OrderType.ORDER_TYPE_TAKE_AWAY,
                    OrderType.ORDER_TYPE_COURIER -> order.orderType.title
                    OrderType.ORDER_TYPE_DELIVERY -> when {
                        order.businessType == BusinessType.B2B -> "Доставка Quickdrop B2B"
                        order.talvovanDelivery -> "Доставка Quickdrop"
                        else -> "Доставка самостоятельно"
                    }
                }

                // The shown price is price for talvovanDelivery orders outside B2B and fullPrice
                // for all others.
                OrderItem(
                    tagViewPool = tagViewPool,
                    header = header,
                    orderId = order.id,
                    orderNumber = order.number,
                    orderType = resultOrderType,
                    orderStatus = order.state,
                    orderPrice = if (order.talvovanDelivery && order.businessType != BusinessType.B2B) priceFormat.format(order.price) else priceFormat.format(order.fullPrice),
                    reviewTags = order.resultTags
                )
            }

    fun clearCache() {
        headersByDate.clear()
    }

    fun rebuildItems(
        orderList: List<Order>
    ): List<IFlexible<*>> {
        clearCache()
        return buildItems(orderList)
    }


    class DateDescendingComparator : Comparator<Order> {
        override fun compare(left: Order, right: Order): Int =
            compareValues(right.dateOfVisit, left.dateOfVisit)
    }
}
