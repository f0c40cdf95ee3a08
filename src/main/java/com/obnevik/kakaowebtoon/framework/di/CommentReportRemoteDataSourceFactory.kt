/*
 * Supplies Koin with a CommentReportRemoteDataSource, built by invoke from the scope and
 * parameters that Koin passes in.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.comment.report.CommentReportRemoteDataSource

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommentReportRemoteDataSourceFactory : Function2<Scope, ParametersHolder, CommentReportRemoteDataSource> {
    override fun invoke(scope: Scope, it: ParametersHolder): CommentReportRemoteDataSource {
        // The data source takes no arguments, so each call to invoke returns a new instance.
        return CommentReportRemoteDataSource()
    }
}
