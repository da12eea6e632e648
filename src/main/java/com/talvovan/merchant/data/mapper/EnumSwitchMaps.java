/*
 * Holds seven lookup tables, one per response enum, each an int array indexed by a constant's
 * ordinal() and holding that constant's case number. The static initializer fills every table
 * once, when the class is first initialized. Any constant the initializer does not list keeps
 * Java's default 0, so a lookup for it matches no numbered case. Case numbers run from 1 in the
 * order the constants are listed here, not in the enum's declaration order.
 */
package com.talvovan.merchant.data.mapper;

import com.talvovan.merchant.data.network.response.BusinessTypeResponse;
import com.talvovan.merchant.data.network.response.DishMeasureResponse;
import com.talvovan.merchant.data.network.response.PermissionResponse;
import com.talvovan.merchant.data.network.response.UserRoleResponse;
import com.talvovan.merchant.data.network.response.order.OrderStatusResponse;
import com.talvovan.merchant.data.network.response.order.OrderTypeResponse;
import com.talvovan.merchant.data.network.response.stoplist.DishStatusResponse;

/**
 * Maps enum ordinals of the network response types to switch case numbers.
 */
public final class EnumSwitchMaps {

    /**
     * Created in its own field initializer, not in the static block. Static initializers run in
     * textual order, so this array exists before the block below writes into it.
     */
    public static final int[] ORDER_TYPE = new int[OrderTypeResponse.values().length];

    /**
     * Each of these blank finals is assigned exactly once in the static block. The language
     * rejects any path that leaves one unassigned or assigns it twice.
     */
    public static final int[] BUSINESS_TYPE;

    public static final int[] ORDER_STATUS;

    public static final int[] DISH_MEASURE;

    public static final int[] USER_ROLE;

    public static final int[] PERMISSION;

    public static final int[] DISH_STATUS;

