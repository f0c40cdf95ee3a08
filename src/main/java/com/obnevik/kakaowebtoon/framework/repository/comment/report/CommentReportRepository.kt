/*
 * Serves the comment-report screen by passing the reason list through from the local source and
 * report submissions to the remote source; the shared cache uses the "comment:report" key prefix.
 */
package com.obnevik.kakaowebtoon.framework.repository.comment.report

import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import io.reactivex.Single

class CommentReportRepository(private val remoteDataSource: CommentReportRemoteDataSource,
                                private val localDataSource: CommentReportLocalDataSource
) : ViewDataRepository<CommentReportViewData>(CommentReportCacheDataSource()) {
    fun getReportData() = localDataSource.getReportData()
    fun reportComment(commentId: Long, reportCode: String?, text: String?): Single<String> = remoteDataSource.reportComment(commentId, reportCode, text)

    override fun repoKeyPrefix(): String = "comment:report"
}
