/*
 * Hosts the main screen: a toolbar, a navigation drawer and a child router that shows nested
 * controllers. At construction a component injects the presenter; once the controller is ready the
 * presenter is attached and drives this class through the MainView methods. The toolbar icon, the
 * home button and the drawer all depend on the child router's backstack depth. Permission data
 * from the presenter builds the drawer menu, which is released in onDestroy.
 */
package com.talvovan.merchant.screen.main.main

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import com.bluelinelabs.conductor.ChangeHandlerFrameLayout
import com.bluelinelabs.conductor.Router
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.R
import com.talvovan.merchant.ViewIds
import com.talvovan.merchant.base.navigation.DrawerNavigator
import com.talvovan.merchant.base.navigation.MenuViewImpl
import com.talvovan.merchant.base.BaseController
import com.talvovan.merchant.base.ChildController
import com.talvovan.merchant.base.ParentHost
import com.talvovan.merchant.data.model.entities.UserPermissions
import com.talvovan.merchant.screen.main.main.inject.MainComponentImpl
import com.talvovan.merchant.screen.main.main.inject.MainComponent
import com.talvovan.merchant.screen.main.main.inject.MainModule
import com.talvovan.merchant.util.extensions.applyStatusBarInsets
import com.talvovan.merchant.util.extensions.getControllerString
import com.talvovan.merchant.view.snackbar.SnackbarHelper
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationView
import javax.inject.Inject

class MainController : BaseController(), MainView, ParentHost {

    /**
     * This is declared before the init block because property initializers and init blocks run in
     * source order, so the component already exists when inject is called.
     */
    private val mainComponent: MainComponent = MainComponentImpl.builder().appComponent(TalvovanApp.appComponent).mainModule(MainModule()).build()

    /**
     * The child router is looked up again on each access from the container in the current view;
     * without a view it is null, and callers then do nothing.
     */
    private val findRouter: Router?
        get() = view?.let { getChildRouter(it.findViewById<ChangeHandlerFrameLayout>(ViewIds.mainRouterContainer)) }

    /**
     * Runs whenever a child controller attaches, so both the scroll target and the icon follow the
     * controller being shown.
     */
    private fun configureToolbar(baseController: ChildController) {
        view?.run {
            // -1 means the child has no own scroll target, so the toolbar layout is used
            findViewById<AppBarLayout>(ViewIds.mainToolbarLayout).setLiftOnScrollTargetViewId(baseController.position.takeIf { it != -1 } ?: R.id.mainToolbarLayout)
            // For example, with two controllers on the child backstack the back arrow appears;
            // with one or none the burger appears, matching what the home button does.
            findViewById<AppBarLayout>(ViewIds.mainToolbarLayout).findViewById<Toolbar>(ViewIds.mainToolbar).navigationIcon =
                    ContextCompat.getDrawable(context, if (backstackSize > 1) R.drawable.ic_left else R.drawable.ic_burger)
        }
    }

    /**
     * This is 0 when there is no view or router, which selects the burger icon and the drawer
     * action.
     */
    private val backstackSize: Int
        get() = findRouter?.backstackSize ?: 0

    init {
        // Fills the lateinit presenter, which must happen before onControllerReady reads it.
        mainComponent.inject(this)
    }

    /**
     * The same tag is used to show and to dismiss the cache snackbar, so the dismiss targets only
     * that message.
     */
    private val usingCacheTag = "TAG_USING_CACHE"

    /**
     * This stays null until permissions arrive, and it is kept so onDestroy can release it.
     */
    private var drawerNavigation: MenuViewImpl? = null

