/*
 * Conductor dialog that walks the user through picking a workload state, then a duration, then a
 * confirmation, and draws whatever ShiftStatusState the injected presenter pushes to it. Dagger
 * fills in the presenter during construction, and onControllerReady links the presenter to this
 * view. showWorkload builds one duration radio button per allowed interval plus a final
 * zero-length option, and durationsById records the duration behind each generated id. showStatus
 * then updates the loading state, the current step, the description and the OK button, in that
 * order. Radio selections go back to the presenter through setState and setElapsed, and OK goes to
 * toggleWorkload.
 */
package com.talvovan.merchant.screen.shiftStatusDialog

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import com.bluelinelabs.conductor.Controller
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.R
import com.talvovan.merchant.base.TitledDialogController
import com.talvovan.merchant.data.model.entities.Workload
import com.talvovan.merchant.data.model.entities.WorkloadState
import com.talvovan.merchant.screen.shiftStatusDialog.di.DaggerShiftStatusDialogComponent
import com.talvovan.merchant.screen.shiftStatusDialog.di.ShiftStatusPresenterFactory
import com.talvovan.merchant.util.extensions.addViews
import com.talvovan.merchant.util.extensions.getControllerString
import com.talvovan.merchant.view.snackbar.SnackbarHelper
import java.time.Duration
import javax.inject.Inject
import kotlinx.android.synthetic.main.controller_titled_dialog.view.*
import kotlinx.android.synthetic.main.dialog_shitft_change.view.*
import timber.log.Timber

class ShiftStatusDialogController : TitledDialogController(), ShiftStatusView {

    companion object {

        /**
         * Durations under this are labelled in minutes and longer ones in whole hours; the exact
         * value 60 minutes takes the hours branch.
         */
        private val HOUR_THRESHOLD = Duration.ofMinutes(60)

        /**
         * The target must also be a DismissListener, because notifyAndDismiss() calls onDismiss on it
         * before the dialog closes.
         */
        fun <T> create(target: T): ShiftStatusDialogController where T : Controller, T : DismissListener {
            val controller = ShiftStatusDialogController()
            // Stored as Conductor's target so notifyAndDismiss can reach it later as a
            // DismissListener.
            controller.targetController = target
            return controller
        }
    }

    /**
     * Maps each generated RadioButton id to the duration it shows; createDurationButton writes it
     * and the duration group's listener reads it, so the map and the buttons must always be
     * rebuilt together.
     */
    private val durationsById: MutableMap<Int, Duration> = mutableMapOf()
    @set:Inject lateinit var presenter: ShiftStatusPresenterApi

    /**
     * Clearing both the views and the map first stops old ids from resolving to stale durations
     * when showWorkload runs again. Example: allowedIntervals [15 min, 2 h] gives three buttons,
     * namely 15 min with no top margin, 2 h, and the zero "to end" option.
     */
    private fun populateDurations(view: View, workload: Workload) {
        var radioButtons = view.shiftDurationRadioGroup
        radioButtons.removeAllViews()
        durationsById.clear()

        val defaultMargin = view.context.resources.getDimensionPixelSize(R.dimen.status_radio_button_top_margin)

        workload.allowedIntervals
                .mapIndexed { index, duration ->
                    val topMargin = if (index == 0) 0 else defaultMargin

                    createDurationButton(view, duration, topMargin)
                }
                .also {
                    radioButtons = view.shiftDurationRadioGroup
                    radioButtons.addViews(it)
                }

        // A zero duration stands for "until the end of the shift"
        view.shiftDurationRadioGroup.addView(createDurationButton(view, Duration.ZERO, defaultMargin))
    }

