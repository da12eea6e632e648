package com.talvovan.merchant.tag.listener

import com.talvovan.merchant.help.HelpDialog

interface TagListener {
    /**
     * Called with the dialog in which a tag changed.
     */
    fun onTagChanged(dialog: HelpDialog)
}
