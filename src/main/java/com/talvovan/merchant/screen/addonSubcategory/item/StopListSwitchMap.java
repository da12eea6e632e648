/*
 * Builds, at class load, a lookup from StopListFilter ordinal to a small case number: ALL gives 1,
 * IN_STOP_LIST gives 2, and any constant not set here keeps Java's default 0.
 */
package com.talvovan.merchant.screen.addonSubcategory.item;

import com.talvovan.merchant.screen.main.stoplist.StopListFilter;

/** Maps {@link StopListFilter} ordinals to switch case indices. */
public final class StopListSwitchMap {
    public static final int[] $SwitchMap$com$talvovan$merchant$screen$main$stoplist$StopListFilter = new int[StopListFilter.values().length];

    static {
        $SwitchMap$com$talvovan$merchant$screen$main$stoplist$StopListFilter[StopListFilter.ALL.ordinal()] = 1;
        $SwitchMap$com$talvovan$merchant$screen$main$stoplist$StopListFilter[StopListFilter.IN_STOP_LIST.ordinal()] = 2;
    }
}
