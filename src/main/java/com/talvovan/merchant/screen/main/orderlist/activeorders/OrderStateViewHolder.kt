/*
 * Shows a PushState's header, description and optional button from string resources inside the
 * notification widget layout. The button opens the system notification settings for this app.
 */
package com.talvovan.merchant.screen.main.orderlist.activeorders

import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvovan.merchant.R
import com.talvovan.merchant.screen.main.orderlist.PushState
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import kotlinx.android.extensions.LayoutContainer

class OrderStateViewHolder(
    private val rootView: View?,
    adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
) : FlexibleViewHolder(rootView, adapter), LayoutContainer {

    override val containerView: View?
        get() = rootView

    fun bindState(state: PushState) {
        itemView.findViewById<TextView>(R.id.errorWidgetHeader)!!.setText(state.headerRes)
        itemView.findViewById<TextView>(R.id.errorWidgetDescription)!!.setText(state.descriptionRes)

        // A buttonRes of -1 means no label is set, so the button keeps whatever text it already
        // had.
        if (state.buttonRes != -1) {
            itemView.findViewById<Button>(R.id.errorWidgetButton)!!.setText(state.buttonRes)
        }

        with(itemView.findViewById<Button>(R.id.errorWidgetButton)!!) {
            visibility = if (state.hasButton) View.VISIBLE else View.GONE
            // The listener is attached whether or not the button is visible.
            setOnClickListener { openAppNotificationSettings() }
        }
    }

    private fun openAppNotificationSettings() {
        val ctx = itemView.context
        val intent = Intent()
        // From API 26 (O) the documented action and package extra are used; older releases get the
        // action string with package name and UID extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, ctx.packageName)
        } else {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", ctx.packageName)
            intent.putExtra("app_uid", ctx.applicationInfo.uid)
        }

        // The activity is started from the item view's context with no extra flags.
        ctx.startActivity(intent)
    }

}
