/*
 * Parcelable id-and-name pair, used for both addon subcategories and services.
 */
package com.talvovan.merchant.data.model.entities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddonSubcategory(
    val id: String,
    val name: String
) : Parcelable