    private fun setupNavigation(view: View, permissions: UserPermissions) {
        findRouter?.let { childRouter ->
            val navigationView = view.findViewById<NavigationView>(ViewIds.navigation_drawer_container)
            val drawerLayout = view.findViewById<DrawerLayout>(ViewIds.drawer_root)
            val rootRouter = router
            // The navigator gets the drawer, the child router for in-screen navigation and this
            // controller's own router for navigation outside it.
            val drawerNavigator = DrawerNavigator(drawerLayout, childRouter, rootRouter)
            drawerNavigation = MenuViewImpl(this, navigationView, drawerNavigator, permissions, mainComponent)
        }
    }

    private fun setupActionBar(view: View) {
        // The toolbar becomes the support action bar only inside an AppCompatActivity, and the up
        // arrow is turned off because configureToolbar sets the icon itself.
        val compatActivity = activity as? AppCompatActivity
        if (compatActivity != null) {
            compatActivity.setSupportActionBar(view.findViewById(ViewIds.mainToolbar))
            compatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
        view.findViewById<Toolbar>(ViewIds.mainToolbar).applyStatusBarInsets()
        // Without this, toolbar item clicks, including home, would not reach
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    @Inject
    lateinit var presenter: MainPresenterContract

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup, bundle: Bundle?): View {
        return inflater.inflate(R.layout.controller_main, parent, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This releases the drawer menu built in setupNavigation.
        drawerNavigation?.destroy()
    }

    override fun setSheetState(state: Int) {
        // The state number is turned into a title through getControllerString.
        setHostTitle(getControllerString(state))
    }

    override fun showProgress(show: Boolean) {
        view?.let { v ->
            v.findViewById<View>(ViewIds.mainProgress)?.isVisible = show
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // With a deeper child backstack, home pops one controller; at the root it opens
                // the drawer instead, as the burger icon implies.
                if (backstackSize > 1) popBackstack() else openDrawer()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showPermissions(userPermissions: UserPermissions) {
        // Each call builds a new drawer menu from these permissions, and nothing is built while
        // there is no view.
        view?.let { setupNavigation(it, userPermissions) }
    }

    override fun setHostTitle(title: String) {
        view?.findViewById<AppBarLayout>(ViewIds.mainToolbarLayout)?.findViewById<Toolbar>(ViewIds.mainToolbar)?.title = title
    }

    override fun onChildAttached(toolbarBaseController: ChildController) {
        configureToolbar(toolbarBaseController)
    }

    private fun popBackstack() {
        findRouter?.popCurrentController()
    }

    private fun openDrawer() {
        view?.findViewById<DrawerLayout>(ViewIds.drawer_root)?.openDrawer(Gravity.START)
    }

    override fun showError(message: String) {
        view?.let { v ->
            val context = v.context
            SnackbarHelper.showMessage(context, message, SnackbarHelper.MessageType.ERROR)
        }
    }

    override fun showUsingCache(usingCache: Boolean) {
        view?.run {

            if (usingCache) {
                val context = this.context
                // The message uses the shared tag, so the matching dismiss call below can remove
                // it when the cache is no longer used.
                SnackbarHelper.showMessageRes(context,
                        R.string.error_using_cache,
                        SnackbarHelper.MessageType.ERROR,
                        -1L,
                        usingCacheTag)
            } else {
                SnackbarHelper.dismiss(usingCacheTag)
            }
        }
    }

    override fun onViewAttached(view: View) {
        setupActionBar(view)
        view.findViewById<NavigationView>(ViewIds.navigation_drawer_container).applyStatusBarInsets()
        view.findViewById<View>(ViewIds.mainLoadError).run {
            // The retry button inside the load-error view hands the work to the presenter, which
            // decides what to reload.
            findViewById<TextView>(ViewIds.reload).setOnClickListener { presenter.reload() }
        }
    }

    override fun showLoadError(error: Boolean) {
        // The load-error view is shown or hidden directly from the presenter's flag.
        view?.findViewById<View>(ViewIds.mainLoadError)?.isVisible = error
    }

    override fun onControllerReady() {
        // The presenter is registered with the base controller before it receives this view.
        attachPresenter(presenter)
        presenter.attachView(this)
    }
}
