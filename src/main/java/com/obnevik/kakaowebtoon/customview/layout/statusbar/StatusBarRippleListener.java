/*
 * Callback that draws a ripple on a canvas at an integer offset.
 */
package com.obnevik.kakaowebtoon.customview.layout.statusbar;

import android.graphics.Canvas;

public interface StatusBarRippleListener {
    void onDrawRipple(Canvas s, int offset);
}
