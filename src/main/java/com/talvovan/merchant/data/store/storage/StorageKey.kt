/*
 * Fixed preference names, one for each stored value. Each string is the persisted name, so
 * renaming one leaves data saved under the old name unreachable.
 */
package com.talvovan.merchant.data.store.storage

sealed class StorageKey(val key: String) {
    object UserIdKey : StorageKey("UserId")

    object MerchantUrlKey : StorageKey("merchantUrl")
    object MerchantB2bUrlKey : StorageKey("MerchantB2bUrl")
    object MerchantFaqUrlKey : StorageKey("MerchantFaqUrl")

    object SupportPhoneKey : StorageKey("supportPhone")
    object SupportEmailKey : StorageKey("SupportEmail")

    object PlaceKey : StorageKey("place")
}
