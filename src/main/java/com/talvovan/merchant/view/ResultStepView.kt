/*
 * A single row of an order timeline. bindStep writes the entry's message and time, picks a success
 * or failure icon from its type, and shows or removes the separator line.
 */
package com.talvovan.merchant.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talvovan.merchant.R
import com.talvovan.merchant.ViewIds
import com.talvovan.merchant.data.model.entities.OrderTimeLine
import com.talvovan.merchant.data.model.entities.OrderTimeLineType

class ResultStepView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_result_step, this)
    }

    fun bindStep(orderTimeLine: OrderTimeLine, hideSeparator: Boolean) {
        findViewById<TextView>(ViewIds.stepHeader).text = orderTimeLine.message
        findViewById<TextView>(ViewIds.stepTime).text = orderTimeLine.time
        // GONE frees the separator's space, unlike the INVISIBLE used in CourierInfoView.
        findViewById<View>(ViewIds.stepSeparator).visibility =
                if (!hideSeparator) View.VISIBLE else View.GONE
        findViewById<ImageView>(ViewIds.stepIcon).setImageResource(
                when (orderTimeLine.type) {
                    OrderTimeLineType.GREEN_TICK -> R.drawable.ic_step_success
                    OrderTimeLineType.RED_EXCLAMATION -> R.drawable.ic_step_failure
                }
        )
    }
}
