/*
 * Injection entry point that supplies dependencies to an AccessStatusDialog.
 */
package com.talvovan.merchant.screen.changeAccessStatus.di

import com.talvovan.merchant.screen.changeAccessStatus.AccessStatusDialog

interface ChangeAccessStatusInjector {
    fun inject(dialog: AccessStatusDialog)
}
