/*
 * Lets any reply view-state collector signal loading by emitting a state built from
 * UI_DATA_LOADING alone.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CommentReplyViewState>.emitDataLoading() {
    emit(CommentReplyViewState(CommentReplyViewState.UiState.UI_DATA_LOADING))
}
