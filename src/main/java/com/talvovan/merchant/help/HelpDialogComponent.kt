package com.talvovan.merchant.help

interface HelpDialogComponent {
    /**
     * Fills the dialog's injected fields.
     */
    fun inject(dialog: HelpDialog)
}
