package com.talvovan.merchant.data.model.entities

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable because the action dialogs take it in their args.
 */
@Parcelize
data class OrderActionAlert(
    val title: String,
    val subtitle: String?,
    val buttonTitle: String,
    val type: OrderAlertType,
    val radioElements: List<OrderActionRadioElement>,
    val estimations: List<OrderActionEstimation>
) : Parcelable
