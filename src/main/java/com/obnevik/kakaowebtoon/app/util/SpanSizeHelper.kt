/*
 * Computes grid metrics from the screen width capped at the max_width dimension: span count, side
 * padding, item width and height, and a genre item width. Each getter calls calculate when its
 * backing field still holds its sentinel, and one calculate fills every field at once, so the
 * values stay fixed until the process restarts.
 */
package com.obnevik.kakaowebtoon.app.util

import android.content.res.Resources

import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.dpToPx

@Deprecated(message = "Never use")
object SpanSizeHelper {
    private var _spanCount : Int = 1
    private var _padding : Int = -1
    private var _itemWidth : Int = -1
    private var _itemHeight : Int = -1
    private var _genreItemWidth: Int = -1

    val padding : Int
        get() {
            if(_padding == -1) calculate()
            return _padding
        }

    val itemWidth : Int
        get() {
            if(_itemWidth == -1) calculate()
            return _itemWidth
        }

    val itemHeight : Int
        get() {
            if(_itemHeight == -1) calculate()
            return _itemHeight
        }

    val spanCount : Int
        get() {
            // The sentinel here is 1, not -1; calculate always sets 3 or 4, so this recalculates
            // only before the first call.
            if(_spanCount == 1) calculate()
            return _spanCount
        }

    val genreItemWidth: Int
        get() {
            if(_genreItemWidth == -1) calculate()
            return _genreItemWidth
        }

    private fun calculate() {
        val context = AppContextHolder.getContext()
        val gap = dpToPx(2)
        var maxWidth = context.resources.getDimensionPixelSize(R.dimen.max_width)

        _spanCount = if(UiUtils.isTablet(context) || UiUtils.isLandscape(context)) 4 else 3

        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        // Wider screens get equal side padding that centres a column of maxWidth; narrower ones
        // use the full screen width.
        if(screenWidth > maxWidth) {
            _padding = (screenWidth - maxWidth) / 2
        }
        else {
            _padding = 0
            maxWidth = screenWidth
        }

        // For example, with maxWidth 1080, 3 spans and a gap of 6 px this gives (1080 - 12) / 3 =
        // 356, with height 178.
        _itemWidth = (maxWidth - ((_spanCount - 1) * gap)) / _spanCount
        _itemHeight = _itemWidth / 2
        // A genre item covers two columns plus the gap between them: 356 * 2 + 6 = 718 in that
        // example.
        _genreItemWidth = (_itemWidth * 2) + gap
    }
}
