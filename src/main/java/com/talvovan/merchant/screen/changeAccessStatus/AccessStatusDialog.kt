/*
 * Lets the user pick one of three availability states for a dish or addon in a dialog, and sends a
 * changed choice to an injected presenter. The factory packs the title, id, current status and
 * source into the args bundle, and lazy properties read them back. The presenter is attached once
 * the view is shown. It reports back through the loading, error and success callbacks, which swap
 * the progress indicator in and out and close the dialog.
 */
package com.talvovan.merchant.screen.changeAccessStatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.R
import com.talvovan.merchant.ViewIds
import com.talvovan.merchant.base.TitledDialogController
import com.talvovan.merchant.data.model.entities.DishStatus
import com.talvovan.merchant.screen.changeAccessStatus.di.ChangeAccessStatusComponent
import com.talvovan.merchant.screen.changeAccessStatus.di.ChangeAccessStatusPresenterFactory
import com.talvovan.merchant.view.snackbar.SnackbarHelper
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import javax.inject.Inject

class AccessStatusDialog(args: Bundle) : TitledDialogController(args), AccessStatusView {

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_DISH_ID = "ARG_DISH_ID"
        private const val ARG_SELECTED_STATUS = "ARG_SELECTED_STATUS"
        private const val ARG_STATUS_SOURCE = "ARG_STATUS_SOURCE"

        /**
         * The success callback is kept outside the bundle and set on the instance after
         * construction. It receives the dish id and the new status.
         */
        fun newInstance(
            title: String,
            dishId: String,
            selectedDishStatus: DishStatus,
            statusSource: StatusSource,
            onSuccessStatusChange: (String, DishStatus) -> Unit
        ): AccessStatusDialog {
            return AccessStatusDialog(
                bundleOf(
                    ARG_TITLE to title,
                    ARG_DISH_ID to dishId,
                    ARG_SELECTED_STATUS to selectedDishStatus,
                    ARG_STATUS_SOURCE to statusSource
                )
            ).apply {
                this.successCallback = onSuccessStatusChange
            }
        }
    }

    /**
     * Read on first access. A missing or wrongly typed entry throws IllegalArgumentException
     * naming its key, and the status and source below do the same.
     */
    val title: String by lazy {
        args.get(ARG_TITLE) as? String ?: throw IllegalArgumentException(ARG_TITLE)
    }

    private val selectedStatus: DishStatus by lazy {
        args.get(ARG_SELECTED_STATUS) as? DishStatus ?: throw IllegalArgumentException(
            ARG_SELECTED_STATUS
        )
    }

    private val statusSource: StatusSource by lazy {
        args.get(ARG_STATUS_SOURCE) as? StatusSource ?: throw IllegalArgumentException(
            ARG_STATUS_SOURCE
        )
    }

    /**
     * Held only in memory, not in args. When it is null, a successful update just dismisses the
     * dialog.
     */
    private var successCallback: ((String, DishStatus) -> Unit)? = null

    @Inject
    lateinit var presenter: AccessStatusPresenter

    /**
     * Read on each access. Unlike the other args, a missing id does not throw.
     */
    private val dishId: String
        get() = args.getString(ARG_DISH_ID).orEmpty()

    /**
     * Runs at construction, so presenter is injected before any lifecycle callback uses it.
     */
    init {
        ChangeAccessStatusComponent.builder()
            .setAppComponent(TalvovanApp.appComponent)
            .setModule(ChangeAccessStatusPresenterFactory())
            .build()
            .inject(this)
    }

    override fun onViewAttached(view: View) {
        setTitle(title)
        // init selected state
        val selectedRadioId = when (selectedStatus) {
            DishStatus.AVAILABLE -> ViewIds.radioAvailable
            DishStatus.NOT_AVAILABLE -> ViewIds.radioUnavailable
            DishStatus.NOT_AVAILABLE_UNTIL_TOMORROW -> ViewIds.radioUnavailableUntilTomorrow
        }
        // The starting button is checked before the listener is set, so this initial check does
        // not trigger an update.
        view.findViewById<RadioButton>(selectedRadioId).isChecked = true
        // init listener
        view.findViewById<RadioGroup>(ViewIds.radioGroup)
            .setOnCheckedChangeListener { _, checkedId ->
                val newStatus = mapRadioIdToStatus(checkedId)
                // Choosing the status the dialog opened with closes it without calling the
                // presenter. For example, with AVAILABLE preselected, picking NOT_AVAILABLE then
                // AVAILABLE again dismisses.
                if (newStatus == selectedStatus) {
                    dismiss()
                } else {
                    presenter.updateStatus(dishId, newStatus, statusSource)
                }
            }
        view.findViewById<TextView>(ViewIds.progressDescription).visibility = View.INVISIBLE
        setDialogWidth(R.dimen.default_dialog_width)
    }

    override fun onViewShown(view: View) {
        super.onViewShown(view)
        // The presenter receives this view only once it is shown, after onViewAttached has set up
        // the radio buttons and listener.
        presenter.attachView(this)
    }

    override fun createBody(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedViewState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_dish_status_selector, container, false)
    }

    override fun onDismissClicked() {
        dismiss()
    }

    override fun onOkClicked() {
        // no-op, we have no ok button
    }

    /**
     * There is no OK button, because a radio selection alone starts the update.
     */
    override val okVisible: Boolean = false

    /**
     * An unknown id throws instead of falling back to a default, so a new radio button needs a
     * matching branch here.
     */
    private fun mapRadioIdToStatus(radioId: Int): DishStatus {
        return when (radioId) {
            R.id.radioAvailable -> DishStatus.AVAILABLE
            R.id.radioUnavailable -> DishStatus.NOT_AVAILABLE
            R.id.radioUnavailableUntilTomorrow -> DishStatus.NOT_AVAILABLE_UNTIL_TOMORROW
            else -> throw IllegalArgumentException("This radio id ($radioId) cannot be mapped to dish status")
        }
    }

    /**
     * Passes the result to the caller's callback, if one was set, before closing.
     */
    override fun onStatusUpdated(id: String, status: DishStatus) {
        successCallback?.invoke(id, status)
        dismiss()
    }

    /**
     * Does nothing once the view is gone. Otherwise it shows an error snackbar using the view's
     * context.
     */
    override fun showError(message: String) {
        getView()?.apply {
            SnackbarHelper.show(context, message, SnackbarHelper.MessageType.ERROR)
        }
    }

    /**
     * Reverses showLoading: the dialog can be cancelled again, and the radio group, title and
     * buttons come back.
     */
    override fun hideLoading() {
        cancelable = true
        getView()?.apply {
            findViewById<View>(ViewIds.progress)?.let { it.isVisible = false }
            findViewById<RadioGroup>(ViewIds.radioGroup)?.let { it.isVisible = true }
        }
        showTitleAndButtons()
    }

    /**
     * Blocks cancelling while an update runs. The radio group becomes invisible but keeps its
     * space, and the progress indicator shows instead.
     */
    override fun showLoading() {
        cancelable = false
        getView()?.apply {
            findViewById<View>(ViewIds.progress)?.let { it.isVisible = true }
            findViewById<RadioGroup>(ViewIds.radioGroup)?.let { it.isInvisible = true }
        }
        hideTitleAndButtons()
    }
}
