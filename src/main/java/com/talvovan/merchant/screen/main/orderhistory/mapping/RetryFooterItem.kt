/*
 * Footer row at the end of the order list that shows either a loading spinner or a retry block,
 * depending on isFailed. Clicks on the retry view go to the listener given at construction, which
 * is passed to every holder this item creates. Any two footers compare equal and hash to the
 * layout id, so the adapter treats them as one item.
 */
package com.talvovan.merchant.screen.main.orderhistory.mapping

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.talvovan.merchant.R
import com.talvovan.merchant.ViewIds
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

internal class RetryFooterItem constructor(
    private val retryClickListener: RetryClickListener
) : AbstractFlexibleItem<RetryFooterItem.RetryViewHolder>() {

    interface RetryClickListener {
        fun onRetryClick()
    }

    /**
     * Read only during binding, so a change shows only once the adapter rebinds this item.
     */
    var isFailed: Boolean = false

    override fun equals(other: Any?): Boolean = other is RetryFooterItem

    override fun hashCode(): Int = getLayoutRes()

    override fun getLayoutRes(): Int = R.layout.item_order_list_progress

    class RetryViewHolder(
        view: View?,
        adapter: FlexibleAdapter<*>,
        retryClickListener: RetryClickListener
    ) : FlexibleViewHolder(view, adapter) {

        init {
            // Wired once when the holder is built; a null view or a missing id leaves no listener.
            view?.findViewById<TextView>(ViewIds.loadRetry)?.setOnClickListener(
                RetryClickForwarder(retryClickListener)
            )
        }

        private class RetryClickForwarder(
            private val retryClickListener: RetryClickListener
        ) : View.OnClickListener {

            override fun onClick(v: View) {
                retryClickListener.onRetryClick()
            }
        }
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: RetryViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.itemView.apply {
            // Exactly one of the spinner and the retry block is visible; payloads are ignored and
            // the full state is applied on each bind.
            if (isFailed) {
                findViewById<ProgressBar>(ViewIds.loadProgress)?.isVisible = false
                findViewById<LinearLayout>(ViewIds.loadRetryRoot)?.isVisible = true
            } else {
                findViewById<ProgressBar>(ViewIds.loadProgress)?.isVisible = true
                findViewById<LinearLayout>(ViewIds.loadRetryRoot)?.isVisible = false
            }
        }
    }

    override fun createViewHolder(
        view: View?,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): RetryViewHolder =
        RetryViewHolder(view, adapter, retryClickListener)

    companion object {
        /**
         * Payload for updateItem when only the failed state changed.
         */
        const val RETRY_PAYLOAD = "RETRY_PAYLOAD"
    }
}
