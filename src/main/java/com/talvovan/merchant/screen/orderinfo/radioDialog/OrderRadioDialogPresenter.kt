/*
 * Drives the decline-reason dialog. The view reports the picked radio element and each comment
 * edit, and after each one the presenter recomputes whether the comment field shows and whether
 * accept is enabled. Accept sends the element's value and, where the element allows one, the
 * comment; it then closes on success or shows the error on failure. Renders strip the radio list
 * except on attach.
 */
package com.talvovan.merchant.screen.orderinfo.radioDialog

import com.talvovan.merchant.base.Presenter
import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.data.model.entities.OrderActionAlert
import com.talvovan.merchant.data.model.entities.OrderActionRadioComment
import com.talvovan.merchant.data.model.entities.OrderActionRadioElement
import com.talvovan.merchant.data.model.entities.OrderActionStyle
import com.talvovan.merchant.screen.orderinfo.acceptButtonColor
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Declines an order with a reason picked from the alert's radio elements. The reason's comment is
 * hidden, optional or required; accept is enabled only once the choice is complete.
 */
class OrderRadioDialogPresenter(
    private val orderId: String,
    private val alert: OrderActionAlert,
    private val style: OrderActionStyle,
    private val repository: MerchantRepository,
    private val errorHandler: ErrorHandler,
    private val uiScheduler: Scheduler,
    private val ioScheduler: Scheduler
) : RadioDialogPresenter {

    override var view: RadioDialogView? = null
        private set

    private val disposables = CompositeDisposable()

    private var selected: OrderActionRadioElement? = null

    /**
     * Kept across radio changes, so text typed under one reason is still there after picking
     * another.
     */
    private var comment: String = ""

    private var state = OrderRadioDialogState(
        title = alert.title,
        actionMessage = alert.buttonTitle,
        acceptButtonColor = style.acceptButtonColor(),
        isActionButtonEnabled = false,
        radioElements = alert.radioElements
    )

    override fun attachView(view: RadioDialogView) {
        this.view = view
        // state keeps the full list, since render strips only the copy it sends, so every attach
        // delivers the radio elements.
        view.render(state)
    }

    override fun onRadioSelected(radio: OrderActionRadioElement) {
        selected = radio
        update()
    }

    override fun onCommentChanged(comment: String) {
        this.comment = comment
        update()
    }

    override fun onAccept() {
        // Only a missing selection stops the request here; the enabled flag is not consulted.
        val radio = selected ?: return
        // The comment is sent only when the reason's comment is not NOT_AVAILABLE and the text is
        // not blank. For example, a reason that takes a comment with the text "  " sends null.
        val reason = comment.takeIf { radio.comment != OrderActionRadioComment.NOT_AVAILABLE && it.isNotBlank() }
        render(state.copy(isLoading = true))
        repository.declineOrder(orderId, radio.value, reason)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({
                render(state.copy(isLoading = false))
                view?.close()
            }, { error ->
                render(state.copy(isLoading = false))
                Presenter.PresenterErrorHelper.handleError(this, errorHandler.getErrorInfo(error)) { info ->
                    view?.showError(info.message)
                }
            })
            .addTo(disposables)
    }

    private fun update() {
        val radio = selected
        // Accept is enabled for any selection unless its comment is REQUIRED, in which case
        // non-blank text is needed too. A REQUIRED reason with "" stays disabled, and with "late"
        // it becomes enabled.
        render(
            state.copy(
                isCommentVisible = radio != null && radio.comment != OrderActionRadioComment.NOT_AVAILABLE,
                isActionButtonEnabled = radio != null &&
                    (radio.comment != OrderActionRadioComment.REQUIRED || comment.isNotBlank())
            )
        )
    }

    /**
     * The list is sent only on attach: later renders leave it null so the shown list and its
     * selection stay as they are.
     */
    private fun render(newState: OrderRadioDialogState) {
        state = newState
        view?.render(newState.copy(radioElements = null))
    }
}
