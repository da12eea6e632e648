/*
 * Tests the stop list of place-1. openStopList logs in, picks the place and opens the stop list
 * from the drawer. Tests then switch tabs, open categories and change availability through the
 * status radio group. The screen is read through AppHarness.texts and through a search for a shown
 * TextView whose text matches exactly, whose parents are then climbed to the RecyclerView row.
 * Changes are checked both in the row and in what the app's database reads back for place-1.
 * Outage tests stop the server partway; those that recover start a new one and authenticate again
 * before reload.
 */
package com.talvovan.merchant.screen.main.stoplist

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.talvovan.merchant.AppHarness
import com.talvovan.merchant.R
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.ViewIds
import com.talvovan.merchant.data.model.entities.DishStatus
import com.talvovan.merchant.screen.login.LoginSteps
import com.talvovan.merchant.screen.main.orderlist.OrderSteps
import com.talvovan.merchant.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The stop list of the first place, opened from the drawer, against the stub server: dish
 * categories and their subcategories, addon categories and their addons, and switching an item's
 * availability.
 */
@RunWith(RobolectricTestRunner::class)
class StopListTest {

    /**
     * Reassigned by the tests that restart the server, so tearDown stops the current one.
     */
    private lateinit var server: StubServer
    /**
     * Every helper reads this, so openStopList or the test itself must set it first.
     */
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        server = AppHarness.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun texts() = AppHarness.texts(activity)

    /** Runs the looper (with time, for layout passes and transitions) until [condition] holds. */
    private fun waitFor(condition: () -> Boolean) = AppHarness.waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    /**
     * Membership in the collection of texts is exact, not the substring match OrderSteps.find
     * uses.
     */
    private fun waitForText(text: String) = waitFor { text in texts() }

