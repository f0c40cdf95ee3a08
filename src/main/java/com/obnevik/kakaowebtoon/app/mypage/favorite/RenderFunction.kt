/*
 * Adapts the fragment's render method into a function value taking a view state, forwarding each
 * state unchanged.
 */
package com.obnevik.kakaowebtoon.app.mypage.favorite

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.favorite.MyFavoriteViewState

private class RenderFunction(private val receiver: MyFavoriteFragment) :
    (MyFavoriteViewState) -> Unit {
    override fun invoke(state: MyFavoriteViewState) {
        receiver.render(state)
    }
}
