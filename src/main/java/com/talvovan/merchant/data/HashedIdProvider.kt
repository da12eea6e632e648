package com.talvovan.merchant.data

import com.talvovan.merchant.push.MobileService
import com.talvovan.merchant.push.MobileServiceProvider
import com.talvovan.merchant.util.toSha256
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Supplies the client id sent with auth and reset requests: the push token hashed with SHA-256, so
 * the raw token is not sent.
 */
class HashedIdProvider(mobileServiceProvider: MobileServiceProvider) {

    // Hashed once and replayed to every later subscriber.
    private val cachedHash: Single<String> = mobileServiceProvider.service
        .flatMap(IdExtractor)
        .map(Sha256Mapper)
        .cache()

    fun getCachedHash(): Single<String> {
        return cachedHash
    }

    /**
     * The selected service's push token is hashed once, and cache() replays that hash to late
     * subscribers.
     */
    private object IdExtractor : Function<MobileService, SingleSource<String>> {
        override fun apply(t: MobileService): SingleSource<String> {
            return t.pushToken
        }
    }

    private object Sha256Mapper : Function<String, String> {
        override fun apply(t: String): String {
            return t.toSha256()
        }
    }
}
