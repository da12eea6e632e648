package com.talvovan.merchant.screen.changeAccessStatus

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * marker class for external source (dish or addon) that indicate which is changed
 */
@Parcelize
enum class StatusSource : Parcelable {
    /**
     * Parcelable so the value can travel in the dialog's args Bundle.
     */
    DISH,
    ADDON
}
