package com.talvovan.merchant.util.extensions

import java.time.Instant
import l.a.o_2
import retrofit2.HttpException
import retrofit2.adapter.rxjava2.d
import retrofit2.s_2

/**
 * A missing header gives Instant.MIN rather than null; a non-numeric one throws.
 */
fun s_2<*>.serverTime(): Instant = e().a("x-server-time")?.toInstantFromSeconds() ?: Instant.MIN

inline fun <T, reified R> o_2<d<T>>.mapResponse(crossinline block: (response: s_2<T>) -> R): o_2<R> {
    return this.p {
        // The first two branches throw before block runs; a null from block also throws
        // IllegalArgumentException.
        when {
            it.c() -> throw (it.a() ?: UnknownError())
            it.d()?.d() != null -> throw HttpException(it.d())
            else -> it.d()?.let(block) ?: throw IllegalArgumentException("Empty response exception")
        }
    }
}
