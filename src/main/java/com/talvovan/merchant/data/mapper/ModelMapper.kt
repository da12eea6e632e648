/*
 * Converts network response objects into the app's domain entities, one extension function per
 * response type. Larger objects are built by calling the smaller mappers on their fields. For
 * example, toOrderData maps each order through toOrder, which in turn calls toClient, toDelivery,
 * toOrderStatus, toOrderType, toBusinessType and toOrderTag. Every function is a pure conversion
 * with no shared state, so they can be called in any order. Enum values are converted with
 * exhaustive when expressions. The only mapper here that can throw is toPermission, when it
 * receives UNKNOWN.
 */
package com.talvovan.merchant.data.mapper

import com.talvovan.merchant.data.model.entities.AddonInfo
import com.talvovan.merchant.data.model.entities.AddonSubcategory
import com.talvovan.merchant.data.model.entities.AddonsCategory
import com.talvovan.merchant.data.model.entities.AddonsCount
import com.talvovan.merchant.data.model.entities.Auth
import com.talvovan.merchant.data.model.entities.AuthData
import com.talvovan.merchant.data.model.entities.BusinessType
import com.talvovan.merchant.data.model.entities.City
import com.talvovan.merchant.data.model.entities.Client
import com.talvovan.merchant.data.model.entities.Delivery
import com.talvovan.merchant.data.model.entities.DishMeasure
import com.talvovan.merchant.data.model.entities.DishPhoto
import com.talvovan.merchant.data.model.entities.DishStatus
import com.talvovan.merchant.data.model.entities.DishStopList
import com.talvovan.merchant.data.model.entities.FoodCount
import com.talvovan.merchant.data.model.entities.FoodStopListCategory
import com.talvovan.merchant.data.model.entities.FoodSubCategoryStopList
import com.talvovan.merchant.data.model.entities.MerchantContext
import com.talvovan.merchant.data.model.entities.Network
import com.talvovan.merchant.data.model.entities.Order
import com.talvovan.merchant.data.model.entities.OrderData
import com.talvovan.merchant.data.model.entities.OrderStatus
import com.talvovan.merchant.data.model.entities.OrderTag
import com.talvovan.merchant.data.model.entities.OrderType
import com.talvovan.merchant.data.model.entities.Permission
import com.talvovan.merchant.data.model.entities.Photo
import com.talvovan.merchant.data.model.entities.Place
import com.talvovan.merchant.data.model.entities.UserPermissions
import com.talvovan.merchant.data.model.entities.UserRole
import com.talvovan.merchant.data.network.response.AuthDataResponse
import com.talvovan.merchant.data.network.response.AuthResponse
import com.talvovan.merchant.data.network.response.BusinessTypeResponse
import com.talvovan.merchant.data.network.response.CityResponse
import com.talvovan.merchant.data.network.response.ClientResponse
import com.talvovan.merchant.data.network.response.DishMeasureResponse
import com.talvovan.merchant.data.network.response.MerchantContextResponse
import com.talvovan.merchant.data.network.response.NetworkResponse
import com.talvovan.merchant.data.network.response.PermissionResponse
import com.talvovan.merchant.data.network.response.PhotoResponse
import com.talvovan.merchant.data.network.response.PlaceResponse
import com.talvovan.merchant.data.network.response.UserPermissionsResponse
import com.talvovan.merchant.data.network.response.UserRoleResponse
import com.talvovan.merchant.data.network.response.order.DeliveryResponse
import com.talvovan.merchant.data.network.response.order.OrderDataResponse
import com.talvovan.merchant.data.network.response.order.OrderResponse
import com.talvovan.merchant.data.network.response.order.OrderStatusResponse
import com.talvovan.merchant.data.network.response.order.OrderTagResponse
import com.talvovan.merchant.data.network.response.order.OrderTypeResponse
import com.talvovan.merchant.data.network.response.stoplist.AddonInfoResponse
import com.talvovan.merchant.data.network.response.stoplist.AddonsCategoryResponse
import com.talvovan.merchant.data.network.response.stoplist.AddonsCountResponse
import com.talvovan.merchant.data.network.response.stoplist.AddonsSubcategoriesResponse
import com.talvovan.merchant.data.network.response.stoplist.DishPhotoResponse
import com.talvovan.merchant.data.network.response.stoplist.DishStatusResponse
import com.talvovan.merchant.data.network.response.stoplist.DishStopListResponse
import com.talvovan.merchant.data.network.response.stoplist.FoodCountResponse
import com.talvovan.merchant.data.network.response.stoplist.FoodStopListCategoryResponse
import com.talvovan.merchant.data.network.response.stoplist.FoodStopListResponse

