/*
 * Adapts the fragment's render method to a (SearchViewState) -> Unit function that passes each
 * state straight through.
 */
package com.obnevik.kakaowebtoon.app.search

import com.obnevik.kakaowebtoon.framework.viewmodel.search.SearchViewState

private class RenderStateFunction1(private val fragment: SearchFragment) : (SearchViewState) -> Unit {
    override fun invoke(state: SearchViewState) = fragment.render(state)
}
