/*
 * Declares the injection entry point that fills a PhoneDialogFragment's dependencies.
 */
package com.talvovan.merchant.screen.phoneDialog.di

import com.talvovan.merchant.screen.phoneDialog.PhoneDialogFragment

interface PhoneDialogComponent {

    fun inject(fragment: PhoneDialogFragment)

}
