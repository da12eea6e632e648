/*
 * Wraps a value that may be absent so it can pass through RxJava subjects, which reject null.
 */
package com.talvovan.merchant.data.store

class Maybe<T> private constructor(val value: T?) {

    companion object {

        fun <T> empty(): Maybe<T> = Maybe(null)

        fun <T : Any> of(value: T): Maybe<T> = Maybe(value)
    }
}
