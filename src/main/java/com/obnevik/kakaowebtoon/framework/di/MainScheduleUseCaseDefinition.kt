/*
 * Builds a MainScheduleUseCase as a Koin definition function, resolving its schedule repository
 * from the calling scope.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleRepository
import com.obnevik.kakaowebtoon.framework.usecase.main.MainScheduleUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MainScheduleUseCaseDefinition : Function2<Scope, ParametersHolder, MainScheduleUseCase> {
    /**
     * The repository lookup runs on every invocation, so the use case gets whatever instance the
     * scope currently provides.
     */
    override fun invoke(single: Scope, it: ParametersHolder): MainScheduleUseCase =
        MainScheduleUseCase(
            repo = single.get<MainScheduleRepository>()
        )
}
