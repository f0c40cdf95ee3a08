/*
 * Shows a fixed adult tag icon, choosing the large or the normal drawable once at construction
 * from the abv_large_icon attribute.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.obnevik.kakaowebtoon.customview.R

class AdultBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    useLargeIcon: Boolean = false,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.AdultBadgeView, 0, 0)
        // The XML attribute takes precedence, and the useLargeIcon constructor argument is only
        // the fallback when the attribute is absent; the choice is never re-read after init.
        val isLargeIcon = typedArray.getBoolean(
            R.styleable.AdultBadgeView_abv_large_icon,
            useLargeIcon
        )
        typedArray.recycle()
        setImageResource(
            if (isLargeIcon) {
                R.drawable.ic_tag_adult_large
            } else {
                R.drawable.ic_tag_adult
            }
        )
    }
}
