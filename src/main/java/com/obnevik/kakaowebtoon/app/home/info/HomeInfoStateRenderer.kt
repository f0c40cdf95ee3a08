/*
 * Observer callback that forwards each HomeInfoViewState to the fragment's render method.
 */
package com.obnevik.kakaowebtoon.app.home.info

import com.obnevik.kakaowebtoon.framework.viewmodel.home.info.HomeInfoViewState

internal class HomeInfoStateRenderer(
    private val receiver: HomeInfoFragment
) : (HomeInfoViewState) -> Unit {
    override fun invoke(state: HomeInfoViewState) {
        receiver.render(state)
    }
}
