/*
 * Shows its image clipped to a rounded rectangle the size of the view, with a 25-pixel corner
 * radius: onDraw clips the canvas before the superclass draws. The path is rebuilt on each draw,
 * so it follows size changes.
 */
package com.dalrinex.batterymotion.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CustomImageViewRounded(context: Context, attrs: AttributeSet): AppCompatImageView(context, attrs) {
    val cornerRadius = 25f

    init {
        setUpAttributes(attrs)
    }

    override fun onDraw(canvas: Canvas) {
        val path = Path()
        val rect = RectF(0f, 0f, this.width.toFloat(), this.height.toFloat())
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

    private fun setUpAttributes(attrs: AttributeSet) {
    }
}
