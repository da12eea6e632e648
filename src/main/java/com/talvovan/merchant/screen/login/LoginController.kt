/*
 * Runs the login screen: it inflates the layout, turns clicks, keyboard actions and text changes
 * into presenter calls, and carries out the presenter's commands on the views. Injection runs in
 * the constructor, so the presenter exists before any view is created. The presenter is attached
 * and given the API-forbidden flag on each attach, detached on each detach, and destroyed with the
 * controller. All subscriptions made while binding a view go into one composite, which is emptied
 * when that view is destroyed so that a new view can bind afresh.
 */
package com.talvovan.merchant.screen.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.R
import com.talvovan.merchant.ViewIds
import com.talvovan.merchant.base.BaseController
import com.talvovan.merchant.help.HelpDialog
import com.talvovan.merchant.screen.login.factory.LoginInjectorImpl
import com.talvovan.merchant.screen.login.factory.LoginPresenterFactory
import com.talvovan.merchant.screen.main.main.MainController
import com.talvovan.merchant.screen.passwordRecover.PasswordRecoverController
import com.talvovan.merchant.util.extensions.shake
import com.talvovan.merchant.util.extensions.showBottomSheetDialog
import com.talvovan.merchant.util.permission.PermissionRequester
import com.talvovan.merchant.view.EditTextBackClearFocus
import com.talvovan.merchant.view.snackbar.SnackbarHelper
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.editorActions
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class LoginController constructor(args: Bundle) : BaseController(args), LoginView {

    @Inject
    lateinit var presenter: LoginPresenterContract

    @Inject
    lateinit var permissionRequester: PermissionRequester

    /**
     * True while the password field shows plain text; only the eye icon's click handler flips it.
     */
    private var isPasswordVisible: Boolean = false

    /**
     * Cleared rather than disposed in onDestroyView, so the same composite can take the
     * subscriptions of the next created view.
     */
    private val disposables = CompositeDisposable()

    /**
     * Read once from the arguments and sent to the presenter again on every attach.
     */
    private val apiForbidden: Boolean

    companion object {
        private const val ARG_IS_API_FORBIDDEN = "ARG_IS_API_FORBIDDEN"

        /**
         * The flag goes into the argument bundle, so a controller created again from its arguments
         * gets the same value; it defaults to false.
         */
        fun newInstance(isApiForbidden: Boolean = false) = LoginController(
                bundleOf(ARG_IS_API_FORBIDDEN to isApiForbidden)
        )
    }

    init {
        // Injection comes first, so presenter and permissionRequester are set by the time the
        // constructor finishes.
        LoginInjectorImpl.builder()
                .appComponent(TalvovanApp.appComponent)
                .loginPresenterFactory(LoginPresenterFactory())
                .build()
                .inject(this)

        // A missing key reads as false, which matches the default of newInstance.
        apiForbidden = args.getBoolean(ARG_IS_API_FORBIDDEN, false)
    }

    /**
     * All listeners are bound here, once for each view that is created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedViewState: Bundle?): View {
        val view = inflater.inflate(R.layout.controller_login, container, false)

        bindViews(view)

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        // Clearing here stops the click and text subscriptions from holding on to the old view.
        disposables.clear()
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it.
     */
    override fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        startActivity(intent)
    }

    override fun openConnectScreen() {
        router.showBottomSheetDialog(HelpDialog())
    }

    /**
     * view?.run turns this and the other view commands into no-ops when the presenter calls while
     * no view exists.
     */
    override fun showLoading() {
        view?.run {
            // The button turns into its progress state and both fields are disabled, so the
            // credentials can't be edited while loading is shown.
            with(findViewById<CircularProgressButton>(ViewIds.loginButton)) {
                startAnimation()
            }

            findViewById<EditTextBackClearFocus>(ViewIds.loginPassword).apply {
                isEnabled = false
            }

            findViewById<EditTextBackClearFocus>(ViewIds.loginEmail).apply {
                isEnabled = false
            }
        }
    }

    /**
     * Undoes showLoading: the button leaves its progress state and both fields accept input again.
     */
    override fun hideLoading() {
        view?.run {
            with(findViewById<CircularProgressButton>(ViewIds.loginButton)) {
                revertAnimation()
            }

            findViewById<EditTextBackClearFocus>(ViewIds.loginPassword).apply {
                isEnabled = true
            }

            findViewById<EditTextBackClearFocus>(ViewIds.loginEmail).apply {
                isEnabled = true
            }
        }
    }

    /**
     * setRoot replaces the whole back stack, so pressing back on the main screen does not return
     * to login.
     */
    override fun openMainScreen() {
        router.setRoot(RouterTransaction
                .with(MainController())
                .pushChangeHandler(HorizontalChangeHandler())
                .popChangeHandler(HorizontalChangeHandler())
                .tag(MainController::class.java.simpleName))
    }

    override fun showError(error: String, shakeFields: Boolean) {
        view?.run {
            SnackbarHelper.show(context, error, SnackbarHelper.MessageType.ERROR)

            // When shakeFields is false, only the snackbar is shown.
            if (shakeFields) {
                findViewById<EditTextBackClearFocus>(ViewIds.loginPassword).shake()
                findViewById<EditTextBackClearFocus>(ViewIds.loginEmail).shake()
            }
        }
    }

    override fun disableLoginButton() {
        view?.run {
            with(findViewById<CircularProgressButton>(ViewIds.loginButton)) {
                this?.isEnabled = false
            }
        }
    }

    /**
     * Posting to the view's queue defers the disable until the work already queued on the main
     * thread has run; the view is looked up again inside because it may be gone by then.
     */
    override fun disableLoginButtonLater() {
        view?.post {
            with(view?.findViewById<CircularProgressButton>(ViewIds.loginButton)) {
                this?.run {
                    isEnabled = false
                }
            }
        }
    }

    override fun enableLoginButton() {
        view?.run {
            with(findViewById<CircularProgressButton>(ViewIds.loginButton)) {
                this?.isEnabled = true
            }
        }
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // attachView comes before setApiForbidden, so the presenter already has its view when it
        // gets the flag; both run on every attach, not only the first.
        presenter.attachView(this)
        presenter.setApiForbidden(apiForbidden)
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        // Detaching on each detach keeps the presenter from driving a view that is no longer
        // attached.
        presenter.onDetach()
    }

    private fun bindViews(view: View) {
        // Both fields are read when the click happens, so login gets whatever text is on screen at
        // that moment.
        view.findViewById<CircularProgressButton>(ViewIds.loginButton).clicks()
                .subscribe {
                    presenter.login(
                            view.findViewById<EditTextBackClearFocus>(ViewIds.loginEmail).text.toString(),
                            view.findViewById<EditTextBackClearFocus>(ViewIds.loginPassword).text.toString())
                }.addTo(disposables)

        view.findViewById<ImageView>(ViewIds.loginShowPassword).clicks()
                .subscribe {
                    // The flag holds the state from before the click: true means the password was
                    // visible and is now masked again with the closed-eye icon.
                    if (isPasswordVisible) {
                        view.findViewById<EditTextBackClearFocus>(ViewIds.loginPassword).inputType =
                                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

                        view.findViewById<ImageView>(ViewIds.loginShowPassword)
                                .setImageDrawable(ContextCompat
                                        .getDrawable(view.context, R.drawable.ic_eye))
                    } else {
                        view.findViewById<EditTextBackClearFocus>(ViewIds.loginPassword).inputType =
                                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

                        view.findViewById<ImageView>(ViewIds.loginShowPassword)
                                .setImageDrawable(ContextCompat
                                        .getDrawable(view.context, R.drawable.ic_eye_open_alligned))
                    }

                    isPasswordVisible = !isPasswordVisible

                    // After the input type changes, the cursor is put after the last character; if
                    // the text is null, it goes to position 0.
                    view.findViewById<EditTextBackClearFocus>(ViewIds.loginPassword)
                            .setSelection(view.findViewById<EditTextBackClearFocus>(ViewIds.loginPassword).text?.length
                                    ?: 0)
                }.addTo(disposables)

        view.findViewById<TextView>(ViewIds.loginForgotPassword).clicks()
                .subscribe {
                    openPasswordRecovery()
                }.addTo(disposables)

        // combineLatest emits only after both fields have emitted once; textChanges emits the
        // current text on subscribe, so validation runs at once on the initial contents (for
        // example two empty strings) and then again on each keystroke in either field.
        Observable.combineLatest(
                view.findViewById<EditTextBackClearFocus>(ViewIds.loginEmail).textChanges(),
                view.findViewById<EditTextBackClearFocus>(ViewIds.loginPassword).textChanges(),
                BiFunction<CharSequence, CharSequence, Boolean> { t1, t2 -> presenter.validateCredentials(t1.toString(), t2.toString()) })
                .onErrorReturn { false }
                .subscribe({
                    // Receives each validity result; if validateCredentials throws, a single false
                    // arrives here and the stream then completes, so later edits are not validated
                    // again.
                    presenter.onFormValidated(it)
                }).addTo(disposables)

        // The keyboard's Done key on the password field logs in only when validateCredentials
        // passes for the current text; other actions and invalid forms are dropped without
        // feedback.
        view.findViewById<EditTextBackClearFocus>(ViewIds.loginPassword).editorActions()
                .filter { it == EditorInfo.IME_ACTION_DONE }
                .map {
                    presenter.validateCredentials(
                            view.findViewById<EditTextBackClearFocus>(ViewIds.loginEmail).text.toString(),
                            view.findViewById<EditTextBackClearFocus>(ViewIds.loginPassword).text.toString())
                }
                .filter { it }
                .subscribe {
                    presenter.login(
                            view.findViewById<EditTextBackClearFocus>(ViewIds.loginEmail).text.toString(),
                            view.findViewById<EditTextBackClearFocus>(ViewIds.loginPassword).text.toString())
                }.addTo(disposables)

        // Support and connect only report the click; what happens next is up to the presenter.
        view.findViewById<Button>(ViewIds.loginSupport).clicks()
                .subscribe {
                    presenter.onSupportClicked()
                }.addTo(disposables)

        view.findViewById<TextView>(ViewIds.loginConnect).clicks()
                .subscribe {
                    presenter.onConnectClicked()
                }.addTo(disposables)
    }

    /**
     * pushController keeps the login screen underneath, so pressing back from recovery returns
     * here.
     */
    private fun openPasswordRecovery() {
        router.pushController(RouterTransaction
                .with(PasswordRecoverController())
                .pushChangeHandler(HorizontalChangeHandler())
                .popChangeHandler(HorizontalChangeHandler())
                .tag(PasswordRecoverController::class.java.simpleName)
        )
    }
}
