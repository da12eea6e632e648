/*
 * Dagger component joining AppComponent's bindings with the splash presenter module to inject
 * SplashController.
 */
package com.talvovan.merchant.screen.splash.di

import com.talvovan.merchant.di.AppComponent
import com.talvovan.merchant.screen.splash.SplashController
import dagger.Component

@Component(
	dependencies = [AppComponent::class],
	modules = [SplashPresenterFactory::class]
)
interface SplashComponent {

	fun inject(target: SplashController)
}
