/*
 * Runs the password recovery screen. It builds its injection component at construction, inflates
 * the layout, and turns back, reset, email edit and help taps into Rx subscriptions that lead
 * either to navigation or to the presenter. The presenter drives the screen back through the
 * PasswordRecoverView methods, and each of these does nothing while no view exists. Subscriptions
 * live only as long as one view and are cleared in onDestroyView. The presenter is attached when
 * the view is shown and detached only when the controller is destroyed.
 */
package com.talvovan.merchant.screen.passwordRecover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.R
import com.talvovan.merchant.base.BaseController
import com.talvovan.merchant.help.HelpDialog
import com.talvovan.merchant.screen.passwordRecover.injection.PasswordRecoverComponentImpl
import com.talvovan.merchant.screen.passwordRecover.injection.PasswordRecoverModule
import com.talvovan.merchant.util.extensions.applyStatusBarInsets
import com.talvovan.merchant.util.extensions.hideKeyboard
import com.talvovan.merchant.util.extensions.shake
import com.talvovan.merchant.util.extensions.showBottomSheetDialog
import com.talvovan.merchant.view.snackbar.SnackbarHelper

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

import kotlinx.android.synthetic.main.controller_recover_password.view.*

class PasswordRecoverController : BaseController(), PasswordRecoverView {

	@Inject lateinit var presenter: PasswordRecoverPresenterContract

	private val disposables = CompositeDisposable()

	// Injection runs in init, so presenter is already set by the time onCreateView binds views
	// that call it.
	init {
		PasswordRecoverComponentImpl.builder()
			.appComponent(TalvovanApp.appComponent)
			.passwordRecoverModule(PasswordRecoverModule())
			.build()
			.inject(this)
	}

	private fun bindViews(view: View) {
		view.pass_recover_back.clicks()
			.subscribe { goBack() }
			.addTo(disposables)

		// The email is read from the field at click time, not taken from the last text change, so
		// the request always uses the field's current contents.
		view.pass_recover_reset_button.clicks()
			.subscribe { presenter.requestReset(view.pass_recover_email.text.toString()) }
			.addTo(disposables)

		// skipInitialValue drops the value that textChanges emits on subscribe, so the presenter
		// hears only the user's edits and not the field's contents at bind time.
		view.pass_recover_email.textChanges()
			.skipInitialValue()
			.map(CharSequence::toString)
			.subscribe { presenter.onEmailChanged(it) }
			.addTo(disposables)

		view.pass_recover_help.clicks()
			.subscribe { openHelpDialog() }
			.addTo(disposables)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup,
		savedViewState: Bundle?
	): View {
		val view = inflater.inflate(R.layout.controller_recover_password, container, false)
		applyInsets(view)
		bindViews(view)
		return view
	}

	override fun onDestroyView(view: View) {
		super.onDestroyView(view)
		// The view's click and text subscriptions go with it; onCreateView binds the next view.
		disposables.clear()
	}

	override fun onDestroy() {
		super.onDestroy()
		presenter.onDetach()
	}

	override fun onViewShown(view: View) {
		super.onViewShown(view)
		presenter.attachView(this)
	}

	override fun showSuccess(email: String) {
		view?.let {
			SnackbarHelper.show(it.context, it.context.getString(R.string.pass_recover_success_text,
				email), SnackbarHelper.MessageType.INFO)

			// On success the snackbar is shown first and then the screen is popped, which returns
			// the user to the previous controller.
			goBack()
		}
	}

	override fun showError(message: String, haveToShake: Boolean) {
		view?.let {
			SnackbarHelper.show(it.context, message, SnackbarHelper.MessageType.ERROR)

			if (haveToShake) it.pass_recover_email.shake()
		}
	}

	override fun showLoading() {
		view?.let { it.pass_recover_reset_button.startAnimation() }
	}

	override fun hideLoading() {
		view?.let { it.pass_recover_reset_button.revertAnimation() }
	}

	override fun enableReset() {
		view?.let { it.pass_recover_reset_button.isEnabled = true }
	}

	override fun disableReset() {
		view?.let { it.pass_recover_reset_button.isEnabled = false }
	}

	private fun applyInsets(view: View) {
		view.applyStatusBarInsets()
	}

	private fun goBack() {
		router.popCurrentController()
	}

	private fun openHelpDialog() {
		view?.pass_recover_email?.hideKeyboard()
		router.showBottomSheetDialog(HelpDialog())
	}
}
