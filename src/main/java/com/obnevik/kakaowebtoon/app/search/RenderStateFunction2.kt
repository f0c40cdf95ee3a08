/*
 * Passes each SearchViewState given to invoke straight to the fragment's render method, exactly as
 * RenderStateFunction1 does.
 */
package com.obnevik.kakaowebtoon.app.search

import com.obnevik.kakaowebtoon.framework.viewmodel.search.SearchViewState

private class RenderStateFunction2(private val fragment: SearchFragment) : (SearchViewState) -> Unit {
    override fun invoke(state: SearchViewState) = fragment.render(state)
}
