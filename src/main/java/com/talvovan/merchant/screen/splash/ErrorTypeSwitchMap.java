package com.talvovan.merchant.screen.splash;

import com.talvovan.merchant.data.ErrorHandler;

/**
 * Maps error type constants to the case labels used by switch statements on them.
 */
public final class ErrorTypeSwitchMap {
    /**
     * Only API_FORBIDDEN has a case label (1). Every other ErrorType keeps 0 and takes the default
     * branch.
     */
    public static final int[] $SwitchMap$com$talvovan$merchant$data$ErrorHandler$ErrorType = new int[ErrorHandler.ErrorType.values().length];

    static {
        $SwitchMap$com$talvovan$merchant$data$ErrorHandler$ErrorType[ErrorHandler.ErrorType.API_FORBIDDEN.ordinal()] = 1;
    }
}
