/*
 * Lists the calls the login screen makes into its presenter, from user actions to lifecycle
 * teardown.
 */
package com.talvovan.merchant.screen.login

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.talvovan.merchant.base.Presenter

interface LoginPresenterContract : Presenter<LoginView> {

    fun login(email: String, password: String)

    fun onConnectClicked()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onDetach()

    /**
     * Must answer synchronously, since the controller calls it on every keystroke and on Done.
     */
    fun validateCredentials(newEmail: String, newPassword: String): Boolean

    fun onFormValidated(isValid: Boolean)

    fun onSupportClicked()

    fun setApiForbidden(isApiForbidden: Boolean)
}
