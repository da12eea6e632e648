/*
 * Shows the signed-in profile's email and name from its arguments and offers a logout menu action.
 * The fragment injects its presenter at construction and fills the views when they are inflated.
 * It attaches itself to the presenter each time the view is shown. From then on, the presenter
 * drives it through the ProfileView callbacks for loading, errors and app restart.
 */
package com.talvovan.merchant.screen.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.R
import com.talvovan.merchant.SplashActivity
import com.talvovan.merchant.base.ChildController
import com.talvovan.merchant.screen.profile.di.DaggerProfileComponent
import com.talvovan.merchant.screen.profile.di.ProfileModule
import com.talvovan.merchant.view.snackbar.SnackbarHelper
import androidx.core.view.isVisible
import javax.inject.Inject
import kotlinx.android.synthetic.main.controller_profile.view.*

/**
 * Profile Controller.
 * @param args bundle with the profile email and full name.
 */
class ProfileFragment(args: Bundle) : ChildController(args), ProfileView {

    @Inject
    lateinit var presenter: ProfilePresenterApi

    // Injecting in the constructor means the presenter exists before any view callback, including
    // onViewShown.
    init {
        DaggerProfileComponent.builder()
            .appComponent(TalvovanApp.appComponent)
            .module(ProfileModule())
            .build()
            .inject(this)
    }

    companion object Factory {
        /**
         * These keys must match the ones read in populateViews, or the text fields stay empty.
         */
        fun create(email: String, fullName: String) =
            ProfileFragment(
                bundleOf(
                    "ARG_EMAIL" to email,
                    "ARG_FULL_NAME" to fullName
                )
            )
    }


    /**
     * Populate ui with values from args.
     */
    private fun populateViews(view: View) {
        view.profileEmail.text = args.getString("ARG_EMAIL")
        view.profileName.text = args.getString("ARG_FULL_NAME")
        view.progressDescription.text = ""

        // The sheet title is set only when a parent host is present; otherwise nothing happens.
        getParentHost()?.apply {
            setSheetState(R.string.profile_title)
        }
    }

    override fun showLoading() {
        // The safe calls turn these toggles into no-ops once the view is gone, so late presenter
        // callbacks cannot crash.
        view?.profileInfoRoot?.let { it.isVisible = false }
        view?.profileProgress?.let { it.isVisible = true }
    }

    override fun restartApp() {
        // NEW_TASK with CLEAR_TASK discards the current back stack, so going back after the
        // restart cannot reach the profile.
        startActivity(
                Intent(activity, SplashActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TASK))
            )
    }

    override fun hideLoading() {
        view?.profileInfoRoot?.let { it.isVisible = true }
        view?.profileProgress?.let { it.isVisible = false }
    }

    override fun showError(message: String) {
        view?.run { SnackbarHelper.showMessage(context, message, SnackbarHelper.MessageType.ERROR) }
    }

    override val position = R.id.profileInfoRoot

    override fun onViewShown(view: View) {
        super.onViewShown(view)
        presenter.attachView(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_main, menu)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedViewState: Bundle?
    ): View {
        // Without this flag onCreateOptionsMenu is not called and the logout item never appears.
        setHasOptionsMenu(true)

        return inflater.inflate(R.layout.controller_profile, container, false)
            .apply {
                populateViews(this)
            }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.logout -> {
                presenter.logout()
                return true
            }
        }

        // Returning false for other items lets other handlers process them.
        return false
    }

}
