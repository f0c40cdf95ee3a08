package com.obnevik.kakaowebtoon.framework.event

/**
 * Groups event payload classes; the outer class holds no state.
 */
class RxEvent {
    data class VisibleSortButton(val isVisible:Boolean, val webtoonId: Long)
    data class ViewerVideoFullScreenEvent(val isFullScreen: Boolean)
}
