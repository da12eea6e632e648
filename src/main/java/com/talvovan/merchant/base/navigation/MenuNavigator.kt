/*
 * Contract the menu view uses to open child screens, show parent-level dialogs or bottom sheets,
 * close the drawer, and check for a child root.
 */
package com.talvovan.merchant.base.navigation

import com.talvovan.merchant.base.BaseController
import com.talvovan.merchant.base.BottomSheetController
import com.talvovan.merchant.base.DialogController

interface MenuNavigator {

    fun setParentRoot(controller: DialogController)

    fun openChildController(controller: BaseController)

    fun closeDrawer()

    fun pushParentController(controller: BottomSheetController)

    fun hasChildRoot(): Boolean
}
