/*
 * Wraps a list of active-order widget groups as a single BaseWidget.
 */
package com.talvovan.merchant.data.model.entities

data class ActiveOrderWidgetList(
    val activeOrderWidgetList: List<ActiveOrdersWidget>
) : BaseWidget()
