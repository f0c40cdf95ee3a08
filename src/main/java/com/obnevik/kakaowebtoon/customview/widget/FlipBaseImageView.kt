/*
 * Reports each redraw and each background-resource change to a single listener. setImage sets the
 * bitmap and that listener together, and passing null for the listener stops the callbacks.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class FlipBaseImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {
    private var onImageChangeListener:OnImageChangeListener? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        onImageChangeListener?.imageChangedInView()
    }

    override fun setBackgroundResource(resid: Int) {
        super.setBackgroundResource(resid)
        onImageChangeListener?.imageChangedInView()
    }

    fun setImage(b:Bitmap?, onImageChangeListener: OnImageChangeListener?) {
        // The listener is stored before the bitmap is set, so the redraw caused by the new bitmap
        // reaches it.
        this.onImageChangeListener = onImageChangeListener
        setImageBitmap(b)
    }

    interface OnImageChangeListener {
        fun imageChangedInView()
    }

}
