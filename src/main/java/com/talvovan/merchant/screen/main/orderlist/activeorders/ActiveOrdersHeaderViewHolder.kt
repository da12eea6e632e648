/*
 * Binds an active-orders group header: it shows the title and an arrow whose angle follows the
 * group's expanded state. For collapsible groups, a tap animates the arrow, toggles expansion and
 * then redraws item decorations. The arrowAnimator field is shared by the animation helpers, so a
 * tap during a running rotation reverses it instead of starting a second one.
 */
package com.talvovan.merchant.screen.main.orderlist.activeorders

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.data.model.entities.ActiveOrdersWidget
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.ExpandableViewHolder
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_active_orders_header.*

class ActiveOrdersHeaderViewHolder(
  override val containerView: View?,
  adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
) : ExpandableViewHolder(containerView, adapter), LayoutContainer {

  // Non-null only while a rotation runs; onAnimationEnd sets it back to null, which lets the next
  // tap start a fresh animation.
  private var arrowAnimator: ValueAnimator? = null

  private fun animateArrow(item: ActiveOrdersHeaderItem) {
    // The pivot is set to the arrow's centre so it turns in place.
    headerArrow.pivotX = (headerArrow.width / 2).toFloat()
    headerArrow.pivotY = (headerArrow.height / 2).toFloat()

    // isExpanded is read before toggleExpansion runs, so an open group rotates to -180 as it
    // closes and a closed group rotates back to 0, the same angles bindHeader uses.
    arrowAnimator =
      if (item.isExpanded)
        ValueAnimator.ofFloat(headerArrow.rotation, -180f)
      else ValueAnimator.ofFloat(headerArrow.rotation, 0f)

    val context = itemView.context
    val duration = context
      .resources
      .getInteger(android.R.integer.config_mediumAnimTime)
      .toLong()
    arrowAnimator?.setDuration(duration)?.apply {
      addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {
          // no-op.
        }

        override fun onAnimationEnd(animator: Animator) {
          arrowAnimator = null
        }

        override fun onAnimationCancel(animator: Animator) {
          // no-op.
        }

        override fun onAnimationStart(animator: Animator) {
          // no-op.
        }

      })
      addUpdateListener {
        val value = it.animatedValue as Float
        headerArrow.rotation = value
      }
    }?.start()
  }

  // A running animation is reversed instead of starting a new one.
  private fun toggleArrow(item: ActiveOrdersHeaderItem) {
    arrowAnimator?.also {
      it.reverse()
    } ?: animateArrow(item)
  }

  fun bindHeader(orderHeader: ActiveOrdersWidget, item: ActiveOrdersHeaderItem) {
    val isOpened = item.isExpanded

    headerText.text = orderHeader.title
    headerArrow.rotation = if (isOpened) 0f else -180f
    headerArrow.visibility = if (orderHeader.collapsible) View.VISIBLE else View.GONE

    if (orderHeader.collapsible) {
      itemView.setOnClickListener {
        toggleArrow(item)
        toggleExpansion()
        // Decorations are invalidated after the sub rows are added or removed, so they are laid
        // out again around the changed rows.
        mAdapter.invalidateItemDecorations(0)
      }
    } else {
      // Clears any listener left from an earlier binding of this recycled holder to a collapsible
      // header.
      itemView.setOnClickListener(null)
    }
  }
}
