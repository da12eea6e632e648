/*
 * Bottom sheet with buttons for the support phone and email from the repository, plus a close
 * icon. Each click subscription goes into one CompositeDisposable that is cleared with the view.
 * Tapping the phone asks for the call permission first, then calls or opens the dialer.
 */
package com.talvovan.merchant.help

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.R
import com.talvovan.merchant.base.BottomSheetController
import com.talvovan.merchant.data.store.MerchantRepository
import com.talvovan.merchant.util.permission.PermissionRequester
import com.talvovan.merchant.view.HelpButton
import com.talvovan.merchant.view.snackbar.SnackbarHelper
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class HelpDialog : BottomSheetController() {
    @Inject
    lateinit var permissionHandler: PermissionRequester

    @Inject
    lateinit var localRepository: MerchantRepository

    private val disposables = CompositeDisposable()

    init {
        // Injection runs at construction, so both lateinit fields are set before createContent
        // reads them.
        HelpDialogComponentImpl.builder().setComponent(TalvovanApp.appComponent).build().inject(this)
    }

    override fun createContent(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_help, container, false)
        bindViews(view)
        return view
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)

        // Clear rather than dispose keeps the container usable if the view is created again.
        disposables.clear()
    }

    private fun sendEmail() {
        if (activity == null) return

        val email = localRepository.supportEmail
        // A SENDTO action with a mailto URI lets only email apps handle it.
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
        startActivity(Intent.createChooser(emailIntent, null))
    }

    private fun showError(message: String) {
        view?.run { SnackbarHelper.show(context, message, SnackbarHelper.MessageType.ERROR) }
    }

    private fun bindViews(view: View) {
        // phone number mask
        val phone = MaskFormatWatcher(MaskImpl.createTerminated(ru.tinkoff.decoro.slots.PredefinedSlots.RUS_PHONE_NUMBER)).mask

        // The formatted number is only shown on the button; dialSupport dials the raw repository
        // value.
        phone.insertFront(localRepository.supportPhone)

        view.findViewById<HelpButton>(R.id.helpCall).setText(phone.toString())
        view.findViewById<HelpButton>(R.id.helpCall)
                .clicks()
                .subscribe { requestCallPermission() }
                .addTo(disposables)

        val emailButton = view.findViewById<HelpButton>(R.id.helpEmail)
        emailButton.setText(localRepository.supportEmail)

        view.findViewById<HelpButton>(R.id.helpEmail)
                .clicks()
                .subscribe { sendEmail() }
                .addTo(disposables)

        view.findViewById<ImageView>(R.id.helpExit)
                .clicks()
                .subscribe { hideSheet() }
                .addTo(disposables)
    }

    private fun requestCallPermission() {
        val activity = activity ?: return

        // A refusal still reaches dialSupport as false, while an error from the request shows the
        // call error.
        permissionHandler.request(activity, Manifest.permission.CALL_PHONE)
                .subscribe({ dialSupport(it) }, { showCallError() })
                .addTo(disposables)
    }

    private fun dialSupport(granted: Boolean) {
        val activity = activity ?: return

        val number = localRepository.supportPhone
        // When the permission is granted, ACTION_CALL calls at once; otherwise ACTION_DIAL just
        // opens the dialer with the number filled in.
        val intent = if (granted) Intent(Intent.ACTION_CALL, Uri.parse("tel:$number")) else Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))

        // Nothing is started unless some activity can handle the intent, and the sheet closes only
        // after a successful start.
        val canResolveDialActivity = intent.resolveActivity(activity.packageManager) != null

        if (canResolveDialActivity) {
            startActivity(intent)
            hideSheet()
        } else {
            showCallError()
        }
    }

    fun showCallError() {
        val activity = activity ?: return

        activity.getString(R.string.error_phone)?.let { showError(it) }
    }
}
