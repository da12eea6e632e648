/*
 * Drives the shift status dialog through its steps. The state holds the loaded workload, the
 * chosen workload state and duration, the OK button look and the step, and every change passes
 * through render, which stores the state before showing it. The workload is loaded once for the
 * place in the local store and kept for later attaches. toggleWorkload then sends the choice,
 * guarded by running so only one update is in flight.
 */
package com.talvovan.merchant.screen.shiftStatusDialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.talvovan.merchant.R
import com.talvovan.merchant.base.Presenter
import com.talvovan.merchant.data.ErrorHandler
import com.talvovan.merchant.data.MerchantRepository
import com.talvovan.merchant.data.model.entities.WorkloadState
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.time.Duration
import com.talvovan.merchant.data.store.MerchantRepository as MerchantRepositoryLocal

/**
 * Shift status of the chosen place: loads its workload, walks the dialog through its steps and
 * sends the chosen state (and duration) to the server. Works on io, renders on ui.
 */
class ShiftStatusPresenter(
    private val repository: MerchantRepository,
    private val localRepository: MerchantRepositoryLocal,
    private val errorHandler: ErrorHandler,
    private val uiScheduler: Scheduler,
    private val ioScheduler: Scheduler
) : ShiftStatusPresenterApi {

    override var view: ShiftStatusView? = null

    private var state = ShiftStatusState()

    /**
     * Set in doOnSubscribe, which runs during the subscribe call, so a second toggle before the
     * response returns early. It is cleared in doFinally.
     */
    private var running = false

    private val disposables = CompositeDisposable()

    override fun attachView(view: ShiftStatusView) {
        this.view = view
        val workload = state.workload
        // Only the first attach, or one after a failed or skipped load, fetches; later attaches
        // reuse the cached workload.
        if (workload == null) {
            loadWorkload()
        } else {
            view.showWorkload(workload)
            render(state)
        }
    }

    /**
     * Normal needs no duration and goes straight to confirm; the others ask how long they last,
     * starting from the first duration the view lists (the first allowed interval, else "to the
     * end of the shift"), which the view has already checked.
     */
    override fun setState(state: WorkloadState) {
        render(
            if (state == WorkloadState.DEFAULT) {
                this.state.copy(
                    selectedState = state,
                    selectedDuration = null,
                    okEnabled = true,
                    okTextColor = R.color.colorAccent,
                    step = ShiftStep.SELECT_WORKLOAD_CONFIRM
                )
            } else {
                // With allowedIntervals [30 min, 60 min] the duration starts at 30 min; a missing
                // workload or an empty list gives Duration.ZERO.
                this.state.copy(
                    selectedState = state,
                    selectedDuration = this.state.workload?.allowedIntervals?.firstOrNull() ?: Duration.ZERO,
                    okEnabled = true,
                    okTextColor = R.color.colorAccent,
                    step = ShiftStep.SELECT_WORKLOAD_DURATION
                )
            }
        )
    }

    override fun setElapsed(elapsed: Duration) {
        // Changes only the duration; the step stays where setState put it.
        render(state.copy(selectedDuration = elapsed, okEnabled = true, okTextColor = R.color.colorAccent))
    }

    /**
     * Sends the chosen state; on success the view closes and its target reloads.
     */
    override fun toggleWorkload() {
        if (running) return
        val placeId = localRepository.place?.id ?: return
        // Without a place or a chosen state nothing is sent. For DEFAULT, the duration sent is
        // null because setState cleared it.
        val selectedState = state.selectedState ?: return

        repository.updateWorkload(placeId, selectedState, state.selectedDuration)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .doOnSubscribe {
                running = true
                render(state.copy(loading = true))
            }
            .doFinally { running = false }
            .subscribe({
                render(state.copy(loading = false))
                view?.notifyAndDismiss()
            }, { error ->
                render(state.copy(loading = false))
                handleError(error)
            })
            .addTo(disposables)
    }

    override fun isRunning(): Boolean = running

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disposables.clear()
        view = null
    }

    private fun loadWorkload() {
        // With no place stored nothing loads and workload stays null, so the next attach tries
        // again.
        val placeId = localRepository.place?.id ?: return

        repository.observeWorkload(placeId)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .doOnSubscribe { render(state.copy(loading = true)) }
            .subscribe({ workload ->
                state = state.copy(loading = false, workload = workload)
                // The workload is stored in state before the view gets it, and render follows, so
                // the status shown includes it.
                view?.showWorkload(workload)
                render(state)
            }, { error ->
                render(state.copy(loading = false))
                handleError(error)
            })
            .addTo(disposables)
    }

    private fun render(newState: ShiftStatusState) {
        state = newState
        view?.showStatus(newState)
    }

    private fun handleError(error: Throwable) {
        Presenter.PresenterErrorHelper.handleError(this, errorHandler.getErrorInfo(error)) {
            // The message may be null, in which case an empty string is shown.
            view?.showError(it.message.orEmpty())
        }
    }
}
