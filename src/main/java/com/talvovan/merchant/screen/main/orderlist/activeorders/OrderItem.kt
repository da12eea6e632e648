/*
 * Represents one active order as a row in an ActiveOrdersHeaderItem section. It passes the shared
 * tag view pool to each OrderViewHolder it creates, so tag views can be reused across rows.
 * Binding hands the OrderWidget to the holder.
 */
package com.talvovan.merchant.screen.main.orderlist.activeorders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.R
import com.talvovan.merchant.data.model.entities.OrderWidget
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible

class OrderItem(
  header: ActiveOrdersHeaderItem,
  val order: OrderWidget,
  private val tagViewPool: RecyclerView.RecycledViewPool
) : AbstractSectionableItem<OrderViewHolder, ActiveOrdersHeaderItem>(header) {

  /**
   * Equality depends only on the order, not on the header, so rows with equal OrderWidget values
   * count as the same item; hashCode follows the same rule.
   */
  override fun equals(other: Any?): Boolean {
    return (other is OrderItem) && (other.order == order)
  }

  override fun hashCode(): Int {
    return order.hashCode()
  }

  override fun getLayoutRes(): Int {
    return R.layout.item_active_order
  }

  override fun createViewHolder(
    view: View?,
    adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
  ): OrderViewHolder {
    return OrderViewHolder(view, adapter, tagViewPool)
  }

  override fun bindViewHolder(
    adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
    holder: OrderViewHolder,
    position: Int,
    payloads: MutableList<Any>?
  ) {
    holder.bind(order)
  }
}
