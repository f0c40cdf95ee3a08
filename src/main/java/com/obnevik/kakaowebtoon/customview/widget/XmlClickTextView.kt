/*
 * Opens the URI in targetScheme with an ACTION_VIEW intent when a touch is released inside the
 * text view. Down events are always consumed so that the matching up event arrives. Every event
 * still reaches the normal text view handling.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView

import com.obnevik.kakaowebtoon.customview.R

class XmlClickTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * This is null when the attribute is absent, and a null or empty value turns off launching.
     */
    var targetScheme: String? = ""

    init {
        context.obtainStyledAttributes(attrs, R.styleable.XmlClickTextView).also {
            targetScheme = it.getString(R.styleable.XmlClickTextView_xct_scheme)
            it.recycle()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                super.onTouchEvent(event)
                // Returning true claims the gesture, so the later ACTION_UP is delivered here.
                return true
            }
            MotionEvent.ACTION_UP -> {
                // Event coordinates are local to the view, so this checks that the finger was
                // lifted inside the view's bounds.
                if (targetScheme.isNullOrEmpty().not() &&
                    event.x >= 0 && event.x < width && event.y >= 0 && event.y < height
                ) {
                    Intent().also {
                        it.action = Intent.ACTION_VIEW
                        it.data = Uri.parse(targetScheme)
                        try {
                            this.context?.startActivity(it)
                        } catch (e: ActivityNotFoundException) {
                            // No app handles the scheme; nothing is launched.
                        }
                    }
                }
            }
        }
        // Up events also fall through to super, so ordinary click handling still runs after any
        // launch.
        return super.onTouchEvent(event)
    }


}
