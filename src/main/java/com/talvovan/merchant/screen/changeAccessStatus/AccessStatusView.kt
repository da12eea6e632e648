/*
 * Declares the callbacks the presenter drives on the status dialog: loading toggles, an error
 * message and the confirmed status.
 */
package com.talvovan.merchant.screen.changeAccessStatus

import com.talvovan.merchant.base.LoginRedirect
import com.talvovan.merchant.data.model.entities.DishStatus

interface AccessStatusView : LoginRedirect {

    fun showError(message: String)

    fun hideLoading()

    fun showLoading()

    fun onStatusUpdated(id: String, status: DishStatus)

}
