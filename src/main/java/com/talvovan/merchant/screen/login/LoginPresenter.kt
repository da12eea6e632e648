package com.talvovan.merchant.screen.login

import android.util.Patterns
import com.talvovan.merchant.data.AuthTokenStore
import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.data.store.MerchantRepository as LocalMerchantRepository
import com.talvovan.merchant.push.MobileServiceProvider
import com.talvovan.merchant.data.store.saveContext
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Logs in with login and password. The repository sends the password hashed and stores the
 * session's tokens; on success the push token is registered and the main screen opens.
 */
class LoginPresenter(
    private val repository: MerchantRepository,
    private val localRepository: LocalMerchantRepository,
    private val tokenHolder: AuthTokenStore,
    private val errorHandler: ErrorHandler,
    private val mobileServiceProvider: MobileServiceProvider,
    private val foregroundScheduler: Scheduler,
    private val backgroundScheduler: Scheduler
) : LoginPresenterContract {

    override var view: LoginView? = null

    private val disposables = CompositeDisposable()

    /**
     * The form is validated while the view is being created, before it is attached, so the last
     * result is kept and applied again on attach.
     */
    private var isFormValid = false

    override fun attachView(view: LoginView) {
        this.view = view
        if (isFormValid) view.enableLoginButton() else view.disableLoginButtonLater()
    }

    override fun login(email: String, password: String) {
        repository.authenticate(email.trim(), password)
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .doOnSubscribe { view?.showLoading() }
            .subscribe({
                // The repository has stored the session's tokens by now.
                registerPushToken()
                view?.hideLoading()
                view?.openMainScreen()
            }, { error ->
                view?.hideLoading()
                val errorInfo = errorHandler.getErrorInfo(error)
                // A refused login (wrong login or password) shakes both fields; a lost connection
                // doesn't.
                val refused = errorInfo.kind == ErrorHandler.ErrorType.SERVER ||
                    errorInfo.kind == ErrorHandler.ErrorType.API_FORBIDDEN
                view?.showError(errorInfo.message, refused)
            })
            .addTo(disposables)
    }

    /**
     * Sent once the session is stored. It is not tied to this screen, which closes as the main
     * screen opens; a failure only costs the pushes, so it is not shown.
     */
    private fun registerPushToken() {
        mobileServiceProvider.service
            .flatMap { it.pushData }
            .flatMapCompletable { repository.registerPushToken(it) }
            .subscribeOn(backgroundScheduler)
            .subscribe({}, {})
    }

    override fun onConnectClicked() {
        view?.openConnectScreen()
    }

    override fun onDestroy() {
        disposables.dispose()
        view = null
    }

    override fun onDetach() {
        view = null
    }

    override fun validateCredentials(newEmail: String, newPassword: String): Boolean {
        return newEmail.isNotBlank() &&
            Patterns.EMAIL_ADDRESS.matcher(newEmail.trim()).matches() &&
            newPassword.isNotBlank()
    }

    override fun onFormValidated(isValid: Boolean) {
        isFormValid = isValid
        if (isValid) view?.enableLoginButton() else view?.disableLoginButton()
    }

    override fun onSupportClicked() {
        view?.openUrl(localRepository.merchantUrl)
    }

    /**
     * The server refused the session: whatever is left of it on the device is dropped. Sent on
     * every attach after attachView, so the merchant context that Support and the help sheet read
     * is loaded here when the store has none (a new install, after logout, or just dropped).
     */
    override fun setApiForbidden(isApiForbidden: Boolean) {
        if (isApiForbidden) {
            tokenHolder.clearSession()
            localRepository.clear()
        }
        if (localRepository.merchantUrl.isEmpty()) loadContext()
    }

    private fun loadContext() {
        repository.observeUserContext()
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
            .subscribe({ localRepository.saveContext(it) }, {})
            .addTo(disposables)
    }
}
