package com.talvovan.merchant.data.model.qualifiers

import com.squareup.moshi.JsonQualifier

/**
 * An Instant written as epoch seconds (a number or a numeric string, fractions allowed).
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class SecondsInstantQualifier
