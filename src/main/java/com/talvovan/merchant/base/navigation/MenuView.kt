/*
 * View contract driven by the menu presenter: it toggles the FAQ and courier items, shows the
 * selected place, opens the first screen and opens URLs.
 */
package com.talvovan.merchant.base.navigation

import com.talvovan.merchant.base.LoginRedirect
import com.talvovan.merchant.data.model.entities.Place

interface MenuView : LoginRedirect {

    fun setFaqVisible(visible: Boolean)

    fun setSelectedPlace(place: Place?)

    fun selectMenuForPlace(place: Place?)

    fun openCourierWebView(b2bUrl: String)

    fun setCourierVisible(visible: Boolean)

    fun openFaq(faqUrl: String)
}
