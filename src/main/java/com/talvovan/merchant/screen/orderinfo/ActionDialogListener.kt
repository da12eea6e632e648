/*
 * One-method callback that lets an action dialog ask its owner to close it.
 */
package com.talvovan.merchant.screen.orderinfo

interface ActionDialogListener {

    fun close()
}
