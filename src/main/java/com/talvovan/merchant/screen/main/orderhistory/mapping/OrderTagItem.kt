/*
 * Tag chip for an order row, binding an OrderTag through TagItem with the order tag layout.
 */
package com.talvovan.merchant.screen.main.orderhistory.mapping

import com.talvovan.merchant.R
import com.talvovan.merchant.data.model.entities.OrderTag
import com.talvovan.merchant.tags.adapter.TagItem

class OrderTagItem(orderTag: OrderTag) : TagItem(
    orderTag = orderTag,
    layoutRes = R.layout.item_order_tag
)
