/*
 * Gives Koin a definition that builds a HomeInfoUseCase from an info repository and a webtoon
 * repository, both resolved from the calling scope.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonRepository
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoRepository
import com.obnevik.kakaowebtoon.framework.usecase.home.info.HomeInfoUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeInfoUseCaseDefinition : Function2<Scope, ParametersHolder, HomeInfoUseCase> {
    /**
     * Both lookups use no qualifier and no parameters, so each one picks up the default definition
     * for its type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeInfoUseCase = HomeInfoUseCase(scope.get(clazz = HomeInfoRepository::class, qualifier = null, parameters = null), scope.get(clazz = HomeWebtoonRepository::class, qualifier = null, parameters = null))
}
