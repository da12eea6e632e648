// Stand-in for CircularProgressButton (br.com.simplepass:loading-button-android), which no
// registry serves here. Own small implementation of the members the app calls: startAnimation()
// turns the button into its progress state (text hidden, not clickable, a spinning ring drawn in
// the middle) and revertAnimation() shows its text again (the text it has then, which may have
// been set while loading).
package br.com.simplepass.loadingbutton.customViews

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

class CircularProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    private val progress = CircularProgressDrawable(context).apply {
        setStyle(CircularProgressDrawable.DEFAULT)
        callback = this@CircularProgressButton
    }

    private var savedTextColors: android.content.res.ColorStateList? = null
    private var wasClickable = true

    /** True between startAnimation() and revertAnimation(). */
    var isLoading: Boolean = false
        private set

    fun startAnimation() {
        if (isLoading) return
        isLoading = true
        savedTextColors = textColors
        wasClickable = isClickable
        progress.setColorSchemeColors(currentTextColor)
        setTextColor(android.graphics.Color.TRANSPARENT)
        isClickable = false
        progress.start()
        invalidate()
    }

    fun revertAnimation() {
        if (!isLoading) return
        isLoading = false
        progress.stop()
        savedTextColors?.let { setTextColor(it) }
        isClickable = wasClickable
        invalidate()
    }

    override fun verifyDrawable(who: android.graphics.drawable.Drawable): Boolean =
        who === progress || super.verifyDrawable(who)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isLoading) {
            val size = (minOf(width, height) * 0.6f).toInt()
            val left = (width - size) / 2
            val top = (height - size) / 2
            progress.setBounds(left, top, left + size, top + size)
            progress.draw(canvas)
        }
    }
}
