/*
 * Backs each repository property with a key-value storage entry, reading and writing through on
 * every access with no in-memory cache. Strings go under fixed StorageKey entries. The place is
 * stored as a converted object, and every write to it is also pushed into placeSubject so
 * observers learn of the change. clear calls clearAll on the storage rather than removing these
 * keys one by one, and it emits nothing on placeSubject.
 */
package com.talvovan.merchant.data.store

import com.talvovan.merchant.data.model.entities.Place
import com.talvovan.merchant.data.store.storage.KeyValueStorage
import com.talvovan.merchant.data.store.storage.StorageKey.MerchantB2bUrlKey
import com.talvovan.merchant.data.store.storage.StorageKey.MerchantFaqUrlKey
import com.talvovan.merchant.data.store.storage.StorageKey.MerchantUrlKey
import com.talvovan.merchant.data.store.storage.StorageKey.PlaceKey
import com.talvovan.merchant.data.store.storage.StorageKey.SupportEmailKey
import com.talvovan.merchant.data.store.storage.StorageKey.SupportPhoneKey
import com.talvovan.merchant.data.store.storage.StorageKey.UserIdKey
import io.reactivex.subjects.BehaviorSubject

internal class MerchantRepositoryImpl constructor(
        private val keyValueStorage: KeyValueStorage
) : MerchantRepository {

    override var userId: String
        get() = keyValueStorage.getString(UserIdKey)
        set(value) = keyValueStorage.putString(UserIdKey, value)


    /**
     * Created with no initial value, so subscribers receive nothing until place is first assigned.
     * Only assignments are replayed, not a place already in storage at startup.
     */
    override val placeSubject = BehaviorSubject.create<Maybe<Place>>()

    override var place: Place?
        get() = keyValueStorage.getObject(PlaceKey, Place::class.java)
        set(value) {
            keyValueStorage.putObject(PlaceKey, value, Place::class.java)
            // Null becomes Maybe.empty() because a subject cannot carry null. The value is stored
            // before it is emitted, so a subscriber that reads place back gets the new entry.
            placeSubject.onNext(value?.let { Maybe.of(value) } ?: Maybe.empty())
        }

    override var supportEmail: String
        get() = keyValueStorage.getString(SupportEmailKey)
        set(value) = keyValueStorage.putString(SupportEmailKey, value)

    override var supportPhone: String
        get() = keyValueStorage.getString(SupportPhoneKey)
        set(value) = keyValueStorage.putString(SupportPhoneKey, value)

    override var merchantFaqUrl: String
        get() = keyValueStorage.getString(MerchantFaqUrlKey)
        set(value) = keyValueStorage.putString(MerchantFaqUrlKey, value)

    override var merchantB2bUrl: String
        get() = keyValueStorage.getString(MerchantB2bUrlKey)
        set(value) = keyValueStorage.putString(MerchantB2bUrlKey, value)

    override var merchantUrl: String
        get() = keyValueStorage.getString(MerchantUrlKey)
        set(value) = keyValueStorage.putString(MerchantUrlKey, value)

    override fun clear() {
        keyValueStorage.clearAll()
    }
}
