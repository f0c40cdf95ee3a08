package com.obnevik.kakaowebtoon.app.ext

/**
 * Told by setMoreLoadingListener when a downward scroll nears the end of the list. While
 * noMoreData is true no more loads are asked for.
 */
interface MoreLoadingListener {
    var noMoreData: Boolean
    fun onMoreLoad()
}
