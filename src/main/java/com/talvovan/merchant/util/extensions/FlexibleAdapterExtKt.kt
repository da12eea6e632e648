package com.talvovan.merchant.util.extensions

import android.content.Context
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.a
import eu.davidea.flexibleadapter.h.h_2

/**
 * Adds an item offset for the given layout; edges are enabled where the offset is not 0.
 */
fun a.addItemOffset(
    layout: Int,
    horizontal: Int = 0,
    vertical: Int = 0,

    left: Int = horizontal,
    top: Int = vertical,
    right: Int = horizontal,
    bottom: Int = vertical
): a {
    // Left and right default to horizontal, top and bottom to vertical, so horizontal = 8 gives
    // both sides 8.
    l(
        layout,
        left,
        top,
        right,
        bottom
    )

    w(left != 0)
    z(top != 0)
    x(right != 0)
    u(bottom != 0)
    return this
}

/**
 * Same as [addItemOffset], but the offsets are dimension resources converted to dp.
 */
fun a.addItemOffsetDimen(
    context: Context,
    layout: Int,
    horizontal: Int = 0,
    vertical: Int = 0,

    left: Int = horizontal,
    top: Int = vertical,
    right: Int = horizontal,
    bottom: Int = vertical
): a {
    val resources = context.resources
    // Zero means no resource and skips the lookup, since 0 is never a valid resource id and would
    // throw.
    val leftRes = left.takeIf { it != 0 }?.let { dimen ->
        resources.getDimensionDp(dimen)
    } ?: 0
    val topRes = top.takeIf { it != 0 }?.let { dimen ->
        resources.getDimensionDp(dimen)
    } ?: 0
    val rightRes = right.takeIf { it != 0 }?.let { dimen ->
        resources.getDimensionDp(dimen)
    } ?: 0
    val bottomRes = bottom.takeIf { it != 0 }?.let { dimen ->
        resources.getDimensionDp(dimen)
    } ?: 0

    l(
        layout,
        leftRes,
        topRes,
        rightRes,
        bottomRes
    )

    // Flags test the resource ids, not the converted values, so a dimension that converts to 0 dp
    // still enables its edge.
    w(left != 0)
    z(top != 0)
    x(right != 0)
    u(bottom != 0)
    return this
}


/**
 * Replaces an item in the adapter's private original list via reflection.
 */
fun <T: h_2<*>> FlexibleAdapter<T>.replaceOriginalItem(
    oldItem: T,
    newItem: T
) {
    // getDeclaredField sees only the runtime class's own fields, so a subclass of FlexibleAdapter
    // throws NoSuchFieldException.
    val originalItemsField = this::class.java.getDeclaredField("mOriginalList")
    originalItemsField.isAccessible = true
    (originalItemsField.get(this) as? MutableList<T>)?.let { mOriginalList ->
        val index = mOriginalList.indexOf(oldItem)
        // oldItem must be in the list; otherwise index is -1 and removeAt throws.
        mOriginalList.removeAt(index)
        mOriginalList.add(index, newItem)
        originalItemsField.isAccessible = false
    }
}

/**
 * Clears the adapter's private previous filter via reflection and filters the items again.
 */
fun FlexibleAdapter<*>.resetFilter() {
    val oldFilterField =
        this::class.java.getDeclaredField("mOldFilterEntity")
    oldFilterField.isAccessible = true
    // Cleared before filterItems so the call below runs with no previous filter.
    oldFilterField.set(this, null)
    oldFilterField.isAccessible = false
    this.filterItems()
}
