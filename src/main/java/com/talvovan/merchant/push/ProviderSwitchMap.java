package com.talvovan.merchant.push;

/** Maps {@link MobileServicesType} ordinals to switch case indices. */
public final class ProviderSwitchMap {
    /**
     * Sized from values() at class load, so there is always exactly one slot per
     * MobileServicesType constant.
     */
    public static final int[] $SwitchMap$com$talvovan$merchant$push$MobileServicesType = new int[MobileServicesType.values().length];

    static {
        // Indexed by ordinal, so reordering the enum is harmless; an unlisted constant keeps 0 and
        // matches no case.
        $SwitchMap$com$talvovan$merchant$push$MobileServicesType[MobileServicesType.GOOGLE.ordinal()] = 1;
        $SwitchMap$com$talvovan$merchant$push$MobileServicesType[MobileServicesType.HUAWEI.ordinal()] = 2;
        $SwitchMap$com$talvovan$merchant$push$MobileServicesType[MobileServicesType.UNKNOWN.ordinal()] = 3;
    }
}
