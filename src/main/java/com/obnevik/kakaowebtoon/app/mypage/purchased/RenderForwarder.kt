/*
 * Function object that hands each view state it receives to the fragment's render method.
 */
package com.obnevik.kakaowebtoon.app.mypage.purchased

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedViewState

internal class RenderForwarder(private val fragment: MyPurchasedFragment) : (MyPurchasedViewState) -> Unit {
    override fun invoke(state: MyPurchasedViewState) = fragment.render(state)
}
