/*
 * Builds one array, sized to the ErrorType constant count and indexed by ordinal, that gives
 * API_FORBIDDEN case number 1.
 */
package com.talvovan.merchant.base;

import com.talvovan.merchant.data.ErrorHandler;

/**
 * Maps error type ordinals to switch case indices.
 */
public final class ErrorHandlerSwitchMap {
    /**
     * Any ErrorType other than API_FORBIDDEN keeps Java's default 0 in its slot.
     */
    public static final int[] $SwitchMap$com$talvovan$merchant$data$ErrorHandler$ErrorType = new int[ErrorHandler.ErrorType.values().length];

    static {
        $SwitchMap$com$talvovan$merchant$data$ErrorHandler$ErrorType[ErrorHandler.ErrorType.API_FORBIDDEN.ordinal()] = 1;
    }
}
