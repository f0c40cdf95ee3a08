/*
 * Turns the repository's red-dot data for the current user into a stream of news view states. A
 * loading state comes first, then either a badge state or a failure state. The repository key
 * comes from the fixed "news" key, and the user id is read from the login singleton when the call
 * is made.
 */
package com.obnevik.kakaowebtoon.framework.usecase.news

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.news.NewsRedDotViewData
import com.obnevik.kakaowebtoon.framework.repository.news.NewsRepository
import com.obnevik.kakaowebtoon.framework.repository.news.NewsViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.news.NewsViewState
import com.obnevik.kakaowebtoon.util.exception.getErrorCode

import io.reactivex.Flowable

class NewsUseCase(private val repo: NewsRepository): BaseUseCase() {

    /**
     * forceLoad is passed straight to the repository. Any error upstream, including one thrown
     * inside the map, ends as a single UI_DATA_LOAD_FAILURE state rather than an error signal.
     */
    fun loadRedDotDataList(forceLoad: Boolean): Flowable<NewsViewState> {
        return repo.getRepoKey(REPO_KEY).let { repoKey ->
            repo.getRedDotDataList(repoKey, forceLoad, LoginManager.getInstance().getUserId())
                    .map { viewData ->
                        val badgeData = viewData.filterIsInstance<NewsRedDotViewData>().first()
                        // first() throws when the list holds no NewsRedDotViewData; onErrorReturn
                        // turns that into a failure state, with the message "error" used when the
                        // throwable has none.
                        NewsViewState(NewsViewState.UiState.UI_BADGE_DATA_CHANGED, badgeData = badgeData)
                    }.onErrorReturn { t ->
                        NewsViewState(
                                NewsViewState.UiState.UI_DATA_LOAD_FAILURE,
                                NewsViewState.ErrorInfo(t.getErrorCode(), t.message?:"error")
                        )
                    }.toFlowable()
                    .startWith(NewsViewState(NewsViewState.UiState.UI_DATA_LOADING))
        }
    }

    companion object {
        /**
         * Passed to getRepoKey to derive the key for this repository's data.
         */
        private const val REPO_KEY = "news"
    }
}
