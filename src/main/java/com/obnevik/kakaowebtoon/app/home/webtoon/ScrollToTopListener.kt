package com.obnevik.kakaowebtoon.app.home.webtoon

/**
 * A page or pager that can bring its list back to the top when its tab is tapped again.
 */
interface ScrollToTopListener {
    fun onScrollToTop()
}
