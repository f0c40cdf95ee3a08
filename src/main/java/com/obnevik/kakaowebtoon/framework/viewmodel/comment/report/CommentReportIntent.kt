/*
 * Defines the two actions for the comment report screen: load the report reasons, or report one
 * comment with an optional text.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.comment.report

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class CommentReportIntent : ViewIntent {
    // 댓글 신고 사유 로드
    data class LoadData(val forceLoad: Boolean = true) : CommentReportIntent()

    // 댓글 신고 하기
    data class Report(val commentId: Long, val reportId: String, val text: String?) : CommentReportIntent()
}
