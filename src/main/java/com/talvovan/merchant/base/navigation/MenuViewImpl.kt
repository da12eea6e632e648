/*
 * Builds and drives the navigation drawer from the user's permissions and the currently selected
 * place. Construction injects the presenter, registers the item listener, fills the header,
 * configures the place item, hides items the user lacks permission for, and only then attaches to
 * the presenter. Taps on screen items open child controllers, and the place selector and help go
 * to the parent level. Courier and FAQ taps go to the presenter, which answers through
 * openCourierWebView or openFaq. The shared state is selectedPlace: setSelectedPlace writes it and
 * greys out or enables the place-dependent items, and the place selector reads it to mark the
 * current choice.
 */
package com.talvovan.merchant.base.navigation

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talvovan.merchant.R
import com.talvovan.merchant.ViewIds
import com.talvovan.merchant.base.BaseController
import com.talvovan.merchant.data.model.entities.Permission
import com.talvovan.merchant.data.model.entities.Place
import com.talvovan.merchant.data.model.entities.UserPermissions
import com.talvovan.merchant.help.HelpDialog
import com.talvovan.merchant.selector.SelectorData
import com.talvovan.merchant.selector.SelectorDialog
import com.talvovan.merchant.screen.inAppWebView.InAppWebViewController
import com.talvovan.merchant.screen.main.main.inject.MainComponent
import com.talvovan.merchant.screen.main.orderhistory.OrderHistoryController
import com.talvovan.merchant.screen.main.orderlist.OrderListController
import com.talvovan.merchant.screen.main.stoplist.StopListController
import com.talvovan.merchant.screen.profile.ProfileFragment
import com.talvovan.merchant.util.extensions.openInBrowser
import com.google.android.material.navigation.NavigationView
import androidx.core.view.isVisible
import timber.log.Timber
import javax.inject.Inject

