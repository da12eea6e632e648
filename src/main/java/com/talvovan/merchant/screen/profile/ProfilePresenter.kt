/*
 * Logs out through the remote repository. Only after the server call succeeds is the local store
 * cleared and the app restarted, so a failure leaves local data in place and shows the error.
 */
package com.talvovan.merchant.screen.profile

import com.talvovan.merchant.base.Presenter
import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.data.store.MerchantRepository as LocalMerchantRepository
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Logs out: the session ends on the server (the repository then drops the tokens), the local
 * store is cleared and the app restarts at its start screen.
 */
class ProfilePresenter(
    private val repository: MerchantRepository,
    private val localRepository: LocalMerchantRepository,
    private val errorHandler: ErrorHandler,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : ProfilePresenterApi {

    override var view: ProfileView? = null

    private val disposables = CompositeDisposable()

    override fun attachView(view: ProfileView) {
        this.view = view
    }

    override fun logout() {
        repository.logout()
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .doOnSubscribe { view?.showLoading() }
            .doFinally { view?.hideLoading() }
            .subscribe({
                // doFinally hides the loader only after this callback returns, that is, after
                // restartApp.
                localRepository.clear()
                view?.restartApp()
            }, { error ->
                Presenter.PresenterErrorHelper.handleError(this, errorHandler.getErrorInfo(error)) {
                    view?.showError(it.message)
                }
            })
            .addTo(disposables)
    }
}
