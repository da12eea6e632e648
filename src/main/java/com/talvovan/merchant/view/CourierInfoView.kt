/*
 * A compound view that shows a courier's name and, depending on the courier's flags, a feedback
 * button and a show-number link. bindCourier fills it from an OrderCourier and wires the link to a
 * callback the caller supplies.
 */
package com.talvovan.merchant.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talvovan.merchant.R
import com.talvovan.merchant.ViewIds
import com.talvovan.merchant.data.model.entities.OrderCourier

class CourierInfoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Inflating with this as root attaches the layout's children here, so the findViewById
        // lookups below resolve inside this view.
        LayoutInflater.from(context).inflate(R.layout.view_courier_info, this)
    }

    fun hideCourierSeparator() {
        // INVISIBLE keeps the separator's space in the layout, unlike GONE.
        findViewById<View>(ViewIds.courierSeparator).visibility = View.INVISIBLE
    }

    fun bindCourier(
            courier: OrderCourier,
            onCourierNumberPressed: (String) -> Unit
    ) {
        findViewById<TextView>(ViewIds.courierName).text = courier.name

        findViewById<Button>(ViewIds.courierFeedback).visibility =
                if (courier.canRate) View.VISIBLE else View.GONE

        findViewById<TextView>(ViewIds.courierShowNumber).visibility =
                if (courier.phoneNumberVisibility) View.VISIBLE else View.GONE
        // The listener is attached even when the link is hidden, and each bindCourier call
        // replaces the previous one.
        findViewById<TextView>(ViewIds.courierShowNumber)
                .setOnClickListener(CourierNumberClickListener(onCourierNumberPressed, courier))
    }

    private class CourierNumberClickListener(private val onCourierNumberPressed: (String) -> Unit,
                                             private val courier: OrderCourier
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            // The callback receives the courier's id, not a phone number.
            onCourierNumberPressed(courier.id)
        }
    }
}
