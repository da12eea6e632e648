/*
 * These are the display operations the main-screen presenter calls: progress, permission-based
 * navigation, errors, cache notice and load-failure state, plus the LoginRedirect behaviour.
 */
package com.talvovan.merchant.screen.main.main

import com.talvovan.merchant.base.LoginRedirect
import com.talvovan.merchant.data.model.entities.UserPermissions

interface MainView : LoginRedirect {

    fun showProgress(show: Boolean)

    fun showPermissions(userPermissions: UserPermissions)

    fun showError(message: String)

    fun showUsingCache(usingCache: Boolean)

    fun showLoadError(error: Boolean)
}
