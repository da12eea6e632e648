/*
 * A Parcelable radio option: its value, its name and its comment rule.
 */
package com.talvovan.merchant.data.model.entities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderActionRadioElement(
    val value: String,
    val name: String,
    val comment: OrderActionRadioComment
) : Parcelable
