package com.obnevik.kakaowebtoon.app.viewer

/**
 * A click on a viewer header button (back, settings), bound through ViewerManagerFragmentBinding.
 */
fun interface ViewerClickHolder {
    fun onClick()
}
