/*
 * Sends a status change for a dish or an addon to the repository and reports the outcome to an
 * attached AccessStatusView. updateStatus picks the repository call by StatusSource and reduces
 * both replies to an id/status pair. The work runs on the io scheduler, results are delivered on
 * the ui scheduler, and a loading state is shown around it. Subscriptions are added to a
 * CompositeDisposable.
 */
package com.talvovan.merchant.screen.changeAccessStatus

import com.talvovan.merchant.base.Presenter
import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.data.model.entities.AddonInfo
import com.talvovan.merchant.data.model.entities.DishStatus
import com.talvovan.merchant.data.model.entities.DishStopList
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo

class ChangeAccessStatusDialogPresenter(
        private val repository: MerchantRepository,
        private val errorHandler: ErrorHandler,
        private val uiScheduler: Scheduler,
        private val ioScheduler: Scheduler
)
    : AccessStatusPresenter {

    /**
     * Stays null until attachView; all callbacks go through ?., so results arriving with no view
     * attached are dropped.
     */
    override var view: AccessStatusView? = null

    private val disposables = CompositeDisposable()

    /**
     * Loading is shown on subscribe and hidden in doFinally, so it is hidden after success and
     * after error alike. The emitted pair is destructured into id and status for the view.
     */
    override fun updateStatus(id: String, status: DishStatus, statusSource: StatusSource) {
        getChangeStatusMethod(statusSource, id, status)
				.subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .doOnSubscribe {
                    view?.showLoading()
                }
                .doFinally {
                    view?.hideLoading()
                }
                .subscribe({ (id, status) ->
                    view?.onStatusUpdated(id, status)
                }, { handleError(it) })
                .addTo(disposables)
    }

    override fun attachView(view: AccessStatusView) {
        this.view = view
    }

    private fun handleError(e: Throwable) {
		// errorHandler turns the throwable into error info for the shared presenter helper, and
		// the lambda shows its message if a view is attached.
		Presenter.PresenterErrorHelper.handleError(this, errorHandler.getErrorInfo(e)) { data ->
			view?.showError(data.message)
		}
	}

    /**
     * Both mappers reduce the repository reply to its id and status, so the view gets the same
     * pair type from either source.
     */
    private object DishStatusMapper : Function<DishStopList, Pair<String, DishStatus>> {
        override fun apply(it: DishStopList): Pair<String, DishStatus> {
            return it.id to it.status
        }
    }

    private object AddonStatusMapper : Function<AddonInfo, Pair<String, DishStatus>> {
        override fun apply(it: AddonInfo): Pair<String, DishStatus> {
            return it.id to it.status
        }
    }

    private fun getChangeStatusMethod(
            source: StatusSource,
            id: String,
            status: DishStatus): Single<Pair<String, DishStatus>> {
        return when (source) {
            StatusSource.DISH -> repository.changeDishStatus(id, status).map(DishStatusMapper)
            StatusSource.ADDON -> repository.changeAddonStatus(id, status).map(AddonStatusMapper)
        }
    }

}
