package com.talvovan.merchant.screen.changeAccessStatus;

/** Maps {@link ItemType} ordinals to switch case indices. */
public final class AccessTypeSwitchMap {
    public static final int[] $SwitchMap$com$talvovan$merchant$screen$changeAccessStatus$ItemType = new int[ItemType.values().length];

    static {
        // Indexed by ItemType ordinal: DISH is case 1, ADDON case 2, and anything else 0.
        $SwitchMap$com$talvovan$merchant$screen$changeAccessStatus$ItemType[ItemType.DISH.ordinal()] = 1;
        $SwitchMap$com$talvovan$merchant$screen$changeAccessStatus$ItemType[ItemType.ADDON.ordinal()] = 2;
    }
}
