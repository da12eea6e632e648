package com.talvovan.merchant.push;

/** Maps {@link MobileServiceType} ordinals to switch case indices. */
public final class ProviderSwitchMap {
    /**
     * Sized from values() at class load, so there is always exactly one slot per
     * MobileServiceType constant.
     */
    public static final int[] $SwitchMap$com$talvovan$merchant$push$MobileServiceType = new int[MobileServiceType.values().length];

    static {
        // Indexed by ordinal, so reordering the enum is harmless; an unlisted constant keeps 0 and
        // matches no case.
        $SwitchMap$com$talvovan$merchant$push$MobileServiceType[MobileServiceType.GOOGLE.ordinal()] = 1;
        $SwitchMap$com$talvovan$merchant$push$MobileServiceType[MobileServiceType.HUAWEI.ordinal()] = 2;
        $SwitchMap$com$talvovan$merchant$push$MobileServiceType[MobileServiceType.UNKNOWN.ordinal()] = 3;
    }
}
