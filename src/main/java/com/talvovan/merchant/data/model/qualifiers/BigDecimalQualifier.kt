package com.talvovan.merchant.data.model.qualifiers

import com.squareup.moshi.JsonQualifier

/**
 * A BigDecimal written as a JSON number or a numeric string.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class BigDecimalQualifier
