/*
 * Injects dependencies into a LoginController through a single inject call.
 */
package com.talvovan.merchant.screen.login.factory

import com.talvovan.merchant.screen.login.LoginController

interface LoginInjector {
    fun inject(controller: LoginController)
}
