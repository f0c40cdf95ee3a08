/*
 * Turns novel schedule data from the repository into view states for the screen, and decides how a
 * tap on a title opens its home. loadMainScheduleList fetches the list, splits off the header and
 * groups the remaining items into weekday pages through generatePageData. checkGoHome asks
 * LoginManager for an adult check, but only for adult titles. Each returned stream first emits a
 * state that lets the observer show progress or reset before the result arrives.
 */
package com.obnevik.kakaowebtoon.framework.usecase.main

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelRepository
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelViewData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.ScheduleNovelPageData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.novel.MainScheduleNovelViewState
import io.reactivex.Flowable

class MainScheduleNovelUseCase(private val repo: MainScheduleNovelRepository): BaseUseCase() {
    fun loadMainScheduleList(spanCount: Int, forceLoad: Boolean): Flowable<MainScheduleNovelViewState> {
        val key = repo.getRepoKey()
        // Clearing the cache under this key makes the repository load afresh; forceLoad is also
        // passed to the fetch itself.
        if (forceLoad) repo.clearCacheData(key)

        // Any error from the fetch or from this mapping becomes a UI_DATA_LOAD_FAILURE state
        // through onErrorReturn, so the stream ends normally. That includes the header cast
        // throwing when the first element is some other view data type.
        val loaded = repo.getScheduleList(key, forceLoad, spanCount).map {dataList ->
            if (dataList.isEmpty()) {
                // An empty list yields UI_NO_DATA with no header, so the header cast below runs
                // only when at least one element exists.
                MainScheduleNovelViewState(uiState = MainScheduleNovelViewState.UiState.UI_NO_DATA)
            } else {
                // The first item is the header; the rest are the schedule items.
                MainScheduleNovelViewState(uiState = MainScheduleNovelViewState.UiState.UI_DATA_CHANGED,
                    data = dataList.subList(1, dataList.size),
                    pageDataList = generatePageData(dataList.subList(1, dataList.size)),
                    headerData = dataList[0] as MainScheduleNovelViewData.ScheduleNovelHeaderData,
                    spanCount = spanCount)
            }
        }.onErrorReturn { throwable ->
            MainScheduleNovelViewState(uiState = MainScheduleNovelViewState.UiState.UI_DATA_LOAD_FAILURE)
        }.toFlowable().startWith(
                MainScheduleNovelViewState(uiState = MainScheduleNovelViewState.UiState.UI_DATA_LOADING)
        )

        return loaded
    }

    /**
     * Drops every element that is not ScheduleNovelData, then builds one page per Weekday constant
     * in declared order, so a weekday with no items still gets an empty page. Each page pairs its
     * items with their spanPosition values in the same order. For example, two items on the first
     * weekday and one on the second give pages of sizes 2, 1 and then 0 for each remaining
     * weekday. A null list returns no pages.
     */
    private fun generatePageData(dataList:List<MainScheduleNovelViewData>?): ArrayList<ScheduleNovelPageData> {
        val pageList = ArrayList<ScheduleNovelPageData>()
        val contentList = dataList?.filter{it is MainScheduleNovelViewData.ScheduleNovelData}?.map { it as MainScheduleNovelViewData.ScheduleNovelData}
            ?:return pageList
        MainScheduleNovelViewData.Weekday.values().forEach { weekday ->
            val weekdayList = contentList.filter {weekday == it.weekday}.toList()
            pageList.add(ScheduleNovelPageData(weekdayList, weekdayList.map { it.spanPosition }))
        }
        return pageList
    }

    /**
     * UI_CLEAR_PREV_STATE always comes first. Non-adult titles then get UI_DATA_HOME_START
     * directly, while adult titles get a state chosen from the verifyAdultContentHome result.
     */
    fun checkGoHome(contentId: Long, adult: Boolean, position:Int): Flowable<MainScheduleNovelViewState> {
        return if (adult) {
            LoginManager.getInstance().verifyAdultContentHome(contentId).map { identity ->
                when (identity) {
                    LoginManager.IdentityResultType.ADULT -> {
                        MainScheduleNovelViewState(uiState = MainScheduleNovelViewState.UiState.UI_DATA_HOME_START,
                            position = position)
                    }
                    LoginManager.IdentityResultType.NO_ADULT -> {
                        MainScheduleNovelViewState(uiState = MainScheduleNovelViewState.UiState.UI_DATA_HOME_START_NO_ADULT,
                            position = position)
                    }
                    // Only this case carries contentId, so the same title can be opened again
                    // after verification. NEED_LOGIN carries no position.
                    LoginManager.IdentityResultType.NEED_VERIFICATION -> {
                        MainScheduleNovelViewState(uiState = MainScheduleNovelViewState.UiState.UI_DATA_HOME_START_NEED_VERIFY_ADULT,
                            adultContent = adult,
                            position = position,
                            contentId = contentId)
                    }
                    LoginManager.IdentityResultType.NEED_LOGIN -> {
                        MainScheduleNovelViewState(uiState = MainScheduleNovelViewState.UiState.UI_NEED_LOGIN,
                            adultContent = adult)
                    }
                }
            }.toFlowable().startWith(MainScheduleNovelViewState(uiState= MainScheduleNovelViewState.UiState.UI_CLEAR_PREV_STATE))
        } else {
            Flowable.just(MainScheduleNovelViewState(uiState = MainScheduleNovelViewState.UiState.UI_DATA_HOME_START,
                position = position))
                    .startWith(MainScheduleNovelViewState(uiState= MainScheduleNovelViewState.UiState.UI_CLEAR_PREV_STATE))
        }
    }
}
