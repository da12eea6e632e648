/*
 * Builds eight lookup arrays, seven for network response enums and one for the WorkloadState
 * entity enum, each sized to its enum's constant count and indexed by ordinal. Each slot stores
 * the case number assigned below, starting at 1 in listing order, and unlisted constants keep 0.
 * The static block runs once when the class is first initialized and fills every array in
 * sequence; each blank-final array must be created before its slots are written.
 */
package com.talvovan.merchant.data.mapper;

import com.talvovan.merchant.data.model.entities.WorkloadState;
import com.talvovan.merchant.data.network.response.CurrentShiftAttentionStyleResponse;
import com.talvovan.merchant.data.network.response.CurrentShiftIndicatorResponse;
import com.talvovan.merchant.data.network.response.NotificationActionDataTypeResponse;
import com.talvovan.merchant.data.network.response.NotificationActionTypeResponse;
import com.talvovan.merchant.data.network.response.NotificationStyleResponse;
import com.talvovan.merchant.data.network.response.OrderTimerStateResponse;
import com.talvovan.merchant.data.network.response.WorkloadStateResponse;

/**
 * Maps response enum ordinals to switch case indices.
 */
public final class ResponseSwitchMaps {
    /**
     * Only this array is created in its declaration; RED_FLASH becomes 1 and YELLOW_FLASH 2.
     */
    public static final int[] $SwitchMap$com$talvovan$merchant$data$network$response$CurrentShiftAttentionStyleResponse = new int[CurrentShiftAttentionStyleResponse.values().length];
    /**
     * These seven fields are assigned in the static block; Java requires each to be set exactly
     * once there before the class finishes initializing.
     */
    public static final int[] $SwitchMap$com$talvovan$merchant$data$network$response$CurrentShiftIndicatorResponse;
    public static final int[] $SwitchMap$com$talvovan$merchant$data$network$response$NotificationStyleResponse;
    public static final int[] $SwitchMap$com$talvovan$merchant$data$network$response$NotificationActionTypeResponse;
    public static final int[] $SwitchMap$com$talvovan$merchant$data$network$response$NotificationActionDataTypeResponse;
    public static final int[] $SwitchMap$com$talvovan$merchant$data$network$response$OrderTimerStateResponse;
    public static final int[] $SwitchMap$com$talvovan$merchant$data$network$response$WorkloadStateResponse;
    public static final int[] $SwitchMap$com$talvovan$merchant$data$model$entities$WorkloadState;

