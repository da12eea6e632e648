/*
 * Lists the permissions as enum constants, and each constant except UNKNOWN gives Moshi its wire
 * string through @Json in an action:area form such as view:users. No generated adapter is
 * requested for the enum.
 */
package com.talvovan.merchant.data.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PermissionResponse {
    @Json(name = "manage:orders.active")
    MANAGE_ORDERS_ACTIVE,
    @Json(name = "view:orders.history.today")
    VIEW_ORDERS_HISTORY_TODAY,
    @Json(name = "view:orders.history")
    VIEW_ORDERS_HISTORY,
    @Json(name = "manage:open_hours.schedule")
    MANAGE_OPEN_HOURS_SCHEDULE,
    @Json(name = "view:open_hours.schedule")
    VIEW_OPEN_HOURS_SCHEDULE,
    @Json(name = "manage:open_hours.days_off")
    MANAGE_OPEN_HOURS_DAYS_OFF,
    @Json(name = "view:open_hours.days_off")
    VIEW_OPEN_HOURS_DAYS_OFF,
    @Json(name = "manage:services.stop_list")
    MANAGE_SERVICES_STOP_LIST,
    @Json(name = "view:services.stop_list")
    VIEW_SERVICES_STOP_LIST,
    @Json(name = "manage:services.menus")
    MANAGE_SERVICES_MENUS,
    @Json(name = "view:services.menus")
    VIEW_SERVICES_MENUS,
    @Json(name = "manage:deals.state")
    MANAGE_DEALS_STATE,
    @Json(name = "manage:deals.new")
    MANAGE_DEALS_NEW,
    @Json(name = "view:deals")
    VIEW_DEALS,
    @Json(name = "view:analytics.today")
    VIEW_ANALYTICS_TODAY,
    @Json(name = "view:analytics")
    VIEW_ANALYTICS,
    @Json(name = "view:reports")
    VIEW_REPORTS,
    @Json(name = "manage:users")
    MANAGE_USERS,
    @Json(name = "view:users")
    VIEW_USERS,
    @Json(name = "view:legal")
    VIEW_LEGAL,
    @Json(name = "create:orders.b2b")
    CREATE_ORDERS_B2B,
    UNKNOWN,
}
