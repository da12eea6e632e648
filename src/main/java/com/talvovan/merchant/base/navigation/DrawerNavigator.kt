/*
 * Routes menu navigation across a drawer and two routers: regular screens are pushed onto the
 * child router, and dialogs and bottom sheets go to the parent router. Opening a child screen
 * always closes the drawer first. The push is then skipped when a controller of the same class
 * already sits on top of the child backstack, which is tracked by a class-name tag.
 */
package com.talvovan.merchant.base.navigation

import android.view.Gravity
import androidx.drawerlayout.widget.DrawerLayout
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.talvovan.merchant.base.BaseController
import com.talvovan.merchant.base.BottomSheetController
import com.talvovan.merchant.base.DialogController
import com.talvovan.merchant.util.extensions.showBottomSheetDialog
import com.talvovan.merchant.util.extensions.showDialog

class DrawerNavigator(
    private val drawerLayout: DrawerLayout,
    private val childRouter: Router,
    private val parentRouter: Router
) : MenuNavigator {

    override fun setParentRoot(controller: DialogController) {
        parentRouter.showDialog(controller)
    }

    override fun openChildController(controller: BaseController) {
        drawerLayout.closeDrawer(Gravity.START)

        // The drawer is closed even when the push is skipped, so tapping the item of the screen
        // already shown only dismisses the drawer.
        if (isTopOfChildBackstack(controller)) {
            return
        }

        // The tag is the class name that isTopOfChildBackstack compares against, so two instances
        // of one class count as the same screen.
        val child = RouterTransaction.with(controller)
            .tag(controller.getClassName())

        childRouter.pushController(child)
    }

    override fun closeDrawer() {
        drawerLayout.closeDrawer(Gravity.START)
    }

    override fun pushParentController(controller: BottomSheetController) {
        parentRouter.showBottomSheetDialog(controller)
    }

    override fun hasChildRoot(): Boolean {
        return childRouter.hasRootController()
    }

    private fun isTopOfChildBackstack(controller: BaseController): Boolean {
        val backstack = childRouter.backstack

        // Only the last entry is compared, so an instance of the same class deeper in the
        // backstack does not stop a new push.
        return backstack.isNotEmpty() && backstack.last().tag() == controller.getClassName()
    }
}
