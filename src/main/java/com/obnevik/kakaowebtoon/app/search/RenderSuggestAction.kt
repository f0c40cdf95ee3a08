/*
 * Asks the fragment's view model to load suggestion data for the view state's keyword. When the
 * keyword is null, it does nothing and returns Unit.
 */
package com.obnevik.kakaowebtoon.app.search

import com.obnevik.kakaowebtoon.framework.viewmodel.search.SearchViewState

private class RenderSuggestAction(
    private val viewState: SearchViewState,
    private val fragment: SearchFragment
) : () -> Unit {
    override fun invoke() = viewState.keyword?.let {
        fragment.vm.loadSuggestData(it)
    } ?: Unit
}
