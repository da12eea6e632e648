/*
 * Parcelable count of addons in total and of those in the stop list.
 */
package com.talvovan.merchant.data.model.entities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddonsCount(
    val total: Int,
    val inStopList: Int
) : Parcelable
