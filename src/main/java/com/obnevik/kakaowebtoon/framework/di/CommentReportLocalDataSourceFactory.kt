/*
 * Supplies Koin with a CommentReportLocalDataSource, built by invoke from the scope and parameters
 * that Koin passes in.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.comment.report.CommentReportLocalDataSource

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommentReportLocalDataSourceFactory : Function2<Scope, ParametersHolder, CommentReportLocalDataSource> {
    override fun invoke(scope: Scope, it: ParametersHolder): CommentReportLocalDataSource {
        // The data source takes no arguments, so each call to invoke returns a new instance.
        return CommentReportLocalDataSource()
    }
}
