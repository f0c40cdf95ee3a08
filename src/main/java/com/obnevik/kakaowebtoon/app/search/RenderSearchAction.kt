/*
 * Sends a SearchIntent.Search for the view state's keyword to the fragment's view model. When the
 * keyword is null, it does nothing and returns Unit.
 */
package com.obnevik.kakaowebtoon.app.search

import com.obnevik.kakaowebtoon.framework.viewmodel.search.SearchIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.search.SearchViewState

private class RenderSearchAction(
    private val viewState: SearchViewState,
    private val fragment: SearchFragment
) : () -> Unit {
    override fun invoke() = viewState.keyword?.let {
        fragment.vm.sendIntent(SearchIntent.Search(it))
    } ?: Unit
}
