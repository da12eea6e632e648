/*
 * Defines the profile presenter, adding a logout action to the base contract.
 */
package com.talvovan.merchant.screen.profile

import com.talvovan.merchant.base.Presenter

interface ProfilePresenterApi : Presenter<ProfileView> {
    fun logout()
}
