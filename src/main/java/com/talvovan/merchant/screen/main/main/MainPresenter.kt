package com.talvovan.merchant.screen.main.main

import com.talvovan.merchant.base.Presenter
import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.data.model.entities.MerchantContext
import com.talvovan.merchant.data.model.entities.UserPermissions
import com.talvovan.merchant.data.store.MerchantRepository as LocalRepository
import com.talvovan.merchant.data.store.saveContext
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

/**
 * Loads the user's permissions and context for the main screen. The context (support contacts and
 * the merchant's URLs) goes to the local store, the permissions build the drawer.
 */
class MainPresenter(
    private val repository: MerchantRepository,
    private val localRepository: LocalRepository,
    private val errorHandler: ErrorHandler,
    private val cacheNotifier: BehaviorSubject<Boolean>,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : MainPresenterContract {

    override var view: MainView? = null

    private val disposables = CompositeDisposable()

    private var loading: Disposable? = null

    private var cacheSubscription: Disposable? = null

    private var permissions: UserPermissions? = null

    /**
     * Called on every attach: a new view gets the drawer from the permissions already loaded;
     * until they are, they are loaded.
     */
    override fun attachView(view: MainView) {
        this.view = view

        if (cacheSubscription == null) {
            cacheSubscription = cacheNotifier
                .observeOn(uiScheduler)
                .subscribe { this.view?.showUsingCache(it) }
                .addTo(disposables)
        }

        permissions?.let { view.showPermissions(it) } ?: load()
    }

    override fun reload() {
        load()
    }

    private fun load() {
        if (loading?.isDisposed == false) return

        loading = Single.zip(
            repository.observePermissions(),
            repository.observeUserContext(),
            BiFunction<UserPermissions, MerchantContext, Pair<UserPermissions, MerchantContext>> { userPermissions, context ->
                userPermissions to context
            })
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .doOnSubscribe {
                view?.showLoadError(false)
                view?.showProgress(true)
            }
            .doFinally { view?.showProgress(false) }
            .subscribe({ (userPermissions, context) ->
                saveContext(userPermissions, context)
                permissions = userPermissions
                view?.showPermissions(userPermissions)
            }, { error ->
                Presenter.PresenterErrorHelper.handleError(this, errorHandler.getErrorInfo(error)) {
                    view?.showLoadError(true)
                    view?.showError(it.message)
                }
            })
            .addTo(disposables)
    }

    /**
     * A single place is chosen for the user (the drawer doesn't let them switch); a stored place
     * the user no longer has is dropped.
     */
    private fun saveContext(userPermissions: UserPermissions, context: MerchantContext) {
        localRepository.userId = userPermissions.id
        localRepository.saveContext(context)

        val places = userPermissions.places
        val storedPlace = localRepository.place
        when {
            places.size == 1 -> localRepository.place = places.first()
            storedPlace != null && places.none { it.id == storedPlace.id } -> localRepository.place = null
        }
    }
}
