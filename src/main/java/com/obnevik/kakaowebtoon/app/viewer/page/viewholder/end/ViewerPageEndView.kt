package com.obnevik.kakaowebtoon.app.viewer.page.viewholder.end

/**
 * A row view of the page viewer's end page; the page calls onDestroyView when it drops the view.
 */
interface ViewerPageEndView {
    fun onDestroyView()
}
