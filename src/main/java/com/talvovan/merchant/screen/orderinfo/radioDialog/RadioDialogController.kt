/*
 * Conductor dialog for an order action: the user picks one radio option, may type a comment and
 * confirms. The order id, alert and style travel in the args bundle and are handed to
 * PresenterFactory during construction, so the presenter is injected before any view exists.
 * Clicks, comment edits and picks go to the presenter, which pushes OrderRadioDialogState back
 * through render; close notifies the target controller, then dismisses.
 */
package com.talvovan.merchant.screen.orderinfo.radioDialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.bluelinelabs.conductor.Controller
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.R
import com.talvovan.merchant.base.DialogController
import com.talvovan.merchant.data.model.entities.OrderActionAlert
import com.talvovan.merchant.data.model.entities.OrderActionStyle
import com.talvovan.merchant.screen.orderinfo.ActionDialogListener
import com.talvovan.merchant.screen.orderinfo.radioDialog.presenterBinding.PresenterFactory
import com.talvovan.merchant.screen.orderinfo.radioDialog.presenterBinding.RadioDialogComponentImpl
import com.talvovan.merchant.screen.orderinfo.radioDialog.adapter.RadioItem
import com.talvovan.merchant.util.extensions.addItemOffset
import com.talvovan.merchant.util.layoutManager.FixedLayoutManager
import com.talvovan.merchant.view.snackbar.SnackbarHelper
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.SelectableAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import javax.inject.Inject
import kotlinx.android.synthetic.main.dialog_order_radio.view.*

class RadioDialogController(args: Bundle) : DialogController(args),
    RadioDialogView,
    FlexibleAdapter.OnItemClickListener {

    companion object {
        private const val TAG_ORDER_ID = "TAG_ORDER_ID"
        private const val TAG_ALERT = "TAG_ALERT"
        private const val TAG_ALERT_STYLE = "TAG_ALERT_STYLE"

        /**
         * Stores the arguments in the bundle the controller is rebuilt from and sets the caller as
         * target; the generic bound guarantees the cast to ActionDialogListener in close succeeds.
         */
        fun <T> newInstance(
            orderId: String,
            alert: OrderActionAlert,
            style: OrderActionStyle,
            controller: T
        ): RadioDialogController where T : Controller, T : ActionDialogListener =
            RadioDialogController(bundleOf(
                TAG_ORDER_ID to orderId,
                TAG_ALERT to alert,
                TAG_ALERT_STYLE to style
            )).apply {
                targetController = controller
            }
    }

    @Inject
    lateinit var presenter: RadioDialogPresenter

    // Arguments are read lazily; a missing or mistyped value fails with the key as message
    private val orderId: String by lazy {
        requireNotNull(this.args.get(TAG_ORDER_ID) as? String) { TAG_ORDER_ID }
    }
    private val alert: OrderActionAlert by lazy {
        requireNotNull(this.args.get(TAG_ALERT) as? OrderActionAlert) { TAG_ALERT }
    }
    private val style: OrderActionStyle by lazy {
        requireNotNull(this.args.get(TAG_ALERT_STYLE) as? OrderActionStyle) { TAG_ALERT_STYLE }
    }

    // Created with the controller rather than the view; render replaces its items and
    // onViewAttached attaches it to the list.
    private val adapter = FlexibleAdapter<RadioItem>(emptyList(), this)

    // Runs during construction and forces the three lazy args, so a missing argument fails here.
    init {
        RadioDialogComponentImpl.builder()
            .appComponent(TalvovanApp.appComponent)
            .radioDialogModule(PresenterFactory(orderId, alert, style))
            .build()
            .inject(this)
    }

    // Draws the whole state on each call and does nothing while no view exists.
    override fun render(state: OrderRadioDialogState) {
        view?.apply {
            radioHeader.text = state.title
            radioAccept.isEnabled = state.isActionButtonEnabled
            radioAccept.text = state.actionMessage
            state.acceptButtonColor?.let { color ->
                radioAccept.setTextColor(ContextCompat.getColor(context, color))
            }
            radioComment.visibility = if (state.isCommentVisible) View.VISIBLE else View.GONE
            state.radioElements?.let { srcRadios ->
                val radios = srcRadios.map { RadioItem(it) }
                // Each element is wrapped in a RadioItem; true asks the adapter to animate the
                // change from the old list.
                adapter.updateDataSet(radios, true)
            }
        }
    }

    override fun showError(message: String) {
        view?.apply { SnackbarHelper.show(context, message, SnackbarHelper.MessageType.ERROR) }
    }

    // The target is told first, then this dialog is dismissed.
    override fun close() {
        (targetController as ActionDialogListener).close()
        dismiss()
    }

    override fun createDialogContent(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedViewState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_order_radio, container, false)

    override fun onViewAttached(view: View) {
        // Single mode keeps at most one radio selected, which onItemClick relies on.
        adapter.mode = SelectableAdapter.Mode.SINGLE
        with(view) {
            (radioList.layoutManager as FixedLayoutManager)
                .apply {
                    isScrollEnabled = false
                }

            radioList.adapter = adapter
            val decoration = FlexibleItemDecoration(context)
            decoration.addItemOffset(R.layout.item_radio, 0, 0, 0, 12, 0, 8)
            radioList.addItemDecoration(decoration)

            // Every keystroke sends the full comment to the presenter, with null turned into an
            // empty string.
            radioComment.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    presenter.onCommentChanged(s?.toString().orEmpty())
                }

                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            })
            radioAccept.setOnClickListener {
                presenter.onAccept()
            }
            // Decline dismisses without calling close, so the target controller is not notified.
            radioDecline.setOnClickListener {
                dismiss()
            }
        }
    }

    // Runs after init has injected the presenter.
    override fun onControllerReady() {
        presenter.attachView(this)
    }

    // The last selected position, or -1 if none, is compared with the click: clicking the selected
    // row, or a position with no item, returns false and changes nothing, so a choice cannot be
    // cleared. Otherwise, with row 2 selected and row 5 clicked, row 5 is toggled on, row 2 is
    // redrawn and the presenter gets row 5's element.
    override fun onItemClick(view: View?, position: Int): Boolean {
        return adapter.getItem(position)?.let { item ->
            val positions = adapter.selectedPositions
            val prev = positions.lastOrNull() ?: -1
            if (position == prev) {
                false
            } else {
                adapter.toggleSelection(position)
                adapter.notifyItemChanged(prev)
                presenter.onRadioSelected(item.radio)
                true
            }
        } ?: false
    }
}
