/*
 * Builds one array, sized to the DishStatus constant count and indexed by ordinal, giving three
 * statuses the case numbers 1 to 3.
 */
package com.talvovan.merchant.data.mapper;

import com.talvovan.merchant.data.model.entities.DishStatus;

/**
 * Maps dish status ordinals to switch case indices.
 */
public final class DishStatusSwitchMap {
    /**
     * Any status not listed below keeps the default 0, which matches no case number.
     */
    public static final int[] $SwitchMap$com$talvovan$merchant$data$model$entities$DishStatus = new int[DishStatus.values().length];

    static {
        $SwitchMap$com$talvovan$merchant$data$model$entities$DishStatus[DishStatus.AVAILABLE.ordinal()] = 1;
        $SwitchMap$com$talvovan$merchant$data$model$entities$DishStatus[DishStatus.NOT_AVAILABLE.ordinal()] = 2;
        $SwitchMap$com$talvovan$merchant$data$model$entities$DishStatus[DishStatus.NOT_AVAILABLE_UNTIL_TOMORROW.ordinal()] = 3;
    }
}
