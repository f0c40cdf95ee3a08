package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The sliding image of the list's long (two rows high) items.
 */
class StaggeredScrollableLongImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StaggeredScrollableImageView(context, attrs, defStyleAttr)
