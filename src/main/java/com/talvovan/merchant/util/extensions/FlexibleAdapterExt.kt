package com.talvovan.merchant.util.extensions

import android.content.Context
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * Adds an item offset for the given layout; edges are enabled where the offset is not 0.
 */
fun FlexibleItemDecoration.addItemOffset(
    layout: Int,
    horizontal: Int = 0,
    vertical: Int = 0,

    left: Int = horizontal,
    top: Int = vertical,
    right: Int = horizontal,
    bottom: Int = vertical
): FlexibleItemDecoration {
    // Left and right default to horizontal, top and bottom to vertical, so horizontal = 8 gives
    // both sides 8.
    addItemViewType(
        layout,
        left,
        top,
        right,
        bottom
    )

    withLeftEdge(left != 0)
    withTopEdge(top != 0)
    withRightEdge(right != 0)
    withBottomEdge(bottom != 0)
    return this
}

/**
 * Same as [addItemOffset], but the offsets are dimension resources converted to dp.
 */
fun FlexibleItemDecoration.addItemOffsetDimen(
    context: Context,
    layout: Int,
    horizontal: Int = 0,
    vertical: Int = 0,

    left: Int = horizontal,
    top: Int = vertical,
    right: Int = horizontal,
    bottom: Int = vertical
): FlexibleItemDecoration {
    val resources = context.resources
    // Zero means no resource and skips the lookup, since 0 is never a valid resource id and would
    // throw.
    val leftRes = left.takeIf { it != 0 }?.let { dimen ->
        resources.dimensionToDp(dimen)
    } ?: 0
    val topRes = top.takeIf { it != 0 }?.let { dimen ->
        resources.dimensionToDp(dimen)
    } ?: 0
    val rightRes = right.takeIf { it != 0 }?.let { dimen ->
        resources.dimensionToDp(dimen)
    } ?: 0
    val bottomRes = bottom.takeIf { it != 0 }?.let { dimen ->
        resources.dimensionToDp(dimen)
    } ?: 0

    addItemViewType(
        layout,
        leftRes,
        topRes,
        rightRes,
        bottomRes
    )

    // Flags test the resource ids, not the converted values, so a dimension that converts to 0 dp
    // still enables its edge.
    withLeftEdge(left != 0)
    withTopEdge(top != 0)
    withRightEdge(right != 0)
    withBottomEdge(bottom != 0)
    return this
}


/**
 * Replaces an item in the adapter's private original list via reflection.
 */
fun <T: IFlexible<*>> FlexibleAdapter<T>.replaceOriginalItem(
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
