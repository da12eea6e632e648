/*
 * A presenter bound to MainView that adds reload, triggered by the controller's retry button.
 */
package com.talvovan.merchant.screen.main.main

import com.talvovan.merchant.base.Presenter

interface MainPresenterContract : Presenter<MainView> {

    fun reload()
}
