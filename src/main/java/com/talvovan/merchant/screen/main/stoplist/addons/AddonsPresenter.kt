/*
 * Two fields carry the paging state: attached marks that the first page has been requested, and
 * loadedCount is the number of rows shown so far. setCount asks for PAGE_SIZE rows starting at the
 * given offset and adds them to the count. refreshLoaded asks for all rows already shown in a
 * single request and updates them in place. reload cancels every request, empties the list and
 * starts again from offset 0.
 */
package com.talvovan.merchant.screen.main.stoplist.addons

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.talvovan.merchant.base.Presenter
import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.screen.main.stoplist.addons.category.AddonCategoryItem
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import com.talvovan.merchant.data.store.MerchantRepository as LocalRepository

/**
 * Pages the addon categories of the chosen place: the first page on the first attach, the next
 * ones from the list's endless scroll (setCount with the number of rows already shown). A later
 * attach refreshes the rows already shown, so their stop-list counts are current.
 */
class AddonsPresenter(
    private val repository: MerchantRepository,
    private val localRepository: LocalRepository,
    private val errorHandler: ErrorHandler,
    private val uiScheduler: Scheduler,
    private val ioScheduler: Scheduler
) : AddonsPresenterContract {

    companion object {
        /**
         * For example, after a first page of 20 rows, the next scroll calls setCount(20) and asks
         * for rows 20 to 39.
         */
        const val PAGE_SIZE = 20
    }

    override var view: AddonsView? = null
        private set

    private val disposables = CompositeDisposable()

    /**
     * Stays true for the whole life of the presenter, so only the first attach requests the first
     * page.
     */
    private var attached = false

    private var loadedCount = 0

    override fun attachView(view: AddonsView) {
        this.view = view
        if (!attached) {
            attached = true
            setCount(0)
        } else if (loadedCount > 0) {
            refreshLoaded()
        }
    }

    /**
     * count is used as the offset. On success, loadedCount becomes count plus the rows received:
     * an offset of 20 with 7 rows returned gives 27. Only the first page uses the full-screen
     * progress and error views.
     */
    override fun setCount(count: Int) {
        val firstPage = count == 0
        repository.observeAddonsCategories(placeId(), count, PAGE_SIZE)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .doOnSubscribe {
                if (firstPage) {
                    view?.hideError()
                    view?.showProgress()
                }
            }
            .doFinally {
                if (firstPage) view?.hideProgress()
            }
            .subscribe({ addons ->
                loadedCount = count + addons.size
                view?.showAddons(addons)
            }, { error ->
                handleError(error) { message ->
                    if (firstPage) view?.showError() else view?.showLoadMoreIndicator()
                    view?.showErrorMessage(message)
                }
            })
            .addTo(disposables)
    }

    override fun onAddonClicked(item: AddonCategoryItem, position: Int): Boolean {
        view?.openAddonSubcategory(item.getAddon())
        return true
    }

    override fun reload() {
        // Cancels any pending page or refresh first, so a late result cannot reach the cleared
        // list or leave loadedCount wrong.
        disposables.clear()
        loadedCount = 0
        view?.clearAddons()
        setCount(0)
    }

    private fun refreshLoaded() {
        // Offset 0 and a size of loadedCount cover every row shown; with 27 rows, the request is
        // (0, 27).
        repository.observeAddonsCategories(placeId(), 0, loadedCount)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ addons ->
                addons.forEach { view?.updateAddon(it) }
            }, { error ->
                handleError(error) { message -> view?.showErrorMessage(message) }
            })
            .addTo(disposables)
    }

    /**
     * Gives the empty id when no place is chosen.
     */
    private fun placeId(): String = localRepository.place?.id.orEmpty()

    private fun handleError(error: Throwable, onUnhandled: (String) -> Unit) {
        Presenter.PresenterErrorHelper.handleError(this, errorHandler.getErrorInfo(error)) { info ->
            onUnhandled(info.message)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposables.clear()
    }
}
