/*
 * Presenter contract for the dish subcategory screen: it loads dishes and receives tab positions
 * and visible item counts; onDetach and onDestroy carry lifecycle-event annotations.
 */
package com.talvovan.merchant.screen.dishSubcategory

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.talvovan.merchant.base.Presenter

interface DishSubcategoryPresenter : Presenter<DishSubcategoryView> {

    fun loadDishes(subcategoryId: String)

    fun onTabSelected(filterIndex: Int)

    fun onItemCountChanged(itemCount: Int)

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onDetach()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy()
}
