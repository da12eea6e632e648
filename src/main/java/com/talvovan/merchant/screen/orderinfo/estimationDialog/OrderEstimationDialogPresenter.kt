/*
 * Presents the cooking-time dialog. It keeps an index into the alert's estimation list, which
 * minus and plus move within bounds, and it rebuilds the whole dialog state from that index and
 * the loading flag on each render. Accept sends the selected estimation's value through
 * acceptOrder and closes the view on success; a failure clears loading and shows the error.
 */
package com.talvovan.merchant.screen.orderinfo.estimationDialog

import com.talvovan.merchant.R
import com.talvovan.merchant.base.Presenter
import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.data.model.entities.OrderActionAlert
import com.talvovan.merchant.data.model.entities.OrderActionStyle
import com.talvovan.merchant.data.model.entities.OrderEstimationStyle
import com.talvovan.merchant.screen.orderinfo.acceptButtonColor
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Accepts an order with a cooking-time estimate. Minus and plus step through the alert's
 * estimations, starting at the default one; accept sends the shown estimation's value.
 */
class OrderEstimationDialogPresenter(
    private val orderId: String,
    private val alert: OrderActionAlert,
    private val style: OrderActionStyle,
    private val repository: MerchantRepository,
    private val errorHandler: ErrorHandler,
    private val uiScheduler: Scheduler,
    private val ioScheduler: Scheduler
) : OrderEstimationPresenter {

    override var view: OrderEstimationView? = null
        private set

    private val disposables = CompositeDisposable()

    private val estimations = alert.estimations

    /**
     * If no estimation is marked default, indexOfFirst gives -1 and the index is coerced to 0.
     * With three estimations and the second as default, it starts at 1.
     */
    private var index = estimations.indexOfFirst { it.isDefault }.coerceAtLeast(0)

    private var isLoading = false

    override fun attachView(view: OrderEstimationView) {
        this.view = view
        render()
    }

    override fun onReduce() {
        // At index 0 a press changes nothing and nothing is rendered.
        if (index > 0) {
            index--
            render()
        }
    }

    override fun onEnlarge() {
        // lastIndex is size minus one, so with three estimations the index stops at 2. With an
        // empty list it is -1 and the index never moves.
        if (index < estimations.lastIndex) {
            index++
            render()
        }
    }

    override fun onAccept() {
        // An empty list leaves the index at 0 with nothing stored there, so accept returns without
        // a request.
        val estimation = estimations.getOrNull(index) ?: return
        isLoading = true
        render()
        repository.acceptOrder(orderId, estimation.value)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({
                isLoading = false
                render()
                // Render runs first, so the view gets the cleared loading flag before it is
                // closed.
                view?.close()
            }, { error ->
                isLoading = false
                render()
                Presenter.PresenterErrorHelper.handleError(this, errorHandler.getErrorInfo(error)) { info ->
                    view?.showError(info.message)
                }
            })
            .addTo(disposables)
    }

    /**
     * State is derived fresh each time rather than stored. The enabled flags mirror the bounds
     * checks in onReduce and onEnlarge, and with no estimation at the index the timer fields and
     * background colour are all null.
     */
    private fun render() {
        val estimation = estimations.getOrNull(index)
        view?.render(
            OrderEstimationDialogState(
                isLoading = isLoading,
                title = alert.title,
                actionMessage = alert.buttonTitle,
                actionColor = style.acceptButtonColor(),
                message = alert.subtitle,
                isReduceEnabled = index > 0,
                isEnlargeEnabled = index < estimations.lastIndex,
                timerValue = estimation?.title,
                timerSubtitle = estimation?.subtitle,
                timerBackgroundColor = when (estimation?.style) {
                    OrderEstimationStyle.GREEN -> R.color.estimation_green
                    OrderEstimationStyle.RED -> R.color.estimation_red
                    OrderEstimationStyle.GREY -> R.color.estimation_grey
                    null -> null
                }
            )
        )
    }
}
