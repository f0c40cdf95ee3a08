/*
 * A switch that turns off SwitchCompat's enforced switch width when it is constructed, and asks
 * for a new layout each time it is attached to a window.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.R
import androidx.appcompat.widget.SwitchCompat

class TintedSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.switchStyle)
    : SwitchCompat(context, attrs, defStyleAttr) {

    init {
        init()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        requestLayout()
    }

    fun init() {
        // This is called from the initializer, so it runs before any measure pass.
        setEnforceSwitchWidth(false)
    }
}