/**
 * Arguments are passed by position, so thumbnail and original must stay in the same order as the
 * Photo constructor's parameters. Swapping them would compile and silently exchange the two
 * images.
 */
fun PhotoResponse.toPhoto(): Photo =
    Photo(
        thumbnail,
        original
    )

/**
 * Each known permission maps to the constant of the same name. Because this when is an expression
 * over an enum, adding a PermissionResponse constant stops compilation until a branch is added
 * here.
 */
fun PermissionResponse.toPermission(): Permission = when (this) {
    PermissionResponse.MANAGE_OPEN_HOURS_SCHEDULE -> Permission.MANAGE_OPEN_HOURS_SCHEDULE
    PermissionResponse.MANAGE_OPEN_HOURS_DAYS_OFF -> Permission.MANAGE_OPEN_HOURS_DAYS_OFF
    PermissionResponse.MANAGE_SERVICES_STOP_LIST -> Permission.MANAGE_SERVICES_STOP_LIST
    PermissionResponse.MANAGE_SERVICES_MENUS -> Permission.MANAGE_SERVICES_MENUS
    PermissionResponse.MANAGE_ORDERS_ACTIVE -> Permission.MANAGE_ORDERS_ACTIVE
    PermissionResponse.MANAGE_DEALS_STATE -> Permission.MANAGE_DEALS_STATE
    PermissionResponse.MANAGE_DEALS_NEW -> Permission.MANAGE_DEALS_NEW
    PermissionResponse.MANAGE_USERS -> Permission.MANAGE_USERS
    PermissionResponse.VIEW_ORDERS_HISTORY_TODAY -> Permission.VIEW_ORDERS_HISTORY_TODAY
    PermissionResponse.VIEW_OPEN_HOURS_SCHEDULE -> Permission.VIEW_OPEN_HOURS_SCHEDULE
    PermissionResponse.VIEW_OPEN_HOURS_DAYS_OFF -> Permission.VIEW_OPEN_HOURS_DAYS_OFF
    PermissionResponse.VIEW_SERVICES_STOP_LIST -> Permission.VIEW_SERVICES_STOP_LIST
    PermissionResponse.VIEW_ANALYTICS_TODAY -> Permission.VIEW_ANALYTICS_TODAY
    PermissionResponse.VIEW_SERVICES_MENUS -> Permission.VIEW_SERVICES_MENUS
    PermissionResponse.VIEW_ORDERS_HISTORY -> Permission.VIEW_ORDERS_HISTORY
    PermissionResponse.VIEW_ANALYTICS -> Permission.VIEW_ANALYTICS
    PermissionResponse.VIEW_REPORTS -> Permission.VIEW_REPORTS
    PermissionResponse.VIEW_DEALS -> Permission.VIEW_DEALS
    PermissionResponse.VIEW_USERS -> Permission.VIEW_USERS
    PermissionResponse.VIEW_LEGAL -> Permission.VIEW_LEGAL
    PermissionResponse.CREATE_ORDERS_B2B -> Permission.CREATE_ORDERS_B2B
    // UNKNOWN has no domain counterpart, so it fails loudly instead of returning a value. Callers
    // must filter it out first, as toUserPermissions does.
    PermissionResponse.UNKNOWN -> throw IllegalArgumentException("PermissionResponse mapper. Receive \"unknown\" permission")
}

