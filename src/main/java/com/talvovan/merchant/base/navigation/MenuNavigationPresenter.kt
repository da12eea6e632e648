package com.talvovan.merchant.base.navigation

import com.talvovan.merchant.data.model.entities.Place
import com.talvovan.merchant.data.store.MerchantRepository as LocalRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Keeps the drawer in step with the chosen place (stored in the local store, which tells every
 * section) and opens the FAQ and courier pages from the merchant's URLs.
 */
class MenuNavigationPresenter(
    private val localRepository: LocalRepository
) : MenuPresenter {

    override var view: MenuView? = null

    private val disposables = CompositeDisposable()

    override fun attachView(view: MenuView) {
        this.view = view
        disposables.clear()

        view.setFaqVisible(localRepository.merchantFaqUrl.isNotBlank())
        // The courier item also needs its permission, so the URL can only hide it.
        if (localRepository.merchantB2bUrl.isBlank()) view.setCourierVisible(false)

        showPlace(localRepository.place)

        // The subject replays the last place set; that one has just been shown.
        localRepository.placeSubject
            .skip(if (localRepository.placeSubject.hasValue()) 1 else 0)
            .subscribe { showPlace(it.value) }
            .addTo(disposables)
    }

    private fun showPlace(place: Place?) {
        view?.setSelectedPlace(place)
        view?.selectMenuForPlace(place)
    }

    override fun onFaqClicked() {
        view?.openFaq(localRepository.merchantFaqUrl)
    }

    override fun onDestroy() {
        disposables.clear()
        view = null
    }

    override fun onCourierClicked() {
        view?.openCourierWebView(localRepository.merchantB2bUrl)
    }

    override fun selectPlace(place: Place?) {
        localRepository.place = place
    }
}
