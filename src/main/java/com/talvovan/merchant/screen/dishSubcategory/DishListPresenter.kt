/*
 * attachView keeps the view and brings back the remembered tab. loadDishes reads the place's dish
 * stop list on the io scheduler and sends progress, results and errors to the view on the UI
 * scheduler. A tab change never reloads; it only asks the view to filter, and the view reports its
 * item count back to toggle the empty state.
 */
package com.talvovan.merchant.screen.dishSubcategory

import com.talvovan.merchant.base.Presenter
import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.screen.main.stoplist.StopListFilter
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import com.talvovan.merchant.data.store.MerchantRepository as LocalMerchantRepository

/**
 * Loads the dishes of one subcategory for the chosen place and filters them by the selected tab:
 * 0 all, 1 stopped.
 */
class DishListPresenter(
    private val repository: MerchantRepository,
    private val errorHandler: ErrorHandler,
    private val localRepository: LocalMerchantRepository,
    private val uiScheduler: Scheduler,
    private val ioScheduler: Scheduler
) : DishSubcategoryPresenter {

    override var view: DishSubcategoryView? = null
        private set

    /**
     * Holds at most the one load subscription, because loadDishes clears it before adding.
     */
    private val disposables = CompositeDisposable()

    private var selectedTab = 0

    override fun attachView(view: DishSubcategoryView) {
        this.view = view
        // A recreated view starts on the first tab: bring back the chosen one.
        view.selectTab(selectedTab)
    }

    override fun loadDishes(subcategoryId: String) {
        // Drops any earlier load so two streams never write to the view at once.
        disposables.clear()
        // With no stored place the id is an empty string, and the query is still made.
        repository.observeDishStopList(localRepository.place?.id.orEmpty(), subcategoryId)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .doOnSubscribe {
                // Runs before any data arrives: hides an earlier error and the empty state, then
                // shows the spinner.
                view?.hideError()
                view?.setEmptyVisible(false)
                view?.showProgress()
            }
            .doFinally { view?.hideProgress() }
            .subscribe({ dishes ->
                view?.showStopList(dishes)
            }, { error ->
                Presenter.PresenterErrorHelper.handleError(this, errorHandler.getErrorInfo(error)) { info ->
                    view?.showError(info.message)
                }
            })
            .addTo(disposables)
    }

    override fun onTabSelected(filterIndex: Int) {
        selectedTab = filterIndex
        // Any index but 1, such as 0 or 2, maps to ALL.
        view?.applyFilter(if (filterIndex == 1) StopListFilter.IN_STOP_LIST else StopListFilter.ALL)
    }

    override fun onItemCountChanged(itemCount: Int) {
        view?.setEmptyVisible(itemCount == 0)
    }

    override fun onDetach() {
        // clear, unlike dispose, leaves the container usable, so loadDishes after a reattach still
        // subscribes.
        disposables.clear()
    }

    override fun onDestroy() {
        disposables.clear()
    }
}