    /** The list row that shows [text]. */
    private fun row(text: String): View {
        var row: View = shownText(text)
        // Stops at the view whose parent is the RecyclerView, which is the row itself.
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    /**
     * Clicks the whole row, as a user would.
     */
    private fun tapRow(text: String) = row(text).performClick()

    private fun shownText(text: String): View {
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is TextView && v.text.toString() == text -> v
            // Depth-first in child order, returning the first match. isShown is false for any view
            // under a hidden parent, so hidden subtrees are skipped.
            v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        // A missing text fails with the shown texts listed, so the failure reports what was on
        // screen.
        return find(activity.window.decorView) ?: throw AssertionError("'$text' not shown in ${texts()}")
    }

    private fun selectTab(position: Int) {
        // Clicks the tab's own view, as a user would, instead of selecting the tab in code.
        activity.findViewById<TabLayout>(ViewIds.stopListTabs).getTabAt(position)!!.view.performClick()
        // The condition holds at once, so this is a single 100 ms run of the looper for the switch
        // to take effect.
        waitFor { true }
    }

    private fun openStopList() {
        activity = LoginSteps.startAtMain()
        OrderSteps.choosePlace(activity)
        activity.findViewById<NavigationView>(ViewIds.navigation_drawer_container).menu
            .performIdentifierAction(R.id.menuStopList, 0)
        // The tabs in the hierarchy mark the stop list as open, though its content may still be
        // loading.
        waitFor { activity.findViewById<View>(ViewIds.stopListTabs) != null }
    }

    private fun openAddons(category: String) {
        // At the top level, tab 1 is the addons tab.
        selectTab(1)
        waitForText(category)
        tapRow(category)
    }

    /**
     * single fails unless exactly one dish has the id.
     */
    private fun serverDishStatus(subcategoryId: String, dishId: String) =
        TalvovanApp.appComponent.appDatabase.observeDishStopList("place-1", subcategoryId).blockingGet()
            .single { it.id == dishId }.status

    @Test
    fun theStopListOpensOnTheDishCategoriesWithTheirCounts() {
        openStopList()

        waitForText("Pelmeni")
        // Both tabs, the categories and their subcategories, and the counts show as separate
        // texts.
        assertTrue(texts().containsAll(listOf("Dishes", "Addons", "Main dishes", "Pelmeni", "3 items",
            "1 in stop list", "Vareniki", "2 items", "Soups and salads", "Soups")))
        // A subcategory with nothing stopped shows no stop-list count.
        assertFalse(row("Soups").findViewById<View>(ViewIds.foodCategoryHideCount).isShown)
    }

    @Test
    fun aFailedLoadOfTheCategoriesIsRetriedFromThePanel() {
        activity = LoginSteps.startAtMain()
        OrderSteps.choosePlace(activity)
        // Stopped after the place is chosen, so only the categories' load fails.
        server.stop()
        activity.findViewById<NavigationView>(ViewIds.navigation_drawer_container).menu
            .performIdentifierAction(R.id.menuStopList, 0)
        waitFor { activity.findViewById<View>(ViewIds.stopListError)?.isShown == true }

        // The server is back (a fresh one, so the session is made again).
        server = AppHarness.startServer()
        TalvovanApp.appComponent.appDatabase.authenticate(LoginSteps.LOGIN, LoginSteps.PASSWORD).blockingGet()
        activity.findViewById<View>(ViewIds.reload).performClick()

        waitForText("Pelmeni")
        // The error panel hides once the reload succeeds.
        assertFalse(activity.findViewById<View>(ViewIds.stopListError).isShown)
    }

    @Test
    fun aSubcategoryShowsItsDishesAndFiltersTheStoppedOnes() {
        openStopList()
        waitForText("Pelmeni")

        tapRow("Pelmeni")
        waitForText("Siberian pelmeni")
        // Dish rows show each dish's name and its status.
        assertTrue(texts().containsAll(listOf("Beef pelmeni", "Fish pelmeni", "Available", "Not available")))

        // Inside a subcategory, tab 1 keeps only stopped dishes: Siberian pelmeni, which is
        // available, goes, and Fish pelmeni stays.
        selectTab(1)
        waitFor { "Siberian pelmeni" !in texts() }
        assertTrue("Fish pelmeni" in texts())
        // The placeholder stays hidden while any dish matches the filter.
        assertFalse(activity.findViewById<View>(ViewIds.stub).isShown)
    }

    @Test
    fun aFilterThatMatchesNothingShowsThePlaceholder() {
        openStopList()
        waitForText("Soups")

        tapRow("Soups")
        waitForText("Borscht")
        selectTab(1)

        // Nothing in Soups is stopped, so the filter leaves no rows and the dish placeholder text
        // shows.
        waitFor { activity.getString(R.string.stop_list_dish_empty) in texts() }
        assertFalse("Borscht" in texts())
    }

    @Test
    fun switchingADishsAvailabilityIsKeptByTheServerAndShownInTheRow() {
        openStopList()
        waitForText("Pelmeni")
        tapRow("Pelmeni")
        waitForText("Siberian pelmeni")

        // The status button opens a chooser holding the radio group, and picking an option applies
        // it.
        dishStatusButton("Siberian pelmeni").performClick()
        waitFor { activity.findViewById<View>(ViewIds.radioGroup) != null }
        activity.findViewById<View>(ViewIds.radioUnavailableUntilTomorrow).performClick()

        // The chooser closes once the server has taken the change.
        waitFor { activity.findViewById<View>(ViewIds.radioGroup) == null }
        waitFor { dishStatusButton("Siberian pelmeni").text == "Not available until tomorrow" }
        // Reads the stored status back through the app's database, using the ids of Siberian
        // pelmeni.
        assertEquals(DishStatus.NOT_AVAILABLE_UNTIL_TOMORROW, serverDishStatus("sub-1", "dish-1"))
    }

    @Test
    fun aFailedStatusChangeShowsTheErrorAndKeepsTheStatus() {
        openStopList()
        waitForText("Pelmeni")
        tapRow("Pelmeni")
        waitForText("Siberian pelmeni")
        dishStatusButton("Siberian pelmeni").performClick()
        waitFor { activity.findViewById<View>(ViewIds.radioGroup) != null }

        // Stopped while the chooser is open, so the change request fails.
        server.stop()
        activity.findViewById<View>(ViewIds.radioUnavailable).performClick()

        waitForText(activity.getString(R.string.error_network))
        // After the failure, the chooser stays open and the row still reads Available.
        waitFor { activity.findViewById<View>(ViewIds.radioGroup).isShown }
        assertEquals("Available", dishStatusButton("Siberian pelmeni").text)
    }

    /** The status button in the row of the dish named [name]. */
    private fun dishStatusButton(name: String): TextView = row(name).findViewById(ViewIds.dishChangeStatus)

    @Test
    fun theAddonsTabShowsTheAddonCategoriesAndReloadsAfterAFailedLoad() {
        openStopList()
        waitForText("Pelmeni")
        // Stopped while the dishes tab shows, so the addons tab's first load fails.
        server.stop()

        selectTab(1)
        // The error panel and reload button are looked up inside the page on screen, not across
        // the whole activity.
        waitFor { currentPage().findViewById<View>(ViewIds.stopListError)?.isShown == true }
        server = AppHarness.startServer()
        TalvovanApp.appComponent.appDatabase.authenticate(LoginSteps.LOGIN, LoginSteps.PASSWORD).blockingGet()
        currentPage().findViewById<View>(ViewIds.reload).performClick()

        waitForText("Sauces")
        // Each addon category shows its counts and the dish categories it applies to.
        assertTrue(texts().containsAll(listOf("Sauces", "3 items", "1 in stop list", "Pelmeni, Vareniki",
            "Bread", "Olivier salad", "Ice", "1 item")))
        assertFalse(currentPage().findViewById<View>(ViewIds.stopListError).isShown)
    }

    /** The stop list's page on screen. */
    private fun currentPage(): View {
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(ViewIds.stopListViewPager)
        // ViewPager2 holds its pages in an inner RecyclerView at child 0, and the holder at
        // currentItem is the page on screen. The !! fails if that page isn't laid out.
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
    }

    @Test
    fun anAddonCategoryShowsItsAddonsAndFiltersTheStoppedOnes() {
        openStopList()
        // Opens Sauces from the addons tab.
        openAddons("Sauces")

        waitForText("Sour cream")
        assertTrue(texts().containsAll(listOf("Pelmeni, Vareniki", "Mustard", "Adjika", "Not available")))
        // Inside an addon category, tab 1 filters to stopped addons: Sour cream goes and Mustard
        // stays.
        selectTab(1)

        waitFor { "Sour cream" !in texts() }
        assertTrue("Mustard" in texts())
        assertFalse(activity.findViewById<View>(ViewIds.stub).isShown)
    }

    @Test
    fun switchingAnAddonsAvailabilityIsKeptByTheServerAndShownInTheRow() {
        openStopList()
        openAddons("Sauces")
        waitForText("Adjika")

        // The row is found once and read again after the change.
        val row = row("Adjika")
        row.findViewById<View>(ViewIds.addonStatus).performClick()
        waitFor { activity.findViewById<View>(ViewIds.radioGroup) != null }
        activity.findViewById<View>(ViewIds.radioUnavailable).performClick()

        waitFor { activity.findViewById<View>(ViewIds.radioGroup) == null }
        waitFor { row.findViewById<TextView>(ViewIds.addonStatus).text == "Not available" }
        // Reads the addon categories of place-1 back through the app's database, passing 0 and 20.
        // single fails unless exactly one category has the id.
        val sauces = TalvovanApp.appComponent.appDatabase.observeAddonsCategories("place-1", 0, 20).blockingGet()
            .single { it.id == "addon-type-1" }
        assertEquals(DishStatus.NOT_AVAILABLE, sauces.addons.single { it.id == "addon-3" }.status)
    }

    @Test
    fun anAddonFilterThatMatchesNothingShowsThePlaceholder() {
        openStopList()
        openAddons("Ice")
        waitForText("Extra ice")

        // Extra ice isn't stopped, so the filter leaves the category placeholder.
        selectTab(1)

        waitFor { activity.getString(R.string.stop_list_category_empty) in texts() }
        assertFalse("Extra ice" in texts())
    }
}
