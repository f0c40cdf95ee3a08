/*
 * Builds a CommentReportUseCase for Koin by pulling its single repository from the scope that
 * invokes the definition.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.comment.report.CommentReportRepository
import com.obnevik.kakaowebtoon.framework.usecase.comment.CommentReportUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommentReportUseCaseDefinition : Function2<Scope, ParametersHolder, CommentReportUseCase> {
    /**
     * Only the repository type drives the lookup, and the holder passed in is left unread. Each
     * call constructs a new use case; how often it runs depends on how it is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CommentReportUseCase = CommentReportUseCase(scope.get(clazz = CommentReportRepository::class, qualifier = null, parameters = null))
}
