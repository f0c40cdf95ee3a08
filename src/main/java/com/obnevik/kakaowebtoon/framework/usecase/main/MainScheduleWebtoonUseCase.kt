/*
 * Loads the weekly schedule, splits off the first element as a header and groups the remaining
 * items into one page per weekday, wrapping the result in view states. loadMainScheduleList feeds
 * the visible items through generatePageData and emits LOADING, then one of NO_DATA, DATA_CHANGED
 * or LOAD_FAILURE. checkGoHome decides whether a content home opens directly or after login or
 * adult checks. It emits CLEAR_PREV_STATE before that decision.
 */
package com.obnevik.kakaowebtoon.framework.usecase.main

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonRepository
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.ScheduleWebtoonPageData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.webtoon.MainScheduleWebtoonViewState

import io.reactivex.Flowable

class MainScheduleWebtoonUseCase(
    private val repo: MainScheduleWebtoonRepository
) : BaseUseCase() {
    fun loadMainScheduleList(spanCount: Int, forceLoad: Boolean): Flowable<MainScheduleWebtoonViewState> {
        val repoKey = repo.getRepoKey()
        if (forceLoad) {
            repo.clearCacheData(repoKey)
        }
        // spanCount goes to the repository and is also stored as contentCount, so contentCount is
        // a span count, not an item count.
        return repo.getScheduleList(repoKey, forceLoad, spanCount).map {
            // The empty case is handled first, so subList and it[0] below never run on an empty
            // list.
            if (it.isEmpty()) {
                MainScheduleWebtoonViewState(MainScheduleWebtoonViewState.UiState.UI_NO_DATA)
            } else {
                // the first item is the header, the rest are the schedule items
                val visibleData = it.subList(1, it.size)
                // If element 0 is not a header, the cast throws inside map and onErrorReturn turns
                // it into LOAD_FAILURE.
                MainScheduleWebtoonViewState(
                    MainScheduleWebtoonViewState.UiState.UI_DATA_CHANGED,
                    visibleData = visibleData,
                    pageData = generatePageData(visibleData),
                    headerData = it[0] as MainScheduleWebtoonViewData.ScheduleWebtoonHeaderData,
                    contentCount = spanCount
                )
            }
        }.toFlowable()
            .onErrorReturn {
                // A null exception message is replaced by "error".
                MainScheduleWebtoonViewState(MainScheduleWebtoonViewState.UiState.UI_DATA_LOAD_FAILURE,
                    errorInfo = MainScheduleWebtoonViewState.ErrorInfo(errorMessage = it.message ?: "error")
                )
            }
            .startWith(MainScheduleWebtoonViewState(MainScheduleWebtoonViewState.UiState.UI_DATA_LOADING))
    }

    /**
     * Produces one page for each Weekday value, in enum order, even when a day has no items, so
     * empty days get empty pages. A null list gives no pages. Entries that are not
     * ScheduleWebtoonData are dropped. For example, if A and C share a weekday and B has another,
     * that weekday's page holds [A, C] with [A.spanPosition, C.spanPosition].
     */
    private fun generatePageData(list: List<MainScheduleWebtoonViewData>?): List<ScheduleWebtoonPageData> {
        val data = mutableListOf<ScheduleWebtoonPageData>()
        if (list == null) {
            return data
        }
        for (week in MainScheduleWebtoonViewData.Weekday.values()) {
            val weekData = list.filterIsInstance<MainScheduleWebtoonViewData.ScheduleWebtoonData>().filter {
                week == it.weekday
            }.toList()
            // The position list matches weekData index for index.
            data.add(ScheduleWebtoonPageData(weekData, weekData.map { it.spanPosition }))
        }
        return data
    }

    fun checkGoHome(
        contentId: Long,
        adult: Boolean,
        position: Int
    ): Flowable<MainScheduleWebtoonViewState> {
        // Only adult content is verified; a verification error is not caught and follows
        // CLEAR_PREV_STATE.
        return if (adult) {
            LoginManager.getInstance().verifyAdultContentHome(contentId).map {
                when (it) {
                    LoginManager.IdentityResultType.ADULT -> MainScheduleWebtoonViewState(
                        MainScheduleWebtoonViewState.UiState.UI_DATA_HOME_START,
                        homePosition = position
                    )
                    LoginManager.IdentityResultType.NO_ADULT -> MainScheduleWebtoonViewState(
                        MainScheduleWebtoonViewState.UiState.UI_DATA_HOME_START_NO_ADULT,
                        homePosition = position
                    )
                    LoginManager.IdentityResultType.NEED_LOGIN -> MainScheduleWebtoonViewState(
                        MainScheduleWebtoonViewState.UiState.UI_NEED_LOGIN,
                        isAdult = adult
                    )
                    LoginManager.IdentityResultType.NEED_VERIFICATION -> MainScheduleWebtoonViewState(
                        MainScheduleWebtoonViewState.UiState.UI_DATA_HOME_START_NEED_VERIFY_ADULT,
                        isAdult = adult,
                        homePosition = position,
                        verifyContentId = contentId
                    )
                }
            }.toFlowable().startWith(MainScheduleWebtoonViewState(MainScheduleWebtoonViewState.UiState.UI_CLEAR_PREV_STATE))
        } else {
            // Non-adult content goes straight to home start without calling LoginManager.
            Flowable.just(
                MainScheduleWebtoonViewState(
                    MainScheduleWebtoonViewState.UiState.UI_DATA_HOME_START,
                    homePosition = position
                )
            )
                .startWith(MainScheduleWebtoonViewState(MainScheduleWebtoonViewState.UiState.UI_CLEAR_PREV_STATE))
        }
    }
}
