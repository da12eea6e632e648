/*
 * Fills the views of one order-info row from an OrderInfoContent. bind is the entry point and runs
 * the helpers in a fixed order: header, timer, tags, time, address, client and couriers. Every
 * helper looks its views up by id on itemView each time and sets their visibility from the new
 * content, so a recycled holder follows the item it is bound to. Tag and courier views are built
 * in code, and the previous ones are removed before the new ones are added. Phone clicks go to the
 * callbacks given to bind.
 */
package com.talvovan.merchant.screen.orderinfo.item

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.R
import com.talvovan.merchant.ViewIds
import com.talvovan.merchant.data.model.entities.OrderInfoContent
import com.talvovan.merchant.data.model.entities.OrderTag
import com.talvovan.merchant.data.model.entities.OrderTimerType
import com.talvovan.merchant.util.extensions.setBackgroundDrawableColor
import com.talvovan.merchant.view.CourierInfoView
import com.talvovan.merchant.view.TimerView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import kotlinx.android.extensions.LayoutContainer
import java.time.Instant

class OrderInfoViewHolder(
    view: View?,
    adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
) : FlexibleViewHolder(view, adapter), LayoutContainer {

    /**
     * Resolved on first use, by which point itemView has been set by the superclass constructor.
     */
    private val context: Context by lazy { itemView.context }

    fun bind(
        orderInfo: OrderInfoContent,
        onShowNumberPressed: () -> Unit,
        onCourierNumberPressed: (String) -> Unit
    ) {
        itemView.findViewById<TextView>(ViewIds.orderInfoHeader).text =
            orderInfo.headline
        bindTimer(orderInfo)
        bindTags(orderInfo.tags)
        bindTime(orderInfo)
        bindAddress(orderInfo)
        bindClient(orderInfo, onShowNumberPressed)
        bindCouriers(orderInfo, onCourierNumberPressed)
    }

    private fun bindTimer(content: OrderInfoContent) {
        itemView.findViewById<TimerView>(ViewIds.orderInfoTimer).apply {
            // Visibility is set first; a null timer does nothing and the view stays hidden
            // with its old state.
            visibility = if (content.timer == null) View.GONE else View.VISIBLE
            // An active timer is measured against Instant.now() at bind time, so each rebind
            // refreshes its reference point.
            when (val timerInfo = content.timer) {
                is OrderTimerType.Active -> setActiveTimer(
                    timerInfo.startTime,
                    timerInfo.endTime,
                    Instant.now()
                )
                is OrderTimerType.Future -> setFutureTimer(timerInfo.label)
                null -> {}
            }
        }
    }

    /**
     * A Flow helper only positions views that are children of the root ConstraintLayout. Each tag
     * view is therefore both added to the root and referenced by the Flow.
     */
    private fun bindTags(tags: List<OrderTag>) {
        // Detach the tag views of a previous bind before adding the new ones
        itemView.findViewById<Flow>(ViewIds.orderInfoTags).let { flow ->
            flow.referencedIds.forEach { id ->
                itemView.findViewById<ConstraintLayout>(ViewIds.orderInfoRoot).getViewById(id).apply {
                    // Removing the view from the Flow drops its id from the Flow's references. The
                    // next line removes it from the root, so stale tag views do not stay attached
                    // to the layout.
                    itemView.findViewById<Flow>(ViewIds.orderInfoTags).removeView(this)
                    itemView.findViewById<ConstraintLayout>(ViewIds.orderInfoRoot).removeView(this)
                }
            }
        }
        // An empty tag list leaves the Flow with no references after the cleanup above.
        for (tag in tags) {
            val tagItemView = createTagView(tag).also {
                itemView.findViewById<ConstraintLayout>(ViewIds.orderInfoRoot).addView(it)
            }
            itemView.findViewById<Flow>(ViewIds.orderInfoTags).addView(tagItemView)
        }
    }

    private fun createTagView(tag: OrderTag): TextView {
        return TextView(context).apply {
            text = tag.name
            background = ContextCompat.getDrawable(context, R.drawable.bg_order_active_tag)
            // The tag's own colours are applied on top of the bg_order_active_tag drawable set
            // just before.
            setBackgroundDrawableColor(tag.backgroundColor)
            setTextColor(tag.textColor)
            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.active_order_tag_horizontal_padding)
            val verticalPadding = resources.getDimensionPixelSize(R.dimen.active_order_tag_vertical_padding)
            setPadding(
                horizontalPadding, verticalPadding,
                horizontalPadding, verticalPadding
            )
            // A ConstraintHelper such as Flow tracks its members by view id, so every tag needs a
            // generated id before it is added.
            id = View.generateViewId()
        }
    }

    /**
     * When time is null the view is hidden and its text is set to null.
     */
    private fun bindTime(content: OrderInfoContent) {
        itemView.findViewById<TextView>(ViewIds.orderInfoTime).let { textView ->
            textView.visibility = if (content.time == null) View.GONE else View.VISIBLE
            textView.text = content.time?.displayTime
        }
    }

    /**
     * The comment view shows only when locationComment is non-empty. The place view shows whenever
     * toAddress exists, even if addressComment is null. For example, an address whose
     * locationComment is "" hides the comment view but still shows the place view.
     */
    private fun bindAddress(content: OrderInfoContent) {
        itemView.findViewById<TextView>(ViewIds.orderInfoComment).let { textView ->
            textView.visibility = if (content.toAddress?.locationComment.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        itemView.findViewById<TextView>(ViewIds.orderInfoPlace).let { textView ->
            textView.visibility = if (content.toAddress == null) View.GONE else View.VISIBLE
        }

        itemView.findViewById<TextView>(ViewIds.orderInfoComment).let { textView ->
            textView.text = content.toAddress?.locationComment
        }

        itemView.findViewById<TextView>(ViewIds.orderInfoPlace).let { textView ->
            textView.text = content.toAddress?.addressComment
        }
    }

    /**
     * A null client hides both the number and the show-number button. The button shows only when
     * phoneNumberVisibility is true.
     */
    private fun bindClient(content: OrderInfoContent, onShowNumberPressed: () -> Unit) {
        val client = content.client
        itemView.findViewById<TextView>(ViewIds.orderInfoClient).let { textView ->
            textView.visibility = if (client != null) View.VISIBLE else View.GONE
            textView.text = client?.phoneNumber
        }
        itemView.findViewById<TextView>(ViewIds.orderInfoShowNumber).let { textView ->
            textView.visibility = if (client?.phoneNumberVisibility == true) View.VISIBLE else View.GONE
            // The listener is replaced on every bind, so a recycled row calls the callback of its
            // current item.
            textView.setOnClickListener { onShowNumberPressed() }
        }
    }

    private fun bindCouriers(content: OrderInfoContent, onCourierNumberPressed: (String) -> Unit) {
        // Clearing the list first keeps the couriers of an earlier bind from piling up.
        itemView.findViewById<LinearLayout>(ViewIds.orderInfoCouriersList).apply { removeAllViews() }
        val couriersGroup = itemView.findViewById<Group>(ViewIds.orderInfoCouriersGroup)
        val hasCouriers = content.couriers.isNotEmpty()
        // The Group switches all of its referenced views together, so zero couriers hides the
        // whole courier section.
        couriersGroup.visibility = if (hasCouriers) View.VISIBLE else View.GONE
        content.couriers.forEachIndexed { index, courier ->
            val courierView = CourierInfoView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                bindCourier(courier, onCourierNumberPressed)
            }
            // Only the last courier hides its separator. With one courier, index 0 equals
            // lastIndex 0 and its separator is hidden; with three couriers, only index 2 hides it.
            if (index == content.couriers.lastIndex) {
                courierView.hideCourierSeparator()
            }
            itemView.findViewById<LinearLayout>(ViewIds.orderInfoCouriersList).addView(courierView)
        }
    }

    /**
     * Exposes the row view given to the constructor as the LayoutContainer root.
     */
    override val containerView: View? = view
}
