package com.talvovan.merchant.data

import com.talvovan.merchant.push.MobileService
import com.talvovan.merchant.push.MobileServiceProvider
import com.talvovan.merchant.util.toSha256
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Supplies the client id sent with auth and reset requests: the push token hashed with SHA-256, so
 * the raw token is not sent.
 */
class HashedIdProvider(mobileServiceProvider: MobileServiceProvider) {

    // Hashed once and replayed to every later subscriber.
    private val cachedHash: Observable<String> = mobileServiceProvider.service
        .flatMap(IdExtractor)
        .map(Sha256Mapper)
        .cache()

    fun getCachedHash(): Observable<String> {
        return cachedHash
    }

    /**
     * Every token the service emits is hashed, and cache() replays all of them to late
     * subscribers, not only the latest.
     */
    private object IdExtractor : Function<MobileService, ObservableSource<String>> {
        override fun apply(t: MobileService): ObservableSource<String> {
            return t.pushToken
        }
    }

    private object Sha256Mapper : Function<String, String> {
        override fun apply(t: String): String {
            return t.toSha256()
        }
    }
}
