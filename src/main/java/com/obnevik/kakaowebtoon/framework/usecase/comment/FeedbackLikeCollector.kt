/*
 * Adapts an untyped upstream to a comment list view state collector, turning each upstream value
 * into a liked state that carries the list.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewState
import com.obnevik.kakaowebtoon.log.Logger
import kotlinx.coroutines.flow.FlowCollector

class FeedbackLikeCollector constructor(
    private val collector: FlowCollector<CommentListViewState>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast is unchecked, so a value that is not a List throws ClassCastException here;
        // element types are erased and not checked at runtime.
        val list = value as List<CommentListViewData>
        // The thread-name log runs only when the MVI log flag is on.
        if (Logger.LOG_ENABLE_MVI) {
            Logger.info("commentListData map thread name : ${Thread.currentThread().name}")
        }
        // Each upstream value produces exactly one liked state holding the whole list.
        collector.emit(
            CommentListViewState(
                uiState = CommentListViewState.UiState.UI_DATA_LIKED,
                data = list
            )
        )
    }
}
