/*
 * Builds seven lookup arrays, one per order response enum, each sized by that enum's
 * values().length and indexed by a constant's ordinal. A slot holds the 1-based case number of its
 * constant, and constants not listed keep Java's default 0. All arrays are filled once, in the
 * static block, when the class is first initialized, so they follow the ordinals of the enum
 * classes loaded at run time. Case numbers are local to each array.
 */
package com.talvovan.merchant.data.mapper;

import com.talvovan.merchant.data.network.response.order.OrderActionRadioCommentResponse;
import com.talvovan.merchant.data.network.response.order.OrderActionStyleResponse;
import com.talvovan.merchant.data.network.response.order.OrderActionTypeResponse;
import com.talvovan.merchant.data.network.response.order.OrderAlertTypeResponse;
import com.talvovan.merchant.data.network.response.order.OrderEstimationStyleResponse;
import com.talvovan.merchant.data.network.response.order.OrderResultStyleResponse;
import com.talvovan.merchant.data.network.response.order.OrderTimeLineTypeResponse;

/**
 * Maps order response enum ordinals to switch case indices.
 */
public final class OrderSwitchMaps {
    /**
     * Created in its declaration, unlike the other six, so its entries can be set at the top of
     * the static block; RED gets 1 and GREEN gets 2.
     */
    public static final int[] $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderResultStyleResponse = new int[OrderResultStyleResponse.values().length];
    /**
     * The remaining six are blank finals: each must be assigned exactly once inside the static
     * block, before any of its slots are written, or the class will not compile.
     */
    public static final int[] $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderTimeLineTypeResponse;
    public static final int[] $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderActionTypeResponse;
    public static final int[] $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderActionStyleResponse;
    public static final int[] $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderAlertTypeResponse;
    public static final int[] $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderActionRadioCommentResponse;
    public static final int[] $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderEstimationStyleResponse;

    static {
        $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderResultStyleResponse[OrderResultStyleResponse.RED.ordinal()] = 1;
        $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderResultStyleResponse[OrderResultStyleResponse.GREEN.ordinal()] = 2;
        // Each array is created immediately before its own entries; a lookup at the ordinal of
        // RED_EXCLAMATION returns 2.
        $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderTimeLineTypeResponse = new int[OrderTimeLineTypeResponse.values().length];
        $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderTimeLineTypeResponse[OrderTimeLineTypeResponse.GREEN_TICK.ordinal()] = 1;
        $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderTimeLineTypeResponse[OrderTimeLineTypeResponse.RED_EXCLAMATION.ordinal()] = 2;
        // Five action types get 1 through 5 in listed order, so adding a constant to
        // OrderActionTypeResponse without a line here leaves its slot at 0.
        $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderActionTypeResponse = new int[OrderActionTypeResponse.values().length];
        $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderActionTypeResponse[OrderActionTypeResponse.ACCEPT.ordinal()] = 1;
        $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderActionTypeResponse[OrderActionTypeResponse.DECLINE.ordinal()] = 2;
        $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderActionTypeResponse[OrderActionTypeResponse.READY.ordinal()] = 3;
        $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderActionTypeResponse[OrderActionTypeResponse.FINISHED.ordinal()] = 4;
        $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderActionTypeResponse[OrderActionTypeResponse.ON_WAY.ordinal()] = 5;
        // CANCEL, FINISH and DEFAULT map to 1, 2 and 3; any style not listed reads as 0.
        $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderActionStyleResponse = new int[OrderActionStyleResponse.values().length];
        $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderActionStyleResponse[OrderActionStyleResponse.CANCEL.ordinal()] = 1;
        $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderActionStyleResponse[OrderActionStyleResponse.FINISH.ordinal()] = 2;
        $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderActionStyleResponse[OrderActionStyleResponse.DEFAULT.ordinal()] = 3;
        $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderAlertTypeResponse = new int[OrderAlertTypeResponse.values().length];
        $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderAlertTypeResponse[OrderAlertTypeResponse.RADIO.ordinal()] = 1;
        $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderAlertTypeResponse[OrderAlertTypeResponse.ESTIMATION.ordinal()] = 2;
        $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderAlertTypeResponse[OrderAlertTypeResponse.PLAIN.ordinal()] = 3;
        // NOT_AVAILABLE is listed first, so it, not AVAILABLE, holds case 1; the numbers follow
        // this listing order rather than ordinal order.
        $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderActionRadioCommentResponse = new int[OrderActionRadioCommentResponse.values().length];
        $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderActionRadioCommentResponse[OrderActionRadioCommentResponse.NOT_AVAILABLE.ordinal()] = 1;
        $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderActionRadioCommentResponse[OrderActionRadioCommentResponse.AVAILABLE.ordinal()] = 2;
        $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderActionRadioCommentResponse[OrderActionRadioCommentResponse.REQUIRED.ordinal()] = 3;
        // RED and GREEN repeat the numbers used in the result-style array, while GREY appears only
        // here as 3; the two arrays are separate, so equal numbers imply no link between them.
        $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderEstimationStyleResponse = new int[OrderEstimationStyleResponse.values().length];
        $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderEstimationStyleResponse[OrderEstimationStyleResponse.RED.ordinal()] = 1;
        $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderEstimationStyleResponse[OrderEstimationStyleResponse.GREEN.ordinal()] = 2;
        $SwitchMap$com$talvovan$merchant$data$network$response$order$OrderEstimationStyleResponse[OrderEstimationStyleResponse.GREY.ordinal()] = 3;
    }
}
