/*
 * Creates a CommentReportRepository for Koin from the report remote and local data sources, both
 * fetched from the container.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.comment.report.CommentReportLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.comment.report.CommentReportRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.comment.report.CommentReportRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommentReportRepositoryProvider : Function2<Scope, ParametersHolder, CommentReportRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CommentReportRepository {
        // The remote source is fetched first and then the local one, in constructor order; each
        // needs its own Koin definition, otherwise scope.get throws here and no repository is
        // built.
        return CommentReportRepository(scope.get<CommentReportRemoteDataSource>(), scope.get<CommentReportLocalDataSource>())
    }
}
