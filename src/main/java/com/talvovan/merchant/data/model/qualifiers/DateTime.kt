package com.talvovan.merchant.data.model.qualifiers

import com.squareup.moshi.JsonQualifier

/**
 * A ZonedDateTime written as "dd.MM.yyyy kk:mm:ss" in UTC.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class DateTime