/**
 * Maps the four roles one to one. There is no fallback branch, so a new UserRoleResponse constant
 * needs a matching UserRole.
 */
fun UserRoleResponse.toUserRole(): UserRole = when (this) {
    UserRoleResponse.OWNER -> UserRole.OWNER
    UserRoleResponse.NETWORK_MANAGER -> UserRole.NETWORK_MANAGER
    UserRoleResponse.PLACE_MANAGER -> UserRole.PLACE_MANAGER
    UserRoleResponse.PLACE_EMPLOYEE -> UserRole.PLACE_EMPLOYEE
}

/**
 * Assembles the user profile by delegating to the role, network and place mappers. A missing
 * network stays null, while a null availableActions becomes an empty list. Permissions keep their
 * order minus UNKNOWN; for example, [VIEW_USERS, UNKNOWN, MANAGE_USERS] becomes [VIEW_USERS,
 * MANAGE_USERS]. This filtering is what keeps toPermission from throwing.
 */
fun UserPermissionsResponse.toUserPermissions(): UserPermissions =
    UserPermissions(
        id = id,
        name = name,
        surname = surname,
        email = email,
        role = role.toUserRole(),
        network = network?.toNetwork(),
        places = places.map { it.toPlace() },
        isActive = isActive,
        availableActions = availableActions.orEmpty(),
        // Unknown permissions are skipped, since they cannot be mapped
        permissions = permissions
            .filterNot { permission -> permission == PermissionResponse.UNKNOWN }
            .map { permission -> permission.toPermission() }
    )

/**
 * city is called without a safe call, so every PlaceResponse is expected to carry a city.
 */
fun PlaceResponse.toPlace(): Place =
    Place(
        id = id,
        name = name,
        slug = slug,
        address = address,
        city = city.toCity()
    )

/**
 * Positional arguments; their order must match City's parameters (id, name, domain).
 */
fun CityResponse.toCity(): City =
    City(id, name, domain)

/**
 * Positional arguments; their order must match Network's parameters (id, name, slug).
 */
fun NetworkResponse.toNetwork(): Network =
    Network(id, name, slug)

/**
 * Wraps the converted auth payload together with the success flag. data is dereferenced directly
 * rather than through a safe call.
 */
fun AuthDataResponse.toAuthData(): AuthData =
    AuthData(data.toAuth(), success)

/**
 * No return type is declared. It is inferred as BusinessType because every branch yields one.
 */
fun BusinessTypeResponse.toBusinessType() = when(this) {
    BusinessTypeResponse.DEFAULT -> BusinessType.DEFAULT
    BusinessTypeResponse.MARKETPLACE -> BusinessType.MARKETPLACE
    BusinessTypeResponse.B2B -> BusinessType.B2B
    // TALVOVAN_DEFAULT and DEFAULT both become BusinessType.DEFAULT, so the domain value cannot
    // tell them apart and cannot be mapped back one-to-one.
    BusinessTypeResponse.TALVOVAN_DEFAULT -> BusinessType.DEFAULT
}

/**
 * The token expiry is renamed from tokenExpire to expireAt. A response without a user gives an
 * Auth whose user is null.
 */
fun AuthResponse.toAuth(): Auth =
    Auth(
        expireAt = tokenExpire,
        token = token,
        refreshToken = refreshToken,
        user = user?.toClient()
    )

/**
 * A client without an avatar gets a null icon. The other fields are copied unchanged.
 */
fun ClientResponse.toClient(): Client =
    Client(
        phone = phone,
        name = name,
        surname = surname,
        icon = avatar?.toPhoto()
    )

/**
 * Converts every order in data, keeping the list order. An empty data list gives an OrderData with
 * an empty list.
 */
fun OrderDataResponse.toOrderData() =
    OrderData(data.map { it.toOrder() }, success)

/**
 * A one-to-one mapping. Unlike permissions, the unknown status has a domain constant and is passed
 * through instead of throwing.
 */
