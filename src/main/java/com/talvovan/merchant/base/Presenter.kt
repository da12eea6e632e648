/*
 * Presenters observe a lifecycle and hold a view that can redirect to login. The helper sends
 * API_FORBIDDEN errors to navigateToLogin and every other kind to the caller's callback.
 */
package com.talvovan.merchant.base

import com.talvovan.merchant.data.ErrorHandler

interface Presenter<V : LoginRedirect> : androidx.lifecycle.LifecycleObserver {

  val view: V?

  fun attachView(view: V)

  object PresenterErrorHelper {
    @JvmStatic
    fun <V : LoginRedirect> handleError(
      presenter: Presenter<V>,
      errorInfo: ErrorHandler.ErrorInfo,
      onErrorUnhandled: (ErrorHandler.ErrorInfo) -> Unit
    ) {
      when(errorInfo.kind) {
        // Silently does nothing when no view is attached.
        ErrorHandler.ErrorType.API_FORBIDDEN -> presenter.view?.navigateToLogin()
        else ->  onErrorUnhandled(errorInfo)
      }
    }
  }
}
