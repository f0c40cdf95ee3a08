/*
 * Supplies Koin with a CommentListRemoteDataSource, built by invoke from the scope and parameters
 * that Koin passes in.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListRemoteDataSource

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommentListRemoteDataSourceFactory : Function2<Scope, ParametersHolder, CommentListRemoteDataSource> {
    override fun invoke(scope: Scope, it: ParametersHolder): CommentListRemoteDataSource {
        // The data source takes no arguments, so each call to invoke returns a new instance.
        return CommentListRemoteDataSource()
    }
}
