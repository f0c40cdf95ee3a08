package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * The scroller of SlotMachineView's flings and settling moves.
 */
class NumberPickerScroller @JvmOverloads constructor(
    context: Context,
    interpolator: Interpolator? = null,
    flywheel: Boolean = true
) : Scroller(context, interpolator, flywheel)