class MenuViewImpl(
    private val baseController: BaseController,
    private val navView: NavigationView,
    private val menuNavigator: MenuNavigator,
    private val userPermissions: UserPermissions,
    component: MainComponent
) : MenuView, NavigationView.OnNavigationItemSelectedListener {

    /**
     * This field is filled by component.injectNavigation in init, which must run before any use of
     * the presenter, including attachView.
     */
    @Inject
    lateinit var presenter: MenuPresenter

    /**
     * Order matters: hideUnpermittedItems keeps this order, and selectMenuForPlace opens the first
     * usable entry, so Active Orders wins whenever it is allowed and a place is set.
     */
    private val mainMenuIds = listOf(
        R.id.menuActiveOrders,
        R.id.menuHistory,
        R.id.menuStopList,
        R.id.menuCourier,
        R.id.menuFaq,
        R.id.menuHelp
    )

    /**
     * These items are disabled and greyed out while selectedPlace is null, which is the all-points
     * choice.
     */
    private val placeDependentMenuIds = listOf(
        R.id.menuActiveOrders,
        R.id.menuStopList
    )

    /**
     * An item is permitted if the user holds any one of its listed permissions. FAQ and Help have
     * no entry, so hideUnpermittedItems always keeps them, while hasPermission treats them as not
     * permitted.
     */
    private val menuPermissions = mapOf(
        R.id.menuActiveOrders to listOf(Permission.MANAGE_ORDERS_ACTIVE),
        R.id.menuHistory to listOf(Permission.VIEW_ORDERS_HISTORY, Permission.VIEW_ORDERS_HISTORY_TODAY),
        R.id.menuStopList to listOf(Permission.VIEW_SERVICES_STOP_LIST),
        R.id.menuCourier to listOf(Permission.CREATE_ORDERS_B2B)
    )

    private val menu = navView.menu

    /**
     * The point item's action view is kept so that showSelectedPlaceAddress can rewrite its label
     * later; it is null if the item has no action view.
     */
    private var pointActionView: View? = null
    /**
     * A null value means all points are selected.
     */
    private var selectedPlace: Place? = null

    init {
        component.injectNavigation(this)
        navView.setNavigationItemSelectedListener(this)

        bindHeader(userPermissions, navView.getHeaderView(0))
        bindPointItem(userPermissions, menu.findItem(R.id.menuPoint))
        bindMenuItems(userPermissions)
        // The presenter is attached last, so the header and items are fully bound before the
        // presenter can drive the view.
        presenter.attachView(this)
    }

    // Items without a permission requirement are always shown; the rest need at least one matching permission.
    private fun hideUnpermittedItems(permissions: UserPermissions): List<Int> {
        // partition keeps mainMenuIds order in both lists. For example, a user holding only
        // VIEW_ORDERS_HISTORY_TODAY keeps History, FAQ and Help, and Active Orders, Stop List and
        // Courier are hidden.
        val (allowed, hidden) = mainMenuIds.partition {
            !menuPermissions.containsKey(it) ||
                permissions.permissions.intersect(menuPermissions.getValue(it)).isNotEmpty() }

        hidden.forEach(::hideMenuItem)

        return allowed
    }

    @SuppressLint("SetTextI18n")
    private fun bindHeader(permissions: UserPermissions, headerView: View) {
        val navEmail: TextView = headerView.findViewById(ViewIds.navEmail)
        navEmail.text = permissions.email
        val navName: TextView = headerView.findViewById(ViewIds.navName)
        // Uses the same format as formatUserName: name and surname joined by one space.
        navName.text = "${permissions.name} ${permissions.surname}"
        // Tapping the header opens the profile as a child screen, and the navigator closes the
        // drawer before pushing it.
        headerView.setOnClickListener {
            menuNavigator.openChildController(
                ProfileFragment.Factory.create(
                    permissions.email, formatUserName(permissions)
                )
            )
        }
    }

    /**
     * Only the allowed items get text, icon and tint, because hidden items are skipped entirely.
     */
    private fun bindMenuItems(permissions: UserPermissions) =
        hideUnpermittedItems(permissions)
            .forEach { id ->
                val item = menu.findItem(id)

                // Every id in mainMenuIds has a mapping, so for these items the null branch is not
                // taken.
                getMenuTextAndIcon(item.itemId)
                    ?.let {
                        // Labels are drawn in the item's custom action view, via its menuText and
                        // menuIcon children, rather than by the item title.
                        val actionView = item.actionView
                        actionView.findViewById<TextView>(ViewIds.menuText).setText(it.first)
                        actionView.findViewById<ImageView>(ViewIds.menuIcon).setImageResource(it.second)
                    }

                tintHelpItem(item)
            }

    private fun bindPointItem(permissions: UserPermissions, item: MenuItem) {
        pointActionView = item.actionView
        val pointChange = pointActionView?.findViewById<TextView>(ViewIds.navPointChange)
        // With exactly one place there is nothing to switch to, so the item is disabled and the
        // change label is hidden. Zero places or two or more leave it enabled.
        if (permissions.places.size == 1) {
            item.isEnabled = false
            pointChange?.let { it.isVisible = false }
        } else {
            item.isEnabled = true
            pointChange?.let { it.isVisible = true }
        }
    }

    private fun tintHelpItem(item: MenuItem) {
        // Only the help item is recoloured, using the error text colour.
        if (item.itemId == R.id.menuHelp)
            item.actionView.findViewById<TextView>(ViewIds.menuText)
                .setTextColor(
                    ContextCompat.getColor(navView.context, R.color.colorTextErrorLight)
                )
    }

    private fun savePlace(selector: SelectorData) {
        // An id that matches no place gives null, the same value selectedPlace uses for all
        // points.
        val place = userPermissions.places.find { it.id == selector.id }
        presenter.selectPlace(place)
    }

    private fun buildPlaceOptions(places: List<Place>, place: Place?): MutableList<SelectorData> {
        // The all-points entry always comes first and is selected when no place is chosen. Places
        // follow in list order, each selected when its id equals the current one. For example,
        // places A and B with B current give [all: false, A: false, B: true].
        val options = mutableListOf(
            SelectorData(
                id = "",
                name = navView.context.getString(R.string.nav_all_points),
                isSelected = place == null
            )
        )

        places.mapTo(options) {
            SelectorData(
                id = it.id,
                name = it.address,
                isSelected = it.id == place?.id
            )
        }
        return options
    }

    private fun showSelectedPlaceAddress() {
        pointActionView?.findViewById<TextView>(ViewIds.navPoint).apply {
            // Shows the chosen place's address, or the all-points label when selectedPlace is
            // null.
            if (selectedPlace != null) this?.text = selectedPlace?.address
            else this?.setText(R.string.nav_all_points)
        }
    }

    private fun hasPermission(id: Int) =
        userPermissions.permissions.intersect(menuPermissions[id] ?: emptyList()).isNotEmpty()

    private fun getMenuTextAndIcon(id: Int) = when (id) {
        R.id.menuCourier -> R.string.nav_call_courier to R.drawable.ic_chat_box
        R.id.menuActiveOrders -> R.string.nav_active_orders to R.drawable.ic_bell
        R.id.menuHistory -> R.string.nav_history to R.drawable.ic_lists
        R.id.menuStopList -> R.string.nav_stop_list to R.drawable.ic_stop_sign
        R.id.menuFaq -> R.string.nav_faq to R.drawable.ic_faq
        R.id.menuHelp -> R.string.nav_help to R.drawable.ic_warning
        else -> null
    }

    /**
     * Scans only top-level items and returns null instead of failing when the id is absent.
     */
    private fun findMenuItemById(id: Int): MenuItem? {
        for (i in 0 until this.menu.size()) {
            val item = menu.getItem(i)
            if (item.itemId == id) return item
        }

        return null
    }

    private fun formatUserName(permissions: UserPermissions) = "${permissions.name} ${permissions.surname}"

    private fun updateMenuState() {
        // A null place means all points, so Active Orders and Stop List get disabled.
        if (selectedPlace == null) disableDependentItems() else enableDependentItems()
    }

    private fun disableDependentItems() {
        placeDependentMenuIds.forEach {
            disableMenuItem(menu.findItem(it))
        }
    }

    /**
     * Disabling sets the item state, switches text and icon to the disabled colours, and shows the
     * extra disabled label. enableMenuItem undoes each of these steps, so the two methods must
     * change together.
     */
    private fun disableMenuItem(item: MenuItem) {
        item.isEnabled = false
        val actionView = item.actionView
        val navIconColor = ContextCompat.getColor(actionView.context, R.color.colorMenuIconDisabled)
        val navTextColor = ContextCompat.getColor(actionView.context, R.color.colorMenuTextDisabled)

        actionView.findViewById<TextView>(ViewIds.menuText)
            .setTextColor(navTextColor)

        actionView.findViewById<ImageView>(ViewIds.menuIcon)
            .setColorFilter(PorterDuffColorFilter(navIconColor, PorterDuff.Mode.SRC_IN))

        actionView.findViewById<TextView>(ViewIds.menuTextDisabled).apply {
            visibility = View.VISIBLE
        }
    }

    private fun enableDependentItems() {
        placeDependentMenuIds.forEach {
            enableMenuItem(menu.findItem(it))
        }
    }

    private fun enableMenuItem(item: MenuItem) {
        item.isEnabled = true
        val actionView = item.actionView
        val navIconColor = ContextCompat.getColor(actionView.context, R.color.colorMenuIconEnabled)
        val navTextColor = ContextCompat.getColor(actionView.context, R.color.colorMenuTextEnabled)

        actionView.findViewById<TextView>(ViewIds.menuText)
            .setTextColor(navTextColor)

        actionView.findViewById<ImageView>(ViewIds.menuIcon)
            .setColorFilter(PorterDuffColorFilter(navIconColor, PorterDuff.Mode.SRC_ATOP))

        actionView.findViewById<TextView>(ViewIds.menuTextDisabled).apply {
            visibility = View.GONE
        }
    }

    private fun getStringById(id: Int) = navView.context.getString(id)
    private fun hideMenuItem(id: Int) = menu.findItem(id).apply { isVisible = false }

    override fun setFaqVisible(visible: Boolean) {
        menu.findItem(R.id.menuFaq).isVisible = visible
    }

    override fun setSelectedPlace(place: Place?) {
        // The place is stored first so that both helpers read the new value.
        selectedPlace = place

        updateMenuState()
        showSelectedPlaceAddress()
    }

    override fun navigateToLogin() {
        baseController.navigateToLogin()
    }

    fun closeNavigationDrawer() = menuNavigator.closeDrawer()

    fun destroy() {
        presenter.onDestroy()
    }

    /**
     * Returning true tells NavigationView to show the tapped item as selected, including for ids
     * with no branch here.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuHistory -> {
                menuNavigator.openChildController(OrderHistoryController())
            }
            R.id.menuCourier -> {
                presenter.onCourierClicked()
            }
            R.id.menuFaq -> {
                presenter.onFaqClicked()
            }
            R.id.menuActiveOrders -> {
                menuNavigator.openChildController(OrderListController())
            }
            R.id.menuPoint -> {
                // The options are rebuilt on each tap, so the current selectedPlace is the one
                // marked.
                val options = buildPlaceOptions(userPermissions.places, selectedPlace)

                menuNavigator.setParentRoot(
                    SelectorDialog.newInstance(
                        title = navView.context.getString(R.string.nav_point_selector_header),
                        data = options
                    ) { data ->
                        savePlace(data)
                    }
                )
            }
            R.id.menuHelp -> {
                menuNavigator.pushParentController(HelpDialog())
            }
            R.id.menuStopList -> {
                menuNavigator.openChildController(StopListController())
            }
        }

        return true
    }

    // Opens the first permitted menu item; place-dependent items are skipped while no place is selected.
    override fun selectMenuForPlace(place: Place?) {
        // Does nothing once the child router has a root, so this only picks the initial screen and
        // never replaces one already shown.
        if (menuNavigator.hasChildRoot())
            return

        // For example, with place null and permissions MANAGE_ORDERS_ACTIVE plus
        // VIEW_ORDERS_HISTORY, Active Orders is skipped and History opens. FAQ and Help never
        // qualify because hasPermission rejects them.
        mainMenuIds.firstOrNull {
            !(placeDependentMenuIds.contains(it) && place == null) &&
                hasPermission(it)
        }
            ?.let { findMenuItemById(it)?.let(::onNavigationItemSelected); it }
            ?: Timber.e("Cannot find available menuId.\nPlace: $place.\nUserPermission: $userPermissions")
    }

    override fun openCourierWebView(b2bUrl: String) {
        // The URL opens inside the app under the courier title, while openFaq hands its URL to an
        // external browser.
        menuNavigator.openChildController(
            InAppWebViewController.newInstanceWithTitle(
                    getStringById(R.string.nav_call_courier),
                url = b2bUrl
                )
            )
    }

    override fun setCourierVisible(visible: Boolean) {
        menu.findItem(R.id.menuCourier).isVisible = visible
    }

    override fun openFaq(faqUrl: String) {
        navView.context.openInBrowser(faqUrl)
    }
}
