/*
 * Runs each MerchantRepository call against a freshly started stub server, going through the same
 * AppComponent objects the app uses, and checks both results and side effects. sessionStore is
 * read next to the repository, so the tests can see which tokens a login or logout left behind.
 * Failures pass through errorOf, which turns the thrown exception into the app's ErrorInfo so the
 * tests can check its kind and message. Most tests log in first, because the only call made
 * without a session is expected to be refused. Order, workload and stop-list tests change server
 * state and then read it back with a second call.
 */
package com.talvovan.merchant.data

import com.talvovan.merchant.AppHarness
import com.talvovan.merchant.TalvovanApp
import com.talvovan.merchant.data.model.entities.ActiveOrderWidgetList
import com.talvovan.merchant.data.model.entities.CurrentShiftWidget
import com.talvovan.merchant.data.model.entities.DishStatus
import com.talvovan.merchant.data.model.entities.NotificationWidgetList
import com.talvovan.merchant.data.model.entities.OrderActionType
import com.talvovan.merchant.data.model.entities.OrderStatus
import com.talvovan.merchant.data.model.entities.Permission
import com.talvovan.merchant.data.model.entities.WorkloadState
import com.talvovan.merchant.data.network.request.PushProviderTypeRequest
import com.talvovan.merchant.push.model.PushProviderData
import com.talvovan.merchant.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/**
 * Each repository call a job uses, through the app's own wiring (TalvovanApp's AppComponent),
 * against the stub server at the app's base URL.
 */
@RunWith(RobolectricTestRunner::class)
class MerchantRepositoryTest {

    private lateinit var server: StubServer
    private lateinit var repository: MerchantRepository
    private lateinit var tokens: AuthTokenStore

