package com.talvovan.merchant.screen.splash

import com.talvovan.merchant.base.LoginRedirect

/**
 * Only two outcomes besides login: show an error or skip login.
 */
interface SplashView : LoginRedirect {

	/**
	 * Показать сообщение об ошибке
	 */
	fun showError(error: String)

	/**
	 * Осуществить переход к главному экрану без необходимости аутентификации
	 */
	fun navigateSkippingLogin()
}
