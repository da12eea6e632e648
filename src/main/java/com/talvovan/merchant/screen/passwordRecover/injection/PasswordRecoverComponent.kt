/*
 * Dagger component for the password recovery controller: it takes bindings from
 * PasswordRecoverModule and AppComponent and injects PasswordRecoverController.
 */
package com.talvovan.merchant.screen.passwordRecover.injection

import com.talvovan.merchant.di.AppComponent
import com.talvovan.merchant.screen.passwordRecover.PasswordRecoverController
import dagger.Component

@Component(modules = [PasswordRecoverModule::class], dependencies = [AppComponent::class])
interface PasswordRecoverComponent {
    fun inject(target: PasswordRecoverController)
}