    static {
        // The slot comes from ordinal(), but the stored value is fixed. ORDER_TYPE_DINE_IN yields
        // 1 wherever it sits in the enum, so reordering the constants leaves the case numbers
        // unchanged.
        ORDER_TYPE[OrderTypeResponse.ORDER_TYPE_DINE_IN.ordinal()] = 1;
        ORDER_TYPE[OrderTypeResponse.ORDER_TYPE_TAKE_AWAY.ordinal()] = 2;
        ORDER_TYPE[OrderTypeResponse.ORDER_TYPE_DELIVERY.ordinal()] = 3;
        ORDER_TYPE[OrderTypeResponse.ORDER_TYPE_COURIER.ordinal()] = 4;

        // Each table is sized by its own enum's values().length, so every ordinal is a valid
        // index. A constant added to the enum later gets a slot that stays 0 until a line here
        // assigns it.
        BUSINESS_TYPE = new int[BusinessTypeResponse.values().length];
        BUSINESS_TYPE[BusinessTypeResponse.B2B.ordinal()] = 1;
        BUSINESS_TYPE[BusinessTypeResponse.MARKETPLACE.ordinal()] = 2;
        BUSINESS_TYPE[BusinessTypeResponse.TALVOVAN_DEFAULT.ordinal()] = 3;
        BUSINESS_TYPE[BusinessTypeResponse.DEFAULT.ordinal()] = 4;

        ORDER_STATUS = new int[OrderStatusResponse.values().length];
        ORDER_STATUS[OrderStatusResponse.ORDER_STATUS_CREATED.ordinal()] = 1;
        ORDER_STATUS[OrderStatusResponse.ORDER_STATUS_FINISHED.ordinal()] = 2;
        ORDER_STATUS[OrderStatusResponse.ORDER_STATUS_CANCELED.ordinal()] = 3;
        ORDER_STATUS[OrderStatusResponse.ORDER_STATUS_ON_WAY.ordinal()] = 4;
        ORDER_STATUS[OrderStatusResponse.ORDER_STATUS_ASSEMBLY.ordinal()] = 5;
        ORDER_STATUS[OrderStatusResponse.ORDER_WAITING_COURIER.ordinal()] = 6;
        ORDER_STATUS[OrderStatusResponse.ORDER_DELAYED.ordinal()] = 7;
        ORDER_STATUS[OrderStatusResponse.ORDER_STATUS_REJECTED.ordinal()] = 8;
        ORDER_STATUS[OrderStatusResponse.ORDER_NOT_AVAILABLE.ordinal()] = 9;
        // The unknown status is listed too, so it maps to 10 rather than 0. Only a constant absent
        // from this list falls to 0.
        ORDER_STATUS[OrderStatusResponse.ORDER_STATUS_UNKNOWN.ordinal()] = 10;

        DISH_MEASURE = new int[DishMeasureResponse.values().length];
        DISH_MEASURE[DishMeasureResponse.GRAMS.ordinal()] = 1;
        DISH_MEASURE[DishMeasureResponse.MILLIS.ordinal()] = 2;
        DISH_MEASURE[DishMeasureResponse.PIECES.ordinal()] = 3;

        USER_ROLE = new int[UserRoleResponse.values().length];
        USER_ROLE[UserRoleResponse.OWNER.ordinal()] = 1;
        USER_ROLE[UserRoleResponse.NETWORK_MANAGER.ordinal()] = 2;
        USER_ROLE[UserRoleResponse.PLACE_MANAGER.ordinal()] = 3;
        USER_ROLE[UserRoleResponse.PLACE_EMPLOYEE.ordinal()] = 4;

        PERMISSION = new int[PermissionResponse.values().length];
        PERMISSION[PermissionResponse.MANAGE_OPEN_HOURS_SCHEDULE.ordinal()] = 1;
        PERMISSION[PermissionResponse.MANAGE_OPEN_HOURS_DAYS_OFF.ordinal()] = 2;
        PERMISSION[PermissionResponse.MANAGE_SERVICES_STOP_LIST.ordinal()] = 3;
        PERMISSION[PermissionResponse.MANAGE_SERVICES_MENUS.ordinal()] = 4;
        PERMISSION[PermissionResponse.MANAGE_ORDERS_ACTIVE.ordinal()] = 5;
        PERMISSION[PermissionResponse.MANAGE_DEALS_STATE.ordinal()] = 6;
        PERMISSION[PermissionResponse.MANAGE_DEALS_NEW.ordinal()] = 7;
        PERMISSION[PermissionResponse.MANAGE_USERS.ordinal()] = 8;
        PERMISSION[PermissionResponse.VIEW_ORDERS_HISTORY_TODAY.ordinal()] = 9;
        PERMISSION[PermissionResponse.VIEW_OPEN_HOURS_SCHEDULE.ordinal()] = 10;
        PERMISSION[PermissionResponse.VIEW_OPEN_HOURS_DAYS_OFF.ordinal()] = 11;
        PERMISSION[PermissionResponse.VIEW_SERVICES_STOP_LIST.ordinal()] = 12;
        PERMISSION[PermissionResponse.VIEW_ANALYTICS_TODAY.ordinal()] = 13;
        PERMISSION[PermissionResponse.VIEW_SERVICES_MENUS.ordinal()] = 14;
        PERMISSION[PermissionResponse.VIEW_ORDERS_HISTORY.ordinal()] = 15;
        PERMISSION[PermissionResponse.VIEW_ANALYTICS.ordinal()] = 16;
        PERMISSION[PermissionResponse.VIEW_REPORTS.ordinal()] = 17;
        PERMISSION[PermissionResponse.VIEW_DEALS.ordinal()] = 18;
        PERMISSION[PermissionResponse.VIEW_USERS.ordinal()] = 19;
        PERMISSION[PermissionResponse.VIEW_LEGAL.ordinal()] = 20;
        PERMISSION[PermissionResponse.CREATE_ORDERS_B2B.ordinal()] = 21;
        // Twenty-two permissions are numbered 1 to 22 with no gaps. Since UNKNOWN is listed, a 0
        // in this table can only come from a constant missing from this block.
        PERMISSION[PermissionResponse.UNKNOWN.ordinal()] = 22;

        DISH_STATUS = new int[DishStatusResponse.values().length];
        DISH_STATUS[DishStatusResponse.AVAILABLE.ordinal()] = 1;
        DISH_STATUS[DishStatusResponse.NOT_AVAILABLE.ordinal()] = 2;
        DISH_STATUS[DishStatusResponse.NOT_AVAILABLE_UNTIL_TOMORROW.ordinal()] = 3;
    }
}
