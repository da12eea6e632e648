/*
 * Drives a confirm dialog for a single order action. Its state starts from the alert's title,
 * subtitle and button text plus the colour for the action style, and accept sends the fixed action
 * type for the order. The state is only ever copied with a new loading flag. Success closes the
 * view, while failure shows the error and keeps the dialog open.
 */
package com.talvovan.merchant.screen.orderinfo.plainDialog

import com.talvovan.merchant.base.Presenter
import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.data.model.entities.OrderActionAlert
import com.talvovan.merchant.data.model.entities.OrderActionStyle
import com.talvovan.merchant.data.model.entities.OrderActionType
import com.talvovan.merchant.screen.orderinfo.acceptButtonColor
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Confirms one order action (ready, on the way, finished): accept sends it and closes the dialog.
 */
class OrderPlainDialogPresenter(
  private val orderId: String,
  private val alert: OrderActionAlert,
  private val type: OrderActionType,
  private val style: OrderActionStyle,
  private val repository: MerchantRepository,
  private val errorHandler: ErrorHandler,
  private val uiScheduler: Scheduler,
  private val ioScheduler: Scheduler
) : PlainDialogPresenter {

  override var view: PlainDialogView? = null
    private set

  private val disposables = CompositeDisposable()

  private var state = PlainDialogState(
    title = alert.title,
    message = alert.subtitle,
    actionMessage = alert.buttonTitle,
    acceptButtonColor = style.acceptButtonColor()
  )

  override fun attachView(view: PlainDialogView) {
    this.view = view
    // A view attached again gets the stored state, loading flag included.
    view.showState(state)
  }

  override fun accept() {
    // Loading is set before the request starts, so the view shows progress at once.
    render(state.copy(isLoading = true))
    repository.performOrderAction(orderId, type)
      .subscribeOn(ioScheduler)
      .observeOn(uiScheduler)
      .subscribe({
        render(state.copy(isLoading = false))
        // Render comes first, so the loading flag is cleared before the view closes.
        view?.close()
      }, { error ->
        render(state.copy(isLoading = false))
        Presenter.PresenterErrorHelper.handleError(this, errorHandler.getErrorInfo(error)) { info ->
          view?.showError(info.message)
        }
      })
      .addTo(disposables)
  }

  private fun render(newState: PlainDialogState) {
    state = newState
    view?.showState(newState)
  }
}
