/*
 * Drives the phone sheet. Which number to fetch comes from dialogData: the client's for an order,
 * or a courier's for an order. The result is stored in state and pushed to the view. call uses the
 * stored phone, so it does nothing until a load has succeeded.
 */
package com.talvovan.merchant.screen.phoneDialog

import com.talvovan.merchant.R
import com.talvovan.merchant.base.Presenter
import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.data.model.entities.Phone
import io.reactivex.Single
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Loads the client's or the courier's name and phone for one order; call hands the number to the
 * view. A failed load shows the error and closes the sheet.
 */
class PhoneDialogPresenter(
    private val repository: MerchantRepository,
    private val errorHandler: ErrorHandler,
    private val uiScheduler: Scheduler,
    private val ioScheduler: Scheduler,
    private val dialogData: PhoneDialogData
) : PhoneDialogPresenterContract {

    override var view: PhoneDialogView? = null
        private set

    private val disposables = CompositeDisposable()

    private var state = PhoneDialogState()

    override fun attachView(view: PhoneDialogView) {
        this.view = view
        view.showState(state)
        // Loads only once: a stored phone or a load in flight skips the request. After a failure
        // both are unset, so attaching again retries.
        if (state.phone == null && !state.isLoading) {
            load()
        }
    }

    override fun call() {
        state.phone?.let { view?.callPhone(it) }
    }

    private fun load() {
        render(state.copy(isLoading = true))
        // On success the state is built from scratch rather than copied, so fields other than
        // name, resource and phone take the state class's defaults.
        requestPhone()
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ phone ->
                render(PhoneDialogState(displayName = phone.name, nameRes = nameRes(phone), phone = phone.phone))
            }, { error ->
                render(state.copy(isLoading = false))
                Presenter.PresenterErrorHelper.handleError(this, errorHandler.getErrorInfo(error)) { info ->
                    view?.showError(info.message)
                    // Closing runs inside the error callback, so the message is shown before the
                    // sheet goes away.
                    view?.close()
                }
            })
            .addTo(disposables)
    }

    /**
     * The when covers both data kinds, and only the courier request also passes the courier id.
     */
    private fun requestPhone(): Single<Phone> = when (dialogData) {
        is PhoneDialogData.ClientPhoneData -> repository.observeClientPhone(dialogData.orderId)
        is PhoneDialogData.CourierPhoneData -> repository.observeCourierPhone(dialogData.orderId, dialogData.courierId)
    }

    /**
     * With a name the resource is a format string taking it; without one it is shown as is.
     */
    private fun nameRes(phone: Phone): Int = when (dialogData) {
        is PhoneDialogData.ClientPhoneData ->
            if (phone.name.isEmpty()) R.string.phone_dialog_client else R.string.phone_dialog_client_name
        is PhoneDialogData.CourierPhoneData ->
            if (phone.name.isEmpty()) R.string.phone_dialog_courier else R.string.phone_dialog_courier_name
    }

    private fun render(newState: PhoneDialogState) {
        state = newState
        view?.showState(newState)
    }
}