fun OrderStatusResponse.toOrderStatus(): OrderStatus =
    when (this) {
        OrderStatusResponse.ORDER_STATUS_CREATED -> OrderStatus.ORDER_STATUS_CREATED
        OrderStatusResponse.ORDER_STATUS_FINISHED -> OrderStatus.ORDER_STATUS_FINISHED
        OrderStatusResponse.ORDER_STATUS_CANCELED -> OrderStatus.ORDER_STATUS_CANCELED
        OrderStatusResponse.ORDER_STATUS_ON_WAY -> OrderStatus.ORDER_STATUS_ON_WAY
        OrderStatusResponse.ORDER_STATUS_ASSEMBLY -> OrderStatus.ORDER_STATUS_ASSEMBLY
        OrderStatusResponse.ORDER_WAITING_COURIER -> OrderStatus.ORDER_WAITING_COURIER
        OrderStatusResponse.ORDER_DELAYED -> OrderStatus.ORDER_DELAYED
        OrderStatusResponse.ORDER_STATUS_REJECTED -> OrderStatus.ORDER_STATUS_REJECTED
        OrderStatusResponse.ORDER_NOT_AVAILABLE -> OrderStatus.ORDER_NOT_AVAILABLE
        OrderStatusResponse.ORDER_STATUS_UNKNOWN -> OrderStatus.ORDER_STATUS_UNKNOWN
    }

/**
 * Maps the four order types one to one.
 */
fun OrderTypeResponse.toOrderType(): OrderType =
    when (this) {
        OrderTypeResponse.ORDER_TYPE_DINE_IN -> OrderType.ORDER_TYPE_DINE_IN
        OrderTypeResponse.ORDER_TYPE_TAKE_AWAY -> OrderType.ORDER_TYPE_TAKE_AWAY
        OrderTypeResponse.ORDER_TYPE_DELIVERY -> OrderType.ORDER_TYPE_DELIVERY
        OrderTypeResponse.ORDER_TYPE_COURIER -> {
            OrderType.ORDER_TYPE_COURIER
        }
    }

/**
 * The color values are copied as they arrive, with no parsing or validation here.
 */
fun OrderTagResponse.toOrderTag(): OrderTag =
    OrderTag(
        name = name,
        textColor = textColor,
        backgroundColor = backgroundColor
    )

/**
 * Copies every delivery field, including the coordinates, without conversion.
 */
fun DeliveryResponse.toDelivery(): Delivery =
    Delivery(
        flat = flat,
        address = address,
        codeEntrance = codeEntrance,
        comment = comment,
        entrance = entrance,
        floor = floor,
        latitude = latitude,
        longitude = longitude
    )

/**
 * Missing tags become an empty list, so Order.resultTags is never null.
 */
fun OrderResponse.toOrder(): Order =
    Order(
        id = id,
        client = client.toClient(),
        number = number,
        delivery = delivery.toDelivery(),
        displayDateFull = displayDateFull,
        displayDateShort = displayDateShort,
        fullPrice = fullPrice,
        state = state.toOrderStatus(),
        userCount = userCount,
        dateOfVisit = dateOfVisit,
        timeCookingFinish = timeCookingFinish,
        fastAsPossible = fastAsPossible,
        orderType = orderType.toOrderType(),
        price = price,
        finalPrice = finalPrice,
        courierShouldBuyOrder = courierShouldBuyOrder,
        servicesText = servicesText,
        talvovanDelivery = talvovanDelivery,
        businessType = businessType.toBusinessType(),
        resultTags = resultTags?.map { it.toOrderTag() }.orEmpty()
    )

/**
 * Three fields are renamed: merchantUrl becomes domainUrl, merchantB2BUrl becomes domainB2BUrl,
 * and merchantFaqUrl becomes faqUrl. Support phone and email keep their names.
 */
