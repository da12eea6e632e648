package com.talvovan.merchant.data.model.qualifiers

import com.squareup.moshi.JsonQualifier

/**
 * A non-null colour written as a hex string ("#RRGGBB" or "#AARRGGBB", the "#" may be left out).
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class HexColor
