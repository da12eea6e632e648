/*
 * Validates the e-mail as the user types and enables or disables the reset button to match, then
 * sends a reset request for the trimmed address. The validity result is stored, so a re-attached
 * view gets the same button state.
 */
package com.talvovan.merchant.screen.passwordRecover

import com.talvovan.merchant.base.Presenter
import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.util.DeviceHelper
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Asks the server to start a password reset for an e-mail. Reset is offered only for a valid
 * e-mail.
 */
class PasswordRecoverPresenter(
    private val repository: MerchantRepository,
    private val errorHandler: ErrorHandler,
    private val validator: DeviceHelper,
    private val mainScheduler: Scheduler,
    private val backgroundScheduler: Scheduler
) : PasswordRecoverPresenterContract {

    override var view: PasswordRecoverView? = null

    private val disposables = CompositeDisposable()

    /**
     * Edits are reported from the first change on, so until then the e-mail counts as invalid.
     */
    private var isEmailValid = false

    override fun attachView(view: PasswordRecoverView) {
        this.view = view
        if (isEmailValid) view.enableReset() else view.disableReset()
    }

    override fun requestReset(email: String) {
        // Trimming here and in onEmailChanged makes the address sent and the one shown on success
        // match what was validated. doOnSubscribe shows the loader when subscribe is called.
        // doFinally hides it after success or error, and also when onDetach disposes the request.
        repository.resetPassword(email.trim())
            .subscribeOn(backgroundScheduler)
            .observeOn(mainScheduler)
            .doOnSubscribe { view?.showLoading() }
            .doFinally { view?.hideLoading() }
            .subscribe({
                view?.showSuccess(email.trim())
            }, { error ->
                Presenter.PresenterErrorHelper.handleError(this, errorHandler.getErrorInfo(error)) {
                    view?.showError(it.message, true)
                }
            })
            .addTo(disposables)
    }

    override fun onEmailChanged(email: String) {
        isEmailValid = validator.isEmailValid(email.trim())
        if (isEmailValid) view?.enableReset() else view?.disableReset()
    }

    override fun onDetach() {
        // Runs on pause, so a request still running at that point is disposed and its result is
        // never shown.
        disposables.clear()
    }
}
