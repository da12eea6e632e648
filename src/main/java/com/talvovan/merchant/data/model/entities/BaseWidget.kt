/*
 * Sealed base type with no members or state of its own.
 */
package com.talvovan.merchant.data.model.entities

sealed class BaseWidget
