/*
 * Fills, once at class load, an int array indexed by DishStatus ordinal: AVAILABLE is 1,
 * NOT_AVAILABLE 2, NOT_AVAILABLE_UNTIL_TOMORROW 3.
 */
package com.talvovan.merchant.screen.changeAccessStatus;

import com.talvovan.merchant.data.model.entities.DishStatus;

/** Maps {@link DishStatus} ordinals to switch case indices. */
public final class DishStatusSwitchMap {
    /**
     * Length comes from values(), so a constant not assigned below reads as 0 rather than falling
     * outside the array.
     */
    public static final int[] $SwitchMap$com$talvovan$merchant$data$model$entities$DishStatus = new int[DishStatus.values().length];

    static {
        $SwitchMap$com$talvovan$merchant$data$model$entities$DishStatus[DishStatus.AVAILABLE.ordinal()] = 1;
        $SwitchMap$com$talvovan$merchant$data$model$entities$DishStatus[DishStatus.NOT_AVAILABLE.ordinal()] = 2;
        $SwitchMap$com$talvovan$merchant$data$model$entities$DishStatus[DishStatus.NOT_AVAILABLE_UNTIL_TOMORROW.ordinal()] = 3;
    }
}
