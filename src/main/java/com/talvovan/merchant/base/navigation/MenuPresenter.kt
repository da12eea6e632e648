/*
 * Presenter contract for the navigation menu that handles FAQ and courier taps and place
 * selection, with onDestroy bound to the lifecycle ON_DESTROY event.
 */
package com.talvovan.merchant.base.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.talvovan.merchant.base.Presenter
import com.talvovan.merchant.data.model.entities.Place

interface MenuPresenter : Presenter<MenuView> {

    fun onFaqClicked()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy()

    fun onCourierClicked()

    fun selectPlace(place: Place?)
}
