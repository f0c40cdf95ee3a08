package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.WindowInsetsCompat
import com.obnevik.kakaowebtoon.customview.layout.statusbar.StatusBarLayoutInterface

/**
 * An image view that the status bar layouts hand their window insets to. It keeps the status bar
 * height it was given (statusBarInsetTop), for the image views built on it that draw under the
 * status bar.
 */
open class StatusBarImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), StatusBarLayoutInterface {

    var statusBarInsetTop = 0
        private set

    override fun setChildInsets(insets: WindowInsetsCompat, immediatly: Boolean) {
        val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        if (top != statusBarInsetTop) {
            statusBarInsetTop = top
            if (immediatly) requestLayout()
        }
    }
}
