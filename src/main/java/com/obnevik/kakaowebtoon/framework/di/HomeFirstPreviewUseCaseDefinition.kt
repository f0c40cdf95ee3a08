/*
 * Builds a HomeFirstPreviewUseCase for Koin from three repositories fetched by type from the scope
 * that invokes it. The parameters holder plays no part in the result.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonRepository
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoRepository
import com.obnevik.kakaowebtoon.framework.repository.home.preview.HomeFirstPreviewRepository
import com.obnevik.kakaowebtoon.framework.usecase.home.preview.HomeFirstPreviewUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeFirstPreviewUseCaseDefinition : Function2<Scope, ParametersHolder, HomeFirstPreviewUseCase> {
    /**
     * The order is the preview, info and webtoon repositories, matching the constructor. Whether
     * HomeWebtoonRepository is shared with other use cases depends on how that repository is
     * registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeFirstPreviewUseCase = HomeFirstPreviewUseCase(scope.get(clazz = HomeFirstPreviewRepository::class, qualifier = null, parameters = null), scope.get(clazz = HomeInfoRepository::class, qualifier = null, parameters = null), scope.get(clazz = HomeWebtoonRepository::class, qualifier = null, parameters = null))
}
