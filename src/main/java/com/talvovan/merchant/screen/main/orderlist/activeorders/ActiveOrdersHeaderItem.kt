/*
 * Represents one group of active orders as an expandable header in a FlexibleAdapter list, with
 * the group's OrderItem rows attached beneath it as sub items. Binding passes both the
 * ActiveOrdersWidget and the item itself to ActiveOrdersHeaderViewHolder, which reads isExpanded
 * to draw the arrow and toggles expansion on tap.
 */
package com.talvovan.merchant.screen.main.orderlist.activeorders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.R
import com.talvovan.merchant.data.model.entities.ActiveOrdersWidget
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractExpandableHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * As a data class, two headers are equal when their orderHeader values are equal.
 */
data class ActiveOrdersHeaderItem(
  private val orderHeader: ActiveOrdersWidget
) : AbstractExpandableHeaderItem<ActiveOrdersHeaderViewHolder, OrderItem>() {

  init {
    // Groups start open, which matches the 0 degree arrow that bindHeader draws for an expanded
    // header.
    isExpanded = true
  }

  override fun getLayoutRes(): Int {
    return R.layout.item_active_orders_header
  }

  override fun createViewHolder(
    view: View?,
    adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
  ): ActiveOrdersHeaderViewHolder {
    return ActiveOrdersHeaderViewHolder(
      view,
      adapter
    )
  }

  override fun bindViewHolder(
    adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
    holder: ActiveOrdersHeaderViewHolder,
    position: Int,
    payloads: MutableList<Any>?
  ) {
    holder.bindHeader(orderHeader, this)
  }

  /**
   * Attaches the group's order rows as this header's sub items.
   */
  fun setOrderItems(position: Int, orderItems: List<OrderItem>) {
    addSubItems(position, orderItems)
  }
}
