/*
 * Dagger component that builds the shift status dialog's graph from AppComponent's exposed
 * bindings and the presenter module, then injects ShiftStatusDialogController.
 */
package com.talvovan.merchant.screen.shiftStatusDialog.di

import com.talvovan.merchant.di.AppComponent
import com.talvovan.merchant.screen.shiftStatusDialog.ShiftStatusDialogController
import dagger.Component

@Component(
	dependencies = [AppComponent::class],
	modules = [ShiftStatusPresenterFactory::class]
)
interface ShiftStatusComponent {
	fun inject(target: ShiftStatusDialogController)
}
