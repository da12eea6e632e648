/*
 * A Parcelable estimation choice: value, title, subtitle, style, and whether it is the default.
 */
package com.talvovan.merchant.data.model.entities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderActionEstimation(
    val value: String,
    val title: String,
    val subtitle: String,
    val isDefault: Boolean,
    val style: OrderEstimationStyle
) : Parcelable
