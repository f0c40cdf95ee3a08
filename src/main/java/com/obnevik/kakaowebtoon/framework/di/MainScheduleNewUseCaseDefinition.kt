/*
 * Serves as the Koin definition for MainScheduleNewUseCase, looking up MainScheduleNewRepository
 * in the scope passed by Koin; the parameters holder goes unused.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleNewRepository
import com.obnevik.kakaowebtoon.framework.usecase.main.MainScheduleNewUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainScheduleNewUseCaseDefinition : (Scope, ParametersHolder) -> MainScheduleNewUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MainScheduleNewUseCase {
        return MainScheduleNewUseCase(
            scope.get<MainScheduleNewRepository>()
        )
    }
}
