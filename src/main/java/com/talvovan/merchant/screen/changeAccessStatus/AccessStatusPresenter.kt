/*
 * Declares the presenter contract for the status dialog: one request to change a dish or addon
 * status.
 */
package com.talvovan.merchant.screen.changeAccessStatus

import com.talvovan.merchant.base.Presenter
import com.talvovan.merchant.data.model.entities.DishStatus

interface AccessStatusPresenter : Presenter<AccessStatusView> {

    fun updateStatus(dishId: String, newStatus: DishStatus, statusSource: StatusSource)
}
