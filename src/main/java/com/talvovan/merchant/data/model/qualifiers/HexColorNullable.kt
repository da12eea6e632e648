package com.talvovan.merchant.data.model.qualifiers

import com.squareup.moshi.JsonQualifier

/**
 * Like HexColor, but the colour may be null or absent.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class HexColorNullable
