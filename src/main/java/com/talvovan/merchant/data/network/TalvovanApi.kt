/*
 * Declares the merchant app's HTTP API as a Retrofit interface, where each method maps one
 * endpoint and Retrofit builds the implementation at runtime. Calls return RxJava 2 types:
 * Completable where only success matters, Single where a body is parsed into a response model, and
 * Single of Result where HTTP or network failures must come back as values instead of errors. Each
 * path begins with a slash, so Retrofit resolves it against the host root and drops any path part
 * of the base URL. Nothing is sent until a caller subscribes.
 */
package com.talvovan.merchant.data.network

import com.talvovan.merchant.data.network.request.AcceptActionRequest
import com.talvovan.merchant.data.network.request.AuthRequest
import com.talvovan.merchant.data.network.request.DeclineActionRequest
import com.talvovan.merchant.data.network.request.FCMTokenRequest
import com.talvovan.merchant.data.network.request.OrderId
import com.talvovan.merchant.data.network.request.ResetPasswordRequest
import com.talvovan.merchant.data.network.request.StatusChangeRequest
import com.talvovan.merchant.data.network.request.StopDish
import com.talvovan.merchant.data.network.request.WorkloadUpdateRequest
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
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TalvovanApi {

    @POST("/v1.3/auth/merchant")
    fun authMerchant(
        @Body authRequest: AuthRequest
    ): Single<AuthDataResponse>

    /**
     * Both tokens go in headers, so the server gets the refresh token and the expiring access
     * token together. No body is sent.
     */
    @GET("/v1.3/auth/refresh")
    fun refreshToken(
        @Header("X-Refresh-Token") refreshToken: String,
        @Header("X-Auth-Token") oldAccessToken: String
    ): Single<RefreshTokenDataResponse>

    @GET("/v1.3/orders/list/failed")
    fun listOfFailed(): Single<OrderDataResponse>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null place sends only count
     * and offset.
     */
    @GET("/v1.3/merchant/orders/list/history")
    fun listOfFinished(
        @Query("count") count: Int,
        @Query("offset") offset: Int,
        @Query("place") place: String?
    ): Single<OrderDataResponse>

    @POST("/v1.3/user/push/set")
    fun setFCMToken(@Body fcmToken: FCMTokenRequest): Completable

    /**
     * With the Result wrapper the Single does not fail on a non-2xx status or a network failure.
     * The failure comes inside the Result, so callers must check it before reading the body.
     */
    @GET("/v1.3/merchant/screens/active_orders/{placeId}")
    fun activeOrders(@Path("placeId") placeId: String): Single<Result<BaseResponse<List<ShiftWidgetResponse>>>>

    /**
     * Uses the same Result wrapper as activeOrders, so callers handle failures the same way.
     */
    @GET("/v1.3/merchant/screens/order_details/{id}")
    fun orderInfo(@Path("id") id: String): Single<Result<BaseResponse<OrderInfoResponse>>>

    @POST("/v1.3/auth/logout")
    fun logout(): Completable

    @POST("/v1.3/auth/merchant/reset-password/init")
    fun resetPassword(@Body resetPasswordRequest: ResetPasswordRequest): Completable

    /**
     * The action string becomes a path segment and is URL-encoded. A value with a slash stays in
     * one segment and does not add another level to the path.
     */
    @POST("/v1.3/merchant/orders/{action}")
    fun orderAction(@Path("action") action: String, @Body orderId: OrderId): Completable

    /**
     * The order id goes in the path and the accept details go in the JSON body. Only success or
     * failure comes back.
     */
    @PUT("/v1.3/merchant/orders/{order_id}/accept")
    fun orderAccept(
        @Path("order_id") orderId: String,
        @Body acceptAction: AcceptActionRequest
    ): Completable

    /**
     * Works like orderAccept but sends the decline details to the decline path.
     */
    @PUT("/v1.3/merchant/orders/{order_id}/decline")
    fun orderDecline(
        @Path("order_id") orderId: String,
        @Body declineAction: DeclineActionRequest
    ): Completable

    @GET("/v1.3/merchant/orders/{order_id}/client_contact_info")
    fun requestClientPhone(@Path("order_id") orderId: String): Single<BaseResponse<ClientPhoneResponse>>

    @GET("/v1.3/merchant/orders/{order_id}/courier_contact_info/{courier_id}")
    fun requestCourierPhone(
        @Path("order_id") orderId: String,
        @Path("courier_id") courierId: String
    ): Single<BaseResponse<CourierPhoneResponse>>

    @GET("/v1.3/merchant/self")
    fun requestPermissions(): Single<BaseResponse<UserPermissionsResponse>>

    @GET("/v1.3/merchant/places/{place_id}/workload")
    fun requestWorkloadInfo(@Path("place_id") placeId: String): Single<BaseResponse<WorkloadResponse>>

    @PUT("/v1.3/merchant/places/{id}/workload")
    fun updateWorkload(
        @Path("id") id: String,
        @Body workloadUpdateRequest: WorkloadUpdateRequest
    ): Completable

    @GET("/v1.3/merchant/context")
    fun getUserContext(): Single<BaseResponse<MerchantContextResponse>>

    @DELETE("/v1.3/merchant/places/notifications/{id}")
    fun deleteNotification(@Path("id") id: String): Completable

    @GET("/v1.3/merchant/stop-list/categories")
    fun requestFoodTreeList(
        @Query("place") placeId: String
    ): Single<BaseResponse<List<FoodStopListCategoryResponse>>>

    /**
     * The default limit of 100 applies only when a Kotlin caller leaves it out. Retrofit always
     * sends it, so each request asks for at most that many dishes.
     */
    @GET("/v1.3/merchant/stop-list/services")
    fun requestDishSubcategoryList(
        @Query("subcategory") subcategoryId: String,
        @Query("place") placeId: String,
        @Query("limit") limit: Int = 100
    ): Single<BaseResponse<List<DishStopListResponse>>>

    /**
     * Returns the raw body without parsing it into a model. Callers get the bytes as sent.
     */
    @POST("/v1.3/merchant/services/enable")
    fun enableService(
        @Body stopDish: StopDish
    ): Single<ResponseBody>

    /**
     * Matches enableService but calls the disable path with the same request type.
     */
    @POST("/v1.3/merchant/services/disable")
    fun disableService(
        @Body stopDish: StopDish
    ): Single<ResponseBody>

    /**
     * The PUT response holds the dish after the change, so callers can update their copy from the
     * server's answer.
     */
    @PUT("/v1.3/merchant/stop-list/services/{id}")
    fun changeDishStatus(
        @Path("id") dishId: String,
        @Body body: StatusChangeRequest
    ): Single<BaseResponse<DishStopListResponse>>

    /**
     * Paged by offset and count, for example offset 0 with count 20, then offset 20. The page
     * wrapper is PagedBaseResponse, unlike the other list calls.
     */
    @GET("/v1.3/merchant/stop-list/addon-types")
    fun requestAddonsCategories(
        @Query("place") placeId: String,
        @Query("offset") offset: Int,
        @Query("count") count: Int
    ): Single<PagedBaseResponse<List<AddonsCategoryResponse>>>

    /**
     * Works like changeDishStatus for a single addon and returns that addon's updated info.
     */
    @PUT("/v1.3/merchant/stop-list/addons/{id}")
    fun changeAddonStatus(
        @Path("id") addonId: String,
        @Body body: StatusChangeRequest
    ): Single<BaseResponse<AddonInfoResponse>>
}
