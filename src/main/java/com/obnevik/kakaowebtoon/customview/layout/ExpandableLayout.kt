package com.obnevik.kakaowebtoon.customview.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A vertical block that is either expanded (shown with its children) or collapsed (gone), such as
 * the description under the held-cash rows of the cash history.
 */
class ExpandableLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    init {
        orientation = VERTICAL
    }

    var isExpanded: Boolean
        get() = visibility == VISIBLE
        set(expanded) {
            visibility = if (expanded) VISIBLE else GONE
        }
}
