package com.talvovan.merchant.screen.changeAccessStatus;

/** Maps {@link StatusSource} ordinals to switch case indices. */
public final class AccessTypeSwitchMap {
    public static final int[] $SwitchMap$com$talvovan$merchant$screen$changeAccessStatus$StatusSource = new int[StatusSource.values().length];

    static {
        // Indexed by StatusSource ordinal: DISH is case 1, ADDON case 2, and anything else 0.
        $SwitchMap$com$talvovan$merchant$screen$changeAccessStatus$StatusSource[StatusSource.DISH.ordinal()] = 1;
        $SwitchMap$com$talvovan$merchant$screen$changeAccessStatus$StatusSource[StatusSource.ADDON.ordinal()] = 2;
    }
}
