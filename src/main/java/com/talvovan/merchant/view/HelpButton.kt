/*
 * A clickable horizontal row with an icon and a title, both read from the HelpButton styleable
 * attributes in XML; setText can replace the title afterward.
 */
package com.talvovan.merchant.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.talvovan.merchant.R
import com.talvovan.merchant.ViewIds

class HelpButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Only the left and right padding come from the dimension; top and bottom keep the padding
        // the view already has.
        context.resources.getDimension(R.dimen.dialog_help_button_padding).toInt()
                .let { padding ->
                    setPadding(padding, paddingTop, padding, paddingBottom)
                }

        setBackgroundResource(R.drawable.bg_help_button)
        isClickable = true
        isFocusable = true

        // The layout's children are attached directly to this row, which the findViewById calls
        // below depend on.
        LayoutInflater.from(context)
                .inflate(R.layout.view_help_button, this, true)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HelpButton, 0, 0)

        // Styleable index 1 holds the title text, index 0 the icon resource
        findViewById<TextView>(ViewIds.title).text = typedArray.getString(1)
        findViewById<ImageView>(ViewIds.icon).setImageResource(typedArray.getResourceId(0, -1))

        // The TypedArray is recycled only after both values have been read from it.
        typedArray.recycle()
    }


    fun setText(text: String) {
        findViewById<TextView>(ViewIds.title).text = text
    }
}
