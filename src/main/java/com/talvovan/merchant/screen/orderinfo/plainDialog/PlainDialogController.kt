/*
 * Shows a confirmation dialog for an action on an order, with its texts and loading state driven
 * by an injected presenter. Construction reads the order id, alert, type and style from the
 * arguments bundle and hands them to a presenter factory, whose component injects the presenter.
 * Once the controller is ready the presenter is attached and pushes PlainDialogState values into
 * showState. The accept button calls the presenter, while decline only dismisses. close() first
 * notifies the target controller set by newInstance, then dismisses.
 */
package com.talvovan.merchant.screen.orderinfo.plainDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.bluelinelabs.conductor.Controller
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.R
import com.talvovan.merchant.ViewIds
import com.talvovan.merchant.base.DialogController
import com.talvovan.merchant.data.model.entities.OrderActionAlert
import com.talvovan.merchant.data.model.entities.OrderActionStyle
import com.talvovan.merchant.data.model.entities.OrderActionType
import com.talvovan.merchant.screen.orderinfo.ActionDialogListener
import com.talvovan.merchant.screen.orderinfo.plainDialog.factory.PlainDialogComponentImpl
import com.talvovan.merchant.screen.orderinfo.plainDialog.factory.PlainDialogPresenterFactory
import com.talvovan.merchant.view.snackbar.SnackbarHelper
import javax.inject.Inject

class PlainDialogController(
  args: Bundle
) : DialogController(args),
  PlainDialogView {

  @Inject
  lateinit var presenter: PlainDialogPresenter

  /**
   * Each argument fails with an IllegalArgumentException carrying its key when it is missing or of
   * another type; init reads all four, so a bad bundle throws during construction.
   */
  private val orderId by lazy {
    args[TAG_ORDER_ID] as? String ?: throw IllegalArgumentException(TAG_ORDER_ID)
  }
  private val alert by lazy {
    args[TAG_ALERT] as? OrderActionAlert ?: throw IllegalArgumentException(TAG_ALERT)
  }

  private val alertType by lazy {
    args[TAG_ALERT_TYPE] as? OrderActionType ?: throw IllegalArgumentException(TAG_ALERT_TYPE)
  }

  private val alertStyle by lazy {
    args[TAG_ALERT_STYLE] as? OrderActionStyle
      ?: throw IllegalArgumentException(TAG_ALERT_STYLE)
  }

  init {
    // The factory gets all four arguments here, so presenter is injected before onControllerReady
    // attaches it.
    PlainDialogComponentImpl
      .builder()
      .setAppComponent(TalvovanApp.appComponent)
      .setModule(PlainDialogPresenterFactory(orderId, alert, alertType, alertStyle))
      .build()
      .inject(this)
  }

  companion object {
    private const val TAG_ORDER_ID = "TAG_ORDER_ID"
    private const val TAG_ALERT = "TAG_ALERT"
    private const val TAG_ALERT_TYPE = "TAG_ALERT_TYPE"
    private const val TAG_ALERT_STYLE = "TAG_ALERT_STYLE"

    /**
     * The bound T : ActionDialogListener is what makes the cast in close() hold for targets set
     * here.
     */
    fun <T> newInstance(
      orderId: String,
      alert: OrderActionAlert,
      type: OrderActionType,
      style: OrderActionStyle,
      controller: T
    ): PlainDialogController where T : Controller, T : ActionDialogListener {
      return PlainDialogController(
        bundleOf(
          TAG_ORDER_ID to orderId,
          TAG_ALERT to alert,
          TAG_ALERT_TYPE to type,
          TAG_ALERT_STYLE to style
        )
      ).apply {
        targetController = controller
      }
    }
  }

  override fun showError(message: String) {
    // With no view, the error is dropped.
    view?.let {
      SnackbarHelper.show(it.context, message, SnackbarHelper.MessageType.ERROR)
    }
  }

  /**
   * The target listener is told before the dialog dismisses. The cast fails if the target was set
   * other than through newInstance.
   */
  override fun close() {
    (targetController as ActionDialogListener).close()
    dismiss()
  }

  override fun onControllerReady() {
    presenter.attachView(this)
  }

  override fun onViewAttached(view: View) {
    view.findViewById<Button>(ViewIds.plainAccept).setOnClickListener {
      presenter.accept()
    }
    // Decline dismisses without telling the target listener, unlike close().
    view.findViewById<Button>(ViewIds.plainDecline).setOnClickListener {
      dismiss()
    }
  }

  override fun createDialogContent(
    inflater: LayoutInflater,
    container: ViewGroup,
    savedViewState: Bundle?
  ): View = inflater.inflate(R.layout.dialog_order_plain, container, false)

  override fun showState(state: PlainDialogState) {
    // Content goes INVISIBLE rather than GONE, so it keeps its space behind the progress view; for
    // example, isLoading=true leaves the dialog's size unchanged. When not loading, the progress
    // view is GONE. With no view, the state is dropped.
    view?.apply {
      findViewById<LinearLayout>(ViewIds.plainDialogContent)
        .visibility = if (state.isLoading) View.INVISIBLE else View.VISIBLE

      findViewById<View>(ViewIds.plainProgress)
        .visibility = if (state.isLoading) View.VISIBLE else View.GONE

      findViewById<TextView>(ViewIds.plainHeader).text = state.title
      findViewById<TextView>(ViewIds.plainMessage).text = state.message
      findViewById<Button>(ViewIds.plainAccept).text = state.actionMessage
      // The color is a resource id resolved through ContextCompat; when it is null, the button
      // keeps whatever text color it had before.
      state.acceptButtonColor?.let { color ->
        findViewById<Button>(ViewIds.plainAccept).setTextColor(
          ContextCompat.getColor(
            context,
            color
          )
        )
      }
    }
  }
}
