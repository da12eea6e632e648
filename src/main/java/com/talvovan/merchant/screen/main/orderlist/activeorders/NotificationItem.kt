/*
 * Wraps a NotificationWidget together with close and action callbacks as a list item bound by
 * NotificationViewHolder. Equality and hash code use only the widget, so items that differ only in
 * their callbacks compare equal.
 */
package com.talvovan.merchant.screen.main.orderlist.activeorders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.R
import com.talvovan.merchant.data.model.entities.NotificationAction
import com.talvovan.merchant.data.model.entities.NotificationWidget
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class NotificationItem(
    private val notification: NotificationWidget,
    private val onClosePressed: (String) -> Unit,
    private val onButtonPressed: (NotificationAction) -> Unit
) : AbstractFlexibleItem<NotificationViewHolder>() {

    override fun equals(other: Any?): Boolean {
        if (other is NotificationItem) {
            return other.notification == notification
        }
        return false
    }

    override fun hashCode(): Int {
        return notification.hashCode()
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: NotificationViewHolder,
        position: Int,
        payloads: List<Any>?
    ) {
        // The callbacks are handed over on each bind because the holder is reused across items and
        // keeps no callback fields of its own.
        holder.bindNotification(
            notification = notification,
            onClosePressed = onClosePressed,
            onButtonPressed = onButtonPressed
        )
    }

    override fun createViewHolder(
        view: View?,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): NotificationViewHolder {
        return NotificationViewHolder(view, adapter)
    }

    /**
     * A fixed view type replaces the default one taken from the layout, keeping these rows apart
     * from OrderStateItem, which inflates the same layout.
     */
    override fun getItemViewType(): Int = 666

    override fun getLayoutRes(): Int = R.layout.item_notification_widget

}
