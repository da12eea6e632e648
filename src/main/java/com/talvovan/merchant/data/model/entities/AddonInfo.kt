/*
 * Parcelable addon entry whose price is a BigDecimal and whose stop-list state reuses DishStatus.
 */
package com.talvovan.merchant.data.model.entities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

@Parcelize
data class AddonInfo(
    val id: String,
    val name: String,
    val price: BigDecimal,
    val status: DishStatus
) : Parcelable
