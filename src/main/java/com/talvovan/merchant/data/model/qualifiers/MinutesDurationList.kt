package com.talvovan.merchant.data.model.qualifiers

import com.squareup.moshi.JsonQualifier

/**
 * A list of Durations, each written as a whole number of minutes.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class MinutesDurationList
