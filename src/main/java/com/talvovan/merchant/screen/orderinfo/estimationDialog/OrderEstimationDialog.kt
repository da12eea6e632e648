/*
 * Shows a dialog for adjusting and confirming an order time estimate. The order id, alert and
 * style travel in the args Bundle, are read back lazily, and feed a component built in init that
 * injects the presenter. Button clicks go to the presenter, which answers through render,
 * showError and close. Closing tells the target controller before the dialog dismisses itself.
 */
package com.talvovan.merchant.screen.orderinfo.estimationDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.bluelinelabs.conductor.Controller
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.R
import com.talvovan.merchant.ViewIds
import com.talvovan.merchant.base.DialogController
import com.talvovan.merchant.data.model.entities.OrderActionAlert
import com.talvovan.merchant.data.model.entities.OrderActionStyle
import com.talvovan.merchant.screen.orderinfo.ActionDialogListener
import com.talvovan.merchant.screen.orderinfo.estimationDialog.component.EstimationComponentImpl
import com.talvovan.merchant.screen.orderinfo.estimationDialog.component.OrderEstimationPresenterFactory
import com.talvovan.merchant.util.extensions.setBackgroundDrawableColorRes
import com.talvovan.merchant.view.snackbar.SnackbarHelper
import javax.inject.Inject

class OrderEstimationDialog(
    args: Bundle
) : DialogController(args), OrderEstimationView {

    companion object Factory {

        /**
         * Bundle keys; each key's name is also the message of the exception thrown when its value
         * is missing.
         */
        private const val TAG_ORDER_ID = "TAG_ORDER_ID"
        private const val TAG_ALERT = "TAG_ALERT"
        private const val TAG_ALERT_STYLE = "TAG_ALERT_STYLE"

        /**
         * The type bound makes the caller both a Controller and an ActionDialogListener, so the
         * cast in close holds for dialogs built here.
         */
        fun <T> newInstance(
            orderId: String,
            alert: OrderActionAlert,
            style: OrderActionStyle,
            controller: T
        ): OrderEstimationDialog where T : Controller, T : ActionDialogListener {
            // bundleOf throws for values a Bundle cannot store, so alert and style must be
            // parcelable or serializable.
            val args = bundleOf(
                TAG_ORDER_ID to orderId,
                TAG_ALERT to alert,
                TAG_ALERT_STYLE to style
            )

            return OrderEstimationDialog(args).apply {
                // This is the controller that close notifies.
                targetController = controller
            }
        }
    }

    /**
     * First read happens in init, so a missing or wrongly typed value throws from the constructor.
     */
    private val orderId: String by lazy {
        (this.args[TAG_ORDER_ID] as? String) ?: throw IllegalArgumentException(TAG_ORDER_ID)
    }

    private val alert: OrderActionAlert by lazy {
        (this.args[TAG_ALERT] as? OrderActionAlert) ?: throw IllegalArgumentException(TAG_ALERT)
    }

    private val alertStyle: OrderActionStyle by lazy {
        (this.args[TAG_ALERT_STYLE] as? OrderActionStyle) ?: throw IllegalArgumentException(TAG_ALERT_STYLE)
    }

    @Inject
    lateinit var presenter: OrderEstimationPresenter

    /**
     * Must stay below the three lazy properties, because their delegates are created in
     * declaration order and this block reads all three.
     */
    init {
        EstimationComponentImpl.builder()
            .appComponent(TalvovanApp.appComponent)
            .module(OrderEstimationPresenterFactory(orderId, alert, alertStyle))
            .build()
            .inject(this)
    }

    override fun createDialogContent(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_order_estimation, container, false)
    }

    /**
     * Decline only dismisses, without notifying the target; the other three buttons defer to the
     * presenter.
     */
    override fun onViewAttached(view: View) {
        view.findViewById<ImageButton>(ViewIds.estimationReduce).setOnClickListener {
            presenter.onReduce()
        }
        view.findViewById<ImageButton>(ViewIds.estimationEnlarge).setOnClickListener {
            presenter.onEnlarge()
        }
        view.findViewById<Button>(ViewIds.estimationAccept).setOnClickListener {
            presenter.onAccept()
        }
        view.findViewById<Button>(ViewIds.estimationDecline).setOnClickListener {
            dismiss()
        }
    }

    override fun onControllerReady() {
        presenter.attachView(this)
    }

    override fun render(state: OrderEstimationDialogState) {
        // Returns silently when no view is attached, so a state that arrives then is dropped.
        with(view ?: return) {
            // While loading, content is INVISIBLE and keeps its layout space while the spinner
            // shows; otherwise the spinner is GONE.
            findViewById<Group>(ViewIds.estimationContent).visibility = if (state.isLoading) View.INVISIBLE else View.VISIBLE
            findViewById<View>(ViewIds.estimationProgress).visibility = if (state.isLoading) View.VISIBLE else View.GONE

            findViewById<TextView>(ViewIds.estimationHeader).text = state.title
            findViewById<Button>(ViewIds.estimationAccept).text = state.actionMessage
            // actionColor is a color resource id; null keeps the current text color, whereas a
            // null text clears the label.
            state.actionColor?.let {
                findViewById<Button>(ViewIds.estimationAccept).setTextColor(ContextCompat.getColor(context, it))
            }
            findViewById<ImageButton>(ViewIds.estimationReduce).isEnabled = state.isReduceEnabled
            findViewById<ImageButton>(ViewIds.estimationEnlarge).isEnabled = state.isEnlargeEnabled
            findViewById<TextView>(ViewIds.estimationMessage).text = state.message
            findViewById<TextView>(ViewIds.estimationValue).text = state.timerValue
            findViewById<TextView>(ViewIds.estimationSubValue).text = state.timerSubtitle

            // Same rule: a null background color leaves the previous one.
            state.timerBackgroundColor?.let {
                findViewById<View>(ViewIds.estimationTimeBackground).setBackgroundDrawableColorRes(it)
            }
        }
    }

    override fun showError(message: String) {
        // Errors appear only while a view exists, using its context.
        view?.run {
            SnackbarHelper.showMessage(context, message, SnackbarHelper.MessageType.ERROR)
        }
    }

    override fun close() {
        (targetController as ActionDialogListener).close()
        dismiss()
    }
}
