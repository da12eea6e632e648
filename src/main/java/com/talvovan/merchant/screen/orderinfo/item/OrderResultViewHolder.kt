/*
 * Renders the result block of an order. This block has a coloured header with an optional
 * subtitle, a pair of addresses, a vertical list of timeline steps and an optional client review.
 * bind calls four helpers in a fixed order. Each helper sets the visibility of its own views on
 * every call, so a recycled holder reused for another order does not keep stale show or hide
 * states. Step views are made in code rather than inflated, and they are rebuilt from scratch on
 * each bind.
 */
package com.talvovan.merchant.screen.orderinfo.item

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.R
import com.talvovan.merchant.data.model.entities.OrderPlace
import com.talvovan.merchant.data.model.entities.OrderResult
import com.talvovan.merchant.data.model.entities.OrderResultStyle
import com.talvovan.merchant.data.model.entities.OrderTimeLine
import com.talvovan.merchant.util.extensions.getColorCompat
import com.talvovan.merchant.util.extensions.isNotNull
import com.talvovan.merchant.view.ResultStepView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_order_result.*

class OrderResultViewHolder(
    private val rootView: View?,
    adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
) : FlexibleViewHolder(rootView, adapter), LayoutContainer {
    // Resolved on first use from the item view, so it is always the context of the view this
    // holder was built on.
    private val context: Context by lazy {
        itemView.context
    }

    override val containerView: View?
        get() = rootView

    // Each step view gets layout params that fill the parent's width and wrap its content's
    // height, so the steps stack as full-width rows.
    private fun createStepView(): ResultStepView {
        val stepView = ResultStepView(context)
        stepView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return stepView
    }

    private fun bindAddresses(result: OrderResult, place: OrderPlace?) {
        val hasPlace = place != null

        orderResultAddresses.apply {
            // The whole address block is hidden only when both the place and toAddress are
            // missing. If either one exists, the block shows and the group visibilities below
            // choose what appears inside it.
            visibility = if (result.toAddress == null && !hasPlace) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        firstAddressGroup.apply {
            visibility = if (hasPlace) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        secondAddressGroup.apply {
            visibility = if (result.toAddress != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // When place is null the text becomes empty, but the first group is already hidden above.
        firstAddressText.apply {
            text = place?.type
        }
        secondAddressText.apply {
            text = result.toAddress?.street
        }

        // The dash between the addresses appears only when both are shown. For example, with a
        // place and no toAddress, the first group is visible, while the second group and the dash
        // are gone.
        addressDash.apply {
            visibility = if (hasPlace && result.toAddress != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private fun bindClientReview(result: OrderResult) {
        // The root's visibility is set before the early return below. With no review the whole
        // section is hidden, and its inner views keep whatever they held before, out of sight.
        orderResultCLientReviewRoot.apply {
            visibility = if (result.clientReview.isNotNull) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        val clientReview = result.clientReview ?: return
        orderResultShowNumber.apply {
            visibility = if (clientReview.canShowAuthor) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        orderResultClientReviewTitle.apply {
            text = clientReview.title
        }

        orderResultClientMessage.apply {
            // The message view is hidden for both null and empty subtitles. The text is set below
            // only when the subtitle is non-null, so a null subtitle leaves the old text in a
            // hidden view.
            visibility = if (clientReview.subtitle.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        clientReview.subtitle?.let { message ->
            orderResultClientMessage.apply {
                text = message
            }
        }
    }

    private fun bindSteps(list: List<OrderTimeLine>) {
        // Clears the step views from any earlier bind, so rebinding a recycled holder does not add
        // a second set of steps.
        orderResultSteps.removeAllViews()

        orderResultSteps.apply {
            visibility = if (list.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        list.forEachIndexed { tempIndex, step ->
            orderResultSteps.addView(
                createStepView().apply {
                    // Only the final step is flagged. With three steps at indexes 0, 1 and 2, only
                    // index 2 equals lastIndex and gets true.
                    bindStep(step, tempIndex == list.lastIndex)
                }
            )
        }
    }

    private fun bindHeader(result: OrderResult) {
        // The when covers every OrderResultStyle value: RED maps to the light error colour and
        // GREEN to the success colour. A new style value would need its own branch here.
        val color = getColorCompat(when (result.style) {
            OrderResultStyle.RED -> R.color.colorTextErrorLight
            OrderResultStyle.GREEN -> R.color.colorTextSuccess
        }, context)

        orderResultHeader.apply {
            text = result.title
        }

        orderResultHeader.apply {
            setTextColor(color)
        }

        orderResultTime.apply {
            text = result.subtitle
            // A null subtitle hides the time line. An empty string still shows it, as an empty
            // line.
            visibility = if (result.subtitle == null) View.GONE else View.VISIBLE
        }
    }

    fun bind(
        orderResult: OrderResult,
        place: OrderPlace?
    ) {
        // Each helper touches a separate set of views, so this order only sets the sequence of
        // updates, not the result.
        bindHeader(orderResult)
        bindAddresses(orderResult, place)
        bindSteps(orderResult.timeline)
        bindClientReview(orderResult)
    }
}
