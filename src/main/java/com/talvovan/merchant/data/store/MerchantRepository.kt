package com.talvovan.merchant.data.store

import com.talvovan.merchant.data.model.entities.MerchantContext
import com.talvovan.merchant.data.model.entities.Place
import io.reactivex.subjects.BehaviorSubject

interface MerchantRepository {

    /**
     * Emits each time place is set; a null place arrives as an empty Maybe.
     */
    val placeSubject: BehaviorSubject<Maybe<Place>>

    var userId: String
    var place: Place?

    var supportPhone: String
    var supportEmail: String

    var merchantFaqUrl: String
    var merchantB2bUrl: String
    var merchantUrl: String

    fun clear()
}

/** Keeps the merchant's pages and support contacts, as the splash, login and main screens load them. */
fun MerchantRepository.saveContext(context: MerchantContext) {
    merchantUrl = context.domainUrl
    merchantB2bUrl = context.domainB2BUrl
    merchantFaqUrl = context.faqUrl
    supportPhone = context.supportPhone
    supportEmail = context.supportEmail
}
