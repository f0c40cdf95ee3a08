/*
 * Gives Koin a factory function that builds a CommentReportViewModel with no constructor
 * arguments.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.report.CommentReportViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommentReportViewModelDefinition : (Scope, ParametersHolder) -> CommentReportViewModel {
    /**
     * Both arguments are unused, and each invoke constructs a separate instance.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): CommentReportViewModel {
        return CommentReportViewModel()
    }
}
