package com.talvovan.merchant.data.model.qualifiers

import com.squareup.moshi.JsonQualifier

/**
 * A Duration written as a whole number of minutes.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class MinutesDuration
