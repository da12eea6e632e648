/*
 * Each public method turns its arguments into one TalvovanApi call and maps the reply to an entity
 * through a private stateless mapper object. Most replies pass through Single.map with an RxJava
 * Function. ActiveOrdersMapper and OrderInfoMapper instead take the whole Retrofit Response
 * through mapResponse. The AuthTokenStore is shared state: authenticate writes it, logout clears
 * it, and registerPushToken reads it, so push registration sends nothing until a login has
 * succeeded. Only authenticate picks a scheduler; every other method leaves threading to the
 * caller.
 */
package com.talvovan.merchant.data

import com.talvovan.merchant.data.mapper.OrderInfoResponseMapper
import com.talvovan.merchant.data.mapper.ResponseMapper
import com.talvovan.merchant.data.mapper.mapDishStatus
import com.talvovan.merchant.data.mapper.toAddonInfo
import com.talvovan.merchant.data.mapper.toAddonsCategory
import com.talvovan.merchant.data.mapper.toAuthData
import com.talvovan.merchant.data.mapper.toDishStopList
import com.talvovan.merchant.data.mapper.toFoodStopListCategory
import com.talvovan.merchant.data.mapper.toMerchantContext
import com.talvovan.merchant.data.mapper.toOrderData
import com.talvovan.merchant.data.mapper.toUserPermissions
import com.talvovan.merchant.data.model.entities.AddonInfo
import com.talvovan.merchant.data.model.entities.AddonsCategory
import com.talvovan.merchant.data.model.entities.AuthData
import com.talvovan.merchant.data.model.entities.BaseWidget
import com.talvovan.merchant.data.model.entities.DishStatus
import com.talvovan.merchant.data.model.entities.DishStopList
import com.talvovan.merchant.data.model.entities.FoodStopListCategory
import com.talvovan.merchant.data.model.entities.MerchantContext
import com.talvovan.merchant.data.model.entities.OrderActionType
import com.talvovan.merchant.data.model.entities.OrderData
import com.talvovan.merchant.data.model.entities.OrderInfo
import com.talvovan.merchant.data.model.entities.Phone
import com.talvovan.merchant.data.model.entities.UserPermissions
import com.talvovan.merchant.data.model.entities.Workload
import com.talvovan.merchant.data.model.entities.WorkloadState
import com.talvovan.merchant.data.network.TalvovanApi
import com.talvovan.merchant.data.network.request.AcceptActionRequest
import com.talvovan.merchant.data.network.request.AuthRequest
import com.talvovan.merchant.data.network.request.DeclineActionRequest
import com.talvovan.merchant.data.network.request.FCMTokenRequest
import com.talvovan.merchant.data.network.request.OrderId
import com.talvovan.merchant.data.network.request.ResetPasswordRequest
import com.talvovan.merchant.data.network.request.StatusChangeRequest
import com.talvovan.merchant.data.network.response.AuthDataResponse
import com.talvovan.merchant.data.network.response.BaseResponse
import com.talvovan.merchant.data.network.response.MerchantContextResponse
import com.talvovan.merchant.data.network.response.PagedBaseResponse
import com.talvovan.merchant.data.network.response.RefreshTokenDataResponse
import com.talvovan.merchant.data.network.response.ShiftWidgetResponse
import com.talvovan.merchant.data.network.response.UserPermissionsResponse
import com.talvovan.merchant.data.network.response.WorkloadResponse
import com.talvovan.merchant.data.network.response.order.ClientPhoneResponse
import com.talvovan.merchant.data.network.response.order.CourierPhoneResponse
import com.talvovan.merchant.data.network.response.order.OrderDataResponse
import com.talvovan.merchant.data.network.response.order.OrderInfoResponse
import com.talvovan.merchant.data.network.response.stoplist.AddonInfoResponse
import com.talvovan.merchant.data.network.response.stoplist.AddonsCategoryResponse
import com.talvovan.merchant.data.network.response.stoplist.DishStopListResponse
import com.talvovan.merchant.data.network.response.stoplist.FoodStopListCategoryResponse
import com.talvovan.merchant.push.model.PushProviderData
import com.talvovan.merchant.util.extensions.mapResponse
import com.talvovan.merchant.util.toSha256
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import java.time.Duration

