/*
 * Declares what the order screen's view can ask of its presenter: loading the order, its two
 * action buttons, phone number presses and error display, plus onDestroy, which runs from the
 * lifecycle.
 */
package com.talvovan.merchant.screen.orderinfo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.talvovan.merchant.base.Presenter

interface OrderInfoPresenterContract : Presenter<OrderInfoMvpView> {

    fun onAcceptClicked()

    fun hideLoading()

    fun showError(errorMessage: String)

    fun onDeclineClicked()

    /**
     * Runs on ON_DESTROY once this is registered as a lifecycle observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy()

    fun loadOrder()

    fun setOrderId(orderId: String)

    fun onClientNumberPressed()

    fun onCourierNumberPressed(courierId: String)
}
