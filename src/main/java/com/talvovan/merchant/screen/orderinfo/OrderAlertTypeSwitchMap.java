/*
 * Holds a lookup table from OrderAlertType ordinals to small case numbers, filled once in a static
 * initializer when the class first loads.
 */
package com.talvovan.merchant.screen.orderinfo;

import com.talvovan.merchant.data.model.entities.OrderAlertType;

public final class OrderAlertTypeSwitchMap {
    // Maps each OrderAlertType ordinal to its switch case index.
    public static final int[] $SwitchMap$com$talvovan$merchant$data$model$entities$OrderAlertType = new int[OrderAlertType.values().length];

    static {
        // Any constant not assigned here keeps the array default of 0, which none of the case
        // numbers 1 to 3 uses.
        $SwitchMap$com$talvovan$merchant$data$model$entities$OrderAlertType[OrderAlertType.RADIO.ordinal()] = 1;
        $SwitchMap$com$talvovan$merchant$data$model$entities$OrderAlertType[OrderAlertType.ESTIMATION.ordinal()] = 2;
        $SwitchMap$com$talvovan$merchant$data$model$entities$OrderAlertType[OrderAlertType.PLAIN.ordinal()] = 3;
    }
}