/**
 * Wraps TalvovanApi calls and maps response bodies to entities. Login and password reset attach
 * the hashed push-token id as clientId.
 */
class MerchantRepository(
    private val api: TalvovanApi,
    private val tokenHolder: AuthTokenStore,
    private val deviceIdHolder: HashedIdProvider
) {
    /**
     * The mapper gets the full Retrofit Response rather than an unwrapped body, so
     * ResponseMapper.mapShiftWidgets has access to the HTTP status as well as the body.
     */
    fun observeActiveOrders(placeId: String): Single<List<BaseWidget>> {
        return api.activeOrders(placeId)
            .mapResponse(ActiveOrdersMapper)
    }

    /**
     * The entity status is converted by mapDishStatus into the request form. The server's updated
     * addon is mapped back, so the caller gets the new state without a second request.
     */
    fun changeAddonStatus(addonId: String, status: DishStatus): Single<AddonInfo> {
        return api.changeAddonStatus(addonId, StatusChangeRequest(status.mapDishStatus()))
            .map(AddonInfoMapper)
    }

    /**
     * Like changeAddonStatus, but the reply is mapped to a single DishStopList row.
     */
    fun changeDishStatus(dishId: String, status: DishStatus): Single<DishStopList> {
        return api.changeDishStatus(dishId, StatusChangeRequest(status.mapDishStatus()))
            .map(DishStopMapper)
    }

    fun deleteNotification(id: String): Completable {
        return api.deleteNotification(id)
    }

    fun observeFinishedOrders(
        page: Int,
        pageSize: Int,
        placeId: String?
    ): Single<OrderData> {
        // Here page is zero-based and becomes an offset: page 2 with pageSize 20 sends a limit of
        // 20 and an offset of 40.
        return api.listOfFinished(pageSize, page * pageSize, placeId)
            .map(OrderDataMapper)
    }

    /**
     * The password is sent as its SHA-256 hash, never in plain form. subscribeOn moves the
     * subscription to the id source onto the io scheduler. A successful login stores its tokens,
     * which the auth interceptor and the authenticator then use.
     */
    fun authenticate(email: String, password: String): Single<AuthData> {
        // Because the id Single is cached, repeated logins reuse one hash. If that source fails,
        // flatMap sends no request and the error reaches the subscriber. doOnSuccess runs before
        // the subscriber's onSuccess, so the tokens are already stored when the caller sees
        // AuthData.
        return deviceIdHolder.getCachedHash()
            .subscribeOn(Schedulers.io())
            .flatMap { hashedId ->
                api.authMerchant(
                    AuthRequest(
                        login = email,
                        password = password.toSha256(),
                        platform = "android",
                        clientId = hashedId
                    )
                )
            }
            .map(AuthDataMapper)
            .doOnSuccess { tokenHolder.saveTokens(it.data.token, it.data.refreshToken) }
    }

    fun logout(): Completable {
        return api.logout()
            .doOnComplete {
                // The session is cleared only after the server call completes. A failed logout
                // leaves both tokens stored.
                tokenHolder.clearSession()
            }
    }

    fun acceptOrder(orderId: String, timeValue: String): Completable {
        // toInt runs when acceptOrder is called, not on subscription. A non-numeric timeValue
        // therefore throws NumberFormatException from this call instead of arriving as onError.
        return api.orderAccept(orderId, AcceptActionRequest(timeValue.toInt()))
    }

    fun performOrderAction(orderId: String, actionType: OrderActionType): Completable {
        // The action type supplies the endpoint path, so this one method serves every
        // OrderActionType.
        return api.orderAction(actionType.path, orderId = OrderId(orderId))
    }

    /**
     * reason may be null, while declineKey is always sent with the request.
     */
    fun declineOrder(orderId: String, declineKey: String, reason: String?): Completable {
        return api.orderDecline(orderId, DeclineActionRequest(reason, declineKey))
    }

    fun observeOrderInfo(orderId: String): Single<OrderInfo> {
        return api.orderInfo(orderId)
            .mapResponse(OrderInfoMapper)
    }

    fun registerPushToken(pushProviderData: PushProviderData): Completable {
        // The token is checked when this method is called, not when the Completable is subscribed.
        // With no stored token it completes at once without a request, so a registration attempted
        // before login has to be made again after authenticate.
        return when (tokenHolder.token) {
            null -> Completable.complete()
            else -> api.setFCMToken(
                FCMTokenRequest(
                    pushToken = pushProviderData.pushToken,
                    pushProvider = pushProviderData.pushProviderType
                )
            )
        }
    }

    fun refreshSession(token: String, refreshToken: String): Single<RefreshTokenDataResponse> {
        // The raw refresh reply is returned unmapped and nothing is saved here. The caller has to
        // store the new pair, for example through AuthTokenStore.saveTokens.
        return api.refreshToken(refreshToken, token)
    }

    fun observeAddonsCategories(
        placeId: String,
        page: Int,
        pageSize: Int
    ): Single<List<AddonsCategory>> {
        // Unlike observeFinishedOrders, page is passed through unchanged rather than converted to
        // an offset.
        return api.requestAddonsCategories(placeId, page, pageSize)
            .map(AddonsCategoriesMapper)
    }

    fun observeClientPhone(orderId: String): Single<Phone> {
        return api.requestClientPhone(orderId)
            .map(ClientPhoneMapper)
    }

    fun observeCourierPhone(orderId: String, courierId: String): Single<Phone> {
        return api.requestCourierPhone(orderId, courierId)
            .map(CourierPhoneMapper)
    }

    fun observeDishStopList(
        placeId: String,
        subcategoryId: String
    ): Single<List<DishStopList>> {
        // The API call takes the subcategory id before the place id, which is the reverse of this
        // method's parameter order.
        return api.requestDishSubcategoryList(subcategoryId, placeId)
            .map(DishStopListMapper)
    }

    fun observeFoodStopList(placeId: String): Single<List<FoodStopListCategory>> {
        return api.requestFoodTreeList(placeId)
            .map(FoodStopListMapper)
    }

    fun observeWorkload(placeId: String): Single<Workload> {
        return api.requestWorkloadInfo(placeId)
            .map(WorkloadMapper)
    }

    fun observePermissions(): Single<UserPermissions> {
        return api.requestPermissions()
            .map(UserPermissionsMapper)
    }

    /**
     * Unlike authenticate, no scheduler is set here. The reset request is sent once the hashed id
     * is known, and the Completable completes when the request has finished.
     */
    fun resetPassword(email: String): Completable {
        // An error from the id source ends the Completable with that error, and no reset request
        // is sent.
        return deviceIdHolder.getCachedHash()
            .flatMapCompletable { hashedId ->
                api.resetPassword(
                    ResetPasswordRequest(
                        login = email,
                        platform = "android",
                        clientId = hashedId
                    )
                )
            }
    }

    fun updateWorkload(
        placeId: String,
        shiftState: WorkloadState,
        duration: Duration?
    ): Completable {
        // ResponseMapper builds the request body from the shift state, and a null duration is
        // handed to it as is.
        return api.updateWorkload(placeId, ResponseMapper.mapWorkloadUpdateRequest(shiftState, duration))
    }

    fun observeUserContext(): Single<MerchantContext> {
        return api.getUserContext()
            .map(MerchantContextMapper)
    }

    /**
     * Implements a Kotlin function type instead of an RxJava Function because mapResponse consumes
     * the whole Response.
     */
    private object ActiveOrdersMapper : (Response<BaseResponse<List<ShiftWidgetResponse>>>) -> List<BaseWidget> {
        override fun invoke(p1: Response<BaseResponse<List<ShiftWidgetResponse>>>): List<BaseWidget> {
            return ResponseMapper.mapShiftWidgets(p1)
        }
    }

    private object DishStopListMapper :
        Function<BaseResponse<List<DishStopListResponse>>, List<DishStopList>> {
        override fun apply(t: BaseResponse<List<DishStopListResponse>>): List<DishStopList> {
            // Each element maps one to one, so an empty data list yields an empty result.
            return t.data.map { it.toDishStopList() }
        }
    }

    private object FoodStopListMapper :
        Function<BaseResponse<List<FoodStopListCategoryResponse>>, List<FoodStopListCategory>> {
        override fun apply(t: BaseResponse<List<FoodStopListCategoryResponse>>): List<FoodStopListCategory> {
            return t.data.map { it.toFoodStopListCategory() }
        }
    }

    private object WorkloadMapper : Function<BaseResponse<WorkloadResponse>, Workload> {
        override fun apply(t: BaseResponse<WorkloadResponse>): Workload {
            return ResponseMapper.mapWorkload(t)
        }
    }

    private object UserPermissionsMapper :
        Function<BaseResponse<UserPermissionsResponse>, UserPermissions> {
        override fun apply(t: BaseResponse<UserPermissionsResponse>): UserPermissions {
            return t.data.toUserPermissions()
        }
    }

    private object AddonsCategoriesMapper :
        Function<PagedBaseResponse<List<AddonsCategoryResponse>>, List<AddonsCategory>> {
        override fun apply(t: PagedBaseResponse<List<AddonsCategoryResponse>>): List<AddonsCategory> {
            // Only data is kept; any paging fields of PagedBaseResponse are dropped here.
            return t.data.map { it.toAddonsCategory() }
        }
    }

    private object AddonInfoMapper : Function<BaseResponse<AddonInfoResponse>, AddonInfo> {
        override fun apply(t: BaseResponse<AddonInfoResponse>): AddonInfo {
            return t.data.toAddonInfo()
        }
    }

    private object DishStopMapper : Function<BaseResponse<DishStopListResponse>, DishStopList> {
        override fun apply(t: BaseResponse<DishStopListResponse>): DishStopList {
            return t.data.toDishStopList()
        }
    }

    private object ClientPhoneMapper : Function<BaseResponse<ClientPhoneResponse>, Phone> {
        override fun apply(t: BaseResponse<ClientPhoneResponse>): Phone {
            // Extraction of the phone number is left to ResponseMapper, as it is for the courier
            // phone below.
            return ResponseMapper.mapClientPhone(t)
        }
    }

    private object CourierPhoneMapper : Function<BaseResponse<CourierPhoneResponse>, Phone> {
        override fun apply(t: BaseResponse<CourierPhoneResponse>): Phone {
            return ResponseMapper.mapCourierPhone(t)
        }
    }

    private object OrderDataMapper : Function<OrderDataResponse, OrderData> {
        /**
         * This response has no BaseResponse wrapper, so the whole body is converted.
         */
        override fun apply(t: OrderDataResponse): OrderData {
            return t.toOrderData()
        }
    }

    private object AuthDataMapper : Function<AuthDataResponse, AuthData> {
        /**
         * The mapped AuthData is what authenticate's doOnSuccess reads its token and refresh token
         * from.
         */
        override fun apply(t: AuthDataResponse): AuthData {
            return t.toAuthData()
        }
    }

    private object OrderInfoMapper : (Response<BaseResponse<OrderInfoResponse>>) -> OrderInfo {
        override fun invoke(p1: Response<BaseResponse<OrderInfoResponse>>): OrderInfo {
            // Receives the full Response, like ActiveOrdersMapper, so OrderInfoResponseMapper has
            // access to the HTTP status as well as the body.
            return OrderInfoResponseMapper.mapOrderInfo(p1)
        }
    }

    private object MerchantContextMapper :
        Function<BaseResponse<MerchantContextResponse>, MerchantContext> {
        override fun apply(t: BaseResponse<MerchantContextResponse>): MerchantContext {
            // Only the data field of the wrapper is converted.
            return t.data.toMerchantContext()
        }
    }
}