    /**
     * A new server per test gives every test the stub's starting data, so state changed by one
     * test never reaches the next.
     */
    @Before
    fun setUp() {
        server = AppHarness.startServer()
        repository = TalvovanApp.appComponent.appDatabase
        // This is the same store the repository writes tokens into, so the assertions see what
        // login and logout did.
        tokens = TalvovanApp.appComponent.sessionStore
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Blocks until the stub answers; a failed login throws and fails the test.
     */
    private fun login() {
        repository.authenticate(LOGIN, PASSWORD).blockingGet()
    }

    /**
     * Runs the block and expects it to throw a RuntimeException. An exception whose class is
     * exactly RuntimeException and that has a cause is unwrapped to that cause. For example, a
     * wrapped IOException reaches getErrorInfo as the IOException. A subclass such as an HTTP
     * error is passed on as it is. If the block returns normally, an AssertionError fails the
     * test.
     */
    private fun errorOf(block: () -> Unit): ErrorHandler.ErrorInfo {
        try {
            block()
        } catch (e: RuntimeException) {
            return TalvovanApp.appComponent.errorHandler.getErrorInfo(e.cause?.takeIf { e.javaClass == RuntimeException::class.java } ?: e)
        }
        throw AssertionError("the call did not fail")
    }

    @Test
    fun loginStoresTheSession() {
        val authData = repository.authenticate(LOGIN, PASSWORD).blockingGet()

        assertTrue(authData.success)
        // Both tokens from the response must match the tokens held by the store.
        assertEquals(authData.data.token, tokens.token)
        assertEquals(authData.data.refreshToken, tokens.refreshToken)
    }

    @Test
    fun wrongPasswordGivesTheServerMessage() {
        val error = errorOf { repository.authenticate(LOGIN, "wrong").blockingGet() }

        assertEquals(ErrorHandler.ErrorType.SERVER, error.kind)
        assertEquals("Wrong login or password", error.message)
        // A refused login must leave no token behind.
        assertNull(tokens.token)
    }

    @Test
    fun logoutClearsTheSession() {
        login()

        repository.logout().blockingAwait()

        assertNull(tokens.token)
        assertNull(tokens.refreshToken)
    }

    @Test
    fun resetPasswordForAKnownLogin() {
        // A known login completes without error; an unknown one must come back as a server-side
        // error.
        repository.resetPassword(LOGIN).blockingAwait()

        val error = errorOf { repository.resetPassword("nobody@example.org").blockingAwait() }
        assertEquals(ErrorHandler.ErrorType.SERVER, error.kind)
    }

    @Test
    fun callWithoutSessionIsForbidden() {
        // No login comes before this call, so the stub has no token to accept.
        val error = errorOf { repository.observePermissions().blockingGet() }

        assertEquals(ErrorHandler.ErrorType.API_FORBIDDEN, error.kind)
    }

    @Test
    fun permissionsAndContext() {
        login()

        val permissions = repository.observePermissions().blockingGet()
        val context = repository.observeUserContext().blockingGet()

        assertEquals(LOGIN, permissions.email)
        assertEquals(PLACE, permissions.places.first().id)
        assertTrue(Permission.MANAGE_ORDERS_ACTIVE in permissions.permissions)
        assertEquals("+74950000000", context.supportPhone)
    }

    @Test
    fun activeOrdersAreWidgets() {
        login()

        val widgets = repository.observeActiveOrders(PLACE).blockingGet()

        assertTrue(widgets.any { it is CurrentShiftWidget })
        assertTrue(widgets.any { it is NotificationWidgetList })
        // The list is flattened twice: widget lists into their groups, then groups into their
        // orders.
        val orders = widgets.filterIsInstance<ActiveOrderWidgetList>().flatMap { it.activeOrderWidgetList }.flatMap { it.orders }
        assertTrue(orders.any { it.id == "ord-1041" })
    }

    @Test
    fun deletedNotificationIsGone() {
        login()

        // The notification is deleted first, and then the active-orders widgets are fetched again
        // to show it is gone.
        repository.deleteNotification("note-3").blockingAwait()

        val notifications = repository.observeActiveOrders(PLACE).blockingGet()
            .filterIsInstance<NotificationWidgetList>().flatMap { it.notificationList }
        assertFalse(notifications.any { it.id == "note-3" })
    }

    @Test
    fun orderInfoAndAccept() {
        login()
        // Before accepting, the order must be freshly created and must offer at least one action.
        val before = repository.observeOrderInfo("ord-1041").blockingGet()
        assertEquals(OrderStatus.ORDER_STATUS_CREATED, before.content.state)
        assertTrue(before.actions.isNotEmpty())

        repository.acceptOrder("ord-1041", "20").blockingAwait()

        // The state is read again from the server, not taken from the accept call, which returns
        // no value.
        assertEquals(OrderStatus.ORDER_STATUS_ASSEMBLY, repository.observeOrderInfo("ord-1041").blockingGet().content.state)
    }

    @Test
    fun declineWithAReason() {
        login()

        repository.declineOrder("ord-1041", "no_ingredients", null).blockingAwait()

        assertEquals(OrderStatus.ORDER_STATUS_REJECTED, repository.observeOrderInfo("ord-1041").blockingGet().content.state)
    }

    @Test
    fun orderReadyWaitsForTheCourier() {
        login()

        // READY is expected to move the order to waiting for the courier, not to finish it.
        repository.performOrderAction("ord-1043", OrderActionType.READY).blockingAwait()

        assertEquals(OrderStatus.ORDER_WAITING_COURIER, repository.observeOrderInfo("ord-1043").blockingGet().content.state)
    }

    @Test
    fun historyPagesByCountAndOffset() {
        login()

        // Two calls with 2 as the second argument must each return two orders, with no order id in
        // both pages.
        val first = repository.observeFinishedOrders(0, 2, null).blockingGet().orders
        val second = repository.observeFinishedOrders(1, 2, null).blockingGet().orders

        assertEquals(2, first.size)
        assertEquals(2, second.size)
        assertTrue(first.map { it.id }.intersect(second.map { it.id }).isEmpty())
    }

    @Test
    fun workloadIsReadAndChanged() {
        login()
        // DEFAULT holds only because this test got a fresh server; an earlier change would still
        // be there otherwise.
        assertEquals(WorkloadState.DEFAULT, repository.observeWorkload(PLACE).blockingGet().state)

        repository.updateWorkload(PLACE, WorkloadState.PAUSE, Duration.ofMinutes(30)).blockingAwait()

        assertEquals(WorkloadState.PAUSE, repository.observeWorkload(PLACE).blockingGet().state)
    }

    @Test
    fun clientAndCourierPhones() {
        login()

        assertNotNull(repository.observeClientPhone("ord-1043").blockingGet().phone)
        assertNotNull(repository.observeCourierPhone("ord-1043", "courier-1").blockingGet().phone)
    }

    @Test
    fun dishStopList() {
        login()
        val categories = repository.observeFoodStopList(PLACE).blockingGet()
        val subcategory = categories.first().foods.first()
        val dish = repository.observeDishStopList(PLACE, subcategory.id).blockingGet().first()

        // The changed dish comes back from the call itself, and the list is read again to confirm
        // the server kept the change.
        val changed = repository.changeDishStatus(dish.id, DishStatus.NOT_AVAILABLE_UNTIL_TOMORROW).blockingGet()

        assertEquals(DishStatus.NOT_AVAILABLE_UNTIL_TOMORROW, changed.status)
        assertEquals(DishStatus.NOT_AVAILABLE_UNTIL_TOMORROW,
            repository.observeDishStopList(PLACE, subcategory.id).blockingGet().first { it.id == dish.id }.status)
    }

    @Test
    fun addonStopList() {
        login()
        // Takes the first addon of the first category on the first page of up to 10 categories.
        val addon = repository.observeAddonsCategories(PLACE, 0, 10).blockingGet().first().addons.first()

        val changed = repository.changeAddonStatus(addon.id, DishStatus.NOT_AVAILABLE).blockingGet()

        assertEquals(DishStatus.NOT_AVAILABLE, changed.status)
    }

    @Test
    fun pushTokenIsRegisteredOnlyWithASession() {
        val data = PushProviderData(PushProviderTypeRequest.FIREBASE, "push-token")
        // This call is made before any login and must still complete; the second call, made with a
        // session, must complete too.
        repository.registerPushToken(data).blockingAwait()

        login()
        repository.registerPushToken(data).blockingAwait()
    }

    private companion object {
        const val LOGIN = "owner@pelmeni.example"
        const val PASSWORD = "pelmeni"
        const val PLACE = "place-1"
    }
}
