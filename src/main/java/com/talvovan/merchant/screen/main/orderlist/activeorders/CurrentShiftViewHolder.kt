/*
 * Fills the current-shift row from a CurrentShiftWidget: title and subtitle text, an arrow shown
 * only when actions are available, an attention block with a style-dependent icon and text color,
 * and a status indicator tinted red or green. Every view is looked up by id on each bind and
 * force-unwrapped, so the inflated layout must contain all of these ids or binding throws.
 */
package com.talvovan.merchant.screen.main.orderlist.activeorders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.R
import com.talvovan.merchant.data.model.entities.CurrentShiftAttentionStyle
import com.talvovan.merchant.data.model.entities.CurrentShiftIndicator
import com.talvovan.merchant.data.model.entities.CurrentShiftWidget
import com.talvovan.merchant.util.extensions.setDrawableColor
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import kotlinx.android.extensions.LayoutContainer

class CurrentShiftViewHolder(
        private val rootView: View?,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
) : FlexibleViewHolder(rootView, adapter), LayoutContainer {

    override val containerView: View?
        get() = rootView

    fun bindCurrentShift(currentShiftWidget: CurrentShiftWidget) {

        itemView.findViewById<TextView>(R.id.currentShiftHeader)!!.apply {
            text = currentShiftWidget.title
        }

        itemView.findViewById<TextView>(R.id.currentShiftTime)!!.apply {
            text = currentShiftWidget.subtitle
        }

        itemView.findViewById<ImageView>(R.id.currentShiftArrow)!!.apply {
            visibility = when (currentShiftWidget.actionsAvailable) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }

        // When there is no attention, the whole attention group is hidden rather than having its
        // icon and color cleared.
        itemView.findViewById<Group>(R.id.currentShiftGroupFlash)!!.apply {
            visibility = when (currentShiftWidget.attention) {
                null -> View.GONE
                else -> View.VISIBLE
            }
        }

        // The icon and text color change only when attention is present; a recycled holder keeps
        // the previous values, which the group above hides.
        currentShiftWidget.attention?.run {

            // Both whens over the attention style and the status indicator are exhaustive, so a
            // new enum constant must be mapped there before this compiles.
            val (textColorRes, drawableRes) = when (style) {
                CurrentShiftAttentionStyle.RED -> R.color.colorFlashRed to R.drawable.ic_flash
                CurrentShiftAttentionStyle.YELLOW -> R.color.colorFlashYellow to R.drawable.ic_flash_yellow
            }

            val textColor = ContextCompat.getColor(itemView.context, textColorRes)

            itemView.findViewById<ImageView>(R.id.currentShiftFlash)!!.setImageResource(drawableRes)
            itemView.findViewById<TextView>(R.id.currentShiftFlashDescription)!!.setTextColor(textColor)

        }

        // This is set outside the attention block so that a null attention clears the text left by
        // an earlier bind.
        itemView.findViewById<TextView>(R.id.currentShiftFlashDescription)!!.apply {
            text = currentShiftWidget.attention?.text
        }

        itemView.findViewById<ImageView>(R.id.currentShiftIndicator)!!.apply {
            val colorRes = when (currentShiftWidget.statusIndicator) {
                CurrentShiftIndicator.RED -> R.color.colorIndicatorClose
                CurrentShiftIndicator.GREEN -> R.color.colorIndicatorOpen
            }
            setDrawableColor(colorRes)
        }

    }

}