    /**
     * Builds one themed button with a fresh view id and labels it through formatDuration. As a
     * side effect it registers the id-to-duration pair that the check listener relies on.
     */
    private fun createDurationButton(view: View, duration: Duration, topMargin: Int): RadioButton {
        val themeWrapper = ContextThemeWrapper(view.context, R.style.Talvovan_RadioButton)
        return RadioButton(themeWrapper).apply {
            id = View.generateViewId()

            // setTextAppearance(int) exists only from API 23, so older devices get the colour
            // selector set directly instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setTextAppearance(R.style.Talvovan_RadioButton)
            } else {
                setTextColor(ContextCompat.getColor(view.context, R.color.selector_radio_button_text_color))
            }

            text = formatDuration(duration, view.context)
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            (layoutParams as LinearLayout.LayoutParams).apply {
                // Only the top margin changes; the other three are re-read from the params created
                // just above.
                setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
                layoutParams = this
            }

            durationsById[this.id] = duration
        }
    }

    /**
     * Hides both radio groups so only the OK button remains, with a title naming the chosen state.
     * requireNotNull throws IllegalArgumentException if no state has been selected.
     */
    private fun showConfirmStep(view: View, state: WorkloadState?) {
        requireNotNull(state)

        view.shiftDurationRadioGroup.visibility = View.GONE
        view.shiftRadioGroup.visibility = View.GONE
        setTitle(view.context.getString(R.string.shift_duration_header, getControllerString(stateTitleRes(state))))

        view.ok.visibility = View.VISIBLE
    }

    /**
     * requireNotNull throws if this step is reached without a selected state. While loading, the
     * choices stay hidden.
     */
    private fun showDurationStep(view: View, state: WorkloadState?, loading: Boolean) {
        requireNotNull(state)

        view.shiftDurationRadioGroup.visibility = if (!loading) View.VISIBLE else View.GONE
        view.shiftRadioGroup.visibility = View.GONE
        // Detaching the workload group's listener stops later changes in that hidden group from
        // reaching presenter.setState.
        view.shiftRadioGroup.setOnCheckedChangeListener(null)
        setTitle(view.context.getString(R.string.shift_duration_header, getControllerString(stateTitleRes(state))))
        view.ok.visibility = View.VISIBLE

        view.shiftDurationRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            val radioButton: RadioButton? = view.shiftDurationRadioGroup.findViewById(checkedId)
            // RadioGroup reports -1 when its check is cleared, and findViewById then returns null,
            // so only a real selection reaches the presenter.
            if (radioButton != null && radioButton.isChecked) {
                // Every id in this group comes from createDurationButton, so a missing entry would
                // throw here instead of sending a wrong duration.
                val interval = requireNotNull(durationsById[checkedId])
                presenter.setElapsed(interval)
            }
        }
    }

    private fun showWorkloadStep(view: View, workload: Workload, loading: Boolean) {
        view.ok.visibility = View.GONE
        view.shiftRadioGroup.visibility = if (!loading) View.VISIBLE else View.GONE
        view.shiftDurationRadioGroup.visibility = View.GONE
        // Each label gets its state's duration in whole minutes, for example 90 seconds shows as
        // 1.
        view.shiftStatusNormal.text = view.context.getString(R.string.shift_status_normal_placeholder, workload.normalDuration.toMinutes())
        view.shiftStatusMedium.text = view.context.getString(R.string.shift_status_medium_placeholder, workload.mediumDuration.toMinutes())
        view.shiftStatusHigh.text = view.context.getString(R.string.shift_status_high_placeholder, workload.highDuration.toMinutes())
        val currentStateView: RadioButton = when (workload.state) {
            WorkloadState.PAUSE -> view.shiftStatusPause
            WorkloadState.DEFAULT -> view.shiftStatusNormal
            WorkloadState.MEDIUM -> view.shiftStatusMedium
            WorkloadState.HIGH -> view.shiftStatusHigh
        }
        // This runs before the listener below is installed, so on the first render pre-checking
        // the current state does not call the presenter.
        currentStateView.isChecked = true
        setTitle(getControllerString(R.string.shift_status_header))

        view.shiftRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.shiftStatusNormal -> presenter.setState(WorkloadState.DEFAULT)
                R.id.shiftStatusMedium -> presenter.setState(WorkloadState.MEDIUM)
                R.id.shiftStatusHigh -> presenter.setState(WorkloadState.HIGH)
                R.id.shiftStatusPause -> presenter.setState(WorkloadState.PAUSE)
            }
        }
    }

    /**
     * The buttons are built only while a view exists; a call with no view is dropped.
     */
    override fun showWorkload(workload: Workload) {
        view?.let { populateDurations(it, workload) }
    }

    /**
     * setLoading runs first because renderStep and updateOkButton may then set the title and OK
     * visibility that setLoading just toggled.
     */
    override fun showStatus(state: ShiftStatusState) {
        Timber.d(state.toString())

        view?.apply {
            setLoading(this, state.loading)
            renderCurrentStep(state)
            showDescription(state)
            updateOkButton(this, state)
        }
    }

    private fun setLoading(view: View, loading: Boolean) {
        // Title and buttons are hidden for as long as the spinner is shown.
        if (loading) hideTitleAndButtons()
        else showTitleAndButtons()

        view.progress.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun renderCurrentStep(state: ShiftStatusState) {
        // Nothing step-specific is drawn until the presenter supplies a workload.
        val workload = state.workload ?: return

        renderStep(state.step, workload, state.selectedState, state.loading)
    }

    private fun showDescription(state: ShiftStatusState) {
        // While loading, the previous description is left as it is.
        if (state.loading) return

        if (state.selectedState != null && state.workload != null) {
            setDescription(describeState(state.selectedState, state.workload))
        } else {
            // With no selected state or no workload, the description is cleared.
            setDescription(null)
        }
    }

    /**
     * With no duration chosen yet, the first button is checked. That fires the duration group's
     * listener if showDurationStep has set one, so presenter.setElapsed gets the first interval;
     * for example, with [15 min, 2 h] the 15 min option is preselected.
     */
    private fun updateOkButton(view: View, state: ShiftStatusState) {
        state.okTextColor?.let { view.ok.setTextColor(ContextCompat.getColor(view.context, it)) }
        view.ok.isEnabled = state.okEnabled
        if (state.selectedDuration != null) return

        if (view.shiftDurationRadioGroup.childCount > 0) {
            val firstIntervalRadioButton: View =
                    view.shiftDurationRadioGroup.getChildAt(0)
            val firstIntervalRadioButtonId = firstIntervalRadioButton.id
            view.shiftDurationRadioGroup.check(firstIntervalRadioButtonId)
        }
    }

    override fun showError(message: String) {
        view?.apply { SnackbarHelper.show(context, message, SnackbarHelper.MessageType.ERROR) }
    }

    /**
     * The target is told before dismiss() so it hears about it while this dialog is still
     * attached.
     */
    override fun notifyAndDismiss() {
        (targetController as? DismissListener)?.onDismiss()
        dismiss()
    }

    override fun handleBack(): Boolean {
        // Returning true swallows the back press, so the dialog stays open while
        // presenter.isRunning() reports true.
        return if (presenter.isRunning()) {
            true
        } else {
            super.handleBack()
        }
    }

    /**
     * Moving between steps and the final submit are left entirely to the presenter.
     */
    override fun onOkClicked() {
        presenter.toggleWorkload()
    }

    override fun onDismissClicked() {
        dismiss()
    }

    override fun onViewAttached(view: View) {
        view.apply {
            ok.setText(R.string.shift_turn_on)
            dismiss.setTextColor(ContextCompat.getColor(context, R.color.colorSubText))
        }

        setTitleMaxLines(2)
    }

    /**
     * The presenter is tied to this controller's lifecycle before it receives the view.
     */
    override fun onControllerReady() {
        attachPresenter(presenter)
        presenter.attachView(this)
    }

    override fun createBody(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_shitft_change, container, false)
    }

    /**
     * Injection runs at construction, so presenter is already set before handleBack or
     * onControllerReady use it.
     */
    init {
        DaggerShiftStatusDialogComponent.builder()
                .setShiftStatusPresenterFactory(ShiftStatusPresenterFactory())
                .setAppComponent(TalvovanApp.appComponent)
                .build()
                .inject(this)
    }

    /**
     * Examples: ZERO gives the "to end" string, 45 min gives the minutes plural for 45, and 90 min
     * truncates through toHours to the hours plural for 1.
     */
    private fun formatDuration(duration: Duration, context: Context): String {
        return when {
            duration == Duration.ZERO -> context.getString(R.string.shift_duration_to_end)
            duration < HOUR_THRESHOLD -> {
                val minutes = duration.toMinutes().toInt()

                context.resources.getQuantityString(R.plurals.shift_duration_minutes, minutes, minutes)
            }
            else -> {
                val hours = duration.toHours().toInt()

                context.resources.getQuantityString(R.plurals.shift_duration_hours, hours, hours)
            }
        }
    }

    /**
     * Cooking times are passed to the string resources as whole-minute strings; PAUSE takes no
     * argument.
     */
    private fun describeState(state: WorkloadState, workload: Workload) = when (state) {
        WorkloadState.DEFAULT -> getControllerString(R.string.shift_status_normal_description, workload.cookingTimeDefault.toMinutes().toString())
        WorkloadState.PAUSE -> getControllerString(R.string.shift_status_pause_description)
        WorkloadState.MEDIUM -> getControllerString(R.string.shift_status_medium_description, workload.cookingTimeMedium.toMinutes().toString())
        WorkloadState.HIGH -> getControllerString(R.string.shift_status_high_description, workload.cookingTimeHigh.toMinutes().toString())
    }

    private fun stateTitleRes(state: WorkloadState) = when (state) {
        WorkloadState.DEFAULT -> R.string.shift_status_normal
        WorkloadState.PAUSE -> R.string.shift_status_pause_2
        WorkloadState.MEDIUM -> R.string.shift_status_medium
        WorkloadState.HIGH -> R.string.shift_status_high
    }

    /**
     * Returns the view it drew into, or null with nothing drawn when there is no view;
     * renderCurrentStep ignores the return value.
     */
    private fun renderStep(step: ShiftStep, workload: Workload, state: WorkloadState?, loading: Boolean): View? {
        val view = this.view ?: return null

        when (step) {
            ShiftStep.SELECT_WORKLOAD -> showWorkloadStep(view, workload, loading)
            ShiftStep.SELECT_WORKLOAD_DURATION -> showDurationStep(view, state, loading)
            ShiftStep.SELECT_WORKLOAD_CONFIRM -> showConfirmStep(view, state)
        }

        return view
    }
}
