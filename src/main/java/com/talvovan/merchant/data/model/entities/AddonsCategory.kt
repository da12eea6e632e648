package com.talvovan.merchant.data.model.entities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable because it travels in the addon subcategory screen's args.
 */
@Parcelize
data class AddonsCategory(
    val id: String,
    val name: String,
    val subcategories: List<AddonSubcategory>,
    val services: List<AddonSubcategory>,
    val addons: List<AddonInfo>,
    val count: AddonsCount
) : Parcelable