    static {
        $SwitchMap$com$talvovan$merchant$data$network$response$CurrentShiftAttentionStyleResponse[CurrentShiftAttentionStyleResponse.RED_FLASH.ordinal()] = 1;
        $SwitchMap$com$talvovan$merchant$data$network$response$CurrentShiftAttentionStyleResponse[CurrentShiftAttentionStyleResponse.YELLOW_FLASH.ordinal()] = 2;
        $SwitchMap$com$talvovan$merchant$data$network$response$CurrentShiftIndicatorResponse = new int[CurrentShiftIndicatorResponse.values().length];
        // RED is 1 and GREEN 2, in the same order as the attention-style array above.
        $SwitchMap$com$talvovan$merchant$data$network$response$CurrentShiftIndicatorResponse[CurrentShiftIndicatorResponse.RED.ordinal()] = 1;
        $SwitchMap$com$talvovan$merchant$data$network$response$CurrentShiftIndicatorResponse[CurrentShiftIndicatorResponse.GREEN.ordinal()] = 2;
        // DEFAULT takes 1 here, ahead of RED and GRAY, because numbering follows this listing
        // order.
        $SwitchMap$com$talvovan$merchant$data$network$response$NotificationStyleResponse = new int[NotificationStyleResponse.values().length];
        $SwitchMap$com$talvovan$merchant$data$network$response$NotificationStyleResponse[NotificationStyleResponse.DEFAULT.ordinal()] = 1;
        $SwitchMap$com$talvovan$merchant$data$network$response$NotificationStyleResponse[NotificationStyleResponse.RED.ordinal()] = 2;
        $SwitchMap$com$talvovan$merchant$data$network$response$NotificationStyleResponse[NotificationStyleResponse.GRAY.ordinal()] = 3;
        // Five action types are numbered 1 to 5; URL_IN_APP has its own slot and number, separate
        // from URL.
        $SwitchMap$com$talvovan$merchant$data$network$response$NotificationActionTypeResponse = new int[NotificationActionTypeResponse.values().length];
        $SwitchMap$com$talvovan$merchant$data$network$response$NotificationActionTypeResponse[NotificationActionTypeResponse.URL.ordinal()] = 1;
        $SwitchMap$com$talvovan$merchant$data$network$response$NotificationActionTypeResponse[NotificationActionTypeResponse.URL_IN_APP.ordinal()] = 2;
        $SwitchMap$com$talvovan$merchant$data$network$response$NotificationActionTypeResponse[NotificationActionTypeResponse.SUPPORT.ordinal()] = 3;
        $SwitchMap$com$talvovan$merchant$data$network$response$NotificationActionTypeResponse[NotificationActionTypeResponse.CHANGE_SHIFT_STATUS.ordinal()] = 4;
        $SwitchMap$com$talvovan$merchant$data$network$response$NotificationActionTypeResponse[NotificationActionTypeResponse.ORDER.ordinal()] = 5;
        // Numbers are per array: URL is 1 in the action-type array but 2 here, and
        // CHANGE_SHIFT_STATUS is 4 there but 3 here, so a number from one array cannot stand in
        // for the other.
        $SwitchMap$com$talvovan$merchant$data$network$response$NotificationActionDataTypeResponse = new int[NotificationActionDataTypeResponse.values().length];
        $SwitchMap$com$talvovan$merchant$data$network$response$NotificationActionDataTypeResponse[NotificationActionDataTypeResponse.ORDER_ID.ordinal()] = 1;
        $SwitchMap$com$talvovan$merchant$data$network$response$NotificationActionDataTypeResponse[NotificationActionDataTypeResponse.URL.ordinal()] = 2;
        $SwitchMap$com$talvovan$merchant$data$network$response$NotificationActionDataTypeResponse[NotificationActionDataTypeResponse.CHANGE_SHIFT_STATUS.ordinal()] = 3;
        // Only ACTIVE (1) and GREY_LABEL (2) are listed; any other timer state reads 0.
        $SwitchMap$com$talvovan$merchant$data$network$response$OrderTimerStateResponse = new int[OrderTimerStateResponse.values().length];
        $SwitchMap$com$talvovan$merchant$data$network$response$OrderTimerStateResponse[OrderTimerStateResponse.ACTIVE.ordinal()] = 1;
        $SwitchMap$com$talvovan$merchant$data$network$response$OrderTimerStateResponse[OrderTimerStateResponse.GREY_LABEL.ordinal()] = 2;
        // Response workload states PAUSE, DEFAULT, MEDIUM and HIGH take 1 to 4.
        $SwitchMap$com$talvovan$merchant$data$network$response$WorkloadStateResponse = new int[WorkloadStateResponse.values().length];
        $SwitchMap$com$talvovan$merchant$data$network$response$WorkloadStateResponse[WorkloadStateResponse.PAUSE.ordinal()] = 1;
        $SwitchMap$com$talvovan$merchant$data$network$response$WorkloadStateResponse[WorkloadStateResponse.DEFAULT.ordinal()] = 2;
        $SwitchMap$com$talvovan$merchant$data$network$response$WorkloadStateResponse[WorkloadStateResponse.MEDIUM.ordinal()] = 3;
        $SwitchMap$com$talvovan$merchant$data$network$response$WorkloadStateResponse[WorkloadStateResponse.HIGH.ordinal()] = 4;
        // The entity enum uses the same names with the same numbers 1 to 4 as the response array,
        // yet it gets its own array sized to WorkloadState, because the two enums' ordinals and
        // lengths can differ.
        $SwitchMap$com$talvovan$merchant$data$model$entities$WorkloadState = new int[WorkloadState.values().length];
        $SwitchMap$com$talvovan$merchant$data$model$entities$WorkloadState[WorkloadState.PAUSE.ordinal()] = 1;
        $SwitchMap$com$talvovan$merchant$data$model$entities$WorkloadState[WorkloadState.DEFAULT.ordinal()] = 2;
        $SwitchMap$com$talvovan$merchant$data$model$entities$WorkloadState[WorkloadState.MEDIUM.ordinal()] = 3;
        // After this line all eight arrays are complete and never reassigned, though their slots
        // stay writable since final fixes only the array reference.
        $SwitchMap$com$talvovan$merchant$data$model$entities$WorkloadState[WorkloadState.HIGH.ordinal()] = 4;
    }
}
