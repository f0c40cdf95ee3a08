/*
 * Function object that forwards each HomeWebtoonViewState it receives to the fragment's render
 * method, so it can be passed wherever a state callback is expected.
 */
package com.obnevik.kakaowebtoon.app.home.webtoon

import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewState

internal class OnViewCreatedRender(private val fragment: HomeWebtoonFragment): (HomeWebtoonViewState) -> Unit{
    override fun invoke(hws: HomeWebtoonViewState) {
        fragment.render(hws)
    }
}
