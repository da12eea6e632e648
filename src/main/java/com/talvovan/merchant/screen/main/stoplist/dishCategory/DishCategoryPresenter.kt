/*
 * Only one request runs at a time: loadCategories clears the earlier one before it starts, so both
 * attach and retry replace any pending load. The progress view is shown on subscribe and hidden in
 * doFinally. Errors go to the shared helper, and the error view is shown only when the helper
 * leaves the error unhandled.
 */
package com.talvovan.merchant.screen.main.stoplist.dishCategory

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.talvovan.merchant.base.Presenter
import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import com.talvovan.merchant.data.store.MerchantRepository as LocalRepository

/**
 * Loads the dish categories of the chosen place each time the page is attached, so the stop-list
 * counts are fresh after a subcategory was changed.
 */
class DishCategoryPresenter(
    private val repository: MerchantRepository,
    private val localRepository: LocalRepository,
    private val errorHandler: ErrorHandler,
    private val uiScheduler: Scheduler,
    private val ioScheduler: Scheduler
) : DishCategoryPresenterContract {

    override var view: DishCategoryView? = null
        private set

    private val disposables = CompositeDisposable()

    override fun attachView(view: DishCategoryView) {
        this.view = view
        loadCategories()
    }

    override fun retry() {
        loadCategories()
    }

    private fun loadCategories() {
        // doFinally also runs on dispose, so clearing here hides the old progress before the new
        // subscription shows it again.
        disposables.clear()
        // With no place chosen, the request is made with the empty id.
        repository.observeFoodStopList(localRepository.place?.id.orEmpty())
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .doOnSubscribe {
                view?.hideError()
                view?.showProgress()
            }
            .doFinally { view?.hideProgress() }
            .subscribe({ categories ->
                view?.showCategories(categories)
            }, { error ->
                Presenter.PresenterErrorHelper.handleError(this, errorHandler.getErrorInfo(error)) { info ->
                    view?.showError(info.message)
                }
            })
            .addTo(disposables)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Disposing here also hides the progress through doFinally.
        disposables.clear()
    }
}
