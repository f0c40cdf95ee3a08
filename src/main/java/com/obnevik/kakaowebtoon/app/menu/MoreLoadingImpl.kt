package com.obnevik.kakaowebtoon.app.menu

/**
 * Asked by a history list's footer row each time it is bound: the screen loads its next page.
 */
abstract class MoreLoadingImpl {
    abstract fun moreLoading()
}
