package com.talvovan.merchant.screen.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.talvovan.merchant.base.Presenter
import com.talvovan.merchant.data.AuthTokenStore
import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.data.store.saveContext
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Routes the start: without a session to the login screen; with one, the merchant context is
 * loaded into the local store and the main screen opens. A rejected session (API_FORBIDDEN) leads
 * to login; any other error is shown and the main screen opens with the session as it is.
 */
class SplashPresenter(
    private val repository: MerchantRepository,
    private val localRepository: com.talvovan.merchant.data.store.MerchantRepository,
    private val tokenHolder: AuthTokenStore,
    private val errorHandler: ErrorHandler,
    private val ioScheduler: Scheduler,
    private val computationScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : SplashContract, LifecycleEventObserver {

    override var view: SplashView? = null
        private set

    private val disposables = CompositeDisposable()

    override fun attachView(view: SplashView) {
        this.view = view
        route()
    }

    private fun route() {
        disposables.clear()
        if (tokenHolder.token.isNullOrEmpty()) {
            view?.navigateToLogin()
            return
        }
        repository.observeUserContext()
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ context ->
                localRepository.saveContext(context)
                view?.navigateSkippingLogin()
            }, { error ->
                val errorInfo = errorHandler.getErrorInfo(error)
                Presenter.PresenterErrorHelper.handleError(this, errorInfo) {
                    view?.showError(it.message.orEmpty())
                    view?.navigateSkippingLogin()
                }
            })
            .addTo(disposables)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposables.clear()
            view = null
        }
    }
}
