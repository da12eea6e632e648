/*
 * Reads the server time header and unwraps RxJava Retrofit results into values or thrown errors.
 */
package com.talvovan.merchant.util.extensions

import io.reactivex.Single
import java.time.Instant
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.adapter.rxjava2.Result

fun Response<*>.getServerTime(): Instant = headers().get("x-server-time")?.parseSecondsToInstant() ?: Instant.MIN

inline fun <T, reified R> Single<Result<T>>.mapResponse(crossinline block: (response: Response<T>) -> R): Single<R> {
    return this.map {
        // Checked in order: a transport error is rethrown, a response with an error body becomes
        // an HttpException, and only a successful response reaches block.
        when {
            it.isError -> throw (it.error() ?: UnknownError())
            it.response()?.errorBody() != null -> throw HttpException(it.response())
            else -> it.response()?.let(block) ?: throw IllegalArgumentException("Empty response exception")
        }
    }
}
