/*
 * Status indicator colour of the current shift: red or green.
 */
package com.talvovan.merchant.data.model.entities

enum class CurrentShiftIndicator {
    RED,
    GREEN
}
