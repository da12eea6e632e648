/*
 * Bottom sheet that shows a client's or a courier's phone number and lets the user call it. The
 * init block builds a Dagger component from the PhoneDialogData in the arguments and injects the
 * presenter and the permission requester. onControllerReady attaches the presenter, which then
 * drives the sheet through showState, showError, callPhone and close. A call first asks for
 * CALL_PHONE: it starts ACTION_CALL if the permission is granted and ACTION_DIAL if not, and the
 * sheet hides afterwards. Permission subscriptions are held in a CompositeDisposable that is
 * cleared when the view is destroyed.
 */
package com.talvovan.merchant.screen.phoneDialog

import android.Manifest.permission
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.R
import com.talvovan.merchant.ViewIds
import com.talvovan.merchant.base.BottomSheetController
import com.talvovan.merchant.screen.phoneDialog.di.DaggerPhoneDialogComponent
import com.talvovan.merchant.screen.phoneDialog.di.PhoneDialogModule
import com.talvovan.merchant.util.extensions.getControllerString
import com.talvovan.merchant.util.permission.PermissionRequester
import com.talvovan.merchant.view.HelpButton
import com.talvovan.merchant.view.snackbar.SnackbarHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.watchers.MaskFormatWatcher
import javax.inject.Inject

class PhoneDialogFragment(args: Bundle) : BottomSheetController(args), PhoneDialogView {

    companion object {
        private const val DIALOG_DATA = "ARG_PHONE_DIALOG_DATA"

        /**
         * Puts the data in the args bundle under DIALOG_DATA, the same key dialogData reads back.
         */
        fun newInstance(phoneDialogData: PhoneDialogData) = PhoneDialogFragment(
            bundleOf(DIALOG_DATA to phoneDialogData)
        )
    }

    @Inject
    lateinit var presenter: PhoneDialogPresenterContract

    @Inject
    lateinit var permissionHandler: PermissionRequester

    private val disposables = CompositeDisposable()

    /**
     * Evaluated once, on first access. Because the init block reads it, a missing or wrongly typed
     * argument throws during construction.
     */
    private val dialogData: PhoneDialogData by lazy {
        this.args.get(DIALOG_DATA) as? PhoneDialogData
            ?: throw IllegalArgumentException("ARG_PHONE_DIALOG_DATA")
    }

    /**
     * Must stay below dialogData, because initializers run in declaration order and the
     * delegate must exist before dialogData is read.
     */
    init {
        DaggerPhoneDialogComponent.builder()
            .appComponent(TalvovanApp.appComponent)
            .module(PhoneDialogModule(dialogData))
            .build()
            .inject(this)
    }

    override fun createContent(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_phone_viewer, container, false)
    }

    override fun onControllerReady() {
        attachPresenter(presenter)
        presenter.attachView(this)
    }

    override fun onViewAttached(view: View) = with(view) {
        // Formats the text of phoneNumber with a terminated Russian phone mask, so input past the
        // mask's slots is not kept.
        MaskFormatWatcher(MaskImpl.createTerminated(PredefinedSlots.RUS_PHONE_NUMBER)).installOn(findViewById<TextView>(ViewIds.phoneNumber))
        findViewById<ImageView>(ViewIds.phoneClose)
            .setOnClickListener { hideSheet() }
        findViewById<HelpButton>(ViewIds.phoneCall)
            .setOnClickListener { presenter.call() }
    }

    /**
     * The number is never dialed directly; it always goes through the permission request first.
     */
    override fun callPhone(phone: String) {
        requestCallPermission(phone)
    }

    private fun requestCallPermission(phone: String) {
        // With no activity attached, the request is skipped and nothing happens. An error from the
        // permission stream shows the phone error, while a result passes its granted flag on to
        // choose between calling and dialing.
        activity?.let {
            permissionHandler.request(it, permission.CALL_PHONE)
                .subscribe(
                    { granted -> dialOrCall(granted, phone) },
                    { showPhoneError() }
                )
                .addTo(disposables)
        }
    }

    override fun showState(state: PhoneDialogState) {
        // A state that arrives while no view exists is dropped.
        view?.run {
            findViewById<View>(ViewIds.phoneProgress).visibility =
                if (state.isLoading) View.VISIBLE else View.GONE
            // INVISIBLE keeps the content's space in the layout. For example, isLoading=true with
            // phone=null shows only the progress view.
            findViewById<Group>(ViewIds.phoneContent).visibility =
                if (state.phone == null) View.INVISIBLE else View.VISIBLE
            state.phone?.let { phone ->
                findViewById<TextView>(ViewIds.phoneNumber).text = phone
            }
            // When displayName is null or empty, nameRes is shown as a plain string; otherwise
            // nameRes is used as a format string with displayName as its argument.
            state.nameRes?.let { nameRes ->
                if (state.displayName.isNullOrEmpty()) {
                    findViewById<TextView>(ViewIds.phoneClientName)
                        .setText(nameRes)
                } else {
                    findViewById<TextView>(ViewIds.phoneClientName).text =
                        context.getString(nameRes, state.displayName)
                }
            }
        }
    }

    override fun showError(message: String) {
        view?.run {
            SnackbarHelper.show(context, message, SnackbarHelper.MessageType.ERROR)
        }
    }

    private fun dialOrCall(isCall: Boolean, phone: String) {
        activity?.let { a ->
            val intent = if (isCall) {
                // A plus is always prepended, so for example "79001234567" becomes
                // "tel:+79001234567".
                Intent(Intent.ACTION_CALL, Uri.parse("tel:+$phone"))
            } else {
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:+$phone"))
            }
            // If no app can handle the intent, the code shows the phone error instead of starting
            // the activity. The sheet hides in both cases.
            if (intent.resolveActivity(a.packageManager) != null) {
                startActivity(intent)
            } else {
                showPhoneError()
            }
            hideSheet()
        }
    }

    private fun showPhoneError() {
        showError(getControllerString(R.string.error_phone))
    }

    override fun close() {
        hideSheet()
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        // Clearing drops pending permission results so they cannot reach dialOrCall after the view
        // is gone, and the container stays usable for the next view.
        disposables.clear()
    }
}
