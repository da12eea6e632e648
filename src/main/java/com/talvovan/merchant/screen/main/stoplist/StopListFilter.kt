/*
 * Names two filter values for the stop list: ALL and IN_STOP_LIST.
 */
package com.talvovan.merchant.screen.main.stoplist

enum class StopListFilter {
    ALL, IN_STOP_LIST
}
