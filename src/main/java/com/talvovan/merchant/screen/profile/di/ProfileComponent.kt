/*
 * Declares the injection entry point that fills a ProfileFragment's presenter.
 */
package com.talvovan.merchant.screen.profile.di

import com.talvovan.merchant.screen.profile.ProfileFragment

interface ProfileComponent {
    fun inject(fragment: ProfileFragment)
}
