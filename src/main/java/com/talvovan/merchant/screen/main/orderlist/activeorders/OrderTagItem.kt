/*
 * Shows one OrderTag with the active-order tag layout, the same layout OrderViewHolder gives its
 * tag group.
 */
package com.talvovan.merchant.screen.main.orderlist.activeorders

import com.talvovan.merchant.R
import com.talvovan.merchant.data.model.entities.OrderTag
import com.talvovan.merchant.tags.adapter.TagItem

class OrderTagItem(orderTag: OrderTag) : TagItem(
  orderTag,
  R.layout.item_order_active_tag
)
