/*
 * Binds a NotificationWidget onto the item_notification_widget layout through synthetic view
 * properties resolved against containerView. bindNotification sets up the close button, the card
 * elevation, the texts and the optional action button. It then calls applyStyle last to color the
 * texts, the button and the background from the style's color resources.
 */
package com.talvovan.merchant.screen.main.orderlist.activeorders

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.R
import com.talvovan.merchant.data.model.entities.NotificationAction
import com.talvovan.merchant.data.model.entities.NotificationStyle
import com.talvovan.merchant.data.model.entities.NotificationWidget
import com.talvovan.merchant.data.model.entities.NotificationWidgetStyle
import com.talvovan.merchant.util.extensions.setBackgroundDrawableColorRes
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_notification_widget.*

class NotificationViewHolder(
    private val rootView: View?,
    adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
) : FlexibleViewHolder(rootView, adapter), LayoutContainer {

    override val containerView: View?
        get() = rootView

    // Each style field is a color resource ID; text colors are resolved to color ints first, while
    // backgrounds are passed to the extension as resource IDs.
    private fun applyStyle(style: NotificationWidgetStyle) {

        val context: Context = itemView.context

        errorWidgetHeader.setTextColor(resolveColor(style.titleColor, context))
        errorWidgetDescription.setTextColor(resolveColor(style.descriptionTextColor, context))

        errorWidgetButton.setBackgroundDrawableColorRes(style.buttonBackgroundColor)
        errorWidgetButton.setTextColor(resolveColor(style.buttonTextColor, context))

        widgetRoot.setBackgroundDrawableColorRes(style.backgroundColor)
    }

    fun bindNotification(
        notification: NotificationWidget,
        onClosePressed: ((String) -> Unit)?,
        onButtonPressed: (NotificationAction) -> Unit
    ) {

        val context: Context = itemView.context

        // A null id is passed on as an empty string, so the close callback always receives
        // a non-null ID.
        widgetClose.setOnClickListener { onClosePressed?.invoke(notification.id ?: "") }
        // The close listener is attached even when the button is hidden, but a view that is gone
        // receives no taps.
        widgetClose.isVisible = notification.canBeDeleted

        widgetCard.apply {
            // Only the DEFAULT style gets the dimension-based elevation; every other style lies
            // flat at 0.
            cardElevation = when (notification.style == NotificationStyle.DEFAULT) {
                true -> context.resources.getDimension(R.dimen.notification_widget_elevation)
                false -> 0f
            }
        }

        errorWidgetHeader.text = notification.title
        errorWidgetDescription.text = notification.text


        // On a recycled holder with no action, the previous click listener stays attached, but the
        // button is hidden.
        errorWidgetButton.isVisible = notification.action != null
        // Button text and click handler are only applied when an action exists.
        notification.action?.let { action ->
            errorWidgetButton.text = action.title
            errorWidgetButton.setOnClickListener { onButtonPressed(action) }
        }
        applyStyle(notification.style.colors)

    }

}
