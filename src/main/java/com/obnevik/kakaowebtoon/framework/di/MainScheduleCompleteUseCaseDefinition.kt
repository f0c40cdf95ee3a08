/*
 * Gives Koin a definition function that builds MainScheduleCompleteUseCase around the
 * MainScheduleCompleteRepository found in the requesting scope.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleCompleteRepository
import com.obnevik.kakaowebtoon.framework.usecase.main.MainScheduleCompleteUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainScheduleCompleteUseCaseDefinition : (Scope, ParametersHolder) -> MainScheduleCompleteUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MainScheduleCompleteUseCase {
        // Each invoke creates a new instance, but the use case module registers this with single,
        // so Koin keeps the first result.
        return MainScheduleCompleteUseCase(
            scope.get<MainScheduleCompleteRepository>()
        )
    }
}
