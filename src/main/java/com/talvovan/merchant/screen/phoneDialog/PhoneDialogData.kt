/*
 * Says whose phone the dialog shows, either a courier on an order or the order's client, and is
 * Parcelable so it can travel in controller arguments.
 */
package com.talvovan.merchant.screen.phoneDialog

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class PhoneDialogData : Parcelable {

    @Parcelize
    data class CourierPhoneData(
        val orderId: String,
        val courierId: String
    ) : PhoneDialogData()

    @Parcelize
    data class ClientPhoneData(
        val orderId: String
    ) : PhoneDialogData()
}
