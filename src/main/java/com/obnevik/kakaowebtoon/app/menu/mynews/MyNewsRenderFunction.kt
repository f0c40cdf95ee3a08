/*
 * Adapts the fragment's render method into a plain function value taking a my-news view state.
 */
package com.obnevik.kakaowebtoon.app.menu.mynews

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.mynews.MyNewsViewState

class MyNewsRenderFunction(private val fragment: MyNewsFragment) : (MyNewsViewState) -> Unit {

    override fun invoke(state: MyNewsViewState) {
        fragment.render(state)
    }
}
