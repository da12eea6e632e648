/*
 * Actions the recovery screen sends to its presenter; onDetach is also marked for ON_PAUSE when
 * the presenter is registered as a lifecycle observer.
 */
package com.talvovan.merchant.screen.passwordRecover

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.talvovan.merchant.base.Presenter

interface PasswordRecoverPresenterContract : Presenter<PasswordRecoverView> {

    fun requestReset(email: String)

    fun onEmailChanged(email: String)

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onDetach()
}
