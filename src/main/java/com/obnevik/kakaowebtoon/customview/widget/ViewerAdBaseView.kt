/*
 * Base FrameLayout for viewer ad views that sets text and colours on child views found by id;
 * subclasses inflate the layout holding them. Each setter looks its view up on every call and does
 * nothing if it is absent. The String overloads parse with Color.parseColor and pass the result to
 * the int overloads.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.obnevik.kakaowebtoon.customview.R

abstract class ViewerAdBaseView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyle: Int=0): FrameLayout(context, attrs, defStyle) {
    fun setTitleText(text: String) {
        // A null lookup, when the inflated layout lacks this id, skips the update.
        findViewById<TextView>(R.id.titleTextView)?.let {
            it.text = text
        }
    }

    fun setTitleTextColor(@ColorInt color: Int) {
        findViewById<TextView>(R.id.titleTextView)?.let {
            it.setTextColor(color)
        }
    }

    fun setTitleTextColor(color: String) {
        // Accepts forms such as #RRGGBB, #AARRGGBB or a colour name; anything else makes
        // parseColor throw.
        try {
            setTitleTextColor(Color.parseColor(color))
        } catch (e: Exception) {
            // invalid color strings are ignored
        }
    }

    fun setDescText(text: String) {
        findViewById<TextView>(R.id.descTextView)?.let {
            it.text = text
        }
    }

    fun setDescTextColor(@ColorInt color: Int) {
        findViewById<TextView>(R.id.descTextView)?.let {
            it.setTextColor(color)
        }
    }

    fun setDescTextColor(color: String) {
        try {
            setDescTextColor(Color.parseColor(color))
        } catch (e: Exception) {
            // invalid color strings are ignored
        }
    }

    fun setAdBackgroundColor(@ColorInt color: Int) {
        // The colour goes on the child view, not on this FrameLayout's own background.
        findViewById<View>(R.id.bgColorView)?.let {
            it.setBackgroundColor(color)
        }
    }

    fun setAdBackgroundColor(color: String) {
        try {
            setAdBackgroundColor(Color.parseColor(color))
        } catch (e: Exception) {
            // invalid color strings are ignored
        }
    }
}