fun MerchantContextResponse.toMerchantContext(): MerchantContext =
    MerchantContext(
        domainUrl = merchantUrl,
        supportPhone = supportPhone,
        domainB2BUrl = merchantB2BUrl,
        faqUrl = merchantFaqUrl,
        supportEmail = supportEmail
    )

/**
 * measure and status go through their enum mappers, while a missing photo becomes null. Prices and
 * amount are copied unchanged.
 */
fun DishStopListResponse.toDishStopList(): DishStopList =
    DishStopList(
        id = id,
        name = name,
        caloricity = caloricity,
        description = description,
        discountedPrice = discountedPrice,
        measure = measure.toDishMeasure(),
        photo = photo?.toDishPhoto(),
        price = price,
        status = status.toDishStatus(),
        amount = amount
    )

/**
 * Positional arguments; original comes first and image1200 second, matching DishPhoto's parameter
 * order.
 */
fun DishPhotoResponse.toDishPhoto(): DishPhoto =
    DishPhoto(original, image1200)

/**
 * Maps the three measure units one to one.
 */
fun DishMeasureResponse.toDishMeasure(): DishMeasure = when (this) {
    DishMeasureResponse.MILLIS -> DishMeasure.MILLIS
    DishMeasureResponse.PIECES -> DishMeasure.PIECES
    DishMeasureResponse.GRAMS -> DishMeasure.GRAMS
}

/**
 * This mapper is shared by dishes and addons: toAddonInfo also uses it on stopListType, so both
 * end up with the same DishStatus values.
 */
fun DishStatusResponse.toDishStatus(): DishStatus = when (this) {
    DishStatusResponse.AVAILABLE -> DishStatus.AVAILABLE
    DishStatusResponse.NOT_AVAILABLE -> DishStatus.NOT_AVAILABLE
    DishStatusResponse.NOT_AVAILABLE_UNTIL_TOMORROW -> DishStatus.NOT_AVAILABLE_UNTIL_TOMORROW
}

/**
 * Despite the name of its source type, this builds a subcategory entry. Its counters are converted
 * through toFoodCount.
 */
fun FoodStopListResponse.toFoodSubCategoryStopList(): FoodSubCategoryStopList =
    FoodSubCategoryStopList(
        id = id,
        name = name,
        count = count.toFoodCount()
    )

/**
 * Both counters are copied as given, and their relationship is not checked here.
 */
fun FoodCountResponse.toFoodCount(): FoodCount =
    FoodCount(
        total = total,
        inStopList = inStopList
    )

/**
 * Converts each food entry in order. An empty foods list gives a category with no entries.
 */
fun FoodStopListCategoryResponse.toFoodStopListCategory(): FoodStopListCategory =
    FoodStopListCategory(
        id = id,
        name = name,
        foods = foods.map { it.toFoodSubCategoryStopList() }
    )

/**
 * The response's stopListType becomes the domain status, through the same enum mapper used for
 * dishes.
 */
fun AddonInfoResponse.toAddonInfo() =
    AddonInfo(
        id = id,
        name = name,
        price = price,
        status = stopListType.toDishStatus()
    )

/**
 * Keeps only id and name. Both subcategory and service entries of an addon category are converted
 * through this function.
 */
fun AddonsSubcategoriesResponse.toAddonSubcategory() =
    AddonSubcategory(
        id = id,
        name = name
    )

/**
 * Same shape as toFoodCount, but produces the addon-specific counter type.
 */
fun AddonsCountResponse.toAddonsCount(): AddonsCount =
    AddonsCount(
        total = total,
        inStopList = inStopList
    )

/**
 * subcategories and services both map through toAddonSubcategory, so both domain lists hold
 * AddonSubcategory items with only id and name. Addons and the counter use their own mappers.
 */
fun AddonsCategoryResponse.toAddonsCategory(): AddonsCategory =
    AddonsCategory(
        id = id,
        name = name,
        subcategories = subcategories.map { it.toAddonSubcategory() },
        services = services.map { it.toAddonSubcategory() },
        addons = addons.map { it.toAddonInfo() },
        count = count.toAddonsCount()
    )
