/*
 * Fills an active order row from an OrderWidget: title, subtitle, a status line with an optional
 * colour, an optional timer and a row of tags. Tags are shown through the inherited tag adapter,
 * whose views come from the pool that all order rows share.
 */
package com.talvovan.merchant.screen.main.orderlist.activeorders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.R
import com.talvovan.merchant.data.model.entities.OrderTimerType
import com.talvovan.merchant.data.model.entities.OrderWidget
import com.talvovan.merchant.tags.adapter.TagGroupViewHolder
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_active_order.*
import java.time.Instant

class OrderViewHolder(
  override val containerView: View?,
  adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
  tagViewPool: RecyclerView.RecycledViewPool
) :
  TagGroupViewHolder(
    containerView,
    adapter,
    tagViewPool,
    R.id.orderTags,
    R.layout.item_order_active_tag
  ), LayoutContainer {

  init {
    setScrollEnabled(false)
  }

  fun bind(order: OrderWidget) {
    orderNumber.text = order.title
    orderCountAndPrice.text = order.subtitle
    orderStatus.text = order.statusLine
    // Without a status colour, the text keeps the colour it already had, which on a recycled
    // holder may come from an earlier order.
    order.statusColor?.toInt()?.let { orderStatus.setTextColor(it) }

    orderTimeProgress.let {
      it.visibility = if (order.timer != null) View.VISIBLE else View.GONE

      if (order.timer is OrderTimerType.Future) {
        it.setFutureTimer(order.timer.label)
      } else if (order.timer is OrderTimerType.Active) {
        // The current time is passed in, so the progress shows the moment of binding.
        it.setActiveTimer(order.timer.startTime, order.timer.endTime, Instant.now())
      }
    }

    // The tag list is cleared before the new tags are added, so a recycled holder does not keep
    // the previous order's tags.
    tagAdapter.clear()
    tagAdapter.addItems(0, order.tags.map {
      OrderTagItem(it)
    })
  }
}
